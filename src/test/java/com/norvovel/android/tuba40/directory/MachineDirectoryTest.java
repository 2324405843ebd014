/*
 * Drives the machine directory screens with the DirectoryTest helpers and checks both what each
 * screen shows and what it sends to the backend. Most tests start from mapTab, which logs in,
 * gives the owner list one OWNER row and hosts the map fragment until that list has been
 * requested. The events subscriber records what the map card posts toward MainActivity. Only the
 * test that checks posted events registers it, and the @After method unregisters it so the default
 * bus keeps nothing between tests. Detail, new product and collection screens are started with
 * explicit extras or with the intent another screen tried to start.
 */
package com.norvovel.android.tuba40.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.IdenticalMachineActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MyCollectionActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryMapFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

/**
 * Machine directory: the map tab's machines, their card (work signing reaches MainActivity's
 * event, collecting), the list mode with the category filter, an owner's details, a new product
 * with the owners of the same machine, and my collections.
 */
public class MachineDirectoryTest extends DirectoryTest {

    /** Stands at the map's starting centre, so a tap in the middle of the map hits it. */
    private static final String OWNER = "{\"id\":\"21\",\"level\":\"PROFESSIONAL\",\"lat\":\"39.914935\","
            + "\"lng\":\"116.403119\",\"distance\":\"3.2km\",\"nowFree\":\"YES\",\"tomFree\":\"YES\",\"aftomFree\":\"YES\",\"showPhone\":\"YES\","
            + "\"collected\":false,\"member\":{\"id\":\"22\",\"name\":\"李机手\",\"mobile\":\"13900000022\"},"
            + "\"machines\":{\"SHOUGE\":[{\"brand\":\"雷沃\",\"model\":\"GE80\"}]}}";

    /**
     * One instance per test class object, registered on the default bus only by the test that
     * inspects posted events.
     */
    private final MainEvents events = new MainEvents();

    /** Receives what the tabs post to MainActivity. */
    public static class MainEvents {
        /**
         * Keeps only the most recent event and stays null until one is posted, so assertNotNull
         * shows the click posted at all.
         */
        MainEventBean last;

        /**
         * EventBus finds subscriber methods on registration by this annotation, so the method must
         * stay public and annotated.
         */
        @Subscribe
        public void onMainEvent(MainEventBean event) {
            last = event;
        }
    }

