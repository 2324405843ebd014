package com.norvovel.android.tuba40.allFragment.farmerDirectory.bean;

/**
 * The two filter option kinds of the farmer directory: flow status and crop.
 */
public class FarmerDirectoryScreenBean {

    /**
     * A flow status option: code sent as "stage", label shown.
     */
    public static class BizStatusBean {

        /**
         * code is the value put into the request, and label is only displayed.
         */
        private String code;
        private String label;
        /**
         * The selection is kept on the option itself. Resetting the filter means clearing checked
         * on every option.
         */
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * A crop option: name sent as "crop" (empty for all), names shown.
     */
    public static class CropsBean {

        /**
         * Here name is the value sent and names is the label shown, not a plural of name.
         */
        private String name;
        private String names;
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
