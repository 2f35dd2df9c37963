/*
 * Holds one page of USDT recharge orders from a server reply. StatusResult carries the status, and
 * result holds the page count and the rows. Each row keeps the amount as the String the server
 * sent, the platform address, two timestamps and a numeric status.
 */
package com.zalvetra.chat.app.main.bean;

import java.io.Serializable;
import java.util.List;

import cn.brimetec.chat.kit.net.base.StatusResult;

/**
 * A page of my USDT recharge orders.
 */
public class CzUsdtRecordBean extends StatusResult {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        /**
         * Total page count, used to tell whether another page can be requested.
         */
        private int totalPages;
        private List<DataDTO> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * Serializable, so a whole row can be carried in an Intent or Bundle.
         */
        public static class DataDTO implements Serializable {
            private int id;
            /**
             * A String, unlike the double in the bank record rows, so parse it before doing any
             * arithmetic.
             */
            private String money;
            private long createTime;
            private long voucherTime;
            private String platformAddress;
            private int status;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getVoucherTime() {
                return voucherTime;
            }

            public String getPlatformAddress() {
                return platformAddress;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
