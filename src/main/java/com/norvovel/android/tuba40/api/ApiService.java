/*
 * Declares the Retrofit contract for the app's HTTP backend. Each abstract method pairs one verb
 * and path with where its arguments go (form body, URL query, multipart or converted body) and
 * with the type the reply decodes into, mostly a BaseBean wrapper. Retrofit.create builds a proxy
 * that turns a call into a request. The returned RxJava Observable sends nothing until subscribed,
 * and each subscription clones and sends the call again. Relative paths resolve against the
 * Retrofit instance's base URL, and the few absolute URLs bypass it. The host constants and the
 * nested ParameterKey and IndexKey classes hold hosts, key names and paths for callers that build
 * maps or URLs by hand.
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
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingMachAlertConfig;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingYearStatisticsBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.PurchaseForDryingForYearBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.UpdateCropStockDataBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MyCollectionBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PurchaseForWorkTypesAllBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.ReleaseScopeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkPaidTypesBean;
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
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastApplyInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLivePreviewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLiveTimeUsingBean;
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
import com.norvovel.android.tuba40.allActivity.patrolField.AgentStatusBean;
import com.norvovel.android.tuba40.allActivity.patrolField.ExecutorBean;
import com.norvovel.android.tuba40.allActivity.patrolField.GetAllBean;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldFileBean;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldPayBean;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldReplayBean;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldTaskBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceBatchQueryWeightBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingAddbatchBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingBatchRecordBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingDetailBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingListBean;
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
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.obstacle.ObstacleBean;
import com.norvovel.android.tuba40.obstacle.UploadObstacleBead;
import com.norvovel.android.tuba40.pay.BatchPayRequestBean;
import com.norvovel.android.tuba40.pay.HongGanBatchPayRequestBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkBean;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;
import com.norvovel.android.tuba40.wxapi.WeiXinTicketBean;

import io.reactivex.Observable;

import java.util.ArrayList;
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

public interface ApiService {

    /**
     * Fields of an interface are implicitly public static final, so these host strings are
     * compile-time constants even where final is not written. The wss scheme is accepted by
     * OkHttp's Request.Builder, which rewrites it to https for a WebSocket upgrade. Retrofit's
     * baseUrl accepts only http and https, so this string cannot serve as a Retrofit base.
     */
    public String WEB_HOST = "wss://api.agriservice.example/";
    /**
     * Ends in a slash, which Retrofit requires of a base URL. Every relative path below lacks a
     * leading slash, so it appends after app/gate/. For example, login/accountLogin resolves to
     * app/gate/login/accountLogin on this host. A leading slash would instead replace the
     * app/gate/ segment.
     */
    public String BASE_HOST = "https://api.agriservice.example/app/gate/";
    /**
     * Keeps the same app/gate/ suffix as BASE_HOST but uses plain http on another host, so a
     * Retrofit instance built on either base resolves every relative path below to the same
     * sub-path.
     */
    public String REMOTE_BASE_HOST = "http://remote.devtunnel.example/app/gate/";
    /**
     * The host root without app/gate/. Resolving a relative path such as login/exist against it
     * gives login/exist directly under the root, one level above where BASE_HOST would place it.
     */
    public String BASE_HOST_SHORT = "https://api.agriservice.example/";
    /**
     * A bare host name with no scheme and no trailing slash. It does not parse as a URL on its own
     * and cannot be given to Retrofit as a base.
     */
    public final static String DOMAIN_NAME = "agriservice.example";
    /**
     * A plain http host string ending in a slash, so a relative key appended directly after it
     * forms a path without doubling the separator.
     */
    public final static String QINIU_HOST = "http://cdn.agriservice.example/";
    public final static String URL_AGREEMENT = "http://www.agriservice.example/service.html";
    public final static String URL_PRIVACY = "http://www.agriservice.example/declaration.html";


    /**
     * Returns a Retrofit Call instead of an Observable, so the caller runs it with execute() or
     * enqueue(). A String body needs a registered converter that can produce String, or Retrofit
     * rejects the method when it first parses it. The int values go out in decimal, so start=25
     * and count=10 give ?start=25&count=10.
     */
    @GET("top250")
    Call<String> getTop250(@Query("start") int start, @Query("count") int count);

    /**
     * A GET carries mid only in the URL query string. Retrofit leaves a null query value out of
     * the URL entirely rather than sending the text null.
     */
    @GET("base/area/getAllWorkHasPaidTypes")
    Observable<BaseBean<List<GetAllWorkHasPaidTypesBean>>> getAllWorkHasPaidTypes(
            @Query("mid") String mid
    );

    /**
     * No parameters, so this is a bare GET of the path with no query string.
     */
    @GET("base/area/getAllWorkPaidTypes")
    Observable<BaseBean<List<WorkPaidTypesBean>>> getAllWorkPaidTypes(

    );

    @FormUrlEncoded
    @POST("repst/allot/statisticsCommission")
    Observable<BaseBean<CommissionBean>> getCommissionRecord(
            @Field("mid") String mid,
            @Field("dateFrom") String datefrom,
            @Field("dateTo") String dateTo
    );

    /**
     * All nine values, paging included, travel in the form body. page and rows are Strings, so the
     * caller formats numbers first, for example "1" and "20". The parameters ownertype and
     * datefrom are sent as ownerType and dateFrom.
     */
    @FormUrlEncoded
    @POST("repst/allot/queryStationBiz")
    Observable<BaseBean<HomepageCommisionDetailsListBean>> getCommissionRecordDetailsList(
            @Field("mid") String mid,
            @Field("ownerType") String ownertype, @Field("bizType") String bizType,
            @Field("type") String type,
            @Field("name") String name,
            @Field("dateFrom") String datefrom,
            @Field("dateTo") String dateTo,
            @Field("page") String page, @Field("rows") String rows
    );

    /**
     * A POST with no parameters. Retrofit still attaches an empty request body because POST
     * requires one, so the server receives a zero-length form.
     */
    @POST("repst/allot/queryTypeOptios")
    Observable<BaseBean<HomepageCommisionDetailsTypeBean>> getOptionsData(

    );

    /**
     * A MultipartBody is a RequestBody, so Retrofit sends it unchanged, boundary and part headers
     * included, with no converter. The caller must build every part before the call.
     */
    @POST("cut/emerg/demand/add")
    Observable<BaseBean<List<ReleaseResultBean>>> addEmergDemandGate(@Body MultipartBody body);

    /**
     * Same multipart shape and List<ReleaseResultBean> reply as addEmergDemandGate and
     * addPurchaseBidInviting, but under cut/demand/add.
     */
    @POST("cut/demand/add")
    Observable<BaseBean<List<ReleaseResultBean>>> addServiceBidInviting(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/emerg/demand/my")
    Observable<BaseBean<MyEmergencyBean>> myEmergDemandGate(@Field("mid") String mid, @Query("page") String page, @Query("rows") String rows);

    /**
     * serviceType is the only form field. serviceItem, the three area names, lng, lat and paging
     * all go in the query string, and null ones are dropped.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/list")
    Observable<BaseBean<MyEmergencyBean>> listEmergDemandGate(@Field("serviceType") String serviceType, @Query("serviceItem") String serviceItem
            , @Query("province") String province, @Query("city") String city, @Query("area") String area, @Query("lng") String lng, @Query("lat") String lat
            , @Query("page") String page, @Query("rows") String rows);

    /**
     * zoomLevel is the only form field. Service filters and the four coordinate values ride in the
     * query string, so all corner values must be set for the server to receive a complete box.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/map")
    Observable<BaseBean<MyEmergencyBean>> mapEmergDemandGate(@Field("zoomLevel") String zoomLevel, @Query("serviceType") String serviceType, @Query("serviceItem") String serviceItem
            , @Query("leftLng") String leftLng, @Query("leftLat") String leftLat, @Query("rightLng") String rightLng, @Query("rightLat") String rightLat);

    /**
     * Shares its shape with cancelEmergDemandGate: mid in the body, demandId in the URL query, and
     * a plain String payload in the reply.
     */
    @FormUrlEncoded
    @POST("cut/emerg/demand/delete")
    Observable<BaseBean<String>> deleteEmergDemandGate(@Field("mid") String mid, @Query("demandId") String demandId);

    @FormUrlEncoded
    @POST("cut/emerg/demand/cancel")
    Observable<BaseBean<String>> cancelEmergDemandGate(@Field("mid") String mid, @Query("demandId") String demandId);

    @POST(" cut/machiner/macherParams")
    Observable<BaseBean<MacherParamsBean>> macherParams(

    );

    /**
     * An empty POST that reads back a UnitPrice. getUpgradeRenewals reads the related
     * prePurchaseOptions path, which returns a list instead.
     */
    @POST("cut/machiner/prePurchaseByAreaOptions")
    Observable<BaseBean<UnitPrice>> areaUnitPrice(

    );

    @FormUrlEncoded
    @POST("cut/site/checkBeforeRegist")
    Observable<BaseBean<String>> checkBeforeRegist(
            @FieldMap Map<String, String> map
    );

    /**
     * Keys of the map become form field names verbatim, so they must match the server's names
     * exactly. ParameterKey holds many of the names used by these calls.
     */
    @FormUrlEncoded
    @POST("cut/site/querySiteMems")
    Observable<BaseBean<QuerySiteMemsBean>> querySiteMems(
            @FieldMap Map<String, String> map
    );

    /**
     * Same field-map contract as querySiteMems, under a different path and reply type.
     */
    @FormUrlEncoded
    @POST("cut/site/querySiteMemBrkgDetails")
    Observable<BaseBean<SiteMemBrkgDetailVOBean>> querySiteMemBrkgDetails(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/evi/villageFarmers")
    Observable<BaseBean<VillageFarmersBean>> villageFarmers(
            @FieldMap Map<String, String> map
    );

    /**
     * mid travels in the body while page and rows go in the query string, the same split used by
     * getPhoto and getQueryAppeal.
     */
    @FormUrlEncoded
    @POST("base/eval/queryMyObtainEvals")
    Observable<BaseBean<MyObtainEvalsBean>> queryMyObtainEvals(
            @Field("mid") String mid,
            @Query("page") String page,
            @Query("rows") String rows
    );

    /**
     * transType and the date range are all form fields. A null value is omitted, so one method
     * serves both filtered and unfiltered queries.
     */
    @FormUrlEncoded
    @POST("wallet/queryWalletTransactions")
    Observable<BaseBean<AccountOrderBean>> requestAccountOrder(@Field("mid") String mid, @Field("transType") String transType
            , @Field("dateFrom") String dateFrom, @Field("dateTo") String dateTo);

    @FormUrlEncoded
    @POST("wallet/transactionDetail")
    Observable<BaseBean<AccountDetailBean>> getAccountDetail(@Field("id") String id);

    /**
     * Reads the same AgrmtListVOBean list type as getFinishedAgrmts, but from the progressing
     * path.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/progressingAgrmts")
    Observable<BaseBean<AgrmtListVOBean>> getProgressingAgrmts(
            @FieldMap Map<String, String> map
    );

    /**
     * Multipart registration under cut/site/registMacher with a bare String reply. registMachine
     * posts to cut/machiner/regist and returns photo beans instead.
     */
    @POST("cut/site/registMacher")
    Observable<BaseBean<String>> registMacher(
            @Body MultipartBody multipartBody
    );

    /**
     * cancelAgreement, rejectAgreement, refundDpstAgreement and finishAgreement share one shape: a
     * field map in and a String payload out. They differ only by path.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/cancel")
    Observable<BaseBean<String>> cancelAgreement(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/agrmt/reject")
    Observable<BaseBean<String>> rejectAgreement(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/agrmt/refundDpst")
    Observable<BaseBean<String>> refundDpstAgreement(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/agrmt/finish")
    Observable<BaseBean<String>> finishAgreement(
            @FieldMap Map<String, String> map
    );

    /**
     * The GetAllBean body is serialized by the converter factory registered on the Retrofit
     * instance, not form-encoded. The reply is declared as a concrete ArrayList, and getAllTask
     * takes the same request type.
     */
    @POST("plotRecord/getList")
    Observable<BaseBean<ArrayList<PatrolFieldFileBean>>> getList(@Body GetAllBean request);


    /**
     * The plotRecord GET calls that follow carry their arguments only in the URL query string, and
     * a null argument simply drops that parameter.
     */
    @GET("plotRecord/getAgentStatus")
    Observable<BaseBean<AgentStatusBean>> getAgentStatus(@Query("mid") String mid);
    /**
     * Uses the same plotRecord family as getList but as a GET keyed by mid. It returns the full
     * list as a List rather than an ArrayList.
     */
    @GET("plotRecord/getAll")
    Observable<BaseBean<List<PatrolFieldFileBean>>> queryGlobalGraph( @Query("mid") String mid);
    /**
     * Keyed by agentId rather than mid. It returns the executors as a list.
     */
    @GET("plotRecord/getExecutor")
    Observable<BaseBean<List<ExecutorBean>>> queryExecutor( @Query("agentId") String agentId);

    /**
     * Needs both id and mid in the query; leaving either null omits that parameter from the URL.
     */
    @GET("plotRecord/getTask")
    Observable<BaseBean<PatrolFieldTaskBean>> getTaskById( @Query("id") String id,@Query("mid") String mid);

    /**
     * deleteTask, starTrial and completedTask all return a bare String payload inside BaseBean and
     * send a single query parameter.
     */
    @GET("plotRecord/deleteTask")
    Observable<BaseBean<String>> deleteTask(@Query("id") String id);

    @GET("plotRecord/starTrial")
    Observable<BaseBean<String>> starTrial(@Query("mid") String mid);

    @GET("plotRecord/completedTask")
    Observable<BaseBean<String>> completedTask(@Query("id") String id);

    /**
     * Shares the stats/record family and the List<ReputationBaseBean> reply with getDetailRecord,
     * which adds a category query value.
     */
    @FormUrlEncoded
    @POST("stats/record/getMassRecord")
    Observable<BaseBean<List<ReputationBaseBean>>> getMassRecord(
            @Field("mid") String mid
    );

    @FormUrlEncoded
    @POST("cut/predict/listOrder")
    Observable<BaseBean<MachineForecastListOrderBean>> machineForecastListOrder(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/predict/todays")
    Observable<BaseBean<MachineForecastBean>> machineForecastTodays(
            @FieldMap Map<String, String> map
    );

    /**
     * Same reply type as machineForecastTodays, from the aftodays path, so one parser handles both
     * lists.
     */
    @FormUrlEncoded
    @POST("cut/predict/aftodays")
    Observable<BaseBean<MachineForecastBean>> machineForecastAftodays(
            @FieldMap Map<String, String> map
    );

    /**
     * Returns a list of price entries. An empty list is a valid reply, distinct from a BaseBean
     * error.
     */
    @FormUrlEncoded
    @POST("cut/predict/getPriceList")
    Observable<BaseBean<List<MachineForecastPriceListBean>>> machineForecastPriceList(
            @FieldMap Map<String, String> map
    );

    /**
     * Returns the caller's own forecasts as a SchedulingManageBean. schedulingManageDetail reads a
     * single one.
     */
    @FormUrlEncoded
    @POST("cut/predict/my")
    Observable<BaseBean<SchedulingManageBean>> schedulingManage(
            @FieldMap Map<String, String> map
    );

    /**
     * The forecastId parameter is sent under the form name id, not forecastId.
     */
    @FormUrlEncoded
    @POST("cut/predict/detail")
    Observable<BaseBean<SchedulingManageDetailBean>> schedulingManageDetail(
            @Field("id") String forecastId
    );

    @FormUrlEncoded
    @POST(" cut/predict/bookingFull")
    Observable<BaseBean<String>> schedulingManageDetailBookingFull(
            @FieldMap Map<String, String> map
    );

    /**
     * Deletes through a field map and returns only a String payload, like the other state-changing
     * predict calls.
     */
    @FormUrlEncoded
    @POST("cut/predict/delete")
    Observable<BaseBean<String>> schedulingManageDetailDelete(
            @FieldMap Map<String, String> map
    );

    /**
     * Reads an MrpOrderBean for the forecast identified inside the caller's map.
     */
    @FormUrlEncoded
    @POST("cut/predict/queryOrder")
    Observable<BaseBean<MrpOrderBean>> schedulingManageDetailQueryOrder(
            @FieldMap Map<String, String> map
    );

    /**
     * Multipart publish whose reply is a PublishForecastBean. updateForecast posts a multipart
     * body to cut/predict/update and returns only a String.
     */
    @POST("cut/predict/add")
    Observable<BaseBean<PublishForecastBean>> publishForecast(@Body MultipartBody multipartBody);

    /**
     * Returns a PreBookingVOBean. createOrder, on a sibling path, returns only a String.
     */
    @FormUrlEncoded
    @POST("cut/predict/preBooking")
    Observable<BaseBean<PreBookingVOBean>> preBooking(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/predict/createOrder")
    Observable<BaseBean<String>> createOrder(
            @FieldMap Map<String, String> map
    );

    /**
     * Only the member id is sent; the reply holds the options used when publishing a forecast.
     */
    @FormUrlEncoded
    @POST("cut/predict/pubOptions")
    Observable<BaseBean<PubMachineForecastOptionsBean>> pubOptions(
            @Field("mid") String mid
    );

    /**
     * Reply items are SeceneForensicsNewAddress, the same bean name the evidence screens use.
     */
    @FormUrlEncoded
    @POST("cut/predict/getOrderLands")
    Observable<BaseBean<List<SeceneForensicsNewAddress>>> getOrderLands(
            @FieldMap Map<String, String> map
    );

    /**
     * Posts a reply to a forecast order through a field map.
     */
    @FormUrlEncoded
    @POST("cut/predict/replyOrder")
    Observable<BaseBean<String>> schedulingManageDetailreplyOrder(
            @FieldMap Map<String, String> map
    );

    /**
     * Changes a farmer flow status through a field map; the reply carries only a String.
     */
    @FormUrlEncoded
    @POST("cut/farmer/modifyFlowStatus")
    Observable<BaseBean<String>> modifyFlowStatus(
            @FieldMap Map<String, String> map
    );

    /**
     * Decodes a single SceneForensicsNewBean.RowsBean, the nested row type, whereas
     * queryOrderEvidences decodes the whole SceneForensicsNewBean.
     */
    @FormUrlEncoded
    @POST("cut/evi/eviDetail")
    Observable<BaseBean<SceneForensicsNewBean.RowsBean>> eviDetail(
            @FieldMap Map<String, String> map
    );

    /**
     * Deletes through cut/farmer/deleteAlbum with a field map. deleteAlbum uses
     * base/album/deleteAlbum with a single albumId field.
     */
    @FormUrlEncoded
    @POST("cut/farmer/deleteAlbum")
    Observable<BaseBean<String>> deleteFarmerAlbum(
            @FieldMap Map<String, String> map
    );

    /**
     * Multipart upload whose reply is only a String.
     */
    @POST("base/album/add")
    Observable<BaseBean<String>> upAlbums(@Body MultipartBody multipartBody);

    /**
     * mid is a form field, but page and rows are query values, so both the body and the URL carry
     * part of the request.
     */
    @FormUrlEncoded
    @POST("base/album/queryAlbums")
    Observable<BaseBean<QueryAlbumsBean>> getPhoto(@Field("mid") String mid,
                                                   @Query("page") String page,
                                                   @Query("rows") String rows);

    @FormUrlEncoded
    @POST("base/album/deleteAlbum")
    Observable<BaseBean<String>> deleteAlbum(@Field("albumId") String albumId);

    /**
     * One field, mediaIds, holding a single String. Several ids have to be encoded into that one
     * value before the call.
     */
    @FormUrlEncoded
    @POST("base/album/deletePhoto")
    Observable<BaseBean<String>> deletePhoto(@Field("mediaIds") String mediaIds);

    /**
     * The mobile number goes in the form body, while code and category go in the URL query string.
     */
    @FormUrlEncoded
    @POST("login/verifyCode")
    Observable<BaseBean<String>> getCorrectionVerificationCode(@Field("mobile") String mobile,
                                                               @Query("code") String code,
                                                               @Query("category") String category);

    /**
     * mobile is in the body and category in the query. IndexKey.GOVERIFYCODE_INDEX holds the same
     * path.
     */
    @FormUrlEncoded
    @POST("login/sendCode")
    Observable<BaseBean<String>> getGoVerifyCode(@Field("mobile") String mobile, @Query("category") String category);

    /**
     * Posts only mobile. IndexKey.VERIFYUSER_EXISTS_INDEX holds the same path.
     */
    @FormUrlEncoded
    @POST("login/exist")
    Observable<BaseBean<String>> getVerifyUserExit(@Field("mobile") String mobile);

    /**
     * mobile and newPsd are form fields; category and code are query values.
     * ParameterKey.NEWPASSWORD holds the field name newPsd, and IndexKey.FORGETPWD_INDEX holds
     * this path.
     */
    @FormUrlEncoded
    @POST("login/uptPsd")
    Observable<BaseBean<String>> getUpdatePwd(@Field("mobile") String mobile,
                                              @Field("newPsd") String newPsd,
                                              @Query("category") String category,
                                              @Query("code") String code);

    /**
     * Parameter order is mobile, category, password, code, but only mobile and password go in the
     * body; category and code are query values. Positional callers must follow this order exactly.
     */
    @FormUrlEncoded
    @POST("login/register")
    Observable<BaseBean<LoginBean>> getRegister(@Field("mobile") String mobile,
                                                @Query("category") String category,
                                                @Field("password") String password,
                                                @Query("code") String code);

    /**
     * Both mobile and password are form fields. IndexKey.LOGIN_INDEX names the same path, and the
     * LoginBean reply type is shared with getRegister and memberDetails.
     */
    @FormUrlEncoded
    @POST("login/accountLogin")
    Observable<BaseBean<LoginBean>> getLogin(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * An empty POST whose String payload is the upload token.
     */
    @POST("base/qiniu/getUploadToken")
    Observable<BaseBean<String>> getUploadToken();

    @POST("base/bizbase/getAllCutService")
    Observable<BaseBean<List<CutServiceBean>>> getAllCutService();

    /**
     * Same path as getBrandList, but only bizModule is a form field here; category and name go in
     * the query string.
     */
    @FormUrlEncoded
    @POST("base/bizbase/getBrands")
    Observable<BaseBean<List<String>>> getUnitBrand(@Field("bizModule") String bizModule,
                                                    @Query("category") String category,
                                                    @Query("name") String name);

    /**
     * Same path as getUnitBrand with all three values sent as form fields. The server sees the
     * same names in a different part of the request.
     */
    @FormUrlEncoded
    @POST("base/bizbase/getBrands")
    Observable<BaseBean<List<String>>> getBrandList(@Field("bizModule") String bizModule,
                                                    @Field("category") String category,
                                                    @Field("name") String name);

    /**
     * bizModule in the body; category, name and specCategory in the query string.
     */
    @FormUrlEncoded
    @POST("base/bizbase/getSpecs")
    Observable<BaseBean<List<String>>> getSpecs(@Field("bizModule") String bizModule,
                                                @Query("category") String category,
                                                @Query("name") String name,
                                                @Query("specCategory") String specCategory);

    /**
     * Same split as getSpecs, with unitCategory in place of specCategory.
     */
    @FormUrlEncoded
    @POST("base/bizbase/getUnits")
    Observable<BaseBean<List<String>>> getUnit(@Field("bizModule") String bizModule,
                                               @Query("category") String category,
                                               @Query("name") String name,
                                               @Query("unitCategory") String unitCategory);

    /**
     * Only mid is a form field; expln, bizId, bizType, category, reason and amount are appended to
     * the URL. appealAgreemenStroke reaches the same path with every value as a map field.
     */
    @FormUrlEncoded
    @POST("base/appeal/add")
    Observable<BaseBean<String>> getAppealAgainst(@Field("mid") String mid,
                                                  @Query("expln") String expln,
                                                  @Query("bizId") String bizId,
                                                  @Query("bizType") String bizType,
                                                  @Query("category") String category,
                                                  @Query("reason") String reason,
                                                  @Query("amount") String amount);

    /**
     * The sid parameter is the only form field, sent under the name sid.
     */
    @FormUrlEncoded
    @POST("cut/machiner/lookWorkInfo")
    Observable<BaseBean<WorkInfo>> lookWorkInfo(@Field("sid") String sid);

    /**
     * 获取机具详情
     */
    @FormUrlEncoded
    @POST("cut/machiner/detail")
    Observable<BaseBean<MachinerDetailsNewBean>> machinerNewDetail(@Field("mid") String mid,
                                                                   @Field("sid") String sid);

    /**
     * Binds work information through a field map and returns only a String.
     */
    @FormUrlEncoded
    @POST("cut/machiner/bindWorkInfo")
    Observable<BaseBean<String>> bindWorkInfo(@FieldMap Map<String, String> map);

    /**
     * Multipart registration whose reply lists MachPhotoBean entries, the same reply type as
     * addMachineDirectory and editMachineDirectory.
     */
    @POST("cut/machiner/regist")
    Observable<BaseBean<List<MachPhotoBean>>> registMachine(@Body MultipartBody multipartBody);

    /**
     * Takes a MultipartBody despite the parameter name map, so the caller builds parts rather than
     * a Map.
     */
    @POST("cut/farmer/add")
    Observable<BaseBean<String>> addFarmer(@Body MultipartBody map);

    /**
     * Multipart farmer registration under cut/site, answered with a String payload.
     */
    @POST("cut/site/registFarmer")
    Observable<BaseBean<String>> registFarmer(@Body MultipartBody map);
    /**
     * 获取车型
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/getModelsByBrandId")
    Observable<BaseBean<List<MachModelBean>>> getModelsByBrandId(@Field("brandId") String brandId);

    /**
     * 获取品牌
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/getBrandsByCategory")
    Observable<BaseBean<List<MachBrandBean>>> getBrandsByCategory(@Field("category") String category);

    /**
     * Multipart add whose MachPhotoBean list reply matches registMachine and editMachineDirectory.
     */
    @POST("cut/machiner/mach/add")
    Observable<BaseBean<List<MachPhotoBean>>> addMachineDirectory(@Body MultipartBody body);

    /**
     * 修改机具信息详情
     */
    @POST("cut/machiner/mach/edit")
    Observable<BaseBean<List<MachPhotoBean>>> editMachineDirectory(@Body MultipartBody body);

    /**
     * Multipart photo edit. Removing photos goes through deleteMachiePhonto with ids as form
     * fields.
     */
    @POST("cut/machiner/mach/editPic")
    Observable<BaseBean<String>> editMachiePhonto(@Body MultipartBody body);

    /**
     * 获取机具列表
     */
    @FormUrlEncoded
    @POST("cut/machiner/list")
    Observable<BaseBean<MachineDirectoryListBean>> getMachineDirectoryList(@FieldMap Map<String, String> map);

    /**
     * Reads one machine summary keyed only by mid. The farmer counterpart is
     * getFarmerDirectorySelf.
     */
    @FormUrlEncoded
    @POST("cut/machiner/simpleDetail")
    Observable<BaseBean<MachineDirectoryBean>> getMachineDirectoryMy(@Field("mid") String mid);

    /**
     * 机具轮播列表接口
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/getPubingAdv")
    Observable<BaseBean<List<MachineBannerBean>>> getMachineDirectoryBanner(@FieldMap Map<String, String> map);

    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("mem/queryId")
    Observable<BaseBean<LoginBean>> memberDetails(@Field("id") String id);

    /**
     * Multipart avatar upload. IndexKey.UPLOAD_AVATER holds the same path.
     */
    @POST("mem/upMemUrl")
    Observable<BaseBean<String>> upUserHeadPhone(@Body MultipartBody file);

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("mem/upMem")
    Observable<BaseBean<String>> upMemInfo(@Field("id") String id,
                                           @Query("mobile") String mobile,
                                           @Query("nickname") String nickname,
                                           @Query("birthday") String birthday,
                                           @Query("sex") String sex);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("mem/upPassword")
    Observable<BaseBean<String>> modifyPassword(@Field("id") String id,
                                                @Field("oldPassword") String oldPassword,
                                                @Field("newPassword") String newPassword);

    /**
     * 服务认证
     */
    @POST("cut/servicer/add")
    Observable<BaseBean<String>> certificationFacilitator(@Body MultipartBody file);

    /**
     * 服务认证修改
     */
    @POST("cut/servicer/update")
    Observable<BaseBean<String>> certificationFacilitatorUpdate(@Body MultipartBody file);

    /**
     * 服务详情
     */
    @FormUrlEncoded
    @POST("cut/servicer/detail")
    Observable<BaseBean<ServicerDetailBean>> servicerDetail(@Field("mid") String mid);

    /**
     * 经销商认证信息
     */
    @POST("mat/dealer/add")
    Observable<BaseBean<String>> distributorCertification(@Body MultipartBody file);

    /**
     * 经销商认证信息
     */
    @POST("mat/dealer/update")
    Observable<BaseBean<String>> distributorCertificationUpdate(@Body MultipartBody file);

    /**
     * Keyed by mid; reads back the dealer record written by the multipart add and update calls.
     */
    @FormUrlEncoded
    @POST("mat/dealer/detail")
    Observable<BaseBean<DealerDetailBean>> distributorDetail(@Field("mid") String mid);

    /**
     * A field map selects the farmer, and the reply decodes into CutFarmerGateBean.
     */
    @FormUrlEncoded
    @POST("cut/farmer/detail")
    Observable<BaseBean<CutFarmerGateBean>> farmerDetail(@FieldMap Map<String, String> map);

    /**
     * Adds a favourite through a field map; cancelCollect removes one with the same contract.
     */
    @FormUrlEncoded
    @POST("cut/collect/add")
    Observable<BaseBean<String>> addCollect(@FieldMap Map<String, String> map);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("cut/collect/cancel")
    Observable<BaseBean<String>> cancelCollect(@FieldMap Map<String, String> map);

    /**
     * Reads the caller's own farmer entry as a FarmerDirectoryListBean. getFarmerDirectoryList
     * returns FarmerDirectoryBean pages.
     */
    @FormUrlEncoded
    @POST("cut/farmer/simpleDetail")
    Observable<BaseBean<FarmerDirectoryListBean>> getFarmerDirectorySelf(@FieldMap Map<String, String> map);

    /**
     * Filters and paging come in the field map, so every key present must carry a non-null value.
     */
    @FormUrlEncoded
    @POST("cut/farmer/list")
    Observable<BaseBean<FarmerDirectoryBean>> getFarmerDirectoryList(@FieldMap Map<String, String> map);

    /**
     * 获取查询条件
     */
    @POST("cut/farmer/getQueryOptions")
    Observable<BaseBean<QueryOptionsBean>> getQueryOptions();

    /**
     * Update through a field map with only a String payload back.
     */
    @FormUrlEncoded
    @POST("cut/farmer/update")
    Observable<BaseBean<String>> updatefarmerDetail(@FieldMap Map<String, String> map);

    /**
     * Same path as myCollection but decodes into FarmerDirectoryBean, so the two methods read the
     * same reply with different models.
     */
    @FormUrlEncoded
    @POST("cut/collect/my")
    Observable<BaseBean<FarmerDirectoryBean>> farmerDirectoryMyCollection(@FieldMap Map<String, String> map);

    /**
     * Lists a farmer's evidence records, selected by the caller's map.
     */
    @FormUrlEncoded
    @POST("cut/evi/farmerEviList")
    Observable<BaseBean<FarmerEviListBean>> farmerEviList(@FieldMap Map<String, String> map);

    /**
     * Reads a farmer's albums as FmerAlbumBean through a field map.
     */
    @FormUrlEncoded
    @POST("cut/farmer/albums")
    Observable<BaseBean<FmerAlbumBean>> getFarmerPhoto(@FieldMap Map<String, String> map);

    /**
     * 地址级联
     */
    @FormUrlEncoded
    @POST("base/area/localAreas")
    Observable<BaseBean<AreaBean>> getlocalAreas(@Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("area") String area,
                                                 @Field("showLevel") String level);

    /**
     * An overload of getlocalAreas that adds town. Retrofit treats each overload as its own
     * method, so the shorter form simply sends no town field while this one sends all five.
     */
    @FormUrlEncoded
    @POST("base/area/localAreas")
    Observable<BaseBean<AreaBean>> getlocalAreas(@Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("area") String area,
                                                 @Field("town") String town,
                                                 @Field("showLevel") String level);

    /**
     * 地址级联
     */
    @FormUrlEncoded
    @POST("base/area/childAreas")
    Observable<BaseBean<AreaBean>> getChildAreas(@Field("id") String id, @Field("level") String level);

    /**
     * Multipart album add under cut/farmer, distinct from upAlbums under base/album.
     */
    @POST("cut/farmer/addAlbum")
    Observable<BaseBean<String>> addFarmerAlbums(@Body MultipartBody body);

    /**
     * 基础参数获取
     */
    @FormUrlEncoded
    @POST("base/param/get")
    Observable<BaseBean<String>> getFee(@Field("name") String name);

    /**
     * requestPay uses the same endpoint and returns a typed bean.
     */
    @FormUrlEncoded
    @POST("pay/prePay")
    Observable<BaseBean<String>> walletPay(@Field("mid") String mid,
                                           @Field("codeStr") String codeStr,
                                           @Field("payChannel") String payChannel,
                                           @Field("amount") String amount);

    /**
     * Sends one category field and decodes the option set as QueryOptionBean. getEnumOptions takes
     * the same field name on another path.
     */
    @FormUrlEncoded
    @POST("base/opt/query")
    Observable<BaseBean<QueryOptionBean>> baseOptQuery(@Field("category") String category);

    /**
     * An empty POST. IndexKey.SERVICEITEM_INDEX holds this path.
     */
    @POST("base/opt/queryCutServiceItem")
    Observable<BaseBean<ListBusyInquiryListBean>> getListBusyInquiryList();

    /**
     * name and date are form fields; the coordinates, page and rows are query values. The
     * parameters latitute and longitudestr are sent as lat and lng.
     */
    @FormUrlEncoded
    @POST("cut/reserveServicer/query")
    Observable<BaseBean<ListBusyInquiryBean>> getListBusyInquiry(@Field("name") String name,
                                                                 @Field("date") String date,
                                                                 @Query("lat") String latitute,
                                                                 @Query("lng") String longitudestr,
                                                                 @Query("page") String page,
                                                                 @Query("rows") String rows
    );

    /**
     * 模糊搜索
     */
    @FormUrlEncoded
    @POST("base/bizbase/getAucProducts")
    Observable<BaseBean<List<String>>> getAuctionGoodName(@Field("name") String name);

    /**
     * The reply type is NullBean, so a caller reads only the BaseBean status and message.
     */
    @POST("auc/sell/add")
    Observable<BaseBean<NullBean>> getReleaseAnAuction(@Body MultipartBody body);


    /**
     * Multipart form of cut/agrmt/create. applySigning reaches the same path with a field map, and
     * both decode into ApplyFastBean.
     */
    @POST("cut/agrmt/create")
    Observable<BaseBean<ApplyFastBean>> applyVocieSigning(@Body MultipartBody body);

    /**
     * sellId travels in the form body and mid in the query string; getAuctionCancel splits its
     * values the same way.
     */
    @FormUrlEncoded
    @POST("auc/sell/delete")
    Observable<BaseBean<String>> getAuctionDetele(@Field("sellId") String sellId,
                                                  @Query("mid") String mid);

    @FormUrlEncoded
    @POST("auc/sell/cancel")
    Observable<BaseBean<String>> getAuctionCancel(@Field("sellId") String sellId,
                                                  @Query("mid") String mid);

    /**
     * The parameter id is sent as smid, and page and rows as query values.
     * IndexKey.QUERY_ALENDAR_ORDERS holds the same path.
     */
    @FormUrlEncoded
    @POST("cut/order/pageQueryKalendarOrders")
    Observable<BaseBean<SelectiveWorkBean>> getSelectiveWork(@Field("smid") String id,
                                                             @Query("page") String page,
                                                             @Query("rows") String rows);

    /**
     * Multipart bid submission with a NullBean reply, like getReleaseAnAuction and
     * getAuctionUpdata.
     */
    @POST("auc/buy/add")
    Observable<BaseBean<NullBean>> getAddAuction(@Body MultipartBody body);

    /**
     * 竞价排行
     */
    @FormUrlEncoded
    @POST("auc/buy/queryBuysOfSell")
    Observable<BaseBean<AuctionDetailFrgBean>> auctionPriceRecord(@Field("sellId") String sellId,
                                                                  @Field("status") String status,
                                                                  @Field("page") String page,
                                                                  @Field("rows") String rows);

    /**
     * All ten values are form fields, so a null name, area or coordinate is dropped from the body
     * and the server sees that filter as absent.
     */
    @FormUrlEncoded
    @POST("auc/sell/list")
    Observable<BaseBean<AuctionListBean>> getAuctionList(@Field("auctionType") String auctionType,
                                                         @Field("name") String name,
                                                         @Field("province") String province,
                                                         @Field("city") String city,
                                                         @Field("area") String area,
                                                         @Field("lng") String lng,
                                                         @Field("lat") String lat,
                                                         @Field("mid") String mid,
                                                         @Field("page") String page,
                                                         @Field("rows") String rows);

    /**
     * 竞购详情
     */
    @FormUrlEncoded
    @POST("auc/sell/detail")
    Observable<BaseBean<AuctionDetailsBean>> getAuctionDetail(@Field("sellId") String sellId,
                                                              @Query("mid") String mid);

    /**
     * Every value, including zoomLevel and mid, is a form field, unlike mapEmergDemandGate, which
     * puts the coordinates in the query.
     */
    @FormUrlEncoded
    @POST("auc/sell/map")
    Observable<BaseBean<AuctionMapBean>> getAuctionMap(@Field("zoomLevel") String zoomLevel,
                                                       @Field("auctionType") String auctionType,
                                                       @Field("name") String name,
                                                       @Field("leftLng") String leftLng,
                                                       @Field("leftLat") String leftLat,
                                                       @Field("rightLng") String rightLng,
                                                       @Field("rightLat") String rightLat,
                                                       @Field("mid") String mid);

    /**
     * 我的竞购
     */
    @FormUrlEncoded
    @POST("auc/buy/queryMyBuys")
    Observable<BaseBean<MyBidBean>> myAuctionBuyList(@Field("mid") String buyerId,
                                                     @Field("status") String status,
                                                     @Field("page") String page,
                                                     @Field("rows") String rows);

    /**
     * Same path as buyDetail but decodes into MyBidDetailsBean instead of AuctionBuysBean.
     */
    @FormUrlEncoded
    @POST("auc/buy/detail")
    Observable<BaseBean<MyBidDetailsBean>> myBIdDetails(@Field("buyId") String buyId
    );


    /**
     * buyId and mid are both form fields; the same pair identifies a buy for cancel, delete and
     * receive.
     */
    @FormUrlEncoded
    @POST("auc/buy/done")
    Observable<BaseBean<String>> myAuctionBuyClinch(@Field("buyId") String buyId,
                                                    @Field("mid") String mid
    );


    /**
     * The parameter named id is sent as mid.
     */
    @FormUrlEncoded
    @POST("auc/buy/cancel")
    Observable<BaseBean<String>> myBIdCancel(@Field("buyId") String buyId,
                                             @Field("mid") String id
    );


    /**
     * Four form fields. sellDpst is passed as a String, so the caller formats the amount.
     */
    @FormUrlEncoded
    @POST("auc/buy/agree")
    Observable<BaseBean<String>> myAuctionBuyAgreed(@Field("buyId") String buyId,
                                                    @Field("sellId") String sellId,
                                                    @Field("mid") String mid,
                                                    @Field("sellDpst") String sellDpst
    );


    /**
     * Like myBIdCancel, the parameter id is sent as the form field mid.
     */
    @FormUrlEncoded
    @POST("auc/buy/delete")
    Observable<BaseBean<String>> myAuctionBuyDelete(@Field("buyId") String buyId,
                                                    @Field("mid") String id);

    /**
     * Same buyId and mid pair as the other auc/buy actions, on the receive path.
     */
    @FormUrlEncoded
    @POST("auc/buy/receive")
    Observable<BaseBean<String>> myBidReceive(@Field("buyId") String buyId,
                                              @Field("mid") String id
    );

    /**
     * Multipart update of an auction with a NullBean reply.
     */
    @POST("auc/sell/update")
    Observable<BaseBean<NullBean>> getAuctionUpdata(@Body MultipartBody body);

    /**
     * dateFrom, dateTo and proId are all form fields, and the reply is a list of
     * QuerySelableAreasBean.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/querySelableAreas")
    Observable<BaseBean<List<QuerySelableAreasBean>>> querySelableAreas(@Field("dateFrom") String dateFrom,
                                                                        @Field("dateTo") String dateTo,
                                                                        @Field("proId") String proId);

    /**
     * 更新个人位置信息
     */
    @FormUrlEncoded
    @POST("mem/uploadLocation")
    Observable<BaseBean<String>> uploadLocation(@Field("mid") String mid,
                                                @Query("province") String province,
                                                @Query("city") String city,
                                                @Query("area") String area,
                                                @Query("town") String town,
                                                @Query("village") String vilage,
                                                @Query("addr") String addr,
                                                @Query("lng") String lng,
                                                @Query("lat") String lat
    );

    /**
     * 清空位置
     */
    @FormUrlEncoded
    @POST("mem/clearLocation")
    Observable<BaseBean<String>> clearLocation(
            @Field("mid") String mid
    );

    /**
     * The auto-reply toggle and the show-phone toggle below both send a field map and read a
     * String.
     */
    @FormUrlEncoded
    @POST("cut/machiner/updateAutoRep")
    Observable<BaseBean<String>> updateAutoRep(@FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("cut/machiner/updateShowPhone")
    Observable<BaseBean<String>> updateShowPhone(@FieldMap Map<String, String> map
    );

    /**
     * Only mid is sent; options and licence data come back together in one bean.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/getMachOptsAndLicense")
    Observable<BaseBean<GetMachOptsAndLicenseBean>> getMachOptsAndLicense(@Field("mid") String mid
    );

    /**
     * Multipart add whose reply is a list of AddNewProductBean. The update counterpart returns
     * only a String.
     */
    @POST("cut/adv/mach/add")
    Observable<BaseBean<List<AddNewProductBean>>> addMachineMewProduct(@Body MultipartBody body
    );

    @POST("cut/adv/mach/update")
    Observable<BaseBean<String>> updataMachineMewProduct(@Body MultipartBody body
    );

    /**
     * cityId and level select the level of areas returned. getAllCanManagerTown narrows by areaId
     * only.
     */
    @FormUrlEncoded
    @POST("repst/station/getAvailableAreas")
    Observable<BaseBean<List<ProvinceBean>>> getAllCanManagerArea(@Field("cityId") String cityId,
                                                                   @Field("level") String level);

    @FormUrlEncoded
    @POST("repst/station/getAvailableTowns")
    Observable<BaseBean<List<ProvinceBean>>> getAllCanManagerTown(@Field("areaId") String areaId);


    /**
     * An empty POST that returns a list of renewal options.
     */
    @POST("cut/machiner/prePurchaseOptions")
    Observable<BaseBean<List<MachineDetailsUpdateBean>>> getUpgradeRenewals();

    /**
     * A raw RequestBody is sent as is, so the caller fixes both the content type and the encoded
     * bytes.
     */
    @POST("cut/evi/createMeasureLand")
    Observable<BaseBean<PlotBean>> createMeasureLand(@Body RequestBody body);

    /**
     * Same raw-body contract as createMeasureLand; the reply decodes into PlotsBean.
     */
    @POST("cut/evi/listMeasureLand")
    Observable<BaseBean<PlotsBean>> listMeasureLand(@Body RequestBody body);

    /**
     * 查询图中服务站
     */
    @FormUrlEncoded
    @POST("cut/reserveServicer/queryMapServicer")
    Observable<BaseBean<List<QueryMapServicerBean>>> getQueryMapServicer(@Field("zoomLevel") String zoomLevel,
                                                                          @Query("leftLng") String leftLng,
                                                                          @Query("leftLat") String leftLat,
                                                                          @Query("rightLng") String rightLng,
                                                                          @Query("rightLat") String rightLat,
                                                                          @Query("name") String name,
                                                                          @Query("date") String date);

    /**
     * Reads a MacBean for the member identified by mid.
     */
    @FormUrlEncoded
    @POST("mem/queryMac")
    Observable<BaseBean<MacBean>> queryMac(@Field("mid") String mid
    );

    /**
     * The owner-side detail read. forOpenDetails reads the public side into
     * MachineNewProductDetailsBean.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/detailForOwner")
    Observable<BaseBean<NewProductDetailsForOwnerBean>> forOwnerDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cut/adv/mach/detailForOpen")
    Observable<BaseBean<MachineNewProductDetailsBean>> forOpenDetails(@FieldMap Map<String, String> map
    );

    /**
     * Lists the caller's own products through a field map.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/my")
    Observable<BaseBean<MachineNewProductBean>> getMachineNewProduct(@FieldMap Map<String, String> map
    );

    /**
     * bidId and mid are form fields. agreedBidPurchase does the same on mat/bid/agree with a
     * purchase bean reply.
     */
    @FormUrlEncoded
    @POST("cut/bid/agree")
    Observable<BaseBean<AgreedBidServiceBean>> agreedBidService(@Field("bidId") String bidId,
                                                                @Field("mid") String mid
    );

    /**
     * Returns the full SceneForensicsNewBean page, whose rows are the type that eviDetail returns
     * one at a time.
     */
    @FormUrlEncoded
    @POST("cut/evi/queryOrderEvidences")
    Observable<BaseBean<SceneForensicsNewBean>> queryOrderEvidences(@FieldMap Map<String, String> stringStringMap
    );

    /**
     * Sends a field map and reads a String verdict.
     */
    @FormUrlEncoded
    @POST("cut/evi/verifyAcre")
    Observable<BaseBean<String>> verifyAcre(@FieldMap Map<String, String> stringStringMap);

    /**
     * An empty POST on measureParams2. The no-argument trackParams reads measureParams into
     * AutoTrackParamsBean instead of a String.
     */
    @POST("cut/evi/measureParams2")
    Observable<BaseBean<String>> trackWidth();

    /**
     * 批量删除机具
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/delete")
    Observable<BaseBean<String>> deleteMachie(@Field("mid") String mid, @Field("ids") String machs);

    /**
     * Deletion through a field map, separate from deleteMachie, which deletes machines by id list.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/delete")
    Observable<BaseBean<String>> deleteNewProduct(@FieldMap Map<String, String> map);

    /**
     * Sends machId and pids to the same deletePic path as deleteMachiePhonto, but without a mid
     * field.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/deletePic")
    Observable<BaseBean<String>> publishNewProduct(@Field("machId") String mach, @Field("pids") String pic);

    /**
     * bidId and mid as form fields; the reply payload is a String.
     */
    @FormUrlEncoded
    @POST("mat/bid/settle")
    Observable<BaseBean<String>> settlement(@Field("bidId") String bidId, @Field("mid") String mid
    );

    /**
     * Returns drying factories as a list, selected by the caller's map.
     */
    @FormUrlEncoded
    @POST("cut/evi/searchDrying")
    Observable<BaseBean<List<DryingFactoryBean>>> searchDrying(@FieldMap Map<String, String> map);


    /**
     * One code field; the reply lists YuyangDevice entries.
     */
    @FormUrlEncoded
    @POST("cut/evi/searchYuyang")
    Observable<BaseBean<List<YuyangDevice>>> searchYuyang(@Field("code") String code);

    /**
     * The parameter named id is a whole field map, so each of its keys becomes a form field.
     */
    @FormUrlEncoded
    @POST("cut/evi/searchWaitCount")
    Observable<BaseBean<DryingWaitBean>> searchWaitCount(@FieldMap Map<String, String> id);

    /**
     * Same field-map contract as searchWaitCount; the reply decodes into DryingWeightBean.
     */
    @FormUrlEncoded
    @POST("cut/evi/searchWeight")
    Observable<BaseBean<DryingWeightBean>> searchWeight(@FieldMap Map<String, String> id);


    /**
     * The parameter id is sent as bidId. deleteQuoteService uses the same pair on cut/bid/delete.
     */
    @FormUrlEncoded
    @POST("mat/bid/delete")
    Observable<BaseBean<String>> deleteQuotePurchase(@Field("bidId") String id, @Field("mid") String mid
    );

    /**
     * 删除报价
     */
    @FormUrlEncoded
    @POST("cut/bid/delete")
    Observable<BaseBean<String>> deleteQuoteService(@Field("bidId") String id, @Field("mid") String mid
    );

    /**
     * Posts mid to login/logout, whatever the method name suggests.
     */
    @FormUrlEncoded
    @POST("login/logout")
    Observable<BaseBean<String>> cancelAccount(@Field("mid") String mid);

    /**
     * 删除生产发布
     */
    @FormUrlEncoded
    @POST("mat/demand/delete")
    Observable<BaseBean<String>> deletePurchaseBidInviting(@Field("id") String id, @Field("mid") String mid
    );

    /**
     * The parameter id is sent as demandId here, while deletePurchaseBidInviting sends it as id.
     */
    @FormUrlEncoded
    @POST("cut/demand/delete")
    Observable<BaseBean<String>> deleteServiceBidInviting(@Field("demandId") String id, @Field("mid") String mid
    );

    /**
     * Same path and fields as farmerDeleteGroup, with mid and gid in the opposite parameter order,
     * so positional callers must watch the order.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/delete")
    Observable<BaseBean<String>> deleteServiceGroupDetail(@Field("mid") String mid, @Field("gid") String id
    );

    /**
     * 取消生产发布
     */
    @FormUrlEncoded
    @POST("mat/demand/cancel")
    Observable<BaseBean<String>> cancelPurchaseBidInviting(@Field("id") String id
            , @Field("mid") String mid
    );

    /**
     * 取消服务发布
     */
    @FormUrlEncoded
    @POST("cut/demand/cancel")
    Observable<BaseBean<String>> cancelServiceBidInviting(@Field("demandId") String id
            , @Field("mid") String mid
    );


    /**
     * Four form fields: the bid, the member, and the accepted quantity and amount as
     * caller-formatted Strings.
     */
    @FormUrlEncoded
    @POST("cut/bid/inspected")
    Observable<BaseBean<String>> acceptanceServiceBid(
            @Field("bidId") String bidId,
            @Field("mid") String mid,
            @Field("quantity") String quantity,
            @Field("amount") String amount
    );

    /**
     * Multipart image upload; addIngOrAfterImg and addTrackImg use the same shape on sibling
     * paths.
     */
    @POST("cut/evi/addBefore")
    Observable<BaseBean<String>> addBeforeImg(@Body MultipartBody body
    );

    /**
     * The reply payload is a Boolean rather than a String.
     */
    @FormUrlEncoded
    @POST("cut/evi/updateWaitStatus")
    Observable<BaseBean<Boolean>> updateWaitStatus(
            @FieldMap Map<String, String> stringStringMap
    );

    /**
     * Configures months through a field map.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/configMonths")
    Observable<BaseBean<String>> machinerConfigMonths(@FieldMap Map<String, String> map
    );

    @POST("cut/evi/addIngOrAfter")
    Observable<BaseBean<String>> addIngOrAfterImg(@Body MultipartBody body
    );

    @POST("cut/evi/addTrack")
    Observable<BaseBean<String>> addTrackImg(@Body MultipartBody body
    );

    /**
     * Multipart purchase demand with a List<ReleaseResultBean> reply, the same as the service
     * variants.
     */
    @POST("mat/demand/add")
    Observable<BaseBean<List<ReleaseResultBean>>> addPurchaseBidInviting(@Body MultipartBody body
    );

    /**
     * Multipart update returning only a String; updateServiceBidInviting is its cut/demand
     * counterpart.
     */
    @POST("mat/demand/update")
    Observable<BaseBean<String>> updatePurchaseBidInviting(@Body MultipartBody body
    );

    @POST("cut/demand/update")
    Observable<BaseBean<String>> updateServiceBidInviting(@Body MultipartBody body
    );

    /**
     * mid, page and rows are all form fields here, unlike the query-string paging in several other
     * list calls.
     */
    @FormUrlEncoded
    @POST("mat/demand/my")
    Observable<BaseBean<MyBidInvitingPurchaseBean>> myBidInvitingPurchase(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * The service-side counterpart of myBidInvitingPurchase, with the same three form fields.
     */
    @FormUrlEncoded
    @POST("cut/demand/my")
    Observable<BaseBean<MyBidInvitingServiceBean>> myBidInvitingService(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * The reply is a list of GroupPurchase, the same type returned by partInGroupAction.
     */
    @POST("cut/grpbuy/group/add")
    Observable<BaseBean<List<GroupPurchase>>> addGroupPurchase(@Body MultipartBody body
    );

    /**
     * Multipart group update with a String reply.
     */
    @POST("cut/grpbuy/group/update")
    Observable<BaseBean<String>> modifyGroupPurchase(@Body MultipartBody body
    );

    /**
     * gpid and mid as form fields on the inspect path.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/inspect")
    Observable<BaseBean<String>> farmmerInspectServer(@Field("gpid") String gpid, @Field("mid") String mid
    );

    /**
     * gpid is sent as id and mid as bmid, together with the reject reason and explanation.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/rejectPay")
    Observable<BaseBean<String>> farmmerRefusePayOff(@Field("id") String gpid, @Field("bmid") String mid, @Field("rejectReason") String rejectReason, @Field("rejectExpln") String rejectExpln
    );

    /**
     * serviceType alone is a query value; zoomLevel, serviceItem, the four coordinates and mid are
     * form fields.
     */
    @FormUrlEncoded
    @POST("cut/demand/map")
    Observable<BaseBean<DemandGateBean>> demandGate(@Field("zoomLevel") String zoomLevel
            , @Query("serviceType") String serviceType
            , @Field("serviceItem") String serviceItem
            , @Field("leftLng") String leftLng
            , @Field("leftLat") String leftLat
            , @Field("rightLng") String rightLng
            , @Field("rightLat") String rightLat
            , @Field("mid") String mid

    );

    /**
     * All ten values are form fields, and nulls are omitted from the body.
     */
    @FormUrlEncoded
    @POST("cut/demand/list")
    Observable<BaseBean<DemandGateBean>> demandGateList(@Field("serviceType") String serviceType
            , @Field("serviceItem") String serviceItem
            , @Field("lng") String lng
            , @Field("lat") String lat
            , @Field("province") String province
            , @Field("city") String city
            , @Field("area") String area
            , @Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows

    );

    /**
     * plant and workType are ints and go out as decimal text, for example 3 becomes "3".
     */
    @FormUrlEncoded
    @POST("cut/evi/getFilter")
    Observable<BaseBean<FilterBean>> checkAreaFilterEnable(@Field("plant") int plant
            , @Field("workType") int workType

    );

    /**
     * Same path as serviceBidInvitingDetails, with mid added as a query value. Both decode into
     * OrderDetailsServiceBean.
     */
    @FormUrlEncoded
    @POST("cut/demand/detail")
    Observable<BaseBean<OrderDetailsServiceBean>> getProductionDetails(@Field("demandId") String demandId
            , @Query("mid") String mid

    );

    /**
     * Sends only demandId, so the server receives no mid for this read.
     */
    @FormUrlEncoded
    @POST("cut/demand/detail")
    Observable<BaseBean<OrderDetailsServiceBean>> serviceBidInvitingDetails(@Field("demandId") String demandId
    );

    /**
     * 服务商绑定服务站
     */
    @FormUrlEncoded
    @POST("cut/site/relate")
    Observable<BaseBean<String>> relateServiceStation(@FieldMap Map<String, String> stringStringMap

    );

    /**
     * 服务商绑定服务站
     */
    @FormUrlEncoded
    @POST("cut/site/relateBySiteMid")
    Observable<BaseBean<String>> relateBySiteMid(@FieldMap Map<String, String> stringStringMap

    );

    /**
     * The one-argument overload of purchaseBidInvitingDetails. Retrofit keys each overload
     * separately, and this one sends no mid.
     */
    @FormUrlEncoded
    @POST("mat/demand/detail")
    Observable<BaseBean<OrderDetailsPurchaseBean>> purchaseBidInvitingDetails(@Field("demandId") String demandId
    );

    /**
     * The {url} placeholder is replaced by the url argument, so the caller picks the endpoint path
     * at call time while demandId stays a form field.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseBean<MyPurchaseAllBidBean>> purchaseQuote(@Path("url") String url
            , @Field("demandId") String demandId
    );

    /**
     * The two-argument overload adds mid as a query value on the same mat/demand/detail path.
     */
    @FormUrlEncoded
    @POST("mat/demand/detail")
    Observable<BaseBean<OrderDetailsPurchaseBean>> purchaseBidInvitingDetails(@Field("demandId") String demandId
            , @Query("mid") String mid
    );

    /**
     * Reads the caller's own purchase quote by bidId; queryOwnQuoteDetailsService reads the
     * service one.
     */
    @FormUrlEncoded
    @POST("mat/bid/info")
    Observable<BaseBean<OwnQuoteDetailsPurchaseBean>> queryOwnQuoteDetailsPurchase(@Field("bidId") String bidId
    );

    @FormUrlEncoded
    @POST("cut/bid/info")
    Observable<BaseBean<OwnQuoteDetailsServiceBean>> queryOwnQuoteDetailsService(@Field("bidId") String bidId
    );

    /**
     * demandId is a form field; mid, openMode and the price go in the query, with price sent as
     * priceStr.
     */
    @FormUrlEncoded
    @POST("mat/bid/add")
    Observable<BaseBean<String>> addPurchaseBid(@Field("demandId") String demandId
            , @Query("mid") String mid
            , @Query("openMode") String openMode
            , @Query("priceStr") String price

    );

    /**
     * Multipart service bid on cut/bid/add, the path IndexKey.CUT_BID_ADD also holds.
     */
    @POST("cut/bid/add")
    Observable<BaseBean<String>> getBidGate(@Body MultipartBody body);

    /**
     * 获取确认服务报而详情
     */
    @FormUrlEncoded
    @POST("cut/bid/detail")
    Observable<BaseBean<BidConfirmServiceBean>> confirmBidDetailsService(@Field("bidId") String bidId
    );

    /**
     * 获取确认生产报价详情
     */
    @FormUrlEncoded
    @POST("mat/bid/detail")
    Observable<BaseBean<BidConfirmPurchaseBean>> confirmBidDetailsPurchase(@Field("bidId") String bidId
    );

    /**
     * Returns the addresses of a bid as a list of YangAddrsBean.
     */
    @FormUrlEncoded
    @POST("cut/bid/queryBidAddrs")
    Observable<BaseBean<List<YangAddrsBean>>> queryBidAllAddress(@Field("bidId") String bidId
    );


    /**
     * The addressId parameter is sent as addrId alongside bidId.
     */
    @FormUrlEncoded
    @POST("cut/evi/queryEvidences")
    Observable<BaseBean<SceneForensicsBean>> queryAddressAllLandInfo(@Field("bidId") String bidId
            , @Field("addrId") String addressId
    );

    /**
     * 获取我的农机服务报价
     */
    @FormUrlEncoded
    @POST("cut/bid/my")
    Observable<BaseBean<MineServiceBidBean>> myServiceBid(@Field("mid") String mid
            , @Field("status") String status
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * Same four form fields as myServiceBid, on mat/bid/queryMyBids.
     */
    @FormUrlEncoded
    @POST("mat/bid/queryMyBids")
    Observable<BaseBean<MinePurchaseBidBean>> myPurchaseBid(@Field("mid") String mid
            , @Field("status") String status
            , @Field("page") String page
            , @Field("rows") String rows
    );


    /**
     * 获取服务已选的报价
     */
    @FormUrlEncoded
    @POST("cut/bid/queryWaitAgreeBidsOfDemand")
    Observable<BaseBean<MyServiceAllBidBean>> serviceNotAgreedQuote(@Field("demandId") String demandId
    );

    /**
     * 服务未选中的人
     */
    @FormUrlEncoded
    @POST("cut/bid/queryUnWaitAgreeBidsOfDemand")
    Observable<BaseBean<MyServiceAllBidBean>> serviceNotNotAgreedQuote(@Field("demandId") String demandId
            , @Field("status") String status
    );


    /**
     * The first argument is sent as bidId and the second as mid.
     */
    @FormUrlEncoded
    @POST("mat/bid/agree")
    Observable<BaseBean<AgreedBidPurchaseBean>> agreedBidPurchase(@Field("bidId") String bidId
            , @Field("mid") String mid
    );

    /**
     * 农机服务撤销报价
     */
    @FormUrlEncoded
    @POST("cut/bid/cancel")
    Observable<BaseBean<String>> cancelQuoteService(@Field("bidId") String bidId
            , @Field("mid") String mid
    );

    /**
     * 取消报价
     */
    @FormUrlEncoded
    @POST("mat/bid/cancel")
    Observable<BaseBean<String>> cancelQuotePurchase(@Field("bidId") String bidId
            , @Field("mid") String mid
    );

    /**
     * GET whose lng and lat parameters are sent under the query names lngg and latg.
     */
    @GET("cut/evi/queryNearbyObstacle")
    Observable<BaseBean<List<ObstacleBean>>> queryNearbyObstacle(@Query("lngg") String lng,
                                                                 @Query("latg") String lat);

    /**
     * Reads all prices of one bid by bidId.
     */
    @FormUrlEncoded
    @POST("mat/bid/getPricesByBidId")
    Observable<BaseBean<QueryQuotePriceBean>> queryQuotePriceList(@Field("bidId") String bidId);

    /**
     * The serviceItem parameter is sent as category and serviceType as payMode, so caller values
     * map onto those server names.
     */
    @FormUrlEncoded
    @POST("mat/demand/list")
    Observable<BaseBean<DemandGateBean>> matDemandGateList(@Field("category") String serviceItem,
                                                           @Field("payMode") String serviceType,
                                                           @Field("lng") String lon,
                                                           @Field("lat") String lat,
                                                           @Field("province") String province,
                                                           @Field("city") String city,
                                                           @Field("area") String area,
                                                           @Field("mid") String mid,
                                                           @Field("page") String page,
                                                           @Field("rows") String rows);

    /**
     * serviceItem goes out as category, serviceType as payMode, and lon and lat as leftLng and
     * leftLat.
     */
    @FormUrlEncoded
    @POST("mat/demand/map")
    Observable<BaseBean<DemandGateBean>> matDemandGate(@Field("zoomLevel") String zoomLevel,
                                                       @Field("category") String serviceItem,
                                                       @Field("payMode") String serviceType,
                                                       @Field("leftLng") String lon,
                                                       @Field("leftLat") String lat,
                                                       @Field("rightLng") String rightLng,
                                                       @Field("rightLat") String rightLat,
                                                       @Field("mid") String mid
    );

    /**
     * rows comes before page in the parameter list, so positional callers must pass the page size
     * first.
     */
    @FormUrlEncoded
    @POST("base/notice/my")
    Observable<BaseBean<AnnouncementBean>> listAnnouncement(@Field("mid") String mid,
                                                            @Field("rows") String rows,
                                                            @Field("page") String page
    );

    /**
     * Reads one announcement by id.
     */
    @FormUrlEncoded
    @POST("base/notice/detail")
    Observable<BaseBean<AnnouncementDetailsBean>> getAnnouncementDetails(@Field("id") String id);

    /**
     * 完成公告
     */
    @FormUrlEncoded
    @POST("base/notice/complete")
    Observable<BaseBean<String>> completeAnnouncement(@Field("id") String id
            , @Field("mid") String mid
    );

    /**
     * 删除公告
     */
    @FormUrlEncoded
    @POST("base/notice/delete")
    Observable<BaseBean<String>> deleteAnnouncement(@Field("id") String id, @Field("mid") String mid
    );

    /**
     * The area endpoints form a cascade: provinces takes no id, citys takes proId, areas takes
     * cityId, towns takes areaId and villages takes townId. Each level returns List<ProvinceBean>.
     */
    @FormUrlEncoded
    @POST("base/area/areas")
    Observable<BaseBean<List<ProvinceBean>>> getAllDistrict(@Field("cityId") String cityId
    );

    @POST("base/area/provinces")
    Observable<BaseBean<List<ProvinceBean>>> getAllProvince(

    );

    @FormUrlEncoded
    @POST("base/area/towns")
    Observable<BaseBean<List<ProvinceBean>>> getAllTowns(@Field("areaId") String areaId
    );

    @FormUrlEncoded
    @POST("base/area/citys")
    Observable<BaseBean<List<ProvinceBean>>> getAllCity(@Field("proId") String proId
    );

    @FormUrlEncoded
    @POST("base/area/villages")
    Observable<BaseBean<List<ProvinceBean>>> getAllCun(@Field("townId") String townId
    );

    /**
     * An empty POST that lists only the provinces offered for group purchases.
     */
    @POST("cut/grpbuy/group/queryCutGroupProvinces")
    Observable<BaseBean<List<ProvinceBean>>> getAvailableProvince(

    );

    /**
     * Eleven form fields, and any null filter is left out of the body.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/list")
    Observable<BaseBean<GroupPurchaseBean>> getGroupPurchaseList(@Field("mid") String mid
            , @Field("serviceType") String serviceType
            , @Field("serviceItem") String serviceItem
            , @Field("province") String province
            , @Field("city") String city
            , @Field("area") String area
            , @Field("town") String town
            , @Field("dateFrom") String dateFrom
            , @Field("dateTo") String dateTo
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * countViewNum is sent as a String form field next to mid and gid.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/detail")
    Observable<BaseBean<GroupPurchaseDetailBean>> getGroupDetail(@Field("mid") String mid
            , @Field("gid") String gid
            , @Field("countViewNum") String countViewNum

    );

    /**
     * The operation field carries the choice, so one path serves both outcomes.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/decide")
    Observable<BaseBean<String>> becomeGoupOrCancel(@Field("gid") String gid
            , @Field("mid") String mid
            , @Field("operation") String operation
    );

    /**
     * 取消分组
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/cancel")
    Observable<BaseBean<String>> farmerCancelGroup(@Field("gid") String gid
            , @Field("mid") String mid

    );

    /**
     * The two service filters select which rule texts come back as a list.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/queryUseableRules")
    Observable<BaseBean<List<AgreementBean>>> getCanUseAgreement(@Field("serviceType") String serviceType,
                                                                 @Field("serviceItem") String serviceItem
    );

    /**
     * Reads the rule bound to a group by gid. getAgreementText reads one by rule id.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/getRuleByGid")
    Observable<BaseBean<AgreementBean>> getAgreementByGid(@Field("gid") String gid

    );

    @FormUrlEncoded
    @POST("cut/grpbuy/group/getRuleById")
    Observable<BaseBean<AgreementBean>> getAgreementText(@Field("id") String id

    );

    /**
     * One serviceItem field; the reply decodes into GroupPurchaseExtraBean.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/getGroupOptions")
    Observable<BaseBean<GroupPurchaseExtraBean>> getGroupPrice(@Field("serviceItem") String serviceItem

    );

    /**
     * Same reply type as getFarmerGroupPurchaseList, from queryMyGroups rather than
     * queryMyProjects.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/queryMyGroups")
    Observable<BaseBean<HasGroupPurchaseBean>> getServiceGroupPurchaseList(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryMyProjects")
    Observable<BaseBean<HasGroupPurchaseBean>> getFarmerGroupPurchaseList(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * Reads one project by gpid as a WaitforOperationDetailBean.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/detail")
    Observable<BaseBean<WaitforOperationDetailBean>> getPartInGroupDetail(@Field("gpid") String gpid

    );

    /**
     * name and tel narrow the list, and null values drop those filters.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/querySellerApplyPayProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getServiceApplyforPayOffList(@Field("mid") String mid
            , @Field("name") String name
            , @Field("tel") String tel
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * The buyer-side waiting lists share GroupWaitForOperateBean and the mid, page and rows
     * fields.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryBuyerWaitEvaleProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getFarmerWaitforCommentList(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryBuyerWaitInspectProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getFarmerWaitforReceiveList(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryBuyerWaitPayProject")
    Observable<BaseBean<GroupWaitForOperateBean>> getFarmerWaitforPayOffList(@Field("mid") String mid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * The buyer detail sends bmid and the seller detail sends smid. The Msg variants use separate
     * paths with the same fields.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForBuyer")
    Observable<BaseBean<PayRecordDetailBean>> getFarmerPayRecordDetail(@Field("id") String id
            , @Field("bmid") String bmid
    );

    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForBuyerMsg")
    Observable<BaseBean<PayRecordDetailBean>> getFarmerPayRecordDetailFromMsg(@Field("id") String id
            , @Field("bmid") String bmid
    );

    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForSellerMsg")
    Observable<BaseBean<PayRecordDetailBean>> getServicePayRecordDetailFromMsg(@Field("id") String id
            , @Field("smid") String smid
    );

    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForSeller")
    Observable<BaseBean<PayRecordDetailBean>> getServicePayRecordDetail(@Field("id") String id
            , @Field("smid") String smid
    );

    /**
     * Same path and fields as getServicePayRecordDetail but decodes into PayOffFormerBean.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/recordDetailForSeller")
    Observable<BaseBean<PayOffFormerBean>> getServicePayRecordDetailx(@Field("id") String id
            , @Field("smid") String smid
    );

    /**
     * Prefills the payout form for gpid and mid as a PayOffFormerBean.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/preApplyPay")
    Observable<BaseBean<PayOffFormerBean>> getPayoffFormerInfo(@Field("gpid") String gpid
            , @Field("mid") String mid
    );

    /**
     * amount is a double, so Retrofit sends its Java string form: 150.0 goes out as "150.0" and
     * 0.1+0.2 as "0.30000000000000004". Round before calling when exact text matters.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/applyPay")
    Observable<BaseBean<String>> requestApplyforPayOff(@Field("gpid") String gpid
            , @Field("mid") String mid
            , @Field("descCode") String descCode
            , @Field("amount") double amount
            , @Field("factQtyInfo") String factQtyInfo
    );

    /**
     * Overloaded by arity with the next method; this one includes factQtyInfo.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/updateApplyPay")
    Observable<BaseBean<String>> requstAgainApplyforPayOff(@Field("rid") String rid
            , @Field("mid") String mid
            , @Field("descCode") String descCode
            , @Field("amount") double amount
            , @Field("factQtyInfo") String factQtyInfo
    );

    /**
     * The shorter overload omits factQtyInfo from the body entirely.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/updateApplyPay")
    Observable<BaseBean<String>> requstAgainApplyforPayOff(@Field("rid") String rid
            , @Field("mid") String mid
            , @Field("descCode") String descCode
            , @Field("amount") double amount
    );

    /**
     * Pages through the members of a group by gid.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/queryGroupProjects")
    Observable<BaseBean<GroupPurchaseMembers>> getGroupPartInMembers(@Field("gid") String gid
            , @Field("page") String page
            , @Field("rows") String rows
    );

    /**
     * Prefills the edit form by gpid. getPartInGroupInfo prefills a new join by gid.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/preUpdateJoin")
    Observable<BaseBean<PartInGroupPurchaseBean>> getModifyPartInGroupInfo(@Field("gpid") String gpid

    );

    /**
     * joinQty and buyerDeposit are doubles and follow the same toString formatting as amount in
     * requestApplyforPayOff.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/updateJoin")
    Observable<BaseBean<String>> modifyGroup(@Field("id") String id
            , @Field("mid") String mid
            , @Field("name") String name
            , @Field("tel") String tel
            , @Field("joinQty") double joinQty
            , @Field("buyerDeposit") double buyerDeposit
            , @Field("mainPriceId") String mainPriceId
            , @Field("finishDate") String finishDate
            , @Field("addrStr") String addrStr
            , @Field("payType") String payType
    );

    /**
     * Same fields as modifyGroup except gid replaces id, and the reply is a list of GroupPurchase.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/addJoin")
    Observable<BaseBean<List<GroupPurchase>>> partInGroupAction(@Field("gid") String gid
            , @Field("mid") String mid
            , @Field("name") String name
            , @Field("tel") String tel
            , @Field("joinQty") double joinQty
            , @Field("buyerDeposit") double buyerDeposit
            , @Field("mainPriceId") String mainPriceId
            , @Field("finishDate") String finishDate
            , @Field("addrStr") String addrStr
            , @Field("payType") String payType

    );

    /**
     * Returns counts for the caller's pending items.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/project/getWaitOperationCounts")
    Observable<BaseBean<WaitOperationBean>> getWaitforOperationNum(@Field("mid") String mid

    );

    /**
     * mid in the body, category in the query string.
     */
    @FormUrlEncoded
    @POST("stats/record/getDetailRecord")
    Observable<BaseBean<List<ReputationBaseBean>>> getDetailRecord(@Field("mid") String mid
            , @Query("category") String category

    );

    /**
     * Sends one mac field and reads a String payload.
     */
    @FormUrlEncoded
    @POST("cut/evi/capturePicture")
    Observable<BaseBean<String>> capturePicture(@Field("mac") String mac
    );

    /**
     * 预览
     */
    @POST("http://video.agriservice.example/device/9101")
    Observable<BaseBean<LiveBroadcastLivePreviewBean>> livePreview(@Body RequestBody body
    );

    /**
     * 设备申请
     */
    @GET("device/auth/apply")
    Observable<BaseBean<String>> device4gApply(@Query("mid") String mid
            , @Query("mobile") String mobile
            , @Query("cameraNo") String cameraNo
    );

    /**
     * 设备申请查询
     */
    @GET("device/auth/apply/list")
    Observable<BaseBean<LiveBroadcastApplyInfoBean>> device4gApplyList(@Query("mid") String mid
    );

    /**
     * GET keyed by mid whose reply decodes into LiveBroadcastBaseInfoBean.
     */
    @GET("device/baseInfo")
    Observable<BaseBean<LiveBroadcastBaseInfoBean>> baseInfo(@Query("mid") String mid
    );

    /**
     * 设备申请处理
     */
    @GET("device/auth/apply/deal")
    Observable<BaseBean<String>> device4gApplyDeal(@Query("id") String id
            , @Query("status") String status
    );

    /**
     * All four filters are query values, and a null one is left out, so each filter is optional.
     */
    @GET("device/getList")
    Observable<BaseBean<List<LiveBroadcastDeviceInfoBean>>> device4gGetList(@Query("mid") String mid
            , @Query("mobile") String mobile
            , @Query("cameraNo") String cameraNo
            , @Query("online") String online
    );


    /**
     * useTime is an int and goes out as decimal text.
     */
    @GET("device/timeUsing")
    Observable<BaseBean<LiveBroadcastLiveTimeUsingBean>> device4gtimeUsing(@Query("mid") String mid
            , @Query("useTime") int useTime
            , @Query("cameraNo") String cameraNo
    );

    /**
     * GET by mid; the same MultiMainWorkBean type is posted back by purchaseMultiMainFee.
     */
    @GET("cut/machiner/mach/getMultiMain")
    Observable<BaseBean<List<MultiMainWorkBean>>> getMultiMain(@Query("mid") String mid
    );


    @GET("yry/searchData")
    Observable<BaseBean<DryingRecord>> dryingSearchData(@QueryMap Map<String, String> in
    );

    /**
     * GET with a query map, the same null rules as dryingSearchData.
     */
    @GET("device/submitDryingGrain")
    Observable<BaseBean<String>> submitDryingGrain(@QueryMap Map<String, String> in
    );

    /**
     * Reads one evidence record by id as an ActualBlockDiagramAutoBean.
     */
    @FormUrlEncoded
    @POST("cut/evi/detail")
    Observable<BaseBean<ActualBlockDiagramAutoBean>> getAutoForensicsDetail(@Field("id") String id
    );

    /**
     * 获取称重信息确认
     */
    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/searchMqttWeight")
    Observable<BaseBean<WeightBean>> getWeight(@Field("hId") String hId, @Field("startTime") String startTime
            , @Field("endTime") String endTime
    );

    /**
     * The id parameter is sent as payNo. IndexKey.PAY_QUERY holds the same path.
     */
    @FormUrlEncoded
    @POST("pay/query")
    Observable<BaseBean<String>> queryPayResult(@Field("payNo") String id
    );

    /**
     * 远程打印接口
     */
    @GET("yry/printfFor15")
    Observable<BaseBean<String>> requestPrintHongGan(@Query("eviId") String id
    );

    /**
     * The three area names filter the announcement heads.
     */
    @FormUrlEncoded
    @POST("base/notice/getHeads")
    Observable<BaseBean<PurchaseServiceAnnouncementBean>> groupAnnouncementList(@Field("province") String province
            , @Field("city") String city
            , @Field("area") String area
    );

    /**
     * Like listAnnouncement, rows precedes page in the parameter order.
     */
    @FormUrlEncoded
    @POST("base/notice/pubed")
    Observable<BaseBean<AnnouncementBean>> getPurchaseServiceAnnouncement(@Field("province") String province
            , @Field("city") String city
            , @Field("area") String area
            , @Field("rows") String rows
            , @Field("page") String page
    );

    /**
     * Reads one evaluation by id.
     */
    @FormUrlEncoded
    @POST("base/eval/detail")
    Observable<BaseBean<EvaluateDetailsBean>> getEvaluateDerails(@Field("id") String id

    );

    /**
     * Same bean type as getProgressingAgrmts, from finishedAgrmts.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/finishedAgrmts")
    Observable<BaseBean<AgrmtListVOBean>> getFinishedAgrmts(@FieldMap Map<String, String> query

    );

    /**
     * A field map selects the agreement to read.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/detail")
    Observable<BaseBean<AgreementVoiceDetailsBean>> getAgreementDetails(@FieldMap Map<String, String> query

    );

    /**
     * 获取现在的机具信息
     */
    @GET("cut/evi/getWorkInfo")
    Observable<BaseBean<WorkBindTarget>> queryWorkBindTargetInfo(@Query("mid") String mid, @Query("sid") String sid

    );

    /**
     * Three query values mark a machine as working; clearMachineWorking sends machId and mid only.
     */
    @GET("cut/evi/setWorkingStatus")
    Observable<BaseBean<String>> setMachineWorking(@Query("machId") String machId, @Query("mid") String mid, @Query("workId") String workId

    );

    @GET("cut/evi/clearWorkingStatus")
    Observable<BaseBean<String>> clearMachineWorking(@Query("machId") String machId, @Query("mid") String mid

    );

    /**
     * The reply payload is a Boolean.
     */
    @GET("cut/evi/queryWorkStatus")
    Observable<BaseBean<Boolean>> qery4GWorkStatus(@Query("machId") String machId, @Query("workId") String workId

    );

    /**
     * Only servicerMid is a form field; the other fourteen values go in the query string. id is
     * sent as oid and day as date. IndexKey.ADDKALENDAR holds this path.
     */
    @FormUrlEncoded
    @POST("cut/kalendar/addKalendar")
    Observable<BaseBean<String>> getAddKalendar(@Field("servicerMid") String servicerMid, @Query("serviceItem") String serviceItem, @Query("serviceType") String serviceType
            , @Query("oid") String id, @Query("content") String content, @Query("date") String day, @Query("province") String province
            , @Query("city") String city, @Query("area") String area, @Query("town") String town, @Query("village") String village
            , @Query("addr") String addr, @Query("lng") String lng, @Query("lat") String lat, @Query("status") String status
    );

    /**
     * Lists schedule entries for servicerMid.
     */
    @FormUrlEncoded
    @POST("cut/kalendar/getKalendarByServicerMid")
    Observable<BaseBean<List<TimeTableListBean>>> getTimerTableList(@Field("servicerMid") String servicerMid);

    /**
     * Same fields as getAddKalendar, except that id replaces servicerMid as the sole form field
     * and oId is sent as oid.
     */
    @FormUrlEncoded
    @POST("cut/kalendar/upKalendar")
    Observable<BaseBean<String>> getUpdateKalendar(@Field("id") String id, @Query("serviceItem") String serviceItem, @Query("serviceType") String serviceType
            , @Query("oid") String oId, @Query("content") String content, @Query("date") String day, @Query("province") String province
            , @Query("city") String city, @Query("area") String area, @Query("town") String town, @Query("village") String village
            , @Query("addr") String addr, @Query("lng") String lng, @Query("lat") String lat, @Query("status") String status
    );

    /**
     * Deletes a schedule entry by id.
     */
    @FormUrlEncoded
    @POST("cut/kalendar/delKalendar")
    Observable<BaseBean<String>> getDeleteKalendar(@Field("id") String id
    );

    /**
     * Binds an account by mid, account and accType; deleteWalletAccount unbinds by mid and
     * accType.
     */
    @FormUrlEncoded
    @POST("wallet/bundleAccount")
    Observable<BaseBean<String>> addWalletAccpunt(@Field("mid") String mid, @Field("account") String account, @Field("accType") String accType
    );

    @FormUrlEncoded
    @POST("wallet/unbundleAccount")
    Observable<BaseBean<String>> deleteWalletAccount(@Field("mid") String mid, @Field("accType") String accType
    );

    /**
     * Reads the caller's wallet as a WalletBean.
     */
    @FormUrlEncoded
    @POST("wallet/get")
    Observable<BaseBean<WalletBean>> requestWallet(@Field("mid") String mid
    );

    /**
     * IndexKey.ORDER_PAYMENT names the same path; amount is a caller-formatted String.
     */
    @FormUrlEncoded
    @POST("pay/prePay")
    Observable<BaseBean<RequestPayBean>> requestPay(@Field("mid") String mid, @Field("codeStr") String codeStr, @Field("payChannel") String payChannel
            , @Field("amount") String amount
    );

    /**
     * The payment route field here is channel, not payChannel as in requestPay.
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Observable<BaseBean<String>> requestWithDraw(@Field("mid") String mid, @Field("amount") String amount, @Field("channel") String channel
    );

    /**
     * Bean bodies on these plotRecord and purchase paths are serialized by the registered
     * converter, not form-encoded.
     */
    @POST("plotRecord/save")
    Observable<BaseBean<PatrolFieldFileBean>> plotRecordSave(@Body PatrolFieldFileBean rquest);

    @POST("plotRecord/publishTask")
    Observable<BaseBean<PatrolFieldTaskBean>> publishTask(@Body PatrolFieldTaskBean rquest);

    @POST("plotRecord/replayTask")
    Observable<BaseBean<PatrolFieldReplayBean>> replayTask(@Body PatrolFieldReplayBean rquest);

    /**
     * The site and machine purchases below post a typed bean and read a String payload.
     */
    @POST("cut/site/purchaseWorkCateTypeFee")
    Observable<BaseBean<String>> purchaseForWorkTypes(@Body PurchaseForWorkTypesAllBean request);

    @POST("cut/machiner/mach/purchaseMultiMainFee")
    Observable<BaseBean<String>> purchaseMultiMainFee(@Body MultiMainWorkBean request);

    @POST("cut/site/purchasePlotRecordYearFee")
    Observable<BaseBean<String>> purchasePlotRecordYearFee(@Body PatrolFieldPayBean request);

    @POST("cut/site/purchaseDeviceYearFee")
    Observable<BaseBean<String>> purchaseDeviceYearFee(@Body PurchaseForDryingForYearBean request);

    /**
     * Reads sharing data for one siteId.
     */
    @FormUrlEncoded
    @POST("base/share/forSite")
    Observable<BaseBean<ShareForSiteBean>> shareForSite(@Field("siteId") String siteId);

    /**
     * An argument-free GET whose reply decodes into SugarcaneScissorsParamsBean.
     */
    @GET("base/share/control")
    Observable<BaseBean<SugarcaneScissorsParamsBean>> querySugarcaneScissorsParams();

    /**
     * Purchase through a field map named rquest.
     */
    @FormUrlEncoded
    @POST("cut/machiner/purchase")
    Observable<BaseBean<String>> purchase(@FieldMap Map<String, String> rquest);

    /**
     * Reads the distribution scope through a field map.
     */
    @FormUrlEncoded
    @POST("cut/adv/mach/getAdvDistribut")
    Observable<BaseBean<ReleaseScopeBean>> getReleaseScope(@FieldMap Map<String, String> in);

    /**
     * id is sent as mid in the body; page and rows are query values.
     */
    @FormUrlEncoded
    @POST("base/appeal/query")
    Observable<BaseBean<QueryAppealBean>> getQueryAppeal(@Field("mid") String id, @Query("page") String page, @Query("rows") String row
    );

    /**
     * Same path as getCategoryanDreason, decoded into AgreemenStrokeBean instead of
     * CategoryAndReasonBean.
     */
    @POST("base/appeal/getAppealOptoins")
    Observable<BaseBean<AgreemenStrokeBean>> getAgreemenStroke();

    @FormUrlEncoded
    @POST("base/appeal/add")
    Observable<BaseBean<String>> appealAgreemenStroke(@FieldMap Map<String, String> in);

    /**
     * The appeal actions below share the field-map contract and differ by path and reply type.
     */
    @FormUrlEncoded
    @POST("base/appeal/detailByBiz")
    Observable<BaseBean<AgreemenStrokeDetailsBean>> getAgreemenStrokeDetails(@FieldMap Map<String, String> in);

    @FormUrlEncoded
    @POST("base/appeal/delete")
    Observable<BaseBean<String>> deleteAgreemenStroke(@FieldMap Map<String, String> in);

    @FormUrlEncoded
    @POST("base/appeal/cancel")
    Observable<BaseBean<String>> cancelAgreemenStroke(@FieldMap Map<String, String> in);

    @FormUrlEncoded
    @POST("cut/agrmt/delete")
    Observable<BaseBean<String>> deleteAgreement(@FieldMap Map<String, String> in);

    /**
     * Multipart signing with a String reply.
     */
    @POST("mat/contr/sign")
    Observable<BaseBean<String>> contractSign(@Body MultipartBody request);

    /**
     * Returns the nested DryingRecord.MoistureBean type as a list.
     */
    @GET("device/getDryingMoisture")
    Observable<BaseBean<List<DryingRecord.MoistureBean>>> getDryingMoisture(@QueryMap Map<String, String> in);

    @GET("device/getDryingYearStatistics")
    Observable<BaseBean<List<DryingYearStatisticsBean>>> getDryingYearStatistics(@QueryMap Map<String, String> in);

    /**
     * apkType is an int sent as decimal text. IndexKey.APP_VERSION_UPDATE holds the same path.
     */
    @FormUrlEncoded
    @POST("base/version/update")
    Observable<BaseBean<UpDataData>> versionUpdate(@Field("version") String version, @Field("apkType") int apkType);


    /**
     * Reads the config by machId; setDryingMachAlertConfig posts the same bean type and gets it
     * back.
     */
    @GET("cut/evi/getDryingMachAlertConfig")
    Observable<BaseBean<DryingMachAlertConfig>> getDryingMachAlertConfig(@Query("machId") String machId);


    @POST("cut/evi/setDryingMachAlertConfig")
    Observable<BaseBean<DryingMachAlertConfig>> setDryingMachAlertConfig(@Body DryingMachAlertConfig config);

    /**
     * An absolute URL, so the Retrofit base is ignored. hardWareId is sent as hId and maxKFactor
     * under the case-sensitive name MK.
     */
    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/signK")
    Observable<BaseBean<String>> signCoefficient(@Field("hId") String hardWareId, @Field("MK") String maxKFactor);

    /**
     * deleteCoefficient and displayReset post only hId to sibling absolute paths.
     */
    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/deleteSign")
    Observable<BaseBean<String>> deleteCoefficient(@Field("hId") String hardWareId);

    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/reset")
    Observable<BaseBean<String>> displayReset(@Field("hId") String hardWareId);

    /**
     * setPose1 and setPose2 send the same five fields, hId, L1, L2, L3 and hMin, to pose1 and
     * pose2.
     */
    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/pose1")
    Observable<BaseBean<String>> setPose1(@Field("hId") String hId, @Field("L1") String limit1, @Field("L2") String limit2, @Field("L3") String limit3, @Field("hMin") String h_min);

    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/pose2")
    Observable<BaseBean<String>> setPose2(@Field("hId") String hId, @Field("L1") String limit1, @Field("L2") String limit2, @Field("L3") String limit3, @Field("hMin") String h_min);

    /**
     * Posts an UpdateCropStockDataBean through the converter and reads a String.
     */
    @POST("cut/evi/updateCropStockData")
    Observable<BaseBean<String>> updateCropStockData(@Body UpdateCropStockDataBean updateCropStockDataBean);


    /**
     * A raw RequestBody, with content type and bytes both set by the caller.
     */
    @POST("cut/evi/updateWorkInfo")
    Observable<BaseBean<String>> updateWorkInfo(@Body RequestBody body);


    /**
     * An empty POST whose reply is a ShareInfoBean.
     */
    @POST("base/share/info")
    Observable<BaseBean<ShareInfoBean>> getShareInfo();

    /**
     * Sends the status change as a field map and reads the resulting DryingBean.
     */
    @FormUrlEncoded
    @POST("cut/evi/updateDryingStatus")
    Observable<BaseBean<DryingBean>> updateDryingStatus(@FieldMap Map<String, String> stringMap);

    /**
     * Multipart announcement add; updataAnnouncementPublish updates through base/notice/update.
     */
    @POST("base/notice/add")
    Observable<BaseBean<String>> addAnnouncementPublish(@Body MultipartBody body);

    /**
     * Same path and body type as publishEv, so the two methods build identical requests.
     */
    @POST("base/eval/add")
    Observable<BaseBean<String>> addEvaluation(@Body MultipartBody body);

    /**
     * Multipart evidence add. uploadAutoForensics posts a raw body to cut/evi/create instead.
     */
    @POST("cut/evi/add")
    Observable<BaseBean<String>> addForensic(@Body MultipartBody body);

    @POST("aud/burn/report/add")
    Observable<BaseBean<String>> addReportAward(@Body MultipartBody body);

    /**
     * An absolute URL with a raw RequestBody, decoded into AgentMachineInfo.
     */
    @POST("https://api.agriservice.example/app/rs/mem/getAgengService")
    Observable<BaseBean<AgentMachineInfo>> agentMachineInfo(@Body RequestBody body);

    @POST("cut/agrmt/sign")
    Observable<BaseBean<String>> agreementSignature(@Body MultipartBody body);

    /**
     * applyDetailById looks up by id and applyDetailByMid by mid; both decode into EviAuditoBean.
     */
    @FormUrlEncoded
    @POST("cut/evi/applyDetailById")
    Observable<BaseBean<EviAuditoBean>> applyDetailById(@Field("id") String id);

    @FormUrlEncoded
    @POST("cut/evi/applyDetailByMid")
    Observable<BaseBean<EviAuditoBean>> applyDetailByMid(@Field("mid") String mid);

    /**
     * Multipart station application with a String reply.
     */
    @POST("repst/station/add")
    Observable<BaseBean<String>> applyForTuBaStation(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("cut/agrmt/relate")
    Observable<BaseBean<String>> applyRelate(@FieldMap Map<String, String> map);

    /**
     * Field-map form of cut/agrmt/create; applyVocieSigning sends the multipart form.
     */
    @FormUrlEncoded
    @POST("cut/agrmt/create")
    Observable<BaseBean<ApplyFastBean>> applySigning(@FieldMap Map<String, String> map);

    /**
     * Multipart first application; reApplyVillage posts a multipart body to cut/evi/reApply.
     */
    @POST("cut/evi/apply")
    Observable<BaseBean<String>> applyVillage(@Body MultipartBody body);

    /**
     * Binds a drying device by uid and mac.
     */
    @FormUrlEncoded
    @POST("cut/evi/bindDrying")
    Observable<BaseBean<String>> bindDrying(@Field("uid") String uid, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("auc/buy/detail")
    Observable<BaseBean<AuctionBuysBean>> buyDetail(@Field("buyId") String buyId);

    /**
     * id in the body and mid in the query. cancelAgreemenStroke reaches the same path through a
     * field map.
     */
    @FormUrlEncoded
    @POST("base/appeal/cancel")
    Observable<BaseBean<String>> cancelAppeal(@Field("id") String id, @Query("mid") String mid);

    /**
     * Same path as farmerCancelGroup, with mid before gid in the parameter list.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/cancel")
    Observable<BaseBean<String>> cancelServiceGroupDetail(@Field("mid") String mid, @Field("gid") String gid);

    @FormUrlEncoded
    @POST("cut/machiner/mach/configFreeStatus")
    Observable<BaseBean<String>> configFreeStatus(@FieldMap Map<String, String> map);

    /**
     * Same split as cancelAppeal: id in the body, mid in the query.
     */
    @FormUrlEncoded
    @POST("base/appeal/delete")
    Observable<BaseBean<String>> deleteAppeal(@Field("id") String id, @Query("mid") String mid);

    /**
     * mid, machId and pids as form fields on deletePic.
     */
    @FormUrlEncoded
    @POST("cut/machiner/mach/deletePic")
    Observable<BaseBean<String>> deleteMachiePhonto(@Field("mid") String mid, @Field("machId") String machId,
                                                    @Field("pids") String pids);

    /**
     * mid in the body, msgId in the query.
     */
    @FormUrlEncoded
    @POST("msg/delete")
    Observable<BaseBean<String>> deleteMessage(@Field("mid") String mid, @Query("msgId") String msgId);

    /**
     * A GET that sends id and mid as query values.
     */
    @GET("cut/evi/deleteObstacle")
    Observable<BaseBean<String>> deleteObstacle(@Query("id") String id, @Query("mid") String mid);

    /**
     * detailById, detailByMid and detailByNumber read the same ServiceSiteBean by three different
     * keys.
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
     * gid then mid here, the reverse of deleteServiceGroupDetail on the same path.
     */
    @FormUrlEncoded
    @POST("cut/grpbuy/group/delete")
    Observable<BaseBean<String>> farmerDeleteGroup(@Field("gid") String gid, @Field("mid") String mid);

    /**
     * An absolute URL on the app/rs path with a mid form field, returning a list of AgentLoc.
     */
    @FormUrlEncoded
    @POST("https://api.agriservice.example/app/rs/mem/getAgengLoc")
    Observable<BaseBean<List<AgentLoc>>> getAgentLoc(@Field("mid") String mid);

    @POST("cut/agrmt/getAgreementOpts")
    Observable<BaseBean<AgreementOptsBean>> getAgreementOpts();

    /**
     * Same GetAllBean request type as getList, returning tasks as an ArrayList.
     */
    @POST("plotRecord/getAllTask")
    Observable<BaseBean<ArrayList<PatrolFieldTaskBean>>> getAllTask(@Body GetAllBean request);

    @GET("plotRecord/getAllUnRead")
    Observable<BaseBean<String>> getAllUnRead(@Query("mid") String mid);

    /**
     * getAutoForensics and getAutoForensicsMsg post a raw body to the same path and decode into
     * different beans.
     */
    @POST("cut/evi/getOrderList")
    Observable<BaseBean<AutoForensicsBean>> getAutoForensics(@Body RequestBody body);

    @POST("cut/evi/getOrderList")
    Observable<BaseBean<WeightEviBean>> getAutoForensicsMsg(@Body RequestBody body);

    @POST("base/appeal/getAppealOptoins")
    Observable<BaseBean<CategoryAndReasonBean>> getCategoryanDreason();

    /**
     * Lists child stations of one id as a TuBaStationBean.
     */
    @FormUrlEncoded
    @POST("repst/station/querySonStation")
    Observable<BaseBean<TuBaStationBean>> getChildBuStation(@Field("id") String id);

    @FormUrlEncoded
    @POST("mat/contr/detail")
    Observable<BaseBean<ContractDetailsBean>> getContractDetails(@Field("bidId") String bidId);

    /**
     * GET with id and mid; the reply is the yearly fee bean.
     */
    @GET("cut/evi/getDeviceTerminalYearFee")
    Observable<BaseBean<DeviceTerminalYearFeeBean>> getDeviceTerminalYearFee(@Query("id") String id,
                                                                             @Query("mid") String mid);

    @POST("cut/adv/mach/getDistrConditionOpt")
    Observable<BaseBean<DistrConditionOptBean>> getDistrConditionOpt();

    /**
     * One category field; the reply is a list of MachineTypeBean.
     */
    @FormUrlEncoded
    @POST("base/opt/getEnumOptions")
    Observable<BaseBean<List<MachineTypeBean>>> getEnumOptions(@Field("category") String category);

    /**
     * The purchase and service member lists use the same demandId field on mat and cut paths.
     */
    @FormUrlEncoded
    @POST("mat/demand/getMembersByDemandId")
    Observable<BaseBean<List<MembersBean>>> getGroupMemberPurchase(@Field("demandId") String demandId);

    @FormUrlEncoded
    @POST("cut/demand/getMembersByDemandId")
    Observable<BaseBean<List<MembersBean>>> getGroupMemberService(@Field("demandId") String demandId);

    /**
     * mid in the body, page and rows in the query.
     */
    @FormUrlEncoded
    @POST("auc/sell/my")
    Observable<BaseBean<MyAuctionListBean>> getMyAuctionList(@Field("mid") String mid, @Query("page") String page,
                                                             @Query("rows") String rows);

    @FormUrlEncoded
    @POST("repst/station/applyInfo")
    Observable<BaseBean<TuBaStationInfo>> getMySelfStationDetail(@Field("mid") String mid);

    /**
     * An argument-free GET returning obstacle type names as Strings.
     */
    @GET("cut/evi/getObstacleType")
    Observable<BaseBean<List<String>>> getObstacleType();

    /**
     * An empty POST to an absolute URL.
     */
    @POST("https://api.agriservice.example/app/rs/mem/getVideo")
    Observable<BaseBean<OperationVideo>> getOperationVideo();

    @FormUrlEncoded
    @POST("cut/grpbuy/project/preAddJoin")
    Observable<BaseBean<PartInGroupPurchaseBean>> getPartInGroupInfo(@Field("gid") String gid);

    /**
     * GET by id, answered with a PatrolFieldFileBean.
     */
    @GET("plotRecord/get")
    Observable<BaseBean<PatrolFieldFileBean>> getPatrolFieldDetails(@Query("id") String id);

    @GET("cut/evi/getPointsDetails")
    Observable<BaseBean<String>> getPointsDetails(@Query("id") String id);

    @FormUrlEncoded
    @POST("base/bizbase/getMatProducts")
    Observable<BaseBean<List<String>>> getPurchaseProduct(@Field("category") String category);

    @FormUrlEncoded
    @POST("rtmp/getRTMPUrl")
    Observable<BaseBean<String>> getRtmpUrl(@Field("mid") String mid);

    /**
     * Form variant of listSite with three area fields. getServiceTeamList posts the same path as
     * multipart, and both decode into PagerData of ServiceTeamBean.
     */
    @FormUrlEncoded
    @POST("cut/site/listSite")
    Observable<BaseBean<PagerData<ServiceTeamBean>>> getServiceTeam(@Field("province") String province,
                                                                    @Field("city") String city, @Field("area") String area);

    @POST("cut/site/listSite")
    Observable<BaseBean<PagerData<ServiceTeamBean>>> getServiceTeamList(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("base/bizbase/hideOrDisplay")
    Observable<BaseBean<TaskManageBean>> getTaskManageInfo(@Field("mid") String mid);

    /**
     * withParent is a boolean and goes out as "true" or "false". getTuBaStationDetailMid uses mid
     * instead of id.
     */
    @FormUrlEncoded
    @POST("repst/station/detail")
    Observable<BaseBean<TuBaStationDetail>> getTuBaStationDetail(@Field("id") String id,
                                                                 @Field("withParent") boolean withParent);

    @FormUrlEncoded
    @POST("repst/station/detailByMid")
    Observable<BaseBean<TuBaStationDetail>> getTuBaStationDetailMid(@Field("mid") String mid,
                                                                    @Field("withParent") boolean withParent);

    /**
     * accessToken, openId and mobile go in the query string, while code and password are form
     * fields.
     */
    @FormUrlEncoded
    @POST("login/wxLoginByBundleOrRegister")
    Observable<BaseBean<LoginBean>> getWeiXinLogin(@Query("accessToken") String accessToken, @Query("openId") String openId,
                                                   @Query("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Exchanges one ticket field for a WeiXinTicketBean. IndexKey.WXLOGIN_TICKET holds this path.
     */
    @FormUrlEncoded
    @POST("login/wxLogin")
    Observable<BaseBean<WeiXinTicketBean>> getWeiXinLoginTicket(@Field("ticket") String ticket);

    /**
     * Relates two members, mid and smid.
     */
    @FormUrlEncoded
    @POST("repst/station/relateStation")
    Observable<BaseBean<String>> guanlianTuba(@Field("mid") String mid, @Field("smid") String smid);

    @FormUrlEncoded
    @POST("aud/burn/report/isOpenBurnFunc")
    Observable<BaseBean<String>> isOpenBurnFunc(@FieldMap Map<String, String> map);

    /**
     * Posts to msg/listRelation with mid in the body and rows then page in the query.
     */
    @FormUrlEncoded
    @POST("msg/listRelation")
    Observable<BaseBean<MessageDetaileBean>> listDemand(@Field("mid") String mid, @Query("rows") String rows,
                                                        @Query("page") String page);

    /**
     * All three values are form fields, and IndexKey.LIST_NOTICE holds the same path.
     */
    @FormUrlEncoded
    @POST("msg/listNotice")
    Observable<BaseBean<MessageDetaileBean>> listNotice(@Field("mid") String mid, @Field("rows") String rows,
                                                        @Field("page") String page);

    @FormUrlEncoded
    @POST("cut/machiner/detailForOwner")
    Observable<BaseBean<MachinerDetailsForOwnerBean>> machinerForOwnerDetail(@FieldMap Map<String, String> map);

    @POST("auc/buy/update")
    Observable<BaseBean<NullBean>> myBIdUpdata(@Body MultipartBody body);

    /**
     * Same path as farmerDirectoryMyCollection, decoded into MyCollectionBean.
     */
    @FormUrlEncoded
    @POST("cut/collect/my")
    Observable<BaseBean<MyCollectionBean>> myCollection(@FieldMap Map<String, String> map);

    /**
     * Single-area purchase through a field map. payByAreas posts a BatchPayRequestBean instead.
     */
    @FormUrlEncoded
    @POST("cut/machiner/purchaseByArea")
    Observable<BaseBean<String>> payByArea(@FieldMap Map<String, String> map);

    @POST("cut/machiner/purchaseByAreas")
    Observable<BaseBean<String>> payByAreas(@Body BatchPayRequestBean request);

    /**
     * Same path and body type as payByHonggan, so the two methods send identical requests.
     */
    @POST("cut/machiner/purchaseByHongganWeight")
    Observable<BaseBean<String>> payByHongGan(@Body HongGanBatchPayRequestBean request);

    @POST("cut/machiner/purchaseByHongganWeight")
    Observable<BaseBean<String>> payByHonggan(@Body HongGanBatchPayRequestBean request);

    @FormUrlEncoded
    @POST("cut/evi/printfs")
    Observable<BaseBean<PrintFileBean>> printFile(@Field("eviId[]") List<String> eviIds);

    @POST("base/eval/add")
    Observable<BaseBean<String>> publishEv(@Body MultipartBody body);

    /**
     * The auction, service and material appeal-bill queries share mid in the body and page and
     * rows in the query.
     */
    @FormUrlEncoded
    @POST("auc/buy/queryAucAppealBills")
    Observable<BaseBean<AuctionBuyBean>> queryAucappealBills(@Field("mid") String mid, @Query("page") String page,
                                                             @Query("rows") String rows);

    @FormUrlEncoded
    @POST("cut/bid/queryCutAppealBills")
    Observable<BaseBean<CutBidBean>> queryCutappealBills(@Field("mid") String mid, @Query("page") String page,
                                                         @Query("rows") String rows);

    @FormUrlEncoded
    @POST("mat/bid/queryMatAppealBills")
    Observable<BaseBean<MatBidBean>> queryMatappealBills(@Field("mid") String mid, @Query("page") String page,
                                                         @Query("rows") String rows);

    @FormUrlEncoded
    @POST("repst/station/query")
    Observable<BaseBean<TuBaStationBean>> queryTuBaStation(@Field("province") String province, @Field("city") String city,
                                                           @Field("area") String area, @Field("town") String town);

    @POST("https://api.agriservice.example/audit/frame/riceProcess/queryWeight")
    Observable<BaseBean<RiceBatchQueryWeightBean>> queryWeight(@QueryMap Map<String, String> map);

    @POST("cut/evi/reApply")
    Observable<BaseBean<String>> reApplyVillage(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("aud/burn/report/delete")
    Observable<BaseBean<String>> reportDelete(@FieldMap Map<String, String> map);

    /**
     * A field map selects which reports come back.
     */
    @FormUrlEncoded
    @POST("aud/burn/report/query")
    Observable<BaseBean<ReportAwardListBean>> reportQuery(@FieldMap Map<String, String> map);

    /**
     * Returns a RequestPayBean, like requestPay, but sends channel rather than payChannel.
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Observable<BaseBean<RequestPayBean>> requestRechargePay(@Field("mid") String mid, @Field("amount") String amount,
                                                            @Field("channel") String channel);

    /**
     * Absolute-URL calls that send every argument as a query map; the first is a POST with an
     * empty body.
     */
    @POST("https://api.agriservice.example/audit/frame/riceProcess/addBatch")
    Observable<BaseBean<RiceProcessingAddbatchBean>> riceProcessingAddbatch(@QueryMap Map<String, String> map);

    @GET("https://api.agriservice.example/audit/frame/riceProcess/batchRecords")
    Observable<BaseBean<List<RiceProcessingBatchRecordBean>>> riceProcessingBatchRecords(@QueryMap Map<String, String> map);

    @GET("https://api.agriservice.example/audit/frame/riceProcess/detail")
    Observable<BaseBean<RiceProcessingDetailBean>> riceProcessingDetailData(@QueryMap Map<String, String> map);

    @GET("https://api.agriservice.example/audit/frame/riceProcess/list")
    Observable<BaseBean<RiceProcessingListBean>> riceProcessingList(@QueryMap Map<String, String> map);

    /**
     * GET that stores a push token for mid.
     */
    @GET("device/saveToken")
    Observable<BaseBean<String>> saveHmsToken(@Query("mid") String mid, @Query("token") String token);

    /**
     * An absolute URL whose uId form field selects the weighing devices.
     */
    @FormUrlEncoded
    @POST("https://api.agriservice.example/audit/res/evi/evi/mqttHardware")
    Observable<BaseBean<List<WeighingDevice>>> searchHardware(@Field("uId") String uId);

    @POST("base/bizbase/getBizQueryOptions")
    Observable<BaseBean<SelectOptionBean>> selectOption();

    /**
     * serviceStationApply and serviceStationReApply send the same multipart shape to apply and
     * reApply.
     */
    @POST("cut/site/apply")
    Observable<BaseBean<String>> serviceStationApply(@Body MultipartBody body);

    @POST("cut/site/reApply")
    Observable<BaseBean<String>> serviceStationReApply(@Body MultipartBody body);

    /**
     * All four values are form fields; areaIds is one String.
     */
    @FormUrlEncoded
    @POST("repst/station/applyChange")
    Observable<BaseBean<String>> switchTuBaStationInfo(@Field("mid") String mid, @Field("changeType") String changeType,
                                                       @Field("level") String level, @Field("areaIds") String areaIds);

    /**
     * GET with cameraNo, machId and type as query values.
     */
    @GET("cut/evi/takePhotoOrVideo")
    Observable<BaseBean<String>> takePhotoOrVideo(@Query("cameraNo") String cameraNo, @Query("machId") String machId,
                                                  @Query("type") String type);

    @POST("cut/evi/measureParams")
    Observable<BaseBean<AutoTrackParamsBean>> trackParams();

    /**
     * An overload of the no-argument trackParams that posts to a different path,
     * cut/evi/trackParams, with a field map.
     */
    @FormUrlEncoded
    @POST("cut/evi/trackParams")
    Observable<BaseBean<TrackParamsBean>> trackParams(@FieldMap Map<String, String> map);

    /**
     * Reads the pending change detail by mid.
     */
    @FormUrlEncoded
    @POST("repst/station/changeDetail")
    Observable<BaseBean<TuBaStationDetail>> tuBaStationUpdateDetail(@Field("mid") String mid);

    @POST("base/notice/update")
    Observable<BaseBean<String>> updataAnnouncementPublish(@Body MultipartBody body);

    @POST("cut/agrmt/update")
    Observable<BaseBean<String>> updataSigning(@Body MultipartBody body);

    /**
     * Twenty positional String form fields. Arguments must follow this exact order, and nulls are
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("mat/contr/update")
    Observable<BaseBean<String>> updateContractContent(@Field("id") String id, @Field("mid") String mid,
                                                       @Field("deliverDateFrom") String deliverDateFrom, @Field("deliverDateTo") String deliverDateTo,
                                                       @Field("dividedStr") String dividedStr, @Field("province") String province,
                                                       @Field("city") String city, @Field("area") String area, @Field("town") String town,
                                                       @Field("village") String village, @Field("addr") String addr, @Field("lng") String lng,
                                                       @Field("lat") String lat, @Field("totalQty") String totalQty, @Field("qtyUnit") String qtyUnit,
                                                       @Field("totalAmount") String totalAmount, @Field("demandDpst") String demandDpst,
                                                       @Field("bidDpst") String bidDpst, @Field("selectedPriceInfo") String selectedPriceInfo,
                                                       @Field("addl") String addl);

    @POST("cut/predict/update")
    Observable<BaseBean<String>> updateForecast(@Body MultipartBody body);

    /**
     * Adds, updates and deletes prices in one call through three String fields.
     */
    @FormUrlEncoded
    @POST("mat/bid/updatePrice")
    Observable<BaseBean<String>> updateMatBidPrice(@Field("mid") String mid, @Field("bidId") String bidId,
                                                   @Field("addPriceStr") String addPriceStr, @Field("updatePriceStr") String updatePriceStr,
                                                   @Field("delPriceIds") String delPriceIds);

    @POST("mem/update")
    Observable<BaseBean<String>> updateMemberInfo(@Body MultipartBody body);

    @POST("cut/bid/update")
    Observable<BaseBean<String>> updateServiceBid(@Body MultipartBody body);

    /**
     * workStatus is an int sent as decimal text next to oid and serial.
     */
    @FormUrlEncoded
    @POST("cut/evi/updateStatus")
    Observable<BaseBean<String>> updateStatus(@Field("oid") String oid, @Field("workStatus") int workStatus,
                                              @Field("serial") String serial);

    @POST("repst/station/update")
    Observable<BaseBean<String>> updateTuBaStationInfo(@Body MultipartBody body);

    /**
     * id, mid and changeType as form fields.
     */
    @FormUrlEncoded
    @POST("repst/station/updateChange")
    Observable<BaseBean<String>> updteChangeTuBaStationInfo(@Field("id") String id, @Field("mid") String mid,
                                                            @Field("changeType") String changeType);

    @POST("cut/evi/create")
    Observable<BaseBean<String>> uploadAutoForensics(@Body RequestBody body);

    /**
     * With a Map<String, Object>, each value is converted by toString, so 12.5 becomes "12.5".
     * Null values still make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("cut/evi/uploadGps")
    Observable<BaseBean<UploadGps>> uploadGps(@FieldMap Map<String, Object> map);

    /**
     * uid and ip as form fields.
     */
    @FormUrlEncoded
    @POST("cut/evi/uploadIp")
    Observable<BaseBean<String>> uploadIp(@Field("uid") String uid, @Field("ip") String ip);

    /**
     * Posts an ObstacleBean through the converter, and the reply decodes into UploadObstacleBead.
     */
    @POST("cut/evi/uploadObstacleInfo")
    Observable<BaseBean<UploadObstacleBead>> uploadObstacleInfo(@Body ObstacleBean obstacle);

    @POST("cut/evi/verifySign")
    Observable<BaseBean<String>> verifySign(@Body MultipartBody body);

    /**
     * A nested class in an interface is implicitly public and static. These constants are form and
     * map key names, and several share one value: ID, MEMBER_ID, OFFER_ID, DEMAND_ID and
     * APPEAL_ORDER_ID are all "id", so putting two of them into one map keeps only the last value.
     */
    class ParameterKey {
        public static final String ACCESSTOKEN = "accessToken";
        public static final String ADDR = "addr";
        public static final String ADD_EXPLN = "expln";
        public static final String AMOUNT = "amount";
        public static final String APPEAL_ORDER_ID = "id";
        public static final String AREA = "area";
        public static final String BID_EXTRA_STR = "bidExtraStr";
        public static final String BID_ID = "bidId";
        public static final String BIRTHDAY = "birthday";
        public static final String BIZER_TYPE = "bizerType";
        public static final String BRAND = "brand";
        /**
         * The dotted name goes out literally as buyer.id; form encoding does not nest it.
         */
        public static final String BUYER_ID = "buyer.id";
        public static final String CATCHPIC_FILE = "catchPic";
        public static final String CATEGORY = "category";
        public static final String CITY = "city";
        public static final String CITYID = "cityId";
        public static final String CODE = "code";
        public static final String CODESTR = "codeStr";
        public static final String CONTENT = "content";
        public static final String CROP = "crop";
        public static final String DATE = "date";
        public static final String DELIDS = "delIds";
        public static final String DEMANDID = "demandId";
        /**
         * DEMAND_CODE and CODE hold the same string, as do DEMANDID and OFFER_DEMANDID.
         */
        public static final String DEMAND_CODE = "code";
        public static final String DEMAND_ID = "id";
        public static final String DEMAND_MEMBER_STR = "demandMemberStr";
        public static final String DEPOSIT = "deposit";
        public static final String EXPLN = "expln";
        public static final String EXPLNAUDIO = "explnAudio";
        public static final String FILES = "files";
        public static final String FINISHED = "finished";
        public static final String ID = "id";
        public static final String IDNUMBER = "idNumber";
        public static final String ISASSIGNED = "isAssigned";
        public static final String LAT = "lat";
        public static final String LEFTLAT = "leftLat";
        public static final String LEFTLNG = "leftLng";
        public static final String LNG = "lng";
        public static final String MEMBER_ID = "id";
        /**
         * MID, OFFER_MID and USERID_KEY all hold "mid", so map entries under any of them collide.
         */
        public static final String MID = "mid";
        public static final String MOBILE_KEY = "mobile";
        public static final String MODE = "mode";
        public static final String MSG_ID = "msgId";
        /**
         * NEWPASSWORD matches the newPsd field of getUpdatePwd, while NEWPASSWORDS matches the
         * newPassword field of modifyPassword.
         */
        public static final String NEWPASSWORD = "newPsd";
        public static final String NEWPASSWORDS = "newPassword";
        public static final String NICKNAME = "nickname";
        public static final String NUM = "num";
        public static final String NVILLAGE = "nVillage";
        public static final String OFFER_DEMANDID = "demandId";
        public static final String OFFER_DEPOSIT = "deposit";
        public static final String OFFER_EXPLN = "expln";
        public static final String OFFER_EXPLNAUDIO = "explnAudio";
        public static final String OFFER_ID = "id";
        public static final String OFFER_MID = "mid";
        public static final String OFFER_PRICE = "price";
        public static final String OFFER_PRICEUNIT = "priceUnit";
        public static final String OLDPASSWORD = "oldPassword";
        public static final String ORDER_ID = "oid";
        public static final String PAGE = "page";
        /**
         * PAGESIZE holds "rows", the paging size name the list endpoints use.
         */
        public static final String PAGESIZE = "rows";
        /**
         * PARAM_NAME and SERVICEITEM_NAME both hold "name".
         */
        public static final String PARAM_NAME = "name";
        public static final String PASSWORD = "password";
        public static final String PAYCHANNEL = "payChannel";
        public static final String PAYNO = "payNo";
        public static final String PERSONAL_DATA_FILE = "file";
        public static final String PLANDATEFROM = "planDateFrom";
        public static final String PLANDATETO = "planDateTo";
        public static final String PRICEFROM = "priceFrom";
        public static final String PRICETO = "priceTo";
        public static final String PRICEUNIT = "priceUnit";
        public static final String PRIORITY_TYPE = "priorityType";
        public static final String PROID = "proId";
        public static final String PROVINCE = "province";
        public static final String QTYUNIT = "qtyUnit";
        public static final String QUANTITY = "quantity";
        public static final String RANGESTR = "rangeStr";
        public static final String REALNAME = "realName";
        public static final String REASON = "reason";
        public static final String REFUND_AMOUNT = "refundAmount";
        public static final String RIGHTLAT = "rightLat";
        public static final String RIGHTLNG = "rightLng";
        public static final String SELLER_ID = "seller.id";
        public static final String SERVICEITEM = "serviceItem";
        public static final String SERVICEITEM_NAME = "name";
        public static final String SERVICERMID = "servicerMid";
        public static final String SERVICETYPE = "serviceType";
        public static final String SERVICE_ITEMS = "serviceItemJson";
        public static final String SEX = "sex";
        public static final String SMID = "smid";
        public static final String STAR = "star";
        public static final String STATUS = "status";
        public static final String TICKET = "ticket";
        public static final String TOWN = "town";
        public static final String TYPE = "type";
        public static final String USERID_KEY = "mid";
        public static final String VERSION = "version";
        public static final String VILLAGE = "village";
        public static final String WEIXIN_OPENID = "openId";
        public static final String ZOOMLEVEL = "zoomLevel";
    }

    /**
     * Relative endpoint paths in the same form as the annotation strings, resolved the same way
     * against a base URL. Several match annotated methods, such as LOGIN_INDEX for getLogin and
     * ADDKALENDAR for getAddKalendar.
     */
    class IndexKey {
        public static final String ADDKALENDAR = "cut/kalendar/addKalendar";
        public static final String ADDRANGE = "cut/servicer/addRange";
        public static final String ADD_NONGJI = "cut/harvester/add";
        public static final String ADD_TEAMMEMBER = "cut/leaguer/invite";
        public static final String ALLOTTASK = "cut/task/allotTask";
        public static final String APPEAL_AGAINST = "cut/appeal/addAppeal";
        public static final String APP_VERSION_UPDATE = "base/version/update";
        public static final String BASE_AREA_AREAS = "base/area/areas";
        public static final String BASE_AREA_CITYS = "base/area/citys";
        public static final String BASE_AREA_PROVINCES = "base/area/provinces";
        public static final String BASE_OPT_QUERY = "base/opt/query";
        public static final String BASE_PARAM_GET = "base/param/get";
        public static final String BASE_UNIT_GET = "base/unit/get";
        public static final String CATEGORYANDREASON = "cut/appeal/getAppealCategoryAndReason";
        public static final String CLEAR_LOCATION = "mem/clearLocation";
        public static final String CUSTOMER_INDEX = "cut/homePage/getHomePageDtoToHarvesterMem";
        public static final String CUT_APPEAL_CANCEL_APPEAL = "cut/appeal/cancelAppeal";
        public static final String CUT_APPEAL_DELETE_APPEAL = "cut/appeal/deleteAppeal";
        public static final String CUT_APPEAL_QUERY = "cut/appeal/query";
        public static final String CUT_BID_ADD = "cut/bid/add";
        public static final String CUT_BID_CANCEL = "cut/bid/cancel";
        public static final String CUT_BID_DELETE = "cut/bid/delete";
        public static final String CUT_BID_MY = "cut/bid/my";
        public static final String CUT_BID_UPDATE = "cut/bid/update";
        public static final String CUT_DEMAND_ADD = "cut/demand/add";
        public static final String CUT_DEMAND_AGREE = "cut/demand/agree";
        public static final String CUT_DEMAND_BACK_DEPOSIT = "cut/demand/backDeposit";
        public static final String CUT_DEMAND_CANCEL = "cut/demand/cancel";
        public static final String CUT_DEMAND_DELETE = "cut/demand/delete";
        public static final String CUT_DEMAND_DETAIL = "cut/demand/detail";
        public static final String CUT_DEMAND_LIST = "cut/demand/list";
        public static final String CUT_DEMAND_MAP = "cut/demand/map";
        public static final String CUT_DEMAND_MY = "cut/demand/my";
        public static final String CUT_DEMAND_UPDATE = "cut/demand/update";
        public static final String CUT_LEAGUER_QUERY_LOCATION = "cut/leaguer/queryLocation";
        public static final String CUT_LEAGUER_REPLY = "cut/leaguer/reply";
        public static final String CUT_ORDER_PAGE_QUERY_MY_ALL_ORDERS = "cut/order/pageQueryMyOrdersForAppeal";
        public static final String CUT_ORDER_PAGE_QUERY_MY_ORDERS = "cut/order/pageQueryMyOrders";
        public static final String CUT_ORDER_UP_ORDER = "cut/order/upOrder";
        public static final String CUT_SERVICER_COMMENT_ADDCOMMENT = "cut/servicerComment/addComment";
        public static final String CUT_SERVICER_RECOMMEND = "cut/servicer/recommend";
        public static final String DELETEKALENDAR = "cut/kalendar/delKalendar";
        public static final String DELETE_TEAMMEMBER = "cut/leaguer/delete";
        public static final String DELET_NONGJI = "cut/harvester/delete";
        public static final String DEMAND_MEMBERS = "cut/demand/queryDemandMembers";
        public static final String FORGETPWD_INDEX = "login/uptPsd";
        public static final String FORMACHINER = "cut/homePage/forMachiner";
        public static final String FORMEMBER = "cut/homePage/forMember";
        public static final String FORSERVICER = "cut/homePage/forServicer";
        public static final String GOVERIFYCODE_INDEX = "login/sendCode";
        public static final String HARVESTEREXCAR = "base/opt/queryHarvesterExCar";
        public static final String HARVESTER_DISPLAY = "cut/harvester/pageQueryBySmid";
        public static final String HARVEST_HISTORY_ORDERS = "cut/order/query";
        public static final String LEAGUERBYMID = "cut/leaguer/getLeaguerByMid";
        public static final String LIST_BID = "msg/listBid";
        public static final String LIST_DEMAND = "msg/listDemand";
        public static final String LIST_NOTICE = "msg/listNotice";
        public static final String LIST_TASK = "msg/listTask";
        public static final String LOGIN_INDEX = "login/accountLogin";
        public static final String MSG_LIST = "msg/list";
        /**
         * MY_RECENTLY_BIDS and RECENTLY_BID hold the same path.
         */
        public static final String MY_RECENTLY_BIDS = "cut/bid/myRecentlyBids";
        /**
         * ORDER_PAYMENT is the path that walletPay and requestPay both post to.
         */
        public static final String ORDER_PAYMENT = "pay/prePay";
        public static final String PAY_QUERY = "pay/query";
        public static final String PERSON_ORDER_LIST = "cut/order/queryMyOrder";
        public static final String QUERYHISTORYORDERS = "cut/order/pageQueryHistoryOrders";
        public static final String QUERYPERSONTASK = "cut/task/pageQueryPersonTask";
        public static final String QUERYRANGE = "cut/servicer/queryRange";
        public static final String QUERYTEAMTASK = "cut/task/pageQueryTeamTask";
        public static final String QUERY_ALENDAR_ORDERS = "cut/order/pageQueryKalendarOrders";
        public static final String QUERY_MAP_SERVICER = "cut/reserveServicer/queryMapServicer";
        public static final String QUERY_WORK_DATE = "cut/kalendar/getKalendarByServicerMid";
        public static final String RECENTLY_BID = "cut/bid/myRecentlyBids";
        public static final String RECENTLY_DEMANDS_AND_BIDS = "cut/demand/myRecentlyDemandsAndBids";
        public static final String REGISTER_INDEX = "login/register";
        public static final String RESERVE_INDEX = "cut/reserveServicer/query";
        public static final String SERVICEITEM_INDEX = "base/opt/queryCutServiceItem";
        public static final String SERVICERCOMMENT = "cut/servicerComment/query";
        public static final String SERVICER_DETAIL = "cut/servicer/detail";
        public static final String SERVICER_UPDATE = "cut/servicer/update";
        public static final String SERVICE_AUTHENTICATION = "cut/servicer/add";
        public static final String SERVICE_INDEX = "cut/homePage/getHomePageDtoToServicer";
        public static final String SETCURRENTTASK = "cut/task/setCurrentTask";
        public static final String TEAMMEMBER_LIST = "cut/leaguer/pageQueryLeaguers";
        public static final String TYPEOPTIONS = "cut/harvester/typeOptions";
        public static final String UPDATEKALENDAR = "cut/kalendar/upKalendar";
        public static final String UPDATERANGE = "cut/servicer/updateRange";
        public static final String UPDATE_MEMBER = "mem/upMem";
        public static final String UPDATE_NONGJI = "cut/harvester/update";
        public static final String UPDATE_PASSWORD = "mem/upPassword";
        public static final String UPDATE_SERVICEITEM = "cut/servicer/updateServiceItem";
        public static final String UPDATE_TASKSTATUS = "cut/task/upTaskStatus";
        public static final String UPLOAD_AVATER = "mem/upMemUrl";
        public static final String VERIFYCODE_INDEX = "login/verifyCode";
        public static final String VERIFYUSER_EXISTS_INDEX = "login/exist";
        public static final String WEIXIN_LOGIN = "login/wxLoginByBundleOrRegister";
        public static final String WXLOGIN_TICKET = "login/wxLogin";
    }
}
