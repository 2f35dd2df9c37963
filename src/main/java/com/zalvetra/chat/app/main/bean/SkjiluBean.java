/*
 * Holds one received transfer as an immutable value: sender and receiver ids, a serial number, the
 * amount, time, remark, and the sender's display name and portrait. Getters expose only the
 * amount, time, remark and sender name.
 */
package com.zalvetra.chat.app.main.bean;

/**
 * A transfer I received.
 */
public class SkjiluBean {
    private final int id;
    private final String fromUserId;
    private final String toUserId;
    private final String sn;
    /**
     * Stored as a double, so rounding is needed when it is shown.
     */
    private final double money;
    private final long createTime;
    private final String remark;
    private final String fromDisplayName;
    private final String portrait;

    public SkjiluBean(int id, String fromUserId, String toUserId, String sn, double money, long createTime, String remark, String fromDisplayName, String portrait) {
        this.id = id;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.sn = sn;
        this.money = money;
        this.createTime = createTime;
        this.remark = remark;
        this.fromDisplayName = fromDisplayName;
        this.portrait = portrait;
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

    public String getFromDisplayName() {
        return fromDisplayName;
    }
}
