/*
 * Holds one saved USDT address with its type, remark, creation time and owner id. Unlike the other
 * fields, check is a selection flag that stays false until setCheck changes it.
 */
package com.zalvetra.chat.app.model;

/**
 * One of my USDT addresses.
 */
public class AddresslistResult {
    private int id;
    private int type;
    private String address;
    private String remark;
    private long createTime;
    private String userId;
    private boolean check;

    public AddresslistResult(int id, int type, String address, String remark, long createTime, String userId) {
        this.id = id;
        this.type = type;
        this.address = address;
        this.remark = remark;
        this.createTime = createTime;
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
