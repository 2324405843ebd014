/*
 * Drives the machine-forecast screens under Robolectric against a local backend that records each
 * request and answers each path with queued JSON. Each test logs a member in through begin and
 * queues replies with backend.data before the screen that asks for them. It then steps through
 * screens with click, next and giveBack, waits for asynchronous replies with until, and finally
 * checks the form fields or multipart parts the app sent. The backend field is set by each test
 * and shut down, together with every opened screen, in tearDown.
 */
package com.norvovel.android.tuba40.forecast;

import static com.norvovel.android.tuba40.forecast.Screens.begin;
import static com.norvovel.android.tuba40.forecast.Screens.click;
import static com.norvovel.android.tuba40.forecast.Screens.end;
import static com.norvovel.android.tuba40.forecast.Screens.giveBack;
import static com.norvovel.android.tuba40.forecast.Screens.next;
import static com.norvovel.android.tuba40.forecast.Screens.open;
import static com.norvovel.android.tuba40.forecast.Screens.part;
import static com.norvovel.android.tuba40.forecast.Screens.settle;
import static com.norvovel.android.tuba40.forecast.Screens.shows;
import static com.norvovel.android.tuba40.forecast.Screens.text;
import static com.norvovel.android.tuba40.forecast.Screens.type;
import static com.norvovel.android.tuba40.forecast.Screens.until;
import static com.norvovel.android.tuba40.forecast.Screens.untilToast;
import static com.norvovel.android.tuba40.forecast.Screens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.WelcomeActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.MachineForecastOrderActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.MachineForecastOrderAddressActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.MachineForecastOrderAddressSelectActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.PublishForecastActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingAddressActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingAddressSelectMultipleActivity;
import com.norvovel.android.tuba40.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.BackendServer;

