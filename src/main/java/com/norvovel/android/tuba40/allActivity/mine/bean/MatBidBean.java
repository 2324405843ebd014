/*
 * Holds a page of contracts as a list of rows, where each row has an id, a selection flag and a
 * contract that names its seller. The row, contract and seller classes all implement Parcelable. A
 * row's writeToParcel writes its own fields and then asks the contract to write itself, and the
 * contract in turn asks the seller. The protected Parcel constructors read the same values back in
 * the same order, and the CREATOR fields let the Android runtime rebuild each level. The three
 * classes must change together whenever a field is added, removed or reordered.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the member's farm supply contracts that an appeal can be made on.
 */
public class MatBidBean {

    /**
     * Has no initializer, so it is null until setRows is called; callers should handle null as
     * well as an empty list.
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

        /**
         * The row's id is text, while the seller's id further down is an int, so the two are not
         * interchangeable.
         */
        private String id;
        /**
         * Local selection state of the chooser; not sent by the server.
         */
        private boolean select;
        private ContrBean contr;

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

        /**
         * The no-argument constructor leaves every field at its default (null references and
         * select false), for code that fills the row through the setters.
         */
        public RowsBean() {
        }

        /**
         * Returns 0 because no field holds a file descriptor, and that is the only special content
         * this flag reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, then select, then contr, and it is the whole wire format. A
            // Parcel carries no field names, so the Parcel constructor must read in exactly this
            // order or it takes the wrong values.
            dest.writeString(this.id);
            // The boolean is stored as one byte, 1 for true and 0 for false; the reader maps any
            // non-zero byte back to true, so true goes in as 1 and comes out as true.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            // writeParcelable records the contract's class name before its fields, or a null
            // marker when contr is null, so readParcelable can either rebuild it or return null.
            dest.writeParcelable(this.contr, flags);
        }

        /**
         * Reads the values back in the order writeToParcel wrote them: the id, then the select
         * byte, then the contract.
         */
        protected RowsBean(Parcel in) {
            this.id = in.readString();
            this.select = in.readByte() != 0;
            // ContrBean's class loader is passed so readParcelable can load the nested class whose
            // name was recorded in the parcel.
            this.contr = in.readParcelable(ContrBean.class.getClassLoader());
        }

        /**
         * The Android runtime looks up a public static field named exactly CREATOR to rebuild rows
         * from a Parcel, so renaming or removing it breaks unparceling of rows.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Returns a typed array of the requested size with every slot null; it is used
                // when a Parcel holds an array of rows.
                return new RowsBean[size];
            }
        };

        /**
         * Keeps quantity, unit, dates and address as text and the two deposits as doubles, and
         * points to the seller.
         */
        public static class ContrBean implements Parcelable {

            /**
             * FERTILIZER or another supply category.
             */
            private String category;
            private String name;
            private String crop;
            /**
             * Quantity is kept as text next to qtyUnit; nothing in this class parses or checks it.
             */
            private String totalQty;
            private String qtyUnit;
            /**
             * REACH_PAY or another pay mode.
             */
            private String payMode;
            private String deliverDateFrom;
            private String deliverDateTo;
            private String addr;
            /**
             * These are primitive doubles, so a contract built without them reads 0.0 rather than
             * null, and a caller cannot tell an absent deposit from a zero one.
             */
            private double bidDpst;
            private double demandDpst;
            /**
             * SellerBean is a nested class of RowsBean, not of ContrBean; the name resolves here
             * because ContrBean is itself nested in RowsBean.
             */
            private SellerBean seller;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCrop() {
                return crop;
            }

            public void setCrop(String crop) {
                this.crop = crop;
            }

            public String getTotalQty() {
                return totalQty;
            }

            public void setTotalQty(String totalQty) {
                this.totalQty = totalQty;
            }

            public String getQtyUnit() {
                return qtyUnit;
            }

            public void setQtyUnit(String qtyUnit) {
                this.qtyUnit = qtyUnit;
            }

            public String getPayMode() {
                return payMode;
            }

            public void setPayMode(String payMode) {
                this.payMode = payMode;
            }

            public String getDeliverDateFrom() {
                return deliverDateFrom;
            }

            public void setDeliverDateFrom(String deliverDateFrom) {
                this.deliverDateFrom = deliverDateFrom;
            }

            public String getDeliverDateTo() {
                return deliverDateTo;
            }

            public void setDeliverDateTo(String deliverDateTo) {
                this.deliverDateTo = deliverDateTo;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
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
                // Nine strings are written first, then the two deposits, then the seller.
                // ContrBean(Parcel) mirrors this order field by field, so a new field must go in
                // at the same position in both.
                dest.writeString(this.category);
                dest.writeString(this.name);
                dest.writeString(this.crop);
                dest.writeString(this.totalQty);
                dest.writeString(this.qtyUnit);
                dest.writeString(this.payMode);
                dest.writeString(this.deliverDateFrom);
                dest.writeString(this.deliverDateTo);
                dest.writeString(this.addr);
                // writeDouble stores the full 64-bit value, so a deposit such as 150.5 comes back
                // exactly as 150.5.
                dest.writeDouble(this.bidDpst);
                dest.writeDouble(this.demandDpst);
                dest.writeParcelable(this.seller, flags);
            }

            /**
             * readString gives back null for a string that was written as null, so text fields
             * that are absent stay null after the round trip.
             */
            protected ContrBean(Parcel in) {
                this.category = in.readString();
                this.name = in.readString();
                this.crop = in.readString();
                this.totalQty = in.readString();
                this.qtyUnit = in.readString();
                this.payMode = in.readString();
                this.deliverDateFrom = in.readString();
                this.deliverDateTo = in.readString();
                this.addr = in.readString();
                this.bidDpst = in.readDouble();
                this.demandDpst = in.readDouble();
                // SellerBean's loader lets readParcelable find the nested seller class; a contract
                // written with a null seller reads back with seller set to null.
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
         * Keeps only the seller's numeric id, which is written and read as a single int.
         */
        public static class SellerBean implements Parcelable {

            /**
             * Being an int, it defaults to 0, so a seller that was never given an id reads back
             * with id 0.
             */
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
