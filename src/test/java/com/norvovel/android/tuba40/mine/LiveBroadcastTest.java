/*
 * Exercises the live-broadcast screens for 4G devices through the MineScreenTest helpers. openLive
 * scripts the trial seconds left and a one-device list, opens the screen from the mine tab, and
 * waits until both are shown, so each test starts from a loaded list. firstDevice returns the
 * clickable area inside the first row. The tests then check whether playback starts or is refused,
 * the apply dialog and records, the player's countdown and the shop's product link.
 */
package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.GoToShopActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastApplyRecordActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastPlayActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live broadcast from 4G devices: the device list and the trial time left, applying to watch a
 * device, the apply records, playback, which stops when the trial time is used up, and the
 * device shop.
 */
public class LiveBroadcastTest extends MineScreenTest {

    /**
     * A single device with auth true.
     */
    private static final String DEVICES = "[{\"cameraNo\":\"43100136629\",\"name\":\"一号收割机\","
            + "\"mobile\":\"13900000009\",\"auth\":true}]";

    /**
     * secondsLeft goes both into the reply and into the expected text, so the count shown has to
     * match what the server sent.
     */
    private LiveBroadcastActivity openLive(String secondsLeft) throws Exception {
        login();
        backend.data("device/baseInfo", "{\"deviceTime\":\"" + secondsLeft + "\"}");
        backend.data("device/getList", DEVICES);
        LiveBroadcastActivity live = start(LiveBroadcastActivity.class,
                tap(mineTab(), R.id.ll_live_broadcast, LiveBroadcastActivity.class));
        waitForText(live, "一号收割机");
        waitForText(live, "免费观看时长本月还剩：" + secondsLeft + "秒");
        return live;
    }

    private static View firstDevice(LiveBroadcastActivity live) {
        RecyclerView devices = live.findViewById(R.id.rv_device4g_list);
        // The click is performed on rl_all inside the row's item view.
        return devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_all);
    }

    @Test
    public void deviceOpensThePlayerWhileTrialTimeIsLeft() throws Exception {
        LiveBroadcastActivity live = openLive("120");
        // The trial-time query has to carry the logged-in user as mid.
        assertTrue(backend.last("device/baseInfo").query.contains("mid=" + USER_ID));

        firstDevice(live).performClick();
        ShadowActivity.IntentForResult play = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(LiveBroadcastPlayActivity.class.getName(), play.intent.getComponent().getClassName());
        // The player is started for a result with request code 4660 and the chosen device as a
        // Serializable extra.
        assertEquals(4660, play.requestCode);
        LiveBroadcastDeviceInfoBean device =
                (LiveBroadcastDeviceInfoBean) play.intent.getSerializableExtra("liveBroadcastDeviceInfoBean");
        assertEquals("43100136629", device.getCameraNo());
    }

    @Test
    public void usedUpTrialTimeBlocksPlayback() throws Exception {
        // With only 3 seconds left, a device tap shows a toast and starts nothing, whereas 120
        // seconds opens the player.
        LiveBroadcastActivity live = openLive("3");
        firstDevice(live).performClick();
        assertEquals("你的直播试用时间已用完，请联系客户增加时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(live).getNextStartedActivityForResult());
    }

    @Test
    public void applyToWatchADeviceByPhone() throws Exception {
        LiveBroadcastActivity live = openLive("120");
        live.findViewById(R.id.bt_application).performClick();
        // The apply dialog takes a phone number; its search button sends the request with mid and
        // mobile in the query.
        Dialog apply = ShadowDialog.getLatestDialog();
        ((EditText) apply.findViewById(R.id.et_content)).setText("13900000009");
        apply.findViewById(R.id.bt_search).performClick();

        waitForRequest("device/auth/apply");
        String query = backend.last("device/auth/apply").query;
        assertTrue(query.contains("mid=" + USER_ID));
        assertTrue(query.contains("mobile=13900000009"));
    }

    @Test
    public void applyRecordsShowMineAndLetMeAgreeToOthers() throws Exception {
        login();
        backend.data("device/auth/apply/list", "{\"apply\":[{\"id\":\"1\",\"status\":0,\"mobile\":\"13900000009\"}],"
                + "\"deal\":[{\"id\":\"2\",\"status\":0,\"amobile\":\"13700000003\"}]}");
        LiveBroadcastApplyRecordActivity records = start(LiveBroadcastApplyRecordActivity.class, (Bundle) null);

        waitForText(records, "您申请查看“13900000009”的作业直播，请等待对方同意！");
        // The agree button exists only once the deal row is bound, so the test waits for it before
        // clicking.
        waitFor(() -> records.findViewById(R.id.bt_agree) != null);
        records.findViewById(R.id.bt_agree).performClick();
        waitForRequest("device/auth/apply/deal");
        // Agreeing sends the other request's id with status 1 and nothing else in the query.
        assertEquals("id=2&status=1", backend.last("device/auth/apply/deal").query);
    }

    @Test
    public void playbackCountsDownAndClosesWhenTrialTimeIsUsedUp() throws Exception {
        login();
        backend.data("device/9101", "{\"clientId\":\"43100136629\"}");
        backend.data("device/timeUsing", "{}");
        // Both beans are built by Gson from JSON, so their fields are set as they would be from a
        // server reply.
        LiveBroadcastDeviceInfoBean device = new com.google.gson.Gson().fromJson(
                "{\"cameraNo\":\"43100136629\"}", LiveBroadcastDeviceInfoBean.class);
        LiveBroadcastBaseInfoBean left = new com.google.gson.Gson().fromJson(
                "{\"deviceTime\":\"6\"}", LiveBroadcastBaseInfoBean.class);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveBroadcastPlayActivity.class)
                .putExtra("liveBroadcastDeviceInfoBean", device)
                .putExtra("liveBroadcastBaseInfoBean", left);
        // The player reads the device and the remaining time from these two extras.
        LiveBroadcastPlayActivity play = start(LiveBroadcastPlayActivity.class, intent);
        assertTrue(shown(play).contains("免费观看时长本月还剩：6秒"));

        // every 3 seconds of watching is reported; 6 - 3 leaves no trial time
        waitFor(() -> play.isFinishing());
        // After the player closes, the last usage report has to carry useTime=3, and the toast
        // explains why it closed.
        assertTrue(backend.last("device/timeUsing").query.contains("useTime=3"));
        assertEquals("你的直播试用时间已用完，请联系客户增加时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jdGoodsOpenTheirOwnPageWithoutTheShoppingApp() {
        login();
        GoToShopActivity shop = start(GoToShopActivity.class,
                tap(mineTab(), R.id.myself_sz_shop, GoToShopActivity.class));
        RecyclerView goods = shop.findViewById(R.id.rv_goods_list);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first product opens its product web page as the started intent's data rather than
        // going to a shopping app.
        assertEquals("https://item.m.jd.com/product/10065399444555.html", nextStarted(shop).getDataString());
    }
}
