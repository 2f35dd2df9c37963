/*
 * Parses the reply to opening a USDT recharge: the order id, the platform address to pay to, and
 * the amount, kept as a String exactly as sent.
 */
package com.zalvetra.chat.app.main.bean;

import cn.brimetec.chat.kit.net.base.StatusResult;

/**
 * A USDT recharge order: the platform's address and the amount.
 */
public class CzUsdtDetailBean extends StatusResult {
    private ResultDTO result;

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
