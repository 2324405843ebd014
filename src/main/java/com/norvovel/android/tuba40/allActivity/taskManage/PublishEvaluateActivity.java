/*
 * Collects a text evaluation, a three-level grade and up to nine images for one business item,
 * then submits them through PublishEvaluatePresenter. initView reads the item type, item id and
 * evaluator type from the launching intent's extras, and closes the screen at once if there are
 * none. The radio group keeps grade in step with the checked button. The image grid adapter and
 * the picker result share mImageData: picks are added in onActivityResult and deletions come from
 * the grid, each followed by notifyDataSetChanged. The right title-bar button validates the input
 * and calls the presenter, which calls back addEvaluationSuc on success to post a CommonEvent and
 * close.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allAdapter.SelectImageAdapter;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishEvaluateActivity extends BaseActivity<PublishEvaluatePresenter> implements PublishEvaluateView {
    /**
     * Extra keys shared by getDataBundle and initView; extras filled under other keys read back as
     * null.
     */
    public static final String BIZ_TYPE = "biz_type";
    public static final String BIZ_ID = "biz_id";
    public static final String BIZER_TYPE = "bizer_type";
    @BindView(R.id.act_publish_evaluate_content)
    EditText act_publish_evaluate_content;
    @BindView(R.id.act_publish_evaluate_gv)
    GridView act_publish_evaluate_gv;
    @BindView(R.id.act_publish_evaluate_rg)
    RadioGroup act_publish_evaluate_rg;

    private SelectImageAdapter mImageAdapter;
    private ArrayList<String> mImageData;
    /**
     * grade stays null until a radio button is checked, and the submit handler refuses to send
     * while it is empty.
     */
    private String bizType, bizId, bizerType, grade;

    /**
     * Builds the extras a caller should put on the intent that starts this screen; null values are
     * stored as given.
     */
    public static Bundle getDataBundle(String bizType, String bizId, String bizerType) {
        Bundle bundle = new Bundle();
        bundle.putString(BIZ_TYPE, bizType);
        bundle.putString(BIZ_ID, bizId);
        bundle.putString(BIZER_TYPE, bizerType);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_evaluate;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PublishEvaluatePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("发表评价");
        tv_right.setText("确定");
        // Without extras the screen cannot tell which item is being evaluated, so it toasts and
        // closes; the return keeps the rest of setup from running on a finishing activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bizType = bundle.getString(BIZ_TYPE);
        bizId = bundle.getString(BIZ_ID);
        bizerType = bundle.getString(BIZER_TYPE);
        // Must run before any picker result can arrive, since onActivityResult adds to mImageData
        // and notifies mImageAdapter.
        initPictureSelector();
        act_publish_evaluate_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the checked button to the grade string sent to the server; for example,
                // checking the very-good button sets "3". Any other id leaves grade unchanged.
                switch (checkedId) {
                    case R.id.act_publish_evaluate_rb_no_good:
                        grade = "1";
                        break;
                    case R.id.act_publish_evaluate_rb_good:
                        grade = "2";
                        break;
                    case R.id.act_publish_evaluate_rb_very_good:
                        grade = "3";
                        break;
                }
            }
        });
    }

    /**
     * Reached through the debouncing click listener that the generated binding attaches to the
     * right title-bar button.
     */
    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right: {
                String content = getContent();
                // Checks run in order: empty content first, then a missing grade, and a request
                // goes out only when both pass. Text made only of spaces counts as empty because
                // getContent trims.
                if (StringUtils.isEmpty(content)) {
                    showShortToast("评价内容不能为空");
                    return;
                }
                if (StringUtils.isEmpty(grade)) {
                    showShortToast("评价级别未选择");
                    return;
                }
                // Each stored path becomes a File. With no images the list stays empty, and the
                // model then sends one blank pics part instead.
                List<File> files = new ArrayList<>();
                if (mImageData != null && mImageData.size() > 0) {
                    for (int i = 0; i < mImageData.size(); i++) {
                        File file = new File(mImageData.get(i));
                        files.add(file);
                    }
                }
                // mid is the logged-in user's id, taken from the stored user info.
                String  mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                mPresenter.addEvaluation(bizType, bizId, content, grade, mid, bizerType, files);
            }
            break;
        }
    }

    /**
     * mImageData is the list handed to the adapter and is changed in place, followed by
     * notifyDataSetChanged, rather than being replaced.
     */
    private void initPictureSelector() {
        mImageData = new ArrayList<>();
        mImageAdapter = new SelectImageAdapter(mContext, mImageData);
        mImageAdapter.setOnItemClickListener(new SelectImageAdapter.OnItemClickListener() {
            @Override
            public void onShowLarger(int position) {
                ShowLargerActivity.startActivity(mContext, mImageData, position);
            }

            @Override
            public void onAdd() {
                // At 9 images, the add tile only shows a toast and does not open the picker.
                if (mImageData.size() >= 9) {
                    showShortToast("最多可以选择9张图片");
                } else {
                    pictureSelector();
                }
            }

            @Override
            public void onDelete(int position) {
                // Removes by the grid position the adapter reports, then redraws the grid.
                mImageData.remove(position);
                mImageAdapter.notifyDataSetChanged();
            }
        });
        act_publish_evaluate_gv.setAdapter(mImageAdapter);
    }

    private void pictureSelector() {
        // The picker allows up to 9 picks however many images are already held; onActivityResult
        // caps the total at 9. Request code 11 must match the check in onActivityResult.
        PictureSelector.create(PublishEvaluateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)   // 是否裁剪True or false
                .isGif(false)
                .compress(true)      // 是否压缩 true or false
                .forResult(11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 11) {
            List<LocalMedia> selectMediaList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectMediaList.size(); i++) {
                String path;
                // Uses the compressed file when one was produced and falls back to the original
                // path otherwise.
                if (StringUtils.isEmpty(selectMediaList.get(i).getCompressPath())) {
                    path = selectMediaList.get(i).getPath();
                } else {
                    path = selectMediaList.get(i).getCompressPath();
                }
                // Skips paths already held and stops at 9. For example, with 7 images held and 4
                // new distinct picks, the first 2 are kept and the other 2 are dropped.
                if (!mImageData.contains(path) && mImageData.size() < 9) {
                    mImageData.add(path);
                }
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存
        PictureFileUtils.deleteCacheDirFile(PublishEvaluateActivity.this);
    }

    /**
     * Trimmed text of the content box, which the submit check relies on.
     */
    private String getContent() {
        return act_publish_evaluate_content.getText().toString().trim();
    }

    /**
     * View callbacks from the presenter: showLoading runs when the request is subscribed,
     * stopLoading runs on either outcome, and showErrorTip shows the error message.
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

    @Override
    public void addEvaluationSuc() {
        showShortToast("发表成功");
        // Posted to the default EventBus with the "SUC_PUBLISH_EVALUATE" tag before the screen
        // closes.
        EventBus.getDefault().post(new CommonEvent("SUC_PUBLISH_EVALUATE"));
        finish();
        fininshActivityAnim();
    }
}
