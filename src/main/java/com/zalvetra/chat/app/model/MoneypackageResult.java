package com.zalvetra.chat.app.model;

/**
 * The signed-in user's wallet as the server reports it.
 */
public class MoneypackageResult {
    private boolean hasPayPassword;

    public boolean isHasPayPassword() {
        return hasPayPassword;
    }

    @Override
    public String toString() {
        return "MoneypackageResult{hasPayPassword=" + hasPayPassword + "}";
    }
}
