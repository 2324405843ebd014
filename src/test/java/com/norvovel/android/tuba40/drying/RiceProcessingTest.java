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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.riceProcessing.RiceBatchRecordActivity;
import com.norvovel.android.tuba40.allActivity.riceProcessing.RiceFactoryActivity;
import com.norvovel.android.tuba40.allActivity.riceProcessing.RiceProcessingDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Rice processing (米厂智能化): the member's factory groups, a group's devices and the selected
 * device's figures, its batch and milling records; an expired device's yearly fee.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RiceProcessingTest {

    /**
     * The details path is requested again whenever a device is chosen, so its latest request tells
     * which device or group was asked for.
     */
    private static final String DETAIL = "audit/frame/riceProcess/detail";
    /**
     * Details answer for group rootId 3: devices 3 and 12, with figures for device 3; each test
     * replaces the EXPIRE placeholder with its own expiry time.
     */
    private static final String DEVICES = "{\"companyGroup\":\"丰收米厂\",\"rootId\":3,\"devices\":["
            + "{\"id\":3,\"deviceFunction\":\"碾米\",\"mac\":\"MAC-11\",\"rateLabel\":\"出米率\",\"rateValue\":\"68%\",\"currentFlow\":1.5,\"deviceStatusText\":\"运行中\"},"
            + "{\"id\":12,\"deviceFunction\":\"去石\",\"mac\":\"MAC-12\",\"rateLabel\":\"杂物含量率\",\"rateValue\":\"2%\",\"currentFlow\":0,\"deviceStatusText\":\"已停止\"}],"
            + "\"deviceDetail\":{\"deviceId\":3,\"mac\":\"MAC-11\",\"annualTotalFlow\":1200.5,\"currentBatchFlow\":30.0,"
            + "\"currentBatchStartTime\":\"2024-05-01 08:00\",\"deviceFunction\":\"碾米\",\"expireTime\":\"EXPIRE\"}}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Logs in as DryingSteps.ME, whose id "7" is what the list request below must send as mid.
        backend = DryingSteps.begin();
        // The searchData weight of 12.345 is the figure the query-flow field later shows as 12.35.
        backend.data("yry/searchData", "{\"weight\":\"12.345\"}");
        backend.data("audit/frame/riceProcess/queryWeight", "{\"totalWeight\":\"31.5\"}");
    }

    @After
    public void tearDown() throws Exception {
        DryingSteps.end(backend);
    }

    private RiceProcessingDetailsActivity openFactory(String expireTime) {
        backend.data("audit/frame/riceProcess/list", "{\"groups\":[{\"companyGroup\":\"丰收米厂\",\"rootId\":3}]}");
        backend.data(DETAIL, DEVICES.replace("EXPIRE", expireTime));
        // Reaches the factory list the way a user would, through the app's start and the work tab,
        // rather than opening it directly.
        RiceFactoryActivity factories = open(RiceFactoryActivity.class, DryingSteps.fromWorkTab(R.id.ll_rice_processing));
        RecyclerView list = factories.findViewById(R.id.act_select_factory_rv);
        until(() -> list.getChildCount() == 1);
        // value waits for the list request, so this check passes only once the member id has been
        // sent.
        assertEquals("7", value(backend, "audit/frame/riceProcess/list", "mid"));
        click(list.getChildAt(0));
        RiceProcessingDetailsActivity details = next(factories, RiceProcessingDetailsActivity.class);
        RecyclerView devices = details.findViewById(R.id.rv_rice_process_device);
        // The details screen must show both devices before any test taps the second one.
        until(() -> devices.getChildCount() == 2);
        return details;
    }

    @Test
    public void aGroupShowsItsDevicesAndTheMillingRecords() {
        RiceProcessingDetailsActivity details = openFactory("2099-01-01 00:00:00");
        assertEquals("丰收米厂", text(details, R.id.tv_title));
        assertEquals("3", value(backend, DETAIL, "rootId"));
        assertEquals("碾米", text(details, R.id.tv_device_function));
        assertEquals("1200.5", text(details, R.id.tv_total_flow_value));
        assertEquals("年费到期时间：2099-01-01", text(details, R.id.tv_expire_time));
        shown(details, "出米率：68%");
        shown(details, "已停止");
        // The query figure arrives after the screen has opened, so it is polled instead of read
        // once.
        until(() -> "12.35".equals(text(details, R.id.tv_query_flow_value)));

        backend.data("audit/frame/riceProcess/batchRecords", "[{\"batchName\":\"早稻一号\",\"startTime\":1714521600000,"
                + "\"flowWeight\":20.5,\"rateValue\":\"70%\",\"grainVariety\":\"籼稻\",\"grainSource\":\"张三\",\"grainOrigin\":\"湖南\"}]");
        click(details, R.id.cl_batch_record);
        Intent batch = shadowOf(details).getNextStartedActivity();
        assertEquals("碾米", batch.getStringExtra("deviceFunction"));
        // The batch screen is created from the exact intent the details screen built, so its
        // extras match what the app passes.
        RiceBatchRecordActivity records = open(RiceBatchRecordActivity.class, batch);
        RecyclerView rows = records.findViewById(R.id.rv_rice_batch_record);
        assertEquals("3", value(backend, "audit/frame/riceProcess/batchRecords", "deviceId"));
        until(() -> rows.getChildCount() == 2);
        assertEquals("碾米批次记录", text(records, R.id.tv_title));
        shown(records, "出米率");
        shown(records, "早稻一号");
        shown(records, "70%");

        // Switching to the rate view changes the title and reloads the list, so the rows are
        // awaited again.
        click(records, R.id.rb_by_rate);
        assertEquals("年度出米率排名", text(records, R.id.tv_title));
        until(() -> rows.getChildCount() == 2);
        shown(records, "湖南");
    }

    @Test
    public void choosingAnotherDeviceLoadsItsFigures() {
        RiceProcessingDetailsActivity details = openFactory("2099-01-01 00:00:00");
        RecyclerView devices = details.findViewById(R.id.rv_rice_process_device);
        click(devices.getChildAt(1));
        // The null check keeps value from starting its own wait; the loop ends when the latest
        // details request carries deviceId 12.
        until(() -> "12".equals(backend.last(DETAIL) == null ? null : value(backend, DETAIL, "deviceId")));
    }

    @Test
    public void aReloadWithFewerDevicesKeepsTheScreen() {
        RiceProcessingDetailsActivity details = openFactory("2099-01-01 00:00:00");
        RecyclerView devices = details.findViewById(R.id.rv_rice_process_device);
        // The regex removes the comma and the device-12 object up to its first closing brace,
        // which leaves only device 3 in the next answer.
        backend.data(DETAIL, DEVICES.replace("EXPIRE", "2099-01-01 00:00:00").replaceFirst(",\\{\"id\":12[^}]*\\}", ""));
        click(devices.getChildAt(1));
        until(() -> devices.getChildCount() == 1);
        assertEquals("碾米", text(details, R.id.tv_device_function));
    }

    @Test
    public void anExpiredDeviceKeepsItsRecordsBehindTheYearlyFee() {
        RiceProcessingDetailsActivity details = openFactory("2020-01-01 00:00:00");
        // With a past expiry, the current-flow figure shows as dashes and the pay button becomes
        // visible.
        assertEquals("- - -", text(details, R.id.tv_current_flow_value));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pay).getVisibility());

        click(details, R.id.cl_batch_record);
        assertEquals("服务已到期，请交年费", ShadowToast.getTextOfLatestToast());
        // The blocked tap must start no screen, in addition to showing the toast.
        assertNull(shadowOf(details).getNextStartedActivity());

        backend.data("cut/site/purchaseDeviceYearFee", "\"order-9\"");
        click(details, R.id.tv_pay);
        String body = sentTo(backend, "cut/site/purchaseDeviceYearFee").body;
        // The body is passed as the failure message, so a mismatch prints what was sent; machId 3
        // is the shown device.
        assertTrue(body, body.contains("\"machId\":\"3\"") && body.contains("\"amount\":600.0"));
        // peek leaves the intent in place, so the getNext call below still receives it.
        until(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("order-9", pay.getStringExtra("order_id"));
    }

    @Test
    public void aBatchWithoutAGrainSourceIsNotSaved() {
        RiceProcessingDetailsActivity details = openFactory("2099-01-01 00:00:00");
        click(details, R.id.btn_save);
        assertEquals("请填写谷物来源", ShadowToast.getTextOfLatestToast());
        // Gives any request in flight time to arrive, so the null check really proves that nothing
        // was sent.
        settle();
        assertNull(backend.last("audit/frame/riceProcess/addBatch"));
    }
}
