/*
 * Holds one withdrawal as an immutable value built by its constructor: its amounts, times, status,
 * target address and type. Serializable, so a row can be carried whole in an Intent or Bundle.
 */
package com.zalvetra.chat.app.model;

import java.io.Serializable;

/**
 * One of my withdrawals: 5 under review, 10 paid out, -10 refused; type 1 to a bank card, 2 to a
 * USDT address.
 */
public class TixianlistResult implements Serializable {
    private final int id;
    private final String userId;
    private final String sn;
    private final double money;
    /**
     * The four amounts money, chargeMoney, paidCnyMoney and paidMoney are stored as given, with no
     * arithmetic between them, so a screen showing a net figure has to read the server's value
     * rather than work one out.
     */
    private final double chargeMoney;
    private final double paidCnyMoney;
    private final double paidMoney;
    private final long createTime;
    /**
     * A String, unlike the long createTime, so the two times are formatted differently.
     */
    private final String finishTime;
    private final String reason;
    /**
     * Stored as given; the constructor does not check it against 5, 10 or -10.
     */
    private final int status;
    private final String remark;
    /**
     * One string holds the target whether type is 1, a bank card, or 2, a USDT address.
     */
    private final String address;
    private final int type;

    public TixianlistResult(int id, String userId, String sn, double money, double chargeMoney, double paidCnyMoney, double paidMoney,
                            long createTime, String finishTime, String reason, int status, String remark, String address, int type) {
        this.id = id;
        this.userId = userId;
        this.sn = sn;
        this.money = money;
        this.chargeMoney = chargeMoney;
        this.paidCnyMoney = paidCnyMoney;
        this.paidMoney = paidMoney;
        this.createTime = createTime;
        this.finishTime = finishTime;
        this.reason = reason;
        this.status = status;
        this.remark = remark;
        this.address = address;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public double getMoney() {
        return money;
    }

    public double getChargeMoney() {
        return chargeMoney;
    }

    public double getPaidCnyMoney() {
        return paidCnyMoney;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }
}
