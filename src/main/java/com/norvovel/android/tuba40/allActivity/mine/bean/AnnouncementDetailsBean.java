/*
 * Holds the full detail of one announcement: its text, review state, a place from province down to
 * village with coordinates, timestamps, the posting member, and lists of pictures and videos. It
 * implements Parcelable so an instance can travel inside an Intent. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and the nested MemberBean and MediaBean follow
 * the same rule for their own fields. CREATOR is the entry point Android uses to rebuild an object
 * from a parcel.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of one announcement. It is handed to the edit screen as a Parcelable extra.
 */
public class AnnouncementDetailsBean implements Parcelable {

    private String id;
    private String title;
    private String content;
    private String status;
    /**
     * YES when complete.
     */
    private String isComplete;
    /**
     * Reason given when the audit failed.
     */
    private String auditExpln;
    private String province;
    private String city;
    private String area;
    private String town;
    private String village;
    private String addr;
    /**
     * Longitude and latitude are strings and are parcelled as strings, so they must be converted
     * before any map or distance math.
     */
    private String lng;
    private String lat;
    /**
     * pubTime and createTime are separate strings, and nothing here formats or compares them.
     */
    private String pubTime;
    private String createTime;
    /**
     * May stay null; writeParcelable and readParcelable carry a null member through the parcel as
     * null.
     */
    private MemberBean member;
    /**
     * pics and vids are separate lists of the same MediaBean type. A null list survives parcelling
     * as null, because writeTypedList writes a marker for it and createTypedArrayList returns null
     * on that marker.
     */
    private List<MediaBean> pics;
    private List<MediaBean> vids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getAuditExpln() {
        return auditExpln;
    }

    public void setAuditExpln(String auditExpln) {
        this.auditExpln = auditExpln;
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

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<MediaBean> getPics() {
        return pics;
    }

    public void setPics(List<MediaBean> pics) {
        this.pics = pics;
    }

    public List<MediaBean> getVids() {
        return vids;
    }

    public void setVids(List<MediaBean> vids) {
        this.vids = vids;
    }

    /**
     * The empty constructor is for code that fills the fields through setters, and every field
     * starts as null.
     */
    public AnnouncementDetailsBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen strings, then member, then pics, then vids. The Parcel constructor reads
        // in exactly this order, so any new field must go in at the same position in both methods,
        // or later values would land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.isComplete);
        dest.writeString(this.auditExpln);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.town);
        dest.writeString(this.village);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.pubTime);
        dest.writeString(this.createTime);
        // flags are passed on so that the member is written under the same write rules as its
        // parent.
        dest.writeParcelable(this.member, flags);
        dest.writeTypedList(this.pics);
        dest.writeTypedList(this.vids);
    }

    /**
     * Called from CREATOR.createFromParcel, it reads values back in the order writeToParcel wrote
     * them; a string that was written as null reads back as null.
     */
    protected AnnouncementDetailsBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.isComplete = in.readString();
        this.auditExpln = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.town = in.readString();
        this.village = in.readString();
        this.addr = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.pubTime = in.readString();
        this.createTime = in.readString();
        // The class loader lets readParcelable resolve the MemberBean class whose name
        // writeParcelable stored in the parcel.
        this.member = in.readParcelable(MemberBean.class.getClassLoader());
        // createTypedArrayList rebuilds each item through MediaBean.CREATOR and returns null when
        // a null list was written.
        this.pics = in.createTypedArrayList(MediaBean.CREATOR);
        this.vids = in.createTypedArrayList(MediaBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and newArray
     * supplies typed arrays when parcels hold arrays of this class.
     */
    public static final Creator<AnnouncementDetailsBean> CREATOR = new Creator<AnnouncementDetailsBean>() {
        @Override
        public AnnouncementDetailsBean createFromParcel(Parcel source) {
            return new AnnouncementDetailsBean(source);
        }

        @Override
        public AnnouncementDetailsBean[] newArray(int size) {
            return new AnnouncementDetailsBean[size];
        }
    };

    /**
     * The poster of the announcement, parcelled as four strings in the order id, nickname, mobile,
     * headUrl, which the Parcel constructor must keep.
     */
    public static class MemberBean implements Parcelable {

        private String id;
        private String nickname;
        private String mobile;
        private String headUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public MemberBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.nickname);
            dest.writeString(this.mobile);
            dest.writeString(this.headUrl);
        }

        protected MemberBean(Parcel in) {
            this.id = in.readString();
            this.nickname = in.readString();
            this.mobile = in.readString();
            this.headUrl = in.readString();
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
     * One picture or video entry, parcelled as id then url; both pics and vids are rebuilt through
     * this class's CREATOR.
     */
    public static class MediaBean implements Parcelable {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
            dest.writeString(this.id);
            dest.writeString(this.url);
        }

        protected MediaBean(Parcel in) {
            this.id = in.readString();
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
}
