/*
 * Collects a service quote for a demand and submits it through WantBidPresenter, either as a new
 * bid or as an edit of an existing bid. The quote holds a price, a workable quantity, workable
 * addresses, an optional lodging surcharge, notes and an optional voice recording. The
 * five-argument constructor inflates the layout and wires the views; the bean constructor calls it
 * first, then fills the fields from the existing bid, which also sends confirm down the update
 * path. Addresses are picked in JobAddressActivity and come back as a SelectAddressEventBean over
 * EventBus, so the dialog registers in onCreate and unregisters when dismissed. Presenter success
 * callbacks post a bid event and dismiss, and dismissal cancels the play timer, releases the
 * MediaPlayer and detaches the presenter.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.LoadingDialog;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.JobAddressActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBidExtrasBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.WantBidPresenter;
import com.norvovel.android.tuba40.allFragment.bidInviting.WantBidView;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.SelectAddressEventBean;
import com.norvovel.android.tuba40.eventbean.ServiceBidSucEvent;
import com.norvovel.android.tuba40.eventbean.ServiceBidUpdateSucEvent;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CashierInputFilter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 我要报价对话框，接单和修改报价
 * */
public class WantBidDialog extends Dialog implements View.OnClickListener, WantBidView {

    private TextView dialog_my_want_offer_title, dialog_my_want_tv_offer_price, dialog_my_want_offer_tv_task, dialog_my_want_tv_lodging_price, dialog_my_want_offer_tv_address, dialog_my_want_offer_tv_play, dialog_my_want_offer_confirm;//标题，报价格式，作业单位，倒伏价格格式
    private EditText dialog_my_want_offer_price,dialog_my_want_offer_ed_task,dialog_my_want_offer_notes;//报价，可作业总数
    private EditText dialog_my_want_offer_ed_lodging;//倒伏价格
    private LinearLayout dialog_my_want_offer_lr_address;//可作业地址
    private LinearLayout dialog_my_want_offer_lr_lodging, dialog_my_want_offer_lr_record;//倒伏，录音
    private ImageView dialog_my_want_offer_record, dialog_my_want_offer_cancel;//录音，关闭按钮
    private View dialog_my_want_offer_view_lodging;
    private WantBidPresenter mPresenter;
    private CustomTimer mCustomTimer;
    /**
     * Non-null only when built from an existing bid; onClick uses it to choose updateServiceBid
     * with this bid's id instead of creating a new bid.
     */
    private OwnQuoteDetailsServiceBean dataBean=null;//我要报价的数据信息
    /**
     * Must be an Activity: showLoading and the address picker cast it to Activity.
     */
    private Context mContext;//上下文使用的地方
    private String demandId;
    private String openMode;
    private String serviceItem;
    private String unit;
    /**
     * Comma-joined ids of the chosen work addresses, e.g. "7,9". It is sent to the picker as
     * addr_ids so the picker can show what is already chosen, and it is submitted with the bid.
     */
    private String mSelectAddress;
    /**
     * True once the last recording reported an existing file; only then is the file at
     * RecordService.AUDIO_URL attached on confirm.
     */
    private boolean isRecord = false;
    /**
     * Flipped by each play or stop click and by the timer's onFinish, so it tracks the label text
     * "点击播放" versus "暂停播放".
     */
    private boolean isPlaying = false;   // 是否处于正在播放状态
    /**
     * Created on the first play and set back to null by stopPlaying, so a null value means the
     * next play builds a fresh player.
     */
    private MediaPlayer mMediaPlayer = null;

