/*
 * Declares the Retrofit contract between the app and its backend: each abstract method binds one
 * feature action, from login and map searches to group buying, auctions, wallet and field
 * evidence, to an HTTP endpoint, and Retrofit builds the implementation at runtime. Every method
 * except getTop250 returns an RxJava Observable of a BaseBean envelope, so a request is sent only
 * when that Observable is subscribed. Form-encoded methods put @Field values in the body and
 * @Query values in the URL, while multipart and raw-body methods send a body the caller assembles.
 * ParameterKey and IndexKey hold shared field names and relative paths.
 */
package com.norvovel.android.tuba40.api;

import com.torvelio.base.network.BaseBean;
import com.torvelio.base.network.PagerData;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionBuysBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyAuctionListBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AgreementBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.allActivity.chooser.serviceteam.ServiceTeamBean;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.CutFarmerGateBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FmerAlbumBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MyCollectionBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.ReleaseScopeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.AutoForensicsBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVOBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PublishForecastBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.ReportAwardListBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageDetailBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.WeightEviBean;
import com.norvovel.android.tuba40.allActivity.message.bean.MessageDetaileBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountOrderBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentLoc;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentMachineInfo;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementDetailsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AuctionBuyBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CategoryAndReasonBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CutBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.EvaluateDetailsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.FarmerEviListBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HomepageCommisionDetailsListBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HomepageCommisionDetailsTypeBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MatBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.OperationVideo;
import com.norvovel.android.tuba40.allActivity.mine.bean.QueryAppealBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.QuerySiteMemsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SeceneForensicsNewAddress;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareForSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SiteMemBrkgDetailVOBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.TrackParamsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.VillageFarmersBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.BidConfirmPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.BidConfirmServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.FilterBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.QueryQuotePriceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UnitPrice;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastListOrderBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastPriceListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.MyObtainEvalsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.QueryAlbumsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;
import com.norvovel.android.tuba40.allFragment.signing.bean.AgrmtListVOBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkBean;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;
import com.norvovel.android.tuba40.wxapi.WeiXinTicketBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description：api接口
 */
public interface RemoteApiService {


    /**
     * 请求的URL前缀
     */
    String BASE_HOST = "https://mg.farmservice.example/tuba/gate/";

    /**
     * No annotation in this interface references these host constants; the methods that need
     * another host, such as agentMachineInfo and getWeight, spell out the full URL themselves, so
     * editing a constant here does not move those endpoints.
     */
    String BASE_HOST_SHORT = "https://mg.farmservice.example/";
    /**
     * Bare domain with no scheme or path, unlike its neighbours; interface fields are implicitly
     * public static final, so all of these are compile-time constants.
     */
    String DOMAIN_NAME = "farmservice.example";
    /**
     * Uses the plain http scheme, while the gateway hosts above use https.
     */
    String QINIU_HOST = "http://qn.farmservice.example/";
    /**
     * The wss scheme marks a WebSocket address; Retrofit's base URL accepts only http and https,
     * so this value suits a socket client, not this service.
     */
    String WEB_HOST = "wss://mg.farmservice.example/";

    /**
     * Form and query parameter names shared by the annotations below and by callers that build
     * field maps. Several constants share one wire name: MID, USERID_KEY and OFFER_MID are all
     * mid, and ID, APPEAL_ORDER_ID, OFFER_ID, DEMAND_ID and MEMBER_ID are all id. Changing one of
     * those values therefore changes every endpoint that uses any alias. Nested in an interface,
     * the class is implicitly public and static.
     */
    class ParameterKey {
        public static final String REFUND_AMOUNT = "refundAmount";
        public static final String TYPE = "type";
        public static final String SEX = "sex";
        public static final String BIRTHDAY = "birthday";
        public static final String NICKNAME = "nickname";
        /**
         * Same wire name as MID and OFFER_MID, so whichever of the three a call site uses, the
         * server receives an identical mid parameter.
         */
        public static final String USERID_KEY = "mid";
        public static final String IDNUMBER = "idNumber";
        public static final String REALNAME = "realName";
        /**
         * Sent as the only field of getAllDistrict, the third step of the province, city and
         * district lookups.
         */
        public static final String CITYID = "cityId";
        public static final String PROVINCE = "province";
        public static final String CITY = "city";
        public static final String AREA = "area";
        /**
         * getSelectiveWork sends the servicer's member id under this name, whereas
         * getTimerTableList and getAddKalendar send it under SERVICERMID.
         */
        public static final String SMID = "smid";
        public static final String MID = "mid";
        /**
         * The page size goes out under the name rows, not pageSize. Many methods below write the
         * literal "rows" instead of this constant, so changing this value would split those two
         * groups onto different names.
         */
        public static final String PAGESIZE = "rows";
        /**
         * Paired with PAGESIZE on paged methods. myServiceBid sends both as body fields, while
         * getSelectiveWork sends them as query parameters, so the same pair can sit in either part
         * of the request.
         */
        public static final String PAGE = "page";
        public static final String MOBILE_KEY = "mobile";
        public static final String CATEGORY = "category";
        public static final String PASSWORD = "password";
        /**
         * Same string as DEMAND_CODE. getCorrectionVerificationCode and getRegister send it in the
         * query string, while getWeiXinLogin sends it as a body field.
         */
        public static final String CODE = "code";
        public static final String OLDPASSWORD = "oldPassword";
        /**
         * The wire name is newPsd, while NEWPASSWORDS is newPassword. getUpdatePwd sends this one
         * and modifyPassword writes newPassword literally, so the reset flow and the change flow
         * use different field names and must not be swapped.
         */
        public static final String NEWPASSWORD = "newPsd";
        public static final String NEWPASSWORDS = "newPassword";
        public static final String DELIDS = "delIds";
        /**
         * Shares the name id with APPEAL_ORDER_ID, OFFER_ID, DEMAND_ID and MEMBER_ID.
         * getUpdateKalendar and getDeleteKalendar send it as the one body field next to their
         * query parameters.
         */
        public static final String ID = "id";
        public static final String BIZER_TYPE = "bizerType";
        public static final String APPEAL_ORDER_ID = "id";
        /**
         * Same name as EXPLN and OFFER_EXPLN, so all three reach the server as expln.
         */
        public static final String ADD_EXPLN = "expln";
        public static final String ISASSIGNED = "isAssigned";
        public static final String STAR = "star";
        /**
         * The body field of getTimerTableList and getAddKalendar, which both post the servicer's
         * member id under this name.
         */
        public static final String SERVICERMID = "servicerMid";
        public static final String DATE = "date";
        public static final String SERVICEITEM = "serviceItem";
        public static final String MSG_ID = "msgId";
        /**
         * The short wire name is oid. The calendar methods send it as a query parameter, and
         * updateStatus writes the same name literally as a body field.
         */
        public static final String ORDER_ID = "oid";
        /**
         * Value is free text. myServiceBid uses it to filter the listing, and the calendar methods
         * use it to set a schedule entry's state.
         */
        public static final String STATUS = "status";
        public static final String CONTENT = "content";
        public static final String VILLAGE = "village";
        public static final String TOWN = "town";
        public static final String ADDR = "addr";
        public static final String TICKET = "ticket";
        public static final String WEIXIN_OPENID = "openId";
        public static final String ACCESSTOKEN = "accessToken";
        /**
         * PERSONAL_DATA_FILE, FILES and CATCHPIC_FILE are not used by any annotation here.
         * Multipart part names live inside the MultipartBody the caller builds, so these constants
         * only matter to that builder.
         */
        public static final String PERSONAL_DATA_FILE = "file";
        public static final String FILES = "files";
        public static final String CATCHPIC_FILE = "catchPic";
        /**
         * Coordinates are plain strings, so they go out exactly as the caller formats them; this
         * interface does no rounding or range checking.
         */
        public static final String LAT = "lat";
        public static final String LNG = "lng";
        public static final String VERSION = "version";
        public static final String SERVICE_ITEMS = "serviceItemJson";
        public static final String PARAM_NAME = "name";
        public static final String NVILLAGE = "nVillage";
        public static final String NUM = "num";
        public static final String FINISHED = "finished";
        public static final String AMOUNT = "amount";
        public static final String PAYNO = "payNo";
        public static final String MODE = "mode";
        /**
         * Together with the four corner keys below, this describes a map viewport. demandGate
         * sends all five as body fields, while getQueryMapServicer puts only the zoom level in the
         * body and the corners in the query string.
         */
        public static final String ZOOMLEVEL = "zoomLevel";
        public static final String LEFTLNG = "leftLng";
        public static final String LEFTLAT = "leftLat";
        public static final String RIGHTLNG = "rightLng";
        public static final String RIGHTLAT = "rightLat";
        /**
         * requestPay and walletPay use this name and codeStr as literals rather than through these
         * constants, sending them alongside mid and amount.
         */
        public static final String PAYCHANNEL = "payChannel";
        public static final String CODESTR = "codeStr";
        public static final String BRAND = "brand";
        public static final String CROP = "crop";
        public static final String PLANDATEFROM = "planDateFrom";
        public static final String PLANDATETO = "planDateTo";
        /**
         * The dot is part of the name. Form encoding leaves it unescaped, so a value of 5 goes out
         * as buyer.id=5 and SELLER_ID likewise as seller.id=5.
         */
        public static final String BUYER_ID = "buyer.id";
        public static final String SELLER_ID = "seller.id";
        public static final String EXPLN = "expln";
        public static final String EXPLNAUDIO = "explnAudio";
        public static final String PRICEFROM = "priceFrom";
        public static final String PRICETO = "priceTo";
        public static final String PRICEUNIT = "priceUnit";
        /**
         * The OFFER_ constants add no new wire names: they repeat mid, price, priceUnit, expln,
         * explnAudio, deposit, id and demandId from the group above.
         */
        public static final String OFFER_MID = "mid";
        public static final String OFFER_PRICE = "price";
        public static final String OFFER_PRICEUNIT = "priceUnit";
        public static final String OFFER_EXPLN = "expln";
        public static final String OFFER_EXPLNAUDIO = "explnAudio";
        public static final String OFFER_DEPOSIT = "deposit";
        public static final String OFFER_ID = "id";
        public static final String OFFER_DEMANDID = "demandId";
        public static final String PRIORITY_TYPE = "priorityType";
        /**
         * Same string as CODE, so a demand code and a verification code use the same parameter
         * name.
         */
        public static final String DEMAND_CODE = "code";
        public static final String REASON = "reason";
        /**
         * Sent as a body field by getGroupMemberService, cancelServiceBidInviting and
         * deleteServiceBidInviting.
         */
        public static final String DEMANDID = "demandId";
        public static final String BID_ID = "bidId";
        public static final String DEPOSIT = "deposit";
        public static final String BID_EXTRA_STR = "bidExtraStr";
        public static final String QUANTITY = "quantity";
        public static final String QTYUNIT = "qtyUnit";
        public static final String DEMAND_MEMBER_STR = "demandMemberStr";
        public static final String RANGESTR = "rangeStr";
        /**
         * The value is id, not demandId. Using this where DEMANDID is expected would send a
         * differently named field.
         */
        public static final String DEMAND_ID = "id";
        public static final String MEMBER_ID = "id";
        public static final String PROID = "proId";
        public static final String SERVICETYPE = "serviceType";
        /**
         * Same string as PARAM_NAME. getQueryMapServicer sends that name as a query parameter next
         * to the map corners.
         */
        public static final String SERVICEITEM_NAME = "name";
    }

    /**
     * Relative endpoint paths used by the annotations. None starts with a slash, so Retrofit
     * appends each one to the base URL's path instead of resetting to the host root. A few values
     * repeat, and many methods below write their path literally, so the same endpoint can be
     * reached through a constant and a literal.
     */
    class IndexKey {
        public static final String BASE_UNIT_GET = "base/unit/get";

        /**
         * Read by baseOptQuery, which posts a single category field and decodes the answer as a
         * QueryOptionBean.
         */
        public static final String BASE_OPT_QUERY = "base/opt/query";
        /**
         * 全国省
         */
        public static final String BASE_AREA_PROVINCES = "base/area/provinces";
        /**
         * 根据省查询市
         */
        public static final String BASE_AREA_CITYS = "base/area/citys";
        /**
         * 根据市查询区
         */
        public static final String BASE_AREA_AREAS = "base/area/areas";
        /**
         * 用户登录
         */
        public static final String LOGIN_INDEX = "login/accountLogin";
        /**
         * 微信登录与注册
         */
        public static final String WEIXIN_LOGIN = "login/wxLoginByBundleOrRegister";
        /**
         * 微信登录获取ticket
         */
        public static final String WXLOGIN_TICKET = "login/wxLogin";
        /**
         * 获取验证码
         */
        public static final String VERIFYCODE_INDEX = "login/verifyCode";
        /**
         * 用户注册
         */
        public static final String REGISTER_INDEX = "login/register";

        /**
         * Used by getUpdatePwd. That method sends the mobile number and new password in the form
         * body and the category and verification code in the query string.
         */
        public static final String FORGETPWD_INDEX = "login/uptPsd";

        /**
         * getGoVerifyCode posts to the same path written as a literal, with mobile in the body and
         * category in the query string.
         */
        public static final String GOVERIFYCODE_INDEX = "login/sendCode";

        /**
         * Posted by getVerifyUserExit with the mobile number as its only field.
         */
        public static final String VERIFYUSER_EXISTS_INDEX = "login/exist";

        /**
         * getFee posts to the same path with a single name field and expects a plain string back.
         */
        public static final String BASE_PARAM_GET = "base/param/get";

        /**
         * Same string as UPLOAD_LOCATION, and uploadLocation writes it literally too, so three
         * spellings point at one endpoint.
         */
        public static final String MEM_UPLOAD_LOCATION = "mem/uploadLocation";

        /**
         * demandGate posts the map viewport, service item and member id here, with serviceType
         * carried in the query string.
         */
        public static final String CUT_DEMAND_MAP = "cut/demand/map";

        /**
         * Used by demandGateList, the list view that pages results by page and rows instead of a
         * map viewport.
         */
        public static final String CUT_DEMAND_LIST = "cut/demand/list";

