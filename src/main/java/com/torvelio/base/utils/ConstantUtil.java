/*
 * Central list of shared constants: string keys for intents, bundles and stored values, flag
 * values, date patterns and a few integer codes. Every field is a static final literal, so it is a
 * compile-time constant that Java inlines into callers, which must be recompiled after a value
 * changes. Keys match only when their string values are equal, whatever the field names say, and
 * matching is case-sensitive.
 */
package com.torvelio.base.utils;

/**
 * 存放一些常量的类
 */
public class ConstantUtil {
    /**
     * YES and NO hold their own names as values, so only the exact uppercase text matches them.
     */
    public static final String YES = "YES";
    public static final String FORECAST_ORDER_ADDRESS_YES = "forecast_order_address_yes";
    public static final String FORECAST_ORDER_ADDRESS_NO = "forecast_order_address_no";
    public static final String RECORD_TIMER_LONG = "record_timer_long";
    public static final String NO = "NO";
    public static final String FALL = "FALL";
    public static final String OPEN = "OPEN";
    public static final String TERRACE = "TERRACE";
    public static final String ANON = "ANON";
    public static final String ROTTEN = "ROTTEN";
    public static final String CAPACITY = "CAPACITY";
    public static final String PESTICIDES = "PESTICIDES";
    public static final String FERTILIZER = "FERTILIZER";
    public static final String BID = "BID";
    public static final String CUT_BID_AGREE = "CUT_BID_AGREE";
    public static final String AUC_BUY_AGREE = "AUC_BUY_AGREE";
    public static final String MAT_BID_AGREE = "MAT_BID_AGREE";
    /**
     * In Java date patterns HH is the 24-hour hour and MM the month while mm is minutes, so
     * swapping their case silently changes the output; the second pattern gives the date alone.
     */
    public static final String YEAR_DATEFORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String YEAR_MATH_DAY = "yyyy-MM-dd";
    public static final String APP_NAME = "tubaVideo";

    public static final String KEY = "YOUR_KEY_HERE";
    public static final String CONTENT = "content";
    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String VIDEO = "video";
    public static final String TITLE = "title";
    public static final String STATUS = "status";
    /**
     * A four-character string, not a number, so it must be compared with equals; a numeric status
     * of zero never matches it.
     */
    public static final String SUCCESS = "0000";
    public static final String GO_MIAN = "go_main";
    public static final String MEASURE_GPS = "measure_gps_value";
    public static final String MEASURE_GPS_MAX = "measure_gps_value_max";
    public static final String MEASURE_GPS_MEAN = "measure_gps_value_mean";
    public static final String SELECT_ADDRESS = "select_address";
    public static final String SELECT_ADDRESS_FLAG = "select_address_flag";
    public static final String UPDATA_AUCTION = "updata_auction";
    /**
     * Same value as TITLE, so both fields name one key and either can be used by the writer or the
     * reader.
     */
    public static final String ACTIVITY_TITLE = "title";
    public static final String KEY_BUNDLE_LEVEL = "bundle_LEVEL";
    public static final String KEY_BUNDLE_AREA = "bundle_area";
    public static final String KEY_BUNDLE_PROVINCE = "bundle_province";
    public static final String KEY_BUNDLE_CITY = "bundle_city";
    public static final String KEY_BUNDLE_TOWN = "bundle_town";
    public static final String KEY_BUNDLE_VILLAGE = "bundle_village";
    public static final String KEY_PICK_VILLAGE = "pick_village";
    public static final String CLINCH = "clinch";
    public static final String AUCTION_ITEM_TYPE = "auctionItemType";
    public static final String AUCTION_SELECT_ITEM = "auctionSelectItem";
    /**
     * The only request-code integer here; any other request code used alongside it must differ
     * from 256.
     */
    public static final int AUCTION_REQUEST_CODE = 256;
    public static final String SERVICE_TYPE = "serviceType";
    public static final String SERVICE_ITEM = "serviceItem";
    public static final String SETTING_LOCATION = "setting_location";
    public static final String SERVICE_STATION_APPLY = "service_station_apply";
    public static final String CATEGORY = "category";
    public static final String FARMER_DIRECTORY = "farmer_directory";
    /**
     * Value is capitalized "List", unlike the lowercase keys around it.
     */
    public static final String LIST = "List";
    public static final String MACHINE_DIRECTORY = "machine_directory";
    public static final String MACHINE_DIRECTORY_UPDATA = "machine_directory_updata";
    public static final String KEEP_VERSION = "keep_version";
    public static final String VILLAGE_AUTHENTICATION = "village_authentication";
    public static final String ZHIFUBAO_ACCOUNT = "zhifubao";
    public static final String WECHAT_ACCOUNT = "wechat";
    public static final String SERVICE_LOCATION_UPLOAD = "service_location_upload";
    public static final String NAME_LIST = "name_list";
    public static final String CATEGORY_LIST = "category_list";
    public static final String INFO_WEBSOCKET = "info_websocket";
    public static final String SELECT_CHOOSE_TYPE = "choose_type";
    public static final String SELECT_AREA_TYPE = "choose_area";
    public static final String SELECT_VILLAGE_TYPE = "choose_village";
    public static final String SELLID = "sellId";
    public static final String DEMAND_ID = "demandId";
    /**
     * Hex literals equal to 1 and 2, so a switch over REFRESH and LOADING has two distinct cases.
     */
    public static final int REFRESH = 0X01;
    public static final int LOADING = 0X02;
    public static final String SELECT_ADD_FARNER_AREA = "add_farmer";
    public static final String PULISH_FORECAST_AREA = "pulish_forecast";
    /**
     * Forecast location keys include a town entry, as reserve does below; purchase, auction and
     * emergency have none.
     */
    public static final String HOME_FORECAST_PROVINCE = "home_forecast_province";
    public static final String HOME_FORECAST_CITY = "home_forecast_city";
    public static final String HOME_FORECAST_DISTRICT = "home_forecast_district";
    public static final String HOME_FORECAST_TOWN = "home_forecast_town";
    public static final String HOME_FORECAST_LAT = "home_forecast_lat";
    public static final String HOME_FORECAST_LNG = "home_forecast_lng";

