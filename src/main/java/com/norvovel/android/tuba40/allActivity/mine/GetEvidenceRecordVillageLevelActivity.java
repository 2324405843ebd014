/*
 * Shows a paged list of evidence records for one farmer id taken from the launch extras, and lets
 * the user edit acreage or draw signatures on rows at early steps. After each change it reloads
 * the list. initView reads the id, sets up refresh and the adapter, then calls requestData. The
 * presenter answers through farmerEviListSuc, farmerEviListError, verifyAcreSuc and verifySignSuc.
 * A row click stores its adapter index in cilikPosition or cilikSignPosition before opening a
 * dialog, and the dialog's confirm handler reads mList at that index to build the request. A
 * signature is scaled and written as a PNG on a worker thread, then posted back to the UI thread
 * for upload.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.FarmerEviListBean;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicCustomDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.widget.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class GetEvidenceRecordVillageLevelActivity extends BaseActivity<GetEvidenceRecordVillageLevelPresenter> implements GetEvidenceRecordVillageLevelView, OnRequestDataListener {
    /**
     * Extras key written by getBundle and read back in initView.
     */
    public static final String M_ID = "mId";
    @BindView(R.id.act_get_evidence_record_total)
    TextView mRecordTotalTv;
    @BindView(R.id.act_get_evidence_record_arce)
    TextView mRecordArceTv;
    String mId;
    /**
     * Set on the first successful list load, so the summary header is built once rather than on
     * every later response.
     */
    boolean isRequestData = false;


    private BaseRecyclerAdapter<FarmerEviListBean.EvisBean.RowsBean> mAdapter;
    private List<FarmerEviListBean.EvisBean.RowsBean> mList;

    /**
     * Builds the extras a caller passes when starting this screen; initView closes the screen if
     * no extras arrive at all.
     */
    public static Bundle getBundle(String mId) {
        Bundle bundle = new Bundle();
        bundle.putString(M_ID, mId);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetEvidenceRecordVillageLevelPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("取证记录");
        // Without extras there is no farmer id to query, so the screen closes before the adapter
        // or any request is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        mId = bundle.getString(M_ID);
        // Registers this activity as the OnRequestDataListener, whose requestData builds each page
        // request.
        initRefresh(this);
        inCommAdapter();
        requestData();
    }

    @Override
    public void requestData() {
        // The page number and row count come from getPage and getPagesize in the base class, so
        // each call asks for whatever page the paging state points at.
        Map<String, String> map = new HashMap<>();
        map.put("eviFarmerId", mId);
        map.put("page", getPage());
        map.put("rows", getPagesize());
        mPresenter.farmerEviList(map);
    }

    /**
     * Edit field of the acreage dialog, looked up once when that dialog is first built.
     */
    EditText input_receive_ed;
    PublicDialog updataArceDialog;
    /**
     * Adapter index of the row whose acreage is being edited; -1 means none and is restored
     * whenever the acreage dialog is dismissed.
     */
    int cilikPosition = -1; //点击位置标记
    String isSing;

    /***
     * 定义适配器
     */
    private void inCommAdapter() {
        // mList is created here and shared with the adapter, so farmerEviListSuc fills this same
        // list and the click handlers index into it by position.
        mAdapter = new BaseRecyclerAdapter<FarmerEviListBean.EvisBean.RowsBean>(this, mList = new ArrayList<>(), R.layout.act_get_evidence_record_villagelevel_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, FarmerEviListBean.EvisBean.RowsBean item) {
                // The first column shows the record number with a smaller gray 查看详情 line under it;
                // tapping it opens the detail screen.
                holder.setText(R.id.evidence_record_item_name1, new SpanBuilder()
                        .append(item.getNumber() + "\n")
                        .append("查看详情").setForegroundColor(ContextCompat.getColor(mContext, R.color.gray1)).setProportion(0.9f)
                        .create());
                holder.setText(R.id.evidence_record_item_name2, item.getPreCheckAcre());

                //显示不同的布局 区分村级与村组的布局处理
                /**
                 * 显示区别
                 * 步骤0 步骤1
                 * 显示两项
                 * 面积（点击修改）
                 * 签字（点击签字）
                 *
                 * 其他步骤
                 * 正常显示
                 */

                if (StringUtils.isListNotEmpty(item.getSignPics())) {
                    // Copies signature URLs from signPics onto the item: a SIGN_CHECK entry sets
                    // the village group picture and a SIGN_CONFIRM entry the village committee
                    // picture. When several entries share a type, the last one wins.
                    for (int i = 0; i < item.getSignPics().size(); i++) {
                        if (item.getSignPics().get(i).getUseType().equals("SIGN_CHECK")) {
                            item.setVillageGroup(item.getSignPics().get(i).getUrl());

                        } else if (item.getSignPics().get(i).getUseType().equals("SIGN_CONFIRM")) {
                            item.setVillageCommittee(item.getSignPics().get(i).getUrl());
                        }
                    }
                }
                // Steps 0 and 1 render alike: acreage in the highlight colour, the checked-acre
                // view shown and the 点击签字 prompt shown. Any other step shows black acreage, hides
                // both views and loads the committee signature image.
                if (item.getStep() == 0) { //第一步
                    holder.setTextColorRes(R.id.evidence_record_item_name3, item.getCheckedAcre(), R.color.coll_color);
                    holder.setVisible(R.id.evidence_record_record_checked_acre, true);

                    holder.setTextColorRes(R.id.evidence_record_item_name5, "点击签字", R.color.coll_color);
                    holder.setVisible(R.id.evidence_record_item_name5, true);


                } else if (item.getStep() == 1) { //第二步
                    holder.setTextColorRes(R.id.evidence_record_item_name3, item.getCheckedAcre(), R.color.coll_color);
                    holder.setVisible(R.id.evidence_record_record_checked_acre, true);

                    holder.setTextColorRes(R.id.evidence_record_item_name5, "点击签字", R.color.coll_color);
                    holder.setVisible(R.id.evidence_record_item_name5, true);

                } else { //其他步骤（正常显示）
                    holder.setTextColorRes(R.id.evidence_record_item_name3, item.getCheckedAcre(), R.color.black);
                    holder.setVisible(R.id.evidence_record_record_checked_acre, false);

                    holder.setVisible(R.id.evidence_record_item_name5, false);

                    holder.setImage(R.id.evidence_record_item_sing, item.getVillageCommittee());
                }

                //村组面积修改
                holder.setOnClickListener(R.id.evidence_record_item_name3, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only steps 0 and 1 allow editing. The position is stored before the
                        // dialog opens because the shared dialog's confirm button reads it from
                        // the field.
                        if (item.getStep() == 0 || item.getStep() == 1) {
                            cilikPosition = position;
                            initupdataArceDialog();//村组面积修改
                        }
                    }
                });
                //核实后面积修改
                holder.setOnClickListener(R.id.evidence_record_record_checked_acre, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStep() == 0 || item.getStep() == 1) {
                            cilikPosition = position;
                            initupdataArceDialog();//核实后面积修改
                        }


                    }
                });
                //查看详情
                holder.setOnClickListener(R.id.evidence_record_item_name1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the record's eviId as a string, started
                        // from the application context.
                        SceneForensicsMessageActivity.start(getApplication(), "" + item.getEviId());
                    }
                });

                //村组签字
                holder.setOnClickListener(R.id.evidence_record_group_sing_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Group signing opens only at step 0; the flag set next decides the
                        // signType sent with the upload.
                        if (item.getStep() == 0) {
                            cilikSignPosition = position;
                            isVillageGroup = true; //村组签名
                            initSingDialog();
                        }
                    }
                });
                //显示村组签名
                holder.setOnClickListener(R.id.evidence_record_group_sing_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the stored group signature full size as a one-image list opened at
                        // index 0; an empty URL only gives a toast.
                        if (StringUtils.isNotEmpty(item.getVillageGroup())) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(item.getVillageGroup());
                            ShowLargerActivity.startActivity(mContext, imgList, 0);
                        } else {
                            showShortToast("签名图片不存在");
                        }
                    }
                });

                //村级签字
                holder.setOnClickListener(R.id.evidence_record_item_name5, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The signature pad opens only at step 0; a tap at any other step does
                        // nothing.
                        if (item.getStep() == 0) {
                            cilikSignPosition = position;
                            // This flag decides the sign type sent with the upload.
                            isVillageGroup = false; //村级签名
                            initSingDialog();
                        }


                    }
                });
                //显示村级签名
                holder.setOnClickListener(R.id.evidence_record_item_sing, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same large-image view as for the group signature, but using the
                        // committee picture filled in from SIGN_CONFIRM.
                        if (StringUtils.isNotEmpty(item.getVillageCommittee())) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(item.getVillageCommittee());
                            ShowLargerActivity.startActivity(mContext, imgList, 0);
                        } else {
                            showShortToast("签名图片不存在");
                        }
                    }
                });


            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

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
    public void farmerEviListSuc(FarmerEviListBean bean) {
        // The totals header depends on the first response only; later refreshes and pages leave it
        // as first built.
        if (!isRequestData) {
            isRequestData = true;
            // Builds a sentence such as 共3块地块，测量面积4.5亩，核实后面积4.2亩 from the three totals, with
            // colour and size calls following each number.
            mRecordTotalTv.setText(new SpanBuilder()
                    .append("共")
                    .append(bean.getTotalInfo().getTotalBlock())
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_orange)).setProportion(0.9f)
                    .append("块地块，测量面积")
                    .append(bean.getTotalInfo().getTotalPreCheckAcre())
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_orange)).setProportion(0.9f)
                    .append("亩，核实后面积")
                    .append(bean.getTotalInfo().getTotalCheckedAcre())
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_orange)).setProportion(0.9f)
                    .append("亩")
                    .create());
        }


        // A refresh replaces the list; otherwise the new page is appended after the rows already
        // shown.
        if (isRefresh()) {
            mList.clear();
        }

        // When evis is null the list keeps its rows, but the adapter is still notified and
        // successAfter still receives the current count.
        if (bean.getEvis() != null)
            mList.addAll(bean.getEvis().getRows());
        mAdapter.notifyDataSetChanged();
        // Hands the item count to the base class's paging handling after each load.
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void farmerEviListError(String msg) {
        showShortToast(msg);
        failureAfter(mAdapter.getItemCount());
    }


    @Override
    public void verifyAcreSuc() {
        showShortToast("修改面积成功");
        // Reloads from the first page so the edited acreage and any step change show up.
        startRefresh();
    }

    @Override
    public void verifySignSuc() {
        showShortToast("签字成功");
        // Dismissing triggers the dialog's dismiss listener, which resets cilikSignPosition and
        // destroys the signature view before the list reloads.
        if (singDialog != null) {
            singDialog.dismiss();
        }
        startRefresh();


    }

    /**
     * 编辑弹框
     */
    private void initupdataArceDialog() {
        // The acreage dialog is built once and reused; its listeners read cilikPosition and the
        // edit field at click time, not at build time.
        if (updataArceDialog == null) {
            updataArceDialog = new PublicDialog(this, R.layout.dialog_updata_arce, .9d);
            input_receive_ed = updataArceDialog.findViewById(R.id.dialog_input_receive_ed);
            ImageView cancel_img = updataArceDialog.findViewById(R.id.cancel_img);
            TextView sure_tv = updataArceDialog.findViewById(R.id.sure_tv);

            // Any dismissal clears the input and the position, so confirming again without a new
            // row click is refused by the check below.
            updataArceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    input_receive_ed.setText("");
                    cilikPosition = -1;

                }
            });
            cancel_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updataArceDialog.dismiss();
                }
            });
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is -1 when no row click set it after the last dismissal.
                    if (cilikPosition < 0) {
                        showShortToast("请点击修改的~");
                        return;
                    }
                    showShortToast(input_receive_ed.getText().toString().replaceAll(" ", ""));

                    // The request carries the logged-in user's id as mid, the row's verifyId and
                    // the typed acreage with spaces stripped; for example, " 12. 5 " is sent as
                    // "12.5".
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                    mMap.put("verifyId", mList.get(cilikPosition).getVerifyId() + "");
                    mMap.put("checkedAcre", input_receive_ed.getText().toString().replaceAll(" ", ""));
                    mPresenter.verifyAcre(mMap);
                    // Dismissing here also clears the input and position, which is why the map
                    // above is filled first.
                    updataArceDialog.dismiss();
                }
            });
        }
        updataArceDialog.show();

    }


    PublicCustomDialog singDialog;
    SignatureView act_signature_sv;
    int cilikSignPosition = -1; //点击位置标记
    boolean isVillageGroup = false; //true 表示点击的是村组

    /**
     * Unlike the acreage dialog, a new signature dialog is built on each open; singDialog then
     * points at the newest one, which verifySignSuc dismisses.
     */
    private void initSingDialog() {
        singDialog = new PublicCustomDialog(this, R.layout.dialog_signature, 0.9d, 1.2d);
        act_signature_sv = singDialog.findViewById(R.id.act_signature_sv);
        TextView act_signature_reset = singDialog.findViewById(R.id.act_signature_reset);
        ImageView cancel_img = singDialog.findViewById(R.id.cancel_img);
        TextView act_signature_confirm = singDialog.findViewById(R.id.act_signature_confirm);
        // Dismissal also frees the signature view's resources.
        singDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cilikSignPosition = -1;
                if (act_signature_sv != null) {
                    act_signature_sv.destroy();
                }
            }
        });
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singDialog.dismiss();
            }
        });
        act_signature_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act_signature_sv.clearSignature();
            }
        });
        act_signature_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cilikSignPosition < 0) {
                    showShortToast("请点击签名~");
                    return;
                }
                // An empty pad only gives a toast. Otherwise the bitmap is saved on a new thread
                // so file writing stays off the UI thread, and an IOException there is only
                // printed.
                if (act_signature_sv.isSignature()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onSaveBitmap();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    showShortToast("还没有签名");
                }

            }
        });
        singDialog.show();
    }

    //保存签名图
    public void onSaveBitmap() throws IOException {
        // If the view returns no bitmap, nothing is saved or uploaded.
        Bitmap bitmap = act_signature_sv.getSignatureBitmap();

        if (bitmap != null) {
            // Scales to 30% on each axis, so a 1000×600 pad becomes a 300×180 image saved as
            // signature.png, replacing the previous file.
            String path = saveBitmapToPngFile(scaleToNewBitmap(bitmap, .3f), "signature");

            File file = new File(path);
            // A save failure returns the directory path, which is not a file, so this check fails
            // in that case.
            if (file.isFile()) {
                // Building and sending the request is posted to the UI thread, where the list and
                // the flags are read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                        // cilikSignPosition is read when this posted runnable runs; if the dialog
                        // was dismissed first it is -1 and nothing is sent.
                        if (cilikSignPosition < 0) {
                            return;
                        }
                        map.put("verifyId", mList.get(cilikSignPosition).getVerifyId() + "");
                        // The flag comes from which prompt was tapped: true sends SIGN_CHECK,
                        // matching how bindData treats SIGN_CHECK as the village group picture.
                        map.put("signType", isVillageGroup ? "SIGN_CHECK" : "SIGN_CONFIRM");

                        MultipartBody multipartBody = mPresenter.getMultipartBody(map, file);
                        mPresenter.verifySign(multipartBody);
                    }
                });

            } else {
                showShortToast("图片保存失败");
            }
        }

    }

    private Bitmap scaleToNewBitmap(Bitmap bitmap, float size) {
        // Scales both axes by size. createBitmap uses the whole source, so the output is about
        // width×size by height×size, with filtering smoothing the result.
        Matrix matrix = new Matrix();
        matrix.postScale(size, size);
        /*
         * createBitmap()方法中定义的参数宽度和高度不能超出位图的尺寸
         */
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBitmap;   //返回缩放后的图片
    }

    /**
     * 保存到本地路径
     */
    private String saveBitmapToPngFile(Bitmap bitmap, String name) {
        // The target is a TuBa folder under the public Documents directory; missing folders are
        // created first.
        String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/TuBa";
        try {
            File path = new File(saveDir);
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(saveDir + "/" + name + ".png");
            // Any old file of the same name is deleted so each save replaces the previous
            // signature.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            // For PNG, which is lossless, Android ignores the quality value of 50.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            // The scaled copy is recycled once written; only the path is passed on.
            bitmap.recycle();
            return saveDir + "/" + name + ".png";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception during creating or writing the file falls through to this line.
        return saveDir;
    }


    @Override
    public int getLayoutId() {
        // Layout inflated by the base class for this screen.
        return R.layout.act_get_evidence_record;
    }
}
