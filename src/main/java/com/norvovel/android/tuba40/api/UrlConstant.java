/*
 * Collects the strings this package uses to talk to the server. Values containing slashes are
 * endpoint paths, grouped by a leading module segment such as login, mem, base, cut, mat, auc,
 * wallet, pay, device, audit or plotRecord. Bare words are short keys that read as request field
 * names. The class has no methods, no mutable state and no required call order, so callers simply
 * read the fields. Fields set from string literals are compile-time constants that javac copies
 * into every class reading them. Many fields share one value under different names, and some are
 * package-private, so both a field's value and its access level matter when tracing a request.
 */
package com.norvovel.android.tuba40.api;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but every member is a static
 * field and an instance would carry nothing. Because these fields are compile-time constants,
 * changing a value here takes effect in another class only after that class is recompiled, since
 * the old literal is already embedded in its bytecode.
 */
public class UrlConstant {

	// 登录
	public static final String LOGIN = "login/accountLogin";

	// 退出登录
	static final String CANCEL_ACCOUNT = "login/logout";

	/**
	 * Sending a code and verifying a code are two separate path constants under login/. Nothing in
	 * this class fixes an order between them, so any send-then-verify sequence must be kept by the
	 * calling code.
	 */
	public static final String LOGIN_SENDCODE = "login/sendCode";
	public static final String LOGIN_VERIFYCODE = "login/verifyCode";
	// 注册
	public static final String REGISTER = "login/register";
	/**
	 * Another login/ path. It is a separate literal from REGISTER, so repointing either field
	 * leaves the other endpoint unchanged.
	 */
	public static final String LOGIN_EXIST = "login/exist";
	// 忘记密码
	public static final String FORGET_THE_PASSWORD = "login/uptPsd";

	// 上传token获取接口
	public static final String GET_UPLOAD_TOKEN = "base/qiniu/getUploadToken";

	/**
	 * The bare value "id" is repeated under many names, including USER_ID,
	 * ANNOUNCEMENT_DETAILS_ID, UPDATE_DEMAND_ID, UPDATE_SERVICE_BID_ID, RELEASE_ID,
	 * MACHINE_NEW_PRODUCT_ID, TUBA_STATION_CHILD_MID and UPDATE_MEMBER_INFO_ID. Each is an
	 * independent field. For example, setting ID to "uid" would change only code that reads ID,
	 * while USER_ID and the others would still supply "id".
	 */
	public static final String ID = "id";
	public static final String IDS = "ids";
	public static final String MOBILE = "mobile";
	/**
	 * Path under the mem/ prefix, which also holds the update, password, location, MAC and avatar
	 * paths declared later. It has no leading slash, scheme or host, so whatever sends the request
	 * must add a base address.
	 */
	public static final String MEMBER_DETAILS = "mem/queryId";

	//用户地址
	public static final String PROVINCE = "province";
	/**
	 * With PROVINCE above, these keys give a five-level address from province down to village. The
	 * same five values reappear as separate fields under the ADD_PURCHASE_, RELEASE_,
	 * ADD_BEFORE_IMG_, UPDATE_CONTRACT_CONTENT_ and UPDATE_MEMBER_INFO_ prefixes, so a change to
	 * CITY here does not reach any of those.
	 */
	public static final String CITY = "city";
	public static final String AREA = "area";
	public static final String TOWN = "town";
	public static final String VILLAGE = "village";

	//区域接口
	public static final String BASE_AREA_PROVINCES = "base/area/provinces";
	/**
	 * The base/area/ lookups go down one administrative level per path: provinces, citys, areas,
	 * towns. The villages lookup is held in TOWN_INTEFACE further down, not in a field named for
	 * villages.
	 */
	public static final String BASE_AREA_CITYS = "base/area/citys";
	public static final String BASE_AREA_AREAS = "base/area/areas";
	public static final String BASE_AREA_TOWNS = "base/area/towns";

	/**
	 * CITYID, AREAID and TOWNID are camel-case keys that differ from the lowercase CITY, AREA and
	 * TOWN values above by the trailing Id. A request needing an identifier rather than a name
	 * must use these, because for example "city" and "cityId" are different strings.
	 */
	public static final String CITYID = "cityId";

	public static final String AREAID = "areaId";

	public static final String TOWNID = "townId";

	/**
	 * The value ends in villages and continues the base/area/ sequence one level below the towns
	 * path. Search by this value, not by the field name, when tracing the village lookup.
	 */
	public static final String TOWN_INTEFACE = "base/area/villages";

	// 获取手机设备基本信息
	public static final String BASE_INFO = "device/baseInfo";

	/**
	 * PIC, PICS, PHOTOS and PICTURES hold four distinct values. Picking the field whose string
	 * matches what a given endpoint reads is required, since swapping "pic" for "pics" sends a
	 * different key.
	 */
	public static final String PICS = "pics";
	public static final String PIC = "pic";
	public static final String NAME = "name";

	public static final String CATEGORY = "category";
	/**
	 * Holds the bare value "category", the same string as CATEGORY on the line above and as
	 * ADD_PURCHASE_CATEGORY, UNIT_CATEGORY, BASE_OPT_QUERY_CATEGORY, MACHINE_DIRECTORY_CATEGORY
	 * and GET_BRAND_CATEGORY. It has no path segments, unlike most GET_-named fields here.
	 */
	public static final String GET_PURCHASE_CATEGORY = "category";

	public static final String PRICE = "price";
	public static final String ADDR = "addr";
	/**
	 * The "dateFrom" and "dateTo" pair is repeated as COMMISS_DETAILS_DATEFROM/DATETO,
	 * REQUEST_ORDER_TIMEFROM/TIMEFTO and ADD_GROUP_DATEFROM/DATEFTO. Each of these is a separate
	 * field with the same literal.
	 */
	public static final String DATEFROM = "dateFrom";
	public static final String DATETO = "dateTo";
	// 联系电话
	public static final String CONTACT = "contact";
	// 时间类型
	public static final String DATETYPE = "dateType";
	// 公司名称
	public static final String COMPANY = "company";
	/**
	 * "expln" is also the value of ADD_DEMAND_EXPLN, ADD_PURCHASE_EXPLN, UPDATE_SERVICE_BID_EXPLN,
	 * RELEASE_EXPLN, PUBLISH_NEW_PRODUCT_EXPLN and BGROUP_DETAIL. Changing it here affects only
	 * code that names EXPLN.
	 */
	public static final String EXPLN = "expln";
	public static final String PICTURES = "pictures";
	public static final String VIDEO = "video";
	/**
	 * The audio-related keys differ by group. This field is "audio", the demand, purchase and bid
	 * fields use "explnAudio", the RELEASE_ group uses "audioMedia", and BGROUP_YUYIN uses
	 * "expAudio". Reusing one group's field for another group sends a different key.
	 */
	public static final String AUDIO = "audio";
	public static final String BIRTHDAY = "birthday";
	// 营业执照
	public static final String LICENSE = "license";
	public static final String FLAG = "flag";
	// 公告id
	public static final String ANNOUNCEMENT_DETAILS_ID = "id";

	// 机手id
	public static final String SERVICE_ID = "smid";

	public static final String PHOTOS = "photos";

	public static final String MEDIA = "media";
	// 公告发布，编辑，完成，删除
	public static final String ANNOUNCEMENT_PUBLISH_MID = "mid";
	/**
	 * The announcement publish keys include province, city and area but no town or village key,
	 * unlike the five-level address groups elsewhere in this class. The update identifier here is
	 * the plain "id".
	 */
	public static final String ANNOUNCEMENT_PUBLISH_TITLE = "title";
	public static final String ANNOUNCEMENT_PUBLISH_UPADAT_ID = "id";
	public static final String ANNOUNCEMENT_PUBLISH_PROVINCE = "province";
	public static final String ANNOUNCEMENT_PUBLISH_AREA = "area";
	public static final String ANNOUNCEMENT_PUBLISH_CITY = "city";
	public static final String ANNOUNCEMENT_PUBLISH_ADDR = "addr";
	public static final String ANNOUNCEMENT_PUBLISH_CONTENT = "content";
	/**
	 * "delIds" is also held by RELEASE_DELIDS and DELIDS. It is distinct from "delPicIds",
	 * "delMedIds" and "delPriceIds", which are declared under other names.
	 */
	public static final String ANNOUNCEMENT_PUBLISH_DELIDS = "delIds";
	public static final String ANNOUNCEMENT_PUBLISH_PHOTOS = "photos";

	/**
	 * These two fields repeat values held by MID and ID. They are kept separate, so the delete
	 * request's keys can be changed without touching the publish group.
	 */
	public static final String DELETE_ANNOUNCEMENT_MID = "mid";
	public static final String DELETE_ANNOUNCEMENT_ID = "id";
    public static final String TYPE = "type";

	/**
	 * "mid" is the most repeated key value here, reappearing under group-specific names such as
	 * ADD_DEMAND_MID, ADD_PURCHASE_MID, RELEASE_MID, CONTRACT_SIGN_MID, REQUEST_WALLET_MID and
	 * TUBA_STATION_UPDATE_ID. It is separate from M_ID, whose value has an underscore, and from
	 * FARMER_ID and FARMER_BOHUI_MID, which hold "bmid".
	 */
	public static final String MID = "mid";

	/**
	 * Despite the USER_ prefix, the value is the bare "id". The member-update group's
	 * UPDATE_MEMBER_INFO_ID repeats it as a separate field.
	 */
	public static final String USER_ID = "id";

	/**
	 * The password keys here are "oldPassword" and "newPassword". NEWPSD holds "newPsd" and
	 * PASSWORD holds "password", so each field sends a different key and they are not
	 * interchangeable.
	 */
	public static final String OLDPASSWORD = "oldPassword";
	public static final String NEWPASSWORD = "newPassword";

	// 微信登陆
	public static final String WEIXIN_LOGIN = "login/wxLoginByBundleOrRegister";
	/**
	 * The key value is "openId" with a capital I. Java string comparison is case-sensitive, so
	 * "openid" would not match it.
	 */
	public static final String WEIXIN_OPENID = "openId";

	/**
	 * One of the aud/burn/report/ paths, alongside add, query and isOpenBurnFunc declared later.
	 */
	public static final String Delete_REPORT_AWARD_URL = "aud/burn/report/delete";

	/**
	 * QUERY_MAC and QueryMac hold the identical path mem/queryMac as two fields. Both must be
	 * edited if the endpoint moves, because code may reference either name.
	 */
	public static final String QUERY_MAC = "mem/queryMac";
	public static final String QueryMac = "mem/queryMac";

	// 保存定位
	public static final String UPLOAD_LOCATION = "mem/uploadLocation";

	// 修改头像
	public static final String UP_USER_HEAD_PHONE = "mem/upMemUrl";
	// 保存Mac地址
	public static final String SaveMac = "mem/saveMac";
	// 获取报警开关配置
	public static final String GET_DRYING_MACH_ALERT_CONFIG = "cut/evi/getDryingMachAlertConfig";
	// 配置报警开关
	public static final String SET_DRYING_MACH_ALERT_CONFIG = "cut/evi/setDryingMachAlertConfig";
	// 上传会员详情
	public static final String UPMEM = "mem/upMem";
	// 清除位置信息
	public static final String MEM_CLEARLOCATION = "mem/clearLocation";

	public static final String CODE = "code";
	/**
	 * A year-fee path under cut/evi/. Other purchase paths for yearly fees sit under cut/site/,
	 * such as PURCHASE_PLOT_RECORD_YEAR_FEE and PURCHASE_DEVICE_YEAR_FEE.
	 */
	public static final String DEVICE_TERMINAL_YEAR_FEE = "cut/evi/getDeviceTerminalYearFee";

	// 查询用户相册
	public static final String QUERY_ALBUMS = "base/album/queryAlbums";

	public static final String NICKNAME = "nickname";
	/**
	 * Holds an endpoint path under cut/machiner/ rather than a key, even though its name reads
	 * like a price value. It sits beside PAY_BY_AREA and PAY_BY_AREAS, which use the same prefix.
	 */
	public static final String AREA_UNIT_PRICE = "cut/machiner/prePurchaseByAreaOptions";
	public static final String VERSION = "version";

	public static final String BACK_COND = "backCond";
	public static final String IDTYPE = "idType";

	public static final String REMARK = "remark";

	public static final String VIDEO_NAME = "videoName";
	public static final String DATE_STR = "dateStr";
	public static final String NO_CHAT = "noChat";
	public static final String NO_CALL = "noCall";

	/**
	 * The service bid add path is under cut/bid/, while MAT_BID_GATE holds the matching
	 * mat/bid/add path. The two families share action suffixes such as cancel, delete, agree,
	 * detail and info.
	 */
	public static final String BID_GATE = "cut/bid/add";

