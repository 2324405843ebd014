/*
 * Holds a list of plot rows. Each row has an evidence id, a number, an acreage with its unit, an
 * address and four stages: before, after, video and track. Each stage is an address plus one media
 * item with a url. All these classes implement Parcelable: a row writes its scalar fields and then
 * each stage through writeParcelable, and each stage writes its address and then its media. A
 * whole row with its nested stages can therefore travel in one Parcel and be rebuilt through the
 * CREATOR fields. The four stage classes have the same shape and share the media type, but they
 * are separate classes, so a change to one does not carry over to the others.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The plots of a job with the evidence taken on each: photos before and after the work, the work
 * video and the track picture.
 */
public class SceneForensicsNewBean {

    /**
     * Has no initializer, so it is null until setRows is called.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One plot. It is handed to the photo and video screens as a Parcelable extra.
     */
    public static class RowsBean implements Parcelable {

        /**
         * An int, so it reads 0 if never set; it is the first value written to and read from the
         * parcel.
         */
        private int eviId;
        private String number;
        /**
         * The acreage is text and is paired with unit; nothing here converts between units.
         */
        private String acreage;
        private String unit;
        /**
         * The row's own address, separate from the fullAddr that each stage keeps.
         */
        private String fullAddr;
        /**
         * Any of the four stages may be null. writeParcelable records a null marker and the reader
         * returns null for it, so a plot with only a before stage round-trips with the other three
         * stages null.
         */
        private BeforeBean before;
        private AfterBean after;
        private VideoBean video;
        private TrackBean track;

        public int getEviId() {
            return eviId;
        }

        public void setEviId(int eviId) {
            this.eviId = eviId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFullAddr() {
            return fullAddr;
        }

        public void setFullAddr(String fullAddr) {
            this.fullAddr = fullAddr;
        }

        public BeforeBean getBefore() {
            return before;
        }

        public void setBefore(BeforeBean before) {
            this.before = before;
        }

        public AfterBean getAfter() {
            return after;
        }

        public void setAfter(AfterBean after) {
            this.after = after;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public TrackBean getTrack() {
            return track;
        }

        public void setTrack(TrackBean track) {
            this.track = track;
        }

        /**
         * Leaves every field at its default (eviId 0, all references null) for code that fills the
         * row through the setters.
         */
        public RowsBean() {
        }

        /**
         * Returns 0 because no field, at any nesting level, holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is eviId, four strings, then before, after, video and track. Each stage
            // carries its class name in the parcel, so reading them in a different order from the
            // writes would hand a stage of the wrong class to a field and fail the cast.
            dest.writeInt(this.eviId);
            dest.writeString(this.number);
            dest.writeString(this.acreage);
            dest.writeString(this.unit);
            dest.writeString(this.fullAddr);
            dest.writeParcelable(this.before, flags);
            dest.writeParcelable(this.after, flags);
            dest.writeParcelable(this.video, flags);
            dest.writeParcelable(this.track, flags);
        }

        protected RowsBean(Parcel in) {
            // Mirrors writeToParcel exactly: the int first, then the four strings, then the four
            // stages.
            this.eviId = in.readInt();
            this.number = in.readString();
            this.acreage = in.readString();
            this.unit = in.readString();
            this.fullAddr = in.readString();
            // Each stage is read with its own class's loader so readParcelable can load the nested
            // class named in the parcel.
            this.before = in.readParcelable(BeforeBean.class.getClassLoader());
            this.after = in.readParcelable(AfterBean.class.getClassLoader());
            this.video = in.readParcelable(VideoBean.class.getClassLoader());
            this.track = in.readParcelable(TrackBean.class.getClassLoader());
        }

        /**
         * The runtime finds this through the exact name CREATOR when it rebuilds a row from a
         * Parcel or an Intent extra.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new RowsBean[size];
            }
        };

        /**
         * Holds the address and media recorded for the before stage.
         */
        public static class BeforeBean implements Parcelable {

            private String fullAddr;
            private MediaBean media;

            public String getFullAddr() {
                return fullAddr;
            }

            public void setFullAddr(String fullAddr) {
                this.fullAddr = fullAddr;
            }

            public MediaBean getMedia() {
                return media;
            }

            public void setMedia(MediaBean media) {
                this.media = media;
            }

            public BeforeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the address and then the media; BeforeBean(Parcel) reads them back in
                // that same order.
                dest.writeString(this.fullAddr);
                dest.writeParcelable(this.media, flags);
            }

            /**
             * The media reads back as null if it was written as null.
             */
            protected BeforeBean(Parcel in) {
                this.fullAddr = in.readString();
                this.media = in.readParcelable(MediaBean.class.getClassLoader());
            }

            /**
             * Must keep the exact name CREATOR, because the row's readParcelable locates it by
             * that name when it rebuilds the before stage.
             */
            public static final Creator<BeforeBean> CREATOR = new Creator<BeforeBean>() {
                @Override
                public BeforeBean createFromParcel(Parcel source) {
                    return new BeforeBean(source);
                }

                @Override
                public BeforeBean[] newArray(int size) {
                    return new BeforeBean[size];
                }
            };

            /**
             * A stored picture or video; the other stages use this type for their media too.
             */
            public static class MediaBean implements Parcelable {

                /**
                 * The url is the only field and is written as a single string, which may be null.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Leaves url null until setUrl is called.
                 */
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

                /**
                 * Used for the media of all four stages, because AfterBean, VideoBean and
                 * TrackBean also read their media with this class's loader.
                 */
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

        /**
         * Has the same layout and parcel order as BeforeBean, with the address first and then the
         * media.
         */
        public static class AfterBean implements Parcelable {

            private String fullAddr;
            /**
             * Typed as BeforeBean.MediaBean, the single media class that all four stages use.
             */
            private BeforeBean.MediaBean media;

            public String getFullAddr() {
                return fullAddr;
            }

            public void setFullAddr(String fullAddr) {
                this.fullAddr = fullAddr;
            }

            public BeforeBean.MediaBean getMedia() {
                return media;
            }

            public void setMedia(BeforeBean.MediaBean media) {
                this.media = media;
            }

            public AfterBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fullAddr);
                dest.writeParcelable(this.media, flags);
            }

            protected AfterBean(Parcel in) {
                this.fullAddr = in.readString();
                // Passes the loader of BeforeBean.MediaBean, because that is the class written for
                // the media.
                this.media = in.readParcelable(BeforeBean.MediaBean.class.getClassLoader());
            }

            /**
             * Rebuilds the after stage when a row is read back from a Parcel.
             */
            public static final Creator<AfterBean> CREATOR = new Creator<AfterBean>() {
                @Override
                public AfterBean createFromParcel(Parcel source) {
                    return new AfterBean(source);
                }

                @Override
                public AfterBean[] newArray(int size) {
                    return new AfterBean[size];
                }
            };
        }

        /**
         * Has the same address-then-media layout and parcel order as the other stages.
         */
        public static class VideoBean implements Parcelable {

            private String fullAddr;
            private BeforeBean.MediaBean media;

            public String getFullAddr() {
                return fullAddr;
            }

            public void setFullAddr(String fullAddr) {
                this.fullAddr = fullAddr;
            }

            public BeforeBean.MediaBean getMedia() {
                return media;
            }

            public void setMedia(BeforeBean.MediaBean media) {
                this.media = media;
            }

            public VideoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fullAddr);
                dest.writeParcelable(this.media, flags);
            }

