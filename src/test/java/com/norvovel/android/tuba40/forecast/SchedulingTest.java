/*
 * Exercises the operator's forecast list and detail screens against a scripted backend. Each test
 * starts the backend with begin, either directly or through detailsOfForecast31, and tearDown
 * passes it to end. detailsOfForecast31 scripts a one-row list, opens it, and lays out the
 * RecyclerView so row holders exist. It scripts the detail and booking replies before clicking the
 * row, then returns once the detail title and one booking are shown. orderRow builds the first
 * booking row afresh from the adapter on each call, so its text reflects the latest data.
 */
package com.norvovel.android.tuba40.forecast;

import static com.norvovel.android.tuba40.forecast.Screens.begin;
import static com.norvovel.android.tuba40.forecast.Screens.click;
import static com.norvovel.android.tuba40.forecast.Screens.end;
import static com.norvovel.android.tuba40.forecast.Screens.next;
import static com.norvovel.android.tuba40.forecast.Screens.open;
import static com.norvovel.android.tuba40.forecast.Screens.settle;
import static com.norvovel.android.tuba40.forecast.Screens.shows;
import static com.norvovel.android.tuba40.forecast.Screens.text;
import static com.norvovel.android.tuba40.forecast.Screens.until;
import static com.norvovel.android.tuba40.forecast.Screens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageDetailActivity;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.BackendServer;

