/*
 * Carries a member's service-provider application between Android components by flattening it into
 * a Parcel. writeToParcel and the Parcel constructor work as a pair: one writes three strings, the
 * media object and the item list, and the other reads them back in the same order. MediaBean and
 * ServiceItemsBean follow the same pattern with their own CREATOR fields, which the outer class
 * uses to rebuild them.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The member's application as a production service provider. It is handed to the certification
 * screen as a Parcelable extra; status is AUDITING, UNPASS or VALID.
 */
public class ServicerDetailBean implements Parcelable {

    private String status;
    private String realName;
    private String idNumber;
    /**
     * Picture of the identity card.
     */
    private MediaBean media;
    private List<ServiceItemsBean> serviceItems;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public List<ServiceItemsBean> getServiceItems() {
        return serviceItems;
    }

    public void setServiceItems(List<ServiceItemsBean> serviceItems) {
        this.serviceItems = serviceItems;
    }

    public ServicerDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order status, realName, idNumber, media, serviceItems, and the
        // Parcel constructor reads them in exactly this order. Adding or moving a field means
        // changing both places, or later values land in the wrong fields.
        dest.writeString(this.status);
        dest.writeString(this.realName);
        dest.writeString(this.idNumber);
        // writeParcelable also records the class name or a null marker, so a null media goes in
        // and comes back out as null.
        dest.writeParcelable(this.media, flags);
        // writeTypedList writes a null marker when serviceItems is null, and createTypedArrayList
        // then returns null, so readers of getServiceItems must allow for null.
        dest.writeTypedList(this.serviceItems);
    }

    protected ServicerDetailBean(Parcel in) {
        this.status = in.readString();
        this.realName = in.readString();
        this.idNumber = in.readString();
        // MediaBean's class loader lets the framework find the class named in the parcel when it
        // rebuilds the picture.
        this.media = in.readParcelable(MediaBean.class.getClassLoader());
        // Each element is rebuilt through ServiceItemsBean.CREATOR, which must match what
        // writeTypedList wrote.
        this.serviceItems = in.createTypedArrayList(ServiceItemsBean.CREATOR);
    }

    /**
     * The Parcelable contract needs this static CREATOR: createFromParcel unmarshals one instance
     * and newArray makes typed arrays.
     */
    public static final Creator<ServicerDetailBean> CREATOR = new Creator<ServicerDetailBean>() {
        @Override
        public ServicerDetailBean createFromParcel(Parcel source) {
            return new ServicerDetailBean(source);
        }

        @Override
        public ServicerDetailBean[] newArray(int size) {
            return new ServicerDetailBean[size];
        }
    };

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
            // Only the url is written, so the Parcel constructor reads just this one string.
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
     * Service items of one service type (MACHINE or WORKER).
     */
    public static class ServiceItemsBean implements Parcelable {

        private String serviceType;
        private List<String> items;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public ServiceItemsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.serviceType);
            // writeStringList pairs with createStringArrayList below, and a null items list comes
            // back as null.
            dest.writeStringList(this.items);
        }

        protected ServiceItemsBean(Parcel in) {
            this.serviceType = in.readString();
            this.items = in.createStringArrayList();
        }

        public static final Creator<ServiceItemsBean> CREATOR = new Creator<ServiceItemsBean>() {
            @Override
            public ServiceItemsBean createFromParcel(Parcel source) {
                return new ServiceItemsBean(source);
            }

            @Override
            public ServiceItemsBean[] newArray(int size) {
                return new ServiceItemsBean[size];
            }
        };
    }
}