    public static final String HOME_PURCHASE_PROVINCE = "home_purchase_province";
    public static final String HOME_PURCHASE_CITY = "home_purchase_city";
    public static final String HOME_PURCHASE_DISTRICT = "home_purchase_district";
    public static final String HOME_PURCHASE_LAT = "home_purchase_lat";
    public static final String HOME_PURCHASE_LNG = "home_purchase_lng";

    public static final String HOME_RESERVE_PROVINCE = "home_reserve_province";
    public static final String HOME_RESERVE_CITY = "home_reserve_city";
    public static final String HOME_RESERVE_DISTRICT = "home_reserve_district";
    public static final String HOME_RESERVE_TOWN = "home_reserve_town";
    public static final String HOME_RESERVE_LAT = "home_reserve_lat";
    public static final String HOME_RESERVE_LNG = "home_reserve_lng";

    public static final String HOME_AUCTION_PROVINCE = "home_auction_province";
    public static final String HOME_AUCTION_CITY = "home_auction_city";
    public static final String HOME_AUCTION_DISTRICT = "home_auction_district";
    public static final String HOME_AUCTION_LAT = "home_auction_lat";
    public static final String HOME_AUCTION_LNG = "home_auction_lng";

    public static final String HOME_EMERGENCY_PROVINCE = "home_emergency_province";
    public static final String HOME_EMERGENCY_CITY = "home_emergency_city";
    public static final String HOME_EMERGENCY_DISTRICT = "home_emergency_district";
    public static final String HOME_EMERGENCY_LAT = "home_emergency_lat";
    public static final String HOME_EMERGENCY_LNG = "home_emergency_lng";

    /**
     * Section keys whose values are the prefixes of the matching location keys above, e.g.
     * HOME_AUCTION is "home_auction" and its city key is "home_auction_city".
     */
    public static final String HOME_FORECAST = "home_forecast";
    public static final String HOME_PURCHASE = "home_purchase";
    public static final String HOME_RESERVE = "home_reserve";
    public static final String HOME_AUCTION = "home_auction";
    public static final String HOME_EMERGENCY = "home_emergency";

    /**
     * Field names differ from the stored text: the plate key is "plate" and the wallet key is
     * "totalAmount", so other code sees these values, not the names.
     */
    public static final String GRAIN_PLATE_NUMBER = "plate";
    public static final String GRAIN_ORIGIN = "grain_origin";
    public static final String WALLET_MONEY = "totalAmount";

    // 补充信息
    public static final String WECHAT_NICKNAME = "nickName";

    public static final String KEY_CACHED_WORK_PARAM = "key_cached_work_param";

    /**
     * The value "key_from_write_work_info" drops the trailing "_page" of the field name.
     */
    public static final String KEY_FROM_WRITE_WORK_INFO_PAGE = "key_from_write_work_info";

    /**
     * Short values "evi" and "wide" would collide with any other key using the same text.
     */
    public static final String EVI_KEY = "evi";
    public static final String EVI_KEY_WIDE = "wide";

    public static final String EVI_SELECTED_ADDRESS_KEY = "evi_selected_address";

    public static final String EVI_SELECTED_STATION_KEY = "evi_selected_station";

    public static final String AGREED = "agreed";

}
