/*
 * Holds one saved bank card, the bank it belongs to, and that bank's image and icon. Every field
 * except check is final and set once in the constructor.
 */
package com.zalvetra.chat.app.main.bean;

/**
 * One of my bank cards.
 */
public class NewmybankBean {
    private final int id;
    private final int bankId;
    private final String cardName;
    private final String card;
    private final String bankName;
    private final String bankImage;
    private final String bankIco;
    /**
     * A mutable selection flag, unlike the other fields. It starts false and only setCheck changes
     * it, so whoever shows the cards decides how many are checked.
     */
    private boolean check;

    public NewmybankBean(int id, int bankId, String cardName, String card, String bankName, String bankImage, String bankIco) {
        this.id = id;
        this.bankId = bankId;
        this.cardName = cardName;
        this.card = card;
        this.bankName = bankName;
        this.bankImage = bankImage;
        this.bankIco = bankIco;
    }

    public int getId() {
        return id;
    }

    public int getBankId() {
        return bankId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCard() {
        return card;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankImage() {
        return bankImage;
    }

    public String getBankIco() {
        return bankIco;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
