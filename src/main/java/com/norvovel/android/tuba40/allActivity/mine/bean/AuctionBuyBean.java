/*
 * Holds one page of auction deals as a list of rows. Each row carries the deal id, a local
 * selection flag, the sale terms, and a contract with a seller deposit and a seller. Each row and
 * its nested parts implement Parcelable, so a whole row, including the selection flag and the
 * sale's list of URLs, can be written into a parcel and rebuilt from it. Every writeToParcel
 * handles fields in the same order as its matching Parcel constructor. The outer page class itself
 * is not Parcelable and only holds the list.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the member's auction deals that an appeal can be made on.
 */
public class AuctionBuyBean {

    /**
     * Null until setRows is called, because nothing here creates an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One deal. It is handed to the appeal screen as a Parcelable extra.
     */
    public static class RowsBean implements Parcelable {

        /**
         * The deal id is kept as a string, unlike SellerBean.id, which is an int.
         */
        private String id;
        /**
         * Local selection state of the chooser; not sent by the server.
         */
        private boolean select;
        /**
         * Either part may be null; writeParcelable stores null and readParcelable gives null back.
         */
        private AucSellBean aucSell;
        private AucContractBean aucContract;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The chooser can change this freely, and only the parcel round trip carries it, as a
         * single byte.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public AucSellBean getAucSell() {
            return aucSell;
        }

        public void setAucSell(AucSellBean aucSell) {
            this.aucSell = aucSell;
        }

        public AucContractBean getAucContract() {
            return aucContract;
        }

        public void setAucContract(AucContractBean aucContract) {
            this.aucContract = aucContract;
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
            // Writes in the order id, select, aucSell, aucContract, and the Parcel constructor
            // must read in that same order.
            dest.writeString(this.id);
            // The flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.aucSell, flags);
            dest.writeParcelable(this.aucContract, flags);
        }

        protected RowsBean(Parcel in) {
            this.id = in.readString();
            // Any nonzero byte reads back as true, so a true written above as 1 returns as true.
            this.select = in.readByte() != 0;
            // Each class loader lets readParcelable resolve the nested class whose name was stored
            // in the parcel.
            this.aucSell = in.readParcelable(AucSellBean.class.getClassLoader());
            this.aucContract = in.readParcelable(AucContractBean.class.getClassLoader());
        }

        /**
         * Android finds this static field by name when it rebuilds a row from an Intent extra, and
         * newArray supplies typed arrays of rows.
         */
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
         * The sale terms of the deal. Price and quantity are strings with separate unit strings,
         * and nothing here parses or converts them.
         */
        public static class AucSellBean implements Parcelable {

            private String name;
            /**
             * ASSURE or UNASSURE.
             */
            private String auctionType;
            /**
             * STORE or FIELD.
             */
            private String storgeType;
            private String startingPrice;
            private String priceUnit;
            private String quantity;
            private String qtyUnit;
            private String addr;
            /**
             * URL entries of the sale, parcelled as a typed list; the list may be null.
             */
            private List<NearsBean> nears;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAuctionType() {
                return auctionType;
            }

            public void setAuctionType(String auctionType) {
                this.auctionType = auctionType;
            }

            public String getStorgeType() {
                return storgeType;
            }

            public void setStorgeType(String storgeType) {
                this.storgeType = storgeType;
            }

            public String getStartingPrice() {
                return startingPrice;
            }

            public void setStartingPrice(String startingPrice) {
                this.startingPrice = startingPrice;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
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

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public List<NearsBean> getNears() {
                return nears;
            }

            public void setNears(List<NearsBean> nears) {
                this.nears = nears;
            }

            public AucSellBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes eight strings and then the nears list. The Parcel constructor reads them
                // in the same sequence, so a new field must go in at the same place in both
                // methods.
                dest.writeString(this.name);
                dest.writeString(this.auctionType);
                dest.writeString(this.storgeType);
                dest.writeString(this.startingPrice);
                dest.writeString(this.priceUnit);
                dest.writeString(this.quantity);
                dest.writeString(this.qtyUnit);
                dest.writeString(this.addr);
                dest.writeTypedList(this.nears);
            }

            protected AucSellBean(Parcel in) {
                this.name = in.readString();
                this.auctionType = in.readString();
                this.storgeType = in.readString();
                this.startingPrice = in.readString();
                this.priceUnit = in.readString();
                this.quantity = in.readString();
                this.qtyUnit = in.readString();
                this.addr = in.readString();
                // createTypedArrayList rebuilds each entry through NearsBean.CREATOR and returns
                // null if a null list was written.
                this.nears = in.createTypedArrayList(NearsBean.CREATOR);
            }

            public static final Creator<AucSellBean> CREATOR = new Creator<AucSellBean>() {
                @Override
                public AucSellBean createFromParcel(Parcel source) {
                    return new AucSellBean(source);
                }

                @Override
                public AucSellBean[] newArray(int size) {
                    return new AucSellBean[size];
                }
            };

            /**
             * A single URL entry, parcelled as one string.
             */
            public static class NearsBean implements Parcelable {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public NearsBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.url);
                }

                protected NearsBean(Parcel in) {
                    this.url = in.readString();
                }

                public static final Creator<NearsBean> CREATOR = new Creator<NearsBean>() {
                    @Override
                    public NearsBean createFromParcel(Parcel source) {
                        return new NearsBean(source);
                    }

                    @Override
                    public NearsBean[] newArray(int size) {
                        return new NearsBean[size];
                    }
                };
            }
        }

        /**
         * The contract part of a deal: the seller deposit as a string and the seller as a nested
         * Parcelable.
         */
        public static class AucContractBean implements Parcelable {

            private String sellDpst;
            private SellerBean seller;

            public String getSellDpst() {
                return sellDpst;
            }

            public void setSellDpst(String sellDpst) {
                this.sellDpst = sellDpst;
            }

            public SellerBean getSeller() {
                return seller;
            }

            public void setSeller(SellerBean seller) {
                this.seller = seller;
            }

            public AucContractBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes sellDpst first and then seller, and the constructor below mirrors this
                // order.
                dest.writeString(this.sellDpst);
                dest.writeParcelable(this.seller, flags);
            }

            protected AucContractBean(Parcel in) {
                this.sellDpst = in.readString();
                // This SellerBean is the one nested in RowsBean, resolved through its own class
                // loader.
                this.seller = in.readParcelable(SellerBean.class.getClassLoader());
            }

            public static final Creator<AucContractBean> CREATOR = new Creator<AucContractBean>() {
                @Override
                public AucContractBean createFromParcel(Parcel source) {
                    return new AucContractBean(source);
                }

                @Override
                public AucContractBean[] newArray(int size) {
                    return new AucContractBean[size];
                }
            };
        }

        /**
         * A seller reference holding only a numeric id. An id that was never set stays 0, the int
         * default, and is parcelled as 0 rather than null.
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
                // writeInt and readInt store the id as a four-byte int, so the id has no null
                // state.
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
