/*
 * Holds one page of service contracts as a list of rows. Each row carries the contract id, a local
 * selection flag, the contract terms with a seller, and a list of YangAddrsBean address entries.
 * Each row and its nested parts implement Parcelable, and every writeToParcel writes fields in the
 * order its Parcel constructor reads them. The address list is written with writeTypedList and
 * rebuilt through YangAddrsBean.CREATOR, so that class must stay Parcelable for this file to
 * compile.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

/**
 * A page of the member's service contracts that an appeal can be made on.
 */
public class CutBidBean {

    /**
     * Null until setRows is called, because no empty list is created here.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One contract. It is handed to the appeal screen as a Parcelable extra.
     */
    public static class RowsBean implements Parcelable {

        private String id;
        /**
         * Local selection state of the chooser; not sent by the server.
         */
        private boolean select;
        /**
         * The contract terms may be null, and the parcel carries a null through as null.
         */
        private ContrBean contr;
        /**
         * The addresses of the contract; a null list is written as a marker and comes back as
         * null.
         */
        private List<YangAddrsBean> addrs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public ContrBean getContr() {
            return contr;
        }

        public void setContr(ContrBean contr) {
            this.contr = contr;
        }

        public List<YangAddrsBean> getAddrs() {
            return addrs;
        }

        public void setAddrs(List<YangAddrsBean> addrs) {
            this.addrs = addrs;
        }

        /**
         * The no-arg constructor leaves select false and every reference null.
         */
        public RowsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order id, select, contr, addrs, which the Parcel constructor below
            // mirrors.
            dest.writeString(this.id);
            // True becomes byte 1 and false byte 0, and reading treats any nonzero byte as true.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.contr, flags);
            dest.writeTypedList(this.addrs);
        }

        protected RowsBean(Parcel in) {
            this.id = in.readString();
            this.select = in.readByte() != 0;
            this.contr = in.readParcelable(ContrBean.class.getClassLoader());
            // YangAddrsBean.CREATOR rebuilds each address entry from the parcel.
            this.addrs = in.createTypedArrayList(YangAddrsBean.CREATOR);
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        /**
         * The terms of one contract. Crop, service item, quantity with its unit and the planned
         * date range are strings and are not parsed here, while the two deposits are doubles.
         */
        public static class ContrBean implements Parcelable {

            private String crop;
            private String serviceItem;
            private String quantity;
            private String qtyUnit;
            private String planDateFrom;
            private String planDateTo;
            /**
             * Both deposits are primitive doubles, so a deposit that was never set reads as 0.0
             * and cannot be told apart from a real zero.
             */
            private double bidDpst;
            private double demandDpst;
            private SellerBean seller;

            public String getCrop() {
                return crop;
            }

            public void setCrop(String crop) {
                this.crop = crop;
            }

            public String getServiceItem() {
                return serviceItem;
            }

            public void setServiceItem(String serviceItem) {
                this.serviceItem = serviceItem;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getQtyUnit() {
                return qtyUnit;
            }

            public void setQtyUnit(String qtyUnit) {
                this.qtyUnit = qtyUnit;
            }

            public String getPlanDateFrom() {
                return planDateFrom;
            }

            public void setPlanDateFrom(String planDateFrom) {
                this.planDateFrom = planDateFrom;
            }

            public String getPlanDateTo() {
                return planDateTo;
            }

            public void setPlanDateTo(String planDateTo) {
                this.planDateTo = planDateTo;
            }

            public double getBidDpst() {
                return bidDpst;
            }

            public void setBidDpst(double bidDpst) {
                this.bidDpst = bidDpst;
            }

            public double getDemandDpst() {
                return demandDpst;
            }

            public void setDemandDpst(double demandDpst) {
                this.demandDpst = demandDpst;
            }

            public SellerBean getSeller() {
                return seller;
            }

            public void setSeller(SellerBean seller) {
                this.seller = seller;
            }

            public ContrBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes six strings, then two doubles, then seller, and the constructor reads the
                // same sequence. Swapping bidDpst and demandDpst in only one of the two methods
                // would silently exchange their values, since both are doubles.
                dest.writeString(this.crop);
                dest.writeString(this.serviceItem);
                dest.writeString(this.quantity);
                dest.writeString(this.qtyUnit);
                dest.writeString(this.planDateFrom);
                dest.writeString(this.planDateTo);
                dest.writeDouble(this.bidDpst);
                dest.writeDouble(this.demandDpst);
                dest.writeParcelable(this.seller, flags);
            }

            protected ContrBean(Parcel in) {
                this.crop = in.readString();
                this.serviceItem = in.readString();
                this.quantity = in.readString();
                this.qtyUnit = in.readString();
                this.planDateFrom = in.readString();
                this.planDateTo = in.readString();
                this.bidDpst = in.readDouble();
                this.demandDpst = in.readDouble();
                // Uses the SellerBean nested in this RowsBean, which is a different class from the
                // SellerBean in AuctionBuyBean.
                this.seller = in.readParcelable(SellerBean.class.getClassLoader());
            }

            public static final Creator<ContrBean> CREATOR = new Creator<ContrBean>() {
                @Override
                public ContrBean createFromParcel(Parcel source) {
                    return new ContrBean(source);
                }

                @Override
                public ContrBean[] newArray(int size) {
                    return new ContrBean[size];
                }
            };
        }

        /**
         * A seller reference with only an int id, parcelled with writeInt, so the id is 0 rather
         * than null when it was never set.
         */
        public static class SellerBean implements Parcelable {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public SellerBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
            }

            protected SellerBean(Parcel in) {
                this.id = in.readInt();
            }

            /**
             * Android looks up this field by name when it rebuilds a SellerBean through the
             * contract's readParcelable call.
             */
            public static final Creator<SellerBean> CREATOR = new Creator<SellerBean>() {
                @Override
                public SellerBean createFromParcel(Parcel source) {
                    return new SellerBean(source);
                }

                @Override
                public SellerBean[] newArray(int size) {
                    return new SellerBean[size];
                }
            };
        }
    }
}
