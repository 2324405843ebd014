/*
 * Wraps one page of a village's farmers for subsidy approval. Each row joins the farmer's
 * identity, whether they have signed, and the addresses of their plots.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * A page of a village's farmers for work subsidy approval.
 */
public class VillageFarmersBean {

    /**
     * total is text rather than a number, so a caller must parse it before comparing it with the
     * page size.
     */
    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * YES when the farmer has signed.
         */
        private String isSigned;
        private EviFarmerBean eviFarmer;
        /**
         * One farmer can own several plots, so one row may list several addresses.
         */
        private List<LandsBean> lands;

        public String getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public EviFarmerBean getEviFarmer() {
            return eviFarmer;
        }

        public void setEviFarmer(EviFarmerBean eviFarmer) {
            this.eviFarmer = eviFarmer;
        }

        public List<LandsBean> getLands() {
            return lands;
        }

        public void setLands(List<LandsBean> lands) {
            this.lands = lands;
        }

        /**
         * Holds the farmer's id, name and mobile as plain text.
         */
        public static class EviFarmerBean {

            private String id;
            private String name;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        public static class LandsBean {

            /**
             * The plot address is one ready-made text line.
             */
            private String addrText;

            public String getAddrText() {
                return addrText;
            }

            public void setAddrText(String addrText) {
                this.addrText = addrText;
            }
        }
    }
}
