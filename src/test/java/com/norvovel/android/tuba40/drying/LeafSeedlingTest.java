/*
 * Exercises the leaf-stripping and seedling screens under Robolectric against a scripted backend.
 * Each test stores canned JSON replies per request path with backend.data, opens a screen, and
 * waits with until for the asynchronous loading. It then checks both what the screen shows and the
 * parameters it sent. setUp and tearDown bracket every test with DryingSteps.begin and
 * DryingSteps.end on the same backend field. Screens chain through next, which takes the activity
 * the previous screen started, so the order of opening and clicking follows the user's path.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingRecordActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.YuyangFactoryActivity;
import com.norvovel.android.tuba40.allActivity.strippingleaves.StrippingLeavesDeviceActivity;
import com.norvovel.android.tuba40.allActivity.strippingleaves.StrippingLeavesRecordActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.ChooseWorkTypeActivity;
import com.norvovel.android.tuba40.allActivity.yuyang.ChooseSeedlingsDeviceActivity;
import com.norvovel.android.tuba40.allActivity.yuyang.YuyangWorkAcitvity;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Leaf stripping (地头集堆剥叶) and seedling raising (育秧): the weighing devices and their
 * records, the seedling factories and their records, choosing a seedling device and one
 * seedling-raising work from start to its record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LeafSeedlingTest {

    /**
     * Path of the weight query, kept in one place because the device test swaps its reply between
     * two weighings and the refresh test counts requests to it.
     */
    private static final String WEIGHT = "audit/res/evi/evi/searchMqttWeight";

    /**
     * Assigned by setUp before each test and handed to DryingSteps.end after it; tests both script
     * replies on it and read back the requests it recorded.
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

    @Test
    public void aLeafStrippingDeviceShowsTodaysWeightAndWeighsOnce() {
        // A single hardware entry with id 5, so the list should settle at one row and the record
        // screen should later ask for the weight with hId 5.
        backend.data("audit/res/evi/evi/mqttHardware", "[{\"id\":5,\"name\":\"剥叶机1号\"}]");
        backend.data(WEIGHT, "{\"weight\":\"2.75\"}");
        StrippingLeavesDeviceActivity devices = open(StrippingLeavesDeviceActivity.class,
                DryingSteps.intent(StrippingLeavesDeviceActivity.class));
        ListView list = devices.findViewById(R.id.lv_devices);
        // The list loads asynchronously; waiting for exactly one row before reading the sent
        // request means the hardware query has already gone out.
        until(() -> list.getCount() == 1);
        // The hardware query has to carry the user id 7.
        assertEquals("7", value(backend, "audit/res/evi/evi/mqttHardware", "uId"));
        shown(devices, "剥叶机1号");
        // performItemClick needs a row view; building row 0 straight from the adapter supplies one
        // without laying out the ListView.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        StrippingLeavesRecordActivity record = next(devices, StrippingLeavesRecordActivity.class);
        // Today's weight is fetched when the record screen opens, so 2.75 is expected in tv_weight
        // without any click.
        until(() -> "2.75".equals(text(record, R.id.tv_weight)));
        assertEquals("5", value(backend, WEIGHT, "hId"));

        // The same button starts and ends a weighing, and its label flips each time.
        click(record, R.id.tv_button);
        assertEquals("结束称重", text(record, R.id.tv_button));
        // The reply is swapped between the two clicks, so 0.31 in the single-weight field can only
        // come from a query made after weighing stopped, not from the 2.75 loaded on open.
        backend.data(WEIGHT, "{\"weight\":\"0.31\"}");
        click(record, R.id.tv_button);
        assertEquals("开始称重", text(record, R.id.tv_button));
        until(() -> "0.31".equals(text(record, R.id.tv_single_weight)));
    }

    @Test
    public void refreshingBeforeAnyWeighingAsksNothing() {
        StrippingLeavesRecordActivity record = open(StrippingLeavesRecordActivity.class,
                DryingSteps.intent(StrippingLeavesRecordActivity.class));
        // The opening weight query is confirmed first, so the baseline count already includes it.
        sentTo(backend, WEIGHT);
        int asked = backend.sent().size();
        click(record, R.id.tv_refresh_result);
        // settle lets any work queued by the refresh click run before the counts are compared; an
        // equal count means the refresh sent nothing.
        settle();
        assertEquals(asked, backend.sent().size());
    }

    @Test
    public void aSeedlingFactoryOpensItsRecords() {
        // Two drying entries, but only id 31 has is_yry 0 and the test expects one row, so the
        // is_yry 1 entry must be left out of the seedling factory list.
        backend.data("cut/evi/searchDrying", "[{\"id\":31,\"code\":\"YY-1\",\"name\":\"育秧工厂\",\"is_yry\":0,\"is_current_user\":\"1\",\"expire_date\":\"2099-01-01 00:00:00\"},"
                + "{\"id\":32,\"name\":\"烘干厂\",\"is_yry\":1,\"is_current_user\":\"1\"}]");
        // Seedling figures that the record screen is expected to format as mu, dish and circle
        // counts, plus the yearly totals of 80 and 2800.
        backend.data("yry/searchData", "{\"yuyangMu\":\"3.5\",\"yuyangDish\":\"120\",\"yuyangCircle\":\"4\","
                + "\"yuyangMuTotal\":\"80\",\"yuyangDishTotal\":\"2800\",\"unPaidAmount\":\"0\",\"useType\":1,\"towerList\":[]}");
        // the seedling entry (育秧) of the rice work types, the app already spared from battery optimization
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ChooseWorkTypeActivity types = open(ChooseWorkTypeActivity.class, DryingSteps.fromWorkTab(R.id.ll_plant_rice));
        click(types, R.id.ll_rice_yy);
        YuyangFactoryActivity factories = next(types, YuyangFactoryActivity.class);
        assertEquals("育秧设备", text(factories, R.id.tv_title));
        ListView list = factories.findViewById(R.id.act_select_factory_lv);
        until(() -> list.getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // Choosing the single factory should request its records with machId 31.
        DryingRecordActivity records = next(factories, DryingRecordActivity.class);
        assertEquals("31", value(backend, "yry/searchData", "machId"));
        // The mu figure and the dish and circle figures are expected on two lines joined by a
        // newline.
        until(() -> text(records, R.id.tv_number).equals("3.5亩\n120盘(4圈)"));
        assertEquals("育秧工厂", text(records, R.id.tv_title));
        assertEquals("本年度共有效育秧 80 亩,2800 盘", text(records, R.id.tv_total_weight));
    }

    @Test
    public void tappingTheLocationLabelOfTheSeedlingFactoriesKeepsTheScreen() {
        YuyangFactoryActivity factories = open(YuyangFactoryActivity.class, DryingSteps.intent(YuyangFactoryActivity.class));
        // Tapping the location label only shows the locating text; the assertion that follows
        // checks that the screen is not closed by it.
        click(factories, R.id.tv_location);
        assertEquals("定位中...", text(factories, R.id.tv_location));
        assertFalse(factories.isFinishing());
    }

    @Test
    public void aSeedlingDeviceIsChosenAndOneWorkIsRecorded() {
        // One device with status 1, which the chooser is expected to present as online.
        backend.data("cut/evi/searchYuyang", "[{\"id\":1,\"code\":\"SN01\",\"desc\":\"育秧机\",\"alias_name\":\"张三\",\"status\":1}]");
        ChooseSeedlingsDeviceActivity choose = open(ChooseSeedlingsDeviceActivity.class,
                DryingSteps.intent(ChooseSeedlingsDeviceActivity.class));
        RecyclerView rv = choose.findViewById(R.id.rv_factory);
        // RecyclerView children exist only after layout, so waiting on the child count also waits
        // until the row is bound and clickable.
        until(() -> rv.getChildCount() == 1);
        shown(choose, "设备在线");
        click(rv.getChildAt(0));
        // Choosing a device finishes the chooser with RESULT_OK and puts the device, as a
        // Serializable, into the result under "YuyangDevice".
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        YuyangDevice device = (YuyangDevice) shadowOf(choose).getResultIntent().getSerializableExtra("YuyangDevice");
        // getItemShow is expected to join code and desc with a dash, then a newline and the
        // operator alias.
        assertEquals("SN01—育秧机 \n操作员：张三", device.getItemShow());

        // the seedling plot just made on the write-info screen
        Intent work = DryingSteps.intent(YuyangWorkAcitvity.class)
                .putExtras(YuyangWorkAcitvity.getBundle("41", "O-1", 0, 12));
        // Put as a long under "macthid"; the 9 has to reappear as machId 9 in the create body.
        work.putExtra("macthid", 9L);
        YuyangWorkAcitvity screen = open(YuyangWorkAcitvity.class, work);
        // Pause stays hidden until a work is started.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_pause).getVisibility());
        click(screen, R.id.tv_start);
        assertEquals("育秧中......", text(screen, R.id.tv_yuyang_ing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_pause).getVisibility());
        DryingSteps.pause();
        click(screen, R.id.tv_pause);
        assertEquals("育秧已暂停", text(screen, R.id.tv_yuyang_ing));

        // leaving mid-work is refused
        screen.onBackPressed();
        assertEquals("请先结束育秧作业", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        DryingSteps.pause();
        click(screen, R.id.tv_finish);
        // Finishing asks for confirmation first; the create request is sent only when the dialog's
        // confirm button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_prompt_confirm));
        String body = sentTo(backend, "cut/evi/create").body;
        // The body is passed as the assertion message, so a failure prints the whole request;
        // workStatus 1 and uid "7" must be present as well.
        assertTrue(body, body.contains("\"areaId\":\"41\"") && body.contains("\"workType\":\"12\"")
                && body.contains("\"workStatus\":1") && body.contains("\"machId\":9") && body.contains("\"uid\":\"7\""));
        // The screen closes only after the create reply is handled, so the finish is awaited
        // before the completion toast is read.
        until(screen::isFinishing);
        assertEquals("育秧作业已完成", ShadowToast.getTextOfLatestToast());
    }
}
