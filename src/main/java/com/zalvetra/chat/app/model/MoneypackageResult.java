/*
 * Holds the wallet state read from a server reply: whether a pay password is set, the real name,
 * and the balance as a String.
 */
package com.zalvetra.chat.app.model;

/**
 * The signed-in user's wallet as the server reports it.
 */
public class MoneypackageResult {
    private boolean hasPayPassword;
    private String realName;
    private String balance;

    public boolean isHasPayPassword() {
        return hasPayPassword;
    }

    public String getBalance() {
        return balance;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Leaves the balance out of the printed form.
     */
    @Override
    public String toString() {
        return "MoneypackageResult{hasPayPassword=" + hasPayPassword + ", realName=" + realName + "}";
    }
}
