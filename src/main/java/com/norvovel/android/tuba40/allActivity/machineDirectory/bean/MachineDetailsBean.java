package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.PicsBean;

import java.util.List;

/**
 * One category row of the owner's machines as the detail and plate screens show it: its title,
 * work months and the machines of that category.
 */
public class MachineDetailsBean {

    private String title;
    /**
     * Null unless set; the row shows no months in that case.
     */
    private List<Integer> months;
    /**
     * Null unless set, so check before counting or iterating.
     */
    private List<MachineDetailsImageBean> imageList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Integer> getMonths() {
        return months;
    }

    public void setMonths(List<Integer> months) {
        this.months = months;
    }

    public List<MachineDetailsImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<MachineDetailsImageBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * One machine of the row: its terminal id, owner id, kind, brand, model, plate, remark and
     * pictures.
     */
    public static class MachineDetailsImageBean {

        /**
         * Primitive, so an absent id reads as 0, not null; don't use 0 to mean a real machine.
         */
        private int id;
        /**
         * Primitive as well, so an absent owner id also reads as 0.
         */
        private int sid;
        private String category;
        private String brand;
        private String model;
        private String plate;
        private String remark;
        /**
         * The 4G device (camera) number of the machine, if it has one.
         */
        private String equipmentId;
        /**
         * Url of the first picture, shown as the thumbnail; empty when there is none.
         */
        private String img;
        /**
         * Number of pictures, as text.
         */
        private String count;
        /**
         * The full picture list. Its setter doesn't touch img or count, so code that edits the
         * pictures locally updates those two itself to keep the thumbnail and number in step.
         */
        private List<PicsBean> pics;
        /**
         * Local selection state in the owner's delete mode; not sent by the server.
         */
        private boolean selected;
        /**
         * Whether the machine is working right now (a 4G device that is busy can't be chosen).
         */
        private boolean working;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCount() {
            return count;
        }

        /**
         * Text, not a number; parse it before doing arithmetic on it.
         */
        public void setCount(String count) {
            this.count = count;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isWorking() {
            return working;
        }

        public void setWorking(boolean working) {
            this.working = working;
        }

        /**
         * Leaves out pics, so logged output never shows the picture list.
         */
        @Override
        public String toString() {
            return "MachineDetailsImageBean{" +
                    "id=" + id +
                    ", sid=" + sid +
                    ", category='" + category + '\'' +
                    ", brand='" + brand + '\'' +
                    ", model='" + model + '\'' +
                    ", plate='" + plate + '\'' +
                    ", remark='" + remark + '\'' +
                    ", equipmentId='" + equipmentId + '\'' +
                    ", img='" + img + '\'' +
                    ", count='" + count + '\'' +
                    ", selected=" + selected +
                    ", working=" + working +
                    '}';
        }
    }
}
