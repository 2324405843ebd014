/*
 * Drives the farmer directory screens against the backend that DirectoryTest starts, with a member
 * logged in through login(). Each test scripts replies per path with backend.data or backend.code,
 * then either hosts the tab fragment or starts the details activity with the extras from farmer().
 * It waits on the main looper for replies, then checks the visible text, the toasts, the dialogs,
 * the intents the screen started and the request bodies the backend recorded.
 */
package com.norvovel.android.tuba40.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerAlbumListActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.FarmerDirectoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Farmer directory: the tab's list and its status filter, a farmer's details with the album,
 * collecting, and the owner turning the stages of the farm's flow on.
 */
public class FarmerDirectoryTest extends DirectoryTest {

    /**
     * Detail reply for farmer 11: one crop, one land, two flows with ids 1 and 2 that are both
     * OFF, and one album entry with no pictures. Tests derive variants with String.replace, for
     * example noCall set to YES.
     */
    private static final String DETAIL = "{\"noCall\":\"NO\",\"noChat\":\"NO\",\"collected\":false,"
            + "\"member\":{\"id\":\"11\",\"name\":\"张农户\",\"mobile\":\"13900000011\"},"
            + "\"crops\":[{\"name\":\"小麦\",\"acre\":\"50\",\"unit\":\"亩\"}],"
            + "\"lands\":[{\"province\":\"河南省\",\"city\":\"郑州市\",\"area\":\"中牟县\",\"town\":\"官渡镇\","
            + "\"village\":\"小李村\",\"addr\":\"东地\"}],\"ploughOpts\":[\"深松\"],"
            + "\"flows\":[{\"id\":\"1\",\"stage\":\"PLOUGH\",\"status\":\"OFF\",\"statusTitle\":\"未开启\"},"
            + "{\"id\":\"2\",\"stage\":\"PROTECT\",\"status\":\"OFF\",\"statusTitle\":\"未开启\"}],"
            + "\"albums\":[{\"id\":\"5\",\"expln\":\"麦子抽穗了\",\"createTime\":\"2024-05-02 09:00:00\",\"pics\":[]}]}";

    /**
     * Extras for FarmerDirectoryDetailsActivity: fid 11 matches the member id in DETAIL, and the
     * owner test passes identity true to reach the stage switches, while visitors pass false.
     */
    private static Bundle farmer(boolean owner) {
        Bundle bundle = new Bundle();
        bundle.putString("fid", "11");
        bundle.putBoolean("identity", owner);
        return bundle;
    }

