package com.zalvetra.chat.app.model;

/**
 * A recharge order just opened on the older path, with the platform's address to pay to.
 */
public class CreatorderResult {
    private int id;
    private String platformAddress;

    public int getId() {
        return id;
    }

    public String getPlatformAddress() {
        return platformAddress;
    }
}
