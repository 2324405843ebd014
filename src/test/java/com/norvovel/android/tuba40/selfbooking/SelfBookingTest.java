/*
 * Robolectric tests drive the self-booking screens against a backend whose answers are primed per
 * request path with backend.data, then check what the screens show and which parameters reached
 * each path. setUp takes a fresh backend from AuctionSteps.begin before every test and primes a
 * default service-item catalogue, and tearDown hands that backend to AuctionSteps.end. The
 * timetable helper opens TimeTableActivity for one servicer with a single busy entry on today's
 * date, and the rows helper digs the list out of an EasyRecyclerView container. Work arrangements
 * pass from the timetable to WorkArrangementActivity and from there to SelectiveWorkActivity,
 * whose result is handed back before the arrangement is saved.
 */
package com.norvovel.android.tuba40.selfbooking;

import static com.norvovel.android.tuba40.auction.AuctionSteps.click;
import static com.norvovel.android.tuba40.auction.AuctionSteps.host;
import static com.norvovel.android.tuba40.auction.AuctionSteps.locate;
import static com.norvovel.android.tuba40.auction.AuctionSteps.next;
import static com.norvovel.android.tuba40.auction.AuctionSteps.open;
import static com.norvovel.android.tuba40.auction.AuctionSteps.settle;
import static com.norvovel.android.tuba40.auction.AuctionSteps.text;
import static com.norvovel.android.tuba40.auction.AuctionSteps.until;
import static com.norvovel.android.tuba40.auction.AuctionSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.auction.AuctionSteps;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableKalendarsBean;
import com.norvovel.android.tuba40.selfbooking.util.DateUtil;
import com.norvovel.android.tuba40.selfbooking.util.Lunar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;

import standin.BackendServer;

