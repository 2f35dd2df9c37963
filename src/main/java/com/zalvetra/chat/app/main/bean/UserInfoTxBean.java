package com.zalvetra.chat.app.main.bean;

/**
 * The signed-in user as the app server reports them to the wallet: balance and the USDT rate.
 */
public class UserInfoTxBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String balance;
        private double usdtToCny;

        public String getBalance() {
            return balance;
        }

        public double getUsdtToCny() {
            return usdtToCny;
        }
    }
}
