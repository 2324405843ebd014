/*
 * Tests the new drying screens through the static helpers of DryingSteps, which supply the backend
 * in setUp and release it in tearDown. openRecords() walks from the work tab's drying entry
 * through the factory list into the records of factory 21, and four tests start from there. The
 * alert tests start the app, find the DryingAlertService start that MainActivity requested, run
 * that service by hand, and check its notifications and the frames sent on the websocket path. The
 * logged-out test checks that this start only happens after a login.
 */
package com.norvovel.android.tuba40.drying;

import static com.norvovel.android.tuba40.drying.DryingSteps.click;
import static com.norvovel.android.tuba40.drying.DryingSteps.next;
import static com.norvovel.android.tuba40.drying.DryingSteps.open;
import static com.norvovel.android.tuba40.drying.DryingSteps.sentTo;
import static com.norvovel.android.tuba40.drying.DryingSteps.settle;
import static com.norvovel.android.tuba40.drying.DryingSteps.shown;
import static com.norvovel.android.tuba40.drying.DryingSteps.text;
import static com.norvovel.android.tuba40.drying.DryingSteps.until;
import static com.norvovel.android.tuba40.drying.DryingSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryRecordPayHistoryActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingAlertService;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingFactoryActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingMachAlertConfigActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingRecordActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingYearStatisticsActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * The new drying screens: the work tab's drying factories with their stock, a factory's records
 * and yearly statistics, the alert configuration, the pay history and the yearly fee; and the
 * drying alerts that the websocket pushes to DryingAlertService, which MainActivity starts for a
 * logged-in member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DryingNewTest {

    /**
     * Factory 21 is the user's own (is_current_user 1) and has is_yry 1; its stock is a JSON array
     * inside a string, hence the double escaping. EXPIRE is replaced by openRecords. Factory 22
     * has is_yry 0, and the list is expected to show only one row.
     */
    private static final String FACTORIES = "[{\"id\":21,\"code\":\"5HX-30\",\"name\":\"金穗烘干厂\",\"is_yry\":1,"
            + "\"is_current_user\":\"1\",\"stockSetting\":1,\"stock\":\"[{\\\"cropName\\\":\\\"稻谷\\\",\\\"stock\\\":\\\"80吨\\\"}]\","
            + "\"stockUpdateTime\":\"2024-05-01\",\"expire_date\":\"EXPIRE\"},"
            + "{\"id\":22,\"name\":\"育秧工厂\",\"is_yry\":0,\"is_current_user\":\"1\",\"stock\":\"[]\"}]";
    /**
     * Record reply: the weight 12.5 is shown as 12.5吨, weightSumForYear 300 feeds the yearly
     * total, and the count 3 is the flip count. Of the two days only the first is paid, and the
     * pay history lists it as 2.50吨 and 12.5元 on 2024-05-01.
     */
    private static final String RECORD = "{\"count\":3,\"weight\":\"12.5\",\"weightSumForYear\":\"300\",\"unPaidAmount\":\"0\","
            + "\"unUploadedWeight\":0,\"useType\":1,\"towerList\":[],\"dayList\":["
            + "{\"data_value\":2.5,\"paid\":true,\"update_time\":1714564800,\"pAmount\":12.5},"
            + "{\"data_value\":1.0,\"paid\":false,\"update_time\":0,\"pAmount\":5}]}";

    /**
     * Set by DryingSteps.begin() before each test and handed back to DryingSteps.end() after it.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = DryingSteps.begin();
    }

    @After
    public void tearDown() throws Exception {
        DryingSteps.end(backend);
    }

    /** The work tab's drying entry, then the user's own factory. */
    private DryingRecordActivity openRecords(String expireDate) {
        // The expiry date decides whether the yearly fee button shows. The records screen must
        // send machId 21, the id of the tapped factory.
        backend.data("cut/evi/searchDrying", FACTORIES.replace("EXPIRE", expireDate));
        backend.data("yry/searchData", RECORD);
        DryingFactoryActivity factories = open(DryingFactoryActivity.class, DryingSteps.fromWorkTab(R.id.ll_grain_drying));
        RecyclerView list = factories.findViewById(R.id.act_select_factory_rv);
        // Waits for the single row and the stock text of factory 21 before tapping that row.
        until(() -> list.getChildCount() == 1);
        assertEquals("流量计量", text(factories, R.id.tv_title));
        shown(factories, "稻谷有货");
        shown(factories, "80吨");
        click(list.getChildAt(0));
        DryingRecordActivity records = next(factories, DryingRecordActivity.class);
        until(() -> text(records, R.id.tv_number).equals("12.5吨"));
        assertEquals("21", value(backend, "yry/searchData", "machId"));
        return records;
    }

    @Test
    public void aFactorysRecordsLeadToItsYearlyStatistics() {
        // An expiry far ahead keeps the yearly fee button hidden.
        DryingRecordActivity records = openRecords("2099-01-01 00:00:00");
        assertEquals("金穗烘干厂", text(records, R.id.tv_title));
        assertEquals("本年度共有效烘干 300 吨", text(records, R.id.tv_total_weight));
        assertEquals("3", text(records, R.id.tv_flip_count));
        assertEquals(View.GONE, records.findViewById(R.id.tv_pay_for_year).getVisibility());

        // The second day has no grain and weighs 0.05 t.
        backend.data("device/getDryingYearStatistics", "[{\"data_time\":\"2024-05-01\",\"weight\":\"12.5\",\"grain\":\"水稻\"},"
                + "{\"data_time\":\"2024-05-02\",\"weight\":\"0.05\"}]");
        click(records, R.id.tv_total_weight);
        DryingYearStatisticsActivity stats = next(records, DryingYearStatisticsActivity.class);
        // The statistics title repeats the yearly total, 300, from the record reply.
        assertEquals("年度烘干300吨", text(stats, R.id.tv_title));
        RecyclerView rows = stats.findViewById(R.id.rv_drying_year_statistics);
        // the heading and the one day above 0.1 t
        until(() -> rows.getChildCount() == 2);
        shown(stats, "烘干日期");
        shown(stats, "水稻");
    }

    @Test
    public void theAlertConfigurationIsLoadedAndSaved() {
        DryingRecordActivity records = openRecords("2099-01-01 00:00:00");
        // the user has let the drying alert channel ring, as the screen asks first
        NotificationChannel channel = new NotificationChannel("烘干预警", "烘干预警", NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
        // The channel is registered before the configuration screen opens, so that screen finds it
        // already set to ring.
        notifications().createNotificationChannel(channel);

        // Once loaded, the moisture field holds 18; the request must carry machId 21.
        backend.data("cut/evi/getDryingMachAlertConfig", "{\"id\":\"21\",\"moistureValue\":\"18\",\"temperatureValue\":\"60\",\"activate\":\"1\"}");
        click(records, R.id.tv_view_the_warning);
        DryingMachAlertConfigActivity config = next(records, DryingMachAlertConfigActivity.class);
        EditText moisture = config.findViewById(R.id.et_moisture_alert);
        until(() -> "18".equals(moisture.getText().toString()));
        assertEquals("21", value(backend, "cut/evi/getDryingMachAlertConfig", "machId"));

        // Only the moisture changes, so the saved body must keep the loaded temperature 60,
        // activate 1 and id 21.
        moisture.setText("16");
        backend.data("cut/evi/setDryingMachAlertConfig", "{\"id\":\"21\",\"moistureValue\":\"16\",\"temperatureValue\":\"60\",\"activate\":\"1\"}");
        click(config, R.id.bt_submit);
        String body = sentTo(backend, "cut/evi/setDryingMachAlertConfig").body;
        assertTrue(body, body.contains("\"moistureValue\":\"16\"") && body.contains("\"temperatureValue\":\"60\"")
                && body.contains("\"activate\":\"1\"") && body.contains("\"id\":\"21\""));
        // The screen finishes after the save reply, and only then is the success toast checked.
        until(config::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTemperatureIsNotSaved() {
        // Opened directly with machId as an int extra and with the temperature left empty; the
        // submit is refused with a toast, and after settle() no save request has been recorded.
        Intent intent = DryingSteps.intent(DryingMachAlertConfigActivity.class).putExtra("machId", 21);
        DryingMachAlertConfigActivity config = open(DryingMachAlertConfigActivity.class, intent);
        ((EditText) config.findViewById(R.id.et_moisture_alert)).setText("16");
        click(config, R.id.bt_submit);
        assertEquals("请输入温度告警值", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.last("cut/evi/setDryingMachAlertConfig"));
    }

    @Test
    public void thePayHistoryListsOnlyPaidDays() {
        DryingRecordActivity records = openRecords("2099-01-01 00:00:00");
        // tv_right on the records screen opens the pay history.
        click(records, R.id.tv_right);
        DryRecordPayHistoryActivity history = next(records, DryRecordPayHistoryActivity.class);
        assertEquals("烘干缴费明细", text(history, R.id.tv_title));
        RecyclerView rows = history.findViewById(R.id.rv_drying_record_list);
        // Of the two days in RECORD only the paid one is listed.
        until(() -> rows.getChildCount() == 1);
        shown(history, "12.5元");
        shown(history, "2.50吨");
        shown(history, "2024-05-01");
        assertEquals(View.VISIBLE, history.findViewById(R.id.btn_print).getVisibility());
    }

    @Test
    public void aBoughtDryerNearItsExpiryAsksForTheYearlyFee() {
        // An expiry ten days ahead, in the same format as the other expiry dates, makes the fee
        // button visible and is repeated in the tip text.
        String inTenDays = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000));
        DryingRecordActivity records = openRecords(inTenDays);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_pay_for_year).getVisibility());
        assertEquals("年费到期日期：" + inTenDays, text(records, R.id.tv_pay_tips));

        backend.data("cut/site/purchaseDeviceYearFee", "\"order-3\"");
        click(records, R.id.tv_pay_for_year);
        String body = sentTo(backend, "cut/site/purchaseDeviceYearFee").body;
        // The purchase body carries factory 21 and the amount 600.0, and the payment screen gets
        // the order with pay_fee 600.
        assertTrue(body, body.contains("\"machId\":\"21\"") && body.contains("\"amount\":600.0"));
        until(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent pay = shadowOf(records).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("600", pay.getStringExtra("pay_fee"));
    }

    /** The DryingAlertService start that MainActivity asked for, or null. */
    private static Intent alertServiceStarted() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (DryingAlertService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void aLoggedInStartShowsTheDryingAlertsTheWebsocketPushes() {
        // The frame is queued before the app starts, so the service's websocket receives it right
        // after it connects. Tower 2 with moisture 19.5 becomes the notification title asserted
        // below.
        backend.push("msg/websocket", "{\"id\":\"A1\",\"upMsgType\":\"APP_ALERT\",\"info\":{\"alert\":true,\"towerId\":\"2\","
                + "\"moistureValue\":\"19.5\",\"deviceId\":\"21\",\"mid\":\"7\"}}");
        DryingSteps.startApp();
        Intent start = alertServiceStarted();
        assertNotNull("MainActivity started no DryingAlertService", start);
        // Robolectric does not run started services on its own, so the service is built from the
        // captured intent, created and given one start command. The finally block destroys it so
        // it does not outlive the test.
        ServiceController<DryingAlertService> service = Robolectric.buildService(DryingAlertService.class, start).create().startCommand(0, 1);
        try {
            until(() -> !shadowOf(notifications()).getAllNotifications().isEmpty());
            // The request on the websocket path must carry the id M7.
            assertEquals("M7", value(backend, "msg/websocket", "id"));
            Notification alert = shadowOf(notifications()).getAllNotifications().get(0);
            assertEquals("2号塔水分值已达：19.5", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

            // the alert's "关闭预警" button
            Context app = RuntimeEnvironment.getApplication();
            // The package is set so the broadcast reaches only this app's receiver, as the alert's
            // close button would send it.
            app.sendBroadcast(new Intent("com.norvovel.android.tuba40.CLOSE_ALERT").setPackage(app.getPackageName()));
            until(() -> "WS".equals(backend.last("msg/websocket").method));
            String closed = backend.last("msg/websocket").body;
            // Closing sends a WS frame of type APP_ALERT whose info, escaped inside a string, has
            // alert false; the notification is removed.
            assertTrue(closed, closed.contains("APP_ALERT") && closed.contains("\\\"alert\\\":false"));
            assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aLoggedOutStartWaitsForTheLoginToConnect() {
        // Logged out, the app start must not ask for the alert service.
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).logout();
        DryingSteps.startApp();
        assertNull(alertServiceStarted());

        // The login reply is the member from DryingSteps.ME with a token field added.
        backend.data("login/accountLogin", DryingSteps.ME.replace("}", ",\"token\":\"T7\"}"));
        LoginActivity login = open(LoginActivity.class, DryingSteps.intent(LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText("13800000007");
        ((EditText) login.findViewById(R.id.login_edit_pass)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.pass_login_button);
        until(login::isFinishing);
        // After the login screen finishes, the service start is requested.
        assertNotNull(alertServiceStarted());
    }

    /**
     * The application's NotificationManager, whose shadow lists the notifications that were
     * posted.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