/**
 * Self booking: servicers around the user in the list and on the map, a servicer's timetable
 * with lunar dates, changing and removing one of its work arrangements, and selecting work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelfBookingTest {

    /**
     * One servicer record shared by the list and map tests. Its nickname and harvester type are
     * the texts asserted on the list row and on the map card. Its lat/lng equal the position later
     * passed to locate.
     */
    private static final String SERVICER = "{\"member\":{\"nickname\":\"赵机手\",\"mobile\":\"13900000011\",\"headUrl\":\"\"},"
            + "\"distance\":\"2.1km\",\"harvesters\":[{\"type\":\"收割机\"}],\"serviceItems\":[{\"name\":\"收割\",\"serviceType\":\"MACHINE\"}],\"lat\":\"31.82\",\"lng\":\"117.22\"}";

    /**
     * Replaced in setUp before every test. Each test primes it with data() for a path before the
     * step that requests that path.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AuctionSteps.begin();
        // Default catalogue with lowercase keys. pickingAServiceListsTheServicersOfThatService and
        // typedWorkWithAPickedPlaceIsAccepted replace it with versions keyed in uppercase.
        backend.data("base/opt/queryCutServiceItem", "{\"harvester\":[{\"title\":\"收割\",\"icon\":\"\"}],\"worker\":[]}");
    }

    @After
    public void tearDown() throws Exception {
        AuctionSteps.end(backend);
    }

    /** The list inside an EasyRecyclerView. */
    private static RecyclerView rows(View view) {
        // This is a depth-first search that returns the view itself when it is a RecyclerView,
        // otherwise the first match among its children in child order. It returns null when there
        // is no match, including for a null view, because null is never an instanceof match.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void servicersAroundTheUserAreListed() {
        backend.data("cut/reserveServicer/query", "{\"rows\":[" + SERVICER + "]}");
        AppCompatActivity tab = host(new SelfBookingFragment());
        locate(31.82, 117.22);
        // The first clause keeps rows() from being given a null container before the fragment view
        // exists. Otherwise rows() would return null and getAdapter() would throw. The count check
        // then waits for the one primed servicer to be bound.
        until(() -> tab.findViewById(R.id.view_easyrecycler) != null
                && rows(tab.findViewById(R.id.view_easyrecycler)).getAdapter().getItemCount() >= 1);
        RecyclerView rows = rows(tab.findViewById(R.id.view_easyrecycler));
        // RecyclerView creates view holders only during layout. It is therefore measured and laid
        // out into a 1000x2000 box, so that findViewHolderForAdapterPosition(0) returns a holder
        // instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵机手", ((TextView) row.findViewById(R.id.item_toreserve_nickname)).getText().toString());
        assertEquals("收割机", ((TextView) row.findViewById(R.id.item_toreserve_jx)).getText().toString());
    }

    @Test
    public void pickingAServiceListsTheServicersOfThatService() {
        // This catalogue uses uppercase HARVESTER/WORKER keys, unlike setUp's lowercase ones. The
        // picker item clicked at position 1 below must be the one that leads to a query for 收割.
        backend.data("base/opt/queryCutServiceItem", "{\"HARVESTER\":[{\"title\":\"收割\",\"icon\":\"\"}],\"WORKER\":[]}");
        AppCompatActivity tab = host(new SelfBookingFragment());
        until(() -> backend.last("cut/reserveServicer/query") != null);
        // Before any pick, the first servicer query carries an empty name. The later wait for 收割
        // can therefore only pass on a new query made after the pick.
        assertEquals("", value(backend, "cut/reserveServicer/query", "name"));
        click(tab, R.id.time_item_lr_service);
        PopupWindow services = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = services.getContentView().findViewById(R.id.bottomsheet_dialog_list);
        // getView builds a fresh row for position 1, and performItemClick passes it to the list's
        // item-click listener, as a tap on that row would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        until(() -> "收割".equals(value(backend, "cut/reserveServicer/query", "name")));
    }

    @Test
    public void servicersAreMarkedOnTheMapAndOneShowsItsCard() {
        // Map servicers are primed as a bare JSON array, whereas the list query wraps its
        // servicers in a rows object.
        backend.data("cut/reserveServicer/queryMapServicer", "[" + SERVICER + "]");
        AppCompatActivity tab = host(new SelfBookingFragment());
        until(() -> backend.last("cut/reserveServicer/query") != null);
        // This click switches the tab from list to map mode before the position fix arrives. After
        // it, the fragment manager holds a SelfBookMapFragment, which the crash test relies on.
        click(tab, R.id.time_item_lr_list);
        locate(31.82, 117.22);
        // The main looper is idled for one second of simulated time, so that delayed main-thread
        // work queued after the fix runs before the overlays are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextureMapView map = tab.findViewById(R.id.toreserve_mMapView);
        until(() -> map.getMap().getOverlays().size() >= 3);

        // A down and an up at the view's centre, 50 ms apart in event time, form a tap delivered
        // straight to the map view.
        long now = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getLatestDialog returns the most recently shown dialog, so this reads the card opened by
        // the tap.
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("赵机手", ((TextView) card.findViewById(R.id.dialog_self_book_map_nickname)).getText().toString());
        assertEquals("收割机", ((TextView) card.findViewById(R.id.dialog_self_book_map_jx)).getText().toString());
    }

    @Test
    public void leavingTheMapRightAfterTheFirstFixDoesNotCrash() {
        AppCompatActivity tab = host(new SelfBookingFragment());
        until(() -> backend.last("cut/reserveServicer/query") != null);
        click(tab, R.id.time_item_lr_list);
        locate(31.82, 117.22);
        // The map fragment is removed synchronously with commitNow right after locate, and the
        // looper is then idled. Work left over from the fix therefore runs after the fragment is
        // gone. The test passes as long as nothing throws.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfBookMapFragment) {
                tab.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Primes the servicer calendar with one BUSY day equal to today, holding a single entry with
     * id 301. It then opens the timetable for servicer 7 with an empty table_date and can_operate
     * set to true. It returns once the grid has at least 28 cells, as many as the shortest month
     * has days.
     */
    private TimeTableActivity timetable() {
        // The same yyyy-MM-dd string is used as the day's date and as the entry's date. The entry
        // therefore always falls on the cell the tests tap.
        String today = DateUtil.getCurDate();
        backend.data("cut/kalendar/getKalendarByServicerMid", "[{\"date\":\"" + today + "\",\"status\":\"BUSY\",\"kalendars\":["
                + "{\"id\":\"301\",\"date\":\"" + today + "\",\"content\":\"帮张家收麦\",\"serviceItem\":\"收割\","
                + "\"serviceType\":\"MACHINE\",\"status\":\"BUSY\",\"province\":\"安徽\",\"city\":\"合肥市\",\"area\":\"蜀山区\"}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeTableActivity.class)
                .putExtra("table_date", "").putExtra("smid", "7").putExtra("can_operate", true);
        TimeTableActivity table = open(TimeTableActivity.class, intent);
        until(() -> ((GridView) table.findViewById(R.id.gv_calendar)).getAdapter().getCount() >= 28);
        return table;
    }

    @Test
    public void theTimetableShowsLunarDatesAndTodaysWork() throws Exception {
        TimeTableActivity table = timetable();
        // The smid extra given to the timetable reaches the calendar request under the name
        // servicerMid.
        assertEquals("7", value(backend, "cut/kalendar/getKalendarByServicerMid", "servicerMid"));
        GridView grid = table.findViewById(R.id.gv_calendar);
        String today = DateUtil.getCurDate();
        int cell = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            // substring(8) keeps the day part of a yyyy-MM-dd string, for example 15 from a date
            // ending in -15. The matching cell's lunar label must equal what Lunar computes for
            // the same date.
            if (today.substring(8).equals(((TextView) v.findViewById(R.id.tv_calendar_day)).getText().toString())) {
                cell = i;
                String lunar = new Lunar(new SimpleDateFormat("yyyy-MM-dd").parse(today)).getLunarDayString();
                assertEquals(lunar, ((TextView) v.findViewById(R.id.tv_calendar)).getText().toString());
            }
        }
        // Tapping today's cell is what loads that day's entries into time_table_list, which is
        // awaited next.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        ListView work = table.findViewById(R.id.time_table_list);
        until(() -> work.getAdapter().getCount() == 1);
        View row = work.getAdapter().getView(0, null, work);
        assertEquals("帮张家收麦", ((TextView) row.findViewById(R.id.item_timertable_tv_title)).getText().toString());
    }

    @Test
    public void lunarDatesFollowTheChineseCalendar() throws Exception {
        // These fixed dates check the Lunar conversion independently of today. They cover the
        // first day of the first lunar month, which is also a festival, a day in a leap second
        // month, the thirtieth day just before it, and the Qingming solar term on its own day but
        // not on the day after.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Lunar springFestival = new Lunar(day.parse("2024-02-10"));
        assertEquals("正月", springFestival.getLunarMonthString());
        assertEquals("初一", springFestival.getLunarDayString());
        assertTrue(springFestival.isLFestival());
        Lunar leap = new Lunar(day.parse("2023-04-01"));
        assertEquals("闰二月", leap.getLunarMonthString());
        assertEquals("三十", new Lunar(day.parse("2024-02-09")).getLunarDayString());
        assertEquals("清明", new Lunar(day.parse("2024-04-04")).getTermString());
        assertEquals("", new Lunar(day.parse("2024-04-05")).getTermString());
        // DateUtil.getLunar takes a date string, and getNongliDate gives the same day label that
        // Lunar gives for that date.
        assertEquals("初一", DateUtil.getLunar("2024-02-10").getNongliDate());
    }

    @Test
    public void aWorkArrangementIsChangedAndRemoved() {
        TimeTableActivity table = timetable();
        GridView grid = table.findViewById(R.id.gv_calendar);
        // This uses the same day-cell match as the lunar test: every cell whose day label matches
        // today's day part is clicked.
        String today = DateUtil.getCurDate().substring(8);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (today.equals(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_calendar_day)).getText().toString())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        ListView work = table.findViewById(R.id.time_table_list);
        until(() -> work.getAdapter().getCount() == 1);
        // The editor control inside the row starts the arrangement screen for that entry. next()
        // then gives the WorkArrangementActivity that table started.
        work.getAdapter().getView(0, null, work).findViewById(R.id.item_timertable_tv_editor).performClick();

        WorkArrangementActivity arrange = next(table, WorkArrangementActivity.class);
        assertEquals("帮张家收麦", text(arrange, R.id.work_arrangement_tv_gzap));
        // The entry's MACHINE service type is shown as 农机.
        assertEquals("农机", text(arrange, R.id.work_arrangement_tv_lbxm));
        click(arrange, R.id.work_arrangement_tv_save);
        // Saving without changes sends the entry's id 301 and its BUSY status back to upKalendar.
        assertEquals("301", value(backend, "cut/kalendar/upKalendar", "id"));
        assertEquals("BUSY", value(backend, "cut/kalendar/upKalendar", "status"));
        // The screen finishes after the save answer, so the result code is read only once
        // isFinishing is true.
        until(arrange::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(arrange).getResultCode());

        // The first instance has finished, so a second one is opened from a copy of the same
        // intent to exercise delete on the same entry.
        WorkArrangementActivity again = open(WorkArrangementActivity.class, new Intent(arrange.getIntent()));
        click(again, R.id.work_arrangement_tv_delete);
        // Deletion goes through a confirmation dialog, and its confirm button is what sends
        // delKalendar with id 301.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        assertEquals("301", value(backend, "cut/kalendar/delKalendar", "id"));
    }

    @Test
    public void savingAnArrangementSendsTheContentItShows() {
        // The entry is built directly and passed as the selectivework_editor extra with table_date
        // 编辑. Saving must send the content the screen shows from that extra.
        TimeTableKalendarsBean entry = new TimeTableKalendarsBean();
        entry.setId("301");
        entry.setContent("帮张家收麦");
        entry.setServiceType("MACHINE");
        entry.setStatus("BUSY");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkArrangementActivity.class)
                .putExtra("table_date", "编辑").putExtra("smid", "7")
                .putExtra("selectivework_date", DateUtil.getCurDate()).putExtra("selectivework_editor", entry);
        WorkArrangementActivity arrange = open(WorkArrangementActivity.class, intent);
        click(arrange, R.id.work_arrangement_tv_save);
        assertEquals("帮张家收麦", value(backend, "cut/kalendar/upKalendar", "content"));
    }

    @Test
    public void selectiveWorkListsOrdersAndNeedsOneChosenOrTyped() {
        backend.data("cut/order/pageQueryKalendarOrders", "{\"rows\":[{\"id\":\"401\",\"crop\":\"小麦\",\"item\":\"收割\","
                + "\"quantity\":\"30\",\"qtyUnit\":\"亩\",\"price\":\"60\",\"priceUnit\":\"元/亩\",\"planDateFrom\":\"2099-06-01\","
                + "\"planDateTo\":\"2099-06-02\",\"province\":\"安徽\",\"city\":\"合肥市\",\"area\":\"蜀山区\",\"addr\":\"南岗镇\"}]}");
        SelectiveWorkActivity select = open(SelectiveWorkActivity.class);
        RecyclerView rows = rows(select.findViewById(R.id.view_easyrecycler));
        until(() -> rows.getAdapter().getItemCount() >= 1);
        // Submitting with nothing checked and nothing typed shows the toast and leaves the screen
        // open.
        click(select, R.id.tv_right);
        assertEquals("请输入或选择工作安排", ShadowToast.getTextOfLatestToast());
        assertTrue(!select.isFinishing());

        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小麦", ((TextView) row.findViewById(R.id.item_select_tv_zw)).getText().toString());
        // Checking the first row is enough for submit to finish with RESULT_OK. settle() lets
        // pending work run, so the null check shows this screen never calls addKalendar itself;
        // aCheckedOrderIsAddedToTheTimetable has the arrangement screen send it.
        row.findViewById(R.id.item_select_check).performClick();
        click(select, R.id.tv_right);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        settle();
        assertNull(backend.last("cut/kalendar/addKalendar"));
    }

    @Test
    public void selectiveWorkAsksForTheServicersOrders() {
        // Here the smid extra reaches the order query under the same name. The other SelectiveWork
        // tests open the screen without it.
        open(SelectiveWorkActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectiveWorkActivity.class).putExtra("smid", "7"));
        until(() -> backend.last("cut/order/pageQueryKalendarOrders") != null);
        assertEquals("7", value(backend, "cut/order/pageQueryKalendarOrders", "smid"));
    }

    @Test
    public void aCheckedOrderIsAddedToTheTimetable() {
        backend.data("cut/order/pageQueryKalendarOrders", "{\"rows\":[{\"id\":\"401\",\"crop\":\"小麦\",\"item\":\"收割\"}]}");
        WorkArrangementActivity arrange = open(WorkArrangementActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WorkArrangementActivity.class).putExtra("table_date", "添加").putExtra("smid", "7").putExtra("selectivework_date", DateUtil.getCurDate()));
        // Opening the work picker from the arrangement screen is captured as an intent by
        // started(), and that intent is run as its own activity.
        click(arrange, R.id.work_arrangement_lr_gzap);
        Intent pick = AuctionSteps.started(arrange, SelectiveWorkActivity.class);
        SelectiveWorkActivity select = open(SelectiveWorkActivity.class, pick);
        RecyclerView rows = rows(select.findViewById(R.id.view_easyrecycler));
        until(() -> rows.getAdapter().getItemCount() >= 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_check).performClick();
        click(select, R.id.tv_right);
        // answer carries the picker's result back to the arrangement screen for that request. Only
        // then does the arrangement's submit send the checked order id 401 as oid.
        AuctionSteps.answer(arrange, pick, select);
        click(arrange, R.id.tv_right);
        assertEquals("401", value(backend, "cut/kalendar/addKalendar", "oid"));
    }

    @Test
    public void typedWorkWithAPickedPlaceIsAccepted() {
        // With no orders and one WORKER item, the work has to be typed and the service chosen.
        // Kind position 1 in the dialog leads to a popup whose position 0 is 插秧.
        backend.data("base/opt/queryCutServiceItem", "{\"HARVESTER\":[],\"WORKER\":[{\"title\":\"插秧\",\"icon\":\"\"}]}");
        backend.data("cut/order/pageQueryKalendarOrders", "{\"rows\":[]}");
        SelectiveWorkActivity select = open(SelectiveWorkActivity.class);
        until(() -> backend.last("base/opt/queryCutServiceItem") != null);
        // settle lets the catalogue answer be applied before the service dialog is opened.
        settle();
        AuctionSteps.type(select, R.id.select_ed_work, "帮李家插秧");
        click(select, R.id.select_lr_fwxm);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_listview);
        shadowOf(kinds).performItemClick(1);
        PopupWindow items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf((ListView) items.getContentView()).performItemClick(0);
        assertEquals("插秧", text(select, R.id.select_tv_rgfw));

        click(select, R.id.select_lr_gzdd);
        Intent pick = AuctionSteps.started(select, SelectAddressActivity.class);
        // The address picker's result is delivered with receiveResult against the intent the
        // screen started, so it arrives as the answer to that request.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(SelectAddressActivity.RESULT_ADDRESS,
                new SelectAddressBean("安徽省", "合肥市", "蜀山区", 31.82, 117.22, "安徽省合肥市蜀山区长江西路")));
        assertEquals("安徽省合肥市蜀山区长江西路", text(select, R.id.select_tv_gzdd));
        // Typed work, a chosen service item and a picked place together let submit finish with
        // RESULT_OK.
        click(select, R.id.tv_right);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }
}
