/*
 * Shows a modal bid form with a radio choice between a priced mode (INITIAL) and a mode without a
 * price (LOCALE), a price with its unit, a viewing time picked from a time dialog, a text note,
 * and an optional voice recording with playback. Confirm checks the fields and hands them to
 * AuctionWantBiddingPresenter, which sends either the add request or the update request, chosen by
 * the type given at construction. The presenter reports back through the AuctionWantBiddingView
 * methods here, and each success is passed on to the OnClickConfirmListener. Playback state is
 * shared by isPlaying, mMediaPlayer and the MyTimer countdown, which stops playback once the
 * stored recording length has passed. Dismissing the dialog tears down the player, the timer and
 * the presenter.
 */
package com.norvovel.android.tuba40.allFragment.auction.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.LoadingDialog;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordImageView;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.io.IOException;

/**
 * 竞拍弹窗
 */
public class AuctionWantBiddingDialog extends Dialog implements AuctionWantBiddingView, View.OnClickListener {
    private Context mContext;
    private ImageView dialog_want_bidding_cancel;
    private TextView dialog_want_bidding_confirm, dialog_want_bid_address;
    private RadioGroup dialog_want_bidding_rg;
    private LinearLayout dialog_want_bidding_layout;
    private EditText dialog_want_bid_price;
    private OnClickConfirmListener onClickConfirmListener;
    private SelectTimeDialog selectTimeDialog;
    private String sellId, user_id;
    private AuctionWantBiddingPresenter mPresenter;
    /**
     * Sent as the bidMode form field; it starts as INITIAL, the mode whose price layout is shown,
     * and only the radio listener changes it.
     */
    String bidMode = "INITIAL";
    private TextView act_release_machine_describe, dialog_want_bid_unit;
    private LinearLayout act_release_machine_record_layout;
    private TextView act_release_machine_record_play;
    private RecordImageView act_release_machine_record_img;

    private boolean isRecord = false;
    /**
     * True while the play button is in its playing state; the play handler and the timer's finish
     * flip it, and dismissal sets it to false.
     */
    private boolean isPlaying = false;
    private MediaPlayer mMediaPlayer = null;
    private MyTimer mMyTimer;
    /**
     * A value of 1 sends the add request on confirm and 2 sends the update request; with any other
     * value, confirm sends nothing.
     */
    private int type = 1;
    private String unit;

    /**
     * The context is later cast to Activity for the loading dialog, so it must be an Activity. The
     * back key and touches outside don't close the dialog; only the cancel icon or a caller
     * dismisses it.
     */
    public AuctionWantBiddingDialog(Context context, String sellId, String user_id, String unit, int type) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.sellId = sellId;
        this.user_id = user_id;
        this.unit = unit;
        this.type = type;
        mPresenter = new AuctionWantBiddingPresenter(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        setContentView(R.layout.dialog_want_bidding);
        // The width is 90% of the screen width, truncated: a 1080 px screen gives 972 px. The
        // params object is read before setContentView but written back only after it.
        params.width = (int) (TUtil.getScreenWidth(getContext()) * 0.9);
        getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView(context);
    }

