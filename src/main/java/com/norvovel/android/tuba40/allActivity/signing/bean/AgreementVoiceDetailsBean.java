/*
 * Mutable holder of agreement detail fields, plus four nested Parcelable types for members, media
 * URLs, the deposit and supplementary terms. writeToParcel and the Parcel constructor must handle
 * fields in the same order and with matching types. CREATOR builds instances through that
 * constructor, and each nested type repeats the same pattern with its own CREATOR. Flags such as
 * bsigned and appealed are strings compared by value, not booleans.
 */
package com.norvovel.android.tuba40.allActivity.signing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of an agreement (fast, guarantee or voice) between a farmer (bmember) and a service
 * provider (smember). It is handed to the edit screens as a Parcelable extra.
 */
public class AgreementVoiceDetailsBean implements Parcelable {

    /**
     * The only primitive field; it defaults to 0 when unset and is written first with writeInt.
     */
    private int id;
    private String code;
    private String status;
    private String category;
    private String crop;
    /**
     * acre, price and pubFee are strings, so any number formatting in the source text is kept
     * unchanged.
     */
    private String acre;
    private String price;
    private String priceDesc;
    private String pubFee;
    /**
     * Member id of the creator.
     */
    private String cmid;
    /**
     * Member id of the party the request is waiting on.
     */
    private String tmid;
    /**
     * YES when an appeal was made.
     */
    private String appealed;
    /**
     * NO until the farmer has evaluated.
     */
    private String bevaled;
    /**
     * YES when the farmer has signed.
     */
    private String bsigned;
    /**
     * Sign time for the farmer side, kept as a string next to the bsigned flag.
     */
    private String bsignTime;
    /**
     * YES when the service provider has signed.
     */
    private String ssigned;
    /**
     * Sign time for the provider side, kept as a string next to the ssigned flag.
     */
    private String ssignTime;
    /**
     * Either member may be null; writeParcelable writes a null marker, and readParcelable then
     * returns null.
     */
    private MemberBean bmember;
    private MemberBean smember;
    /**
     * Signature images and the audio recording each carry only a URL.
     */
    private MediaBean bsignPic;
    private MediaBean ssignPic;
    private MediaBean audio;
    private DepositBean deposit;
    /**
     * The list may be null; writeTypedList then writes -1, and createTypedArrayList reads it back
     * as null.
     */
    private List<SupplysBean> supplys;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getAcre() {
        return acre;
    }

    public void setAcre(String acre) {
        this.acre = acre;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getPubFee() {
        return pubFee;
    }

    public void setPubFee(String pubFee) {
        this.pubFee = pubFee;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getTmid() {
        return tmid;
    }

    public void setTmid(String tmid) {
        this.tmid = tmid;
    }

    public String getAppealed() {
        return appealed;
    }

    public void setAppealed(String appealed) {
        this.appealed = appealed;
    }

    public String getBevaled() {
        return bevaled;
    }

    public void setBevaled(String bevaled) {
        this.bevaled = bevaled;
    }

    public String getBsigned() {
        return bsigned;
    }

    public void setBsigned(String bsigned) {
        this.bsigned = bsigned;
    }

    public String getBsignTime() {
        return bsignTime;
    }

    public void setBsignTime(String bsignTime) {
        this.bsignTime = bsignTime;
    }

    public String getSsigned() {
        return ssigned;
    }

    public void setSsigned(String ssigned) {
        this.ssigned = ssigned;
    }

    public String getSsignTime() {
        return ssignTime;
    }

    public void setSsignTime(String ssignTime) {
        this.ssignTime = ssignTime;
    }

    public MemberBean getBmember() {
        return bmember;
    }

    public void setBmember(MemberBean bmember) {
        this.bmember = bmember;
    }

    public MemberBean getSmember() {
        return smember;
    }

    public void setSmember(MemberBean smember) {
        this.smember = smember;
    }

    public MediaBean getBsignPic() {
        return bsignPic;
    }

    public void setBsignPic(MediaBean bsignPic) {
        this.bsignPic = bsignPic;
    }

    public MediaBean getSsignPic() {
        return ssignPic;
    }

    public void setSsignPic(MediaBean ssignPic) {
        this.ssignPic = ssignPic;
    }

    public MediaBean getAudio() {
        return audio;
    }

    public void setAudio(MediaBean audio) {
        this.audio = audio;
    }

    public DepositBean getDeposit() {
        return deposit;
    }

    public void setDeposit(DepositBean deposit) {
        this.deposit = deposit;
    }

    public List<SupplysBean> getSupplys() {
        return supplys;
    }

    public void setSupplys(List<SupplysBean> supplys) {
        this.supplys = supplys;
    }

    /**
     * Leaves every reference field null and id 0.
     */
    public AgreementVoiceDetailsBean() {
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. A new field has to be written and read at the same
        // position, or every later field is read into the wrong place.
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.status);
        dest.writeString(this.category);
        dest.writeString(this.crop);
        dest.writeString(this.acre);
        dest.writeString(this.price);
        dest.writeString(this.priceDesc);
        dest.writeString(this.pubFee);
        dest.writeString(this.cmid);
        dest.writeString(this.tmid);
        dest.writeString(this.appealed);
        dest.writeString(this.bevaled);
        dest.writeString(this.bsigned);
        dest.writeString(this.bsignTime);
        dest.writeString(this.ssigned);
        dest.writeString(this.ssignTime);
        // The flags are passed through so nested beans are written under the same conditions as
        // this one.
        dest.writeParcelable(this.bmember, flags);
        dest.writeParcelable(this.smember, flags);
        dest.writeParcelable(this.bsignPic, flags);
        dest.writeParcelable(this.ssignPic, flags);
        dest.writeParcelable(this.audio, flags);
        dest.writeParcelable(this.deposit, flags);
        // writeTypedList writes the elements without their class name, so reading them needs
        // SupplysBean.CREATOR to be given explicitly.
        dest.writeTypedList(this.supplys);
    }

    /**
     * Only CREATOR, subclasses and the same package can build an instance from a Parcel.
     */
    protected AgreementVoiceDetailsBean(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.status = in.readString();
        this.category = in.readString();
        this.crop = in.readString();
        this.acre = in.readString();
        this.price = in.readString();
        this.priceDesc = in.readString();
        this.pubFee = in.readString();
        this.cmid = in.readString();
        this.tmid = in.readString();
        this.appealed = in.readString();
        this.bevaled = in.readString();
        this.bsigned = in.readString();
        this.bsignTime = in.readString();
        this.ssigned = in.readString();
        this.ssignTime = in.readString();
        // The class loader resolves the class name stored by writeParcelable, which is also how a
        // null member comes back as null.
        this.bmember = in.readParcelable(MemberBean.class.getClassLoader());
        this.smember = in.readParcelable(MemberBean.class.getClassLoader());
        this.bsignPic = in.readParcelable(MediaBean.class.getClassLoader());
        this.ssignPic = in.readParcelable(MediaBean.class.getClassLoader());
        this.audio = in.readParcelable(MediaBean.class.getClassLoader());
        this.deposit = in.readParcelable(DepositBean.class.getClassLoader());
        // Matches writeTypedList: it reads the count, then builds each element with
        // SupplysBean.CREATOR.
        this.supplys = in.createTypedArrayList(SupplysBean.CREATOR);
    }

    /**
     * Android finds this public static field by its name, CREATOR, when it rebuilds the bean from
     * an Intent extra.
     */
    public static final Creator<AgreementVoiceDetailsBean> CREATOR = new Creator<AgreementVoiceDetailsBean>() {
        @Override
        public AgreementVoiceDetailsBean createFromParcel(Parcel source) {
            return new AgreementVoiceDetailsBean(source);
        }

        @Override
        public AgreementVoiceDetailsBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it.
            return new AgreementVoiceDetailsBean[size];
        }
    };

