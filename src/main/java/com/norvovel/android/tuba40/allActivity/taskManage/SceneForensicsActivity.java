/*
 * Lists the four evidence rows for one address and starts a capture flow for the row that is
 * tapped. Photo rows open the camera and store the chosen type in eviType. The photo comes back in
 * onActivityResult and is handed, together with the bid id, address id and coordinate number, to
 * ForensicPhotoActivity. The bid and address ids come from the extras built by getBundle. The
 * presenter's land query for the address is sent once the list is ready.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.Arrays;
import java.util.List;

/**
 * 现场取证：the evidence of one address of a bid. The photos before, during and after the work are
 * taken with the camera and confirmed on the forensic photo screen; the track is drawn on the
 * actual plot screen.
 */
public class SceneForensicsActivity extends BaseActivity<SelectForensicsAddressPresenter> implements SelectForensicsAddressView {

    /**
     * Extra keys shared by getBundle and initView; both sides must use these same constants.
     */
    private static final String BID_ID = "bid_id";
    private static final String ADDR_ID = "addr_id";
    private static final String SERVICE_ITEM = "service_item";
    /**
     * Links the camera result back to onActivityResult, which ignores results with any other
     * request code.
     */
    private static final int REQUEST_CODE_PHOTO = 301;
    /**
     * Coordinate number of the evidence; one set of evidence per address.
     */
    private static final String NUMBER = "1";
    /**
     * Evidence types (前:BEFORE, 中:ING, 后:AFTER, 轨迹:TRACK) with their row titles.
     */
    private static final List<String> EVI_TYPES = Arrays.asList("BEFORE", "ING", "AFTER", "TRACK");
    /**
     * Kept in the same order as EVI_TYPES: the row position picks both the title shown and the
     * type sent, so position 3 yields TRACK.
     */
    private static final List<String> EVI_TITLES = Arrays.asList("作业前拍照", "作业中拍照", "作业后拍照", "实际地块图");

    private String bidId;
    private String addrId;
    /**
     * Set just before the camera opens and read when the photo returns, so the photo is filed
     * under the row that was tapped.
     */
    private String eviType;

    /**
     * Callers pass this bundle as the activity's extras; initView reads the bid and address ids
     * back under the same keys.
     */
    public static Bundle getBundle(String bidId, String addrId, String serviceItem) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(ADDR_ID, addrId);
        bundle.putString(SERVICE_ITEM, serviceItem);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scene_forensics;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectForensicsAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("现场取证");
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no bid or address to work on, so the screen closes at once and
        // the land query is never sent.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);
        addrId = bundle.getString(ADDR_ID);
        ListView listView = findViewById(R.id.act_scene_forensics_lv);
        listView.setAdapter(new CommonAdapter<String>(mContext, EVI_TITLES, R.layout.act_select_forensics_address_item) {
            @Override
            public void convert(ViewHolder holder, String title) {
                holder.setText(R.id.act_select_forensics_address_item_tv, title);
            }
        });
        // The position indexes EVI_TYPES directly, so the adapter's title list and the type list
        // must keep the same length and order.
        listView.setOnItemClickListener((parent, view, position, id) -> onEvidenceChosen(EVI_TYPES.get(position)));
        mPresenter.queryAddressAllLandInfo(bidId, addrId);
    }

    private void onEvidenceChosen(String type) {
        // The track row is drawn rather than photographed. It opens the plot screen with the same
        // ids and coordinate number and leaves eviType unchanged.
        if ("TRACK".equals(type)) {
            startActivity(ActualBlockDiagramActivity.class, ActualBlockDiagramActivity.getBundle(bidId, addrId, NUMBER));
            return;
        }
        eviType = type;
        // Requests exactly one photo taken with the camera, without cropping but compressed; the
        // result arrives under REQUEST_CODE_PHOTO.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(false)
                .compress(true)
                .forResult(REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and an empty or null media list all fall through
        // without opening anything.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_PHOTO) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                LocalMedia media = localMedias.get(0);
                // Prefers the compressed file. When the compress path is empty, media.getPath() is
                // used instead.
                String path = StringUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                startActivity(ForensicPhotoActivity.class, ForensicPhotoActivity.getBundle(bidId, addrId, NUMBER, eviType, path));
            }
        }
    }

    @Override
    public void queryBidAllAddressSuc(List<YangAddrsBean> data) {
    }

    @Override
    public void queryAddressAllLandInfoSuc(SceneForensicsBean data) {
    }

    @Override
    public void addTrackImgSuc() {
    }

    /**
     * Loading and error reports from the presenter are shown with the base activity's progress
     * dialog and short toast.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
