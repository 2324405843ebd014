/*
 * Shows a single-choice list of rejection reasons fetched through the presenter, lets the user
 * pick one and add free text, and submits the rejection of a pay-off record. initView reads the
 * record id and the logged-in user, then requests the reasons. getRefuseListSuccess fills mLvDatas
 * and selectMap and builds the adapter. On submit, isSingleSelected copies the checked title into
 * reasonaName before the presenter call, and farmerRefusePayOffSuccess closes the screen; the
 * other view callbacks are left empty.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefusePayOffActivity extends BaseActivity<WaitForPressent> implements WaitForView {

    @BindView(R.id.act_select_item_lv)
    ListView refuseReasonLv;
    @BindView(R.id.reason_cotent_edt)
    EditText reasonContentEdt;
    private LoginBean mLoginBean;

    private List<String> mLvDatas;
    private ArrayAdapter arrayAdapter;
    /**
     * Reason entries from the last getRefuseListSuccess; mLvDatas holds their titles in the same
     * order, so one list position indexes both.
     */
    private List<QueryOptionBean.ChildrenBean> listBeans;
    boolean ischecked;
    /**
     * Maps each reason title to its id; if a title repeats, the later id replaces the earlier one.
     */
    private Map<String,String> selectMap = new HashMap<>();
    private String recordId="";
    /**
     * reasonId and reasonaName hold the last picked reason; they start empty and are never
     * cleared, so if nothing is checked at submit they keep the earlier pick.
     */
    String reasonId="";
    String  reasonaName ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void getWaitforDetailSuccess(WaitforOperationDetailBean waitforOperationDetailBean) {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean queryOptionBean) {
        // Both lists are replaced on every result, so a repeated load starts fresh; a null result
        // leaves them empty and shows an empty list.
        mLvDatas = new ArrayList<>();
        listBeans = new ArrayList<>();
        if (queryOptionBean!=null){
            List<QueryOptionBean.ChildrenBean> childrenBeans  = queryOptionBean.getChildren();
            listBeans.addAll(childrenBeans);
        }
        initListView();

    }

    @Override
    public void farmerCancelGroupSuccess(String msg) {

    }

    @Override
    public void farmerInspectSuccess() {

    }

    @Override
    public void farmerRefusePayOffSuccess() {
        showShortToast("驳回成功");
        // The screen closes only from this callback, after the toast, once the rejection succeeds.
        finish();
        fininshActivityAnim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refuse_pay_off;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("驳回原因");
        // getExtras() is read without a check, so the starting intent must carry extras holding
        // recordId.
        recordId = getIntent().getExtras().getString("recordId");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mPresenter.getRefuseList();
    }

    private void initListView() {

        // Single choice mode makes getCheckedItemPosition report the one tapped row, which
        // isSingleSelected relies on.
        refuseReasonLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // An ArrayAdapter given only a layout id needs that layout's root to be a TextView, which
        // receives each title string.
        arrayAdapter = new ArrayAdapter(mContext,R.layout.item_select_refuse_reason);

        for(int i=0;i<listBeans.size();i++){
            mLvDatas.add(listBeans.get(i).getTitle());
            selectMap.put(listBeans.get(i).getTitle(),listBeans.get(i).getId());
        }
        arrayAdapter.addAll(mLvDatas);
        arrayAdapter.notifyDataSetChanged();
        refuseReasonLv.setAdapter(arrayAdapter);


    }

    @OnClick({R.id.reason_submit})
    public void onClick(View view) {
        if (view.getId()==R.id.reason_submit){

            String reasonCoutent = reasonContentEdt.getText().toString().trim();
            // Must run before the empty check, since it is what copies the checked row's title
            // into reasonaName.
            isSingleSelected();
            if (StringUtils.isEmpty(reasonaName)){
                showShortToast("请选择驳回原因");
            }else{
                Log.e("ee","原因=="+reasonaName +"输入内容=="+reasonCoutent);
                // The reason is sent by title, with the trimmed free text, which may be empty.
                mPresenter.farmmerRefusePayOff(recordId,mLoginBean.getId(),reasonaName,reasonCoutent);
            }

        }
    }


    /**
     * Stores the checked row's title and its mapped id; before any list has loaded it returns at
     * once and leaves both fields unchanged.
     */
    public void isSingleSelected(){
        if (mLvDatas == null) {
            return;
        }
        int posi = refuseReasonLv.getCheckedItemPosition();
        SparseBooleanArray sparseBooleanArray = refuseReasonLv.getCheckedItemPositions();
        for(int i = 0;i<mLvDatas.size();i++)
        {
            // Assigns row i's checked state to ischecked and enters only when it is true; in
            // single choice mode at most one row qualifies, e.g. with row 2 tapped only i = 2
            // enters and posi is also 2.
            if(ischecked = sparseBooleanArray.get(i))
            {
                String position = mLvDatas.get(posi);
                reasonaName = position;
                reasonId = selectMap.get(position);
            }
        }

    }


    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean payOffFormerBean) {

    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean payOffFormerBean) {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean groupWaitForOperateBean) {

    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean groupWaitForOperateBean) {

    }

    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean groupWaitForOperateBean) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean groupWaitForOperateBean) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String msg) {

    }
}
