/*
 * Holds one page of bank recharge orders as parsed from a server reply. StatusResult carries the
 * reply's status, and result holds the page count and the rows. Each row keeps the CNY amount and
 * the USDT amount as doubles, the receiving bank details, two timestamps as longs and a numeric
 * status.
 */
package com.zalvetra.chat.app.main.bean;

import java.io.Serializable;
import java.util.List;

import cn.brimetec.chat.kit.net.base.StatusResult;

/**
 * A page of my bank recharge orders.
 */
public class CzRecordBean extends StatusResult {
    /**
     * Stays null when the reply has no result, so check it before reading the page.
     */
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private int totalPages;
        /**
         * Null if the reply leaves the list out; an empty JSON array gives an empty list instead.
         */
        private List<DataDTO> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * Serializable, so a whole row can be put into an Intent or Bundle.
         */
        public static class DataDTO implements Serializable {
            private int id;
            private double money;
            private long createTime;
            private long voucherTime;
            private String bankName;
            private String bankAccount;
            private String bankCard;
            /**
             * A double here, while the USDT record rows keep their amount as a String, so the two
             * record types are formatted differently.
             */
            private double usdtMoney;
            private int status;

            public int getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getVoucherTime() {
                return voucherTime;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankCard() {
                return bankCard;
            }

            public double getUsdtMoney() {
                return usdtMoney;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