    @Test
    public void tabListsFarmersFiltersByStatusAndOpensOne() throws Exception {
        login();
        // Position 1 of the status filter is expected to be the single bizStatus entry GAIN.
        // simpleDetail answers with error code 4004, and the list must still render. The one row
        // has a GAIN flow that is ON, and the sentence asserted below is expected from that flow.
        backend.data("cut/farmer/getQueryOptions", "{\"leastAcre\":\"30\",\"crops\":[\"小麦\"],"
                + "\"bizStatus\":[{\"code\":\"GAIN\",\"label\":\"准备收获\"}]}")
                .code("cut/farmer/simpleDetail", "4004", "记录没有找到")
                .data("cut/farmer/list", "{\"rows\":[{\"id\":\"11\",\"noCall\":\"NO\",\"collected\":false,"
                        + "\"member\":{\"name\":\"张农户\",\"mobile\":\"13900000011\"},"
                        + "\"crops\":[{\"name\":\"小麦\",\"acre\":\"50\",\"unit\":\"亩\"}],"
                        + "\"flows\":[{\"stage\":\"GAIN\",\"status\":\"ON\"}]}]}");
        FragmentActivity tab = host(new FarmerDirectoryFragment());
        // The fix is delivered after the tab is hosted, so that its location clients are already
        // listening when locate() hands it out.
        locate();
        waitForText(tab, "张农户");
        // The crop line is built as name, then "/", then acre, then unit, so 小麦, 50 and 亩 give
        // 小麦/50亩.
        assertTrue(shown(tab).contains("小麦/50亩"));
        assertTrue(shown(tab).contains("准备收获,有合适的收割机手可跟我联系并提前签约"));

        // bizStatus has one entry and it sits at position 1, so the adapter holds one item ahead
        // of the options.
        tab.findViewById(R.id.frg_liner_farmer_directory_status).performClick();
        ListView filters = tab.findViewById(R.id.frg_farmer_directory_sereen_lv);
        assertEquals("准备收获", ((com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.ScreenBean)
                filters.getAdapter().getItem(1)).getLabel());
        shadowOf(filters).performItemClick(1);
        // Picking a filter sends a new list request; the test polls until the latest list body
        // carries stage=GAIN.
        waitFor(() -> backend.last("cut/farmer/list").body.contains("stage=GAIN"));

        // Lets the 500 ms click guard pass after the filter tap, so the row tap below is accepted.
        settle();
        RecyclerView list = tab.findViewById(R.id.view_pulltorefreshlayout);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(tab);
        assertEquals(FarmerDirectoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("11", open.getStringExtra("fid"));
    }

    @Test
    public void visitorSeesTheFarmAndItsAlbumAndCollectsIt() throws Exception {
        login();
        backend.data("cut/farmer/detail", DETAIL);
        FarmerDirectoryDetailsActivity details = start(FarmerDirectoryDetailsActivity.class, farmer(false));
        waitForText(details, "张农户");
        String text = shown(details);
        // Each crop and each land ends with ";", and a land joins province, city, area, town,
        // village and addr with no separator.
        assertTrue(text.contains("小麦/50亩;"));
        assertTrue(text.contains("河南省郑州市中牟县官渡镇小李村东地;"));
        assertTrue(text.contains("麦子抽穗了"));
        assertTrue(backend.last("cut/farmer/detail").body.contains("mid=" + USER_ID));

        // Collecting sends cut/collect/add with bizType CUT_FARMER and bizId equal to the fid, and
        // the toast confirms it.
        details.findViewById(R.id.farmer_details_collect_layout).performClick();
        waitForToast("收藏成功");
        String sent = backend.last("cut/collect/add").body;
        assertTrue(sent.contains("bizType=CUT_FARMER") && sent.contains("bizId=11"));

        details.findViewById(R.id.tv_farmer_details_more_album).performClick();
        Intent album = nextStarted(details);
        assertEquals(FarmerAlbumListActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("11", album.getStringExtra("fid"));
    }

    @Test
    public void farmerWhoAsksForNoCallsIsNotDialled() throws Exception {
        login();
        backend.data("cut/farmer/detail", DETAIL.replace("\"noCall\":\"NO\"", "\"noCall\":\"YES\""));
        FarmerDirectoryDetailsActivity details = start(FarmerDirectoryDetailsActivity.class, farmer(false));
        waitForText(details, "张农户");
        // Clears earlier dialogs, so a null latest dialog below proves the call tap opened none.
        ShadowDialog.reset();
        details.findViewById(R.id.farmer_details_call_layout).performClick();
        // There is no wait here, so the refusal toast must be shown on the main thread during the
        // click itself.
        assertEquals("已设置电话免打扰", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownerTurnsAStageOnButTheFirstStageNeedsAWorkType() throws Exception {
        login();
        backend.data("cut/farmer/detail", DETAIL);
        FarmerDirectoryDetailsActivity details = start(FarmerDirectoryDetailsActivity.class, farmer(true));
        ListView stages = details.findViewById(R.id.act_farmer_directory_details_farmer_crops_lv);
        // Both flows of DETAIL must be laid out as rows before their switches can be tapped.
        waitFor(() -> stages.getChildCount() == 2);

        // Row 1 is the PROTECT flow with id 2. Its switch sends modifyFlowStatus with id=2,
        // status=ON and the member's mid, and the details are then fetched a second time.
        stages.getChildAt(1).findViewById(R.id.farmer_details_scheduling_switch_notice).performClick();
        waitForRequest("cut/farmer/modifyFlowStatus");
        String sent = backend.last("cut/farmer/modifyFlowStatus").body;
        assertTrue(sent.contains("id=2") && sent.contains("status=ON") && sent.contains("mid=" + USER_ID));
        waitFor(() -> backend.sent().stream().filter(s -> s.path.equals("cut/farmer/detail")).count() >= 2);

        // Counts the requests so far; an equal count at the end proves that confirming without a
        // work type sent nothing.
        int before = backend.sent().size();
        settle();
        // Row 0 is the PLOUGH flow, the first stage. Its switch opens a work-type dialog instead
        // of sending a request, and confirming with nothing chosen only shows a toast.
        stages.getChildAt(0).findViewById(R.id.farmer_details_scheduling_switch_notice).performClick();
        Dialog workTypes = ShadowDialog.getLatestDialog();
        workTypes.findViewById(R.id.dialog_machine_details_category_confirm).performClick();
        assertEquals("请选择你要开启的作业项目", ShadowToast.getTextOfLatestToast());
        // Lets queued main-thread work run before the request count is compared.
        settle();
        assertEquals(before, backend.sent().size());
    }
}
