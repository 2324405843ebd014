/*
 * Lets the user choose between a width-based and a surround area mode, then opens
 * ActualBlockDiagramAutoActivity2 with that choice. initView reads the task extras and wires the
 * two option rows. The next-step click validates a typed width and saves it per user in shared
 * preferences, then asks for runtime permissions. The next screen starts, and this one closes,
 * only when the permission result is true. Width limits come from params once trackParamsSuc has
 * stored it; otherwise a fixed limit of 6 applies.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 现场采集界面
 */

public class SceneForensicsFormulaModeActivity
        extends BaseActivity<FormulaModePresenter> implements FormulaModeView {

    /**
     * These extra keys are shared by getBundle, initView and the bundle sent onward; FORMULA_MODE
     * and FORMULA_MODE_VALUE are written only into the outgoing bundle.
     */
    private static final String BID_ID = "bid_id";
    private static final String OID = "oid";
    private static final String WORK_ID = "work_id";
    private static final String PLANTS = "plants";
    private static final String FORMULA_MODE = "formula_mode";
    private static final String FORMULA_MODE_VALUE = "formula_mode_value";
    private static final String WORK_TYPE = "work_type";

    @BindView(R.id.rb_width)
    RadioButton rb_width;
    @BindView(R.id.rb_surround)
    RadioButton rb_surround;
    @BindView(R.id.edit_width_set)
    EditText edit_width_set;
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
    /**
     * Width limits, null until trackParamsSuc stores them; while null, onClick checks against the
     * fixed limit of 6 instead.
     */
    private AutoTrackParamsBean params;

    /**
     * Builds the extras this screen expects; WORK_ID and workStatus are not put here, so initView
     * reads them as null and 0 unless the caller adds them.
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
        Bundle extras = getIntent().getExtras();
        id = extras.getString(BID_ID);
        oid = extras.getString(OID);
        workId = extras.getString(WORK_ID);
        plants = extras.getInt(PLANTS, 0);
        workStatus = extras.getInt("workStatus", 0);
        workType = extras.getInt(WORK_TYPE, 0);
        // The preference key is the logged-in user's id followed by "wide", so each user keeps a
        // separate last width; input is read only once, while the view is set up.
        String wid = UserLoginBiz.getInstance(mContext).readUserInfo().getId() + "wide";
        final String input = SpUtil.init(this).readString(wid);

        ((View) rb_width.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rb_width.isChecked()) {
                    rb_width.setChecked(true);
                    rb_surround.setChecked(false);
                    if (!StringUtils.isEmpty(input))
                        edit_width_set.setText(input);
                }
            }
        });
        ((View) rb_surround.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rb_surround.isChecked()) {
                    rb_surround.setChecked(true);
                    rb_width.setChecked(false);
                    // Switching to surround empties the field, so no width is sent onward unless
                    // text is typed again.
                    edit_width_set.setText("");
                }
            }
        });
    }

    @OnClick({R.id.act_scene_formula})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_scene_formula://下一步
                // mode is 0 for surround and 1 otherwise; with neither checked it is also 1, and
                // no width check runs because that block needs rb_width checked.
                mode = rb_surround.isChecked() ? 0 : 1;
                if (rb_width.isChecked()) {
                    String wide = edit_width_set.getText().toString();
                    if (StringUtils.isEmpty(wide)) {
                        ToastUitl.showShort(this, "请输入宽幅");
                        return;
                    }
                    // Text such as "abc" throws here and gets the same prompt as an empty field.
                    try {
                        Double.valueOf(wide);
                    } catch (NumberFormatException e) {
                        ToastUitl.showShort(this, "请输入宽幅");
                        return;
                    }
                    // With params present, the limit depends on workType: LOOSE uses getWidth_5,
                    // RENOVATION uses getWidth_3, and any other type has no upper limit. Without
                    // params the limit is 6. The test is strictly greater, so 6 passes while 6.5
                    // is rejected.
                    if (params != null) {
                        // Text that is not a number, such as ".", was rejected above, so
                        // Double.valueOf cannot throw here.
                        if (workType == WorkTypeEnum.LOOSE.getValue() && Double.valueOf(wide) > params.getWidth_5()) {
                            ToastUitl.showShort(this, "超出范围限制，请重新输入");
                            return;
                        } else if (workType == WorkTypeEnum.RENOVATION.getValue() && Double.valueOf(wide) > params.getWidth_3()) {
                            ToastUitl.showShort(this, "超出范围限制，请重新输入");
                            return;
                        }
                    } else {
                        if (Double.valueOf(wide) > 6) {
                            ToastUitl.showShort(this, "超出范围限制，请重新输入");
                            return;
                        }
                    }
                    // Only a width that passed every check is saved, so a later switch back to
                    // width mode can refill it.
                    String wid = UserLoginBiz.getInstance(mContext).readUserInfo().getId() + "wide";
                    SpUtil.init(this).commit(wid, wide);
                }
                // Both modes reach this call; surround comes straight here with no width checks.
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

    /**
     * Empty messages and the record-not-found message are not shown; any other text appears as a
     * short toast.
     */
    @Override
    public void showErrorTip(String msg) {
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
     * Asks for audio, camera, storage and both location permissions at once; RxPermissions'
     * request emits one Boolean that is true only when all are granted. The subscription is kept
     * so onDestroy can cancel it.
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
                    // oid + "" gives the text "null" for a null oid. The width is added only when
                    // the field holds text, and it is parsed again from the field as it reads at
                    // grant time.
                    Bundle bundle = ActualBlockDiagramAutoActivity2.
                            getBundle(id, oid + "", plants, workType);
                    bundle.putInt(FORMULA_MODE, mode);
                    if (!StringUtils.isEmpty(edit_width_set.getText().toString()))
                        bundle.putDouble(FORMULA_MODE_VALUE, Double.valueOf(edit_width_set.getText().toString()));
                    startActivity(ActualBlockDiagramAutoActivity2.class, bundle);
                    // This screen closes once the next one starts, so back navigation does not
                    // return here.
                    finishActivity();
                } else {
                    // On refusal the user stays here and can tap next step to be asked again.
                    showLongToast("请先许可权限");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from starting the next screen after this
        // activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean parm) {
        // Only stores the limits; a width that was already accepted is not checked again.
        params = parm;
    }

}
