package com.zalvetra.chat.app.login.model;

/**
 * The reply to an SMS login: the IM user and token, whether the number was just registered, and
 * the one-time code that sets the first password.
 */
public class LoginResult {
    private String userId;
    private String token;
    private boolean register;
    private String resetCode;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return register;
    }

    public String getResetCode() {
        return resetCode;
    }
}
