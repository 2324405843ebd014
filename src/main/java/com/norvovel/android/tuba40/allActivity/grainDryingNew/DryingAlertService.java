/*
 * Keeps a per-user push WebSocket open from a sticky background service and turns what arrives on
 * it into system notifications, EventBus events and replies sent back over the socket. Each start
 * command begins a Handler loop that reopens the socket and queues itself again 30 seconds later,
 * except on devices that isHuaWei accepts. Each non-null text received is cached under
 * info_websocket and passed to getSocketMessage. Text containing APP_ALERT becomes a
 * drying-moisture alert whose close button broadcasts back to this service's receiver; the
 * receiver acknowledges the alert over the socket and clears notifications. Other text is parsed
 * as a message list: each entry's bizType picks a Chinese label, buildNotification maps that label
 * to an int and then to a target screen, and stream, queue and weight entries go out over EventBus
 * and are acknowledged with READED frames. Every outgoing frame is sent to the same user-specific
 * URL, so a stored user must be available when one is sent.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.torvelio.base.bases.AppManager;
import com.torvelio.base.network.RetryWithDelay;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.websocket.RxWebSocketUtil;
import com.torvelio.base.websocket.WebSocketInfo;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.AuctionConfirmationActivity;
import com.norvovel.android.tuba40.allActivity.auction.AuctionDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.BidDetailsActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PayRecordDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitPayRecordDetailActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainQueueUpActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WebSocketDryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WebSocketWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.WebSocketDryingMachAlertConfig;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageDetailActivity;
import com.norvovel.android.tuba40.allActivity.message.MessageContentActivity;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.AccountBillDetailActivity;
import com.norvovel.android.tuba40.allActivity.mine.AddMoreActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.VillageAuthenticationActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeStrokeDetailsAcitivity;
import com.norvovel.android.tuba40.allActivity.taskManage.ActualBlockDiagramAutoActivity2;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamCloseReplyBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RtmpStreamReplyBean;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.ServiceGroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.ApplyforServerStationActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationDetailActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * 保活websocket
 */
public class DryingAlertService extends Service {

    /**
     * Two log tags with the same text. MTAG is used for lifecycle and per-message debug lines, and
     * TAG for raw payloads and notification-type logging.
     */
    private static final String MTAG = "DryingAlertService";
    private static final String TAG = "DryingAlertService";
    /**
     * Builder for message notifications. buildNotification replaces it with a fresh builder on
     * every call, so no setting carries over from one message to the next.
     */
    private NotificationCompat.Builder mBuilder = null;
    /**
     * Subscription to the current socket stream. openWebSocket disposes it before subscribing
     * again and onDestroy disposes it, so the service holds at most one live subscription at a
     * time.
     */
    private Disposable mDisposable;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Unread total last read from the cached payload by initWebSocketInfo. It keeps its value
     * between calls and is what MsgTotalEvent carries when the cache has entries.
     */
    int sums = 0;
    /**
     * Most recent parsed APP_ALERT payload. getSocketMessage overwrites it on every alert message,
     * and the close-alert receiver reads it to build its acknowledgement, so a close always
     * answers the newest alert received.
     */
    private WebSocketDryingMachAlertConfig webSocketDryingMachAlertConfig;
    /**
     * Fetched lazily from getSystemService wherever a use site finds it null, then reused by the
     * receiver, getSocketMessage and buildNotification.
     */
    private NotificationManager manager;
    /**
     * Id for the next alert notification. It starts at 2 so alerts never collide with id 1, which
     * startForeground uses, and buildAlertNotification post-increments it so each alert gets a new
     * id. Because it is static, it goes back to 2 only when the process restarts.
     */
    public static int alertNotificationId = 2;