	// 发布采购竞价邀约
	public static final String ADD_PURCHASE_BID_INVITING = "mat/demand/add";

	// 取消采购竞价邀约
	public static final String CANCEL_PURCHASE_BID_INVITING = "mat/demand/cancel";
	/**
	 * The identifier key declared with this mat/demand/cancel path is "id", while the one declared
	 * with cut/demand/cancel is "demandId". Keys from one demand family cannot be reused for the
	 * other without changing what is sent.
	 */
	public static final String CANCEL_PURCHASE_BID_INVITING_ID = "id";
	public static final String CANCEL_PURCHASE_BID_INVITING_MID = "mid";

	// 删除采购竞价邀约
	public static final String DELETE_PURCHASE_BID_INVITING = "mat/demand/delete";
	public static final String DELETE_PURCHASE_BID_INVITING_ID = "id";
	public static final String DELETE_PURCHASE_BID_INVITING_MID = "mid";

	// 更新采购竞价邀约
	public static final String UPDATE_PURCHASE_BID_INVITING = "mat/demand/update";
	/**
	 * The purchase update uses the plain "id" key. The cancel and delete groups for the same
	 * family pair "id" with "mid".
	 */
	public static final String UPDATE_PURCHASE_ID = "id";

	// 采购模式
	public static final String ADD_PURCHASE_MODE = "mode";

	// 采购作物
	public static final String ADD_PURCHASE_CROP = "crop";

	// 采购品牌
	public static final String ADD_PURCHASE_BRAND = "brand";

	// 采购名称
	public static final String ADD_PURCHASE_NAME = "name";

	// 发布采购报价
	public static final String MAT_BID_GATE = "mat/bid/add";

	// 撤回采购报价
	public static final String CANCEL_QUOTE_PURCHASE = "mat/bid/cancel";
	/**
	 * Withdrawing or deleting a purchase bid is keyed by "bidId" plus "mid". The same two values
	 * appear in the service bid cancel and delete groups under cut/bid/.
	 */
	public static final String CANCEL_QUOTE_PURCHASE_BID_ID = "bidId";
	public static final String CANCEL_QUOTE_PURCHASE_MID = "mid";

	// 删除采购报价
	public static final String DELETE_QUOTE_PURCHASE = "mat/bid/delete";
	public static final String DELETE_QUOTE_PURCHASE_BID_ID = "bidId";
	public static final String DELETE_QUOTE_PURCHASE_MID = "mid";

	// 查看采购报价
	public static final String QUERY_OWN_QUOTE_DETAILS_PURCHASE = "mat/bid/info";
	/**
	 * Bid detail and price-list requests each declare only a "bidId" key field. Any other key used
	 * with these paths must come from a different constant.
	 */
	public static final String QUERY_OWN_QUOTE_DETAILS_PURCHASE_BID_ID = "bidId";

	// 获取采购报价价格信息
	public static final String QUERY_QUOTE_PRICE_LIST = "mat/bid/getPricesByBidId";
	public static final String QUERY_QUOTE_PRICE_LIST_BID_ID = "bidId";

	// 发布服务需求
	public static final String ADD_DEMAND = "cut/demand/add";

	// 取消服务需求
	public static final String CANCEL_SERVICE_BID_INVITING = "cut/demand/cancel";
	/**
	 * The service demand cancel and delete groups use "demandId" with "mid". The matching
	 * mat/demand/ groups use "id" with "mid".
	 */
	public static final String CANCEL_SERVICE_BID_INVITING_DEMAND_ID = "demandId";
	public static final String CANCEL_SERVICE_BID_INVITING_MID = "mid";

	// 删除服务需求
	public static final String DELETE_SERVICE_BID_INVITING = "cut/demand/delete";
	public static final String DELETE_SERVICE_BID_INVITING_DEMAND_ID = "demandId";
	public static final String DELETE_SERVICE_BID_INVITING_MID = "mid";

	// 修改服务需求
	public static final String UPDATE_DEMAND = "cut/demand/update";
	public static final String UPDATE_DEMAND_ID = "id";

	// 服务需求集团成员清单
	public static final String GET_GROUP_MEMBER_SERVICE = "cut/demand/getMembersByDemandId";
	/**
	 * GET_GROUP_MEMBER_PURCHASE later holds the mat/demand/ counterpart of this cut/demand/ path,
	 * and both declare a "demandId" key.
	 */
	public static final String GET_GROUP_MEMBER_SERVICE_DEMAND_ID = "demandId";

	// 获取采购产品
	public static final String GET_PURCHASE_PRODUCT = "base/bizbase/getMatProducts";

	/**
	 * The ADD_DEMAND_ fields below list the keys grouped with the cut/demand/add path. Several
	 * share literals with ADD_PURCHASE_ fields (mid, quantity, qtyUnit, mode, openMode, memberStr,
	 * pubFee, expln, explnAudio, isLimit, bidLimit), and each remains a separate field.
	 */
	public static final String ADD_DEMAND_MID = "mid";

	public static final String ADD_DEMAND_SERVICETYPE = "serviceType";

	public static final String ADD_DEMAND_CROP = "crop";

	// 服务项目的ID
	public static final String ADD_DEMAND_SERVICEITEM = "serviceItem";

	public static final String ADD_DEMAND_QUANTITY = "quantity";

	public static final String ADD_DEMAND_QTYUNIT = "qtyUnit";

	public static final String ADD_DEMAND_MODE = "mode";

	public static final String ADD_DEMAND_ADDRSTR = "addrStr";

	/**
	 * Plan dates use "planDateFrom" and "planDateTo", not the shared "dateFrom" and "dateTo" keys,
	 * and the purchase group uses "deliverDateFrom" and "deliverDateTo" instead.
	 */
	public static final String ADD_DEMAND_PLANDATEFROM = "planDateFrom";

	public static final String ADD_DEMAND_PLANDATETO = "planDateTo";

	public static final String ADD_DEMAND_PUBFEE = "pubFee";

	public static final String ADD_DEMAND_EXPLN = "expln";

	public static final String ADD_DEMAND_EXPLNAUDIO = "explnAudio";

	public static final String ADD_DEMAND_MEMBERSTR = "memberStr";

	public static final String ADD_DEMAND_OPENMODE = "openMode";

	public static final String ADD_DEMAND_VARIETY= "variety";

	public static final String ADD_DEMAND_WORKLOAD = "workload";

	public static final String ADD_DEMAND_LOADUNIT = "loadUnit";

	/**
	 * "isEvidence" appears only once in this class, unlike most demand keys, which have
	 * counterparts in the purchase group.
	 */
	public static final String ADD_DEMAND_ISEVIDENCE = "isEvidence";

	public static final String ADD_DEMAND_ISLIMIT= "isLimit";

	/**
	 * "bidLimit" is repeated as ADD_PURCHASE_BIDLIMIT and RELEASE_BID_LIMIT. "isLimit" is repeated
	 * as ADD_PURCHASE_ISLIMIT and RELEASE_IS_LIMIT.
	 */
	public static final String ADD_DEMAND_BIDLIMIT = "bidLimit";

	/**
	 * The ADD_PURCHASE_ group adds payment, delivery-date, coordinate, address, split and expiry
	 * keys on top of the values it shares with the demand group.
	 */
	public static final String ADD_PURCHASE_PAYMODE= "payMode";

	public static final String ADD_PURCHASE_DELIVERDATEFROM= "deliverDateFrom";

	public static final String ADD_PURCHASE_DELIVERDATETO= "deliverDateTo";

	/**
	 * Coordinates go as separate "lng" and "lat" keys. The same two literals appear under LNG,
	 * LAT, RELEASE_, ADD_BEFORE_IMG_, ADD_ING_OR_AFTER_IMG_, MACHINE_DIRECTORY_ and
	 * UPDATE_CONTRACT_CONTENT_ names.
	 */
	public static final String ADD_PURCHASE_LNG= "lng";

	public static final String ADD_PURCHASE_LAT= "lat";

	public static final String ADD_PURCHASE_PROVINCE= "province";

	public static final String ADD_PURCHASE_CITY= "city";

	public static final String ADD_PURCHASE_AREA= "area";

	public static final String ADD_PURCHASE_TOWN= "town";

	public static final String ADD_PURCHASE_VILLAGE= "village";

	public static final String ADD_PURCHASE_ADDR= "addr";

	/**
	 * "dividedStr" is repeated as UPDATE_CONTRACT_CONTENT_DIVIDED_STR, so the purchase add group
	 * and the contract update group share this key value through two fields.
	 */
	public static final String ADD_PURCHASE_DIVIDEDSTR= "dividedStr";

	public static final String ADD_PURCHASE_OPENMODE= "openMode";

	public static final String ADD_PURCHASE_MEMBERSTR= "memberStr";

	public static final String ADD_PURCHASE_PUBFEE= "pubFee";

	public static final String ADD_PURCHASE_EXPLN= "expln";

	public static final String ADD_PURCHASE_EXPLNAUDIO= "explnAudio";

	public static final String ADD_PURCHASE_QUANTITY= "quantity";

	public static final String ADD_PURCHASE_QTYUNIT= "qtyUnit";

	public static final String ADD_PURCHASE_ISLIMIT= "isLimit";

	public static final String ADD_PURCHASE_BIDLIMIT= "bidLimit";

	/**
	 * "expire" is repeated as BGROUP_LIMIT_TIME and RELEASE_EXPIRE.
	 */
	public static final String ADD_PURCHASE_EXPIRE= "expire";

	public static final String ADD_PURCHASE_MID= "mid";

	public static final String ADD_PURCHASE_CATEGORY= "category";

	public static final String SERVICE_ITEM_JSON = "serviceItemJson";

	// 修改服务商认证信息
	public static final String CERTIFICATION_FACILITATOR_UPDATE = "cut/servicer/update";

	/**
	 * "serviceItem" is held by three fields: ADD_DEMAND_SERVICEITEM, this one and SERVICE_ITEM.
	 * SERVICE_ITEM_JSON just above is a different key, "serviceItemJson".
	 */
	public static final String SERVSER_ITEM = "serviceItem";

	// 撤回服务报价
	public static final String CANCEL_QUOTE_SERVICE = "cut/bid/cancel";
	public static final String CANCEL_QUOTE_SERVICE_BID_ID = "bidId";
	public static final String CANCEL_QUOTE_SERVICE_MID = "mid";

	// 删除服务报价
	public static final String DELETE_QUOTE_SERVICE = "cut/bid/delete";
	public static final String DELETE_QUOTE_SERVICE_BID_ID = "bidId";
	public static final String DELETE_QUOTE_SERVICE_MID = "mid";

	// 修改服务报价
	public static final String UPDATE_SERVICE_BID = "cut/bid/update";
	/**
	 * Updating a service bid keys the bid by "id", while cancelling or deleting one keys it by
	 * "bidId". A caller moving between these requests must switch fields, not just paths.
	 */
	public static final String UPDATE_SERVICE_BID_ID = "id";
	public static final String UPDATE_SERVICE_BID_MID = "mid";
	public static final String UPDATE_SERVICE_BID_QUANTITY = "quantity";
	public static final String UPDATE_SERVICE_BID_PRICE = "price";
	public static final String UPDATE_SERVICE_BID_PRICEUNIT = "priceUnit";
	public static final String UPDATE_SERVICE_BID_OPENMODE = "openMode";
	/**
	 * "addrIdStr" is also held by ADD_RID_STR further down.
	 */
	public static final String UPDATE_SERVICE_BID_ADDRIDSTR = "addrIdStr";
	public static final String UPDATE_SERVICE_BID_EXPLN = "expln";
	public static final String UPDATE_SERVICE_BID_EXPLNAUDIO = "explnAudio";
	public static final String UPDATE_SERVICE_BID_QTYUNIT = "qtyUnit";
	/**
	 * "bidExtraStr" is also held by BID_EXTRA_STR.
	 */
	public static final String UPDATE_SERVICE_BID_BIDEXTRASTR = "bidExtraStr";

	// 服务报价详情
	public static final String CONFIRM_BID_DETAILS_SERVICE = "cut/bid/detail";
	public static final String CONFIRM_BID_DETAILS_SERVICE_BID_ID = "bidId";

	/**
	 * The value has an underscore, so it is a different key from the many "mid" fields. Sending
	 * M_ID where "mid" is expected changes the key.
	 */
	public static final String M_ID = "m_id";

	//流程show字段，是否显示
	public static final String SHOW_LEVEL="showLevel";