    public WantBidDialog(Context context, OwnQuoteDetailsServiceBean dataBean){
        // Delegating first runs setContentView and initView, so every view field exists before the
        // prefill below; dataBean is still null while initView runs.
        this(context, dataBean.getDemand().getId(),dataBean.getDemand().getServiceItem(),dataBean.getDemand().getOpenMode(),dataBean.getDemand().getQtyUnit());
        this.dataBean=dataBean;
        dialog_my_want_offer_title.setText("修改报价");
        dialog_my_want_offer_price.setText(this.dataBean.getPrice());
        dialog_my_want_offer_ed_task.setText(this.dataBean.getQuantity());
        List<YangAddrsBean> addrsList=this.dataBean.getAddrs();
        if(addrsList!=null&&addrsList.size()>0){
            // sb builds the id list for submission, and stringBuffer builds the numbered text
            // shown to the user. Both start a separator only from the second entry.
            StringBuffer sb=new StringBuffer();
            StringBuffer stringBuffer=new StringBuffer();
            for (int i=0;i<addrsList.size();i++) {
                if(i!=0){
                    sb.append(",");
                    stringBuffer.append("\n");
                }
                YangAddrsBean addrsBean=addrsList.get(i);
                sb.append(addrsBean.getId());
                // Each address shows as "(n)addr;", so two addresses give "(1)A;\n(2)B;" and the
                // ids give "7,9".
                stringBuffer.append("(");
                stringBuffer.append(i+1);
                stringBuffer.append(")");
                stringBuffer.append(addrsBean.getAddr());
                stringBuffer.append(";");
            }
            // The prefilled ids count as a selection already made, so confirm passes the address
            // check without reopening the picker.
            mSelectAddress = sb.toString();
            dialog_my_want_offer_tv_address.setText(stringBuffer.toString());
            dialog_my_want_offer_tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        List<YangBidExtrasBean> extrasList=this.dataBean.getBidExtras();
        if(extrasList!=null&&extrasList.size()>0){
            for (int i=0;i<extrasList.size();i++) {
                YangBidExtrasBean extrasBean=extrasList.get(i);
                String item=extrasBean.getItem();
                // Only the FALL extra is restored. It also forces the lodging row visible,
                // overriding any hiding done in initView for the service type.
                if ("FALL".equals(item)) {//倒伏
                    dialog_my_want_offer_lr_lodging.setVisibility(View.VISIBLE);
                    dialog_my_want_offer_view_lodging.setVisibility(View.VISIBLE);
                    dialog_my_want_offer_ed_lodging.setText(extrasBean.getPrice());
                }
            }
        }

        String expln=this.dataBean.getExpln();
        if(!StringUtils.isEmpty(expln)){
            dialog_my_want_offer_notes.setText(expln);
        }
    }

    public WantBidDialog(Context context, String demandId, String serviceItem, String openMode, String unit){
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.demandId = demandId;
        this.serviceItem=serviceItem;
        this.openMode=openMode;
        this.unit=unit;
        mPresenter = new WantBidPresenter(this);

        // The width is set from the attributes object after the content view is in place, e.g. a
        // 1080 px wide screen gives a 972 px dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        setContentView(R.layout.dialog_my_want_offer);
        params.width = (int) (TUtil.getScreenWidth(mContext) * 0.9);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);   // 添加动画

        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so address events are received only while the
        // dialog is shown; the matching unregister is in the dismiss listener.
        EventBus.getDefault().register(this);
    }

