package com.zalvetra.chat.app.main.bean;

/**
 * A bank the platform supports, with its card picture and icon.
 */
public class BankBean {
    private final int id;
    private final String name;
    private final String image;
    private final String ico;

    public BankBean(int id, String name, String image, String ico) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.ico = ico;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }
}