	// 退还保证金
	public static final String REFUND_DPST_AGREEMENT_URL = "cut/agrmt/refundDpst";
	// 申诉
	public static final String APPEAL_CATEGORY_AND_REASON = "base/appeal/getAppealOptoins";
	/**
	 * APPEAL_CATEGORY_AND_REASON and AGREEMENT_STROKE_OPTS_URL hold the same base/appeal/ options
	 * path.
	 */
	public static final String AGREEMENT_STROKE_OPTS_URL = "base/appeal/getAppealOptoins";
	public static final String CANCEL_AGREEMEN_STROKE_URL = "base/appeal/cancel";
	/**
	 * CANCEL_AGREEMEN_STROKE_URL and CANCEL_APPEAL share the base/appeal/cancel path, and
	 * DELETE_AGREEMEN_STROKE_URL and DELETE_APPEAL share the delete path. Each pair needs both
	 * fields edited together if the path changes.
	 */
	public static final String CANCEL_APPEAL = "base/appeal/cancel";
	public static final String DELETE_AGREEMEN_STROKE_URL = "base/appeal/delete";
	public static final String DELETE_APPEAL = "base/appeal/delete";
	/**
	 * ADD_APPEAL, QUERY_APPEAL and the detailByBiz path complete the base/appeal/ family.
	 * QUERY_AUCAPPEAL_BILLS, QUERY_CUTAPPEAL_BILLS and QUERY_MATAPPEAL_BILLS are declared under
	 * the auc, cut and mat prefixes instead.
	 */
	public static final String ADD_APPEAL = "base/appeal/add";
	public static final String AGREEMEN_STROKE_DETAILS_URL = "base/appeal/detailByBiz";


	// 公司公告完成
	public static final String COMPLETE_ANNOUNCEMENT = "base/notice/complete";
	// 公司公告删除
	public static final String DELETE_ANNOUNCEMENT = "base/notice/delete";
	// 公司公告列表
	public static final String LIST_ANNOUNCEMENT = "base/notice/my";

	// 我发布的采购需求
	public static final String MY_BID_INVITING_PURCHASE = "mat/demand/my";
	/**
	 * The "my" list paths for demands exist under both mat/demand/ and cut/demand/, and
	 * MY_SERVICE_BID follows with cut/bid/my. The purchase bid list is not under mat/bid/my but
	 * under mat/bid/queryMyBids.
	 */
	public static final String MY_BID_INVITING_PURCHASE_MID = "mid";
	// 我发布的服务需求
	public static final String MY_BID_INVITING_SERVICE = "cut/demand/my";
	public static final String MY_BID_INVITING_SERVICE_MID = "mid";
	// 我的服务报价
	public static final String MY_SERVICE_BID = "cut/bid/my";
	public static final String MY_SERVICE_BID_MID = "mid";
	/**
	 * "status" is repeated by MY_PURCHASE_BID_STATUS, AUCTION_PRICE_RECORD_STATUS,
	 * MY_AUCTION_BUY_LIST_STATUS, SERVICE_NOT_NOT_AGREED_QUOTE_STATUS and STATUS.
	 */
	public static final String MY_SERVICE_BID_STATUS = "status";
	// 新增举报
	public static final String ADD_REPORT_AWARD_URL = "aud/burn/report/add";
	// 举报查询
	public static final String REPORT_QUERY_URL = "aud/burn/report/query";
	// 是否开通举报功能
	public static final String IS_OPEN_BURNFUNC_URL= "aud/burn/report/isOpenBurnFunc";
	// 公司公告详情
	public static final String ANNOUNCEMENT_DETAILS = "base/notice/detail";
	// 公司公告新增
	public static final String ANNOUNCEMENT_PUBLISH_ADD = "base/notice/add";
	// 公司公告修改
	public static final String ANNOUNCEMENT_PUBLISH_UPADAT = "base/notice/update";

	public static final String LNG = "lng";
	/**
	 * The name reads as a quote, but the value is the key "demandId", the same literal as
	 * SERVICE_BID_INVITING_DETAILS_DEMAND_ID and the other demand identifier fields.
	 */
	public static final String PURCHASE_QUOTE = "demandId";

	// 分佣记录

	public static final String COMMISS_RECORD = "repst/allot/statisticsCommission";

	/**
	 * The commission paths share the repst/allot/ prefix. The COMMISS_DETAILS_ keys below (type,
	 * mid, name, ownerType, bizType, dateFrom, dateTo) are declared next to them.
	 */
	public static final String COMMISS_RECORD_DETAILS = "repst/allot/queryStationBiz";

	public static final String COMMISS_RECORD_DETAILS_TYPE = "repst/allot/queryTypeOptios";

	public static final String COMMISS_DETAILS_TYPE = "type";

	public static final String COMMISS_DETAILS_MID = "mid";

	public static final String COMMISS_DETAILS_NAME = "name";

	public static final String COMMISS_DETAILS_OWNERTYPE = "ownerType";

	public static final String COMMISS_DETAILS_BIZTYPE = "bizType";

	public static final String COMMISS_DETAILS_DATEFROM = "dateFrom";

	public static final String COMMISS_DETAILS_DATETO = "dateTo";


	// 公告大厅
	public static final String GROUP_PURCHASE_ANNOUNCEMENT_LIST = "base/notice/getHeads";
	/**
	 * Group purchase keys use "gpid" and "gid", which are distinct values.
	 * FARMER_INSPECT_PROJECTID also holds "gpid", and SERVICE_GROUP_PURCHASE_GROUPID also holds
	 * "gid".
	 */
	public static final String GROUP_PURCHASE_GROUPGPID = "gpid";
	public static final String GROUP_PURCHASE_GROUPID = "gid";
	public static final String GROUP_PURCHASE_EXPLIRE_ACTION = "operation";
	public static final String GROUP_PURCHASE_DETAIL = "cut/grpbuy/group/detail";
	public static final String GROUP_PURCHASE_EXPLIRE_OPERATE = "cut/grpbuy/group/decide";
	/**
	 * This key sits among group purchase paths but is a bare key with no slash.
	 */
	public static final String GROUP_PURCHASE_SEECPOUNT = "countViewNum";
	public static final String MODIFY_GROUP_PURCHASE = "cut/grpbuy/group/update";
	/**
	 * CANCEL_PARTIN_GROUP_PURCHASE and SERVICE_GROUP_PURCHASE_CANCEL hold the same
	 * cut/grpbuy/group/cancel path. DELETE_PARTIN_GROUP_PURCHASE and SERVICE_GROUP_PURCHASE_DELETE
	 * likewise share the delete path.
	 */
	public static final String CANCEL_PARTIN_GROUP_PURCHASE = "cut/grpbuy/group/cancel";
	public static final String DELETE_PARTIN_GROUP_PURCHASE = "cut/grpbuy/group/delete";
	public static final String GROUP_HAS_AVAILABLE_PROVINCES = "cut/grpbuy/group/queryCutGroupProvinces";
	/**
	 * The payment application paths are under cut/grpbuy/project/: applyPay, updateApplyPay,
	 * preApplyPay, rejectPay and the buyer and seller record details. The keys "amount", "rid",
	 * "descCode" and "factQtyInfo" are declared around them.
	 */
	public static final String MODIFY_SEVICE_APPYFOR_PAYOFF = "cut/grpbuy/project/updateApplyPay";
	public static final String SEVICE_APPYFOR_AMOUNT = "amount";
	/**
	 * "rid" is also held by RID further down.
	 */
	public static final String MODIFY_SEVICE_APPYFOR_RECORDID = "rid";
	public static final String SEVICE_APPYFOR_PAYOFF = "cut/grpbuy/project/applyPay";
	public static final String SERVICE_QUERY_PAYRECORD_DETAIL = "cut/grpbuy/project/recordDetailForSeller";
	public static final String FARMER_QUERY_PAYRECORD_DETAIL = "cut/grpbuy/project/recordDetailForBuyer";
	public static final String APPLYFOR_PAY_FORMER_INFO = "cut/grpbuy/project/preApplyPay";
	public static final String GET_MULTI_MAIN = "cut/machiner/mach/getMultiMain";
	public static final String PURCHASE_MULTI_MAIN_FEE = "cut/machiner/mach/purchaseMultiMainFee";
	public static final String GROUP_PURCHASE_MODIFY_FORMER = "cut/grpbuy/project/preUpdateJoin";
	public static final String GROUP_PURCHASE_LIST = "cut/grpbuy/group/list";

	// 查询地块设备和作业信息
	public static final String QUERY_BIND_WORK_INFO = "cut/evi/getWorkInfo";

	/**
	 * Area keys vary by request: "acre", "acreage", "checkedAcre", "totalAcre" and "acreUnit" are
	 * all distinct values.
	 */
	public static final String ACRE = "acre";
	public static final String WORK_TYPE = "workType";

	public static final String WORK_STATUS = "workStatus";

	/**
	 * The work time keys are "workStart" and "workEnd". The status key nearby is "workStatus", and
	 * WORK_TYPE holds "workType".
	 */
	public static final String WORK_START = "workStart";
	public static final String WORK_END = "workEnd";

	// 更新状态接口
	public static final String UPDATE_STATUS = "cut/evi/updateStatus";

	public static final String EVI_ID = "eviId";

	// 更新等待子状态接口
	public static final String UPDATE_WAIT_STATUS = "cut/evi/updateWaitStatus";
	public static final String ADV_DISTRIBUT_URL = "cut/adv/mach/getAdvDistribut";

	// 农机机手选择地块
	public static final String QUERY_ADDRESS_ALL_LAND_INFO = "cut/evi/queryEvidences";

	/**
	 * "checkedAcre" and "landStr" sit under the land-selection path cut/evi/queryEvidences, with
	 * the bidId and addrId keys that follow.
	 */
	public static final String CHECKED_ACRE = "checkedAcre";
	public static final String LAND_STR = "landStr";

	public static final String QUERY_ADDRESS_ALL_LAND_INFO_BIDID = "bidId";
	public static final String QUERY_ADDRESS_ALL_LAND_INFO_ADDRID = "addrId";

	public static final String WORK_ID = "workId";

	// 获取直播流地址
	public static final String GET_RTMP_URL = "rtmp/getRTMPUrl";

	/**
	 * The live stream keys are "machId" and "cameraNo". They sit between the rtmp/ path and the
	 * device/ preview path.
	 */
	public static final String MACHID = "machId";

	public static final String CAMERA_NO = "cameraNo";

	// 直播预览
	public static final String LIVE_PREVIEW = "device/9101";

	// 我的采购报价列表
	public static final String MY_PURCHASE_BID = "mat/bid/queryMyBids";

	public static final String MY_PURCHASE_BID_MID = "mid";

	public static final String MY_PURCHASE_BID_STATUS = "status";

	// 采购已确认报价列表
	public static final String PURCHASE_AGREED_QUOTE = "mat/bid/queryAgreedBidsOfDemand";

	/**
	 * The demand detail path has both a cut/demand/ and a mat/demand/ version, and each declares a
	 * "demandId" key.
	 */
	public static final String SERVICE_BID_INVITING_DETAILS = "cut/demand/detail";
	public static final String SERVICE_BID_INVITING_DETAILS_DEMAND_ID = "demandId";
	public static final String PURCHASE_BID_INVITING_DETAILS = "mat/demand/detail";
	public static final String PURCHASE_BID_INVITING_DETAILS_DEMAND_ID = "demandId";
	// 中标
	public static final String AGREED_BID_SERVICE = "cut/bid/agree";
	/**
	 * Accepting a bid uses the agree path under cut/bid/ or mat/bid/, and each group declares
	 * "bidId" and "mid".
	 */
	public static final String AGREED_BID_SERVICE_BID_ID = "bidId";
	public static final String AGREED_BID_SERVICE_MID = "mid";
	public static final String AGREED_BID_PURCHASE = "mat/bid/agree";
	public static final String AGREED_BID_PURCHASE_BID_ID = "bidId";
	public static final String AGREED_BID_PURCHASE_MID = "mid";
	// 采购需求集团成员清单
	public static final String GET_GROUP_MEMBER_PURCHASE = "mat/demand/getMembersByDemandId";
	public static final String GET_GROUP_MEMBER_PURCHASE_DEMAND_ID = "demandId";
	// 获取合同详情
	public static final String GET_CONTRACT_DETAILS = "mat/contr/detail";
	/**
	 * The contract paths share mat/contr/ (detail, sign, update) and key the contract by "bidId".
	 * The signing group adds "signPic".
	 */
	public static final String GET_CONTRACT_DETAILS_BID_ID = "bidId";
	// 合同签字
	public static final String CONTRACT_SIGN = "mat/contr/sign";
	public static final String CONTRACT_SIGN_BID_ID = "bidId";
	public static final String CONTRACT_SIGN_MID = "mid";
	public static final String CONTRACT_SIGN_SIGN_PIC = "signPic";

	// 查看服务报价
	public static final String QUERY_OWN_QUOTE_DETAILS_SERVICE_BID_ID = "bidId";
	public static final String QUERY_OWN_QUOTE_DETAILS_SERVICE = "cut/bid/info";