    private void initView(final Context context) {
        dialog_want_bidding_cancel = (ImageView) findViewById(R.id.dialog_want_bidding_cancel);
        dialog_want_bidding_confirm = (TextView) findViewById(R.id.dialog_want_bidding_confirm);
        dialog_want_bidding_rg = (RadioGroup) findViewById(R.id.dialog_want_bidding_rg);
        dialog_want_bidding_layout = (LinearLayout) findViewById(R.id.dialog_want_bidding_layout);
        dialog_want_bid_price = (EditText) findViewById(R.id.dialog_want_bid_price);
        dialog_want_bid_address = (TextView) findViewById(R.id.dialog_want_bid_address);
        act_release_machine_describe = (TextView) findViewById(R.id.act_release_machine_describe);
        dialog_want_bid_unit = (TextView) findViewById(R.id.dialog_want_bid_unit);
        act_release_machine_record_layout = (LinearLayout) findViewById(R.id.act_release_machine_record_layout);
        act_release_machine_record_play = (TextView) findViewById(R.id.act_release_machine_record_play);
        act_release_machine_record_img = (RecordImageView) findViewById(R.id.act_release_machine_record_img);

        act_release_machine_record_img.setOnClickListener(this);
        act_release_machine_record_play.setOnClickListener(this);
        dialog_want_bidding_cancel.setOnClickListener(this);
        dialog_want_bidding_confirm.setOnClickListener(this);
        dialog_want_bid_address.setOnClickListener(this);

        // Price input passes through CashierInputFilter; confirm still checks the resulting text
        // for emptiness, a leading dot and zero.
        InputFilter[] filters = {new CashierInputFilter()};
        dialog_want_bid_price.setFilters(filters);

        // Confirm reads the unit back from this view and sends it as priceUnit.
        dialog_want_bid_unit.setText(unit);

        // Dismissal stops the playback timer and releases the presenter's subscriptions, so no
        // late callback reaches this dialog. The MediaPlayer is also stopped and released here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mMyTimer != null)
                    mMyTimer.cancel();
                stopPlaying();
                isPlaying = false;
                act_release_machine_record_play.setText("点击播放");
                mPresenter.onDestroy();
            }
        });

        // The picker writes the chosen date string into the address view, which confirm requires
        // and sends as seeDate.
        selectTimeDialog = new SelectTimeDialog(context, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String dateStr) {
                dialog_want_bid_address.setText(dateStr);
            }
        });

        // Priced mode shows the price layout; LOCALE hides it, and confirm then blanks the price
        // and unit so that neither is sent.
        dialog_want_bidding_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_want_bidding_rb_now:
                        dialog_want_bidding_layout.setVisibility(View.VISIBLE);
                        bidMode = "INITIAL";
                        break;
                    case R.id.dialog_want_bidding_rb_after:
                        dialog_want_bidding_layout.setVisibility(View.GONE);
                        bidMode = "LOCALE";
                        break;
                }
            }
        });
    }

    @Override
    public void getAddNewAuction(NullBean bean) {
        ToastUitl.showShort(MyApp.getAppContext(), "竞拍成功");
        if (onClickConfirmListener != null)
            onClickConfirmListener.onWantBid(this);
    }

    @Override
    public void getUpdataAuction(NullBean bean) {
        ToastUitl.showShort(MyApp.getAppContext(), "修改成功");
        if (onClickConfirmListener != null)
            onClickConfirmListener.onWantBid(this);
    }

    @Override
    public void showLoading(String msg) {
        // This cast makes a non-Activity context fail at the first request.
        LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    /**
     * When isPlaying is false, it creates a player on first use or restarts an existing one; when
     * it is true, it pauses.
     */
    private void onPlay(boolean isPlaying) {
        if (!isPlaying) {
            if (mMediaPlayer == null)
                startPlaying();
            else
                resumePlaying();
        } else {
            pausePlaying();
        }
    }

    /**
     * The player is prepared synchronously from RecordService.AUDIO_URL, the same path that
     * confirm attaches; an IOException is printed and not rethrown.
     */
    private void startPlaying() {
        mMediaPlayer = new MediaPlayer();
        act_release_machine_record_play.setText("暂停播放");
        try {
            mMediaPlayer.setDataSource(RecordService.AUDIO_URL);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pausePlaying() {
        mMediaPlayer.pause();
        act_release_machine_record_play.setText("点击播放");
        isPlaying = !isPlaying;
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        act_release_machine_record_play.setText("暂停播放");
    }

    /**
     * It clears the error listener before stopping and releasing, then nulls the field so the next
     * play builds a new player; with no player, it does nothing.
     */
    private void stopPlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_want_bidding_confirm:
                String price = dialog_want_bid_price.getText().toString().trim();
                String address = dialog_want_bid_address.getText().toString().trim();
                String explain = act_release_machine_describe.getText().toString().trim();
                String unitS = dialog_want_bid_unit.getText().toString().trim();

                // LOCALE drops any typed price and unit; the view model leaves out empty fields,
                // so no price or priceUnit part is sent.
                if ("LOCALE".equals(bidMode)) {
                    price = "";
                    unitS = "";
                }

                File file = null;
                // isRecord is true only while the latest recording was accepted; then the file at
                // AUDIO_URL is attached.
                if (isRecord) {
                    file = new File(RecordService.AUDIO_URL);
                }

                // Priced mode checks in order for empty, then a leading dot, then zero: ".5" stops
                // at the second check, "0.00" parses to 0 and stops at the third, and "12.5"
                // passes.
                if (!bidMode.equals("LOCALE")) {
                    if (StringUtils.isEmpty(price)) {
                        ToastUitl.showShort(MyApp.getAppContext(), "请输入您给的价格");
                        return;
                    }

                    if (price.startsWith(".")) {
                        ToastUitl.showShort(MyApp.getAppContext(), "我的竞价价格格式不对");
                        return;
                    }

                    if (Float.parseFloat(price) == 0) {
                        ToastUitl.showShort(MyApp.getAppContext(), "我的竞价价格要大于0");
                        return;
                    }
                }

                // A viewing time is required in both modes.
                if (StringUtils.isEmpty(address)) {
                    ToastUitl.showShort(MyApp.getAppContext(), "请选择看货时间");
                    return;
                }

                // The file stays null unless a recording was accepted, and the view model then
                // sends an empty audio part.
                switch (type) {
                    case 1:
                        mPresenter.getAddNewAuctionData(sellId, user_id, bidMode, price, unitS, address, explain, file);
                        break;
                    case 2:
                        mPresenter.getUpdataAuctionData(sellId, user_id, bidMode, price, unitS, address, explain, file);
                        break;
                }
                break;
            case R.id.act_release_machine_record_img:
                // A new RecordDialog opens on each tap. Its status decides whether the playback
                // row shows and whether a recording is attached, so a rejected retake also drops
                // an earlier accepted one.
                RecordDialog recordDialog = new RecordDialog(getContext());
                recordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick(boolean status) {
                        if (status) {
                            act_release_machine_record_layout.setVisibility(View.VISIBLE);
                            isRecord = true;
                        } else {
                            act_release_machine_record_layout.setVisibility(View.GONE);
                            isRecord = false;
                        }
                    }
                });
                recordDialog.show();
                break;
            case R.id.act_release_machine_record_play:
                // Any running countdown is cancelled before a new one is made, so only one timer
                // can stop playback. The stored record_timer_long is taken as seconds: a value of
                // 7 gives a 7000 ms countdown with 1000 ms ticks.
                if (mMyTimer != null)
                    mMyTimer.cancel();
                mMyTimer = new MyTimer((SpUtil.init(getContext()).readInt("record_timer_long")) * 1000, 1000);
                // A tap while playing stops and releases the player at once; the timer was already
                // cancelled above.
                if (isPlaying) {
                    stopPlaying();
                    act_release_machine_record_play.setText("点击播放");
                    isPlaying = !isPlaying;
                } else {
                    onPlay(isPlaying);
                    mMyTimer.start();
                    isPlaying = !isPlaying;
                }
                break;
            case R.id.dialog_want_bidding_cancel:
                dismiss();
                break;
            case R.id.dialog_want_bid_address:
                selectTimeDialog.show();
                break;
        }
    }

    /**
     * Ends playback when the recording length has passed; the ticks do nothing.
     */
    public class MyTimer extends CountDownTimer {

        private long countDownInterval;

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            act_release_machine_record_play.setText("点击播放");
            stopPlaying();
            isPlaying = !isPlaying;
        }
    }

    /**
     * Only one listener is kept, and a new one replaces it; with no listener set, a success still
     * shows its toast.
     */
    public void setOnClickConfirmListener(OnClickConfirmListener onConfirmListener) {
        this.onClickConfirmListener = onConfirmListener;
    }

    public interface OnClickConfirmListener {
        void onWantBid(AuctionWantBiddingDialog dialog);
    }
}