    //服务接单，选择具体地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddressEvent(SelectAddressEventBean addressEventBean) {
        // An empty selection is ignored, so a picker that returns nothing keeps the previous ids
        // and label.
        if(!StringUtils.isEmpty(addressEventBean.getSelectAddress())){
            mSelectAddress = addressEventBean.getSelectAddress();
            dialog_my_want_offer_tv_address.setText(addressEventBean.getAddressAll());
            dialog_my_want_offer_tv_address.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    private void initView() {
        dialog_my_want_offer_title = findViewById(R.id.dialog_my_want_offer_title);
        dialog_my_want_offer_price = findViewById(R.id.dialog_my_want_offer_price);//我的报价
        dialog_my_want_tv_offer_price = findViewById(R.id.dialog_my_want_tv_offer_price);//我的报价格式
        dialog_my_want_offer_ed_task = findViewById(R.id.dialog_my_want_offer_ed_task);//可作业总数
        dialog_my_want_offer_tv_task = findViewById(R.id.dialog_my_want_offer_tv_task);//可作业总数单位
        dialog_my_want_offer_tv_address = findViewById(R.id.dialog_my_want_offer_tv_address);//可作业地址
        dialog_my_want_offer_lr_lodging = findViewById(R.id.dialog_my_want_offer_lr_lodging);//倒伏
        dialog_my_want_offer_ed_lodging = findViewById(R.id.dialog_my_want_offer_ed_lodging);//倒伏价格
        dialog_my_want_offer_view_lodging = findViewById(R.id.dialog_my_want_offer_view_lodging);
        dialog_my_want_offer_notes = findViewById(R.id.dialog_my_want_offer_notes);//备注
        dialog_my_want_offer_record = findViewById(R.id.dialog_my_want_offer_record);//录音
        dialog_my_want_offer_lr_record = findViewById(R.id.dialog_my_want_offer_lr_record);//点击播放
        dialog_my_want_offer_tv_play = findViewById(R.id.dialog_my_want_offer_tv_play);
        dialog_my_want_offer_confirm = findViewById(R.id.dialog_my_want_offer_confirm);//oke按钮
        dialog_my_want_offer_cancel = findViewById(R.id.dialog_my_want_offer_cancel);//close按钮
        dialog_my_want_offer_lr_address = findViewById(R.id.dialog_my_want_offer_lr_address);//可作业地址
        dialog_my_want_tv_lodging_price = findViewById(R.id.dialog_my_want_tv_lodging_price);

        dialog_my_want_offer_confirm.setOnClickListener(this);
        dialog_my_want_offer_cancel.setOnClickListener(this);
        dialog_my_want_offer_record.setOnClickListener(this);//点击录音
        dialog_my_want_offer_tv_play.setOnClickListener(this);//点击播放
        dialog_my_want_offer_lr_address.setOnClickListener(this);//可作业地址

        // All three numeric fields use the same money input filter, so quantity takes the same
        // format as the prices.
        dialog_my_want_offer_ed_lodging.setFilters(new InputFilter[]{new CashierInputFilter()});//金额输入过滤
        dialog_my_want_offer_price.setFilters(new InputFilter[]{new CashierInputFilter()});//金额输入过滤
        dialog_my_want_offer_ed_task.setFilters(new InputFilter[]{new CashierInputFilter()});//金额输入过滤

        // Unit labels are read back on confirm as unitPrice and makeTaskUnit, so they double as
        // submitted values, e.g. unit "亩" gives "元/亩".
        dialog_my_want_tv_offer_price.setText("元/"+unit);
        dialog_my_want_offer_tv_task.setText(""+unit);
        dialog_my_want_tv_lodging_price.setText("元/"+unit);

        // Dismissal is the single cleanup point, reached through the close button and through both
        // presenter success callbacks.
        setOnDismissListener(new DialogInterface.OnDismissListener() {//销毁对话框之后调用
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCustomTimer != null) {
                    mCustomTimer.cancel();
                }
                stopPlaying();
                mPresenter.onDestroy();
                EventBus.getDefault().unregister(WantBidDialog.this);//注销事件
            }
        });