	public static final String MACHINER_DETAIL_URL = "cut/machiner/detail";

	// 查询单位

	public static final String UNITCATEGORY = "unitCategory";

	/**
	 * UNITCATEGORY holds "unitCategory", while UNIT_CATEGORY below holds "category". The two
	 * fields are not interchangeable despite similar names.
	 */
	public static final String UNIT_OF_THE_QUERY = "base/bizbase/getUnits";

	//获取所有竞拍商品名称
	public static final String GET_AN_AUCTION_GOOD_NAME	 = "base/bizbase/getAucProducts";

	// 获取报价状态（已确认报价和流单报价）
	public static final String PURCHASE_EFFECTED_QUOTE = "mat/bid/queryEffectedBidsOfDemand";
	/**
	 * Declared without public, so only classes in com.norvovel.android.tuba40.api can reference
	 * it. PRINT_FILE two lines down has the same package-only access.
	 */
	static final String QUER_4G_WORK_STATUS = "cut/evi/queryWorkStatus";
	public static final String SEARCH_WEIGHT = "cut/evi/searchWeight";
	static final String PRINT_FILE = "cut/evi/printfs";
	/**
	 * The plural key "categorys" differs from "category". A request needing the plural form must
	 * use this field.
	 */
	public static final String CATEGORYS = "categorys";

	// 未流单，未确认的报价列表
	public static final String PURCHASE_WAIT_AGREE_QUOTE = "mat/bid/queryWaitAgreeBidsOfDemand";

	public static final String UNIT_CATEGORY = "category";

	/**
	 * The values are the plain "price" and "priceUnit", the same literals as PRICE, PRICE_UNIT and
	 * the NEW_AUCTION_ and PUBLISH_NEW_PRODUCT_ price fields.
	 */
	public static final String ADD_MACHINE_NEW_PRICE = "price";
	public static final String ADD_MACHINE_NEW_PRICEUNIT = "priceUnit";

	/**
	 * "fid" and "zoomLevel" are single-use key values here.
	 */
	public static final String FID = "fid";
	public static final String ZOOM_LEVEL = "zoomLevel";

	// 删除障碍物
	public static final String DELETE_OBSTACLE = "cut/evi/deleteObstacle";
	public static final String IDENTITY_TYPE = "identityType";
	public static final String GET_OBSTACLE_TYPE = "cut/evi/getObstacleType";

	// 查询地块附近障碍物
	public static final String QUERY_NEARBY_OBSTACLE = "cut/evi/queryNearbyObstacle";
	/**
	 * The four corner keys describe a box by a left and a right point, each as a separate lat and
	 * lng key. They follow the nearby obstacle query path.
	 */
	public static final String LEFT_LAT = "leftLat";
	public static final String LEFT_LNG = "leftLng";
	public static final String RIGHT_LAT = "rightLat";
	public static final String RIGHT_LNG = "rightLng";
	public static final String FEATURE = "feature";
	public static final String UPLOAD_OBSTACLE_INFO = "cut/evi/uploadObstacleInfo";

	/**
	 * "eviType" is also held by ADD_ING_OR_AFTER_IMG_EVITYPE.
	 */
	public static final String EVI_TYPE = "eviType";

	public static final String PARAMS = "params";

	/**
	 * The path ends in measureParams2, which differs from AUTO_TRACK_PARAMS (measureParams). The
	 * two fields reach different endpoints.
	 */
	public static final String AUTO_TRACK_PARAMS_2 = "cut/evi/measureParams2";

	// 查询当前人接单数，以判断角标是否显示
	public static final String SEARCH_WAIT_COUNT = "cut/evi/searchWaitCount";
	/**
	 * The MACHINE_DIRECTORY_ keys repeat the values of LNG, MID, LAT, BRAND and MODEL as separate
	 * fields.
	 */
	public static final String MACHINE_DIRECTORY_LNG = "lng";
	public static final String MACHINE_DIRECTORY_MID = "mid";
	public static final String MACHINE_DIRECTORY_LAT = "lat";
	public static final String MACHINE_DIRECTORY_BRAND = "brand";
    public static final String MACHINE_DIRECTORY_MODEL = "model";
    /**
     * A base/area/ path placed among directory keys. GET_ALL_WORK_HAS_PAID_TYPES later holds a
     * similar but different path ending in getAllWorkHasPaidTypes.
     */
    public static final String MACHINE_DIRECTORY_GET_ALL_WORK_PAID_TYPES = "base/area/getAllWorkPaidTypes";
	// 工具端农田测量2.0 查询田块
	public static final String QUERY_LIST_MEASURE_LAND = "cut/evi/listMeasureLand";
	// 工具端农田测量2.0 创建田块
	public static final String QUERY_CREATE_MEASURE_LAND = "cut/evi/createMeasureLand";
	// 工具端农田测量2.0 获取订单信息
	public static final String GET_AUTO_FORENSICS = "cut/evi/getOrderList";
	// 工具端农田测量2.0 获取订单详情
	public static final String GET_AUTO_FORENSICS_DETAIL = "cut/evi/detail";
	// 工具端农田测量2.0 上传北斗设备数据
	public static final String UPLOAD_AUTO_FORENSICS = "cut/evi/create";
	// 工具端农田测量2.0 农机参数
	public static final String AUTO_TRACK_PARAMS = "cut/evi/measureParams";

	// 获取品牌
	public static final String GET_BRAND = "base/bizbase/getBrands";

	/**
	 * "brandId" is a different key from "brand". GET_MODELS_BY_BRAND_ID_URL later sits under
	 * cut/machiner/mach/.
	 */
	public static final String BRANDID = "brandId";

	public static final String BRAND = "brand";

	public static final String DIST = "dist";

	public static final String DISTRIBUT = "distribut";

	/**
	 * "dpst" and "sellDpst" are different keys, and the contract update group adds "bidDpst" and
	 * "demandDpst".
	 */
	public static final String DPST = "dpst";

	public static final String FILE = "file";

	public static final String LEVEL = "level";

	public static final String MODEL = "model";

	/**
	 * "priceStr" is also held by BGROUP_PRICE.
	 */
	public static final String PRICE_STR = "priceStr";

	public static final String RANGE_STR = "rangeStr";

	public static final String SELLDPST = "sellDpst";

	public static final String SUPPLY_STR = "supplyStr";

	public static final String TICKET = "ticket";

	// 发布农机
	public static final String ADD_M_URL = "cut/machiner/mach/add";
	/**
	 * The operator keys here are "macherMobile" and "macherName". The farmer equivalents later are
	 * "farmerMobile" and "farmerName".
	 */
	public static final String MACHER_MOBILE = "macherMobile";

	public static final String MACHER_NAME = "macherName";

	/**
	 * The record paths share the stats/record/ prefix with CREDIT_RECORD.
	 */
	public static final String DETAIL_RECORD = "stats/record/getDetailRecord";

	public static final String ALBUM_ID = "albumId";

	public static final String PROID = "proId";

	// 删除相册图片
	public static final String DELETE_PHOTO = "base/album/deletePhoto";

	// 删除相册
	public static final String DELETE_ALBUM = "base/album/deleteAlbum";

	public static final String OPT = "opt";

	public static final String SEX = "sex";

	/**
	 * "newPsd" is a different key from NEWPASSWORD's "newPassword".
	 */
	public static final String NEWPSD = "newPsd";

	// 按类别获取品牌
	public static final String GET_BRANDS_BY_CATEGORY_URL = "cut/machiner/mach/getBrandsByCategory";

	/**
	 * The fee lookup goes through base/param/get. Its key field GET_FEE_NAME holds the plain
	 * "name", so it shares that literal with NAME and the other name fields.
	 */
	public static final String GET_FEE = "base/param/get";

	public static final String GET_ENUM_OPTIONS_URL = "base/opt/getEnumOptions";

	public static final String GET_FEE_NAME = "name";

	public static final String MY_AUCTION_BUY_LIST_STATUS = "status";

	// 操作视频
	public static final String OPERATION_VIDEO="tuba/rs/mem/getVideo";

	public static final String CAPTURE_WEIGHT_PIC = "cut/evi/capturePicture";

	/**
	 * The inspect group keys the project by "gpid", the same literal as GROUP_PURCHASE_GROUPGPID,
	 * and pairs it with "mid".
	 */
	public static final String FARMER_INSPECT_SERVICE = "cut/grpbuy/project/inspect";

	public static final String FARMER_INSPECT_MID = "mid";

	public static final String FARMER_INSPECT_PROJECTID = "gpid";

	/**
	 * Package-private, so only classes in this package can use this cut/evi/ path.
	 */
	static final String SEARCH_YUYANG = "cut/evi/searchYuyang";

	// 农机机手修改工作状态
	public static final String UPDATE_WORK_INFO = "cut/evi/updateWorkInfo";

	public static final String BIND_WORK_INFO = "cut/machiner/bindWorkInfo";

	//是否关联土把服务站
	public static final  String RELATE_BY_SITE_MID_URL="cut/site/relateBySiteMid";

	/**
	 * The BGROUP_ keys reuse existing literals ("pics", "expln", "priceStr", "deposit", "expire")
	 * and add ones found nowhere else here: "ruleId", "bname", "districtStr", "startingQty" and
	 * "targetQty".
	 */
	public static final  String BGROUP_PICTURE="pics";
	public static final  String BGROUP_DETAIL="expln";
	public static final  String BGROUP_RULEE="ruleId";
public static final  String B_NAME="bname";
	public static final  String BGROUP_PRICE="priceStr";
	public static final  String BGROUP_DISTRICT="districtStr";
	public static final  String BECOME_MINX="startingQty";
	public static final  String BECOME_GROUP="targetQty";
public static final  String BGROUP_BAOZHENG="deposit";
public static final  String BGROUP_YUYIN="expAudio";

	/**
	 * Despite its name, this holds a path, cut/grpbuy/group/getGroupOptions, rather than a price
	 * key.
	 */
	public static final  String GROUP_PRICE="cut/grpbuy/group/getGroupOptions";
	public static final  String BGROUP_LIMIT_TIME="expire";

	// 团购
	public static final  String SERVICE_GROUP_PURCHASE_CANCEL="cut/grpbuy/group/cancel";
	public static final  String SERVICE_GROUP_PURCHASE_DELETE="cut/grpbuy/group/delete";
	public static final  String SERVICE_GROUP_PURCHASE_GROUPID="gid";

	/**
	 * The value repeats the field name in upper case, unlike the lower camel-case keys around it.
	 * Java string equality is case-sensitive, so it matches only that exact text. REACH_PAY
	 * follows the same form.
	 */
	public static final  String MANY_TIMES="MANY_TIMES";
	//订单流程参数
	public static final  String REACH_PAY="REACH_PAY";
	//获取省份中存在可购买角色的省份
	public static final  String GET_ALL_WORK_HAS_PAID_TYPES="base/area/getAllWorkHasPaidTypes";

	// 关联服务站
	public static final  String RELATE_SERVICE_STATION_URL="cut/site/relate";
	/**
	 * These group rule paths look a rule up by group or by rule id, or list the usable ones, all
	 * under cut/grpbuy/group/.
	 */
	public static final  String QUERY_AGREEMENT_BY_GID="cut/grpbuy/group/getRuleByGid";
	public static final  String QUERY_AGREEMENT_BY_ID="cut/grpbuy/group/getRuleById";
	public static final  String QUERY_CAN_UER_AGREEMENT="cut/grpbuy/group/queryUseableRules";
	public static final  String GROUP_SERVICEPURCHASE_LIST="cut/grpbuy/group/queryMyGroups";
	public static final  String FARMER_PART_GROUP_DETAIL="cut/grpbuy/project/detail";
	public static final  String FARMER_BOHUI_PAYOFFACTION="cut/grpbuy/project/rejectPay";
	/**
	 * "bmid" is also held by FARMER_ID. The reject keys "rejectReason" and "rejectExpln" differ
	 * from REASON's "reason" and the shared "expln".
	 */
	public static final  String FARMER_BOHUI_MID="bmid";
	public static final  String FARMER_BOHUI_REASON="rejectReason";
	public static final  String FARMER_BOHUI_DESCRIBLE="rejectExpln";
	public static final  String FARMER_WAITFOR_REVEIVELIST="cut/grpbuy/project/queryBuyerWaitInspectProject";
	// 地块记录
	static final String PLOTRECORD_GETLIST = "plotRecord/getList";
	/**
	 * The plotRecord/ fields are package-private, so only classes in this package can use them.
	 * Unlike most paths here, they carry no module segment such as cut or base before plotRecord.
	 */
	static final String PLOTRECORD_GETTASKBYID = "plotRecord/getTask";
static final String PLOTRECORD_SAVE = "plotRecord/save";

