package com.zalvetra.chat.app.model;

/**
 * A recharge order of the older path with its receipt, state and, when refused, the reason.
 */
public class PaysuccessResult {
    private String platformAddress;
    private double money;
    private String voucher;
    private int status;
    private String reason;

    public String getPlatformAddress() {
        return platformAddress;
    }

    public double getMoney() {
        return money;
    }

    public String getVoucher() {
        return voucher;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
