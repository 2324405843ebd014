/*
 * Holds one auction row as parsed from the server and moves it across Parcel boundaries.
 * writeToParcel writes the seventeen strings, then the seller, the picture list and the user's
 * bid. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two sequences must stay aligned field by field: adding, removing or reordering a
 * field on one side only shifts every later value into the wrong field.
 */
package com.norvovel.android.tuba40.allFragment.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One auction (sell offer) on the map. Counters and coordinates arrive as strings. The map keeps
 * each row as a Parcelable in its marker and the info dialog shows it.
 */
public class AuctionMapListBean implements Parcelable {

    private String id;
    private String name;
    /**
     * ASSURE (guaranteed sale) or UNASSURE.
     */
    private String auctionType;
    /**
     * STORE (already harvested and stored) or FIELD.
     */
    private String storgeType;
    private String quantity;
    private String qtyUnit;
    private String startingPrice;
    private String priceUnit;
    private String deposit;
    private String guarNum;
    /**
     * YES when the number of bidders is limited.
     */
    private String isLimit;
    private String bidLimit;
    private String bidNum;
    private String addr;
    /**
     * lng and lat are parsed only where they are used; the bean does no checking, so a null or
     * non-numeric value passes through parceling unchanged.
     */
    private String lng;
    private String lat;
    private String createTime;
    /**
     * Nested objects are parceled whole, so whatever carries this row also carries its seller, its
     * pictures and its bid.
     */
    private AuctionMapSellerBean seller;
    private List<AuctionMapNearsBean> nears;
    /**
     * The current user's bid on the auction, null while there is none.
     */
    private AuctionMapBuyBean auctionBuy;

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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getGuarNum() {
        return guarNum;
    }

    public void setGuarNum(String guarNum) {
        this.guarNum = guarNum;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getBidLimit() {
        return bidLimit;
    }

    public void setBidLimit(String bidLimit) {
        this.bidLimit = bidLimit;
    }

    public String getBidNum() {
        return bidNum;
    }

    public void setBidNum(String bidNum) {
        this.bidNum = bidNum;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public AuctionMapSellerBean getSeller() {
        return seller;
    }

    public void setSeller(AuctionMapSellerBean seller) {
        this.seller = seller;
    }

    public List<AuctionMapNearsBean> getNears() {
        return nears;
    }

    public void setNears(List<AuctionMapNearsBean> nears) {
        this.nears = nears;
    }

    public AuctionMapBuyBean getAuctionBuy() {
        return auctionBuy;
    }

    public void setAuctionBuy(AuctionMapBuyBean auctionBuy) {
        this.auctionBuy = auctionBuy;
    }

    /**
     * The no-argument constructor serves callers that build the bean and fill it with setters; the
     * Parcel constructor below is reached through CREATOR.
     */
    public AuctionMapListBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go first, in declaration order; writeString accepts null, so missing fields
        // survive the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.auctionType);
        dest.writeString(this.storgeType);
        dest.writeString(this.quantity);
        dest.writeString(this.qtyUnit);
        dest.writeString(this.startingPrice);
        dest.writeString(this.priceUnit);
        dest.writeString(this.deposit);
        dest.writeString(this.guarNum);
        dest.writeString(this.isLimit);
        dest.writeString(this.bidLimit);
        dest.writeString(this.bidNum);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.createTime);
        // writeParcelable records the class name before the object's data, so a null seller or bid
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.seller, flags);
        // writeTypedList writes -1 for a null list, and otherwise the size followed by each
        // element; createTypedArrayList in the constructor turns -1 back into null, so an empty
        // list and no list stay distinct.
        dest.writeTypedList(this.nears);
        dest.writeParcelable(this.auctionBuy, flags);
    }

    /**
     * The reads must mirror writeToParcel exactly; for example, if quantity were read before
     * storgeType, each would get the other's value and no error would be raised.
     */
    protected AuctionMapListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.auctionType = in.readString();
        this.storgeType = in.readString();
        this.quantity = in.readString();
        this.qtyUnit = in.readString();
        this.startingPrice = in.readString();
        this.priceUnit = in.readString();
        this.deposit = in.readString();
        this.guarNum = in.readString();
        this.isLimit = in.readString();
        this.bidLimit = in.readString();
        this.bidNum = in.readString();
        this.addr = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.createTime = in.readString();
        // The bean's class loader is passed so the nested class named in the parcel can be
        // resolved.
        this.seller = in.readParcelable(AuctionMapSellerBean.class.getClassLoader());
        this.nears = in.createTypedArrayList(AuctionMapNearsBean.CREATOR);
        this.auctionBuy = in.readParcelable(AuctionMapBuyBean.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the bean from a Parcel;
     * newArray only allocates.
     */
    public static final Creator<AuctionMapListBean> CREATOR = new Creator<AuctionMapListBean>() {
        @Override
        public AuctionMapListBean createFromParcel(Parcel source) {
            return new AuctionMapListBean(source);
        }

        @Override
        public AuctionMapListBean[] newArray(int size) {
            return new AuctionMapListBean[size];
        }
    };
}
