/*
 * Shared constants with no methods: string codes for business types, statuses, payment modes and
 * results, lower-case keys for passing values between screens, user-facing prompt texts, and small
 * int codes. Strings are compared by value, so constants with the same value cannot be told apart.
 */
package com.norvovel.android.tuba40.utils;

public class ConstantApp {

    /**
     * Privacy modes: open or anonymous.
     */
    public static final String PRIVACY_OPEN = "OPEN";
    public static final String PRIVACY_ANON = "ANON";
    public static final String UNASSURE = "UNASSURE";
    public static final String ASSURE = "ASSURE";

    /**
     * Fields of a nested interface are implicitly public static final; this one is the key for a
     * weighing-device entry in a Bundle.
     */
    public interface BundleKey {
        String WEIGHING_DEVICE = "weighing_device";
    }

    public static final String PRODUCE = "PRODUCE";
    /**
     * The value "CUT_GROUP_PROJECT" is what gets compared, not the field name.
     */
    public static final String SERVICE_GROUP_PURCHASE = "CUT_GROUP_PROJECT";
    //招标和找活
    public static final String SELLER = "SELLER";
    public static final String BUYER = "BUYER";

    //求购服务/生产
    public static final String MAT = "MAT";
    public static final String CUT = "CUT";

    /**
     * Fee codes for publishing a material demand, a cut demand or an urgent cut demand.
     */
    public static final String MAT_DEMAND_PUB_FEE = "MAT_DEMAND_PUB_FEE";
    public static final String CUT_DEMAND_PUB_FEE = "CUT_DEMAND_PUB_FEE";
    public static final String CUT_EMERG_DEMAND_PUB_FEE = "CUT_EMERG_DEMAND_PUB_FEE";
    //竞价
    public static final String AUC_BUY = "AUC_BUY";
    public static final String AUC_SELL = "AUC_SELL";

    //设备
    public static final String MACHINE = "MACHINE";

    //找活
    public static final String TND_CALL = "TND_MAT_CALL";
    public static final String TND_BID = "TND_MAT_BID";

    //生产
    public static final String MACHINE_CALL = "TND_CUT_CALL";
    public static final String MACHINE_BID = "TND_CUT_BID";

    public static final String CUT_EMERG = "CUT_EMERG";
    public static final String URGENT = "URGENT";

    //状态
    public static final String EFFECTED = "EFFECTED";
    public static final String CANCELED = "CANCELED";
    //期有效，期已过
    public static final String VALID = "VALID";
    public static final String INVALID = "INVALID";
    public static final String DONED = "DONED";
    public static final String UNPASS = "UNPASS";
    public static final String AUDITING = "AUDITING";
    public static final String PUBED = "PUBED";
    public static final String RECEIVED = "RECEIVED";
    /**
     * Same value as EVI_TYPE_ING.
     */
    public static final String ING = "ING";
    public static final String EVALED = "EVALED";
    /**
     * These four fields are not final, so they are not compile-time constants and cannot be switch
     * case labels.
     */
    public static String BID_INVITING_WAIT_PAY = "WAIT_PAY";
    public static String BID_INVITING_PAY_SUCC = "PAY_SUCC";
    public static String BID_INVITING_PAY_FAIL = "PAY_FAIL";
    /**
     * Same value as EXPIRED, and BID_INVITING_CANCELED has the same value as CANCELED.
     */
    public static String BID_INVITING_EXPIRED = "EXPIRED";
    public static String BID_INVITING_CANCELED = "CANCELED";

    public static final String EXPIRED = "EXPIRED";


    //竞价支付保证金
    public static final String PAY_AUCTION_MARGIN = "pay_auction_margin";
    public static final String FLAG = "flag";
    //微信支付成功/失败标识
    public static final String PAY_WX_SUCC = "pay_wx_succ";
    public static final String PAY_WX_ERROR = "pay_wx_error";
    //支付方式
    public static final String PAY_MODE_WX = "WX";
    public static final String PAY_MODE_ALI = "ALI";
    public static final String PAY_MODE_WALLET = "WALLET";
    //钱包余额不足提示
    public static final String PROMPTY_WALLET_RECHARGE = "您的钱包余额不足，请进行充值";

    public static final String YES = "YES";
    public static final String NO = "NO";
    /**
     * AFTER has the same value as EVI_TYPE_AFTER.
     */
    public static final String AFTER = "AFTER";
    public static final String BEFORE = "BEFORE";

    /**
     * Purchase and service each get a matching set of four keys: pay the margin, own quote,
     * release now and release later.
     */
    public static final String PAY_PURCHASE_MARGIN = "pay_purchase_margin";
    public static final String OWN_QUOTE_PURCHASE_MARGIN = "own_quote_purchase_margin";
    public static final String PAY_PURCHASE_RELEASE_NOW = "pay_purchase_release_now";
    public static final String PAY_PURCHASE_RELEASE_AFTER = "pay_purchase_release_after";
    public static final String PAY_SERVICE_MARGIN = "pay_service_margin";
    public static final String OWN_QUOTE_SERVICE_MARGIN = "own_quote_service_margin";
    public static final String PAY_SERVICE_RELEASE_NOW = "pay_service_release_now";
    public static final String PAY_SERVICE_RELEASE_AFTER = "pay_service_release_after";

