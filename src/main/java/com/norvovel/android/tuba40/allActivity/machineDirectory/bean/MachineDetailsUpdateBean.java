/*
 * Holds one driver-level package as plain fields with getters and setters and no logic of its own:
 * a text explanation, the list of price options and the list of privileges. Each price option
 * carries a term, an integer amount and a text explanation, plus a checked flag that lives only on
 * the client. Each privilege is a code with a display label.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * An upgrade or renewal package of the driver level: its prices and the privileges it gives.
 */
public class MachineDetailsUpdateBean {

    private String levelExpln;
    private List<PricesBean> prices;
    private List<PrivilegesBean> privileges;

    public String getLevelExpln() {
        return levelExpln;
    }

    public void setLevelExpln(String levelExpln) {
        this.levelExpln = levelExpln;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    public List<PrivilegesBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<PrivilegesBean> privileges) {
        this.privileges = privileges;
    }

    public static class PricesBean {

        private String term;
        /**
         * The only numeric field of the package. As an int it holds no fractional part, unlike the
         * text fields around it.
         */
        private int amount;
        private String expln;
        /**
         * Local selection state; not sent by the server.
         */
        private boolean checked;

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getExpln() {
            return expln;
        }

        public void setExpln(String expln) {
            this.expln = expln;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Nothing in this class keeps just one price checked, so a caller that wants a single
         * choice must clear the other entries itself.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class PrivilegesBean {

        private String code;
        private String label;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
