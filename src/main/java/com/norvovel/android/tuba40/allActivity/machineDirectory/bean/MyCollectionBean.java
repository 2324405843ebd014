/*
 * Carries one page of collected machine owners as a list of rows. Each row joins an id, the level
 * text, a thumbnail url, the collected flag, the member's contact data and the machines grouped by
 * kind in MachPhotoBean. There is no logic; every field goes through a plain getter and setter.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * A page of the machine owners the member has collected.
 */
public class MyCollectionBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        /**
         * ORDINARY for an ordinary driver.
         */
        private String level;
        private String thumbUrl;
        /**
         * A plain boolean, so it reads false when the value was never set; an unset flag looks the
         * same as not collected.
         */
        private boolean collected;
        private MemberBean member;
        /**
         * Any of the four kind lists inside may be null, since MachPhotoBean only exposes its
         * fields and gives them no defaults.
         */
        private MachPhotoBean machines;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public MachPhotoBean getMachines() {
            return machines;
        }

        public void setMachines(MachPhotoBean machines) {
            this.machines = machines;
        }

        /**
         * Nested under the row, so code outside must write MyCollectionBean.RowsBean.MemberBean to
         * keep it apart from the same-named type in MachineNewProductDetailsBean.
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