	/**
	 * GET_BRANDS and GET_BRAND hold the same base/bizbase/getBrands path, so a change of endpoint
	 * must be made in both.
	 */
	public static final String GET_BRANDS = "base/bizbase/getBrands";

	public static final String GET_BRAND_CATEGORY = "category";
	/**
	 * Despite the SERVICEITEM in its name, the value is "name". The key sent through this field is
	 * therefore the same as NAME's.
	 */
	public static final String GET_BRAND_SERVICEITEM = "name";
    public static final String GET_BRAND_BIZMODULE = "bizModule";

	/**
	 * The audit/res/evi/evi/ fields from here to POSE2 are all package-private, so only classes in
	 * this package can reach them.
	 */
	static final String SIGN_COEFFICIENT = "audit/res/evi/evi/signK";

    static final String SEARCH_HARDWARE = "audit/res/evi/evi/mqttHardware";

    static final String DISPLAY_RESET = "audit/res/evi/evi/reset";

    static final String GET_WEIGHT = "audit/res/evi/evi/searchMqttWeight";

    static final String DELETE_COEFFICIENT = "audit/res/evi/evi/deleteSign";

    static final String POSE1 = "audit/res/evi/evi/pose1";

    static final String POSE2 = "audit/res/evi/evi/pose2";
	public static final String CHECK_BEFORE_REGIST_URL = "cut/site/checkBeforeRegist";
    /**
     * The live broadcast apply paths nest under device/auth/apply, with list and deal one segment
     * deeper. getList and timeUsing sit directly under device/.
     */
    public static final String LIVE_BROADCAST_APPLY = "device/auth/apply";

	public static final String LIVE_BROADCAST_APPLY_LIST = "device/auth/apply/list";
	public static final String LIVE_BROADCAST_APPLY_DEAL = "device/auth/apply/deal";
	public static final String LIVE_BROADCAST_GETLIST = "device/getList";
	public static final String LIVE_BROADCAST_TIME_USING = "device/timeUsing";

	// 获取订单地块信息
	public static final String GET_ORDER_LANDS_URL="cut/predict/getOrderLands";

	// 查询烘干
	public static final String SEARCH_DRYING ="cut/evi/searchDrying";
	// 竞拍
	public static final String MY_AUCTION_BUY_LIST = "auc/buy/queryMyBuys";
	public static final String MY_AUCTION_BUY_LIST_MID = "mid";

	/**
	 * Auction paths split into auc/sell/ and auc/buy/. Cancel, delete and update each exist in
	 * both, for example AUCTION_CANCEL as auc/sell/cancel and MY_AUCTION_CANCEL as auc/buy/cancel.
	 */
	public static final String AUCTIONLIST = "auc/sell/list";
	public static final String MYAUCTION = "auc/sell/my";
	/**
	 * BUY_DETAIL and MY_AUCTION_DETAILS hold the same auc/buy/detail path, and AUCTION_DETAILS
	 * holds the auc/sell/ one.
	 */
	public static final String BUY_DETAIL= "auc/buy/detail";
	public static final String AUCTION_DETAILS = "auc/sell/detail";
	public static final String MY_AUCTION_DETAILS= "auc/buy/detail";
	public static final String SELLID = "sellId";


	// 竞拍出价记录
	public static final String AUCTION_PRICE_RECORD = "auc/buy/queryBuysOfSell";
	public static final String AUCTION_PRICE_RECORD_STATUS = "status";
	public static final String AUCTION_PRICE_RECORD_SELL_ID = "sellId";


	public static final String SAVE_HMS_TOKEN = "device/saveToken";

	public static final String AUCTION_CANCEL = "auc/sell/cancel";

	public static final String AUCTION_DELETE = "auc/sell/delete";

	//更新竞拍
	public static final String AUCTION_UPDATA = "auc/sell/update";

	/**
	 * The RELEASE_ keys apply to the auction sell group. Its media keys differ from other groups:
	 * "farPics", "nearPics", "audioMedia" and "videoMedia".
	 */
	public static final String RELEASE_ID = "id";
public static final String RELEASE_NAME = "name";
public static final String RELEASE_QUANTITY = "quantity";
public static final String RELEASE_QTYUNIT = "qtyUnit";
public static final String RELEASE_STARTINGPRICE = "startingPrice";
public static final String RELEASE_FARS = "farPics";
public static final String RELEASE_NEARS = "nearPics";
public static final String RELEASE_EXPIRE = "expire";
public static final String RELEASE_DELIDS = "delIds";
public static final String RELEASE_DEPOSIT = "deposit";
/**
 * "number" is repeated by the ADD_BEFORE_IMG_, ADD_ING_OR_AFTER_IMG_ and ADD_TRACK_IMG_ number
 * fields.
 */
public static final String NUMBER = "number";

	public static final String RELEASE_EXPLN = "expln";
	public static final String RELEASE_EXPLNAUDIO = "audioMedia";
	public static final String RELEASE_VIDEO = "videoMedia";


	//发布竞拍
	public static final String RELEASE_AN_AUCTION = "auc/sell/add";
	public static final String RELEASE_CITY = "city";
	public static final String RELEASE_PROVINCE = "province";
	public static final String RELEASE_TOWN = "town";
	public static final String RELEASE_VILLAGE = "village";
	public static final String RELEASE_ADDR = "addr";
	public static final String RELEASE_AREA = "area";
	public static final String RELEASE_LAT = "lat";
	public static final String RELEASE_LNG = "lng";
	public static final String RELEASE_VARIETY = "variety";
	public static final String RELEASE_STORGETYPE = "storgeType";
	public static final String RELEASE_PRICEUNIT = "priceUnit";
	public static final String RELEASE_BID_LIMIT = "bidLimit";
	public static final String RELEASE_MID = "mid";
	/**
	 * This field holds a cut/site/ path even though it sits among RELEASE_ key fields.
	 */
	public static final String PURCHASE_PLOT_RECORD_YEAR_FEE = "cut/site/purchasePlotRecordYearFee";
	public static final String RELEASE_STORGEDAYS = "storgeDays";
	public static final String RELEASE_AUCTIONTYPE = "auctionType";
	public static final String  RELEASE_OUTPUTDATE="outputDate";
	/**
	 * "company" is also held by COMPANY.
	 */
	public static final String PUBLISH_NEW_PRODUCT_COMPANY = "company";
	//我的竞拍
	public static final String  MY_AUCTION_CANCEL="auc/buy/cancel";
	public static final String MY_AUCTION_DELETE = "auc/buy/delete";
	public static final String MY_AUCTION_UPDATA = "auc/buy/update";
	/**
	 * The buy-side actions done, receive and agree sit beside cancel, delete and update, all under
	 * auc/buy/.
	 */
	public static final String MY_AUCTION_CLINCH_DEAL = "auc/buy/done";
	public static final String MY_AUCTION_RECEIVE = "auc/buy/receive";
	public static final String MY_AUCTION_BUY_LIST_AGREED = "auc/buy/agree";
	public static final String AUC_SELL_GATE = "auc/sell/map";
	//发布新的求购
	public static final String NEW_AUCTION = "auc/buy/add";
	/**
	 * The new purchase request adds "bidMode" and "seeDate" to the shared "price" and "priceUnit"
	 * keys.
	 */
	public static final String NEW_AUCTION_PRICE = "price";
	public static final String NEW_AUCTION_PRICEUNIT = "priceUnit";
	public static final String NEW_AUCTION_BIDMODE = "bidMode";
	public static final String NEW_AUCTION_SEEDATE = "seeDate";

	static final String PLOTRECORD_GETALLTASK = "plotRecord/getAllTask";

	/**
	 * "delMedIds" differs from "delIds", "delPicIds" and "mediaIds". Each removal field names a
	 * different kind of item.
	 */
	public static final String DELMEDIDS = "delMedIds";

	public static final String PREDICT_UPDATE_URL="cut/predict/update";

	// 应急需求
	public static final String EMERG_DEMAND_GATE_DELETE = "cut/emerg/demand/delete";
	/**
	 * The emergency demand paths mirror the cut/demand/ action set (add, cancel, delete, my, list,
	 * map, detail) under cut/emerg/demand/.
	 */
	public static final String EMERGDE_MAND_GATE_MAP = "cut/emerg/demand/map";
	public static final String EMERG_DEMAND_GATE_UPDATE = "/cut/emerg/demand/update";
	public static final String EMERG_DEMAND_GATE_CANCEL = "cut/emerg/demand/cancel";

	public static final String EMERG_DEMAND_GATE_ADD = "cut/emerg/demand/add";
	public static final String EMERG_DEMAND_GATE_MY = "cut/emerg/demand/my";
	public static final String EMERGDE_MAND_GATE_LIST= "cut/emerg/demand/list";

	public static final String EMERG_DEMAND_GATE_DETAIL = "cut/emerg/demand/detail";
	public static final String CREDIT_RECORD = "stats/record/getMassRecord";

	public static final String DEMAND_MID = "mid";

	// 竞价邀约大厅接口
	public static final String MAT_DEMAND_GATE_ROWS_BEAN = "MatDemandGateRowsBean";
	public static final String MAT_DEMAND_GATE = "mat/demand/map";

	public static final String MAT_DEMAND_GATE_LIST = "mat/demand/list";

	/**
	 * The value has no slash and is the field's own wording in camel case, unlike the list and map
	 * paths declared beside it. MAT_DEMAND_GATE_ROWS_BEAN above follows the same form.
	 */
	public static final String DEMAND_GATE_ROWS_BEAN = "DemandGateRowsBean";

	public static final String DEMAND_GATE_LIST = "cut/demand/list";
	public static final String DEMAND_GATE = "cut/demand/map";

	public static final String ANNOUNCEMENT_PUBLISH_VIDEOS = "videos";
	public static final String MEM_TYPE = "memType";
	// 协议
	public static final String AGREEMENT_DETAIL_URL = "cut/agrmt/detail";

	public static final String AGREEMENT_OPTS_URL = "cut/agrmt/getAgreementOpts";
	/**
	 * "isLimit" is held by three fields in total.
	 */
	public static final String RELEASE_IS_LIMIT = "isLimit";

	// 合同内容更新
	public static final String UPDATE_CONTRACT_CONTENT = "mat/contr/update";
	/**
	 * The UPDATE_CONTRACT_CONTENT_ keys belong to the mat/contr/update path. Apart from the
	 * five-level address, lat/lng and id/mid, they add "addl", "selectedPriceInfo", "totalAmount",
	 * "totalQty" and the two deposit keys.
	 */
	public static final String UPDATE_CONTRACT_CONTENT_ADDL = "addl";
	public static final String UPDATE_CONTRACT_CONTENT_ADDR = "addr";
	public static final String UPDATE_CONTRACT_CONTENT_AREA = "area";
	public static final String UPDATE_CONTRACT_CONTENT_BID_DPST = "bidDpst";
	public static final String UPDATE_CONTRACT_CONTENT_CITY = "city";
	public static final String UPDATE_CONTRACT_CONTENT_DELIVER_DATE_FROM = "deliverDateFrom";
	public static final String UPDATE_CONTRACT_CONTENT_DELIVER_DATE_TO = "deliverDateTo";
	public static final String UPDATE_CONTRACT_CONTENT_DEMAND_DPST = "demandDpst";
	public static final String UPDATE_CONTRACT_CONTENT_DIVIDED_STR = "dividedStr";
	public static final String UPDATE_CONTRACT_CONTENT_ID = "id";
	public static final String UPDATE_CONTRACT_CONTENT_LAT = "lat";
	public static final String UPDATE_CONTRACT_CONTENT_LNG = "lng";
	public static final String UPDATE_CONTRACT_CONTENT_MID = "mid";
	public static final String UPDATE_CONTRACT_CONTENT_PROVINCE = "province";
	public static final String UPDATE_CONTRACT_CONTENT_QTY_UNIT = "qtyUnit";
	public static final String UPDATE_CONTRACT_CONTENT_SELECTED_PRICE_INFO = "selectedPriceInfo";
	public static final String UPDATE_CONTRACT_CONTENT_TOTAL_AMOUNT = "totalAmount";
	public static final String UPDATE_CONTRACT_CONTENT_TOTAL_QTY = "totalQty";
	public static final String UPDATE_CONTRACT_CONTENT_TOWN = "town";
	public static final String UPDATE_CONTRACT_CONTENT_VILLAGE = "village";

	/**
	 * The agreement paths share cut/agrmt/: create, update, relate, sign, reject, cancel, finish,
	 * delete, detail and two list paths.
	 */
	public static final String FINISHED_AGRMTS_URL = "cut/agrmt/finishedAgrmts";

	public static final String APPLY_SIGNING_URL = "cut/agrmt/create";

