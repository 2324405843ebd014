/*
 * Groups a village's totals with a page of evidence rows for display. The totals and each row keep
 * their acre and block figures as strings, so any sum or comparison needs parsing first. Each row
 * also carries a list of typed signature pictures beside two plain url fields for the two
 * signatures. Nothing here links the list to those two fields, so each must be set on its own. The
 * class has no logic beyond getters and setters.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * The work evidence of a village's farmers, with the village totals.
 */
public class FarmerEviListBean {

    /**
     * Both nested parts start null until set, so readers should check them before going deeper.
     */
    private TotalInfoBean totalInfo;
    private EvisBean evis;

    public TotalInfoBean getTotalInfo() {
        return totalInfo;
    }

    public void setTotalInfo(TotalInfoBean totalInfo) {
        this.totalInfo = totalInfo;
    }

    public EvisBean getEvis() {
        return evis;
    }

    public void setEvis(EvisBean evis) {
        this.evis = evis;
    }

    public static class TotalInfoBean {

        /**
         * These totals are strings, not numbers; for example, adding two acre values needs
         * Double.parseDouble or similar first.
         */
        private String totalBlock;
        private String totalPreCheckAcre;
        private String totalCheckedAcre;

        public String getTotalBlock() {
            return totalBlock;
        }

        public void setTotalBlock(String totalBlock) {
            this.totalBlock = totalBlock;
        }

        public String getTotalPreCheckAcre() {
            return totalPreCheckAcre;
        }

        public void setTotalPreCheckAcre(String totalPreCheckAcre) {
            this.totalPreCheckAcre = totalPreCheckAcre;
        }

        public String getTotalCheckedAcre() {
            return totalCheckedAcre;
        }

        public void setTotalCheckedAcre(String totalCheckedAcre) {
            this.totalCheckedAcre = totalCheckedAcre;
        }
    }

    public static class EvisBean {

        /**
         * rows starts null, not as an empty list, so a loop over getRows() needs a null check.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One evidence; step 0 and 1 are the village group and committee checks.
         */
        public static class RowsBean {

            private String eviId;
            private String verifyId;
            private String number;
            /**
             * step is a primitive int, so a row whose step was never set reads as 0, the same as a
             * real step 0.
             */
            private int step;
            /**
             * The per-row acre figures are strings, like the totals; a missing value stays null.
             */
            private String preCheckAcre;
            private String checkedAcre;
            /**
             * Url of the village group's signature, filled from signPics.
             */
            private String villageGroup;
            /**
             * Url of the village committee's signature, filled from signPics.
             */
            private String villageCommittee;
            /**
             * Setting signPics does not change villageGroup or villageCommittee; those two urls
             * only hold what their own setters store.
             */
            private List<SignPicsBean> signPics;

            public String getEviId() {
                return eviId;
            }

            public void setEviId(String eviId) {
                this.eviId = eviId;
            }

            public String getVerifyId() {
                return verifyId;
            }

            public void setVerifyId(String verifyId) {
                this.verifyId = verifyId;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public String getPreCheckAcre() {
                return preCheckAcre;
            }

            public void setPreCheckAcre(String preCheckAcre) {
                this.preCheckAcre = preCheckAcre;
            }

            public String getCheckedAcre() {
                return checkedAcre;
            }

            public void setCheckedAcre(String checkedAcre) {
                this.checkedAcre = checkedAcre;
            }

            public String getVillageGroup() {
                return villageGroup;
            }

            public void setVillageGroup(String villageGroup) {
                this.villageGroup = villageGroup;
            }

            public String getVillageCommittee() {
                return villageCommittee;
            }

            public void setVillageCommittee(String villageCommittee) {
                this.villageCommittee = villageCommittee;
            }

            public List<SignPicsBean> getSignPics() {
                return signPics;
            }

            public void setSignPics(List<SignPicsBean> signPics) {
                this.signPics = signPics;
            }

            /**
             * A signature picture; useType is SIGN_CHECK or SIGN_CONFIRM.
             */
            public static class SignPicsBean {

                /**
                 * useType is compared as a plain string, so matching it is case-sensitive and a
                 * null useType matches nothing.
                 */
                private String useType;
                private String url;

                public String getUseType() {
                    return useType;
                }

                public void setUseType(String useType) {
                    this.useType = useType;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
