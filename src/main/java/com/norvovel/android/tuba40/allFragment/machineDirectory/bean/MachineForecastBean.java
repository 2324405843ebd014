/*
 * Holds one page of availability announcements as a total and a list of rows. Each row carries a
 * category, level, range, a six-level address, YES/NO availability flags with their dates, pricing
 * fields, a URL, the announcing member and a picture list. Flags and amounts all arrive as
 * strings, and the nested MemberBean and PicsBean belong to this row type only. Nothing here
 * validates or converts a value.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import java.util.List;

/**
 * A page of machines announced as available today or tomorrow.
 */
public class MachineForecastBean {

    /**
     * Kept as text, so a pager comparing it with the rows loaded so far must parse it first;
     * nothing ties it to rows.size(), which counts only this page.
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

    /**
     * One announcement; its flags are strings rather than booleans, so an absent flag stays null
     * instead of reading as NO.
     */
    public static class RowsBean {

        private String id;
        private String category;
        private String level;
        /**
         * LOCAL, or an outside machine registered in regProvince.
         */
        private String rangeType;
        /**
         * Read together with rangeType; nothing here stops it from being set when rangeType is
         * LOCAL.
         */
        private String regProvince;
        /**
         * Province down to addr are separate strings that run from broad region to free-text
         * address; joining them for display is left to callers, and any level may be null.
         */
        private String province;
        private String city;
        private String area;
        private String town;
        private String village;
        private String addr;
        /**
         * YES when fully booked.
         */
        private String isFull;
        /**
         * YES or NO: free tomorrow.
         */
        private String tom;
        /**
         * Paired with tom by name only; nothing keeps the date set when tom is YES or clears it
         * when tom changes.
         */
        private String tomDate;
        /**
         * YES or NO: free the day after tomorrow.
         */
        private String aftom;
        /**
         * Tied to aftom in the same loose way that tomDate is tied to tom.
         */
        private String aftomDate;
        /**
         * PROVIDE when a price is given.
         */
        private String priceMode;
        /**
         * Price and unit are text with no numeric check, and nothing here links them to priceMode,
         * so a reader has to check that mode itself.
         */
        private String price;
        private String unit;
        /**
         * MANUAL for manually published plans.
         */
        private String pubMode;
        private String audUrl;
        /**
         * This row's own MemberBean, with id, name, mobile and headUrl; it is a different type
         * from the nested MemberBean of MachineForecastListOrderBean and of MachineDirectoryBean.
         */
        private MemberBean member;
        /**
         * May be null or empty; each PicsBean holds a single url string.
         */
        private List<PicsBean> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getRangeType() {
            return rangeType;
        }

        public void setRangeType(String rangeType) {
            this.rangeType = rangeType;
        }

        public String getRegProvince() {
            return regProvince;
        }

        public void setRegProvince(String regProvince) {
            this.regProvince = regProvince;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }

        public String getTom() {
            return tom;
        }

        public void setTom(String tom) {
            this.tom = tom;
        }

        public String getTomDate() {
            return tomDate;
        }

        public void setTomDate(String tomDate) {
            this.tomDate = tomDate;
        }

        public String getAftom() {
            return aftom;
        }

        public void setAftom(String aftom) {
            this.aftom = aftom;
        }

        public String getAftomDate() {
            return aftomDate;
        }

        public void setAftomDate(String aftomDate) {
            this.aftomDate = aftomDate;
        }

        public String getPriceMode() {
            return priceMode;
        }

        public void setPriceMode(String priceMode) {
            this.priceMode = priceMode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPubMode() {
            return pubMode;
        }

        public void setPubMode(String pubMode) {
            this.pubMode = pubMode;
        }

        public String getAudUrl() {
            return audUrl;
        }

        public void setAudUrl(String audUrl) {
            this.audUrl = audUrl;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public static class MemberBean {

            private String id;
            private String name;
            /**
             * Kept as text, so leading zeros or a plus sign survive unchanged.
             */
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

        /**
         * Wraps one url in an object rather than a bare string, so a picture list is a list of
         * these holders.
         */
        public static class PicsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
