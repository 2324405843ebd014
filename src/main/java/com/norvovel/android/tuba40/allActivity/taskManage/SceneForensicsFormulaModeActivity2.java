/*
 * Lets the user pick between the width and surround options with no width field, then opens
 * ActualBlockDiagramAutoActivity2 with the chosen mode and a fixed width value of 4.0. initView
 * copies the task extras into fields that the permission callback later reads, so the click path
 * depends on initView having run. The next-step click asks for runtime permissions. The next
 * screen starts, and this one closes, only when the permission result is true.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.dialog.PromptDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 现场采集界面
 */

public class SceneForensicsFormulaModeActivity2
        extends BaseActivity<FormulaModePresenter> implements FormulaModeView {
    private static final String BID_ID = "bid_id";
    private static final String OID = "oid";
    private static final String WORK_ID = "work_id";
    private static final String PLANTS = "plants";
    private static final String FORMULA_MODE = "formula_mode";
    private static final String FORMULA_MODE_VALUE = "formula_mode_value";
    private static final String WORK_TYPE = "work_type";
    @BindView(R.id.rb_width)
    RadioButton rb_width;
    @BindView(R.id.rb_surround) RadioButton rb_surround;
    private Bundle mBundle;
    private PromptDialog mRelateDialog;
    private String id;
    private String workId;
    private int workStatus;
    private String mid;
    private int plants;
    private int mode;
    private String oid;
    private int workType;
    private Disposable disposable;
    private AutoTrackParamsBean params;

    /**
     * Packs the ids, plants and workType under the keys initView reads back; WORK_ID and
     * workStatus are left out, so they come back as null and 0.
     */
    public static Bundle getBundle(String bid, String oid, int plants, int workType) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bid);
        bundle.putString(OID, oid);
        bundle.putInt(PLANTS, plants);
        bundle.putInt(WORK_TYPE, workType);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FormulaModePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("面积计算方式");
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started with a bundle such as the one getBundle builds.
        Bundle extras = getIntent().getExtras();
        id = extras.getString(BID_ID);
        oid = extras.getString(OID);
        workId = extras.getString(WORK_ID);
        workStatus = extras.getInt("workStatus", 0);
        workType = extras.getInt(WORK_TYPE, 0);
        plants = extras.getInt(PLANTS, 0);

        ((View) rb_width.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rb_width.isChecked()) {
                    rb_width.setChecked(true);
                    rb_surround.setChecked(false);
                }
            }
        });
        ((View) rb_surround.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rb_surround.isChecked()) {
                    rb_surround.setChecked(true);
                    rb_width.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.act_scene_formula})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_scene_formula://下一步
                // mode is 0 when surround is checked and 1 in every other case, including when
                // neither is checked; no input is checked before the permission request.
                mode = rb_surround.isChecked() ? 0 : 1;
                requirePermission();
                break;
            default:
                break;
        }
    }

    private void finishActivity() {
        finish();
        fininshActivityAnim();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Skips empty messages and the record-not-found message; any other text is shown as a
        // short toast.
        if (StringUtils.isNotEmpty(msg)) {
            if (!msg.equals("记录没有找到")) {
                //展示异常原因
                showShortToast(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_formula_mode;
    }

    /**
     * Requests the five permissions together; the Boolean is true only if all of them are granted,
     * and the subscription is kept for onDestroy.
     */
    private void requirePermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        disposable = rxPermission.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // oid + "" gives the text "null" for a null oid.
                    Bundle bundle = ActualBlockDiagramAutoActivity2.getBundle(id, oid + "", plants, workType);
                    bundle.putInt(FORMULA_MODE, mode);
                    // The width value sent is always 4.0, whichever mode was chosen.
                    bundle.putDouble(FORMULA_MODE_VALUE, 4.0);
                    startActivity(ActualBlockDiagramAutoActivity2.class, bundle);
                    // Closes this screen after starting the next, so it is not returned to.
                    finishActivity();
                } else {
                    // Denial leaves the screen open so the user can tap next step and be asked
                    // again.
                    showLongToast("请先许可权限");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending permission result so its callback cannot start the next screen after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean parm) {
        params = parm;
    }

}