    /**
     * Prompt texts for users who lack a required dealer or service-provider certification.
     */
    public static final String PROMPT_DEALERS_MERCHANT = "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！";
    public static final String PROMPT_BECOMER_SERVICE = "服务商才可以发团购，您还不是生产服务商，请先去认证成为生产服务商！";
    public static final String PROMPT_SERVICE_MERCHANT = "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！";
    //团购过期但未达到成团亩数时的提示
    public static final String PUBLISHED_GROUP_EXPLIRE = "\u60a8\u53d1\u8d77\u7684\u56e2\u8d2d\u5df2\u8fc7\u671f\uff0c\u4f46\u662f\u53c2\u56e2\u4ea9\u6570\u8fd8\u672a\u8fbe\u5230\u6210\u56e2\u4ea9\u6570\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u6210\u56e2\uff0c\u8fd8\u662f\u89e3\u6563\uff1f";

    public static final String LICENSING_INFORMATION = "licensing_information";

    public static final String MODE_SINGLE = "SINGLE";
    public static final String MODE_GROUP = "GROUP";

    public static final String ADD_PURCHASE_MANY_TIMES = "MANY_TIMES";
    public static final String ADD_PURCHASE_REACH_PAY = "REACH_PAY";

    /**
     * Quantity or cost kinds: capacity, weight, acreage, salary, field, track and worker.
     */
    public static final String CAPACITY = "CAPACITY";
    public static final String WEIGHT = "WEIGHT";
    public static final String ACREAGE = "ACREAGE";
    public static final String SALARY = "SALARY";
    public static final String FIELD = "FIELD";
    public static final String TRACK = "TRACK";
    public static final String WORKER = "WORKER";


    public static final String AGREED = "AGREED";
    public static final String WAIT_AGREE = "WAIT_AGREE";

    public static final String GD_MACHINE = "gd_machine";
    public static final String SG_MACHINE = "sg_machine";
    public static final String WRZB_MACHINE = "wrzb_machine";

    //商家标识id_face&license(营业执照）
    public static final int ID_FACE = 1;
    public static final int LICENSE = 2;
    public static final int GUANLIAN_TUBA = 3;
    //选择团购价格/选择面积区间
    public static final int SELECT_GROUP_PREICE = 4;
    /**
     * Uses the same value, 3, as GUANLIAN_TUBA, so code that branches on the number alone handles
     * the two the same way.
     */
    public static final int SELECT_MANAGE_AREA = 3;
    public static final int SELECT_PARTINGROUP_ADDR = 5;
    public static final int SELECT_PARTINGROUP_AGREE = 6;

    public static final int SHOOT_VIDEO = 7;

    public static final String GUANLIAN_TUBA_SERVER = "guanlianTuBa";
    /**
     * The spelling "INGORE" must be kept exactly as it is wherever the value is matched.
     */
    public static final String INGORE_GUANLIANTUBA = "INGORE";

    public static final String VIDEO = "VIDEO";
    public static final String AUC = "AUC";

    public static final String STORE = "STORE";

    //支付返回结果
    public static final String PAY_RESULT_SUCC ="SUCC";
    public static final String PAY_RESULT_FAIL ="FAIL";
    public static final String PAY_RESULT_REQ = "REQ";

    //证书类型（视频）
    public static final String ARTIFICIAL = "artificial";//人工督导
    public static final String DRYING = "drying";//烘房
    public static final String SEEDLING = "seedling";//育苗盘

    //证物类型
    public static final String COMMON = "COMMON";//普通

    public static final String WAIT_FOR_COMMENT ="waitforComment";
    public static final String WAIT_FOR_PAYOFF ="waitforPayoff";
    /**
     * The value is spelled "waitforRecieve", and matches use that exact text.
     */
    public static final String WAIT_FOR_RECEIVE ="waitforRecieve";
    /**
     * Machine levels: per acre, ordinary or professional.
     */
    public static final String MACHINE_LEVEL_PERACRE = "PERACRE";
    public static final String MACHINE_LEVEL_ORDINARY = "ORDINARY";
    public static final String MACHINE_LEVEL_PROFESSIONAL = "PROFESSIONAL";

    //评价角色
    public static final String EVALUATE_SELLER = "SELLER";
    public static final String EVALUATE_MAT_BID = "MAT_BID";
    public static final String EVALUATE_AUC_BUY = "AUC_BUY";
    public static final String EVALUATE_BUYER = "BUYER";
    public static final String EVALUATE_CUT_BID = "CUT_BID";

    public static final String BEFORE_VIDEO ="BEFORE_VIDEO";


    public static final String UPDATE_NICK = "update_nick";

    public static final String FERTILIZER_PURCHASE = "fertilizer_purchase";
    public static final String PESTICIDE_PURCHASE = "pesticide_purchase";

    public static final String PESTICIDES = "PESTICIDES";
    public static final String FERTILIZER = "FERTILIZER";

    /**
     * The value "appyforPayOff" is what gets compared.
     */
    public static final String APPLYFOR_PAYOFF  = "appyforPayOff";

    public static final String APPLY_TYPE = "apply_type";

    //证物类型标识
    public static final String EVI_TYPE_ING = "ING";
    public static final String EVI_TYPE_AFTER= "AFTER";

    public static final String EMERGENCY_RELEASE_TYPE = "emergency_release_type";
    public static final String PAY_RELEASE_EMERGENCY = "pay_release_emergency";

    public static final String PAY_GROUP_PURCHASE = "pay_group_purchase";
    /**
     * The value starts with "payin", not "partin", so a lookup by value must use
     * "payin_group_purchase".
     */
    public static final String PARTIN_GROUP_PURCHASE = "payin_group_purchase";

    /**
     * A single dollar sign; in a regular expression "$" anchors at the end of input, so a regex
     * split on it needs quoting.
     */
    public static final String SPACE_MARK = "$";
}