/**
 * A machine operator publishes a forecast (price and destination towns) and pays its fee; a farmer
 * books one, with lands in its service ranges.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForecastTest {

    /**
     * A service range of forecast 31 whose isFull is NO. When it is the only range, the land
     * screen picks it at once without asking.
     */
    private static final String RANGE_OPEN = "{\"id\":\"r1\",\"planId\":\"31\",\"province\":\"湖南省\",\"city\":\"长沙市\","
            + "\"area\":\"望城区\",\"town\":\"乌山镇\",\"isFull\":\"NO\",\"aid\":\"430112\",\"level\":\"4\"}";
    /**
     * Same plan and district as RANGE_OPEN but with isFull YES, so the range picker labels it
     * booked out and refuses to tick it.
     */
    private static final String RANGE_FULL = "{\"id\":\"r2\",\"planId\":\"31\",\"province\":\"湖南省\",\"city\":\"长沙市\","
            + "\"area\":\"望城区\",\"town\":\"白箬铺镇\",\"isFull\":\"YES\",\"aid\":\"430113\",\"level\":\"4\"}";

    /**
     * Assigned by each test from begin. tearDown passes it to end, which shuts it down, so every
     * test must call begin first.
     */
    private BackendServer backend;

    /**
     * Destroys every screen opened through Screens and stops the backend, so neither carries over
     * into the next test.
     */
    @After
    public void tearDown() throws Exception {
        end(backend);
    }

    /**
     * Clicks a row as if tapped. The row view is built fresh from the adapter, and position also
     * serves as the item id. settle then gives any request the tap fired time to be answered.
     */
    private static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** Taps the first area shown, after giving the picker the next level's areas; waits for the reply. */
    private void drill(SchedulingAddressSelectMultipleActivity picker, String areas, String tapped) {
        // The reply has to be queued before the tap, because the tap is what sends childAreas.
        backend.data("base/area/childAreas", "{\"areas\":[" + areas + "]}");
        // The request count before the tap, so the wait below only accepts a new request.
        int sent = backend.sent().size();
        pick(picker.findViewById(R.id.act_select_address_lv), 0);
        // Waits for a new request whose id is the tapped area. For example, tapping the province
        // row sends id 43, and the queued reply then lists the city 4301.
        until(() -> backend.sent().size() > sent && tapped.equals(value(backend, "base/area/childAreas", "id")));
        // Lets the reply refill the list before the next drill reads row 0.
        settle();
    }

    /**
     * Checks the publish flow. The fee shown comes from pubOptions, and publishing without a
     * machine is refused. A full form posts category, price mode, price, date and the ticked towns
     * as multipart parts, and then the pay screen starts with the returned code and fee.
     */
    @Test
    public void anOperatorPublishesAForecastWithPriceAndTownsAndIsSentToPayItsFee() throws Exception {
        // Member 8, logged in as a machine servicer but not a farmer.
        backend = begin("8", false, true);
        // Queued before the screen opens, because opening it requests the fee; 20.0 here becomes
        // the text awaited below.
        backend.data("cut/predict/pubOptions", "{\"pubFee\":20.0}");
        PublishForecastActivity publish = open(PublishForecastActivity.class, (Bundle) null);
        until(() -> text(publish, R.id.act_publish_forecast_money_tv).equals("20.0元/次"));

        // the harmless mistake: publishing before choosing the machine
        click(publish, R.id.act_release_service_submit);
        // Read at once: click idles the main looper, so the validation toast has already been
        // shown.
        assertEquals("请选择农机", ShadowToast.getTextOfLatestToast());

        // The machine picker itself is never opened. Its result is fed back by hand with the
        // extras the publish screen reads: a category code, a display name and a fee.
        click(publish, R.id.act_publish_forecast_machine_tv);
        Intent machine = shadowOf(publish).getNextStartedActivity();
        assertEquals("forecast_options", machine.getStringExtra("type"));
        shadowOf(publish).receiveResult(machine, Activity.RESULT_OK, new Intent().putExtra("result_item_forecast_type", "SHOUGE")
                .putExtra("result_item", "收割机").putExtra("result_pubfee", "20"));
        ((RadioButton) publish.findViewById(R.id.act_publish_forecast_price_provide_rb)).setChecked(true);
        // Together with the PROVIDE radio and the tomorrow box, this price comes back below as the
        // parts price 65, priceMode PROVIDE and dateStr TOM.
        type(publish, R.id.act_publish_forecast_avg_one_price_ed, "65");
        ((CheckBox) publish.findViewById(R.id.act_publish_forecast_tomorrow_cb)).setChecked(true);

        // destination towns: province, city and district one by one, then two towns ticked
        click(publish, R.id.act_publish_forecast_address_tv);
        SchedulingAddressSelectMultipleActivity picker = next(publish, SchedulingAddressSelectMultipleActivity.class);
        // The province level is queued before the select button fetches it; each deeper level is
        // queued by drill.
        backend.data("base/area/childAreas", "{\"areas\":[{\"id\":\"43\",\"name\":\"湖南省\"}]}");
        click(picker, R.id.act_select_address_select);
        until(() -> ((ListView) picker.findViewById(R.id.act_select_address_lv)).getCount() == 1);
        // Each drill taps row 0 and waits for the request naming it: province 43 yields city 4301,
        // which yields district 430112, which yields three towns.
        drill(picker, "{\"id\":\"4301\",\"name\":\"长沙市\"}", "43");
        drill(picker, "{\"id\":\"430112\",\"name\":\"望城区\"}", "4301");
        drill(picker, "{\"id\":\"43011201\",\"name\":\"乌山镇\"},{\"id\":\"43011202\",\"name\":\"白箬铺镇\"},"
                + "{\"id\":\"43011203\",\"name\":\"茶亭镇\"}", "430112");
        // Towns appear in a separate multi-select list, not in the drill-down list.
        ListView towns = picker.findViewById(R.id.act_select_multiple_address_lv);
        until(() -> towns.getCount() == 3);
        // Ticks rows 0 and 2 and leaves the middle town unticked, which the rangeStr checks below
        // rely on.
        pick(towns, 0);
        pick(towns, 2);
        click(picker, R.id.tv_right);
        assertTrue(picker.isFinishing());
        // The picker starts this screen as it finishes; it lists the two ticked towns.
        SchedulingAddressActivity chosen = next(picker, SchedulingAddressActivity.class);
        assertEquals(2, ((ListView) chosen.findViewById(R.id.act_scheduling_address_lv)).getCount());
        click(chosen, R.id.tv_right);
        // Each town is written in full with a trailing comma, the last one included.
        assertEquals("湖南省长沙市望城区乌山镇,湖南省长沙市望城区茶亭镇,", text(publish, R.id.act_publish_forecast_address_tv));

        // With isFree NO the publisher is sent to pay, and code becomes the pay screen's order_id.
        backend.data("cut/predict/add", "{\"isFree\":\"NO\",\"code\":\"F100\"}");
        click(publish, R.id.act_release_service_submit);
        // The screen finishes only after the add reply arrives.
        until(publish::isFinishing);
        assertEquals("SHOUGE", part(backend, "cut/predict/add", "category"));
        assertEquals("PROVIDE", part(backend, "cut/predict/add", "priceMode"));
        assertEquals("65", part(backend, "cut/predict/add", "price"));
        assertEquals("TOM", part(backend, "cut/predict/add", "dateStr"));
        // rangeStr is JSON of the ticked towns. The first town is found by its name, the third by
        // its aid 43011203, and the unticked town must be absent.
        String ranges = part(backend, "cut/predict/add", "rangeStr");
        assertTrue(ranges, ranges.contains("\"town\":\"乌山镇\"") && ranges.contains("\"aid\":\"43011203\""));
        assertFalse(ranges.contains("白箬铺镇"));
        Intent pay = shadowOf(publish).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("F100", pay.getStringExtra("order_id"));
        // Matches the result_pubfee extra "20", not the "20.0" shown from pubOptions.
        assertEquals("20", pay.getStringExtra("pay_fee"));
    }

    /**
     * Opens booking for forecast 31 with dateType TOM after queuing a preBooking reply of one date
     * plus the given comma-joined range objects. It waits for the single date row, then checks
     * that the request named that id and date type.
     */
    private MachineForecastOrderActivity bookForecast31(String ranges) {
        backend.data("cut/predict/preBooking", "{\"dates\":[\"2024.06.02\"],\"ranges\":[" + ranges + "]}");
        Bundle bundle = new Bundle();
        bundle.putString("id", "31");
        bundle.putString("dateType", "TOM");
        MachineForecastOrderActivity order = open(MachineForecastOrderActivity.class, bundle);
        until(() -> ((ListView) order.findViewById(R.id.act_machine_forecast_order_date_lv)).getCount() == 1);
        assertEquals("31", value(backend, "cut/predict/preBooking", "id"));
        assertEquals("TOM", value(backend, "cut/predict/preBooking", "dateType"));
        return order;
    }

    /**
     * Checks that two lands in the only open range add up to the acreage shown and sent, that a
     * short phone number is refused, and that a spaced number is sent without its spaces.
     */
    @Test
    public void aFarmerBooksAForecastWithTwoLandsInItsRange() throws Exception {
        // Member 9, a farmer only; the mid checked below is this id.
        backend = begin("9", true, false);
        MachineForecastOrderActivity order = bookForecast31(RANGE_OPEN);

        click(order, R.id.act_machine_forecast_order_address_tv);
        MachineForecastOrderAddressActivity lands = next(order, MachineForecastOrderAddressActivity.class);
        // the only open range is chosen at once
        assertEquals("湖南省长沙市望城区乌山镇", text(lands, R.id.act_machine_forecast_order_address_range_tv));
        // Each save adds the typed village and acreage as one land, so the two saves give 12.5 and
        // 3.
        type(lands, R.id.act_machine_forecast_order_address_village_ed, "新田村");
        type(lands, R.id.act_machine_forecast_order_address_acre_ed, "12.5");
        click(lands, R.id.act_machine_forecast_order_address_save);
        type(lands, R.id.act_machine_forecast_order_address_village_ed, "龙塘村");
        type(lands, R.id.act_machine_forecast_order_address_acre_ed, "3");
        click(lands, R.id.act_machine_forecast_order_address_save);
        // Confirming finishes the land screen with a result, which giveBack hands to the booking
        // screen.
        click(lands, R.id.tv_right);
        assertTrue(lands.isFinishing());
        giveBack(order, lands);
        // 12.5 + 3 = 15.5, summed on the booking screen.
        assertEquals("15.5", text(order, R.id.act_machine_forecast_order_mu_tv));

        type(order, R.id.act_machine_forecast_order_name_tv, "张三");
        // Seven digits are refused locally, before any request is sent.
        type(order, R.id.act_machine_forecast_order_phone_tv, "1381234");
        click(order, R.id.act_machine_forecast_order_sure);
        assertEquals("手机号格式不对", ShadowToast.getTextOfLatestToast());
        type(order, R.id.act_machine_forecast_order_phone_tv, "138 1234 5678");
        click(order, R.id.act_machine_forecast_order_sure);
        // createOrder is answered asynchronously, so this waits for its success toast.
        untilToast("已申请，请等待回复确认");

        assertEquals("31", value(backend, "cut/predict/createOrder", "id"));
        assertEquals("9", value(backend, "cut/predict/createOrder", "mid"));
        assertEquals("13812345678", value(backend, "cut/predict/createOrder", "mobile"));
        // The one date from the preBooking reply.
        assertEquals("2024.06.02", value(backend, "cut/predict/createOrder", "dateStr"));
        assertEquals("15.5", value(backend, "cut/predict/createOrder", "totalAcre"));
        // landStr is JSON of the saved lands. It holds range id r1, the second village and the
        // first acreage, so both lands are in it.
        String landStr = value(backend, "cut/predict/createOrder", "landStr");
        assertTrue(landStr, landStr.contains("\"id\":\"r1\"") && landStr.contains("\"village\":\"龙塘村\"")
                && landStr.contains("\"acre\":\"12.5\""));
        assertTrue(order.isFinishing());
    }

    /**
     * Checks the refusals: saving a land before a range is chosen, ticking a booked-out range,
     * saving the range picker with nothing ticked, saving a land without acreage, and confirming
     * with no saved land. No order is ever sent.
     */
    @Test
    public void aBookedOutRangeCannotBeChosenAndALandNeedsItsAcreage() throws Exception {
        backend = begin("9", true, false);
        // The full range comes first, so it is row 0 of the picker and the open range is row 1.
        // With two ranges nothing is chosen up front.
        MachineForecastOrderActivity order = bookForecast31(RANGE_FULL + "," + RANGE_OPEN);
        // The acreage field also opens the land screen.
        click(order, R.id.act_machine_forecast_order_mu_tv);
        MachineForecastOrderAddressActivity lands = next(order, MachineForecastOrderAddressActivity.class);
        click(lands, R.id.act_machine_forecast_order_address_save);
        assertEquals("请选择服务区域", ShadowToast.getTextOfLatestToast());

        click(lands, R.id.act_machine_forecast_order_address_range_tv);
        MachineForecastOrderAddressSelectActivity ranges = next(lands, MachineForecastOrderAddressSelectActivity.class);
        ListView list = ranges.findViewById(R.id.act_machine_forecast_order_address_select_lv);
        // Row 0's check box is taken from a freshly built row view; its label carries the
        // booked-out suffix.
        CheckBox full = list.getAdapter().getView(0, null, list).findViewById(R.id.item_machine_forecast_order_address_select_cb);
        assertEquals("湖南省长沙市望城区白箬铺镇(已订满)", full.getText().toString());
        full.performClick();
        assertEquals("该区域已订满,请选择其他区域", ShadowToast.getTextOfLatestToast());
        // The refused tick left nothing selected, so saving is refused and the picker stays open.
        click(ranges, R.id.act_machine_forecast_order_address_select_save);
        assertEquals("请选择服务区域", ShadowToast.getTextOfLatestToast());
        assertFalse(ranges.isFinishing());
        // Row 1 is the open range.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_machine_forecast_order_address_select_cb).performClick();
        click(ranges, R.id.act_machine_forecast_order_address_select_save);
        giveBack(lands, ranges);
        assertEquals("湖南省长沙市望城区乌山镇", text(lands, R.id.act_machine_forecast_order_address_range_tv));

        // the harmless mistake: saving a land with no acreage
        type(lands, R.id.act_machine_forecast_order_address_village_ed, "新田村");
        click(lands, R.id.act_machine_forecast_order_address_save);
        assertEquals("请输入地块亩数", ShadowToast.getTextOfLatestToast());
        // With no saved land, confirming keeps the screen open and createOrder is never requested.
        click(lands, R.id.tv_right);
        assertEquals("请保存至少一块地块后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(lands.isFinishing());
        assertNull(backend.last("cut/predict/createOrder"));
    }

    /**
     * One row for the forecast list replies. Only the member name varies, which lets the tab test
     * tell the today and tomorrow lists apart.
     */
    private static String operator(String name) {
        return "{\"id\":\"41\",\"category\":\"SHOUGE\",\"level\":\"ORDINARY\",\"rangeType\":\"LOCAL\",\"isFull\":\"NO\","
                + "\"tom\":\"YES\",\"priceMode\":\"FACE\",\"pubMode\":\"AUTO\",\"member\":{\"id\":\"5\",\"name\":\"" + name + "\"}}";
    }

    /**
     * Checks that, starting from the welcome screen, the forecast tab lists today's forecasts for
     * the district saved in preferences and switches to tomorrow's on tap.
     */
    @Test
    public void theForecastTabFromTheStartListsTodayInTheSavedRegionAndTomorrowSwitchesTheList() throws Exception {
        backend = begin("9", true, false);
        // Saved before start; the today request sends it as area.
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), "home_forecast_district", "望城区");
        backend.data("cut/predict/todays", "{\"total\":1,\"rows\":[" + operator("张三") + "]}");
        backend.data("cut/predict/aftodays", "{\"total\":1,\"rows\":[" + operator("李四") + "]}");
        Activity welcome = open(WelcomeActivity.class, (Bundle) null);
        // Accepts the welcome screen's agreement dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // idle alone does not move the clock, so each turn advances it 100 ms until the main
        // screen has been started.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its one-second wait
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
        MainActivity main = next(welcome, MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.act_main_tab_bar)).getChildAt(3).performClick(); // 预报
        until(() -> shows(main, "张三"));
        assertEquals("望城区", value(backend, "cut/predict/todays", "area"));
        // Tomorrow's list is not requested until its tab is tapped.
        assertNull(backend.last("cut/predict/aftodays"));

        click(main, R.id.frg_machine_forecast_tomorrow_liner);
        // Waits for the whole swap: the new row must show and the old one must be gone.
        until(() -> shows(main, "李四") && !shows(main, "张三"));
        assertEquals("望城区", value(backend, "cut/predict/aftodays", "area"));
    }
}