/**
 * The operator's forecasts ("我的服务"): the list, one forecast's details with its voice note and
 * ranges, and the bookings on it, which the operator agrees to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SchedulingTest {

    /**
     * Voice note address; the same string is registered with ShadowMediaPlayer so that playing it
     * can be prepared.
     */
    private static final String VOICE = "http://files.example/v31.amr";
    /**
     * One range in the detail reply; String.format fills id, town and isFull. In the detail reply
     * r1 is open ("NO") and r2 is full ("YES").
     */
    private static final String RANGE = "{\"id\":\"%s\",\"province\":\"湖南省\",\"city\":\"长沙市\",\"area\":\"望城区\","
            + "\"town\":\"%s\",\"isFull\":\"%s\",\"aid\":\"1\",\"level\":\"4\"}";

    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        end(backend);
    }

    private SchedulingManageDetailActivity detailsOfForecast31(String audio) throws Exception {
        // Every path that this test scripts is set on the backend returned here.
        backend = begin("8", false, true);
        backend.data("cut/predict/my", "{\"rows\":[{\"id\":\"31\",\"category\":\"SHOUGE\",\"crop\":\"水稻\",\"status\":\"PAY_SUCC\","
                + "\"priceMode\":\"PROVIDE\",\"price\":\"65\",\"province\":\"湖南省\",\"city\":\"长沙市\",\"area\":\"望城区\","
                + "\"town\":\"乌山镇\",\"planDate\":\"2024.06.02\",\"createTime\":\"2024-06-01 08:30:00\"}]}");
        SchedulingManageActivity list = open(SchedulingManageActivity.class, (Bundle) null);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no view holders until it is measured and laid out; a fixed
        // 1080x1920 area leaves room for the row, so findViewHolderForAdapterPosition(0) is not
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(row, "收割/水稻"));
        assertTrue(shows(row, "支付成功"));
        // The price arrives as the string "65" and is expected to show as 65.0, so it is converted
        // to a number before formatting.
        assertTrue(shows(row, "价格：65.0元/亩"));

        // Both detail and booking replies are scripted before the row is clicked, because the
        // detail screen asks for them while it opens; audio comes from the argument, and an empty
        // string means no voice note.
        backend.data("cut/predict/detail", "{\"id\":\"31\",\"status\":\"PAY_SUCC\",\"category\":\"SHOUGE\",\"crop\":\"水稻\","
                + "\"priceMode\":\"PROVIDE\",\"price\":65.0,\"pubFee\":\"20\",\"audio\":{\"url\":\"" + audio + "\"},"
                + "\"dates\":[\"2024.06.02\",\"2024.06.03\"],\"pics\":[],\"ranges\":[" + String.format(RANGE, "r1", "乌山镇", "NO")
                + "," + String.format(RANGE, "r2", "茶亭镇", "YES") + "]}");
        backend.data("cut/predict/queryOrder", "{\"rows\":[{\"id\":\"o1\",\"status\":\"CREATED\",\"contact\":\"张三\","
                + "\"mobile\":\"13812345678\",\"acre\":\"12.5\",\"acreUnit\":\"亩\",\"createTime\":\"2024-06-01 09:00:00\","
                + "\"member\":{\"headUrl\":\"\"},\"dates\":[{\"date\":\"2024.06.02\"}],\"lands\":[{\"id\":\"r1\",\"province\":\"湖南省\","
                + "\"city\":\"长沙市\",\"area\":\"望城区\",\"town\":\"乌山镇\",\"village\":\"新田村\",\"acre\":\"12.5\",\"unit\":\"亩\"}]}]}");
        row.performClick();
        SchedulingManageDetailActivity detail = next(list, SchedulingManageDetailActivity.class);
        // Waiting on the title and on a single booking row together means both replies have been
        // applied before the test goes on.
        until(() -> "收割/水稻".equals(text(detail, R.id.act_scheduling_manage_detail_titile_tv))
                && ((ListView) detail.findViewById(R.id.act_scheduling_manage_detail_order_lv)).getCount() == 1);
        // Bookings are fetched with the forecast's id, 31, as planId.
        assertEquals("31", value(backend, "cut/predict/queryOrder", "planId"));
        return detail;
    }

    private static View orderRow(SchedulingManageDetailActivity detail) {
        ListView orders = detail.findViewById(R.id.act_scheduling_manage_detail_order_lv);
        // Building a fresh view with no convertView means the row shows the adapter's current data
        // rather than a view built before a reply arrived.
        return orders.getAdapter().getView(0, null, orders);
    }

    @Test
    public void aRefreshThatReturnsNoForecastsEmptiesTheShownList() throws Exception {
        backend = begin("8", false, true);
        backend.data("cut/predict/my", "{\"rows\":[{\"id\":\"31\",\"category\":\"SHOUGE\",\"crop\":\"水稻\",\"status\":\"PAY_SUCC\","
                + "\"priceMode\":\"PROVIDE\",\"price\":\"65\",\"planDate\":\"2024.06.02\",\"createTime\":\"2024-06-01 08:30:00\"}]}");
        SchedulingManageActivity list = open(SchedulingManageActivity.class, (Bundle) null);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // One laid-out child confirms the old row is on screen before the refresh.
        assertEquals(1, rows.getChildCount());

        backend.data("cut/predict/my", "{\"rows\":[]}");
        // The refresh is triggered by posting a CommonEvent with "UPDATE_FORECAST_SUC" on the
        // default EventBus; the list reloads from the now empty reply.
        EventBus.getDefault().post(new CommonEvent("UPDATE_FORECAST_SUC"));
        until(() -> rows.getAdapter().getItemCount() == 0);
        // settle finishes pending work, and a new layout pass removes the stale child, so zero
        // children shows the old row was not left behind.
        settle();
        rows.layout(0, 0, 1080, 1920);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void theOperatorOpensAForecastPlaysItsVoiceNoteAndAgreesToABooking() throws Exception {
        SchedulingManageDetailActivity detail = detailsOfForecast31(VOICE);
        assertEquals("价格：65.0元/亩", text(detail, R.id.act_scheduling_manage_detail_price_tv));
        // The first and last dates are expected joined by a tilde.
        assertEquals("时间安排：2024.06.02~2024.06.03", text(detail, R.id.act_scheduling_manage_detail_date_tv));

        // Registers a 3000 ms duration for the voice address so ShadowMediaPlayer has media info
        // for that data source when the screen prepares it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The first click plays and relabels the button; the second pauses and restores the label.
        click(detail, R.id.act_scheduling_manage_detail_paly_voice_tv);
        assertEquals("暂停播放", text(detail, R.id.act_scheduling_manage_detail_paly_voice_tv));
        click(detail, R.id.act_scheduling_manage_detail_paly_voice_tv);
        assertEquals("点击播放", text(detail, R.id.act_scheduling_manage_detail_paly_voice_tv));

        View booking = orderRow(detail);
        assertTrue(shows(booking, "张三"));
        assertTrue(shows(booking, "12.5亩"));
        assertTrue(shows(booking, "待同意"));
        // Agreeing goes through the server, so the new status is awaited on a freshly built row
        // rather than checked at once.
        booking.findViewById(R.id.item_scheduling_manage_detail_agreed_tv).performClick();
        until(() -> shows(orderRow(detail), "已同意"));
        // The reply request has to name booking o1 with status AGREED.
        assertEquals("o1", value(backend, "cut/predict/replyOrder", "oid"));
        assertEquals("AGREED", value(backend, "cut/predict/replyOrder", "status"));
    }

    @Test
    public void aForecastWithoutVoiceNoteSaysSoAndOnlyAnOpenRangeCanBeMarkedFull() throws Exception {
        SchedulingManageDetailActivity detail = detailsOfForecast31("");
        // An empty audio url counts as no voice note, so the play button only shows a toast.
        click(detail, R.id.act_scheduling_manage_detail_paly_voice_tv);
        assertEquals("暂无说明", ShadowToast.getTextOfLatestToast());

        ListView ranges = detail.findViewById(R.id.act_scheduling_manage_detail_sheduling_address_lv);
        // Position 1 is r2, already full: ticking it shows a toast instead of sending anything.
        ranges.getAdapter().getView(1, null, ranges).findViewById(R.id.item_sheduling_manage_detail_address_fully_cb).performClick();
        assertEquals("此目的地已订满", ShadowToast.getTextOfLatestToast());
        // settle gives any request from that tick time to be sent, so the check that follows can
        // show none went to bookingFull.
        settle();
        assertTrue(backend.sent().stream().noneMatch(sent -> sent.path.contains("bookingFull")));

        // an open range is marked full once the server agrees
        ranges.getAdapter().getView(0, null, ranges).findViewById(R.id.item_sheduling_manage_detail_address_fully_cb).performClick();
        // The checkbox is expected to tick only after the server's reply, so a fresh row is polled
        // until it does.
        until(() -> ((CheckBox) ranges.getAdapter().getView(0, null, ranges)
                .findViewById(R.id.item_sheduling_manage_detail_address_fully_cb)).isChecked());
        // The request has to name the open range r1.
        assertEquals("r1", value(backend, "cut/predict/bookingFull", "rid"));
    }
}