        // Types 1–5 hide the lodging row. Harvest (6) and unrecognised items (-1) leave it as laid
        // out.
        if(!StringUtils.isEmpty(serviceItem)){
            int type=getServerType(serviceItem);
            switch (type){
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    dialog_my_want_offer_lr_lodging.setVisibility(View.GONE);
                    dialog_my_want_offer_view_lodging.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_my_want_offer_confirm://oke按钮
                String price=dialog_my_want_offer_price.getText().toString();//我的报价
                String unitPrice=dialog_my_want_tv_offer_price.getText().toString();//报价格式
                String quantity=dialog_my_want_offer_ed_task.getText().toString();//作业总数
                String makeTaskUnit=dialog_my_want_offer_tv_task.getText().toString();//作业总数单位
                String addressAll=dialog_my_want_offer_tv_address.getText().toString();//总地址
                String lodgingPrice=dialog_my_want_offer_ed_lodging.getText().toString();//倒伏价格
                String expln=dialog_my_want_offer_notes.getText().toString();//我的备注
                File audiio_file = null;
                // The recording path is fixed, so only the isRecord flag decides whether a file is
                // sent.
                if (isRecord)
                    audiio_file = new File(RecordService.AUDIO_URL);

                // The order matters: the leading-dot and empty checks run before parseFloat, so
                // parseFloat sees neither an empty string nor a bare "." from these checks. Zero
                // values such as "0" or "0.00" are rejected as not above zero.
                if(StringUtils.isEmpty(price)){
                    showToast("请输入您给的价格");
                    return;
                }else if (price.startsWith(".")) {
                    showToast("我的报价格式不对");
                    return;
                }else if (Float.parseFloat(price) == 0) {
                    showToast("我的报价要大于0");
                    return;
                }else if(StringUtils.isEmpty(quantity)){
                    showToast("请输入可作业总数");
                    return;
                }else if (quantity.startsWith(".")) {
                    showToast("作业亩数格式不对");
                    return;
                }else if (Float.parseFloat(quantity) == 0) {
                    showToast("作业亩数要大于0");
                    return;
                }else if("请输入可作业地址".equals(addressAll)){
                    showToast("请输入可作业地址");
                    return;
                }

                String fareStr = "";//附加价格
                // Surcharges are sent only for harvest. Each one becomes ITEM-price-unit followed
                // by a comma, and the last comma is cut off, so a lodging price "20" gives
                // "FALL-20-元/亩".
                if("收割".equals(serviceItem)) {
                    String price_yangtian = "";//梯田价格
                    String price_diefu = lodgingPrice;//(倒伏)倒伏价格
                    String price_juangan = "";//烂田价格
                    if(!StringUtils.isEmpty(price_yangtian)&&Float.parseFloat(price_yangtian) == 0){
                        showToast("梯田价格要大于0");
                        return;
                    }
                    if(!StringUtils.isEmpty(price_diefu)){
                        if (price_diefu.startsWith(".")) {
                            showToast("倒伏价格格式不对");
                            return;
                        }
                        if (Float.parseFloat(price_diefu) == 0) {
                            showToast("倒伏价格要大于0");
                            return;
                        }
                    }
                    if(!StringUtils.isEmpty(price_juangan) && Float.parseFloat(price_juangan) == 0){
                        showToast("烂田价格要大于0");
                        return;
                    }
                    StringBuffer sBuffer = new StringBuffer();
                    if(!StringUtils.isEmpty(price_yangtian)) {// 梯田(TERRACE)  元 /次
                        sBuffer.append("TERRACE");
                        sBuffer.append("-");
                        sBuffer.append(price_yangtian);
                        sBuffer.append("-元/次");
                        sBuffer.append(",");
                    }
                    if(!StringUtils.isEmpty(price_diefu)) {//(倒伏价 FALL) 元 /亩
                        sBuffer.append("FALL");
                        sBuffer.append("-");
                        sBuffer.append(price_diefu);
                        sBuffer.append("-元/亩");
                        sBuffer.append(",");
                    }
                    if(!StringUtils.isEmpty(price_juangan)) {//烂田(ROTTEN) 元 /亩
                        sBuffer.append("ROTTEN");
                        sBuffer.append("-");
                        sBuffer.append(price_juangan);
                        sBuffer.append("-元/亩");
                        sBuffer.append(",");
                    }
                    fareStr = sBuffer.toString();
                    if(!StringUtils.isEmpty(fareStr)){
                        fareStr = fareStr.substring(0, fareStr.length()-1);
                    }
                }
                String userId= UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                // The two presenter calls take the same values in a different argument order, so
                // keep the order of each call when you change either one.
                if(dataBean==null) {
                    mPresenter.getWantBidData(userId, demandId,openMode, price, unitPrice, quantity,makeTaskUnit, expln, audiio_file,mSelectAddress,fareStr);
                }else{
                    mPresenter.updateServiceBid(userId, dataBean.getId(),openMode, price, unitPrice, quantity,makeTaskUnit, mSelectAddress,fareStr, expln, audiio_file);
                }
                break;
            case R.id.dialog_my_want_offer_cancel:
                dismiss();
                break;
            // The picker reports its result through SelectAddressEventBean, which is handled by
            // selectAddressEvent and not by an activity result.
            case R.id.dialog_my_want_offer_lr_address:
                Bundle bundle = new Bundle();
                bundle.putString("demand_id", demandId);
                bundle.putString("addr_ids", mSelectAddress);//已经选择的作业地址
                Intent intent = new Intent();
                intent.setClass(mContext, JobAddressActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
                break;
            case R.id.dialog_my_want_offer_record:
                // The recording dialog writes to the same RecordService.AUDIO_URL path that
                // playback reads and that confirm attaches.
                RecordDialog recordDialog = new RecordDialog(mContext);
                // 录音结果
                recordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick(boolean isExist) {
                        // isRecord follows the latest recording, so one that reports no file hides
                        // the play row and is not attached.
                        if (isExist) {
                            dialog_my_want_offer_lr_record.setVisibility(View.VISIBLE);
                            isRecord = true;
                        } else {
                            dialog_my_want_offer_lr_record.setVisibility(View.GONE);
                            isRecord = false;
                        }
                    }
                });
                recordDialog.show();
                break;
            case R.id.dialog_my_want_offer_tv_play:
                // A new timer is built on every play click, even a stop click, so an earlier
                // countdown never fires onFinish against a later playback.
                if (mCustomTimer != null) {
                    mCustomTimer.cancel();
                }
                // The countdown length is the saved recording length in seconds, e.g. a stored 15
                // gives 15000 ms with 1000 ms ticks.
                mCustomTimer = new CustomTimer(SpUtil.init(mContext).readInt("record_timer_long") * 1000, 1000);
                if (isPlaying) {
                    stopPlaying();
                    dialog_my_want_offer_tv_play.setText("点击播放");
                    isPlaying = !isPlaying;
                    return;
                }
                // This line is only reached when isPlaying is false, so onPlay either starts a new
                // player or resumes the paused one.
                onPlay(isPlaying);
                mCustomTimer.start();
                isPlaying = !isPlaying;
                break;
            default:
                break;
        }
    }

    /* 播放计时，录音时长结束后停止播放并恢复按钮文字
     */
    public class CustomTimer extends CountDownTimer {

        private long countDownInterval;//间隔除以1000就得到秒数了

        public CustomTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            dialog_my_want_offer_tv_play.setText("点击播放");
            stopPlaying();
            isPlaying = !isPlaying;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public void showLoading(String message) {
        // The Activity cast fails unless the dialog was built with an Activity context.
        LoadingDialog.showDialogForLoading((Activity) mContext, message, true);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    /**
     * Called by the presenter after a new bid succeeds. It passes the new bid id to EventBus
     * subscribers before dismissing, and the dismiss runs the cleanup.
     */
    @Override
    public void getBidGate(String bidId) {
        showToast("接单成功");
        EventBus.getDefault().post(new ServiceBidSucEvent(bidId));
        dismiss();
    }

    @Override
    public void updateServiceBidSuc() {
        showToast("修改成功");
        EventBus.getDefault().post(new ServiceBidUpdateSucEvent());
        dismiss();
    }

    /**
     * @param playing 是否正在播放
     */
    private void onPlay(boolean playing) {
        if (!playing) {
            if (mMediaPlayer == null) {
                startPlaying();
            } else {
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }

    private void startPlaying() {
        mMediaPlayer = new MediaPlayer();
        dialog_my_want_offer_tv_play.setText("暂停播放");
        try {
            mMediaPlayer.setDataSource(RecordService.AUDIO_URL);
            // prepare runs synchronously on the calling thread. If it throws, the exception is
            // only printed and the label still reads "暂停播放" until the timer finishes.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pausePlaying() {
        mMediaPlayer.pause();
        dialog_my_want_offer_tv_play.setText("点击播放");
        // This flip is separate from the flip in onClick, so a caller of pausePlaying has its flag
        // toggled here.
        isPlaying = !isPlaying;
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        dialog_my_want_offer_tv_play.setText("暂停播放");
    }

    private void stopPlaying() {
        // Clearing the error listener before stop and release detaches any error callback. Setting
        // the field to null makes the next play build a new player.
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void showToast(String msg){
        // A null message, for example from a presenter error, is dropped without showing a toast.
        if (mContext != null && msg != null) {
            ToastUitl.showShort(mContext, msg);
        }
    }

    /**
     * Maps the Chinese service names to codes 1–6, and anything else to -1. initView uses only the
     * choice between 1–5 and other values.
     */
    private int getServerType(String serviceItem){
        int type;
        switch (serviceItem) {
            case "耕地":
                type = 1;
                break;
            case "无人机植保":
                type = 2;
                break;
            case "育秧":
                type = 3;
                break;
            case "烘干":
                type = 4;
                break;
            case "人工专业服务队":
                type = 5;
                break;
            case "收割":
                type = 6;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

}
