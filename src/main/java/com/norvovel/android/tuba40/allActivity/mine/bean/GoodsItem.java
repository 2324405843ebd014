/*
 * Describes one product row for the goods list and builds the fixed set of entries the app ships
 * with. Each static factory creates a new GoodsItem and fills in its name, intro, bundled
 * drawable, shop link, platform constant and tag constant. No factory sets a remote image URL, so
 * the list adapter falls back to the local drawable. The class is Serializable, so instances can
 * be written whole through Java serialization.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import com.norvovel.android.tuba40.R;

import java.io.Serializable;

public class GoodsItem implements Serializable {
    /**
     * Values written to platform by the factories. Compare platform against these constants, not
     * against other text.
     */
    public final static String PLATFORM_JD = "jd";
    public final static String PLATFORM_TB = "taobao";
    public final static String PLATFORM_TM = "tianmao";

    /**
     * Values written to tag. Several factories share one tag, so a tag does not identify a single
     * item.
     */
    public final static String TAG_HOLDER = "holder";
    public final static String TAG_PROTECTOR = "protector";
    public final static String TAG_PHONE = "phone";


    private String goodsName;
    private String goodsIntro;

    //电商平台名称
    private String platform;
    /**
     * 0 means no bundled image. GoodsListAdapter loads this only when it is non-zero and
     * goodsAvatarUrl is empty.
     */
    private int localImgResId;     //本地资源
    /**
     * Remote image. When it is non-empty, the adapter loads it in preference to localImgResId. No
     * factory here sets it.
     */
    private String goodsAvatarUrl;
    /**
     * Depending on the factory, holds either an https page address or a custom-scheme link.
     * Nothing in this class opens it.
     */
    private String goodsUrl;
    private String tag;

    /**
     * Each call returns a fresh object, so changing one result does not affect later calls.
     */
    public static GoodsItem getLocalPhone() {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setGoodsName("天语i13迷你智能手机 128G 幻彩玻璃机身全面屏全网通4G超薄手机");
        goodsItem.setGoodsIntro("(适用推荐给无人机植保作业，极其轻便，几乎不影响载荷重量)");
        goodsItem.setLocalImgResId(R.mipmap.goods_phone);
        // Platform and link kind line up in every factory: PLATFORM_JD always goes with a
        // custom-scheme link, and PLATFORM_TB always goes with an https link.
        goodsItem.setPlatform(PLATFORM_JD);
        goodsItem.setTag(TAG_PHONE);
        goodsItem.setGoodsUrl("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%2210065399444555%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
        return goodsItem;
    }

    public static GoodsItem getLocalStrongHolder() {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setGoodsName("全铝合金强力锁死手机夹支架");
        goodsItem.setGoodsIntro("(适用微耕机、手扶插秧机、收割机等)");
        goodsItem.setLocalImgResId(R.mipmap.holder_strong);
        goodsItem.setGoodsUrl("https://item.taobao.com/item.htm?id=649439329064");
        goodsItem.setPlatform(PLATFORM_TB);
        goodsItem.setTag(TAG_HOLDER);
        return goodsItem;
    }

    public static GoodsItem getLocalHigherHolder() {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setGoodsName("手机支架防震固定加高支架");
        goodsItem.setGoodsIntro("(这款增高款适合拖拉机等)");
        goodsItem.setLocalImgResId(R.mipmap.holder_higher);
        goodsItem.setGoodsUrl("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22100015592662%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
        goodsItem.setPlatform(PLATFORM_JD);
        goodsItem.setTag(TAG_HOLDER);
        return goodsItem;
    }

    public static GoodsItem getLocalHeadHolder() {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setGoodsName("头戴手机架");
        goodsItem.setGoodsIntro("(这款适合4.1-7寸以下手机)");
        goodsItem.setLocalImgResId(R.mipmap.holder_head);
        goodsItem.setGoodsUrl("https://item.taobao.com/item.htm?id=644277769860");
        goodsItem.setPlatform(PLATFORM_TB);
        goodsItem.setTag(TAG_HOLDER);
        return goodsItem;
    }

    public static GoodsItem getLocalChestHolder() {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setGoodsName("胸前手机固定支架");
        goodsItem.setGoodsIntro("(这款适合4.1-7寸以下手机)");
        goodsItem.setLocalImgResId(R.mipmap.holder_chest);
        goodsItem.setGoodsUrl("https://item.taobao.com/item.htm?id=643097418600");
        goodsItem.setPlatform(PLATFORM_TB);
        goodsItem.setTag(TAG_HOLDER);
        return goodsItem;
    }

    public static GoodsItem getLocalPhoneProtector() {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setGoodsName("手机防水套");
        // The intro is set to an empty string, so this row's intro text view shows nothing.
        goodsItem.setGoodsIntro("");
        goodsItem.setLocalImgResId(R.mipmap.phone_protector);
        goodsItem.setGoodsUrl("https://item.taobao.com/item.htm?id=545371342010");
        goodsItem.setPlatform(PLATFORM_TB);
        goodsItem.setTag(TAG_PROTECTOR);
        return goodsItem;
    }

    /**
     * The two chest-strap factories differ only in name, drawable and link. Both use TAG_PHONE,
     * not TAG_HOLDER.
     */
    public static GoodsItem getShootingEquipmentChestStrap () {
        GoodsItem item = new GoodsItem();
        item.setGoodsName("手机胸前固定支架第一人称视角拍摄设备胸带运动相机穿戴抖音骑行...");
        item.setGoodsIntro("(第一人称视角拍摄设备胸带)");
        item.setLocalImgResId(R.mipmap.shooting_equipment_chest_strap);
        item.setPlatform(PLATFORM_JD);
        item.setTag(TAG_PHONE);
        item.setGoodsUrl("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%2210071898352820%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
        return item;
    }

    public static GoodsItem getShootingEquipmentChestStrap1 () {
        GoodsItem item = new GoodsItem();
        item.setGoodsName("胸前手机固定支架第一人称视角拍摄设备手机胸带支架户外骑行拍摄vlog");
        item.setGoodsIntro("(第一人称视角拍摄设备胸带)");
        item.setLocalImgResId(R.mipmap.shooting_equipment_chest_strap1);
        item.setPlatform(PLATFORM_JD);
        item.setTag(TAG_PHONE);
        item.setGoodsUrl("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%2210112905930952%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
        return item;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getLocalImgResId() {
        return localImgResId;
    }

    public void setLocalImgResId(int localImgResId) {
        this.localImgResId = localImgResId;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsAvatarUrl() {
        return goodsAvatarUrl;
    }

    public void setGoodsAvatarUrl(String goodsAvatarUrl) {
        this.goodsAvatarUrl = goodsAvatarUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsIntro() {
        return goodsIntro;
    }

    public void setGoodsIntro(String goodsIntro) {
        this.goodsIntro = goodsIntro;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