        /**
         * addServiceBidInviting posts a caller-built multipart body here and decodes a list of
         * ReleaseResultBean.
         */
        public static final String CUT_DEMAND_ADD = "cut/demand/add";

        /**
         * getBidGate writes this same path literally and also posts a multipart body.
         */
        public static final String CUT_BID_ADD = "cut/bid/add";

        /**
         * cancelQuoteService posts bidId and mid here.
         */
        public static final String CUT_BID_CANCEL = "cut/bid/cancel";

        /**
         * updateServiceBid writes this path literally with a multipart body.
         */
        public static final String CUT_BID_UPDATE = "cut/bid/update";

        public static final String CUT_DEMAND_AGREE = "cut/demand/agree";

        public static final String DEMAND_MEMBERS = "cut/demand/queryDemandMembers";

        /**
         * cancelServiceBidInviting identifies the demand by demandId plus the member's mid.
         */
        public static final String CUT_DEMAND_CANCEL = "cut/demand/cancel";

        /**
         * updateServiceBidInviting sends a multipart body here rather than form fields.
         */
        public static final String CUT_DEMAND_UPDATE = "cut/demand/update";

        /**
         * deleteQuoteService sends the same bidId and mid pair as cancelQuoteService, to a
         * different path.
         */
        public static final String CUT_BID_DELETE = "cut/bid/delete";

        /**
         * deleteServiceBidInviting mirrors the cancel call, with demandId and mid in the body.
         */
        public static final String CUT_DEMAND_DELETE = "cut/demand/delete";

        public static final String CUT_DEMAND_BACK_DEPOSIT = "cut/demand/backDeposit";


        public static final String APPEAL_AGAINST = "cut/appeal/addAppeal";

        public static final String CATEGORYANDREASON = "cut/appeal/getAppealCategoryAndReason";

        /**
         * myServiceBid pages this listing with mid, status, page and rows, all as body fields.
         */
        public static final String CUT_BID_MY = "cut/bid/my";

        /**
         * myBidInvitingService sends mid, page and rows but no status filter.
         */
        public static final String CUT_DEMAND_MY = "cut/demand/my";


        public static final String CUT_LEAGUER_QUERY_LOCATION = "cut/leaguer/queryLocation";

        public static final String CUT_LEAGUER_REPLY = "cut/leaguer/reply";

        /**
         * 广场
         */
        public static final String MSG_LIST = "msg/list";

        public static final String LIST_DEMAND = "msg/listDemand";

        /**
         * 最近的需求和报价
         */
        public static final String RECENTLY_DEMANDS_AND_BIDS = "cut/demand/myRecentlyDemandsAndBids";

        public static final String LIST_BID = "msg/listBid";

        /**
         * listNotice posts mid, rows and page here, all in the form body.
         */
        public static final String LIST_NOTICE = "msg/listNotice";
        /**
         * 待办
         */
        public static final String LIST_TASK = "msg/listTask";
        /**
         * app升级
         */
        public static final String APP_VERSION_UPDATE = "base/version/update";
        /**
         * 断开连接服务
         */
        public static final String CLEAR_LOCATION = "mem/clearLocation";

        /**
         * 服务人登录后首页
         */
        public static final String SERVICE_INDEX = "cut/homePage/getHomePageDtoToServicer";

        /**
         * 农机手登录后首页
         */
        public static final String CUSTOMER_INDEX = "cut/homePage/getHomePageDtoToHarvesterMem";


        /**
         * Same string as MEM_UPLOAD_LOCATION; either constant reaches the one endpoint.
         */
        public static final String UPLOAD_LOCATION = "mem/uploadLocation";

        /**
         * 申请实名认证
         */

        public static final String SERVICE_AUTHENTICATION = "cut/servicer/add";

        /**
         * 用户主页初始化信息，待操作订单,已操作订单
         */
        public static final String FORMEMBER = "cut/homePage/forMember";

        public static final String FORSERVICER = "cut/homePage/forServicer";

        public static final String FORMACHINER = "cut/homePage/forMachiner";

        /**
         * 个人订单列表
         */
        public static final String PERSON_ORDER_LIST = "cut/order/queryMyOrder";

        /**
         * queryPayResult posts payNo to this same path written literally.
         */
        public static final String PAY_QUERY = "pay/query";

        /**
         * requestPay and walletPay both post here with the same four fields, but decode the data
         * as RequestPayBean and as a plain String respectively.
         */
        public static final String ORDER_PAYMENT = "pay/prePay";

        /**
         * getProductionDetails and serviceBidInvitingDetails both use this path. Only the former
         * adds mid, as a query parameter.
         */
        public static final String CUT_DEMAND_DETAIL = "cut/demand/detail";

        public static final String CUT_ORDER_PAGE_QUERY_MY_ORDERS = "cut/order/pageQueryMyOrders";

        public static final String CUT_APPEAL_QUERY = "cut/appeal/query";

        public static final String CUT_APPEAL_DELETE_APPEAL = "cut/appeal/deleteAppeal";

        public static final String CUT_APPEAL_CANCEL_APPEAL = "cut/appeal/cancelAppeal";

        public static final String CUT_ORDER_PAGE_QUERY_MY_ALL_ORDERS = "cut/order/pageQueryMyOrdersForAppeal";

        public static final String CUT_SERVICER_RECOMMEND = "cut/servicer/recommend";

        public static final String CUT_SERVICER_COMMENT_ADDCOMMENT = "cut/servicerComment/addComment";
        /**
         * 重新安排订单
         */
        public static final String CUT_ORDER_UP_ORDER = "cut/order/upOrder";
        /**
         * 再次预约查询服务人
         */
        public static final String QUERY_MAP_SERVICER = "cut/reserveServicer/queryMapServicer";

        //移动端服务人查询自己的服务范围
        public static final String QUERYRANGE = "cut/servicer/queryRange";
        //移动端服务人修改服务范围
        public static final String UPDATERANGE = "cut/servicer/updateRange";

        public static final String ADDRANGE = "cut/servicer/addRange";

        //一般服务查询
        public static final String RESERVE_INDEX = "cut/reserveServicer/query";

        //能提供的服务项目列表
        public static final String SERVICEITEM_INDEX = "base/opt/queryCutServiceItem";

        /**
         * servicerDetail posts only the member id and decodes a ServicerDetailBean.
         */
        public static final String SERVICER_DETAIL = "cut/servicer/detail";

        //服务人资料修改
        public static final String SERVICER_UPDATE = "cut/servicer/update";

        /**
         * upMemInfo writes this path literally, with id in the body and the other profile values
         * in the query string.
         */
        public static final String UPDATE_MEMBER = "mem/upMem";

        /**
         * modifyPassword posts id, oldPassword and newPassword to this path.
         */
        public static final String UPDATE_PASSWORD = "mem/upPassword";

        /**
         * upUserHeadPhone posts a caller-built multipart body here; the part naming is up to the
         * caller.
         */
        public static final String UPLOAD_AVATER = "mem/upMemUrl";

        public static final String UPDATE_SERVICEITEM = "cut/servicer/updateServiceItem";

        public static final String TYPEOPTIONS = "cut/harvester/typeOptions";//农机类型查询

        public static final String QUERYPERSONTASK = "cut/task/pageQueryPersonTask";
        public static final String QUERYTEAMTASK = "cut/task/pageQueryTeamTask";

        public static final String TEAMMEMBER_LIST = "cut/leaguer/pageQueryLeaguers";
        /**
         * 更新农机
         */
        public static final String UPDATE_NONGJI = "cut/harvester/update";
        /**
         * 删除农机
         */
        public static final String DELET_NONGJI = "cut/harvester/delete";

        /**
         * 添加农机
         */
        public static final String ADD_NONGJI = "cut/harvester/add";

        /**
         * 分页查询农机
         */
        public static final String HARVESTER_DISPLAY = "cut/harvester/pageQueryBySmid";

        public static final String HARVESTEREXCAR = "base/opt/queryHarvesterExCar";
        public static final String QUERYHISTORYORDERS = "cut/order/pageQueryHistoryOrders";
        /**
         * 查询收割机历史订单
         */
        public static final String HARVEST_HISTORY_ORDERS = "cut/order/query";

        public static final String DELETE_TEAMMEMBER = "cut/leaguer/delete";

        public static final String ALLOTTASK = "cut/task/allotTask";
        /**
         * 农机手获取服务
         */
        public static final String RECENTLY_BID = "cut/bid/myRecentlyBids";

        /**
         * Same string as RECENTLY_BID, so the two constants are interchangeable.
         */
        public static final String MY_RECENTLY_BIDS = "cut/bid/myRecentlyBids";

        public static final String SETCURRENTTASK = "cut/task/setCurrentTask";

        public static final String UPDATE_TASKSTATUS = "cut/task/upTaskStatus";

        public static final String ADD_TEAMMEMBER = "cut/leaguer/invite";



        public static final String LEAGUERBYMID = "cut/leaguer/getLeaguerByMid";

        /**
         * 查询我的日程
         */
        public static final String QUERY_ALENDAR_ORDERS = "cut/order/pageQueryKalendarOrders";

        /**
         * getTimerTableList posts servicerMid here and decodes a list of TimeTableListBean.
         */
        public static final String QUERY_WORK_DATE = "cut/kalendar/getKalendarByServicerMid";

        /**
         * getUpdateKalendar sends only id in the body and fourteen values, from serviceItem to
         * status, as query parameters. Any null argument is left out of the URL.
         */
        public static final String UPDATEKALENDAR = "cut/kalendar/upKalendar";

        /**
         * getDeleteKalendar posts the entry id as the only body field.
         */
        public static final String DELETEKALENDAR = "cut/kalendar/delKalendar";

        /**
         * getAddKalendar uses the same split as the update call, but with servicerMid in the body
         * in place of id.
         */
        public static final String ADDKALENDAR = "cut/kalendar/addKalendar";

        public static final String SERVICERCOMMENT = "cut/servicerComment/query";

    }


    //一、账号管理模块

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST(IndexKey.LOGIN_INDEX)
    Observable<BaseBean<LoginBean>> getLogin(@Field(ParameterKey.MOBILE_KEY) String userName, @Field(ParameterKey.PASSWORD) String userPassword); //通过RXjava返回的BaseBean，包含返回结果中所有的基本信息

    /**
     * 获取验证码
     *
     * @param mobileNumber
     * @param code
     * @param category
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.VERIFYCODE_INDEX)
    Observable<BaseBean<String>> getCorrectionVerificationCode(@Field(ParameterKey.MOBILE_KEY) String mobileNumber, @Query(ParameterKey.CODE) String code, @Query(ParameterKey.CATEGORY) String category);

    /**
     * 修改的验证码
     *
     * @param mobileNumber
     * @param category
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.FORGETPWD_INDEX)
    Observable<BaseBean<String>> getUpdatePwd(@Field(ParameterKey.MOBILE_KEY) String mobileNumber, @Field(ParameterKey.NEWPASSWORD) String newPwd, @Query(ParameterKey.CATEGORY) String category, @Query(ParameterKey.CODE) String code);


    /**
     * 注册
     *
     * @param mobileNumber
     * @param category
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.REGISTER_INDEX)
    Observable<BaseBean<LoginBean>> getRegister(@Field(ParameterKey.MOBILE_KEY) String mobileNumber, @Query(ParameterKey.CATEGORY) String category,
                                                @Field(ParameterKey.PASSWORD) String password, @Query(ParameterKey.CODE) String code);

    /**
     * 用户名是否存在
     *
     * @param mobileNumber
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.VERIFYUSER_EXISTS_INDEX)
    Observable<BaseBean<String>> getVerifyUserExit(@Field(ParameterKey.MOBILE_KEY) String mobileNumber);

    /**
     * 微信登录获取ticket
     *
     * @param ticket
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.WXLOGIN_TICKET)
    Observable<BaseBean<WeiXinTicketBean>> getWeiXinLoginTicket(@Field(ParameterKey.TICKET) String ticket);

    /**
     * 微信登录与注册
     *
     * @param accessToken
     * @param openId
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.WEIXIN_LOGIN)
    Observable<BaseBean<LoginBean>> getWeiXinLogin(@Field(ParameterKey.ACCESSTOKEN) String accessToken, @Query(ParameterKey.WEIXIN_OPENID) String openId, @Query(ParameterKey.MOBILE_KEY) String mobile, @Field(ParameterKey.CODE) String code, @Field(ParameterKey.PASSWORD) String password);

    /**
     * 上传人员的图片
     *
     * @param personalDataFile
     * @return
     */
    @POST(IndexKey.UPLOAD_AVATER)
    Observable<BaseBean<String>> upUserHeadPhone(@Body MultipartBody personalDataFile);


    //月历按月初始化的那个接口

    @FormUrlEncoded
    @POST(IndexKey.QUERY_WORK_DATE)
    Observable<BaseBean<List<TimeTableListBean>>> getTimerTableList(@Field(ParameterKey.SERVICERMID) String servicermid);

    //    月历按天查询的列表接口
    @FormUrlEncoded
    @POST(IndexKey.QUERY_ALENDAR_ORDERS)
    Observable<BaseBean<SelectiveWorkBean>> getSelectiveWork(@Field(ParameterKey.SMID) String servicermid, @Query(ParameterKey.PAGE) String page, @Query(ParameterKey.PAGESIZE) String pagesize);

    //    编辑日程接口
    @FormUrlEncoded
    @POST(IndexKey.UPDATEKALENDAR)
    Observable<BaseBean<String>> getUpdateKalendar(@Field(ParameterKey.ID) String id, @Query(ParameterKey.SERVICEITEM) String serviceItem, @Query(ParameterKey.SERVICETYPE) String servicedType, @Query(ParameterKey.ORDER_ID) String orderId,
                                                   @Query(ParameterKey.CONTENT) String content, @Query(ParameterKey.DATE) String date, @Query(ParameterKey.PROVINCE) String province, @Query(ParameterKey.CITY) String city, @Query(ParameterKey.AREA) String area, @Query(ParameterKey.TOWN) String town, @Query(ParameterKey.VILLAGE) String village, @Query(ParameterKey.ADDR) String addr, @Query(ParameterKey.LNG) String longitude,
                                                   @Query(ParameterKey.LAT) String latitude, @Query(ParameterKey.STATUS) String sttus);

