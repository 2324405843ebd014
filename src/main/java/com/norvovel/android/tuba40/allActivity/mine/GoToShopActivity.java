/*
 * Shows a purchase screen with fixed product link texts, three images that can be saved to the
 * gallery by long-press, and a filterable list of local goods items. initView fills the goods
 * lists, binds them to a GoodsListAdapter and routes item clicks to openTaobao or openJd according
 * to the item's platform. Click handlers either open a store page or switch the adapter between
 * the all, holder and phone lists while restyling the three filter buttons. A store page opens in
 * an installed app when checkPackage finds it, otherwise through a web link or a toast. The three
 * lists are filled once and shared with the adapter by reference.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.adapter.GoodsListAdapter;
import com.norvovel.android.tuba40.allActivity.mine.bean.GoodsItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GoToShopActivity extends BaseActivity {

    @BindView(R.id.tv_goto_shop_holder)
    TextView tvHolder;
    @BindView(R.id.tv_goto_shop_holsters)
    TextView tvHolsters;
    @BindView(R.id.rv_goods_list)
    RecyclerView mGoodsRv;
    @BindView(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;
    @BindView(R.id.tv_show_holder_goods)
    TextView tvShowHolderGoods;
    @BindView(R.id.tv_show_phone_goods)
    TextView tvShowPhoneGoods;
    @BindView(R.id.tv_goto_shop_holder_new)
    TextView tv_goto_shop_holder_new;
    /**
     * Created in initView; each filter switch passes it one of the three local lists.
     */
    private GoodsListAdapter mAdapter;


    private RecyclerView.LayoutManager mLayoutManger;

    @Override
    public int getLayoutId() {
        return R.layout.act_goto_shop;
    }

    /**
     * No presenter is used; the screen works only with local data and intents.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * Writes bmp as a JPEG named code_<current millis>.jpg into a "tuba" folder under the public
     * Documents directory. It then registers the image with MediaStore and asks the media scanner
     * to index the file. Exceptions from the write and the insert are printed and not rethrown.
     * If the write fails, a "保存失败" toast is shown and nothing else follows; otherwise the
     * broadcast and the "保存成功" toast follow.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), "tuba");
        // mkdir creates only the tuba folder itself, so the Documents directory has to exist
        // already for the write below to succeed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp keeps file names distinct between saves made at different
        // moments.
        String fileName = "code_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the stream is closed only on this success
            // path, and any exception ends the method after the failure toast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUitl.showShort(context, "保存失败");
            return;
        }
        String path = file.getAbsolutePath();
        try {
            // A failure here is only printed; the scan broadcast and success toast still follow,
            // because the JPEG file was already written.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        ToastUitl.showShort(context, "保存成功");
    }

    /**
     * Single dialog entry, so the chosen index in each long-press handler can only be 0 and is not
     * checked.
     */
    final String[] items = {"保存图片"};

    /**
     * Each bound image offers the same one-item dialog; choosing the entry decodes that image's
     * mipmap resource and saves it through saveImageToGallery with the application context.
     * Returning true consumes the long press for all three views.
     */
    @OnLongClick({R.id.img_holsters_code, R.id.img_holder_code, R.id.img_holder_new})
    public boolean OnLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (view.getId()) {
            case R.id.img_holsters_code://枪套
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bitmap is decoded only when the entry is chosen, not when the dialog
                        // opens.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_holsters_code);
                        saveImageToGallery(getApplication(), bitmap);
                    }
                });
                builder.show();
                break;
            case R.id.img_holder_code://手机夹
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_holder_code);
                        saveImageToGallery(getApplication(), bitmap);
                    }
                });
                builder.show();
                break;
            case R.id.img_holder_new:
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mobile_holder_1);
                        saveImageToGallery(getApplication(), bitmap);
                    }
                });
                builder.show();
                break;
        }
        return true;
    }

    /**
     * shop_path1 and shop_path2 are only shown as text in initView; tapping those views in onClick
     * opens the jd paths or the app links instead.
     */
    public String shop_path1 = "https://detail.tmall.com/item.htm?id=609306843737&spm=a1z09.2.0.0.27052e8d7lDYqt&_u=22b0r4o95353&skuId=4279740509216";
    public String shop_path2 = "https://detail.tmall.com/item.htm?id=545371342010&spm=a1z09.2.0.0.43322e8d6NsRGo&_u=22b0r4o95f56&skuId=3289966541602";
    public String jd_shop_path1 = "https://item.m.jd.com/product/100033905923.html?gx=RnEyxTQNbGKKz9RP--txWYtlahxKUTwuvRs6&ad_od=share&utm_source=androidapp&utm_medium=appshare&utm_campaign=t_335139774&utm_term=CopyURL";
    public String jd_shop_path2 = "https://item.m.jd.com/product/7046327.html?wxa_abtest=o&gx=RnEwxW5fPDOIztRP--tyCOKvHBslFpIcy61K&ad_od=share&utm_source=androidapp&utm_medium=appshare&utm_campaign=t_335139774&utm_term=CopyURL";
    /**
     * Shown in tv_goto_shop_holder_new and opened through openTaobao when that view is tapped.
     */
    private String taobao_holder = "https://item.taobao.com/item.htm?id=628664386997";

    @Override
    public void initView() {
        setTitle("监控设备购买");
        tvHolder.setText(shop_path1);
        tvHolsters.setText(shop_path2);
        tv_goto_shop_holder_new.setText(taobao_holder);

        // The lists must be filled before the adapter is built, since it receives localGoodsList
        // itself; calling initLocalGoodsList a second time would append duplicates.
        initLocalGoodsList();
        mAdapter = new GoodsListAdapter(this, localGoodsList);
        mLayoutManger = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.drawer_diver));
        mGoodsRv.addItemDecoration(itemDecoration);
        mGoodsRv.setLayoutManager(mLayoutManger);
        mGoodsRv.setAdapter(mAdapter);

        // Platforms other than taobao and jd match no case, so such a click does nothing.
        mAdapter.setOnGoodsItemClickListener((item) -> {
            switch (item.getPlatform()) {
                case "taobao":
                    openTaobao(item.getGoodsUrl());
                    break;
                case "jd":
                    openJd(item.getGoodsUrl());
                    break;
            }
        });
    }


    @OnClick({R.id.tv_show_all_goods,R.id.tv_show_holder_goods,R.id.tv_show_phone_goods,R.id.tv_goto_shop_holder_new,R.id.tv_goto_shop_holder, R.id.tv_goto_shop_holsters})
    public void onClick(View view) {
        // One VIEW intent with FLAG_ACTIVITY_NEW_TASK is prepared up front but used only by the
        // two branches that check for com.jingdong.app.mall; the other cases ignore it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (view.getId()) {
            case R.id.tv_goto_shop_holder://下单
                // With the app installed, an app-scheme link carrying skuId 100015592636 opens the
                // product inside it; otherwise jd_shop_path1 goes to whatever handles web links.
                if (checkPackage("com.jingdong.app.mall")) {
                    Uri content_url = Uri.parse("openapp.jdmobile://virtual?params=" + "%7B" + "%22sourceValue%22:%220_productDetail_97%22," + "%22des%22:%22productDetail%22," + "%22skuId%22:" + "%22" + "100015592636" + "%22," + "%22category%22:%22jump%22," + "%22sourceType%22:%22PCUBE_CHANNEL%22" + "%7D");
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Uri content_url = Uri.parse(jd_shop_path1);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            //跳转淘宝
            case R.id.tv_goto_shop_holder_new:
                openTaobao(taobao_holder);
                break;
            case R.id.tv_goto_shop_holsters://跳转京东
                // Same pattern as the branch above, with skuId 7046327 and jd_shop_path2 as the
                // fallback.
                if (checkPackage("com.jingdong.app.mall")) {
                    Uri content_url = Uri.parse("openapp.jdmobile://virtual?" + "params=" + "%7B" + "%22sourceValue%22:%220_productDetail_97%22," + "%22des%22:%22productDetail%22," + "%22skuId%22:" + "%22" + "7046327" + "%22," + "%22category%22:%22jump%22," + "%22sourceType%22:%22PCUBE_CHANNEL%22" + "%7D");

                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Uri content_url = Uri.parse(jd_shop_path2);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.tv_show_all_goods:
                showAllGoods();
                break;
            case R.id.tv_show_holder_goods:
                showHolderGoods();
                break;
            case R.id.tv_show_phone_goods:
                showPhoneGoods();
                break;
        }
    }

    /**
     * Each filter method restyles all three buttons so exactly one looks active, then hands the
     * matching list to the adapter.
     */
    private void showAllGoods() {
        setTvSelected(tvShowAllGoods, true);
        setTvSelected(tvShowHolderGoods, false);
        setTvSelected(tvShowPhoneGoods, false);
        mAdapter.setGoodsList(localGoodsList);
    }

    private void showHolderGoods() {
        setTvSelected(tvShowAllGoods, false);
        setTvSelected(tvShowHolderGoods, true);
        setTvSelected(tvShowPhoneGoods, false);
        mAdapter.setGoodsList(localHolderList);
    }

    private void showPhoneGoods() {
        setTvSelected(tvShowAllGoods, false);
        setTvSelected(tvShowHolderGoods, false);
        setTvSelected(tvShowPhoneGoods, true);
        mAdapter.setGoodsList(localPhoneList);
    }

    /**
     * Selected buttons get the orange background with white text; unselected ones get gray with
     * black text.
     */
    private void setTvSelected(TextView textView, boolean selected) {
        textView.setBackgroundResource(selected ? R.drawable.bg_btn_orange : R.drawable.bg_btn_gray);
        textView.setTextColor(selected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
    }

    /**
     * Takes a package name despite the parameter's name. Null or empty returns false without a
     * lookup; otherwise the package counts as present when getApplicationInfo finds it, and
     * NameNotFoundException means absent. GET_UNINSTALLED_PACKAGES also lets a package that was
     * removed with its data kept count as present.
     */
    public boolean checkPackage(String uri) {
        if (uri == null || "".equals(uri)) {
            return false;
        }
        try {
            getPackageManager().getApplicationInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Empty URLs are ignored. When the checked package is present, the URL is sent to an
     * explicitly named detail activity inside it. Without the package, only a toast asking for the
     * install is shown, and no web fallback is tried.
     */
    public void openTaobao(String taobaoUrl) {
        if (TextUtils.isEmpty(taobaoUrl)) return;
        if (checkPackage("com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri content_url = Uri.parse(taobaoUrl);
            intent.setData(content_url);
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
            startActivity(intent);
        } else {
            showShortToast("请先安装淘宝App");
        }
    }

    /**
     * Without com.jingdong.app.mall, the item's app link is replaced by the web page of the same
     * product (its skuId). With the package, the item URL goes to any handler of the VIEW action.
     */
    public void openJd(String jdUrl) {
        if (TextUtils.isEmpty(jdUrl)) return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // replaceFirst returns the string unchanged when it holds no encoded skuId field, so such
        // URLs are opened as given.
        if (!checkPackage("com.jingdong.app.mall"))
            jdUrl = jdUrl.replaceFirst(".*%22skuId%22:%22(\\d+)%22.*", "https://item.m.jd.com/product/$1.html");
        Uri content_url = Uri.parse(jdUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Both sublists reuse item objects also placed in localGoodsList rather than copies.
     */
    private List<GoodsItem> localGoodsList = new ArrayList<>();
    private List<GoodsItem> localHolderList = new ArrayList<>();
    private List<GoodsItem> localPhoneList = new ArrayList<>();

    /**
     * Fills localGoodsList with 8 items, localPhoneList with 1 and localHolderList with 4; phone
     * and the four holders appear in both the full list and their category list.
     */
    private void initLocalGoodsList() {
        GoodsItem phone = GoodsItem.getLocalPhone();
        GoodsItem strongHolder = GoodsItem.getLocalStrongHolder();
        GoodsItem higherHolder = GoodsItem.getLocalHigherHolder();
        GoodsItem headHolder = GoodsItem.getLocalHeadHolder();
        GoodsItem chestHolder = GoodsItem.getLocalChestHolder();
        localGoodsList.add(phone);
        localGoodsList.add(strongHolder);
        localGoodsList.add(higherHolder);
        localGoodsList.add(headHolder);
        localGoodsList.add(chestHolder);
        localGoodsList.add(GoodsItem.getShootingEquipmentChestStrap());
        localGoodsList.add(GoodsItem.getShootingEquipmentChestStrap1());
        localGoodsList.add(GoodsItem.getLocalPhoneProtector());
        localPhoneList.add(phone);
        localHolderList.add(strongHolder);
        localHolderList.add(higherHolder);
        localHolderList.add(headHolder);
        localHolderList.add(chestHolder);
    }
}
