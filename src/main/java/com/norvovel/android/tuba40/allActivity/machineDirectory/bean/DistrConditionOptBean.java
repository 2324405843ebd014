/*
 * Plain holder with getters and setters and no logic of its own. Terms are grouped by year and
 * month, each with its list of half-month items, and each province pairs an id with a name.
 * Nothing here checks or converts values, so the lists stay null until they are set.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * Options for publishing a new machine product: the half-month terms that can be booked, the
 * provinces, and the fee per term.
 */
public class DistrConditionOptBean {

    /**
     * A whole number paired with a free-text unit. No conversion of currency or unit happens here.
     */
    private int price;
    private String unit;
    private List<TermsBean> terms;
    private List<ProvincesBean> provinces;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<TermsBean> getTerms() {
        return terms;
    }

    public void setTerms(List<TermsBean> terms) {
        this.terms = terms;
    }

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public static class TermsBean {

        /**
         * Year and month stay strings, as do the item dates below, so any date arithmetic must
         * parse them first.
         */
        private String year;
        private String month;
        private List<ItemsBean> items;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One half month; number is the count of products already booked in it.
         */
        public static class ItemsBean {

            /**
             * The range bounds are kept as text exactly as received. This class makes no check
             * that dateFrom comes before dateTo.
             */
            private String dateFrom;
            private String dateTo;
            private int number;

            public String getDateFrom() {
                return dateFrom;
            }

            public void setDateFrom(String dateFrom) {
                this.dateFrom = dateFrom;
            }

            public String getDateTo() {
                return dateTo;
            }

            public void setDateTo(String dateTo) {
                this.dateTo = dateTo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }

    /**
     * A province's id and display name, both kept as strings.
     */
    public static class ProvincesBean {

        private String id;
        private String name;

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
    }
}
