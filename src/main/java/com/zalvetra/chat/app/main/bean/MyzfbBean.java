/*
 * Holds one Alipay account as an immutable value: every field is set once in the constructor, and
 * callers read it through its id and account number.
 */
package com.zalvetra.chat.app.main.bean;

/**
 * One of my Alipay accounts.
 */
public class MyzfbBean {
    private final int id;
    private final String alipayAccount;
    private final String realName;
    private final String remark;

    public MyzfbBean(int id, String alipayAccount, String realName, String remark) {
        this.id = id;
        this.alipayAccount = alipayAccount;
        this.realName = realName;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