    //    删除日程接口
    @FormUrlEncoded
    @POST(IndexKey.DELETEKALENDAR)
    Observable<BaseBean<String>> getDeleteKalendar(@Field(ParameterKey.ID) String deleteid);

//    新增日程接口
    @FormUrlEncoded
    @POST(IndexKey.ADDKALENDAR)
    Observable<BaseBean<String>> getAddKalendar(@Field(ParameterKey.SERVICERMID) String servicermid, @Query(ParameterKey.SERVICEITEM) String serviceItem, @Query(ParameterKey.SERVICETYPE) String servicedType, @Query(ParameterKey.ORDER_ID) String orderId, @Query(ParameterKey.CONTENT) String content,
                                                @Query(ParameterKey.DATE) String data, @Query(ParameterKey.PROVINCE) String province, @Query(ParameterKey.CITY) String city, @Query(ParameterKey.AREA) String area, @Query(ParameterKey.TOWN) String town, @Query(ParameterKey.VILLAGE) String vllage,
                                                @Query(ParameterKey.ADDR) String addterss, @Query(ParameterKey.LNG) String longitude, @Query(ParameterKey.LAT) String atitude, @Query(ParameterKey.STATUS) String status);
    /**
     * 单位查询
     */
    @FormUrlEncoded
    @POST("base/bizbase/getUnits")
    Observable<BaseBean<List<String>>> getUnit(@Field("bizModule") String bizModule, @Query(ParameterKey.CATEGORY) String category,
                                               @Query(ParameterKey.PARAM_NAME) String name, @Query("unitCategory") String unitCategory);

    /**
     * 字段选项
     */
    @FormUrlEncoded
    @POST(IndexKey.BASE_OPT_QUERY)
    Observable<BaseBean<QueryOptionBean>> baseOptQuery(@Field(ParameterKey.CATEGORY) String category);

    /**
     * 全国的省
     *
     * @return
     */
    @POST(IndexKey.BASE_AREA_PROVINCES)
    Observable<BaseBean<List<ProvinceBean>>> getAllProvince();

    /**
     * 省下面的市
     *
     * @param proId
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.BASE_AREA_CITYS)
    Observable<BaseBean<List<ProvinceBean>>> getAllCity(@Field(ParameterKey.PROID) String proId);

    /**
     * 市下面的区
     *
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.BASE_AREA_AREAS)
    Observable<BaseBean<List<ProvinceBean>>> getAllDistrict(@Field(ParameterKey.CITYID) String cityId);


    /**
     * 发送需求
     *
     * @param body
     * @return
     */
    @POST(IndexKey.CUT_DEMAND_ADD)
    Observable<BaseBean<List<ReleaseResultBean>>> addServiceBidInviting(@Body MultipartBody body);

    /**
     * 我的报价（服务） my
     *
     * @param servicerMid
     * @param status
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_BID_MY)
    Observable<BaseBean<MineServiceBidBean>> myServiceBid(@Field(ParameterKey.MID) String servicerMid, @Field(ParameterKey.STATUS) String status, @Field(ParameterKey.PAGE) String page, @Field(ParameterKey.PAGESIZE) String pageSize);

    //    需求成员
    @FormUrlEncoded
    @POST("cut/demand/getMembersByDemandId")
    Observable<BaseBean<List<MembersBean>>> getGroupMemberService(@Field(ParameterKey.DEMANDID) String demandid);

    /**
     * 地图式发送需求
     *
     * @param zoomLevel
     * @param leftLng
     * @param leftLat
     * @param rightLng
     * @param rightLat
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_DEMAND_MAP)
    Observable<BaseBean<DemandGateBean>> demandGate(@Field(ParameterKey.ZOOMLEVEL) String zoomLevel, @Query(ParameterKey.SERVICETYPE) String serviceType, @Field(ParameterKey.SERVICEITEM) String ServiceItem, @Field(ParameterKey.LEFTLNG) String leftLng, @Field(ParameterKey.LEFTLAT) String leftLat
            , @Field(ParameterKey.RIGHTLNG) String rightLng, @Field(ParameterKey.RIGHTLAT) String rightLat, @Field(ParameterKey.MID) String mid);

    /**
     * Every value, including serviceType, page and rows, travels as a form field. A null argument
     * is dropped rather than sent empty, so optional filters such as area can simply be passed as
     * null.
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_DEMAND_LIST)
    Observable<BaseBean<DemandGateBean>> demandGateList(@Field(ParameterKey.SERVICETYPE) String serviceType, @Field(ParameterKey.SERVICEITEM) String serviceItem, @Field(ParameterKey.LNG) String lng
            , @Field(ParameterKey.LAT) String lat, @Field(ParameterKey.PROVINCE) String province, @Field(ParameterKey.CITY) String city, @Field(ParameterKey.AREA) String area, @Field(ParameterKey.MID) String mid, @Field(ParameterKey.PAGE) String page, @Field(ParameterKey.PAGESIZE) String rows);

    /**
     * 取消需求
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_DEMAND_CANCEL)
    Observable<BaseBean<String>> cancelServiceBidInviting(@Field(ParameterKey.DEMANDID) String demandId, @Field(ParameterKey.MID) String mid);

    @POST(IndexKey.CUT_DEMAND_UPDATE)
    Observable<BaseBean<String>> updateServiceBidInviting(@Body MultipartBody body);

    /**
     * 报价单删除
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_BID_DELETE)
    Observable<BaseBean<String>> deleteQuoteService(@Field(ParameterKey.BID_ID) String bidId, @Field(ParameterKey.MID) String mid);

    /**
     * 需求单删除
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_DEMAND_DELETE)
    Observable<BaseBean<String>> deleteServiceBidInviting(@Field(ParameterKey.DEMANDID) String demandId, @Field(ParameterKey.MID) String mid);

    /**
     * 车手取消报价
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_BID_CANCEL)
    Observable<BaseBean<String>> cancelQuoteService(@Field(ParameterKey.BID_ID) String bidId, @Field(ParameterKey.MID) String mid);

    /**
     * 我的需求
     *
     * @param servicerMid
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST(IndexKey.CUT_DEMAND_MY)
    Observable<BaseBean<MyBidInvitingServiceBean>> myBidInvitingService(@Field(ParameterKey.MID) String servicerMid, @Field(ParameterKey.PAGE) String page, @Field(ParameterKey.PAGESIZE) String pageSize);

    /**
     * Only zoomLevel is a body field; the four corners, name and date go in the query string.
     * Unlike demandGate, no member id is sent.
     */
    @FormUrlEncoded
    @POST(IndexKey.QUERY_MAP_SERVICER)
    Observable<BaseBean<List<QueryMapServicerBean>>> getQueryMapServicer(@Field(ParameterKey.ZOOMLEVEL) String zoomLevel, @Query(ParameterKey.LEFTLNG) String leftLng, @Query(ParameterKey.LEFTLAT) String leftLat, @Query(ParameterKey.RIGHTLNG) String rightLng
            , @Query(ParameterKey.RIGHTLAT) String rightLat, @Query(ParameterKey.PARAM_NAME) String name, @Query(ParameterKey.DATE) String date);

    /**
     * rows and page go in the form body here, while listDemand below sends the same pair in the
     * query string.
     */
    @FormUrlEncoded
    @POST(IndexKey.LIST_NOTICE)
    Observable<BaseBean<MessageDetaileBean>> listNotice(@Field(ParameterKey.MID) String servicermid, @Field(ParameterKey.PAGESIZE) String pagesize, @Field(ParameterKey.PAGE) String page);

    /**
     * Posts to msg/listRelation, not to the LIST_DEMAND path; mid rides in the body, and rows and
     * page in the URL.
     */
    @FormUrlEncoded
    @POST("msg/listRelation")
    Observable<BaseBean<MessageDetaileBean>> listDemand(@Field(ParameterKey.MID) String servicermid, @Query(ParameterKey.PAGESIZE) String pagesize, @Query(ParameterKey.PAGE) String page);

    /**
     * The member id is sent in the body and the message id in the query string.
     */
    @FormUrlEncoded
    @POST("msg/delete")
    Observable<BaseBean<String>> deleteMessage(@Field(ParameterKey.MID) String servicermid, @Query(ParameterKey.MSG_ID) String msgid);

    /**
     * Returns a ServicerDetailBean looked up by the member id alone.
     */
    @FormUrlEncoded
    @POST(IndexKey.SERVICER_DETAIL)
    Observable<BaseBean<ServicerDetailBean>> servicerDetail(@Field(ParameterKey.MID) String mid);

    /**
     * Field names are literals here rather than ParameterKey constants. quantity and amount are
     * strings, so number formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("cut/bid/inspected")
    Observable<BaseBean<String>> acceptanceServiceBid(@Field("bidId") String bidId, @Field("mid") String mid,
            @Field("quantity") String quantity, @Field("amount") String amount);

    /**
     * Multipart counterpart of updataAnnouncementPublish, which posts the edited notice to
     * base/notice/update.
     */
    @POST("base/notice/add")
    Observable<BaseBean<String>> addAnnouncementPublish(@Body MultipartBody body);

    /**
     * One of several evidence uploads: addBeforeImg, addIngOrAfterImg, addTrackImg and addForensic
     * each post a multipart body to their own cut/evi/ path.
     */
    @POST("cut/evi/addBefore")
    Observable<BaseBean<String>> addBeforeImg(@Body MultipartBody body);

    /**
     * Each map entry becomes a form field. Retrofit throws IllegalArgumentException when it builds
     * the request if a key or value is null, so optional entries must be left out of the map, not
     * mapped to null.
     */
    @FormUrlEncoded
    @POST("cut/collect/add")
    Observable<BaseBean<String>> addCollect(@FieldMap Map<String, String> params);

    /**
     * Like addServiceBidInviting and addPurchaseBidInviting, this decodes a list of
     * ReleaseResultBean from a multipart post.
     */
    @POST("cut/emerg/demand/add")
    Observable<BaseBean<List<ReleaseResultBean>>> addEmergDemandGate(@Body MultipartBody body);

    /**
     * Same endpoint as publishEv, which also posts a multipart body and returns a plain String.
     */
    @POST("base/eval/add")
    Observable<BaseBean<String>> addEvaluation(@Body MultipartBody body);

    /**
     * addFarmer and addFarmerAlbums both post multipart bodies under cut/farmer/; the album call
     * targets addAlbum.
     */
    @POST("cut/farmer/add")
    Observable<BaseBean<String>> addFarmer(@Body MultipartBody body);

    @POST("cut/farmer/addAlbum")
    Observable<BaseBean<String>> addFarmerAlbums(@Body MultipartBody body);

    @POST("cut/evi/add")
    Observable<BaseBean<String>> addForensic(@Body MultipartBody body);

    /**
     * Decodes a list of GroupPurchase, the same result type that partInGroupAction returns.
     */
    @POST("cut/grpbuy/group/add")
    Observable<BaseBean<List<GroupPurchase>>> addGroupPurchase(@Body MultipartBody body);

    @POST("cut/evi/addIngOrAfter")
    Observable<BaseBean<String>> addIngOrAfterImg(@Body MultipartBody body);

    /**
     * Decodes a list of MachPhotoBean, as registMachine does for its own multipart upload.
     */
    @POST("cut/machiner/mach/add")
    Observable<BaseBean<List<MachPhotoBean>>> addMachineDirectory(@Body MultipartBody body);

    /**
     * Returns a list of AddNewProductBean; later edits go through updataMachineMewProduct with
     * another multipart body.
     */
    @POST("cut/adv/mach/add")
    Observable<BaseBean<List<AddNewProductBean>>> addMachineMewProduct(@Body MultipartBody body);

    /**
     * demandId is the only body field; mid, openMode and priceStr are appended to the URL as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("mat/bid/add")
    Observable<BaseBean<String>> addPurchaseBid(@Field("demandId") String demandId, @Query("mid") String mid,
            @Query("openMode") String openMode, @Query("priceStr") String priceStr);

    /**
     * Purchase-side counterpart of addServiceBidInviting, posted under the mat/ module.
     */
    @POST("mat/demand/add")
    Observable<BaseBean<List<ReleaseResultBean>>> addPurchaseBidInviting(@Body MultipartBody body);

    @POST("aud/burn/report/add")
    Observable<BaseBean<String>> addReportAward(@Body MultipartBody body);

    @POST("cut/evi/addTrack")
    Observable<BaseBean<String>> addTrackImg(@Body MultipartBody body);

    /**
     * Binds an account with three body fields; deleteWalletAccount removes it again using only mid
     * and accType.
     */
    @FormUrlEncoded
    @POST("wallet/bundleAccount")
    Observable<BaseBean<String>> addWalletAccpunt(@Field("mid") String mid, @Field("account") String account,
            @Field("accType") String accType);

    /**
     * The absolute URL bypasses the base URL. The RequestBody is sent exactly as built, so its
     * media type is whatever the caller gave it.
     */
    @POST("https://mg.farmservice.example/tuba/rs/mem/getAgengService")
    Observable<BaseBean<AgentMachineInfo>> agentMachineInfo(@Body RequestBody body);