	public static final String UPDATA_SIGNING_URL = "cut/agrmt/update";
	/**
	 * "signType" is used only by this field.
	 */
	public static final String SIGN_TYPE = "signType";
	// 取消协议
	public static final String CANCEL_AGREEMENT_URL = "cut/agrmt/cancel";

	public static final String APPLY_RELATE_URL = "cut/agrmt/relate";
	public static final String PROGRESSING_AGRMTS_URL = "cut/agrmt/progressingAgrmts";

	public static final String FINISH_AGREEMENT_URL = "cut/agrmt/finish";

	public static final String AGREEMENT_SIGNATURE_URL = "cut/agrmt/sign";

	public static final String REJECT_AGREEMENT_URL = "cut/agrmt/reject";

	public static final String DELETE_AGREEMENT_URL = "cut/agrmt/delete";

	public static final String VERIFY_ID = "verifyId";

	public static final String VERIFY_SIGN_URL = "cut/evi/verifySign";

	public static final String UPLOAD_IP = "cut/evi/uploadIp";

	public static final String PREDICT_URL = "cut/predict/my";
	public static final String PREDICT_DETAIL_QUERY_ORDER_URL = "cut/predict/queryOrder";
	// 版本更新
	public static final String APP_VERSION_UPDATE = "base/version/update";
	public static final String APK_TYPE = "apkType";

	public static final String PRICE_DESC = "priceDesc";
	// 钱包
	public static final String REQUEST_ACCOUNT_MID = "mid";
	public static final String REQUEST_ACCOUNT_ORDER = "wallet/queryWalletTransactions";
	public static final String REQUEST_ORDER_TIMEFROM = "dateFrom";
	public static final String REQUEST_ORDER_TIMEFTO = "dateTo";

	public static final String REQUEST_RECHARGEPAY = "wallet/recharge";
	public static final String REQUEST_RECHARGE_MID = "mid";

	public static final String REQUEST_PAY_MID = "mid";
	public static final String REQUEST_WITHDRAW_AMOUNT = "amount";
	/**
	 * The recharge and withdraw channel key is "channel", while the prepay group uses
	 * "payChannel". They are different keys for different requests.
	 */
	public static final String REQUEST_RECHARGE_PAY_CHANNEL = "channel";
	public static final String REQUEST_PAY = "pay/prePay";

	public static final String REQUEST_PAY_AMOUNT = "amount";
	public static final String REQUEST_PAY_CODE_STR = "codeStr";
	public static final String REQUEST_PAY_PAY_CHANNEL = "payChannel";
	public static final String REQUEST_REPAY_AMOUNT = "amount";
	// 绑定账户
	public static final String REQUEST_ADD_WALLET_MID = "mid";
	public static final String REQUEST_ADD_WALLET_NUMBER = "account";
	public static final String REQUEST_ADD_WALLET_TYPE = "accType";
	// 解绑账户
	public static final String REQUEST_DELETE_WALLET_MID = "mid";
	public static final String REQUEST_DELETE_WALLET_TYPE = "accType";
	public static final String REQUEST_ACCOUNT_DETAIL = "wallet/transactionDetail";

	public static final String REQUEST_ADD_WALLET_ACCOUNT = "wallet/bundleAccount";

	public static final String REQUEST_DELETE_WALLET_ACCOUNT = "wallet/unbundleAccount";

	public static final String REQUEST_WITHDRAW = "wallet/withdraw";
	// 支付结果查询
	public static final String QUERY_PAY_RESULT = "pay/query";
	/**
	 * The pay/ prefix holds prePay and query, and results are keyed by "payNo".
	 */
	public static final String QUERY_PAY_RESULT_PAY_NO = "payNo";
//密码
	public static final String PASSWORD = "password";

	public static final String REQUEST_WITHDRAW_CHANNEL = "channel";
	public static final String REQUEST_WITHDRAW_MID = "mid";
	static final String PLOTRECORD_PATROL_STAR_TRIAL = "plotRecord/starTrial";
	static final String PLOTRECORD_PATROL_FIELD_DETAILS = "plotRecord/get";

	/**
	 * "transType" is used only by this field, placed among the plotRecord paths.
	 */
	public static final String REQUEST_TTANS_TYPW = "transType";
	static final String PLOTRECORD_PATROL_QUERY_GLOBAL_GRAPH = "plotRecord/getAll";
	static final String PLOTRECORD_PATROL_DELETE_TASK = "plotRecord/deleteTask";
	static final String PLOTRECORD_PATROL_COMPLETED_TASK = "plotRecord/completedTask";

	public static final String REQUEST_WALLET_INFO = "wallet/get"; // 用户钱包信息
	public static final String REQUEST_WALLET_MID = "mid";

	static final String PLOTRECORD_PUBLISH_TASK = "plotRecord/publishTask";

	static final String PLOTRECORD_PATROL_GET_AGENT_STATUS = "plotRecord/getAgentStatus";
	static final String PLOTRECORD_PATROL_GET_ALL_UNREAD = "plotRecord/getAllUnRead";
	static final String PLOTRECORD_REPLAY_TASK = "plotRecord/replayTask";
	/**
	 * "bidExtraStr" is also held by UPDATE_SERVICE_BID_BIDEXTRASTR.
	 */
	public static final String BID_EXTRA_STR = "bidExtraStr";

	public static final String LAND_ID = "landId"; // 农田id
	public static final String COND_DATE = "condDate"; // 条件日期

	/**
	 * The value is the plain "type", the same literal as TYPE and COMMISS_DETAILS_TYPE.
	 */
	public static final String REQUEST_TAKE_PHOTO_OR_VIDEO_TYPE = "type"; // 拍照或视频的类型


	static final String PLOTRECORD_PATROL_QUERY_EXECUTOR= "plotRecord/getExecutor";

	public static final String GET_POINTS_DETAILS = "cut/evi/getPointsDetails";

	public static final String UPDATE_FARMER_DETAIL_URL = "cut/farmer/update";

	public static final String TASK_MANAGE_INFO = "base/bizbase/hideOrDisplay";

	/**
	 * 业务查询条件接口
	 */
	public static final String BIZ_QUERY_OPTIONS = "base/bizbase/getBizQueryOptions";

	/**
	 * "bizModule" is also held by GET_BRAND_BIZMODULE.
	 */
	public static final String BIZMODULE = "bizModule";

	/**
	 * 已发布的公告
	 */
	public static final String LIST_PURCHASESERVICE_ANNOUNCEMENT = "base/notice/pubed";

	public static final String FARMER_FROUP_SERVICE_LIST = "cut/grpbuy/project/queryMyProjects";

	/**
	 * These project list paths all sit under cut/grpbuy/project/ and differ only in the last
	 * segment.
	 */
	public static final String FARMER_WAITFOR_PAYOFFLIST ="cut/grpbuy/project/queryBuyerWaitPayProject";
	public static final String FARMER_WAITFOR_COMMENTLIST = "cut/grpbuy/project/queryBuyerWaitEvaleProject";
	public static final String SERVICE_APPLYFOR_PAYLIST = "cut/grpbuy/project/querySellerApplyPayProject";
	public static final String PRICE_UNIT = "priceUnit";

	/**
	 * 粮食加工的列表
	 */
	public static final String RICE_PROCESSING_LIST_DATA = "audit/frame/riceProcess/list";

	/**
	 * 粮食加工批次记录
	 */
	public static final String RICE_PROCESSING_BATCH_RECORDS = "audit/frame/riceProcess/batchRecords";

	/**
	 * 粮食加工的订单详情
	 */
	public static final String RICE_PROCESSING_DETAIL_DATA = "audit/frame/riceProcess/detail";

	/**
	 * 粮食加工新增批次
	 */
	public static final String RICE_PROCESSING_ADDBATCH = "audit/frame/riceProcess/addBatch";

	/**
	 * 粮食加工得到实时的重量
	 */
	public static final String RICE_PROCESSING_QUERY_WEIGHT = "audit/frame/riceProcess/queryWeight";

	/**
	 * 更新作物库存数据
	 */
	public static final String UPDATE_CROP_STOCK_DATA = "cut/evi/updateCropStockData";

	/**
	 * 提交烘干粮食
	 */
	static final String SUBMIT_DRYING_GRAIN = "device/submitDryingGrain";

	/**
	 * 实时的烘干的接口
	 */
	static final String DRYING_SEARCH_DATA = "yry/searchData";

	public static final String SERVICE_TEAM_FLAG = "serviceTeamFlag";

	/**
	 * 烘干打印数据
	 */
	static final String DRYING_PRINT_DATA = "yry/printfFor15";

	public static final String UPDATE_DRYING_STATUS = "cut/evi/updateDryingStatus";

