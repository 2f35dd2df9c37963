package com.zalvetra.chat.app.main.bean;

/**
 * A USDT recharge order: the platform's address and the amount.
 */
public class CzUsdtDetailBean {
    private int code;
    private String message;
    private ResultDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String platformAddress;
        private String money;

        public int getId() {
            return id;
        }

        public String getPlatformAddress() {
            return platformAddress;
        }

        public String getMoney() {
            return money;
        }
    }
}