            protected VideoBean(Parcel in) {
                this.fullAddr = in.readString();
                // Reads the media with the shared BeforeBean.MediaBean loader; a null media reads
                // back as null.
                this.media = in.readParcelable(BeforeBean.MediaBean.class.getClassLoader());
            }

            /**
             * Rebuilds the video stage when a row is read back from a Parcel.
             */
            public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
                @Override
                public VideoBean createFromParcel(Parcel source) {
                    return new VideoBean(source);
                }

                @Override
                public VideoBean[] newArray(int size) {
                    return new VideoBean[size];
                }
            };
        }

        /**
         * Has the same address-then-media layout and parcel order as the other stages.
         */
        public static class TrackBean implements Parcelable {

            private String fullAddr;
            private BeforeBean.MediaBean media;

            public String getFullAddr() {
                return fullAddr;
            }

            public void setFullAddr(String fullAddr) {
                this.fullAddr = fullAddr;
            }

            public BeforeBean.MediaBean getMedia() {
                return media;
            }

            public void setMedia(BeforeBean.MediaBean media) {
                this.media = media;
            }

            public TrackBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The address is written before the media, matching the order in which
                // TrackBean(Parcel) reads them.
                dest.writeString(this.fullAddr);
                dest.writeParcelable(this.media, flags);
            }

            protected TrackBean(Parcel in) {
                this.fullAddr = in.readString();
                // Reads the media with the shared BeforeBean.MediaBean loader.
                this.media = in.readParcelable(BeforeBean.MediaBean.class.getClassLoader());
            }

            /**
             * Rebuilds the track stage when a row is read back from a Parcel.
             */
            public static final Creator<TrackBean> CREATOR = new Creator<TrackBean>() {
                @Override
                public TrackBean createFromParcel(Parcel source) {
                    return new TrackBean(source);
                }

                @Override
                public TrackBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null.
                    return new TrackBean[size];
                }
            };
        }
    }
}