    /**
     * A party to the agreement, written as id then name, and read back in that order.
     */
    public static class MemberBean implements Parcelable {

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

        public MemberBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected MemberBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
            @Override
            public MemberBean createFromParcel(Parcel source) {
                return new MemberBean(source);
            }

            @Override
            public MemberBean[] newArray(int size) {
                return new MemberBean[size];
            }
        };
    }

    /**
     * One stored media item with a single URL string, which may be null.
     */
    public static class MediaBean implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public MediaBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected MediaBean(Parcel in) {
            this.url = in.readString();
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel source) {
                return new MediaBean(source);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }

    /**
     * The guarantee deposit; backCond tells when it is paid back (BACK_BY_REACH and others).
     */
    public static class DepositBean implements Parcelable {

        /**
         * Every deposit field, the amount dpst included, is text; condDate is not parsed here.
         */
        private String code;
        private String dpst;
        private String backCond;
        private String condDate;
        private String status;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDpst() {
            return dpst;
        }

        public void setDpst(String dpst) {
            this.dpst = dpst;
        }

        public String getBackCond() {
            return backCond;
        }

        public void setBackCond(String backCond) {
            this.backCond = backCond;
        }

        public String getCondDate() {
            return condDate;
        }

        public void setCondDate(String condDate) {
            this.condDate = condDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public DepositBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five strings go out in the order the Parcel constructor reads them.
            dest.writeString(this.code);
            dest.writeString(this.dpst);
            dest.writeString(this.backCond);
            dest.writeString(this.condDate);
            dest.writeString(this.status);
        }

        protected DepositBean(Parcel in) {
            this.code = in.readString();
            this.dpst = in.readString();
            this.backCond = in.readString();
            this.condDate = in.readString();
            this.status = in.readString();
        }

        public static final Creator<DepositBean> CREATOR = new Creator<DepositBean>() {
            @Override
            public DepositBean createFromParcel(Parcel source) {
                return new DepositBean(source);
            }

            @Override
            public DepositBean[] newArray(int size) {
                return new DepositBean[size];
            }
        };
    }

    /**
     * One numbered supplementary term.
     */
    public static class SupplysBean implements Parcelable {

        /**
         * The term number is a string, so ordering by it compares text, not numbers.
         */
        private String number;
        private String item;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public SupplysBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // number first, then item, matching the Parcel constructor.
            dest.writeString(this.number);
            dest.writeString(this.item);
        }

        protected SupplysBean(Parcel in) {
            this.number = in.readString();
            this.item = in.readString();
        }

        /**
         * The outer bean's createTypedArrayList uses this CREATOR to rebuild each term.
         */
        public static final Creator<SupplysBean> CREATOR = new Creator<SupplysBean>() {
            @Override
            public SupplysBean createFromParcel(Parcel source) {
                return new SupplysBean(source);
            }

            @Override
            public SupplysBean[] newArray(int size) {
                return new SupplysBean[size];
            }
        };
    }
}
