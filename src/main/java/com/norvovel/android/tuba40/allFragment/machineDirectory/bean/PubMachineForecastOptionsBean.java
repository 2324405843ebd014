/*
 * Holds a publishing fee and the option lists for a forecast form (date types, machine categories,
 * price modes, price categories and crop names) and moves them between Android components as a
 * Parcel. Each of the four nested option types carries a label and a code and writes them in that
 * order. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, fee first and crops last, because a Parcel is read back by position and has no field
 * names. A new field must go in at the same place on both sides.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PubMachineForecastOptionsBean implements Parcelable {

    private double pubFee;
    /**
     * Each element must be a Parcelable the reader can resolve, because writeList records the
     * class of every element and readList looks it up through the class loader passed in.
     */
    private List<DateTypesBean> dateTypes;
    private List<MachCategorysBean> machCategorys;
    private List<PriceModesBean> priceModes;
    private List<PriceCategorysBean> priceCategorys;
    /**
     * Plain strings, so they travel through writeStringList rather than writeList.
     */
    private List<String> crops;

    public double getPubFee() {
        return pubFee;
    }

    public void setPubFee(double pubFee) {
        this.pubFee = pubFee;
    }

    public List<DateTypesBean> getDateTypes() {
        return dateTypes;
    }

    public void setDateTypes(List<DateTypesBean> dateTypes) {
        this.dateTypes = dateTypes;
    }

    public List<MachCategorysBean> getMachCategorys() {
        return machCategorys;
    }

    public void setMachCategorys(List<MachCategorysBean> machCategorys) {
        this.machCategorys = machCategorys;
    }

    public List<PriceModesBean> getPriceModes() {
        return priceModes;
    }

    public void setPriceModes(List<PriceModesBean> priceModes) {
        this.priceModes = priceModes;
    }

    public List<PriceCategorysBean> getPriceCategorys() {
        return priceCategorys;
    }

    public void setPriceCategorys(List<PriceCategorysBean> priceCategorys) {
        this.priceCategorys = priceCategorys;
    }

    public List<String> getCrops() {
        return crops;
    }

    public void setCrops(List<String> crops) {
        this.crops = crops;
    }

    /**
     * A label and code pair; its CREATOR lets readList in the outer constructor rebuild each
     * element.
     */
    public static class DateTypesBean implements Parcelable {

        private String label;
        private String code;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // label is written before code, and the Parcel constructor below reads them back in
            // that same order; changing the order on only one side would put each value in the
            // other field.
            dest.writeString(this.label);
            dest.writeString(this.code);
        }

        public DateTypesBean() {
        }

        protected DateTypesBean(Parcel in) {
            this.label = in.readString();
            this.code = in.readString();
        }

        /**
         * Android finds this field by its exact name through reflection when unparceling, so it
         * must stay public static final and be named CREATOR.
         */
        public static final Parcelable.Creator<DateTypesBean> CREATOR = new Parcelable.Creator<DateTypesBean>() {
            @Override
            public DateTypesBean createFromParcel(Parcel source) {
                return new DateTypesBean(source);
            }

            @Override
            public DateTypesBean[] newArray(int size) {
                return new DateTypesBean[size];
            }
        };
    }

    /**
     * Same label-then-code layout and parcel order as DateTypesBean.
     */
    public static class MachCategorysBean implements Parcelable {

        private String label;
        private String code;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.code);
        }

        public MachCategorysBean() {
        }

        protected MachCategorysBean(Parcel in) {
            this.label = in.readString();
            this.code = in.readString();
        }

        public static final Parcelable.Creator<MachCategorysBean> CREATOR = new Parcelable.Creator<MachCategorysBean>() {
            @Override
            public MachCategorysBean createFromParcel(Parcel source) {
                return new MachCategorysBean(source);
            }

            @Override
            public MachCategorysBean[] newArray(int size) {
                return new MachCategorysBean[size];
            }
        };
    }

    /**
     * Like the other option types, writes and reads label before code.
     */
    public static class PriceModesBean implements Parcelable {

        private String label;
        private String code;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.code);
        }

        public PriceModesBean() {
        }

        protected PriceModesBean(Parcel in) {
            this.label = in.readString();
            this.code = in.readString();
        }

        public static final Parcelable.Creator<PriceModesBean> CREATOR = new Parcelable.Creator<PriceModesBean>() {
            @Override
            public PriceModesBean createFromParcel(Parcel source) {
                return new PriceModesBean(source);
            }

            @Override
            public PriceModesBean[] newArray(int size) {
                return new PriceModesBean[size];
            }
        };
    }

    /**
     * Again label then code, matched by its Parcel constructor and CREATOR.
     */
    public static class PriceCategorysBean implements Parcelable {

        private String label;
        private String code;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.code);
        }

        public PriceCategorysBean() {
        }

        protected PriceCategorysBean(Parcel in) {
            this.label = in.readString();
            this.code = in.readString();
        }

        public static final Parcelable.Creator<PriceCategorysBean> CREATOR = new Parcelable.Creator<PriceCategorysBean>() {
            @Override
            public PriceCategorysBean createFromParcel(Parcel source) {
                return new PriceCategorysBean(source);
            }

            @Override
            public PriceCategorysBean[] newArray(int size) {
                return new PriceCategorysBean[size];
            }
        };
    }

    /**
     * 0 states that no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a fee of 12.5 goes first as a double, then the four lists, then crops; the
        // constructor reads 12.5 back first for the same reason.
        dest.writeDouble(this.pubFee);
        // A null list is written as a length of -1 rather than causing a failure.
        dest.writeList(this.dateTypes);
        dest.writeList(this.machCategorys);
        dest.writeList(this.priceModes);
        dest.writeList(this.priceCategorys);
        dest.writeStringList(this.crops);
    }

    public PubMachineForecastOptionsBean() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; a Parcel with any other layout
     * would put values in the wrong fields.
     */
    protected PubMachineForecastOptionsBean(Parcel in) {
        this.pubFee = in.readDouble();
        // A new ArrayList is created for each typed list before readList is called, because
        // readList appends into an existing list rather than returning one.
        this.dateTypes = new ArrayList<DateTypesBean>();
        in.readList(this.dateTypes, DateTypesBean.class.getClassLoader());
        this.machCategorys = new ArrayList<MachCategorysBean>();
        in.readList(this.machCategorys, MachCategorysBean.class.getClassLoader());
        this.priceModes = new ArrayList<PriceModesBean>();
        in.readList(this.priceModes, PriceModesBean.class.getClassLoader());
        this.priceCategorys = new ArrayList<PriceCategorysBean>();
        in.readList(this.priceCategorys, PriceCategorysBean.class.getClassLoader());
        // createStringArrayList builds and returns its own list, so no list is created here
        // beforehand.
        this.crops = in.createStringArrayList();
    }

    /**
     * newArray lets Android build typed arrays of this class when it unparcels arrays.
     */
    public static final Parcelable.Creator<PubMachineForecastOptionsBean> CREATOR = new Parcelable.Creator<PubMachineForecastOptionsBean>() {
        @Override
        public PubMachineForecastOptionsBean createFromParcel(Parcel source) {
            return new PubMachineForecastOptionsBean(source);
        }

        @Override
        public PubMachineForecastOptionsBean[] newArray(int size) {
            return new PubMachineForecastOptionsBean[size];
        }
    };
}
