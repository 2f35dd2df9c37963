/*
 * Holds one balance-change entry as an immutable value: its source code, amount, balance before
 * and after, serial number, time and remark.
 */
package com.zalvetra.chat.app.model;

/**
 * A row of my wallet's ledger: what moved my balance, by how much, and when.
 */
public class MingxiResult {
    private final int id;
    private final String userId;
    private final int source;
    /**
     * Stored exactly as passed; nothing checks that money, nowBalance and beforeBalance agree with
     * each other.
     */
    private final double money;
    private final double nowBalance;
    private final double beforeBalance;
    private final String sn;
    private final long createTime;
    private final String remark;

    public MingxiResult(int id, String userId, int source, double money, double nowBalance, double beforeBalance, String sn, long createTime, String remark) {
        this.id = id;
        this.userId = userId;
        this.source = source;
        this.money = money;
        this.nowBalance = nowBalance;
        this.beforeBalance = beforeBalance;
        this.sn = sn;
        this.createTime = createTime;
        this.remark = remark;
    }

    public double getMoney() {
        return money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