	/**
	 * The acceptance request path cut/bid/inspected is declared with keys amount, bidId, mid and
	 * quantity.
	 */
	public static final String ACCEPTANCE_SERVICE_BID = "cut/bid/inspected";
	public static final String ACCEPTANCE_SERVICE_BID_AMOUNT = "amount";
	public static final String ACCEPTANCE_SERVICE_BID_BIDID = "bidId";
	public static final String ACCEPTANCE_SERVICE_BID_MID = "mid";
	public static final String ACCEPTANCE_SERVICE_BID_QUANTITY = "quantity";
	public static final String ACCESSTOKEN = "accessToken";
	public static final String ACREAGE = "acreage";
	public static final String ACRE_UNIT = "acreUnit";
	public static final String ADDRS = "addrs";
	/**
	 * The ADD_BEFORE_IMG_ keys repeat the five-level address, lat/lng, mid, number and pic
	 * literals, and add "addrId" and "bidId".
	 */
	public static final String ADD_BEFORE_IMG = "cut/evi/addBefore";
	public static final String ADD_BEFORE_IMG_ADDR = "addr";
	public static final String ADD_BEFORE_IMG_ADDRID = "addrId";
	public static final String ADD_BEFORE_IMG_AREA = "area";
	public static final String ADD_BEFORE_IMG_BIDID = "bidId";
	public static final String ADD_BEFORE_IMG_CITY = "city";
	public static final String ADD_BEFORE_IMG_LAT = "lat";
	public static final String ADD_BEFORE_IMG_LNG = "lng";
	public static final String ADD_BEFORE_IMG_MID = "mid";
	public static final String ADD_BEFORE_IMG_NUMBER = "number";
	public static final String ADD_BEFORE_IMG_PIC = "pic";
	public static final String ADD_BEFORE_IMG_PROVINCE = "province";
	public static final String ADD_BEFORE_IMG_TOWN = "town";
	public static final String ADD_BEFORE_IMG_VILLAGE = "village";
	/**
	 * ADD_EVALUATION and PUBLISH_AGREEMENT_EV_URL hold the same base/eval/add path.
	 */
	public static final String ADD_EVALUATION = "base/eval/add";
	public static final String ADD_EVALUATION_BIZERTYPE = "bizerType";
	public static final String ADD_EVALUATION_BIZID = "bizId";
	public static final String ADD_EVALUATION_BIZTYPE = "bizType";
	public static final String ADD_EVALUATION_CONTENT = "content";
	/**
	 * Despite the EMID name, the value is the plain "mid".
	 */
	public static final String ADD_EVALUATION_EMID = "mid";
	public static final String ADD_EVALUATION_GRADE = "grade";
	public static final String ADD_EVALUATION_PICS = "pics";
	public static final String ADD_FARMER_ALBUMS_URL = "cut/farmer/addAlbum";
	public static final String ADD_FARMER_URL = "cut/farmer/add";
	public static final String ADD_FORENSIC_URL = "cut/evi/add";
	/**
	 * The group date keys are "dateFrom" and "dateTo", the same literals as DATEFROM and DATETO.
	 */
	public static final String ADD_GROUP_DATEFROM = "dateFrom";
	public static final String ADD_GROUP_DATEFTO = "dateTo";
	public static final String ADD_GROUP_PURCHASE = "cut/grpbuy/group/add";
	/**
	 * This path is one cut/evi/ endpoint whose key group adds "eviType" to the address,
	 * coordinate, bid, mid, number and pic keys.
	 */
	public static final String ADD_ING_OR_AFTER_IMG = "cut/evi/addIngOrAfter";
	public static final String ADD_ING_OR_AFTER_IMG_ADDR = "addr";
	public static final String ADD_ING_OR_AFTER_IMG_ADDRID = "addrId";
	public static final String ADD_ING_OR_AFTER_IMG_BIDID = "bidId";
	public static final String ADD_ING_OR_AFTER_IMG_EVITYPE = "eviType";
	public static final String ADD_ING_OR_AFTER_IMG_LAT = "lat";
	public static final String ADD_ING_OR_AFTER_IMG_LNG = "lng";
	public static final String ADD_ING_OR_AFTER_IMG_MID = "mid";
	public static final String ADD_ING_OR_AFTER_IMG_NUMBER = "number";
	public static final String ADD_ING_OR_AFTER_IMG_PIC = "pic";
	/**
	 * ADD_MACHINE_NEW_PRODUCT_URL and PUBLISH_NEW_PRODUCT_URL share cut/adv/mach/add. ADD_M_URL
	 * holds a different path, cut/machiner/mach/add.
	 */
	public static final String ADD_MACHINE_NEW_PRODUCT_URL = "cut/adv/mach/add";
	public static final String ADD_RID_STR = "addrIdStr";
	public static final String ADD_TRACK_IMG = "cut/evi/addTrack";
	public static final String ADD_TRACK_IMG_ACREAGE = "acreage";
	public static final String ADD_TRACK_IMG_ADDRID = "addrId";
	public static final String ADD_TRACK_IMG_BIDID = "bidId";
	public static final String ADD_TRACK_IMG_MID = "mid";
	public static final String ADD_TRACK_IMG_NUMBER = "number";
	public static final String ADD_TRACK_IMG_PIC = "pic";
	public static final String ADD_TRACK_IMG_UNIT = "unit";
	/**
	 * One of the few paths with the tuba/rs/mem/ prefix, shared with GET_AGENT_LOC and
	 * OPERATION_VIDEO.
	 */
	public static final String AGENT_MACHINE_INFO = "tuba/rs/mem/getAgengService";
	public static final String ALL_CUT_SERVICE = "base/bizbase/getAllCutService";
	public static final String AMOUNT = "amount";
	public static final String APPLY_DETAIL_BY_ID_URL = "cut/evi/applyDetailById";
	public static final String APPLY_DETAIL_BY_MID_URL = "cut/evi/applyDetailByMid";
	public static final String APPLY_VILLAGE_URL = "cut/evi/apply";
	public static final String BASE_OPT_QUERY = "base/opt/query";
	public static final String BASE_OPT_QUERY_CATEGORY = "category";
	public static final String BIND_DRYING = "cut/evi/bindDrying";
	public static final String BIZER_TYPE = "bizerType";
	public static final String BIZ_ID = "bizId";
	public static final String BIZ_TYPE = "bizType";
	/**
	 * BUYID and BUY_ID hold the same "buyId" value.
	 */
	public static final String BUYID = "buyId";
	public static final String BUY_ID = "buyId";
	public static final String CERTIFICATION_FACILITATOR = "cut/servicer/add";
	public static final String CHILD_AREAS_URL = "base/area/childAreas";
	public static final String CONFIRM_BID_DETAILS_PURCHASE = "mat/bid/detail";
	public static final String CONFIRM_BID_DETAILS_PURCHASE_BID_ID = "bidId";
	public static final String CONTACT_NAME = "contactName";
	public static final String CREATE_ORDER_URL = "cut/predict/createOrder";
	public static final String CREDENTIAL = "credential";
	public static final String CROP = "crop";
	public static final String CROPS = "crops";
	public static final String DELETE_FARMER_ALBUM_URL = "cut/farmer/deleteAlbum";
	public static final String DELETE_GROUP_PICTURE = "delPicIds";
	public static final String DELETE_MACHINE_PHOTO_URL = "cut/machiner/mach/deletePic";
	public static final String DELETE_MACHINE_URL = "cut/machiner/mach/delete";
	public static final String DELETE_MESSAGE = "msg/delete";
	public static final String DELETE_NEW_PRODUCT_URL = "cut/adv/mach/delete";
	public static final String DELIDS = "delIds";
	/**
	 * The site detail lookups are three paths under cut/site/, keyed by id, by mid and by number.
	 */
	public static final String DETAIL_BY_ID_URL = "cut/site/detailById";
	public static final String DETAIL_BY_MID_URL = "cut/site/detailByMid";
	public static final String DETAIL_BY_NUMBER_URL = "cut/site/detailByNumber";
	public static final String DISTRIBUTOR_CERTIFICATION = "mat/dealer/add";
	public static final String DISTRIBUTOR_CERTIFICATION_UPDATE = "mat/dealer/update";
	public static final String DISTRIBUTOR_DETAIL = "mat/dealer/detail";
	public static final String EDIT_MACHINE_PHOTO_URL = "cut/machiner/mach/editPic";
	public static final String EDIT_M_URL = "cut/machiner/mach/edit";
	public static final String EVALUATE_DETAILS = "base/eval/detail";
	public static final String EVI_DETAIL_URL = "cut/evi/eviDetail";
	public static final String EVI_FARMER_ID = "eviFarmerId";
	public static final String FARMER_DETAIL_URL = "cut/farmer/detail";
	public static final String FARMER_DIRECTORY_LIST_URL = "cut/farmer/list";
	public static final String FARMER_DIRECTORY_SELF_URL = "cut/farmer/simpleDetail";
	public static final String FARMER_EVI_LIST_URL = "cut/evi/farmerEviList";
	/**
	 * The name says ID, but the value is "bmid", the same literal as FARMER_BOHUI_MID, not "id".
	 */
	public static final String FARMER_ID = "bmid";
	public static final String FARMER_MOBILE = "farmerMobile";
	public static final String FARMER_NAME = "farmerName";
	public static final String FARMER_QUERY_PAYRECORD_DETAIL_FROMMSG = "cut/grpbuy/project/recordDetailForBuyerMsg";
	public static final String FOR_OPEN_DETAILS_URL = "cut/adv/mach/detailForOpen";
	public static final String FOR_OWNER_DETAILS_URL = "cut/adv/mach/detailForOwner";
	public static final String GET_AGENT_LOC = "tuba/rs/mem/getAgengLoc";
	public static final String GET_DISTR_CONDITION_OPT_URL = "cut/adv/mach/getDistrConditionOpt";
	/**
	 * The two device/ drying fields here are package-private, so only classes in this package can
	 * use them.
	 */
	static final String GET_DRYING_MOISTURE = "device/getDryingMoisture";
	static final String GET_DRYING_YEAR_STATISTICS = "device/getDryingYearStatistics";
	public static final String GET_MACH_OPTS_LICENSE_URL = "cut/adv/mach/getMachOptsAndLicense";
	public static final String GET_MODELS_BY_BRAND_ID_URL = "cut/machiner/mach/getModelsByBrandId";
	public static final String GET_QUERY_OPTIONS_URL = "cut/farmer/getQueryOptions";
	public static final String GET_SPECS = "base/bizbase/getSpecs";
	public static final String GRADE = "grade";
	public static final String GUAN_LIAN_TUBA_STATION = "repst/station/relateStation";
	public static final String ID_FACE = "idFace";
	public static final String ID_FACE_PIC = "idFacePic";
	public static final String ID_NUMBER = "idNumber";
	public static final String LAT = "lat";
	public static final String LICENSE_PIC = "licensePic";
	public static final String LIST_DEMAND = "msg/listRelation";
	public static final String LIST_NOTICE = "msg/listNotice";
	public static final String LOCAL_AREAS_URL = "base/area/localAreas";
	public static final String LOOK_WORK_INFO = "cut/machiner/lookWorkInfo";
	/**
	 * Endpoint for the machine operator parameters.
	 */
	public static final String MACHER_PARAMS_URL = "cut/machiner/macherParams";
	public static final String MACHINER_CLEAR_MACHINE_WORKING = "cut/evi/clearWorkingStatus";
	public static final String MACHINER_DETAIL_CONFIGFREESTATUS_URL = "cut/machiner/mach/configFreeStatus";
	public static final String MACHINER_DETAIL_CONFIGMONTHS_URL = "cut/machiner/mach/configMonths";
	public static final String MACHINER_DETAIL_FOROWNER_URL = "cut/machiner/detailForOwner";
	public static final String MACHINER_DETAIL_UPDATEAUTOREP_URL = "cut/machiner/updateAutoRep";
	public static final String MACHINER_DETAIL_UPDATE_SHOW_PHONE_URL = "cut/machiner/updateShowPhone";
	public static final String MACHINER_SET_MACHINE_WORKING = "cut/evi/setWorkingStatus";
	public static final String MACHINE_DIRECTORY_ADD_COLLECT_URL = "cut/collect/add";
	public static final String MACHINE_DIRECTORY_BANNER_URL = "cut/adv/mach/getPubingAdv";
	public static final String MACHINE_DIRECTORY_CANCEL_COLLECT_URL = "cut/collect/cancel";
	public static final String MACHINE_DIRECTORY_CATEGORY = "category";
	public static final String MACHINE_DIRECTORY_MY_COLLECTION_URL = "cut/collect/my";
	public static final String MACHINE_DIRECTORY_PURCHASE_FOR_WORKTYPES = "cut/site/purchaseWorkCateTypeFee";
	public static final String MACHINE_DIRECTORY_PURCHASE_URL = "cut/machiner/purchase";
	public static final String MACHINE_DIRECTORY_UPGRADE_RENEWALS_URL = "cut/machiner/prePurchaseOptions";
	public static final String MACHINE_FORECAST_AFTODAYS_URL = "cut/predict/aftodays";
	public static final String MACHINE_FORECAST_LISTORDER_URL = "cut/predict/listOrder";
	public static final String MACHINE_FORECAST_PRICELIST_URL = "cut/predict/getPriceList";
	public static final String MACHINE_FORECAST_TODAYS_URL = "cut/predict/todays";
	public static final String MACHINE_NEW_PRODUCT_ID = "id";
	public static final String MACHINE_NEW_PRODUCT_LIST_URL = "cut/adv/mach/my";
	/**
	 * "mediaIds" differs from "delMedIds" and from "meds" on the next line.
	 */
	public static final String MEDIAIDS = "mediaIds";
	public static final String MEDS = "meds";
	public static final String MODIFY_FLOW_STATUS_URL = "cut/farmer/modifyFlowStatus";
	public static final String MODIFY_PARTIN_GROUP_PURCHASE = "cut/grpbuy/project/updateJoin";
	public static final String MODIFY_PASSWORD = "mem/upPassword";
	public static final String MONTHS = "months";
	public static final String MSG_ID = "msgId";
	public static final String OID = "oid";
	public static final String ORDERID = "orderId";
	public static final String ORDERIDS = "orderIds";
	/**
	 * Paging uses the "page" and "rows" keys, with ROWS declared further down.
	 */
	public static final String PAGE = "page";
	/**
	 * The join group keys use "tel" rather than "mobile", and "buyerDeposit", "joinQty" and
	 * "mainPriceId" are used only here.
	 */
	public static final String PARTIN_GROUP_PURCHASE = "cut/grpbuy/project/addJoin";
	public static final String PARTIN_GROUP_PURCHASE_ADDR = "addrStr";
	public static final String PARTIN_GROUP_PURCHASE_DATE = "finishDate";
	public static final String PARTIN_GROUP_PURCHASE_INFO = "cut/grpbuy/project/preAddJoin";
	public static final String PARTIN_GROUP_PURCHASE_LIST = "cut/grpbuy/project/queryGroupProjects";
	public static final String PARTIN_GROUP_PURCHASE_MOBILE = "tel";
	public static final String PARTIN_GROUP_PURCHASE_MONEY = "buyerDeposit";
	public static final String PARTIN_GROUP_PURCHASE_MU = "joinQty";
	public static final String PARTIN_GROUP_PURCHASE_NAME = "name";
	public static final String PARTIN_GROUP_PURCHASE_PAYTYPE = "payType";
	public static final String PARTIN_GROUP_PURCHASE_PRICEID = "mainPriceId";
	/**
	 * The three purchaseBy paths under cut/machiner/ are package-private.
	 */
	static final String PAY_BY_AREA = "cut/machiner/purchaseByArea";
	static final String PAY_BY_AREAS = "cut/machiner/purchaseByAreas";
	static final String PAY_BY_HONGGAN_WEIGHT = "cut/machiner/purchaseByHongganWeight";
	public static final String PAY_MODE = "payMode";
	public static final String PICEXPLN = "picExpln";
	public static final String PIDS = "pids";
	public static final String PLAN_ID = "planId";
	public static final String PLATE = "plate";
	public static final String POST_MACHINE_DIRECTORY_LIST = "cut/machiner/list";
	public static final String POST_MACHINE_DIRECTORY_MY_URL = "cut/machiner/simpleDetail";
	/**
	 * Endpoint for marking a prediction as fully booked.
	 */
	public static final String PREDICT_DETAIL_BOOKING_FULL_URL = "cut/predict/bookingFull";
	public static final String PREDICT_DETAIL_DELETE_URL = "cut/predict/delete";
	public static final String PREDICT_DETAIL_REPLY_ORDER_URL = "cut/predict/replyOrder";
	public static final String PREDICT_DETAIL_URL = "cut/predict/detail";
	public static final String PRE_BOOKING_URL = "cut/predict/preBooking";
	public static final String PRICE_CATEGORY = "priceCategory";
	public static final String PRICE_MODE = "priceMode";
	public static final String PRODUCEDATE = "produceDate";
	public static final String PUBLISH_AGREEMENT_EV_URL = "base/eval/add";
	public static final String PUBLISH_FORECAST_URL = "cut/predict/add";
	public static final String PUBLISH_NEW_PRODUCT_AMOUNT = "amount";
	public static final String PUBLISH_NEW_PRODUCT_DISTRIBUT = "distribut";
	public static final String PUBLISH_NEW_PRODUCT_EXPLN = "expln";
	public static final String PUBLISH_NEW_PRODUCT_FEATURE = "feature";
	public static final String PUBLISH_NEW_PRODUCT_LICENSE = "license";
	public static final String PUBLISH_NEW_PRODUCT_PICTURES = "pictures";
	public static final String PUBLISH_NEW_PRODUCT_PRICE = "price";
	public static final String PUBLISH_NEW_PRODUCT_PRICEUNIT = "priceUnit";
	public static final String PUBLISH_NEW_PRODUCT_PRODUCEDATE = "produceDate";
	/**
	 * Same value as ADD_MACHINE_NEW_PRODUCT_URL.
	 */
	public static final String PUBLISH_NEW_PRODUCT_URL = "cut/adv/mach/add";
	public static final String PUBLISH_NEW_PRODUCT_VIDEO = "video";
	public static final String PUB_FEE = "pubFee";
	public static final String PUB_OPTIONS_URL = "cut/predict/pubOptions";
	/**
	 * Package-private, like the cut/evi and device fields declared without public elsewhere in
	 * this class.
	 */
	static final String PURCHASE_DEVICE_YEAR_FEE = "cut/site/purchaseDeviceYearFee";
	public static final String PURCHASE_INVALID_QUOTE = "mat/bid/queryInvalidBidsOfDemand";
	public static final String QUERY_APPEAL = "base/appeal/query";
	public static final String QUERY_AREA_FILTER_ENABLE = "cut/evi/getFilter";
	/**
	 * The appeal bill queries exist under auc/buy/, cut/bid/ and mat/bid/, one per module.
	 */
	public static final String QUERY_AUCAPPEAL_BILLS = "auc/buy/queryAucAppealBills";
	public static final String QUERY_BID_ALL_ADDRESS = "cut/bid/queryBidAddrs";
	public static final String QUERY_BID_ALL_ADDRESS_BIDID = "bidId";
	public static final String QUERY_CUTAPPEAL_BILLS = "cut/bid/queryCutAppealBills";
	public static final String QUERY_FARMER_ALBUMS_URL = "cut/farmer/albums";
	public static final String QUERY_MATAPPEAL_BILLS = "mat/bid/queryMatAppealBills";
	public static final String QUERY_MY_OBTAIN_EVALS = "base/eval/queryMyObtainEvals";
	public static final String QUERY_ORDER_EVIDENCES_URL = "cut/evi/queryOrderEvidences";
	public static final String QUERY_SELABLE_AREAS_URL = "cut/adv/mach/querySelableAreas";
	public static final String QUERY_SITE_MEMS_URL = "cut/site/querySiteMems";
	public static final String QUERY_SITE_MEM_BRKG_DETAILS_URL = "cut/site/querySiteMemBrkgDetails";
	public static final String QUERY_STATION_BY_AREA = "cut/site/listSite";
	public static final String QUERY_SUGARCANE_SCISSORS_PARAMS = "base/share/control";
	public static final String REAL_NAME = "realName";
	public static final String REAPPLY_VILLAGE_URL = "cut/evi/reApply";
	public static final String REASON = "reason";
	public static final String REGIST_FARMER_URL = "cut/site/registFarmer";
	public static final String REGIST_MACHER_URL = "cut/site/registMacher";
	public static final String REGIST_M_URL = "cut/machiner/regist";
	public static final String RID = "rid";
	public static final String ROWS = "rows";
	public static final String SERIAL = "serial";
	public static final String SERVICER_DETAIL = "cut/servicer/detail";
	public static final String SERVICE_ITEM = "serviceItem";
	/**
	 * The not-yet-agreed quote query sits under cut/bid/ with a "demandId" key.
	 * PURCHASE_WAIT_AGREE_QUOTE holds the mat/bid/ version.
	 */
	public static final String SERVICE_NOT_AGREED_QUOTE = "cut/bid/queryWaitAgreeBidsOfDemand";
	public static final String SERVICE_NOT_AGREED_QUOTE_DEMAND_ID = "demandId";
	public static final String SERVICE_NOT_NOT_AGREED_QUOTE = "cut/bid/queryUnWaitAgreeBidsOfDemand";
	public static final String SERVICE_NOT_NOT_AGREED_QUOTE_DEMAND_ID = "demandId";
	public static final String SERVICE_NOT_NOT_AGREED_QUOTE_STATUS = "status";
	public static final String SERVICE_QUERY_PAYRECORD_DETAIL_FROMMSG = "cut/grpbuy/project/recordDetailForSellerMsg";
	public static final String SERVICE_STATION_APPLY = "cut/site/apply";
	public static final String SERVICE_STATION_RE_APPLY = "cut/site/reApply";
	public static final String SERVICE_TYPE = "serviceType";
	public static final String SETTLEMENT = "mat/bid/settle";
	public static final String SETTLEMENT_BID_ID = "bidId";
	public static final String SETTLEMENT_MID = "mid";
	public static final String SEVICE_APPYFOR_CODE = "descCode";
	public static final String SEVICE_APPYFOR_COUNTINFO = "factQtyInfo";
	public static final String SHARE_FOR_SITE_URL = "base/share/forSite";
	public static final String SHARE_INFO_URL = "base/share/info";
	public static final String SID = "sid";
	public static final String SIGNATURE = "signature";
	public static final String SITE_ID = "siteId";
	public static final String SITE_MID = "siteMid";
	public static final String SPEC_CATEGORY = "specCategory";
	public static final String STATUS = "status";
	public static final String S_NAME = "sname";
	/**
	 * Package-private, so only classes in this package can use this cut/evi/ path.
	 */
	static final String TAKE_PHOTO_OR_VIDEO = "cut/evi/takePhotoOrVideo";
	public static final String TERM = "term";
	public static final String TOKEN = "token";
	public static final String TOTAL_ACRE = "totalAcre";
	public static final String TRACK_PARAMS_URL = "cut/evi/trackParams";
	public static final String TUBA_MEMBER_IDNUNMBER = "idNumber";
	public static final String TUBA_MEMBER_REALNAME = "realName";
	/**
	 * The station paths share repst/station/.
	 */
	public static final String TUBA_STATION_APPLY_FOR = "repst/station/add";
	public static final String TUBA_STATION_APPLY_LEVEL = "level";
	public static final String TUBA_STATION_AREAID_IN_TOWN = "areaId";
	public static final String TUBA_STATION_AREA_IDS = "areaIds";
	public static final String TUBA_STATION_CANMANGE_AREA = "repst/station/getAvailableAreas";
	public static final String TUBA_STATION_CANMANGE_TOWN = "repst/station/getAvailableTowns";
	public static final String TUBA_STATION_CHILD_LIST = "repst/station/querySonStation";
	/**
	 * Despite the MID in its name, the value is "id". TUBA_STATION_DETAIL_MID below also holds
	 * "id".
	 */
	public static final String TUBA_STATION_CHILD_MID = "id";
	public static final String TUBA_STATION_DETAIL_INFO = "repst/station/detail";
	public static final String TUBA_STATION_DETAIL_MID = "id";
	public static final String TUBA_STATION_DETAIL_MID_INFO = "repst/station/detailByMid";
	public static final String TUBA_STATION_DETAIL_MID_MID = "mid";
	public static final String TUBA_STATION_ID_FILE = "idFacePic";
	public static final String TUBA_STATION_INFO_UPDATE = "repst/station/update";
	public static final String TUBA_STATION_IN_AREA = "area";
	public static final String TUBA_STATION_IN_CITY = "city";
	public static final String TUBA_STATION_IN_LEVEL = "level";
	public static final String TUBA_STATION_IN_PROVINCE = "province";
	public static final String TUBA_STATION_IN_TOWN = "town";
	public static final String TUBA_STATION_LIST = "repst/station/query";
	public static final String TUBA_STATION_MEMBER_ID = "mid";
	public static final String TUBA_STATION_MYSELF_INFO = "repst/station/applyInfo";
	public static final String TUBA_STATION_MYSELF_MID = "mid";
	public static final String TUBA_STATION_STATION_ID = "id";
	public static final String TUBA_STATION_SWITCH_AREAID = "areaIds";
	public static final String TUBA_STATION_SWITCH_INFO = "repst/station/applyChange";
	public static final String TUBA_STATION_SWITCH_LEVELD = "level";
	public static final String TUBA_STATION_SWITCH_MID = "mid";
	public static final String TUBA_STATION_SWITCH_TYPE = "changeType";
	public static final String TUBA_STATION_UPDATE_CHANGE = "repst/station/updateChange";
	public static final String TUBA_STATION_UPDATE_DETAIL = "repst/station/changeDetail";
	/**
	 * Despite the ID in its name, the value is "mid". The station identifier in this update group
	 * goes through TUBA_STATION_UPDATE_STATIONID, which holds "id".
	 */
	public static final String TUBA_STATION_UPDATE_ID = "mid";
	public static final String TUBA_STATION_UPDATE_MID = "mid";
	public static final String TUBA_STATION_UPDATE_STATIONID = "id";
	public static final String TUBA_STATION_UPDATE_TYPE = "changeType";
	/**
	 * TUBA_STATION_WITH_MID_PARENT and TUBA_STATION_WITH_PARENT both hold "withParent".
	 */
	public static final String TUBA_STATION_WITH_MID_PARENT = "withParent";
	public static final String TUBA_STATION_WITH_PARENT = "withParent";
	public static final String UID = "uid";
	public static final String UNIT = "unit";
	public static final String UPDATA_MACHINE_NEW_PRODUCT_URL = "cut/adv/mach/update";
	/**
	 * Price updates under mat/bid/updatePrice take separate add, update and delete keys for
	 * prices, together with "bidId" and "mid".
	 */
	public static final String UPDATE_MAT_BID_PRICE = "mat/bid/updatePrice";
	public static final String UPDATE_MAT_BID_PRICE_ADDPRICESTR = "addPriceStr";
	public static final String UPDATE_MAT_BID_PRICE_BIDID = "bidId";
	public static final String UPDATE_MAT_BID_PRICE_DELPRICEIDS = "delPriceIds";
	public static final String UPDATE_MAT_BID_PRICE_MID = "mid";
	public static final String UPDATE_MAT_BID_PRICE_UPDATEPRICESTR = "updatePriceStr";
	public static final String UPDATE_MEMBER_INFO = "mem/update";
	public static final String UPDATE_MEMBER_INFO_ADDR = "addr";
	public static final String UPDATE_MEMBER_INFO_AREA = "area";
	public static final String UPDATE_MEMBER_INFO_BIRTHDAY = "birthday";
	public static final String UPDATE_MEMBER_INFO_CITY = "city";
	public static final String UPDATE_MEMBER_INFO_ID = "id";
	public static final String UPDATE_MEMBER_INFO_IDNUMBER = "idNumber";
	public static final String UPDATE_MEMBER_INFO_IDPIC = "idPic";
	public static final String UPDATE_MEMBER_INFO_MOBILE = "mobile";
	public static final String UPDATE_MEMBER_INFO_NICKNAME = "nickname";
	/**
	 * "nVillage" is a different key from "village" on the last field of this group.
	 */
	public static final String UPDATE_MEMBER_INFO_NVILLAGE = "nVillage";
	public static final String UPDATE_MEMBER_INFO_PROVINCE = "province";
	public static final String UPDATE_MEMBER_INFO_REALNAME = "realName";
	public static final String UPDATE_MEMBER_INFO_SEX = "sex";
	public static final String UPDATE_MEMBER_INFO_TOWN = "town";
	public static final String UPDATE_MEMBER_INFO_VILLAGE = "village";
	/**
	 * Package-private, so only classes in this package can use this GPS upload path.
	 */
	static final String UPLOAD_GPS = "cut/evi/uploadGps";
	public static final String UP_ALBUMS = "base/album/add";
	public static final String VERIFY_ACRE_URL = "cut/evi/verifyAcre";
	public static final String VILLAGE_FARMERS_URL = "cut/evi/villageFarmers";
	public static final String WAIT_FOR_OPERATE_NUMBER = "cut/grpbuy/project/getWaitOperationCounts";
	/**
	 * WXLOGIN holds login/wxLogin, while WEIXIN_LOGIN holds a different login/ path. The two
	 * fields reach different endpoints.
	 */
	public static final String WXLOGIN = "login/wxLogin";

}