    /**
     * Drives the reconnect cycle. The no-argument constructor binds to the looper of the thread
     * that builds the service, so handleMessage runs on that thread. Each message reopens the
     * socket and queues the next one 30 s later, so after one start the socket is rebuilt every 30
     * seconds until onDestroy clears the queue.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On devices that isHuaWei accepts, nothing is opened and no follow-up message is
            // queued, so the socket never opens and the chain ends here.
            if (!isHuaWei()) {
                openWebSocket();
                // 30 * 1000 = 30000 ms. An empty Message.obtain() is enough because handleMessage
                // never reads the message's fields.
                sendMessageDelayed(Message.obtain(), 30 * 1000);
            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(MTAG, "MyService: onCreate()");
        // Cached once here. openWebSocket and buildNotification use it for the logged-in check and
        // the user id, while the socket senders call UserLoginBiz.getInstance again.
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norvovel.android.tuba40.CLOSE_ALERT");
        // The filter holds only the close-alert action. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app, which is why the alert's button intent in
        // buildAlertNotification sets this package before broadcasting.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Returns false whatever its arguments are.
     */
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return false;
    }

    /**
     * Posts one message to the handler and starts a reconnect cycle just as onStartCommand does.
     * Unlike onStartCommand, it does not clear already-queued messages first, so each message sent
     * this way starts its own 30-second chain.
     */
    public void startWork(Intent intent, int flags, int startId) {
        handler.sendMessage(Message.obtain());
    }

    /**
     * Returns true whatever its arguments are.
     */
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(MTAG, "MyService: onStartCommand()");
        // Every start command, including the sticky restart, restarts the reconnect loop with one
        // message.
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(Message.obtain());
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent. This method never reads the intent,
        // so the restart simply starts the loop again.
        return START_STICKY;
    }

    /**
     * Handles the close-alert broadcast from the alert's 关闭预警 button. If an alert payload with
     * info has been received, it marks that alert off and echoes it back over the socket. Then it
     * cancels every notification this app has posted, message notifications included.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if(webSocketDryingMachAlertConfig!=null) {
              if (webSocketDryingMachAlertConfig.info != null) {
                  // The flag is changed on the shared object before sending, so the
                  // acknowledgement carries alert=false. The next alert payload replaces the
                  // object entirely.
                  webSocketDryingMachAlertConfig.info.alert = false;
                  sendCloseDryAlertMsg(webSocketDryingMachAlertConfig);
              }
          }
          if (manager == null) {
              manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
          }
          // cancelAll removes all of this app's posted notifications, not only the alert.
          manager.cancelAll();
        }


    };

    /**
     * Builds the notification with id 1 and promotes the service to the foreground. On O and later
     * the channel must exist before it is used, so it is created here and its id is passed to the
     * builder. Below O the empty id goes in, and those versions do not use channels.
     */
    private void startForeground() {
        String CHANNEL_ONE_ID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_NAME = "烘干预警";
            // The channel id and name are the same string, 烘干预警. buildAlertNotification creates a
            // channel with the same id, so both configure one channel.
            CHANNEL_ONE_ID = createNotificationChannel("烘干预警", CHANNEL_ONE_NAME);
        }
        // With no full-screen intent and no sound, this notification shows only its title while
        // the service runs in the foreground.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setFullScreenIntent(null, true)
                .setSound(null)
                .setContentTitle("中华农机服务")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(1, notification);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName) {
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    private void openWebSocket() {
        // Without a stored user there is no id to build the socket URL from, so nothing opens. The
        // handler loop tries again on its next 30-second tick.
        if (mUserLoginBiz.readUserInfo() == null) return;
        //先开启
        if (mDisposable != null) {
            // Disposing before subscribing again drops the previous stream's observer, so each
            // 30-second cycle replaces the stream rather than adding a second one.
            mDisposable.dispose();
        }
        // The URL ends in "M" plus the user id, and sendMsg, msgReaded, getMessage and
        // sendCloseDryAlertMsg pass the same string to RxWebSocketUtil.send. The stream is wrapped
        // in RetryWithDelay(3, 1000) before subscribe, so failures pass through that operator
        // before they reach the error consumer.
        mDisposable = RxWebSocketUtil.getInstance().getWebSocketInfo("wss://push.example/msg/websocket?id=" + "M" + mUserLoginBiz.readUserInfo().getId())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new Consumer<WebSocketInfo>() {
                    @Override
                    public void accept(WebSocketInfo arg) throws Exception {
                        LogUtil.eNormal("WebSocket accept()", "open=" + arg.isOnOpen());
                        // Open events carry the received text. Each non-null text is cached under
                        // info_websocket, where initWebSocketInfo reads it later, and is then
                        // dispatched at once.
                        if (arg.isOnOpen()) {
                            String strings = arg.getString();
                            LogUtil.eNormal("WebSocket info", "strings=" + strings);
                            if (strings != null) {
                                ACache.get(DryingAlertService.this).put("info_websocket", strings);
                                getSocketMessage(strings);
                            }
                            LogUtil.eNormal("WebSocket open", "strings=" + strings);
                        } else {
                            // A non-open event may still carry text. If it does, the text is
                            // cached and dispatched like an open one. In either case
                            // initWebSocketInfo then recomputes the unread total from whatever the
                            // cache holds.
                            String string = arg.getString();
                            LogUtil.eNormal("WebSocket close", "string=" + string);
                            if (string != null) {
                                ACache.get(DryingAlertService.this).put("info_websocket", string);
                                getSocketMessage(string);
                                // The binary payload is only logged; getSocketMessage parses text
                                // alone.
                                ByteString byteString = arg.getByteString();
                                if (byteString != null) {
                                    LogUtil.eNormal("WebSocket close", "webSocketInfo.getByteString():" + byteString);
                                }
                            }
                            initWebSocketInfo();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged. The next handler tick disposes this subscription
                        // and opens a new one.
                        LogUtil.eNormal("WebSocket error", "" + throwable);
                    }
                });
    }

    /**
     * Routes one socket payload. Text containing APP_ALERT anywhere is parsed as a drying alert.
     * Anything else, including empty text, goes down the message path, which posts its event first
     * and then parses a BaseMessageBean.
     */
    private void getSocketMessage(String strings) {
        Log.e(TAG, "" + strings);

        // This is a plain substring test, so a message-list payload whose text contains APP_ALERT
        // anywhere, even inside a content field, is parsed as an alert instead.
        if (!TextUtils.isEmpty(strings) && strings.contains("APP_ALERT")) {
            Gson gson = new Gson();
            // Storing the parsed alert in the field is what lets the close-alert receiver answer
            // this alert later.
            webSocketDryingMachAlertConfig = gson.fromJson(strings, WebSocketDryingMachAlertConfig.class);
            if (webSocketDryingMachAlertConfig.info != null) {
                // alert=true shows the moisture notification built from info.towerId and
                // info.moistureValue. alert=false cancels all of this app's notifications, so the
                // server can withdraw an alert with a second payload.
                if (webSocketDryingMachAlertConfig.info.alert) {
                    buildAlertNotification(webSocketDryingMachAlertConfig.info.towerId, webSocketDryingMachAlertConfig.info.moistureValue);
                } else {
                    if (manager == null) {
                        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    manager.cancelAll();
                }
            }
        } else {
            // Every non-alert payload posts MESSAGE_GET_SUCCESS before parsing, even when it holds
            // no messages.
            EventBus.getDefault().post(new LoginEventBean(LoginEventBean.MESSAGE_GET_SUCCESS));
            // The null check on the next line skips the whole list when no bean comes back from
            // this parse.
            BaseMessageBean baseMessageBean = JsonUtil.getObject(strings, BaseMessageBean.class);
            // The list is walked when the total is positive or infos is non-empty. For example, a
            // total of 0 with two infos still enters, while a total of 3 with null infos enters
            // and then stops at the null check below.
            if (baseMessageBean != null && (baseMessageBean.getTotal() > 0
                    || (baseMessageBean.getInfos() != null && baseMessageBean.getInfos().size() > 0))) {

                List<BaseMessageBean.InfosBean> infos = baseMessageBean.getInfos();

                if (infos != null) {

                    // The loop index i is passed to buildNotification as the notification id. An
                    // entry at index 0 therefore replaces whatever notification an earlier payload
                    // posted at index 0.
                    for (int i = 0; i < infos.size(); i++) {

                        BaseMessageBean.InfosBean infosBean = infos.get(i);
                        // Entries whose num is 0 are skipped with no notification and no
                        // acknowledgement.
                        if (infosBean.getNum() != 0) {
                            BaseMessageBean.InfosBean.MsgBean msg = infosBean.getMsg();

                            if (msg != null) {
                                Log.d(MTAG, "getSocketMessage: " + msg.toString());
                                String bizType = msg.getBizType();
                                // Each known bizType sends a Chinese label, which
                                // buildNotification turns into a target screen, plus a bizId taken
                                // from bizAttr by bizAttrAnalysis with a key fragment and a role
                                // from userType. For example, CUT_BID_AGREE with bizAttr
                                // "CutBidId=42,bizerType=SELLER" gives bizId "42", label 同意生产投标
                                // and role SELLER. CUT_DEMAND_PUB, MAT_DEMAND_PUB and
                                // MAT_DEALER_AUDIT pass an empty label, so their notifications get
                                // no tap target. The two audit types before RTMP_START pass
                                // getStatus instead of userType. Unknown types produce nothing.
                                if ("CUT_DEMAND_PUB".equals(bizType) || "MAT_DEMAND_PUB".equals(bizType)) {
                                    //生产需求 ,农资需求
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutDemand", msg.getBizAttr()), "", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_BID_PUB".equals(bizType)) {
                                    //生产投标,作业方发布生产投标
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutDemand", msg.getBizAttr()), "生产投标", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_BID_AGREE".equals(bizType)) {
                                    //生产同意投标
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutBid", msg.getBizAttr()), "同意生产投标", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_CONTR_PAY_DSPT".equals(bizType)) {
                                    //支付生产保证金，,生产合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutBid", msg.getBizAttr()), "支付生产保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_CONTR_REFUND_DSPT".equals(bizType)) {
                                    //退回生产保证金，,生产合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutBid", msg.getBizAttr()), "退回生产保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_BID_CANCEL".equals(bizType)) {
                                    //取消生产合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutBid", msg.getBizAttr()), "取消生产合作", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_CONTR_EFFECT".equals(bizType)) {
                                    //生产合作生效
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("CutBid", msg.getBizAttr()), "生产合作生效", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_SERVICER_AUDIT".equals(bizType)) {
                                    //生产服务商审核结果通知
                                    buildNotification(msg.getContent(), msg.getTitle(), i, String.valueOf(msg.getId()), "生产服务商审核结果通知", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_BID_PUB".equals(bizType)) {
                                    //发布农资投标
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("matDemand", msg.getBizAttr()), "发布农资投标", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_BID_AGREE".equals(bizType)) {
                                    //同意农资投标
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("MatBid", msg.getBizAttr()), "同意农资投标", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_CONTR_PAY_DSPT".equals(bizType)) {
                                    //支付农资保证金，,农资合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("MatBid", msg.getBizAttr()), "支付农资保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_CONTR_REFUND_DSPT".equals(bizType)) {
                                    //退回农资保证金，,农资合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("MatBid", msg.getBizAttr()), "退回农资保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_CONTR_SIGN".equals(bizType)) {
                                    //农资合约签字
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("MatBid", msg.getBizAttr()), "农资合约签字", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_CONTR_CANCEL".equals(bizType)) {
                                    //取消农资合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("MatBid", msg.getBizAttr()), "取消农资合作", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_CONTR_EFFECT".equals(bizType)) {
                                    //合约已生效
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("MatBid", msg.getBizAttr()), "合约已生效", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("MAT_DEALER_AUDIT".equals(bizType)) {
                                    //农资服务商审核结果通知
                                    buildNotification(msg.getContent(), msg.getTitle(), i, String.valueOf(msg.getId()), "", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("AUC_BUY_PUB".equals(bizType)) {
                                    //参与竞买
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("aucSell", msg.getBizAttr()), "参与竞买", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("AUC_BUY_CANCEL".equals(bizType)) {
                                    //取消拍卖合作
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("aucBuyId", msg.getBizAttr()), "取消拍卖合作", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("AUC_BUY_AGREE".equals(bizType)) {
                                    //同意竞买
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("aucBuyId", msg.getBizAttr()), "同意竞买", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("AUC_BUY_DONE".equals(bizType)) {
                                    //竞拍成交
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("aucBuyId", msg.getBizAttr()), "竞拍成交", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("AUC_CONTR_REFUND_DSPT".equals(bizType)) {
                                    //竞拍退回农资保证金
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("aucBuyId", msg.getBizAttr()), "竞拍退回农资保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_EMERG_DEMAND_PUB".equals(bizType)) {
                                    //发布生产临时应急需求
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("emergDemandId", msg.getBizAttr()), "发布生产临时应急需求", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_REFUND_DSPT_SELLER".equals(bizType)) {
                                    //退回农机手生产团购保证金,
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGid", msg.getBizAttr()), "退回农机手生产团购保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_REFUND_DSPT_BUYER".equals(bizType)) {
                                    //退回农户生产团购保证金
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGpid", msg.getBizAttr()), "退回农户生产团购保证金", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_EXPIRE".equals(bizType)) {
                                    //生产团购参团截止日到期
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGid", msg.getBizAttr()), "生产团购参团截止日到期", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_JOINED_SUCC".equals(bizType)) {
                                    //农户参团成功
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGid", msg.getBizAttr()), "农户参团成功", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_SUCC_TO_SELLER".equals(bizType)) {
                                    //生产团购成团通知农机手
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGid", msg.getBizAttr()), "生产团购成团通知农机手", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_SUCC_TO_BUYER".equals(bizType)) {
                                    //生产团购成团通知农户
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGpid", msg.getBizAttr()), "生产团购成团通知农户", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_APPLY_PAY".equals(bizType)) {
                                    //申请付款
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGrid", msg.getBizAttr()), "申请付款", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_PAID".equals(bizType)) {
                                    //同意请求并付款
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGrid", msg.getBizAttr()), "同意请求并付款", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_GROUP_PAY_REJECT".equals(bizType)) {
                                    //驳回付款请求
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("cutGrid", msg.getBizAttr()), "驳回付款请求", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("WALLET_INCOME".equals(bizType)) {
                                    //钱包收入
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("wdId", msg.getBizAttr()), "钱包收入", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("WALLET_EXPEND".equals(bizType)) {
                                    //钱包支出
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("wdId", msg.getBizAttr()), "钱包支出", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("STATION_AUDIT".equals(bizType)) {
                                    //土爸代表审核结果
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("stationId", msg.getBizAttr()), "土爸代表审核结果", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("STATION_CHANGE_AUDIT".equals(bizType)) {
                                    //土爸代表变更审核结果
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("stationId", msg.getBizAttr()), "土爸代表变更审核结果", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_ADV_MACH_AUDIT".equals(bizType)) {
                                    //农机新品广告审核结果
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("machAid", msg.getBizAttr()), "农机新品广告审核结果", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_PREDICT_ORDER_BOOKING".equals(bizType)) {
                                    //农机服务预告下单通知
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("predPid", msg.getBizAttr()), "农机服务预告下单通知", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_PREDICT_ORDER_REPLY".equals(bizType)) {
                                    //农机服务预告订单回复
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("predOid", msg.getBizAttr()), "农机服务预告订单回复", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_REJECT".equals(bizType)) {
                                    //服务协议驳回
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议驳回", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_WAIT_SIGN".equals(bizType)) {
                                    //服务协议待签字
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议待签字", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_MODIFIED".equals(bizType)) {
                                    //服务协议修改
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议修改", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_SIGNED".equals(bizType)) {
                                    //服务协议已签字
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议已签字", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_CANCELED".equals(bizType)) {
                                    //服务协议取消
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议取消", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_FINISHED".equals(bizType)) {
                                    //服务协议完成
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议完成", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_AGRMT_REFUND_DSPT".equals(bizType)) {
                                    //服务协议保证金退回
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("agrmtId", msg.getBizAttr()), "服务协议保证金退回", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("APPEAL_AUDIT".equals(bizType)) {
                                    //申诉审核结果
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("bizId", msg.getBizAttr()), "申诉审核结果", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("APPEAL_SETTLE_TO_PAYEE".equals(bizType)) {
                                    //向受款方发送申诉结算消息
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("bizId", msg.getBizAttr()), "向受款方发送申诉结算消息", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("APPEAL_SETTLE_TO_PAYER".equals(bizType)) {
                                    //向付款方发送申诉结算消息
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("bizId", msg.getBizAttr()), "向付款方发送申诉结算消息", String.valueOf(msg.getId()), userType(msg.getBizAttr()));
                                } else if ("CUT_SERVICE_SITE_AUDIT".equals(bizType)) {
                                    //农机服务站审核结果消息
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("siteId", msg.getBizAttr()), "农机服务站审核结果消息", String.valueOf(msg.getId()), getStatus(msg.getBizAttr()));
                                } else if ("CUT_EVI_AUDITOR_AUDIT".equals(bizType)) {
                                    //取证审批员审核结果消息
                                    buildNotification(msg.getContent(), msg.getTitle(), i, bizAttrAnalysis("auditorId", msg.getBizAttr()), "取证审批员审核结果消息", String.valueOf(msg.getId()), getStatus(msg.getBizAttr()));
                                } else if ("RTMP_START".equals(bizType)) {//农服取证--开始
                                    // The stream, queue and weight entries below never build a
                                    // notification. Each is handled only while its read flag
                                    // allows it, and each handled entry ends with a msgReaded
                                    // acknowledgement.
                                    LogUtil.eLong("RTMP_START", msg.getReceive().toString());
                                    Gson gson = new Gson();
                                    // The receive object is turned back into a string and parsed
                                    // again as BaseMessageBean.Receive so its read flag can be
                                    // checked. A start request is acted on only when that flag is
                                    // exactly "NO".
                                    BaseMessageBean.Receive receive = gson.fromJson(msg.getReceive().toString(), BaseMessageBean.Receive.class);
                                    if (receive != null) {
                                        if ("NO".equals(receive.getIsReaded())) {
                                            // If the stream screen or the queue screen is open,
                                            // the start request goes to them over EventBus with
                                            // code 1; RTMP_END uses 2. Otherwise the server is
                                            // told at once, with an RTMP_START_U reply carrying 0
                                            // and the text 用户未开始取证.
                                            if (AppManager.getAppManager().isOpenActivity(ActualBlockDiagramAutoActivity2.class) || AppManager.getAppManager().isOpenActivity(GrainQueueUpActivity.class)) {
                                                EventBus.getDefault().post(new RtmpStreamBean(msg.getId(), 1));
                                            } else {
                                                //activity都没有打开,没有ui,通知土爸,返回,"用户未开始取证"
                                                String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
                                                // Built from the message id, as a string, and the
                                                // current user id, serialized with Gson, then nested
                                                // by sendMsg under info in a NOTICE frame.
                                                RtmpStreamReplyBean rtmpStreamReplyBean = new RtmpStreamReplyBean(String.valueOf(msg.getId()), id, 0, "RTMP_START_U", "用户未开始取证");
                                                String rtmpStreamReplyBeans = new Gson().toJson(rtmpStreamReplyBean);
                                                sendMsg(rtmpStreamReplyBeans);
                                            }
                                            // Marked read whichever branch ran, so the
                                            // acknowledgement goes out whether the screen or the
                                            // server received the request.
                                            msgReaded(String.valueOf(msg.getId()));
                                        }
                                    }
                                } else if ("RTMP_END".equals(bizType)) {//农服取证--结束
                                    // Same flow as RTMP_START, with code 2 on EventBus and an
                                    // RTMP_END_U reply. RtmpStreamCloseReplyBean takes the message
                                    // id as a number, whereas the start reply takes it as a
                                    // string.
                                    Gson gson = new Gson();
                                    BaseMessageBean.Receive receive = gson.fromJson(msg.getReceive().toString(), BaseMessageBean.Receive.class);
                                    if (receive != null) {
                                        if ("NO".equals(receive.getIsReaded())) {
                                            if (AppManager.getAppManager().isOpenActivity(ActualBlockDiagramAutoActivity2.class) || AppManager.getAppManager().isOpenActivity(GrainQueueUpActivity.class)) {
                                                EventBus.getDefault().post(new RtmpStreamBean(msg.getId(), 2));
                                            } else {
                                                //activity都没有打开,没有ui,通知土爸,返回,"用户未开始取证"
                                                String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
                                                RtmpStreamCloseReplyBean rtmpStreamCloseReplyBean = new RtmpStreamCloseReplyBean(msg.getId(), id, 0, "RTMP_END_U", "用户未开始取证");
                                                String rtmpStreamReplyBeans = new Gson().toJson(rtmpStreamCloseReplyBean);
                                                sendMsg(rtmpStreamReplyBeans);
                                            }
                                            msgReaded(String.valueOf(msg.getId()));
                                        }
                                    }
                                } else if ("WAIT_COUNT".equals(bizType)) {//当前用户排队等待的烘干申请数量
                                    Gson gson = new Gson();
                                    BaseMessageBean.Receive receive = gson.fromJson(msg.getReceive().toString(), BaseMessageBean.Receive.class);
                                    if (receive != null) {
                                        // Queue counts and weights also accept a missing or empty
                                        // read flag, while the stream entries require exactly
                                        // "NO".
                                        if ("NO".equals(receive.getIsReaded()) || StringUtils.isEmpty(receive.getIsReaded())) {
                                            // For this type bizAttr is JSON, parsed directly into
                                            // WebSocketWaitBean, unlike the key=value text that
                                            // the notification types carry.
                                            WebSocketWaitBean webSocketWaitBean = gson.fromJson(msg.getBizAttr(), WebSocketWaitBean.class);
                                            // Only GrainQueueUpActivity takes the count. If it is
                                            // not open, the update is dropped, but the entry is
                                            // still acknowledged below.
                                            if (AppManager.getAppManager().isOpenActivity(GrainQueueUpActivity.class)) {
                                                if (webSocketWaitBean != null) {
                                                    // The message id is copied onto the bean before it
                                                    // is posted.
                                                    webSocketWaitBean.id = msg.getId();
                                                    EventBus.getDefault().post(webSocketWaitBean);
                                                }
                                            }
                                            msgReaded(String.valueOf(msg.getId()));
                                        }
                                    }
                                } else if ("WEIGHT".equals(bizType)) {//返回烘干过程中重量的具体信息
                                    Gson gson = new Gson();
                                    BaseMessageBean.Receive receive = gson.fromJson(msg.getReceive().toString(), BaseMessageBean.Receive.class);
                                    if (receive != null) {
                                        if ("NO".equals(receive.getIsReaded()) || StringUtils.isEmpty(receive.getIsReaded())) {
                                            WebSocketDryingBean webSocketDryingBean = gson.fromJson(msg.getBizAttr(), WebSocketDryingBean.class);
                                            // Weight updates reach the queue screen only while it
                                            // is open. The raw bizAttr JSON is stored beside the
                                            // parsed fields, so the subscriber gets both forms.
                                            if (AppManager.getAppManager().isOpenActivity(GrainQueueUpActivity.class)) {
                                                if (webSocketDryingBean != null) {
                                                    webSocketDryingBean.id = msg.getId();
                                                    webSocketDryingBean.bizAttr = msg.getBizAttr();
                                                    EventBus.getDefault().post(webSocketDryingBean);
                                                }
                                            }
                                            msgReaded(String.valueOf(msg.getId()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the alert acknowledgement. id and upMsgType are echoed from the received alert, and
     * info is the Gson JSON of its info object stored as a string value, so it travels as escaped
     * text inside the frame rather than as a nested object. readUserInfo must return a user,
     * because its id is read directly.
     */
    private void sendCloseDryAlertMsg(WebSocketDryingMachAlertConfig webSocketDryingMachAlertConfig) {
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        JSONObject upMessage = new JSONObject();
        upMessage.put("id", webSocketDryingMachAlertConfig.id);
        upMessage.put("upMsgType", webSocketDryingMachAlertConfig.upMsgType);
        upMessage.put("info", new Gson().toJson(webSocketDryingMachAlertConfig.info));
        LogUtil.eSuper("重新获取消息" + upMessage.toString());
        // Sent to the same user URL that openWebSocket subscribes to.
        RxWebSocketUtil.getInstance().send("wss://push.example/msg/websocket?id=" + "M" + id, upMessage.toString());
    }

    /**
     * Recomputes the unread badge from the last cached payload and publishes it as a
     * MsgTotalEvent. An empty cache gives 0. Otherwise WEBSOCKET_REFRESH is posted first, followed
     * by the total.
     */
    private void initWebSocketInfo() {
        LogUtil.eNormal("WebSocket", "initWebSocketInfo");
        if (StringUtils.isEmpty(ACache.get(this).getAsString("info_websocket"))) {
            EventBus.getDefault().post(new MsgTotalEvent(0));
        } else {
            String strings = ACache.get(this).getAsString("info_websocket");
            Gson gson = new Gson();
            EventBus.getDefault().post(new LoginEventBean(LoginEventBean.WEBSOCKET_REFRESH));
            // The cache holds whatever text arrived last, which can be an alert payload. It is
            // parsed as a message list either way.
            BaseMessageBean bean = gson.fromJson(strings, BaseMessageBean.class);
            // Example: with a cached total of 5 and two infos, the loop sets sums to 5 twice and
            // MsgTotalEvent(5) is posted. With no infos, 0 is posted even if the total is
            // positive.
            if (bean.getInfos() != null && bean.getInfos().size() > 0) {
                for (int i = 0, j = bean.getInfos().size(); i < j; i++) {
                    // String.valueOf of an int is never empty, so this test always passes and sums
                    // takes the total on each pass.
                    if (!StringUtils.isEmpty(String.valueOf(bean.getTotal()))) {
                        sums = bean.getTotal();
                    }
                }
                EventBus.getDefault().post(new MsgTotalEvent(sums));
            } else {
                EventBus.getDefault().post(new MsgTotalEvent(0));
            }
        }
    }

    /**
     * Wraps a reply for the server: id is "M" plus the user id, upMsgType is NOTICE, and info is
     * msg parsed back into a Map so it nests as an object. Gson reads numbers in an untyped Map as
     * doubles, so an int field such as the reply's 0 goes out as 0.0.
     */
    private void sendMsg(String msg) {
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        JSONObject upMessage = new JSONObject();
        upMessage.put("id", "M" + id);
        upMessage.put("upMsgType", "NOTICE");
        upMessage.put("info", new JSONObject(new Gson().fromJson(msg, Map.class)));
        LogUtil.eSuper("重新获取消息" + upMessage.toString());
        RxWebSocketUtil.getInstance().send("wss://push.example/msg/websocket?id=" + "M" + id, upMessage.toString());
    }

    /**
     * Asks the server to send the messages again, using a REGET frame whose info is {mid: user
     * id}.
     */
    private void getMessage() {
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        JSONObject upMessage = new JSONObject();
        upMessage.put("id", "M" + id);
        upMessage.put("upMsgType", "REGET");
        Map<String, Object> map = new HashMap<>();
        map.put("mid", id);
        upMessage.put("info", new JSONObject(map));
        LogUtil.eSuper("重新获取消息" + upMessage.toString());
        RxWebSocketUtil.getInstance().send("wss://push.example/msg/websocket?id=" + "M" + id, upMessage.toString());
    }

    /**
     * Acknowledges one message with a READED frame. Its info carries the user id as mid and the
     * message id as msgId. Each handled stream, queue and weight entry sends one.
     */
    private void msgReaded(String msgId) {
        Log.e(MTAG, "singleMsgReaded " + msgId);
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        JSONObject upMessage = new JSONObject();
        upMessage.put("id", "M" + id);
        upMessage.put("upMsgType", "READED");
        Map<String, Object> map = new HashMap<>();
        map.put("mid", id);
        map.put("msgId", msgId);
        upMessage.put("info", new JSONObject(map));
        LogUtil.eSuper("单个消息阅读" + upMessage.toString());
        RxWebSocketUtil.getInstance().send("wss://push.example/msg/websocket?id=" + "M" + id, upMessage.toString());
    }

    private void singleMsgReaded(String msgId) {
    }


    /**
     * Shows one message notification. bizType is the Chinese label from getSocketMessage, bizId is
     * the id for the target screen, id is the message id, and bizAttr is the role or status value.
     * The first switch maps the label to an int, the second maps the int to a PendingIntent, and
     * the result is posted under position.
     */
    private void buildNotification(String contents, String title, int position, String bizId,
                                   String bizType, String id, String bizAttr) {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // On O and later the 消息通知 channel is created on every call. Creating a channel that
        // already exists keeps the existing one, so this only makes sure it is there before the
        // builder uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_id = "消息通知";
            manager.createNotificationChannel(new NotificationChannel(channel_id, channel_id, NotificationManager.IMPORTANCE_DEFAULT));
            mBuilder = new NotificationCompat.Builder(this, channel_id);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        // Only the service-station audit label rewrites the text. With PASS, contents is shown as
        // the station number; otherwise it is shown as the failure reason. The same contents also
        // goes to the target screen in case 45.
        if (bizType.equals("农机服务站审核结果消息")) {
            if ("PASS".equals(bizAttr)) {
                //成功
                mBuilder.setContentText("您的服务站编号为：" + contents);
            } else {
                mBuilder.setContentText("失败原因：" + contents);
            }
        } else {
            mBuilder.setContentText(contents);
        }
        mBuilder.setSmallIcon(R.mipmap.shar_icon);
        mBuilder.setContentTitle(title);

        // Sound, vibration and lights use platform defaults. On O and later the channel's settings
        // take the place of these defaults.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setOngoing(false);
        // -1 is the result for any label not listed, the empty label included, and it sends the
        // second switch to the default branch with no tap target.
        int type = -1;
        Log.e(TAG, "type: " + bizType + "-id: " + id);
        // Each label maps to one fixed int. 农户参团成功 is 23 and 生产团购成团通知农机手 is 22, and cases 22 and
        // 23 build the same target.
        switch (bizType) {
            case "生产投标":
                type = 0;
                break;
            case "同意生产投标":
                type = 1;
                break;
            case "支付生产保证金":
                type = 2;
                break;
            case "退回生产保证金":
                type = 3;
                break;
            case "取消生产合作":
                type = 4;
                break;
            case "生产合作生效":
                type = 5;
                break;
            case "生产服务商审核结果通知"://跳转到服务添加页面
                type = 6;
                break;
            case "发布农资投标":
                type = 7;
                break;
            case "同意农资投标":
                type = 8;
                break;
            case "支付农资保证金":
                type = 9;
                break;
            case "退回农资保证金":
                type = 10;
                break;
            case "农资合约签字":
                type = 11;
                break;
            case "取消农资合作":
                type = 12;
                break;
            case "合约已生效":
                type = 13;
                break;
            case "参与竞买":
                type = 14;
                break;
            case "取消拍卖合作":
                type = 15;
                break;
            case "同意竞买":
                type = 16;
                break;
            case "竞拍成交":
                type = 17;
                break;
            case "竞拍退回农资保证金":
                type = 18;
                break;
            case "退回农机手生产团购保证金":
                type = 19;
                break;
            case "退回农户生产团购保证金":
                type = 20;
                break;
            case "生产团购参团截止日到期":
                type = 21;
                break;
            case "农户参团成功":
                type = 23;
                break;
            case "生产团购成团通知农机手":
                type = 22;
                break;
            case "生产团购成团通知农户":
                type = 24;
                break;
            case "申请付款":
                type = 25;
                break;
            case "同意请求并付款":
                type = 26;
                break;
            case "驳回付款请求":
                type = 27;
                break;
            case "钱包收入":
                type = 28;
                break;
            case "钱包支出":
                type = 29;
                break;
            case "土爸代表审核结果":
                type = 30;
                break;
            case "土爸代表变更审核结果":
                type = 31;
                break;
            case "农机新品广告审核结果":
                type = 32;
                break;
            case "农机服务预告下单通知":
                type = 33;
                break;
            case "农机服务预告订单回复":
                type = 34;
                break;
            case "服务协议驳回":
                type = 35;
                break;
            case "服务协议待签字":
                type = 36;
                break;
            case "服务协议修改":
                type = 37;
                break;
            case "服务协议已签字":
                type = 38;
                break;
            case "服务协议取消":
                type = 39;
                break;
            case "服务协议完成":
                type = 40;
                break;
            case "服务协议保证金退回":
                type = 41;
                break;
            case "申诉审核结果":
                type = 42;
                break;
            case "向受款方发送申诉结算消息":
                type = 43;
                break;
            case "向付款方发送申诉结算消息":
                type = 44;
                break;
            case "农机服务站审核结果消息":
                type = 45;
                break;
            case "取证审批员审核结果消息":
                type = 46;
                break;
        }
        // Every target below uses request code 0 with FLAG_UPDATE_CURRENT. PendingIntents match on
        // action, component and categories but not on extras, so two notifications that open the
        // same screen share one PendingIntent, and both carry the extras of the newest one.
        PendingIntent pendingIntent = null;
        switch (type) {
            // Each case puts bizId under the key its screen is given, for example bid_inviting_id
            // for the service order detail. Every case except the default one then calls
            // singleMsgReaded with the message id.
            case 0://生产投标 跳转到服务订单详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, OrderDetailsServiceActivity.class), "bid_inviting_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 1://同意生产投标 跳转到服务报价详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsServiceActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            // For the deposit and cooperation labels, the role SELLER opens the quote detail with
            // quote_id. Any other role, including the empty one, opens the bid confirmation with
            // bid_id, and the same bizId goes under whichever key applies.
            case 2://支付生产保证金 卖家跳转报价详情,买家跳转竞标确认
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsServiceActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmServiceActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 3://退回生产保证金
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsServiceActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmServiceActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 4://取消生产合作
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsServiceActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmServiceActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 5://生产合作生效
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsServiceActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmServiceActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 6://生产服务商审核结果通知  跳转到服务添加页面
                // This target gets an empty bizId stored under an empty key. Only the
                // AddMoreActivity component and the launcher action identify it.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("", new Intent(this, AddMoreActivity.class), ""), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 7://发布农资投标 跳转到农资订单详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, OrderDetailsPurchaseActivity.class), "bid_inviting_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 8://同意农资投标 跳转到农资报价详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsPurchaseActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 9://支付农资保证金 卖家跳转报价详情,买家跳转竞标确认
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsPurchaseActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmPurchaseActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 10://退回农资保证金
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsPurchaseActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmPurchaseActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 11://农资合约签字
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsPurchaseActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmPurchaseActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 12://取消农资合作
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsPurchaseActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmPurchaseActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 13://合约已生效
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, QuoteDetailsPurchaseActivity.class), "quote_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidConfirmPurchaseActivity.class), "bid_id"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 14://参与竞买 跳转到拍卖详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, AuctionDetailsActivity.class), "sellId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            // Auction cancel: SELLER opens the auction confirmation and any other role opens the
            // bid details, both with the id under buyId.
            case 15://取消拍卖合作  卖家跳转竞拍确认,买家跳转竞拍详情
                if ("SELLER".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, AuctionConfirmationActivity.class), "buyId"), PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidDetailsActivity.class), "buyId"), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                singleMsgReaded(id);
                break;
            case 16://同意竞买
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidDetailsActivity.class), "buyId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 17://竞拍成交
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, BidDetailsActivity.class), "buyId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 18://竞拍退回农资保证金
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, AuctionConfirmationActivity.class), "buyId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 19://退回农机手生产团购保证金  跳转生产团购详情页服务
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, ServiceGroupPurchaseDetailActivity.class), "groupId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 20://退回农户生产团购保证金  跳转团购作业详情
                // Farmer-side group entries use setIntentStationDetail to add userType=farmer
                // beside groupId, whereas the seller-side group cases pass groupId alone.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("groupId", bizId, "userType", "farmer", new Intent(this, FarmerOperationDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 21://生产团购参团截止日到期  跳转生产团购详情页服务
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, ServiceGroupPurchaseDetailActivity.class), "groupId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 22://生产团购成团通知农机手  跳转生产团购详情页服务
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, ServiceGroupPurchaseDetailActivity.class), "groupId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 23://农户参团成功  跳转生产团购详情页服务
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, ServiceGroupPurchaseDetailActivity.class), "groupId"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 24://生产团购成团通知农户  跳转团购作业详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("groupId", bizId, "userType", "farmer", new Intent(this, FarmerOperationDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 25://申请付款  跳转待付款记录详情
                // Waiting payment: bizId goes under id, userType is farmer, recordId is an empty
                // string and isFromMsg is true.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentWaitPayRecordDetail("id", bizId, "userType", "farmer", "recordId", "", "isFromMsg", true, new Intent(this, WaitPayRecordDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 26://同意请求并付款  跳转已付款记录详情
                // Paid and rejected payments both open the paid record with userType service and
                // isFromMsg true.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentPayRecordDetail("id", bizId, "userType", "service", "isFromMsg", true, new Intent(this, PayRecordDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 27://驳回付款请求  跳转已付款记录详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentPayRecordDetail("id", bizId, "userType", "service", "isFromMsg", true, new Intent(this, PayRecordDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 28://钱包收入,跳转到账单详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, AccountBillDetailActivity.class), "id"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 29://钱包支出,跳转到账单详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent(bizId, new Intent(this, AccountBillDetailActivity.class), "id"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 30://土爸代表审核结果,通过跳转到土爸详情,否则跳转到土爸申请/变更页
                // Station audit: PASS opens the station detail with type "1". Any other status
                // opens the application screen with tubaId, and the status string itself goes
                // under "status".
                if ("PASS".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("id", bizId, "type", "1", new Intent(this, TuBaStationDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                    singleMsgReaded(id);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("tubaId", bizId, "status", bizAttr, new Intent(this, ApplyforServerStationActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                    singleMsgReaded(id);
                }
                break;
            case 31://土爸代表变更审核结果,  跳转到土爸详情页
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("id", bizId, "type", "1", new Intent(this, TuBaStationDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 32://农机新品广告审核结果,跳转新品广告详情页
                // atype is an int extra here, 10 for the product detail and 1 for scheduling in
                // case 33, so the target screens must read it as an int.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetailInt("aid", bizId, "atype", 10, new Intent(this, MachineNewProductDetailsActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 33://农机服务预告下单通知,跳转到排期管理详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetailInt("scheduling_id", bizId, "atype", 1, new Intent(this, SchedulingManageDetailActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 34://农机服务预告订单回复
                // The forecast reply, agreement labels and the payer settlement all open the
                // message screen with title 通知消息 and carry no business id.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 35://服务协议驳回
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 36://服务协议待签字
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 37://服务协议修改
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 38://服务协议已签字
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 39://服务协议取消
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 40://服务协议完成
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 41://服务协议保证金退回
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 42://申诉审核结果,跳转到服务协议详情
                // Appeal results and payee settlements open the agreement detail with bid and
                // isfamer=true.
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentBooleanDetail("bid", bizId, "isfamer", true, new Intent(this, AgreementGuaranteeStrokeDetailsAcitivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 43://向受款方发送申诉结算消息,跳转到服务协议详情
                pendingIntent = PendingIntent.getActivity(this, 0, setIntentBooleanDetail("bid", bizId, "isfamer", true, new Intent(this, AgreementGuaranteeStrokeDetailsAcitivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 44://向付款方发送申诉结算消息,点击跳转消息
                pendingIntent = PendingIntent.getActivity(this, 0, setIntent("通知消息", new Intent(this, MessageContentActivity.class), "title"), PendingIntent.FLAG_UPDATE_CURRENT);
                singleMsgReaded(id);
                break;
            case 45://农机服务站审核结果消息
                // bizAttr here is the getStatus value, not a role. PASS opens the station screen
                // with contents as number; otherwise the apply screen opens with contents as
                // failure_reason, and both get siteId.
                if ("PASS".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("siteId", bizId, "number", contents, new Intent(this, MyServiceStationActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);//siteId
                    singleMsgReaded(id);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntentStationDetail("siteId", bizId, "failure_reason", contents, new Intent(this, MyServiceStationApplyActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);//siteId
                    singleMsgReaded(id);
                }
                break;
            case 46://取证审批员审核结果消息,通过则进行补贴审批
                // Auditor audit: PASS opens subsidy approval with no extras through
                // setIntentNoBundle. Otherwise village authentication opens with auditorId and
                // is_Authentication=false.
                if ("PASS".equals(bizAttr)) {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntentNoBundle(new Intent(this, JobSubsidyApprovalActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                    singleMsgReaded(id);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, setIntentBooleanDetail("auditorId", bizId, "is_Authentication", false, new Intent(this, VillageAuthenticationActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);
                    singleMsgReaded(id);
                }

                break;
            default:
                pendingIntent = null;
                break;
        }
        // The tap target is attached only while the user is logged in. Otherwise the notification
        // still shows but opens nothing when tapped.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            mBuilder.setContentIntent(pendingIntent);
        }
        // Auto-cancel removes the notification when tapped. notify below uses position, the
        // entry's index in its payload, so an entry at the same index in a later payload replaces
        // the earlier notification.
        mBuilder.setAutoCancel(true);
        // 通过通知管理器发起通知，id不同则各自显示
        manager.notify(position, mBuilder.build());
    }

    /**
     * Shows the drying-moisture alert. On devices that isHuaWei accepts it returns at once.
     * Otherwise it cancels all of this app's notifications first, so only the newest alert remains
     * and no older message notification, and then posts the alert with a fresh id.
     */
    private void buildAlertNotification(String towerId, String moistureValue) {
        if(isHuaWei()){//华为暂无
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;
        String channel_id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_name = "烘干预警";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // channel_id is assigned inside the constructor call and read only in this branch,
            // right after it is set.
            NotificationChannel notificationChannel = new NotificationChannel(channel_id = channel_name,
                    channel_name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this, channel_id);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        notificationManager.cancelAll();

        Intent intent = new Intent(this, DryingAlertService.class);
        // Both PendingIntents use request code 100 with FLAG_IMMUTABLE, and FLAG_UPDATE_CURRENT
        // reuses the same pair across alerts. The broadcast intent is limited to this package so
        // it reaches the not-exported receiver registered in onCreate.
        PendingIntent pIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pintentButton1 = PendingIntent.getBroadcast(this, 100, new Intent("com.norvovel.android.tuba40.CLOSE_ALERT").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The sound is the raw resource screen_off_remind in this package. On O and later the
        // channel's sound setting takes the place of setSound.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/screen_off_remind");
        // Example: towerId "3" and moistureValue "18.5" give the title 3号塔水分值已达：18.5. The
        // full-screen intent asks the system to show the alert prominently, and the 关闭预警 action
        // fires the close broadcast.
        mBuilder.setContentTitle(towerId + "号塔水分值已达：" + moistureValue)
                .setSmallIcon(R.mipmap.xxgc_nzwgs01)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setFullScreenIntent(pIntent, true)
                .setContentIntent(pIntent)
                .addAction(R.mipmap.xxgc_nzwgs01, "关闭预警", pintentButton1)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(soundUri)
                .setAutoCancel(true).build();
        // The id is post-incremented: the first alert uses 2, the next 3, and so on.
        notificationManager.notify(alertNotificationId++, mBuilder.build());
    }

    public String getPhoneBrand() {
        // Returns Build.MANUFACTURER in lower case, or "unknown" when it is null or empty; for
        // example "Abc" becomes "abc".
        String mBrand = android.os.Build.MANUFACTURER;
        if (mBrand != null && mBrand.length() > 0) {
            return mBrand.toLowerCase();
        }
        return "unknown";
    }

    /**
     * True when the brand string from getPhoneBrand contains any of the listed markers. A true
     * result keeps the handler from opening the socket and makes buildAlertNotification return
     * early.
     */
    public boolean isHuaWei() {
        String str = getPhoneBrand();
        if (str.contains("HUAWEI") ||str.contains("OCE")|| str.contains("huawei")) {
            return true;
        }
        return false;
    }

    /**
     * Static, so one dialog is shared by every instance of the service in the process. showDialog
     * builds it once and then reuses it.
     */
    public static AlertDialog dialog;

    /**
     * Shows a system-level 烘干预警 dialog from the service context. The message is set only when the
     * dialog is first built, so later calls show it again with that first text. Overlay window
     * types need the draw-over-other-apps permission, and the type must be set before show().
     */
    private void showDialog(String msg) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getApplicationContext()).setTitle("烘干预警")
                    .setMessage(msg).setCancelable(true).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            // On O and later TYPE_APPLICATION_OVERLAY is the overlay type available to apps;
            // earlier versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
            } else {
                dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * True only when the process named "com.norvovel.android.tuba40" is at foreground importance. A
     * null process list counts as background.
     */
    private boolean appOnForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;

        // Process names must match exactly, so a process of the app with a suffixed name, such as
        // one ending in ":remote", does not count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals("com.norvovel.android.tuba40") && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }


    /*
    * 解析bizAttr字段，
    * 如：“DemId=10533393a43,Status=2,MatOrderId=1446004767644672,SellerName=SanNong,BuyerName=SanNong”
    * */
    private String bizAttrAnalysis(String idType, String bizAttr) {
        // Returns the text after "=" in the first field whose key contains idType, ignoring case,
        // or "" when nothing matches or either input is empty. With comma-separated fields the key
        // is matched by containment; a single field must start with idType. For example,
        // ("CutDemand", "status=2,CutDemandId=9") skips status and returns "9", and ("wdId",
        // "wdId=7") returns "7".
        if (StringUtils.isEmpty(bizAttr) || StringUtils.isEmpty(idType)) return "";
        if (bizAttr.contains(",")) {
            String[] bizAttrArray = bizAttr.split(",");
            for (String value : bizAttrArray) {
                // A field must split on "=" into exactly two parts, so "a=b=c" is skipped, and so
                // is "key=", which splits into one part.
                if (value.toLowerCase().contains(idType.toLowerCase()) && value.contains("=") && value.split("=").length == 2) {
                    bizAttr = value.split("=")[1];
                    return bizAttr;
                }
            }
        } else {
            if (bizAttr.toLowerCase().trim().startsWith(idType.toLowerCase().trim())) {
                if (bizAttr.contains("=") && bizAttr.split("=").length == 2) {
                    bizAttr = bizAttr.split("=")[1];
                    return bizAttr;
                }
            }
        }
        return "";

    }

    /*
     * 解析bizAttr中的bizerType字段（买卖方），为空时按status字段解析
     * */
    private String userType(String receive) {
        // Returns the value after bizerType when that key appears, ignoring case. When it does
        // not, returns the value of the first field whose key contains "status". Only
        // comma-separated text is searched, so a lone "bizerType=BUYER" or "status=PASS" gives "".
        // For example, "status=PASS,siteId=9" gives "PASS".
        String userType = "";
        if (!StringUtils.isEmpty(receive) && receive.toLowerCase().contains("bizerType".toLowerCase())) {
            if (receive.contains(",")) {
                String[] receiveArray = receive.split(",");
                for (String value : receiveArray) {
                    if (value.toLowerCase().contains("bizerType".toLowerCase()) && value.contains("=") && value.split("=").length == 2) {
                        userType = value.split("=")[1];
                        return userType;
                    }
                }
            }
        } else if (!StringUtils.isEmpty(receive) && receive.contains(",")) {
            String[] receiveArray = receive.split(",");
            for (String value : receiveArray) {
                if (value.toLowerCase().contains("status".toLowerCase()) && value.contains("=") && value.split("=").length == 2) {
                    userType = value.split("=")[1];
                    return userType;
                }
            }
        }
        return "";
    }

    /**
     * Makes the intent a launcher-style start: ACTION_MAIN and CATEGORY_LAUNCHER, plus NEW_TASK,
     * which a start from a notification outside any activity requires, and RESET_TASK_IF_NEEDED.
     * setFlags replaces any flags set earlier. The helpers below do the same after adding their
     * extras.
     */
    private Intent setIntentNoBundle(Intent intent1) {
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }

    /**
     * Puts bizId under the key given as suffix; for example ("42", intent, "quote_id") adds the
     * extra quote_id="42".
     */
    private Intent setIntent(String bizId, Intent intent1, String suffix) {
        Bundle bundle = new Bundle();
        bundle.putString(suffix, bizId);
        intent1.putExtras(bundle);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }

    /**
     * Adds two string extras, bizId under the key stationId and from under the key type. Callers
     * reuse it for key pairs such as groupId/userType and siteId/number.
     */
    private Intent setIntentStationDetail(String stationId, String bizId, String type, String from, Intent intent1) {
        Bundle bundle = new Bundle();
        bundle.putString(stationId, bizId);
        bundle.putString(type, from);
        intent1.putExtras(bundle);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }

    /**
     * Same as setIntentStationDetail, except that the second extra is an int, as the atype readers
     * expect.
     */
    private Intent setIntentStationDetailInt(String stationId, String bizId, String type, int aType, Intent intent1) {
        Bundle bundle = new Bundle();
        bundle.putString(stationId, bizId);
        bundle.putInt(type, aType);
        intent1.putExtras(bundle);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }

    /**
     * Same pattern with a boolean second extra, used for isfamer and is_Authentication.
     */
    private Intent setIntentBooleanDetail(String stationId, String bizId, String type, boolean from, Intent intent1) {
        Bundle bundle = new Bundle();
        bundle.putString(stationId, bizId);
        bundle.putBoolean(type, from);
        intent1.putExtras(bundle);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }

    /**
     * Adds the id string, a role string and a boolean flag, which the paid-record screens receive
     * as id, userType and isFromMsg.
     */
    private Intent setIntentPayRecordDetail(String stationId, String bizId, String type, String from, String booleanType, boolean isFromMsg, Intent intent1) {
        Bundle bundle = new Bundle();
        bundle.putString(stationId, bizId);
        bundle.putString(type, from);
        bundle.putBoolean(booleanType, isFromMsg);
        intent1.putExtras(bundle);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }

    /**
     * Adds three strings and a boolean; the waiting-payment case uses it for id, userType, an
     * empty recordId and isFromMsg.
     */
    private Intent setIntentWaitPayRecordDetail(String stationId, String bizId, String type, String from, String idId, String idFrom, String booleanType, boolean isFromMsg, Intent intent1) {
        Bundle bundle = new Bundle();
        bundle.putString(stationId, bizId);
        bundle.putString(type, from);
        bundle.putString(idId, idFrom);
        bundle.putBoolean(booleanType, isFromMsg);
        intent1.putExtras(bundle);
        intent1.setAction(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent1;
    }


    /**
     * Splits the whole string on "=" and requires exactly two parts: "wdId=15" gives "15", while
     * "a=1,b=2" splits into three parts and gives "". bizAttr must not be null.
     */
    private String getWalletId(String bizAttr) {
        String walletId = "";
        if (bizAttr.contains("=") && bizAttr.split("=").length == 2) {
            walletId = bizAttr.split("=")[1];
            return walletId;
        }
        return "";
    }

    /**
     * 解析服务端biz_attr中的status字段，如status=PASS
     */
    private String getStatus(String bizAttr) {
        // Scans comma-separated fields for one whose key contains lowercase "status"; this test is
        // case-sensitive, unlike the one in userType. Returns the text after the first "=", so
        // "siteId=9,status=PASS" gives "PASS". With no comma or no status field it returns "".
        // bizAttr must not be null.
        if (bizAttr.contains(",")) {
            String[] field = bizAttr.split(",");
            if (field != null && field.length > 0) {
                for (int i = 0; i < field.length; i++) {
                    if (field[i].contains("status") && field[i].contains("=")) {
                        return field[i].split("=")[1];
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the socket subscription. The pending reconnect messages are removed
        // first, so no message queued earlier can reopen it.
        handler.removeCallbacksAndMessages(null);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Pairs with the registration in onCreate. The receiver has to be unregistered before the
        // service object goes away.
        unregisterReceiver(receiver);
    }

    /**
     * An overload with an extra parameter, so the framework's onBind above is the one called on
     * bind. It returns null.
     */
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }

    public void onServiceKilled(Intent rootIntent) {
    }

    public void stopWork(Intent intent, int flags, int startId) {
    }

}