    /**
     * agreedBidPurchase and agreedBidService send the same bidId and mid fields, to the mat/ and
     * cut/ modules respectively, and decode different result beans.
     */
    @FormUrlEncoded
    @POST("mat/bid/agree")
    Observable<BaseBean<AgreedBidPurchaseBean>> agreedBidPurchase(@Field("bidId") String bidId, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/bid/agree")
    Observable<BaseBean<AgreedBidServiceBean>> agreedBidService(@Field("bidId") String bidId, @Field("mid") String mid);

    /**
     * Sends a caller-built multipart body and decodes only a status string.
     */
    @POST("cut/agrmt/sign")
    Observable<BaseBean<String>> agreementSignature(@Body MultipartBody body);

    /**
     * Same endpoint as getAppealAgainst, but with the fields supplied as a map instead of fixed
     * parameters.
     */
    @FormUrlEncoded
    @POST("base/appeal/add")
    Observable<BaseBean<String>> appealAgreemenStroke(@FieldMap Map<String, String> params);

    /**
     * applyDetailById and applyDetailByMid return the same EviAuditoBean, looked up by record id
     * or by member id.
     */
    @FormUrlEncoded
    @POST("cut/evi/applyDetailById")
    Observable<BaseBean<EviAuditoBean>> applyDetailById(@Field("id") String id);

    @FormUrlEncoded
    @POST("cut/evi/applyDetailByMid")
    Observable<BaseBean<EviAuditoBean>> applyDetailByMid(@Field("mid") String mid);

    /**
     * Multipart application whose edits later go through updateTuBaStationInfo.
     */
    @POST("repst/station/add")
    Observable<BaseBean<String>> applyForTuBaStation(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/agrmt/relate")
    Observable<BaseBean<String>> applyRelate(@FieldMap Map<String, String> params);

    /**
     * applySigning and applyVocieSigning share this path; the first sends form fields from a map
     * and the second a multipart body. Both decode an ApplyFastBean.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/create")
    Observable<BaseBean<ApplyFastBean>> applySigning(@FieldMap Map<String, String> params);

    /**
     * reApplyVillage resubmits to cut/evi/reApply with the same kind of multipart body.
     */
    @POST("cut/evi/apply")
    Observable<BaseBean<String>> applyVillage(@Body MultipartBody body);

    @POST("cut/agrmt/create")
    Observable<BaseBean<ApplyFastBean>> applyVocieSigning(@Body MultipartBody body);

    /**
     * Takes no parameters; Retrofit still sends a POST, with an empty request body.
     */
    @POST("cut/machiner/prePurchaseByAreaOptions")
    Observable<BaseBean<UnitPrice>> areaUnitPrice();

    /**
     * Pages the bids on one sale with sellId, status, page and rows, all in the form body.
     */
    @FormUrlEncoded
    @POST("auc/buy/queryBuysOfSell")
    Observable<BaseBean<AuctionDetailFrgBean>> auctionPriceRecord(@Field("sellId") String sellId,
            @Field("status") String status, @Field("page") String page, @Field("rows") String rows);

    /**
     * One endpoint for both choices: the caller's operation string selects the action, and gid and
     * mid identify the group and member.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/decide")
    Observable<BaseBean<String>> becomeGoupOrCancel(@Field("gid") String gid, @Field("mid") String mid,
            @Field("operation") String operation);

    /**
     * Pairs a uid with a device mac, both sent as plain body fields.
     */
    @FormUrlEncoded
    @POST("cut/evi/bindDrying")
    Observable<BaseBean<String>> bindDrying(@Field("uid") String uid, @Field("mac") String mac);

    /**
     * Stores work info from a field map; lookWorkInfo later reads it back by sid.
     */
    @FormUrlEncoded
    @POST("cut/machiner/bindWorkInfo")
    Observable<BaseBean<String>> bindWorkInfo(@FieldMap Map<String, String> params);

    /**
     * Same path as myBIdDetails, which decodes the response into MyBidDetailsBean instead of
     * AuctionBuysBean.
     */
    @FormUrlEncoded
    @POST("auc/buy/detail")
    Observable<BaseBean<AuctionBuysBean>> buyDetail(@Field("buyId") String buyId);

    /**
     * Posts the member id to login/logout.
     */
    @FormUrlEncoded
    @POST("login/logout")
    Observable<BaseBean<String>> cancelAccount(@Field("mid") String mid);

    /**
     * Same endpoint as cancelAppeal, which sends id in the body and mid in the query string
     * instead of a map.
     */
    @FormUrlEncoded
    @POST("base/appeal/cancel")
    Observable<BaseBean<String>> cancelAgreemenStroke(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/agrmt/cancel")
    Observable<BaseBean<String>> cancelAgreement(@FieldMap Map<String, String> params);

    /**
     * id is sent in the form body and mid in the URL query.
     */
    @FormUrlEncoded
    @POST("base/appeal/cancel")
    Observable<BaseBean<String>> cancelAppeal(@Field("id") String id, @Query("mid") String mid);

    /**
     * Map-based counterpart of addCollect; the same null-value rule applies to every entry.
     */
    @FormUrlEncoded
    @POST("cut/collect/cancel")
    Observable<BaseBean<String>> cancelCollect(@FieldMap Map<String, String> params);

    /**
     * mid goes in the body and demandId in the query string; deleteEmergDemandGate uses the same
     * split.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/cancel")
    Observable<BaseBean<String>> cancelEmergDemandGate(@Field("mid") String mid, @Query("demandId") String demandId);

    /**
     * The purchase demand is identified by id here, whereas service demands use demandId.
     */
    @FormUrlEncoded
    @POST("mat/demand/cancel")
    Observable<BaseBean<String>> cancelPurchaseBidInviting(@Field("id") String id, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("mat/bid/cancel")
    Observable<BaseBean<String>> cancelQuotePurchase(@Field("bidId") String bidId, @Field("mid") String mid);

    /**
     * Same path and fields as farmerCancelGroup. Retrofit writes form fields in parameter order,
     * so the body carries mid then gid here and gid then mid there.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/cancel")
    Observable<BaseBean<String>> cancelServiceGroupDetail(@Field("mid") String mid, @Field("gid") String gid);

    /**
     * Sends only the device mac; the result is a plain status string.
     */
    @FormUrlEncoded
    @POST("cut/evi/capturePicture")
    Observable<BaseBean<String>> capturePicture(@Field("mac") String mac);

    /**
     * certificationFacilitator and certificationFacilitatorUpdate post multipart bodies to the
     * paths that SERVICE_AUTHENTICATION and SERVICER_UPDATE also name.
     */
    @POST("cut/servicer/add")
    Observable<BaseBean<String>> certificationFacilitator(@Body MultipartBody body);

    @POST("cut/servicer/update")
    Observable<BaseBean<String>> certificationFacilitatorUpdate(@Body MultipartBody body);

    /**
     * Primitive ints cannot be null, so both fields are always sent, written as decimal text; for
     * example plant 2 becomes plant=2.
     */
    @FormUrlEncoded
    @POST("cut/evi/getFilter")
    Observable<BaseBean<FilterBean>> checkAreaFilterEnable(@Field("plant") int plant, @Field("workType") int workType);

    @FormUrlEncoded
    @POST("cut/site/checkBeforeRegist")
    Observable<BaseBean<String>> checkBeforeRegist(@FieldMap Map<String, String> params);

    /**
     * Same path as CLEAR_LOCATION, posted with just mid.
     */
    @FormUrlEncoded
    @POST("mem/clearLocation")
    Observable<BaseBean<String>> clearLocation(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("base/notice/complete")
    Observable<BaseBean<String>> completeAnnouncement(@Field("id") String id, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/machiner/mach/configFreeStatus")
    Observable<BaseBean<String>> configFreeStatus(@FieldMap Map<String, String> params);

    /**
     * confirmBidDetailsPurchase and confirmBidDetailsService differ only in module and result
     * bean; both send bidId alone.
     */
    @FormUrlEncoded
    @POST("mat/bid/detail")
    Observable<BaseBean<BidConfirmPurchaseBean>> confirmBidDetailsPurchase(@Field("bidId") String bidId);

    @FormUrlEncoded
    @POST("cut/bid/detail")
    Observable<BaseBean<BidConfirmServiceBean>> confirmBidDetailsService(@Field("bidId") String bidId);

    /**
     * Multipart signature post; updateContractContent edits the same contract through twenty form
     * fields.
     */
    @POST("mat/contr/sign")
    Observable<BaseBean<String>> contractSign(@Body MultipartBody body);

    /**
     * Sends a raw RequestBody and decodes a PlotBean, like updateWorkInfo; listMeasureLand returns
     * the plural PlotsBean.
     */
    @POST("cut/evi/createMeasureLand")
    Observable<BaseBean<PlotBean>> createMeasureLand(@Body RequestBody body);

    @FormUrlEncoded
    @POST("cut/predict/createOrder")
    Observable<BaseBean<String>> createOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("base/appeal/delete")
    Observable<BaseBean<String>> deleteAgreemenStroke(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/agrmt/delete")
    Observable<BaseBean<String>> deleteAgreement(@FieldMap Map<String, String> params);

    /**
     * deleteAlbum removes by albumId, while deletePhoto takes a mediaIds string whose format is
     * set by the caller.
     */
    @FormUrlEncoded
    @POST("base/album/deleteAlbum")
    Observable<BaseBean<String>> deleteAlbum(@Field("albumId") String albumId);

    @FormUrlEncoded
    @POST("base/notice/delete")
    Observable<BaseBean<String>> deleteAnnouncement(@Field("id") String id, @Field("mid") String mid);

    /**
     * Same split as cancelAppeal, with id in the body and mid in the query string.
     */
    @FormUrlEncoded
    @POST("base/appeal/delete")
    Observable<BaseBean<String>> deleteAppeal(@Field("id") String id, @Query("mid") String mid);

    /**
     * Absolute URL outside the base gateway. It removes what signCoefficient stores, keyed by the
     * same hId.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/deleteSign")
    Observable<BaseBean<String>> deleteCoefficient(@Field("hId") String hId);

    /**
     * Same split as cancelEmergDemandGate: mid in the body, demandId in the query.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/delete")
    Observable<BaseBean<String>> deleteEmergDemandGate(@Field("mid") String mid, @Query("demandId") String demandId);

    @FormUrlEncoded
    @POST("cut/farmer/deleteAlbum")
    Observable<BaseBean<String>> deleteFarmerAlbum(@FieldMap Map<String, String> params);

    /**
     * ids is a single string field, so how several ids are joined is decided by the caller.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/delete")
    Observable<BaseBean<String>> deleteMachie(@Field("mid") String mid, @Field("ids") String ids);

    /**
     * Removes pictures of one machine: machId picks the machine and pids lists the pictures as one
     * string.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/deletePic")
    Observable<BaseBean<String>> deleteMachiePhonto(@Field("mid") String mid, @Field("machId") String machId,
            @Field("pids") String pids);

    @FormUrlEncoded
    @POST("cut/adv/mach/delete")
    Observable<BaseBean<String>> deleteNewProduct(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("base/album/deletePhoto")
    Observable<BaseBean<String>> deletePhoto(@Field("mediaIds") String mediaIds);

    /**
     * Like the cancel call, identifies the purchase demand by id plus mid.
     */
    @FormUrlEncoded
    @POST("mat/demand/delete")
    Observable<BaseBean<String>> deletePurchaseBidInviting(@Field("id") String id, @Field("mid") String mid);

    /**
     * deleteQuotePurchase and cancelQuotePurchase send identical bidId and mid fields to different
     * paths.
     */
    @FormUrlEncoded
    @POST("mat/bid/delete")
    Observable<BaseBean<String>> deleteQuotePurchase(@Field("bidId") String bidId, @Field("mid") String mid);

    /**
     * Same path and fields as farmerDeleteGroup, only in the opposite order.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/delete")
    Observable<BaseBean<String>> deleteServiceGroupDetail(@Field("mid") String mid, @Field("gid") String gid);

    /**
     * Removes a bound account selected by accType, without sending the account itself.
     */
    @FormUrlEncoded
    @POST("wallet/unbundleAccount")
    Observable<BaseBean<String>> deleteWalletAccount(@Field("mid") String mid, @Field("accType") String accType);

    /**
     * detailById, detailByMid and detailByNumber return the same ServiceSiteBean, looked up by
     * record id, member id or number.
     */
    @FormUrlEncoded
    @POST("cut/site/detailById")
    Observable<BaseBean<ServiceSiteBean>> detailById(@Field("id") String id);

    @FormUrlEncoded
    @POST("cut/site/detailByMid")
    Observable<BaseBean<ServiceSiteBean>> detailByMid(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/site/detailByNumber")
    Observable<BaseBean<ServiceSiteBean>> detailByNumber(@Field("number") String number);

    /**
     * Absolute URL keyed by hId, like the other calls to the same evidence host.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/reset")
    Observable<BaseBean<String>> displayReset(@Field("hId") String hId);

    /**
     * distributorCertification and distributorCertificationUpdate post multipart bodies;
     * distributorDetail reads the result back by mid.
     */
    @POST("mat/dealer/add")
    Observable<BaseBean<String>> distributorCertification(@Body MultipartBody body);

    @POST("mat/dealer/update")
    Observable<BaseBean<String>> distributorCertificationUpdate(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("mat/dealer/detail")
    Observable<BaseBean<DealerDetailBean>> distributorDetail(@Field("mid") String mid);

    /**
     * A GET, so every map entry is appended to the URL as a query parameter; a null key or value
     * makes Retrofit throw when the request is built.
     */
    @GET("yry/searchData")
    Observable<BaseBean<DryingRecord>> dryingSearchData(@QueryMap Map<String, String> params);

    /**
     * Multipart edit of machine pictures, the counterpart of deleteMachiePhonto.
     */
    @POST("cut/machiner/mach/editPic")
    Observable<BaseBean<String>> editMachiePhonto(@Body MultipartBody body);

    /**
     * Decodes a single nested RowsBean, the row type of the SceneForensicsNewBean that
     * queryOrderEvidences returns.
     */
    @FormUrlEncoded
    @POST("cut/evi/eviDetail")
    Observable<BaseBean<SceneForensicsNewBean.RowsBean>> eviDetail(@FieldMap Map<String, String> params);

    /**
     * Same endpoint as cancelServiceGroupDetail, with gid listed first.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/cancel")
    Observable<BaseBean<String>> farmerCancelGroup(@Field("gid") String gid, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/grpbuy/group/delete")
    Observable<BaseBean<String>> farmerDeleteGroup(@Field("gid") String gid, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/farmer/detail")
    Observable<BaseBean<CutFarmerGateBean>> farmerDetail(@FieldMap Map<String, String> params);

    /**
     * Same path as myCollection; the response is decoded into FarmerDirectoryBean here and
     * MyCollectionBean there, depending on which method the caller picks.
     */
    @FormUrlEncoded
    @POST("cut/collect/my")
    Observable<BaseBean<FarmerDirectoryBean>> farmerDirectoryMyCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/evi/farmerEviList")
    Observable<BaseBean<FarmerEviListBean>> farmerEviList(@FieldMap Map<String, String> params);

    /**
     * Sends the gpid and mid pair that several group-project calls use.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/inspect")
    Observable<BaseBean<String>> farmmerInspectServer(@Field("gpid") String gpid, @Field("mid") String mid);

    /**
     * Sends two identifiers plus a reason and an explanation, all as free strings.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/rejectPay")
    Observable<BaseBean<String>> farmmerRefusePayOff(@Field("id") String id, @Field("bmid") String bmid,
            @Field("rejectReason") String rejectReason, @Field("rejectExpln") String rejectExpln);

    @FormUrlEncoded
    @POST("cut/agrmt/finish")
    Observable<BaseBean<String>> finishAgreement(@FieldMap Map<String, String> params);

    /**
     * forOpenDetails and forOwnerDetails post field maps to sibling paths and decode different
     * beans for the same kind of record.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/detailForOpen")
    Observable<BaseBean<MachineNewProductDetailsBean>> forOpenDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/adv/mach/detailForOwner")
    Observable<BaseBean<NewProductDetailsForOwnerBean>> forOwnerDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/transactionDetail")
    Observable<BaseBean<AccountDetailBean>> getAccountDetail(@Field("id") String id);

    /**
     * Multipart post whose data is decoded into NullBean, as are getAuctionUpdata,
     * getReleaseAnAuction and myBIdUpdata.
     */
    @POST("auc/buy/add")
    Observable<BaseBean<NullBean>> getAddAuction(@Body MultipartBody body);

    /**
     * Absolute URL on the rs service, posting only mid and decoding a list of AgentLoc.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/tuba/rs/mem/getAgengLoc")
    Observable<BaseBean<List<AgentLoc>>> getAgentLoc(@Field("mid") String mid);

    /**
     * Same path as getCategoryanDreason; the response is converted into whichever bean the chosen
     * method declares.
     */
    @POST("base/appeal/getAppealOptoins")
    Observable<BaseBean<AgreemenStrokeBean>> getAgreemenStroke();

    @FormUrlEncoded
    @POST("base/appeal/detailByBiz")
    Observable<BaseBean<AgreemenStrokeDetailsBean>> getAgreemenStrokeDetails(@FieldMap Map<String, String> params);

    /**
     * getAgreementByGid and getAgreementText both decode an AgreementBean, keyed by group id or by
     * rule id.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/getRuleByGid")
    Observable<BaseBean<AgreementBean>> getAgreementByGid(@Field("gid") String gid);

    @FormUrlEncoded
    @POST("cut/agrmt/detail")
    Observable<BaseBean<AgreementVoiceDetailsBean>> getAgreementDetails(@FieldMap Map<String, String> params);

    @POST("cut/agrmt/getAgreementOpts")
    Observable<BaseBean<AgreementOptsBean>> getAgreementOpts();

    @FormUrlEncoded
    @POST("cut/grpbuy/group/getRuleById")
    Observable<BaseBean<AgreementBean>> getAgreementText(@Field("id") String id);

    /**
     * Takes a cityId plus a level string; getAllCanManagerTown then narrows further by areaId.
     */
    @FormUrlEncoded
    @POST("repst/station/getAvailableAreas")
    Observable<BaseBean<List<ProvinceBean>>> getAllCanManagerArea(@Field("cityId") String cityId, @Field("level") String level);

    @FormUrlEncoded
    @POST("repst/station/getAvailableTowns")
    Observable<BaseBean<List<ProvinceBean>>> getAllCanManagerTown(@Field("areaId") String areaId);

    /**
     * Last step of the province, city, area, town and village lookups: each level is fetched with
     * the id of the level above, here townId.
     */
    @FormUrlEncoded
    @POST("base/area/villages")
    Observable<BaseBean<List<ProvinceBean>>> getAllCun(@Field("townId") String townId);

    @POST("base/bizbase/getAllCutService")
    Observable<BaseBean<List<CutServiceBean>>> getAllCutService();

    /**
     * Fetches towns by areaId, one step before getAllCun.
     */
    @FormUrlEncoded
    @POST("base/area/towns")
    Observable<BaseBean<List<ProvinceBean>>> getAllTowns(@Field("areaId") String areaId);

    @FormUrlEncoded
    @POST("base/notice/detail")
    Observable<BaseBean<AnnouncementDetailsBean>> getAnnouncementDetails(@Field("id") String id);

    /**
     * mid is the only body field; expln, bizId, bizType, category, reason and amount all go in the
     * query string.
     */
    @FormUrlEncoded
    @POST("base/appeal/add")
    Observable<BaseBean<String>> getAppealAgainst(@Field("mid") String mid, @Query("expln") String expln,
            @Query("bizId") String bizId, @Query("bizType") String bizType, @Query("category") String category,
            @Query("reason") String reason, @Query("amount") String amount);

    /**
     * getAuctionCancel, getAuctionDetail and getAuctionDetele all send sellId in the body and mid
     * in the URL.
     */
    @FormUrlEncoded
    @POST("auc/sell/cancel")
    Observable<BaseBean<String>> getAuctionCancel(@Field("sellId") String sellId, @Query("mid") String mid);

    @FormUrlEncoded
    @POST("auc/sell/detail")
    Observable<BaseBean<AuctionDetailsBean>> getAuctionDetail(@Field("sellId") String sellId, @Query("mid") String mid);

    @FormUrlEncoded
    @POST("auc/sell/delete")
    Observable<BaseBean<String>> getAuctionDetele(@Field("sellId") String sellId, @Query("mid") String mid);

    @FormUrlEncoded
    @POST("base/bizbase/getAucProducts")
    Observable<BaseBean<List<String>>> getAuctionGoodName(@Field("name") String name);

    /**
     * Ten body fields; unlike getAuctionMap, it pages by page and rows and uses a point plus
     * region instead of a viewport.
     */
    @FormUrlEncoded
    @POST("auc/sell/list")
    Observable<BaseBean<AuctionListBean>> getAuctionList(@Field("auctionType") String auctionType, @Field("name") String name,
            @Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("lng") String lng,
            @Field("lat") String lat, @Field("mid") String mid, @Field("page") String page, @Field("rows") String rows);

    /**
     * Map view of sales: the viewport, filters and mid all go in the form body.
     */
    @FormUrlEncoded
    @POST("auc/sell/map")
    Observable<BaseBean<AuctionMapBean>> getAuctionMap(@Field("zoomLevel") String zoomLevel, @Field("auctionType") String auctionType,
            @Field("name") String name, @Field("leftLng") String leftLng, @Field("leftLat") String leftLat,
            @Field("rightLng") String rightLng, @Field("rightLat") String rightLat, @Field("mid") String mid);

    @POST("auc/sell/update")
    Observable<BaseBean<NullBean>> getAuctionUpdata(@Body MultipartBody body);

    /**
     * Same path as getAutoForensicsMsg; the response is decoded into AutoForensicsBean here and
     * WeightEviBean there.
     */
    @POST("cut/evi/getOrderList")
    Observable<BaseBean<AutoForensicsBean>> getAutoForensics(@Body RequestBody body);

    @FormUrlEncoded
    @POST("cut/evi/detail")
    Observable<BaseBean<ActualBlockDiagramAutoBean>> getAutoForensicsDetail(@Field("id") String id);

    @POST("cut/evi/getOrderList")
    Observable<BaseBean<WeightEviBean>> getAutoForensicsMsg(@Body RequestBody body);

    /**
     * Takes no parameters and decodes the same ProvinceBean list as getAllProvince, from a
     * different path.
     */
    @POST("cut/grpbuy/group/queryCutGroupProvinces")
    Observable<BaseBean<List<ProvinceBean>>> getAvailableProvince();

    @POST("cut/bid/add")
    Observable<BaseBean<String>> getBidGate(@Body MultipartBody body);

    /**
     * Same path as getUnitBrand, but here all three values are body fields, whereas getUnitBrand
     * moves category and name into the query string.
     */
    @FormUrlEncoded
    @POST("base/bizbase/getBrands")
    Observable<BaseBean<List<String>>> getBrandList(@Field("bizModule") String bizModule, @Field("category") String category,
            @Field("name") String name);

    /**
     * Returns brand beans for a category; getModelsByBrandId takes a brandId for the next level
     * down.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/getBrandsByCategory")
    Observable<BaseBean<List<MachBrandBean>>> getBrandsByCategory(@Field("category") String category);

    /**
     * Filters rules by serviceType and serviceItem, both as body fields.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/queryUseableRules")
    Observable<BaseBean<List<AgreementBean>>> getCanUseAgreement(@Field("serviceType") String serviceType,
            @Field("serviceItem") String serviceItem);

    @POST("base/appeal/getAppealOptoins")
    Observable<BaseBean<CategoryAndReasonBean>> getCategoryanDreason();

    /**
     * Takes an id and a level, and decodes an AreaBean rather than a ProvinceBean list.
     */
    @FormUrlEncoded
    @POST("base/area/childAreas")
    Observable<BaseBean<AreaBean>> getChildAreas(@Field("id") String id, @Field("level") String level);

    @FormUrlEncoded
    @POST("repst/station/querySonStation")
    Observable<BaseBean<TuBaStationBean>> getChildBuStation(@Field("id") String id);

    /**
     * Date bounds are plain strings, so their format is fixed by the caller.
     */
    @FormUrlEncoded
    @POST("repst/allot/statisticsCommission")
    Observable<BaseBean<CommissionBean>> getCommissionRecord(@Field("mid") String mid, @Field("dateFrom") String dateFrom,
            @Field("dateTo") String dateTo);

    /**
     * Nine body fields, including type filters, a name, a date range and paging.
     */
    @FormUrlEncoded
    @POST("repst/allot/queryStationBiz")
    Observable<BaseBean<HomepageCommisionDetailsListBean>> getCommissionRecordDetailsList(@Field("mid") String mid,
            @Field("ownerType") String ownerType, @Field("bizType") String bizType, @Field("type") String type,
            @Field("name") String name, @Field("dateFrom") String dateFrom, @Field("dateTo") String dateTo,
            @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("mat/contr/detail")
    Observable<BaseBean<ContractDetailsBean>> getContractDetails(@Field("bidId") String bidId);

    /**
     * mid goes in the body and category in the query string; getMassRecord returns the same bean
     * list from mid alone.
     */
    @FormUrlEncoded
    @POST("stats/record/getDetailRecord")
    Observable<BaseBean<List<ReputationBaseBean>>> getDetailRecord(@Field("mid") String mid,
            @Query("category") String category);

    @POST("cut/adv/mach/getDistrConditionOpt")
    Observable<BaseBean<DistrConditionOptBean>> getDistrConditionOpt();

    /**
     * Decodes a list of MachineTypeBean for the given category.
     */
    @FormUrlEncoded
    @POST("base/opt/getEnumOptions")
    Observable<BaseBean<List<MachineTypeBean>>> getEnumOptions(@Field("category") String category);

    @FormUrlEncoded
    @POST("base/eval/detail")
    Observable<BaseBean<EvaluateDetailsBean>> getEvaluateDerails(@Field("id") String id);

    /**
     * getFarmerDirectoryList and getFarmerDirectorySelf both take field maps and decode list and
     * single-entry beans respectively.
     */
    @FormUrlEncoded
    @POST("cut/farmer/list")
    Observable<BaseBean<FarmerDirectoryBean>> getFarmerDirectoryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/farmer/simpleDetail")
    Observable<BaseBean<FarmerDirectoryListBean>> getFarmerDirectorySelf(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryMyProjects")
    Observable<BaseBean<HasGroupPurchaseBean>> getFarmerGroupPurchaseList(@Field("mid") String mid,
            @Field("page") String page, @Field("rows") String rows);

    /**
     * getFarmerPayRecordDetail and getFarmerPayRecordDetailFromMsg send the same id and bmid
     * fields to sibling paths.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForBuyer")
    Observable<BaseBean<PayRecordDetailBean>> getFarmerPayRecordDetail(@Field("id") String id, @Field("bmid") String bmid);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForBuyerMsg")
    Observable<BaseBean<PayRecordDetailBean>> getFarmerPayRecordDetailFromMsg(@Field("id") String id,
            @Field("bmid") String bmid);

    @FormUrlEncoded
    @POST("cut/farmer/albums")
    Observable<BaseBean<FmerAlbumBean>> getFarmerPhoto(@FieldMap Map<String, String> params);

    /**
     * getFarmerWaitforCommentList, getFarmerWaitforPayOffList and getFarmerWaitforReceiveList take
     * identical mid, page and rows fields and decode the same bean; only the path differs.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryBuyerWaitEvaleProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getFarmerWaitforCommentList(@Field("mid") String mid,
            @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryBuyerWaitPayProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getFarmerWaitforPayOffList(@Field("mid") String mid,
            @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryBuyerWaitInspectProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getFarmerWaitforReceiveList(@Field("mid") String mid,
            @Field("page") String page, @Field("rows") String rows);

    /**
     * Posts to the path BASE_PARAM_GET names, with a single name field.
     */
    @FormUrlEncoded
    @POST("base/param/get")
    Observable<BaseBean<String>> getFee(@Field("name") String name);

    /**
     * getFinishedAgrmts and getProgressingAgrmts both take field maps and decode AgrmtListVOBean.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/finishedAgrmts")
    Observable<BaseBean<AgrmtListVOBean>> getFinishedAgrmts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/sendCode")
    Observable<BaseBean<String>> getGoVerifyCode(@Field("mobile") String mobile, @Query("category") String category);

    /**
     * countViewNum is a string field whose value the caller chooses.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/detail")
    Observable<BaseBean<GroupPurchaseDetailBean>> getGroupDetail(@Field("mid") String mid, @Field("gid") String gid,
            @Field("countViewNum") String countViewNum);

    /**
     * Purchase-module counterpart of getGroupMemberService, decoding the same MembersBean list.
     */
    @FormUrlEncoded
    @POST("mat/demand/getMembersByDemandId")
    Observable<BaseBean<List<MembersBean>>> getGroupMemberPurchase(@Field("demandId") String demandId);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryGroupProjects")
    Observable<BaseBean<GroupPurchaseMembers>> getGroupPartInMembers(@Field("gid") String gid, @Field("page") String page,
            @Field("rows") String rows);

    @FormUrlEncoded
    @POST("cut/grpbuy/group/getGroupOptions")
    Observable<BaseBean<GroupPurchaseExtraBean>> getGroupPrice(@Field("serviceItem") String serviceItem);

    @FormUrlEncoded
    @POST("cut/grpbuy/group/list")
    Observable<BaseBean<GroupPurchaseBean>> getGroupPurchaseList(@Field("mid") String mid,
            @Field("serviceType") String serviceType, @Field("serviceItem") String serviceItem, @Field("province") String province,
            @Field("city") String city, @Field("area") String area, @Field("town") String town, @Field("dateFrom") String dateFrom,
            @Field("dateTo") String dateTo, @Field("page") String page, @Field("rows") String rows);

    /**
     * name and date are body fields; lat, lng, page and rows go in the query string.
     */
    @FormUrlEncoded
    @POST("cut/reserveServicer/query")
    Observable<BaseBean<ListBusyInquiryBean>> getListBusyInquiry(@Field("name") String name, @Field("date") String date,
            @Query("lat") String lat, @Query("lng") String lng, @Query("page") String page, @Query("rows") String rows);

    /**
     * Takes no parameters and posts to the path SERVICEITEM_INDEX names.
     */
    @POST("base/opt/queryCutServiceItem")
    Observable<BaseBean<ListBusyInquiryListBean>> getListBusyInquiryList();

    @FormUrlEncoded
    @POST("cut/adv/mach/getMachOptsAndLicense")
    Observable<BaseBean<GetMachOptsAndLicenseBean>> getMachOptsAndLicense(@Field("mid") String mid);

    /**
     * Field map in, list of MachineBannerBean out.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/getPubingAdv")
    Observable<BaseBean<List<MachineBannerBean>>> getMachineDirectoryBanner(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/machiner/list")
    Observable<BaseBean<MachineDirectoryListBean>> getMachineDirectoryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/machiner/simpleDetail")
    Observable<BaseBean<MachineDirectoryBean>> getMachineDirectoryMy(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/adv/mach/my")
    Observable<BaseBean<MachineNewProductBean>> getMachineNewProduct(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("stats/record/getMassRecord")
    Observable<BaseBean<List<ReputationBaseBean>>> getMassRecord(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/machiner/mach/getModelsByBrandId")
    Observable<BaseBean<List<MachModelBean>>> getModelsByBrandId(@Field("brandId") String brandId);

    /**
     * getModifyPartInGroupInfo (by gpid) and getPartInGroupInfo (by gid) prefill the same bean;
     * modifyGroup and partInGroupAction then submit.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/preUpdateJoin")
    Observable<BaseBean<PartInGroupPurchaseBean>> getModifyPartInGroupInfo(@Field("gpid") String gpid);

    /**
     * mid is sent in the body, page and rows in the query string.
     */
    @FormUrlEncoded
    @POST("auc/sell/my")
    Observable<BaseBean<MyAuctionListBean>> getMyAuctionList(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    @FormUrlEncoded
    @POST("repst/station/applyInfo")
    Observable<BaseBean<TuBaStationInfo>> getMySelfStationDetail(@Field("mid") String mid);

    /**
     * Absolute URL with no parameters, so the POST carries an empty body.
     */
    @POST("https://mg.farmservice.example/tuba/rs/mem/getVideo")
    Observable<BaseBean<OperationVideo>> getOperationVideo();

    @POST("repst/allot/queryTypeOptios")
    Observable<BaseBean<HomepageCommisionDetailsTypeBean>> getOptionsData();

    /**
     * Field map in, list of SeceneForensicsNewAddress out.
     */
    @FormUrlEncoded
    @POST("cut/predict/getOrderLands")
    Observable<BaseBean<List<SeceneForensicsNewAddress>>> getOrderLands(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/detail")
    Observable<BaseBean<WaitforOperationDetailBean>> getPartInGroupDetail(@Field("gpid") String gpid);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/preAddJoin")
    Observable<BaseBean<PartInGroupPurchaseBean>> getPartInGroupInfo(@Field("gid") String gid);

    /**
     * Prefill for requestApplyforPayOff, sent with the same gpid and mid pair.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/preApplyPay")
    Observable<BaseBean<PayOffFormerBean>> getPayoffFormerInfo(@Field("gpid") String gpid, @Field("mid") String mid);

    /**
     * Pages by query parameters, with mid in the body.
     */
    @FormUrlEncoded
    @POST("base/album/queryAlbums")
    Observable<BaseBean<QueryAlbumsBean>> getPhoto(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    /**
     * Same path as serviceBidInvitingDetails, plus mid as a query parameter.
     */
    @FormUrlEncoded
    @POST("cut/demand/detail")
    Observable<BaseBean<OrderDetailsServiceBean>> getProductionDetails(@Field("demandId") String demandId,
            @Query("mid") String mid);

    @FormUrlEncoded
    @POST("cut/agrmt/progressingAgrmts")
    Observable<BaseBean<AgrmtListVOBean>> getProgressingAgrmts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("base/bizbase/getMatProducts")
    Observable<BaseBean<List<String>>> getPurchaseProduct(@Field("category") String category);

    /**
     * Pages announcements for one region, with rows listed before page.
     */
    @FormUrlEncoded
    @POST("base/notice/pubed")
    Observable<BaseBean<AnnouncementBean>> getPurchaseServiceAnnouncement(@Field("province") String province,
            @Field("city") String city, @Field("area") String area, @Field("rows") String rows, @Field("page") String page);

    /**
     * Appeals are paged with page and rows in the URL, as in the other appeal-bill queries.
     */
    @FormUrlEncoded
    @POST("base/appeal/query")
    Observable<BaseBean<QueryAppealBean>> getQueryAppeal(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    @POST("cut/farmer/getQueryOptions")
    Observable<BaseBean<QueryOptionsBean>> getQueryOptions();

    @POST("auc/sell/add")
    Observable<BaseBean<NullBean>> getReleaseAnAuction(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/adv/mach/getAdvDistribut")
    Observable<BaseBean<ReleaseScopeBean>> getReleaseScope(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rtmp/getRTMPUrl")
    Observable<BaseBean<String>> getRtmpUrl(@Field("mid") String mid);

    /**
     * Adds name and tel filters to the usual mid, page and rows fields.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/querySellerApplyPayProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getServiceApplyforPayOffList(@Field("mid") String mid,
            @Field("name") String name, @Field("tel") String tel, @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("cut/grpbuy/group/queryMyGroups")
    Observable<BaseBean<HasGroupPurchaseBean>> getServiceGroupPurchaseList(@Field("mid") String mid,
            @Field("page") String page, @Field("rows") String rows);

    /**
     * getServicePayRecordDetail and getServicePayRecordDetailx share path and fields but decode
     * PayRecordDetailBean and PayOffFormerBean respectively.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForSeller")
    Observable<BaseBean<PayRecordDetailBean>> getServicePayRecordDetail(@Field("id") String id,
            @Field("smid") String smid);

    /**
     * Message-entry variant that sends the same id and smid fields to its own path.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForSellerMsg")
    Observable<BaseBean<PayRecordDetailBean>> getServicePayRecordDetailFromMsg(@Field("id") String id,
            @Field("smid") String smid);

    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForSeller")
    Observable<BaseBean<PayOffFormerBean>> getServicePayRecordDetailx(@Field("id") String id, @Field("smid") String smid);

    /**
     * Same path as getServiceTeamList, which sends a multipart body instead of three form fields;
     * both decode a PagerData of ServiceTeamBean.
     */
    @FormUrlEncoded
    @POST("cut/site/listSite")
    Observable<BaseBean<PagerData<ServiceTeamBean>>> getServiceTeam(@Field("province") String province,
            @Field("city") String city, @Field("area") String area);

    @POST("cut/site/listSite")
    Observable<BaseBean<PagerData<ServiceTeamBean>>> getServiceTeamList(@Body MultipartBody body);

    @POST("base/share/info")
    Observable<BaseBean<ShareInfoBean>> getShareInfo();

    /**
     * bizModule goes in the body; category, name and specCategory go in the URL.
     */
    @FormUrlEncoded
    @POST("base/bizbase/getSpecs")
    Observable<BaseBean<List<String>>> getSpecs(@Field("bizModule") String bizModule, @Query("category") String category,
            @Query("name") String name, @Query("specCategory") String specCategory);

    @FormUrlEncoded
    @POST("base/bizbase/hideOrDisplay")
    Observable<BaseBean<TaskManageBean>> getTaskManageInfo(@Field("mid") String mid);

    /**
     * The only method returning a Retrofit Call instead of an Observable, so the caller must
     * execute or enqueue it. A Call runs once, so a retry needs clone().
     */
    @GET("top250")
    Call<String> getTop250(@Query("start") int start, @Query("count") int count);

    /**
     * The boolean is sent as the text true or false. getTuBaStationDetailMid sends the same flag
     * but selects the station by mid.
     */
    @FormUrlEncoded
    @POST("repst/station/detail")
    Observable<BaseBean<TuBaStationDetail>> getTuBaStationDetail(@Field("id") String id,
            @Field("withParent") boolean withParent);

    @FormUrlEncoded
    @POST("repst/station/detailByMid")
    Observable<BaseBean<TuBaStationDetail>> getTuBaStationDetailMid(@Field("mid") String mid,
            @Field("withParent") boolean withParent);

    @FormUrlEncoded
    @POST("base/bizbase/getBrands")
    Observable<BaseBean<List<String>>> getUnitBrand(@Field("bizModule") String bizModule, @Query("category") String category,
            @Query("name") String name);

    /**
     * No parameters; decodes a list of MachineDetailsUpdateBean.
     */
    @POST("cut/machiner/prePurchaseOptions")
    Observable<BaseBean<List<MachineDetailsUpdateBean>>> getUpgradeRenewals();

    /**
     * No parameters; the token comes back as the envelope's plain string data.
     */
    @POST("base/qiniu/getUploadToken")
    Observable<BaseBean<String>> getUploadToken();

    @FormUrlEncoded
    @POST("cut/grpbuy/project/getWaitOperationCounts")
    Observable<BaseBean<WaitOperationBean>> getWaitforOperationNum(@Field("mid") String mid);

    /**
     * Absolute URL; hId plus a start and end time, both free-form strings.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/searchMqttWeight")
    Observable<BaseBean<WeightBean>> getWeight(@Field("hId") String hId, @Field("startTime") String startTime,
            @Field("endTime") String endTime);

    /**
     * Overloaded with the next method on the same path. Retrofit treats each overload separately,
     * and this one sends no town field.
     */
    @FormUrlEncoded
    @POST("base/area/localAreas")
    Observable<BaseBean<AreaBean>> getlocalAreas(@Field("province") String province, @Field("city") String city,
            @Field("area") String area, @Field("showLevel") String showLevel);

    /**
     * Adds town between area and showLevel; otherwise identical to the four-argument overload.
     */
    @FormUrlEncoded
    @POST("base/area/localAreas")
    Observable<BaseBean<AreaBean>> getlocalAreas(@Field("province") String province, @Field("city") String city,
            @Field("area") String area, @Field("town") String town, @Field("showLevel") String showLevel);

    @FormUrlEncoded
    @POST("base/notice/getHeads")
    Observable<BaseBean<PurchaseServiceAnnouncementBean>> groupAnnouncementList(@Field("province") String province,
            @Field("city") String city, @Field("area") String area);

    /**
     * Sends two member ids, mid and smid, as plain fields.
     */
    @FormUrlEncoded
    @POST("repst/station/relateStation")
    Observable<BaseBean<String>> guanlianTuba(@Field("mid") String mid, @Field("smid") String smid);

    @FormUrlEncoded
    @POST("aud/burn/report/isOpenBurnFunc")
    Observable<BaseBean<String>> isOpenBurnFunc(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("base/notice/my")
    Observable<BaseBean<AnnouncementBean>> listAnnouncement(@Field("mid") String mid, @Field("rows") String rows,
            @Field("page") String page);

    /**
     * serviceType is the single body field; the service item, region, point and paging all go in
     * the query string.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/list")
    Observable<BaseBean<MyEmergencyBean>> listEmergDemandGate(@Field("serviceType") String serviceType,
            @Query("serviceItem") String serviceItem, @Query("province") String province, @Query("city") String city,
            @Query("area") String area, @Query("lng") String lng, @Query("lat") String lat, @Query("page") String page,
            @Query("rows") String rows);

    /**
     * Raw RequestBody in, PlotsBean out.
     */
    @POST("cut/evi/listMeasureLand")
    Observable<BaseBean<PlotsBean>> listMeasureLand(@Body RequestBody body);

    /**
     * Reads back by sid what bindWorkInfo stored from its field map.
     */
    @FormUrlEncoded
    @POST("cut/machiner/lookWorkInfo")
    Observable<BaseBean<WorkInfo>> lookWorkInfo(@Field("sid") String sid);

    @POST(" cut/machiner/macherParams")
    Observable<BaseBean<MacherParamsBean>> macherParams();

    /**
     * machineForecastAftodays and machineForecastTodays take field maps and decode the same
     * MachineForecastBean from sibling paths.
     */
    @FormUrlEncoded
    @POST("cut/predict/aftodays")
    Observable<BaseBean<MachineForecastBean>> machineForecastAftodays(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/listOrder")
    Observable<BaseBean<MachineForecastListOrderBean>> machineForecastListOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/getPriceList")
    Observable<BaseBean<List<MachineForecastPriceListBean>>> machineForecastPriceList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/todays")
    Observable<BaseBean<MachineForecastBean>> machineForecastTodays(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/machiner/mach/configMonths")
    Observable<BaseBean<String>> machinerConfigMonths(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/machiner/detailForOwner")
    Observable<BaseBean<MachinerDetailsForOwnerBean>> machinerForOwnerDetail(@FieldMap Map<String, String> params);

    /**
     * Looks up by both mid and sid, unlike machinerForOwnerDetail, which takes a map.
     */
    @FormUrlEncoded
    @POST("cut/machiner/detail")
    Observable<BaseBean<MachinerDetailsNewBean>> machinerNewDetail(@Field("mid") String mid, @Field("sid") String sid);

    /**
     * Only zoomLevel is in the body; service filters and corners go in the query string, and no
     * mid is sent.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/map")
    Observable<BaseBean<MyEmergencyBean>> mapEmergDemandGate(@Field("zoomLevel") String zoomLevel,
            @Query("serviceType") String serviceType, @Query("serviceItem") String serviceItem, @Query("leftLng") String leftLng,
            @Query("leftLat") String leftLat, @Query("rightLng") String rightLng, @Query("rightLat") String rightLat);

    /**
     * Purchase-module map view with all values in the body, including category and payMode in
     * place of service filters.
     */
    @FormUrlEncoded
    @POST("mat/demand/map")
    Observable<BaseBean<DemandGateBean>> matDemandGate(@Field("zoomLevel") String zoomLevel, @Field("category") String category,
            @Field("payMode") String payMode, @Field("leftLng") String leftLng, @Field("leftLat") String leftLat,
            @Field("rightLng") String rightLng, @Field("rightLat") String rightLat, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("mat/demand/list")
    Observable<BaseBean<DemandGateBean>> matDemandGateList(@Field("category") String category, @Field("payMode") String payMode,
            @Field("lng") String lng, @Field("lat") String lat, @Field("province") String province, @Field("city") String city,
            @Field("area") String area, @Field("mid") String mid, @Field("page") String page, @Field("rows") String rows);

    /**
     * Decodes a LoginBean, the same type that getLogin and getRegister return.
     */
    @FormUrlEncoded
    @POST("mem/queryId")
    Observable<BaseBean<LoginBean>> memberDetails(@Field("id") String id);

    @FormUrlEncoded
    @POST("cut/farmer/modifyFlowStatus")
    Observable<BaseBean<String>> modifyFlowStatus(@FieldMap Map<String, String> params);

    /**
     * joinQty and buyerDeposit are primitive doubles, written by Retrofit's default string
     * conversion, so 3 goes out as 3.0 and 2.5 as 2.5.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/updateJoin")
    Observable<BaseBean<String>> modifyGroup(@Field("id") String id, @Field("mid") String mid, @Field("name") String name,
            @Field("tel") String tel, @Field("joinQty") double joinQty, @Field("buyerDeposit") double buyerDeposit,
            @Field("mainPriceId") String mainPriceId, @Field("finishDate") String finishDate, @Field("addrStr") String addrStr,
            @Field("payType") String payType);

    @POST("cut/grpbuy/group/update")
    Observable<BaseBean<String>> modifyGroupPurchase(@Body MultipartBody body);

    /**
     * Uses the literal newPassword, not the newPsd name that getUpdatePwd sends.
     */
    @FormUrlEncoded
    @POST("mem/upPassword")
    Observable<BaseBean<String>> modifyPassword(@Field("id") String id, @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);

    /**
     * Sends buyId, sellId, mid and sellDpst together to the agree endpoint.
     */
    @FormUrlEncoded
    @POST("auc/buy/agree")
    Observable<BaseBean<String>> myAuctionBuyAgreed(@Field("buyId") String buyId, @Field("sellId") String sellId,
            @Field("mid") String mid, @Field("sellDpst") String sellDpst);

    @FormUrlEncoded
    @POST("auc/buy/done")
    Observable<BaseBean<String>> myAuctionBuyClinch(@Field("buyId") String buyId, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("auc/buy/delete")
    Observable<BaseBean<String>> myAuctionBuyDelete(@Field("buyId") String buyId, @Field("mid") String mid);

    /**
     * mid, status, page and rows are all body fields.
     */
    @FormUrlEncoded
    @POST("auc/buy/queryMyBuys")
    Observable<BaseBean<MyBidBean>> myAuctionBuyList(@Field("mid") String mid, @Field("status") String status,
            @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("auc/buy/cancel")
    Observable<BaseBean<String>> myBIdCancel(@Field("buyId") String buyId, @Field("mid") String mid);

    /**
     * Same path as buyDetail, decoded into MyBidDetailsBean.
     */
    @FormUrlEncoded
    @POST("auc/buy/detail")
    Observable<BaseBean<MyBidDetailsBean>> myBIdDetails(@Field("buyId") String buyId);

    @POST("auc/buy/update")
    Observable<BaseBean<NullBean>> myBIdUpdata(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("mat/demand/my")
    Observable<BaseBean<MyBidInvitingPurchaseBean>> myBidInvitingPurchase(@Field("mid") String mid,
            @Field("page") String page, @Field("rows") String rows);

    @FormUrlEncoded
    @POST("auc/buy/receive")
    Observable<BaseBean<String>> myBidReceive(@Field("buyId") String buyId, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("cut/collect/my")
    Observable<BaseBean<MyCollectionBean>> myCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/emerg/demand/my")
    Observable<BaseBean<MyEmergencyBean>> myEmergDemandGate(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    /**
     * Same four fields as myServiceBid, under the purchase module.
     */
    @FormUrlEncoded
    @POST("mat/bid/queryMyBids")
    Observable<BaseBean<MinePurchaseBidBean>> myPurchaseBid(@Field("mid") String mid, @Field("status") String status,
            @Field("page") String page, @Field("rows") String rows);

    /**
     * Same parameter list as modifyGroup except gid replaces id; it decodes a list of
     * GroupPurchase, so the same double formatting applies.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/addJoin")
    Observable<BaseBean<List<GroupPurchase>>> partInGroupAction(@Field("gid") String gid, @Field("mid") String mid,
            @Field("name") String name, @Field("tel") String tel, @Field("joinQty") double joinQty,
            @Field("buyerDeposit") double buyerDeposit, @Field("mainPriceId") String mainPriceId, @Field("finishDate") String finishDate,
            @Field("addrStr") String addrStr, @Field("payType") String payType);

    /**
     * payByArea and purchase post field maps to sibling paths and return plain strings.
     */
    @FormUrlEncoded
    @POST("cut/machiner/purchaseByArea")
    Observable<BaseBean<String>> payByArea(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/preBooking")
    Observable<BaseBean<PreBookingVOBean>> preBooking(@FieldMap Map<String, String> params);

    /**
     * A list field repeats the name once per element, so ids 7 and 9 become
     * eviId%5B%5D=7&eviId%5B%5D=9; an empty list adds no field.
     */
    @FormUrlEncoded
    @POST("cut/evi/printfs")
    Observable<BaseBean<PrintFileBean>> printFile(@Field("eviId[]") List<String> eviIds);

    @FormUrlEncoded
    @POST("cut/predict/pubOptions")
    Observable<BaseBean<PubMachineForecastOptionsBean>> pubOptions(@Field("mid") String mid);

    @POST("base/eval/add")
    Observable<BaseBean<String>> publishEv(@Body MultipartBody body);

    /**
     * Multipart post that decodes a PublishForecastBean; updateForecast later resends a body to
     * cut/predict/update.
     */
    @POST("cut/predict/add")
    Observable<BaseBean<PublishForecastBean>> publishForecast(@Body MultipartBody body);

    /**
     * Posts machId and pids to the same path as deleteMachiePhonto, without the mid field.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/deletePic")
    Observable<BaseBean<String>> publishNewProduct(@Field("machId") String machId, @Field("pids") String pids);

    @FormUrlEncoded
    @POST("cut/machiner/purchase")
    Observable<BaseBean<String>> purchase(@FieldMap Map<String, String> params);

    /**
     * Overloaded with the next method; this form omits mid entirely.
     */
    @FormUrlEncoded
    @POST("mat/demand/detail")
    Observable<BaseBean<OrderDetailsPurchaseBean>> purchaseBidInvitingDetails(@Field("demandId") String demandId);

    /**
     * Adds mid as a query parameter to the same demand-detail request.
     */
    @FormUrlEncoded
    @POST("mat/demand/detail")
    Observable<BaseBean<OrderDetailsPurchaseBean>> purchaseBidInvitingDetails(@Field("demandId") String demandId,
            @Query("mid") String mid);

    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseBean<MyPurchaseAllBidBean>> purchaseQuote(@Path("url") String url, @Field("demandId") String demandId);

    /**
     * Looks up evidence by bidId plus addrId, the address ids that queryBidAllAddress lists for a
     * bid.
     */
    @FormUrlEncoded
    @POST("cut/evi/queryEvidences")
    Observable<BaseBean<SceneForensicsBean>> queryAddressAllLandInfo(@Field("bidId") String bidId,
            @Field("addrId") String addrId);

    /**
     * queryAucappealBills, queryCutappealBills and queryMatappealBills each send mid in the body
     * and page and rows in the URL, decoding module-specific beans.
     */
    @FormUrlEncoded
    @POST("auc/buy/queryAucAppealBills")
    Observable<BaseBean<AuctionBuyBean>> queryAucappealBills(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    @FormUrlEncoded
    @POST("cut/bid/queryBidAddrs")
    Observable<BaseBean<List<YangAddrsBean>>> queryBidAllAddress(@Field("bidId") String bidId);

    @FormUrlEncoded
    @POST("cut/bid/queryCutAppealBills")
    Observable<BaseBean<CutBidBean>> queryCutappealBills(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    /**
     * Returns a MacBean for a member id.
     */
    @FormUrlEncoded
    @POST("mem/queryMac")
    Observable<BaseBean<MacBean>> queryMac(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("mat/bid/queryMatAppealBills")
    Observable<BaseBean<MatBidBean>> queryMatappealBills(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    /**
     * mid goes in the body, with paging in the query string.
     */
    @FormUrlEncoded
    @POST("base/eval/queryMyObtainEvals")
    Observable<BaseBean<MyObtainEvalsBean>> queryMyObtainEvals(@Field("mid") String mid, @Query("page") String page,
            @Query("rows") String rows);

    @FormUrlEncoded
    @POST("cut/evi/queryOrderEvidences")
    Observable<BaseBean<SceneForensicsNewBean>> queryOrderEvidences(@FieldMap Map<String, String> params);

    /**
     * queryOwnQuoteDetailsPurchase and queryOwnQuoteDetailsService send bidId alone to the mat/
     * and cut/ info paths.
     */
    @FormUrlEncoded
    @POST("mat/bid/info")
    Observable<BaseBean<OwnQuoteDetailsPurchaseBean>> queryOwnQuoteDetailsPurchase(@Field("bidId") String bidId);

    @FormUrlEncoded
    @POST("cut/bid/info")
    Observable<BaseBean<OwnQuoteDetailsServiceBean>> queryOwnQuoteDetailsService(@Field("bidId") String bidId);

    /**
     * Posts the payment number to the path PAY_QUERY also names.
     */
    @FormUrlEncoded
    @POST("pay/query")
    Observable<BaseBean<String>> queryPayResult(@Field("payNo") String payNo);

    @FormUrlEncoded
    @POST("mat/bid/getPricesByBidId")
    Observable<BaseBean<QueryQuotePriceBean>> queryQuotePriceList(@Field("bidId") String bidId);

    /**
     * A date range plus a proId, all plain string fields.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/querySelableAreas")
    Observable<BaseBean<List<QuerySelableAreasBean>>> querySelableAreas(@Field("dateFrom") String dateFrom,
            @Field("dateTo") String dateTo, @Field("proId") String proId);

    @FormUrlEncoded
    @POST("cut/site/querySiteMemBrkgDetails")
    Observable<BaseBean<SiteMemBrkgDetailVOBean>> querySiteMemBrkgDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/site/querySiteMems")
    Observable<BaseBean<QuerySiteMemsBean>> querySiteMems(@FieldMap Map<String, String> params);

    /**
     * Four region fields, decoding the same TuBaStationBean as getChildBuStation.
     */
    @FormUrlEncoded
    @POST("repst/station/query")
    Observable<BaseBean<TuBaStationBean>> queryTuBaStation(@Field("province") String province, @Field("city") String city,
            @Field("area") String area, @Field("town") String town);

    @POST("cut/evi/reApply")
    Observable<BaseBean<String>> reApplyVillage(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/agrmt/refundDpst")
    Observable<BaseBean<String>> refundDpstAgreement(@FieldMap Map<String, String> params);

    /**
     * registFarmer, registMacher and registMachine all post multipart bodies; only registMachine
     * decodes a list of MachPhotoBean.
     */
    @POST("cut/site/registFarmer")
    Observable<BaseBean<String>> registFarmer(@Body MultipartBody body);

    @POST("cut/site/registMacher")
    Observable<BaseBean<String>> registMacher(@Body MultipartBody body);

    @POST("cut/machiner/regist")
    Observable<BaseBean<List<MachPhotoBean>>> registMachine(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/agrmt/reject")
    Observable<BaseBean<String>> rejectAgreement(@FieldMap Map<String, String> params);

    /**
     * relateBySiteMid and relateServiceStation post field maps to sibling cut/site/ paths.
     */
    @FormUrlEncoded
    @POST("cut/site/relateBySiteMid")
    Observable<BaseBean<String>> relateBySiteMid(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/site/relate")
    Observable<BaseBean<String>> relateServiceStation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("aud/burn/report/delete")
    Observable<BaseBean<String>> reportDelete(@FieldMap Map<String, String> params);

    /**
     * reportQuery lists entries from a field map; reportDelete removes them with another map.
     */
    @FormUrlEncoded
    @POST("aud/burn/report/query")
    Observable<BaseBean<ReportAwardListBean>> reportQuery(@FieldMap Map<String, String> params);

    /**
     * Filters transactions by type and a date range, without paging fields.
     */
    @FormUrlEncoded
    @POST("wallet/queryWalletTransactions")
    Observable<BaseBean<AccountOrderBean>> requestAccountOrder(@Field("mid") String mid, @Field("transType") String transType,
            @Field("dateFrom") String dateFrom, @Field("dateTo") String dateTo);

    /**
     * The double amount is written by its default string form, so 120 goes out as 120.0.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/applyPay")
    Observable<BaseBean<String>> requestApplyforPayOff(@Field("gpid") String gpid, @Field("mid") String mid,
            @Field("descCode") String descCode, @Field("amount") double amount, @Field("factQtyInfo") String factQtyInfo);

    /**
     * Same path and fields as walletPay, decoded into RequestPayBean.
     */
    @FormUrlEncoded
    @POST("pay/prePay")
    Observable<BaseBean<RequestPayBean>> requestPay(@Field("mid") String mid, @Field("codeStr") String codeStr,
            @Field("payChannel") String payChannel, @Field("amount") String amount);

    /**
     * requestRechargePay and requestWithDraw send identical mid, amount and channel fields to
     * different wallet paths.
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Observable<BaseBean<RequestPayBean>> requestRechargePay(@Field("mid") String mid, @Field("amount") String amount,
            @Field("channel") String channel);

    @FormUrlEncoded
    @POST("wallet/get")
    Observable<BaseBean<WalletBean>> requestWallet(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("wallet/withdraw")
    Observable<BaseBean<String>> requestWithDraw(@Field("mid") String mid, @Field("amount") String amount,
            @Field("channel") String channel);

    /**
     * Overloaded with the next method; this form sends no factQtyInfo field.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/updateApplyPay")
    Observable<BaseBean<String>> requstAgainApplyforPayOff(@Field("rid") String rid, @Field("mid") String mid,
            @Field("descCode") String descCode, @Field("amount") double amount);

    /**
     * Adds factQtyInfo, matching the field list of requestApplyforPayOff but keyed by rid instead
     * of gpid.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/updateApplyPay")
    Observable<BaseBean<String>> requstAgainApplyforPayOff(@Field("rid") String rid, @Field("mid") String mid,
            @Field("descCode") String descCode, @Field("amount") double amount, @Field("factQtyInfo") String factQtyInfo);

    /**
     * Field map in, SchedulingManageBean out; schedulingManageDetail then loads one entry by id.
     */
    @FormUrlEncoded
    @POST("cut/predict/my")
    Observable<BaseBean<SchedulingManageBean>> schedulingManage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/detail")
    Observable<BaseBean<SchedulingManageDetailBean>> schedulingManageDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST(" cut/predict/bookingFull")
    Observable<BaseBean<String>> schedulingManageDetailBookingFull(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/delete")
    Observable<BaseBean<String>> schedulingManageDetailDelete(@FieldMap Map<String, String> params);

    /**
     * schedulingManageDetailQueryOrder reads an order and schedulingManageDetailreplyOrder answers
     * it, each with a field map.
     */
    @FormUrlEncoded
    @POST("cut/predict/queryOrder")
    Observable<BaseBean<MrpOrderBean>> schedulingManageDetailQueryOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/predict/replyOrder")
    Observable<BaseBean<String>> schedulingManageDetailreplyOrder(@FieldMap Map<String, String> params);

    /**
     * searchDrying, searchWaitCount and searchWeight each post a field map to a cut/evi/ path and
     * decode different beans.
     */
    @FormUrlEncoded
    @POST("cut/evi/searchDrying")
    Observable<BaseBean<List<DryingFactoryBean>>> searchDrying(@FieldMap Map<String, String> params);

    /**
     * Absolute URL posting uId, with capital I, and decoding a list of WeighingDevice.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/mqttHardware")
    Observable<BaseBean<List<WeighingDevice>>> searchHardware(@Field("uId") String uId);

    @FormUrlEncoded
    @POST("cut/evi/searchWaitCount")
    Observable<BaseBean<DryingWaitBean>> searchWaitCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cut/evi/searchWeight")
    Observable<BaseBean<DryingWeightBean>> searchWeight(@FieldMap Map<String, String> params);

    /**
     * Sends only code and decodes a list of YuyangDevice.
     */
    @FormUrlEncoded
    @POST("cut/evi/searchYuyang")
    Observable<BaseBean<List<YuyangDevice>>> searchYuyang(@Field("code") String code);

    @POST("base/bizbase/getBizQueryOptions")
    Observable<BaseBean<SelectOptionBean>> selectOption();

    /**
     * Same path as getProductionDetails, without the mid query parameter.
     */
    @FormUrlEncoded
    @POST("cut/demand/detail")
    Observable<BaseBean<OrderDetailsServiceBean>> serviceBidInvitingDetails(@Field("demandId") String demandId);

    /**
     * serviceNotAgreedQuote sends demandId alone, while serviceNotNotAgreedQuote adds a status
     * field to a sibling path.
     */
    @FormUrlEncoded
    @POST("cut/bid/queryWaitAgreeBidsOfDemand")
    Observable<BaseBean<MyServiceAllBidBean>> serviceNotAgreedQuote(@Field("demandId") String demandId);

    @FormUrlEncoded
    @POST("cut/bid/queryUnWaitAgreeBidsOfDemand")
    Observable<BaseBean<MyServiceAllBidBean>> serviceNotNotAgreedQuote(@Field("demandId") String demandId,
            @Field("status") String status);

    /**
     * serviceStationApply and serviceStationReApply post multipart bodies to apply and reApply.
     */
    @POST("cut/site/apply")
    Observable<BaseBean<String>> serviceStationApply(@Body MultipartBody body);

    @POST("cut/site/reApply")
    Observable<BaseBean<String>> serviceStationReApply(@Body MultipartBody body);

    /**
     * setPose1 and setPose2 send identical hId, L1, L2, L3 and hMin fields to two absolute paths;
     * the field names are case-sensitive.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/pose1")
    Observable<BaseBean<String>> setPose1(@Field("hId") String hId, @Field("L1") String l1, @Field("L2") String l2,
            @Field("L3") String l3, @Field("hMin") String hMin);

    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/pose2")
    Observable<BaseBean<String>> setPose2(@Field("hId") String hId, @Field("L1") String l1, @Field("L2") String l2,
            @Field("L3") String l3, @Field("hMin") String hMin);

    @FormUrlEncoded
    @POST("mat/bid/settle")
    Observable<BaseBean<String>> settlement(@Field("bidId") String bidId, @Field("mid") String mid);

    @FormUrlEncoded
    @POST("base/share/forSite")
    Observable<BaseBean<ShareForSiteBean>> shareForSite(@Field("siteId") String siteId);

    /**
     * Sends hId plus MK, in upper case, to the absolute signing path.
     */
    @FormUrlEncoded
    @POST("https://mg.farmservice.example/audit/res/evi/evi/signK")
    Observable<BaseBean<String>> signCoefficient(@Field("hId") String hId, @Field("MK") String mk);

    /**
     * Sends areaIds as one string, so how several ids are joined is decided by the caller.
     */
    @FormUrlEncoded
    @POST("repst/station/applyChange")
    Observable<BaseBean<String>> switchTuBaStationInfo(@Field("mid") String mid, @Field("changeType") String changeType,
            @Field("level") String level, @Field("areaIds") String areaIds);

    /**
     * Overloaded name: this no-argument form posts to measureParams and decodes
     * AutoTrackParamsBean.
     */
    @POST("cut/evi/measureParams")
    Observable<BaseBean<AutoTrackParamsBean>> trackParams();

    /**
     * The map form posts to trackParams and decodes TrackParamsBean, so the two overloads reach
     * different endpoints.
     */
    @FormUrlEncoded
    @POST("cut/evi/trackParams")
    Observable<BaseBean<TrackParamsBean>> trackParams(@FieldMap Map<String, String> params);

    /**
     * No parameters; the result is the envelope's plain string data.
     */
    @POST("cut/evi/measureParams2")
    Observable<BaseBean<String>> trackWidth();

    @FormUrlEncoded
    @POST("repst/station/changeDetail")
    Observable<BaseBean<TuBaStationDetail>> tuBaStationUpdateDetail(@Field("mid") String mid);

    @POST("base/album/add")
    Observable<BaseBean<String>> upAlbums(@Body MultipartBody body);

    /**
     * id goes in the body; mobile, nickname, birthday and sex go in the query string, and null
     * ones are left out.
     */
    @FormUrlEncoded
    @POST("mem/upMem")
    Observable<BaseBean<String>> upMemInfo(@Field("id") String id, @Query("mobile") String mobile,
            @Query("nickname") String nickname, @Query("birthday") String birthday, @Query("sex") String sex);

    @POST("base/notice/update")
    Observable<BaseBean<String>> updataAnnouncementPublish(@Body MultipartBody body);

    @POST("cut/adv/mach/update")
    Observable<BaseBean<String>> updataMachineMewProduct(@Body MultipartBody body);

    @POST("cut/agrmt/update")
    Observable<BaseBean<String>> updataSigning(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/machiner/updateAutoRep")
    Observable<BaseBean<String>> updateAutoRep(@FieldMap Map<String, String> params);

    /**
     * Twenty form fields, all strings; Retrofit drops any null argument, so unchanged optional
     * values can be passed as null.
     */
    @FormUrlEncoded
    @POST("mat/contr/update")
    Observable<BaseBean<String>> updateContractContent(@Field("id") String id, @Field("mid") String mid,
            @Field("deliverDateFrom") String deliverDateFrom, @Field("deliverDateTo") String deliverDateTo, @Field("dividedStr") String dividedStr,
            @Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("town") String town,
            @Field("village") String village, @Field("addr") String addr, @Field("lng") String lng, @Field("lat") String lat,
            @Field("totalQty") String totalQty, @Field("qtyUnit") String qtyUnit, @Field("totalAmount") String totalAmount,
            @Field("demandDpst") String demandDpst, @Field("bidDpst") String bidDpst, @Field("selectedPriceInfo") String selectedPriceInfo,
            @Field("addl") String addl);

    @FormUrlEncoded
    @POST("cut/evi/updateDryingStatus")
    Observable<BaseBean<DryingBean>> updateDryingStatus(@FieldMap Map<String, String> params);

    @POST("cut/predict/update")
    Observable<BaseBean<String>> updateForecast(@Body MultipartBody body);

    /**
     * Price changes travel as three strings, for added, updated and deleted entries, whose formats
     * are set by the caller.
     */
    @FormUrlEncoded
    @POST("mat/bid/updatePrice")
    Observable<BaseBean<String>> updateMatBidPrice(@Field("mid") String mid, @Field("bidId") String bidId,
            @Field("addPriceStr") String addPriceStr, @Field("updatePriceStr") String updatePriceStr, @Field("delPriceIds") String delPriceIds);

    @POST("mem/update")
    Observable<BaseBean<String>> updateMemberInfo(@Body MultipartBody body);

    @POST("mat/demand/update")
    Observable<BaseBean<String>> updatePurchaseBidInviting(@Body MultipartBody body);

    @POST("cut/bid/update")
    Observable<BaseBean<String>> updateServiceBid(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/machiner/updateShowPhone")
    Observable<BaseBean<String>> updateShowPhone(@FieldMap Map<String, String> params);

    /**
     * workStatus is a primitive int, so it is always sent, as decimal text.
     */
    @FormUrlEncoded
    @POST("cut/evi/updateStatus")
    Observable<BaseBean<String>> updateStatus(@Field("oid") String oid, @Field("workStatus") int workStatus);

    @POST("repst/station/update")
    Observable<BaseBean<String>> updateTuBaStationInfo(@Body MultipartBody body);

    /**
     * The only method whose envelope carries a Boolean.
     */
    @FormUrlEncoded
    @POST("cut/evi/updateWaitStatus")
    Observable<BaseBean<Boolean>> updateWaitStatus(@FieldMap Map<String, String> params);

    @POST("cut/evi/updateWorkInfo")
    Observable<BaseBean<PlotBean>> updateWorkInfo(@Body RequestBody body);

    @FormUrlEncoded
    @POST("cut/farmer/update")
    Observable<BaseBean<String>> updatefarmerDetail(@FieldMap Map<String, String> params);

    /**
     * Sends id, mid and changeType, the same changeType field that switchTuBaStationInfo posts.
     */
    @FormUrlEncoded
    @POST("repst/station/updateChange")
    Observable<BaseBean<String>> updteChangeTuBaStationInfo(@Field("id") String id, @Field("mid") String mid,
            @Field("changeType") String changeType);

    /**
     * Raw RequestBody; the caller sets its media type and content.
     */
    @POST("cut/evi/create")
    Observable<BaseBean<String>> uploadAutoForensics(@Body RequestBody body);

    /**
     * The map holds Object values, each written with its string form; a null key or value still
     * makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("cut/evi/uploadGps")
    Observable<BaseBean<UploadGps>> uploadGps(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cut/evi/uploadIp")
    Observable<BaseBean<String>> uploadIp(@Field("uid") String uid, @Field("ip") String ip);

    /**
     * mid is the single body field; the eight address and coordinate values go in the query
     * string.
     */
    @FormUrlEncoded
    @POST("mem/uploadLocation")
    Observable<BaseBean<String>> uploadLocation(@Field("mid") String mid, @Query("province") String province,
            @Query("city") String city, @Query("area") String area, @Query("town") String town, @Query("village") String village,
            @Query("addr") String addr, @Query("lng") String lng, @Query("lat") String lat);

    @FormUrlEncoded
    @POST("cut/evi/verifyAcre")
    Observable<BaseBean<String>> verifyAcre(@FieldMap Map<String, String> params);

    @POST("cut/evi/verifySign")
    Observable<BaseBean<String>> verifySign(@Body MultipartBody body);

    /**
     * apkType is a primitive int and is always sent alongside the version string.
     */
    @FormUrlEncoded
    @POST("base/version/update")
    Observable<BaseBean<UpDataData>> versionUpdate(@Field("version") String version, @Field("apkType") int apkType);

    @FormUrlEncoded
    @POST("cut/evi/villageFarmers")
    Observable<BaseBean<VillageFarmersBean>> villageFarmers(@FieldMap Map<String, String> params);

    /**
     * Same path and fields as requestPay, but the data is decoded as a plain String.
     */
    @FormUrlEncoded
    @POST("pay/prePay")
    Observable<BaseBean<String>> walletPay(@Field("mid") String mid, @Field("codeStr") String codeStr,
            @Field("payChannel") String payChannel, @Field("amount") String amount);
}