    /**
     * The default bus lives for the whole process, so a subscriber left registered would keep
     * catching events in later tests. The isRegistered check lets this run after tests that never
     * registered.
     */
    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(events)) {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * simpleDetail is answered with code 4004 and a message instead of data, and the list with one
     * OWNER row. Waiting for the list request shows only that the fragment asked; the marker is
     * drawn later, which is why callers still wait for the overlay count.
     */
    private FragmentActivity mapTab() throws Exception {
        login();
        backend.code("cut/machiner/simpleDetail", "4004", "记录没有找到")
                .data("cut/machiner/list", "{\"rows\":[" + OWNER + "]}");
        FragmentActivity tab = host(new MachineDirectoryMapFragment());
        waitForRequest("cut/machiner/list");
        return tab;
    }

    /**
     * Sends a real down/up pair through touch dispatch instead of performClick, aimed at the
     * view's centre; a 400x300 view is touched at (200,150), with the up 50 ms after the down.
     * settle then lets the resulting UI work run.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Registers before the tab exists so nothing posted by the card is missed. Tapping the map
     * centre, where OWNER stands, opens the card; work signing must post type 2 with the owner's
     * mobile and name, and collecting must send the owner id 21, bizType CUT_SERVICER and the
     * logged-in user's id as mid.
     */
    @Test
    public void mapShowsMachinesWhoseCardSignsWorkAndCollects() throws Exception {
        EventBus.getDefault().register(events);
        FragmentActivity tab = mapTab();
        MapView map = tab.findViewById(R.id.map_view);
        // Exactly one overlay for the single row; tapping before it is drawn would find no marker
        // under the touch.
        waitFor(() -> map.getMap().getOverlays().size() == 1);

        tap(map);
        assertTrue(tab.findViewById(R.id.ll_mark_machine_click).isShown());
        assertTrue(shown(tab).contains("李机手"));

        tab.findViewById(R.id.item_machine_directory_work_sigin_tv_map).performClick();
        assertNotNull(events.last);
        assertEquals(2, events.last.getType());
        assertEquals("13900000022", events.last.getMobile());
        assertEquals("李机手", events.last.getName());

        tab.findViewById(R.id.frg_machine_directory_collection_cbx_map).performClick();
        waitForRequest("cut/collect/add");
        String sent = backend.last("cut/collect/add").body;
        assertTrue(sent.contains("bizId=21") && sent.contains("bizType=CUT_SERVICER") && sent.contains("mid=" + USER_ID));
    }

    /**
     * The card's collect control must change its text to 已收藏 after the click; waitFor polls
     * because the change follows the add request rather than the click itself.
     */
    @Test
    public void collectingFromTheCardMarksTheCard() throws Exception {
        FragmentActivity tab = mapTab();
        MapView map = tab.findViewById(R.id.map_view);
        waitFor(() -> map.getMap().getOverlays().size() == 1);
        tap(map);
        TextView collect = tab.findViewById(R.id.frg_machine_directory_collection_cbx_map);
        collect.performClick();
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
    }

    /**
     * After a refresh the map must hold one overlay per row (two), not the old marker plus two new
     * ones.
     */
    @Test
    public void refreshKeepsOneMarkerPerMachine() throws Exception {
        FragmentActivity tab = mapTab();
        MapView map = tab.findViewById(R.id.map_view);
        waitFor(() -> map.getMap().getOverlays().size() == 1);
        // The replace changes only the quoted id "21" to "23", so both rows sit at the same point
        // and differ only in id.
        backend.data("cut/machiner/list", "{\"rows\":[" + OWNER + "," + OWNER.replace("\"21\"", "\"23\"") + "]}");
        ((MachineDirectoryMapFragment) tab.getSupportFragmentManager().getFragments().get(0)).startRefresh();
        RecyclerView owners = tab.findViewById(R.id.view_pulltorefreshlayout);
        waitFor(() -> owners.getAdapter().getItemCount() == 2);
        assertEquals(2, map.getMap().getOverlays().size());
    }

    /**
     * commitNow runs the fragment's removal synchronously, so the overlays can be checked right
     * away; the removed tab must leave none on the map.
     */
    @Test
    public void closingTheTabReleasesTheMap() throws Exception {
        FragmentActivity tab = mapTab();
        MapView map = tab.findViewById(R.id.map_view);
        waitFor(() -> map.getMap().getOverlays().size() == 1);
        tab.getSupportFragmentManager().beginTransaction()
                .remove(tab.getSupportFragmentManager().getFragments().get(0)).commitNow();
        assertTrue(map.getMap().getOverlays().isEmpty());
    }

    /**
     * Switching to list mode must hide the map and show the refresh layout. Picking the category
     * at position 1 must request the list again with category=SHOUGE, and tapping the first owner
     * must start the details screen for id 21 as not-self.
     */
    @Test
    public void listModeFiltersByCategoryAndOpensTheOwner() throws Exception {
        backend.data("base/opt/getEnumOptions", "[{\"code\":\"SHOUGE\",\"label\":\"收割机\"}]")
                .data("cut/machiner/mach/getBrandsByCategory", "[{\"id\":\"3\",\"brand\":\"雷沃\"}]");
        FragmentActivity tab = mapTab();
        tab.findViewById(R.id.ll_znj_lb).performClick();
        settle();
        assertTrue(tab.findViewById(R.id.mSmartRefreshLayout).isShown());
        assertFalse(tab.findViewById(R.id.map_view).isShown());
        waitForText(tab, "李机手");

        tab.findViewById(R.id.frg_machine_directory_service_liner).performClick();
        RecyclerView categories = tab.findViewById(R.id.frg_machine_directory_type_rv);
        // The one category from getEnumOptions yields two items, so the category from the answer
        // is the one tapped at position 1.
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        // settle lets the list lay out; findViewHolderForAdapterPosition returns null for a
        // position that is not bound yet.
        settle();
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> backend.last("cut/machiner/list").body.contains("category=SHOUGE"));

        settle();
        RecyclerView owners = tab.findViewById(R.id.view_pulltorefreshlayout);
        owners.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(tab);
        assertEquals(MachineDirectoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("21", open.getStringExtra(MachineDirectoryDetailsActivity.EXTRA_ID));
        // The default passed is true, so a missing extra fails this check as well as a true one.
        assertFalse(open.getBooleanExtra(MachineDirectoryDetailsActivity.EXTRA_IS_SELF, true));
    }

    /**
     * Opens the details screen straight from a bundle. The answer's level PROFESSIONAL must read
     * 职业机手, the province, city and area run together after 注册地：, months 5 and 6 each end in 、, and
     * the machine's plate is listed. The collect layout must toast success and send bizId 21.
     */
    @Test
    public void visitorSeesTheOwnersMachinesAndCollectsThem() throws Exception {
        login();
        backend.data("cut/machiner/detail", "{\"level\":\"PROFESSIONAL\",\"expire\":\"2099-12-31\",\"province\":\"河南省\","
                + "\"city\":\"郑州市\",\"area\":\"中牟县\",\"showPhone\":\"YES\",\"collected\":false,"
                + "\"member\":{\"id\":\"22\",\"name\":\"李机手\",\"mobile\":\"13900000022\"},"
                + "\"machines\":[{\"category\":\"SHOUGE\",\"months\":[5,6],\"machines\":[{\"id\":31,\"sid\":21,"
                + "\"category\":\"SHOUGE\",\"brand\":\"雷沃\",\"model\":\"GE80\",\"plate\":\"豫A12345\",\"pics\":[]}]}]}");
        Bundle bundle = new Bundle();
        bundle.putString(MachineDirectoryDetailsActivity.EXTRA_ID, "21");
        bundle.putBoolean(MachineDirectoryDetailsActivity.EXTRA_IS_SELF, false);
        MachineDirectoryDetailsActivity details = start(MachineDirectoryDetailsActivity.class, bundle);
        waitForText(details, "李机手");
        String text = shown(details);
        assertTrue(text.contains("职业机手"));
        assertTrue(text.contains("注册地：河南省郑州市中牟县"));
        assertTrue(text.contains("/作业月份：5月、6月、"));
        assertTrue(text.contains("豫A12345"));

        details.findViewById(R.id.machine_details_collect_layout).performClick();
        waitForToast("收藏成功");
        assertTrue(backend.last("cut/collect/add").body.contains("bizId=21"));
    }

    /**
     * The product screen gets aid 41 and atype 1. Its answer must show the company and price
     * joined to its unit (26万元), and the view-machine button must start IdenticalMachineActivity.
     * That screen, started with the captured intent, must request owners with the product's
     * category and model.
     */
    @Test
    public void newProductLeadsToTheOwnersOfTheSameMachine() throws Exception {
        login();
        backend.data("cut/adv/mach/detailForOpen", "{\"category\":\"SHOUGE\",\"brand\":\"雷沃\",\"model\":\"GE80\","
                + "\"price\":\"26\",\"priceUnit\":\"万元\",\"viewNum\":\"9\",\"company\":\"雷沃重工\",\"mds\":[],"
                + "\"member\":{\"id\":\"44\",\"name\":\"雷沃销售\",\"mobile\":\"13900000044\"}}")
                .data("cut/machiner/list", "{\"rows\":[" + OWNER + "]}");
        Bundle bundle = new Bundle();
        bundle.putString("aid", "41");
        bundle.putInt("atype", 1);
        MachineNewProductDetailsActivity product = start(MachineNewProductDetailsActivity.class, bundle);
        waitForText(product, "雷沃重工");
        assertTrue(shown(product).contains("26万元"));

        product.findViewById(R.id.new_product_details_view_machine_btn).performClick();
        Intent same = nextStarted(product);
        assertEquals(IdenticalMachineActivity.class.getName(), same.getComponent().getClassName());
        // nextStarted only hands back the intent, so the screen is started here from it; locate is
        // called before the owner list is awaited.
        IdenticalMachineActivity owners = start(IdenticalMachineActivity.class, same);
        locate();
        waitForText(owners, "李机手");
        String sent = backend.last("cut/machiner/list").body;
        assertTrue(sent.contains("category=SHOUGE") && sent.contains("model=GE80"));
    }

    /**
     * The collect/my answer is set after the tab is up and before the click that needs it. The
     * tab's collection control must start MyCollectionActivity, which lists the owner with brand
     * and model run together and asks with bizType CUT_SERVICER.
     */
    @Test
    public void myCollectionsListTheCollectedOwners() throws Exception {
        FragmentActivity tab = mapTab();
        backend.data("cut/collect/my", "{\"rows\":[{\"id\":\"21\",\"level\":\"PROFESSIONAL\",\"collected\":true,"
                + "\"member\":{\"name\":\"李机手\",\"mobile\":\"13900000022\"},"
                + "\"machines\":{\"SHOUGE\":[{\"brand\":\"雷沃\",\"model\":\"GE80\"}]}}]}");
        tab.findViewById(R.id.frg_machine_directory_coll_cb).performClick();
        Intent open = nextStarted(tab);
        assertEquals(MyCollectionActivity.class.getName(), open.getComponent().getClassName());
        MyCollectionActivity collections = start(MyCollectionActivity.class, open);
        waitForText(collections, "李机手");
        assertTrue(shown(collections).contains("雷沃GE80"));
        assertTrue(backend.last("cut/collect/my").body.contains("bizType=CUT_SERVICER"));
    }
}
