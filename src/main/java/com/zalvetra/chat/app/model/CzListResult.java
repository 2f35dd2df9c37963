/*
 * Holds one recharge record row in a mutable bean: every field has a setter, and id, status, time,
 * amount and platform address can be read back. Fields start at Java defaults, so a row that was
 * never filled reads 0, 0L, 0.0 or null.
 */
package com.zalvetra.chat.app.model;

/**
 * A row of the older recharge record list.
 */
public class CzListResult {
    private int id;
    private String userId;
    private String sn;
    private int status;
    private long createTime;
    private double money;
    private String platformAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPlatformAddress() {
        return platformAddress;
    }

    public void setPlatformAddress(String platformAddress) {
        this.platformAddress = platformAddress;
    }
}
