/*
 * Holds the details of one quote record. It has an id and a code, a demand object and a seller
 * object, several status and time strings, a list of bid prices, a contract object and two lists
 * of trace entries. Callers fill it through the setters. It implements Parcelable so it can be
 * passed in an Intent or Bundle. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in that same order, so the two must always be changed together.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;

import java.util.List;

public class OwnQuoteDetailsPurchaseBean implements Parcelable {

    /**
     * id : 1
     * code : STD2020255800001
     * matDemand : {"id":"1","cat":"作业类型","category":"购买","status":"待开标","title":"求购空心菜","qty":500,"unit":"斤","startPrice":5,"createdAt":"2020-05-11"}
     * seller : {"id":"1","fullName":"卖家","name":"卖家","credit":100,"cityName":"武汉"}
     * openMode : 自由采购
     * buyerEvaled : 无
     * sellerEvaled : 无
     * buyerStatus : 无
     * sellerStatus : 进行中
     * createTime : 2020-05-28 14:16
     * updateTime :
     * status : 进行中
     * bidPrices : [{"price":11,"createTime":""}]
     * contr : {"id":"1","status":"收款中","no":"HT20200506039","createTime":"2020-01-10","seller":"卖家","amount":200,"fund":100,"channel":"bank","deposit":100,"comource":10,"title":"对公转账","bank":"中国工商银行","fundFlows":[{"fund":100,"tn":"12","status":"success","createdAt":"2020-05-10 12:12"},{"fund":-10,"tn":"13","status":"success","createdAt":"2020-05-10 12:12"}]}
     * sellerFlows : [{"id":"1","datetime":"","descr":"领受求购任务"},{"id":"2","datetime":"2019-05-15","descr":"领受求购任务"},{"id":"3","datetime":"2019-05-15","descr":"领受求购任务"}]
     * buyerFlows : []
     */



    private String id;
    private String code;
    /**
     * Nested object stored with writeParcelable, so its type must itself be Parcelable and expose
     * a CREATOR.
     */
    private OwnQuoteDetailsPurchaseMatDemandBean matDemand;
    private YangSellerBean seller;
    private String openMode;
    private String buyerEvaled;
    private String sellerEvaled;
    private String buyerStatus;
    private String sellerStatus;
    private String createTime;
    private String updateTime;
    private String status;
    private OwnQuoteDetailsPurchaseContrBean contr;
    /**
     * Written with writeTypedList and read with createTypedArrayList, so YangBidPricesBean must
     * provide a CREATOR; a null list comes back as null.
     */
    private List<YangBidPricesBean> bidPrices;
    private List<TaskTraceBean> sellerFlows;
    private List<TaskTraceBean> buyerFlows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OwnQuoteDetailsPurchaseMatDemandBean getMatDemand() {
        return matDemand;
    }

    public void setMatDemand(OwnQuoteDetailsPurchaseMatDemandBean matDemand) {
        this.matDemand = matDemand;
    }

    public YangSellerBean getSeller() {
        return seller;
    }

    public void setSeller(YangSellerBean seller) {
        this.seller = seller;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getBuyerEvaled() {
        return buyerEvaled;
    }

    public void setBuyerEvaled(String buyerEvaled) {
        this.buyerEvaled = buyerEvaled;
    }

    public String getSellerEvaled() {
        return sellerEvaled;
    }

    public void setSellerEvaled(String sellerEvaled) {
        this.sellerEvaled = sellerEvaled;
    }

    public String getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public String getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<YangBidPricesBean> getBidPrices() {
        return bidPrices;
    }

    public void setBidPrices(List<YangBidPricesBean> bidPrices) {
        this.bidPrices = bidPrices;
    }

    public OwnQuoteDetailsPurchaseContrBean getContr() {
        return contr;
    }

    public void setContr(OwnQuoteDetailsPurchaseContrBean contr) {
        this.contr = contr;
    }

    public List<TaskTraceBean> getSellerFlows() {
        return sellerFlows;
    }

    public void setSellerFlows(List<TaskTraceBean> sellerFlows) {
        this.sellerFlows = sellerFlows;
    }

    public List<TaskTraceBean> getBuyerFlows() {
        return buyerFlows;
    }

    public void setBuyerFlows(List<TaskTraceBean> buyerFlows) {
        this.buyerFlows = buyerFlows;
    }


    /**
     * Leaves every field null; callers then populate the instance through the setters.
     */
    public OwnQuoteDetailsPurchaseBean() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading each value in the exact sequence writeToParcel
     * wrote it. Nested beans are read with their own class loader so the framework can resolve
     * their concrete class.
     */
    protected OwnQuoteDetailsPurchaseBean(Parcel in) {
        id = in.readString();
        code = in.readString();
        matDemand = in.readParcelable(OwnQuoteDetailsPurchaseMatDemandBean.class.getClassLoader());
        seller = in.readParcelable(YangSellerBean.class.getClassLoader());
        openMode = in.readString();
        buyerEvaled = in.readString();
        sellerEvaled = in.readString();
        buyerStatus = in.readString();
        sellerStatus = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        status = in.readString();
        // bidPrices is read before contr because writeToParcel writes the list first; swapping
        // these two reads would misalign every value that follows.
        bidPrices=in.createTypedArrayList(YangBidPricesBean.CREATOR);
        contr = in.readParcelable(OwnQuoteDetailsPurchaseContrBean.class.getClassLoader());

        // The two flow lists come last, sellerFlows before buyerFlows, in the same order they are
        // written.
        sellerFlows= in.createTypedArrayList(TaskTraceBean.CREATOR);
        buyerFlows=in.createTypedArrayList(TaskTraceBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * to size arrays of them.
     */
    public static final Creator<OwnQuoteDetailsPurchaseBean> CREATOR = new Creator<OwnQuoteDetailsPurchaseBean>() {
        @Override
        public OwnQuoteDetailsPurchaseBean createFromParcel(Parcel in) {
            return new OwnQuoteDetailsPurchaseBean(in);
        }

        @Override
        public OwnQuoteDetailsPurchaseBean[] newArray(int size) {
            return new OwnQuoteDetailsPurchaseBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeParcelable(matDemand,flags);
        dest.writeParcelable(seller,flags);
        dest.writeString(openMode);
        dest.writeString(buyerEvaled);
        dest.writeString(sellerEvaled);
        dest.writeString(buyerStatus);
        dest.writeString(sellerStatus);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(status);
        dest.writeTypedList(bidPrices);
        dest.writeParcelable(contr,flags);

        dest.writeTypedList(sellerFlows);
        dest.writeTypedList(buyerFlows);
    }



}
