/*
 * Holds a station's total commission next to a pager result that carries the overall count and one
 * page of member rows. Each row keeps the member type, two amounts, an expiry and a creation time,
 * all as text, plus a nested profile with the member's id, name, mobile and head picture url. The
 * classes are plain holders with getters and setters; nothing in them parses, totals or validates
 * the values.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * The members of the member's service station, paged, with the total commission.
 */
public class QuerySiteMemsBean {

    /**
     * This sits outside pagerResult, so it is read once per response rather than per row. Nothing
     * here adds up the rows' brkgAmount values to check it against this total.
     */
    private String totalBrkg;
    private PagerResultBean pagerResult;

    public String getTotalBrkg() {
        return totalBrkg;
    }

    public void setTotalBrkg(String totalBrkg) {
        this.totalBrkg = totalBrkg;
    }

    public PagerResultBean getPagerResult() {
        return pagerResult;
    }

    public void setPagerResult(PagerResultBean pagerResult) {
        this.pagerResult = pagerResult;
    }

    public static class PagerResultBean {

        /**
         * The total count is a string, so paging arithmetic needs it parsed first; for example,
         * with a page size of 20, a total of "45" means 3 pages.
         */
        private String total;
        /**
         * Holds only the current page's rows, so its size can be smaller than total.
         */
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

        /**
         * One station member; memType is FARMER, ORDINARY or PROFESSIONAL.
         */
        public static class RowsBean {

            /**
             * The member type is stored as text and any value is accepted.
             */
            private String memType;
            /**
             * Both amounts are text; comparing or summing them requires parsing first.
             */
            private String bizAmount;
            private String brkgAmount;
            /**
             * The expiry and creation time are kept as text, without date parsing or time zone
             * handling.
             */
            private String expire;
            private String createTime;
            private MemberBean member;

            public String getMemType() {
                return memType;
            }

            public void setMemType(String memType) {
                this.memType = memType;
            }

            public String getBizAmount() {
                return bizAmount;
            }

            public void setBizAmount(String bizAmount) {
                this.bizAmount = bizAmount;
            }

            public String getBrkgAmount() {
                return brkgAmount;
            }

            public void setBrkgAmount(String brkgAmount) {
                this.brkgAmount = brkgAmount;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            /**
             * The member's profile; the id, mobile and head picture url are all plain strings.
             */
            public static class MemberBean {

                private String id;
                private String name;
                private String mobile;
                private String headUrl;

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

                public String getHeadUrl() {
                    return headUrl;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
                }
            }
        }
    }
}
