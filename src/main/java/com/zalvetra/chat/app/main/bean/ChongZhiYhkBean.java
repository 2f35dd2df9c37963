package com.zalvetra.chat.app.main.bean;

import cn.brimetec.chat.kit.net.base.StatusResult;

/**
 * A recharge order as the server replies with it: its id, and for a bank recharge the platform's
 * receiving card.
 */
public class ChongZhiYhkBean extends StatusResult {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private int id;
        private String bankCard;
        private String bankName;
        private String bankAccount;
        private double usdtToCny;

        public int getId() {
            return id;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public double getUsdtToCny() {
            return usdtToCny;
        }
    }
}
