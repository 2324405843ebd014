/*
 * Gathers the module's shared string constants: business and demand types, order, demand and offer
 * status codes, location and map-query key names, job, crop and table types, and settings flags.
 * As interface fields they are implicitly public, static and final, so callers compare against or
 * pass these exact strings. Several names in different groups carry the same value; for example,
 * QUERY_DISTRICT and TEMP_DISTRICT are both temp_district. Equality alone therefore cannot tell
 * which group a string came from.
 */
package com.norvovel.android.tuba40.selfbooking.util;

public interface ConstantUtil {
    //喂需
    String DEMAND = "DEMAND";
    //定向标
    String BID = "BID";
    //公开标
    String BID_PUB = "BID_PUB";


    /**
     * home_hall_业务类型
     **/
    String SERVICER_AUDIT = "SERVICER_AUDIT";
    /**
     * BID_AGREE and TASK sit with SERVICER_AUDIT under the business-type heading, and each value
     * equals its name.
     */
    String BID_AGREE = "BID_AGREE";
    String TASK = "TASK";


    String HOME_NEED_RELEASE = "home_need_release";

    //申请机手或者捡工
    String APPLY_TYPE = "apply_type";
    /**
     * These values match the HARVESTER and WORKER JSON keys of the two lists in
     * ListBusyInquiryListBean.
     */
    String HARVESTER_TYPE = "HARVESTER";
    String WORKER_TYPE = "WORKER";
    /**
     * It has the same value as WORKER_TYPE, so either constant matches the string WORKER. Changing
     * one leaves the other as it is.
     */
    String WORKER = "WORKER";
    String DEMAND_EXPIRED="EXPIRED";

    String SELF_BOOK = "selfbook";
    String SELF_BOOKING_ITEM = "selfBookingItem";

    /**
     * 订单状态
     * **/
    // 待支付
    String WAIT_PAY = "WAIT_PAY";
    //新建
    String ORDER_NEW = "NEW";
    // 支付成功
    String PAY_SUCC = "PAY_SUCC";
    // 支付失败
    String PAY_FAIL = "PAY_FAIL";
    // 割完（完成）
    String ORDER_CUTED = "CUTED";
    //割着（进行）
    String ORDER_CUTING = "CUTING";
    // 已通知退款
    String ORDER_REFUND_SUCC = "REFUND_SUCC";
    // 退款失败
    String ORDER_REFUND_FAIL = "REFUND_FAIL";
     //无效
    String ORDER_INVALID = "INVALID";


    /**
     * 地址
     * **/
    // 省
    String LOCATION_PROVINCE = "location_province";
    // 市
    String LOCATION_CITY = "location_city";
    // 县
    String LOCATION_DISTRICT = "location_District";
    // lng
    String LOCATION_LNG = "location_lng";
    // lat
    String LOCATION_LAT = "location_lat";

    //选择的地址 上述为定位地址
    String SELECT_ADDRESS = "select_address";

    //地图选点的地址
    // 省
    String MAP_LOCATION_PROVINCE = "map_location_province";
    // 市
    String MAP_LOCATION_CITY = "map_location_city";
    // 县
    String MAP_LOCATION_DISTRICT = "map_location_District";
    // lng
    String MAP_LOCATION_LNG = "map_location_lng";
    // lat
    String MAP_LOCATION_LAT = "map_location_lat";

    //我要求购的地址
    // 省
    String SELF_BOOK_PROVINCE = "self_book_province";
    // 市
    String SELF_BOOK_CITY = "self_book__city";
    // 县
    String SELF_BOOK_DISTRICT = "self_book_district";
    // lng
    String SELF_BOOK_LNG = "self_book__lng";
    // lat
    String SELF_BOOK_LAT = "self_book__lat";

    /**
     * 地图查询
     **/
    // 省
    String QUERY_PROVINCE = "temp_province";
    // 市
    String QUERY_CITY = "temp_city";
    // 县
    String QUERY_DISTRICT = "temp_district";
    // lng
    String QUERY_LNG = "query_lng";
    // lat
    String QUERY_LAT = "query_lat";

    /**
     * 作业类型
     * **/
    //具体的作业类型
    String URGENT = "URGENT";
    //普通
    String COMMON = "COMMON";

    /**
     * 粮食作物的类型
     **/
    //具体的作物类型
    String CROP_TYPE = "CROP";
    //收获类型
    String FALL = "FALL";
    //后运 腐烂型
    String ROTTEN = "ROTTEN";

    /**
     * 台面的类型
     **/
    String TERRACE = "TERRACE";
    String GROUP = "GROUP";
    String TO_OTHER = "TO_OTHER";


    /**
     * The two deposit names differ only in their BID or DEMAND suffix, matching the BID and DEMAND
     * type values at the top.
     */
    String BASE_DEPOSIT_BID = "BASE_DEPOSIT_BID";
    String BASE_DEPOSIT_DEMAND = "BASE_DEPOSIT_DEMAND";

    String WORKER_DEMAND_QUANTITY = "WORKER_DEMAND_QUANTITY";
    String MACHINE_DEMAND_QUANTITY = "MACHINE_DEMAND_QUANTITY";

    //需求
    String SINGLE="SINGLE";
    //机械设备
    String MACHINE="MACHINE";
    //通知
    String NOTICE="NOTICE";


    //需求状态
    String DEMAND_NEW="NEW";
    /**
     * DEMAND_NEW shares NEW with ORDER_NEW and OFFER_NEW, and DEMAND_INVALID shares INVALID with
     * ORDER_INVALID and OFFER_INVALID. A status string alone therefore does not show which kind of
     * record it belongs to.
     */
    String DEMAND_WAIT_BID="WAIT_BID";
    String DEMAND_CONFIRMED="CONFIRMED";
    String DEMAND_CANCELED="CANCELED";
    String DEMAND_INVALID="INVALID";

    //报价状态
    String OFFER_NEW="NEW";
    /**
     * OFFER_CANCELED has the same value as DEMAND_CANCELED, and OFFER_AGREEED the same as AGREEED
     * further down.
     */
    String OFFER_BIDING="BIDING";
    String OFFER_AGREEED="AGREEED";
    String OFFER_REFED="REFED";
    String OFFER_CANCELED="CANCELED";
    String OFFER_INVALID="INVALID";

    //是否支持支付
    String FOR_PAYMENT="FOR_PAYMENT";
    //支付状态
    String ORDER_PAY_SUCC="PAY_SUCC";
    /**
     * These hold the same values as PAY_SUCC and PAY_FAIL in the order-status group.
     */
    String ORDER_PAY_FAIL="PAY_FAIL";

    String AGREEED="AGREEED";
    String BACKED="BACKED";

    /**
     * 设置
     * **/
    //版本更新提示标志
    String KEEP_VERSION="keep_version";
    String GO_MIAN="go_main";

    //是否上传了经纬度，意思就是有没有上传了
    String SERVICE_LOCATION_UPLOAD="service_location_upload";
    //经纬度
     String SETTING_LOCATION="setting_location";

    //websocket
    String INFO_WEBSOCKET="info_websocket";



    //地址
    // 县
    String TEMP_DISTRICT = "temp_district";
    // lng
    String TEMP_LNG = "temp_lng";
    // lat
    String TEMP_LAT = "temp_lat";



}
