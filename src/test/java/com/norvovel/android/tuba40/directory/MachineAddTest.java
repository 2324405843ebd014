/*
 * Exercises the owner's machine screens: the owner's details, adding and editing a machine, the
 * photo editor, the release-scope picker and paying for work types. Screens that a tap would start
 * are checked through the intent they started, and then started directly with that same intent,
 * because Robolectric does not launch them. Pickers started for a result are never run; answer()
 * feeds their result straight back to the screen that asked. Request bodies and request counts
 * from the backend show what was submitted and whether the owner's details were reloaded
 * afterwards.
 */
package com.norvovel.android.tuba40.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryEditActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryEditPhotoActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineSelectAddressActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner's machines: adding one with a photo from the owner's details, the check for a
 * missing category, editing one, choosing the release scope of a new product, and paying for
 * work types.
 */
public class MachineAddTest extends DirectoryTest {

    /**
     * Owner details reply: one SHOUGE group for months 5 and 6 holding machine 31 with one
     * picture. Its plate, 豫A12345, is the text ownerDetails waits for, and the member id 7 equals
     * USER_ID.
     */
    private static final String OWNER = "{\"level\":\"ORDINARY\",\"province\":\"河南省\",\"city\":\"郑州市\",\"area\":\"中牟县\","
            + "\"showPhone\":\"YES\",\"autoRep\":\"NO\",\"member\":{\"id\":\"7\",\"name\":\"老王\"},"
            + "\"machines\":[{\"category\":\"SHOUGE\",\"months\":[5,6],\"machines\":[{\"id\":31,\"sid\":70,"
            + "\"category\":\"SHOUGE\",\"brand\":\"雷沃\",\"model\":\"GE80\",\"plate\":\"豫A12345\","
            + "\"pics\":[{\"id\":8,\"url\":\"http://img.example/1.jpg\"}]}]}]}";

    /**
     * Logs in, scripts every reply the owner's details, add and edit screens need (empty arrays
     * where only success matters), and opens the details as the owner's own with id 70. It returns
     * only once the plate is shown, that is after the detail reply has been rendered.
     */
    private MachineDirectoryDetailsActivity ownerDetails() throws Exception {
        login();
        backend.data("cut/machiner/detailForOwner", OWNER)
                .data("base/area/getAllWorkHasPaidTypes", "[]")
                .data("cut/machiner/mach/getMultiMain", "[]")
                .data("cut/machiner/mach/add", "[]")
                .data("cut/machiner/mach/edit", "[]");
        Bundle bundle = new Bundle();
        bundle.putString(MachineDirectoryDetailsActivity.EXTRA_ID, "70");
        bundle.putBoolean(MachineDirectoryDetailsActivity.EXTRA_IS_SELF, true);
        MachineDirectoryDetailsActivity details = start(MachineDirectoryDetailsActivity.class, bundle);
        waitForText(details, "豫A12345");
        return details;
    }

    /**
     * Counts every recorded request to a path, where backend.last only gives the latest. A count
     * shows that nothing was sent, or that a reload happened.
     */
    private long requests(String path) {
        return backend.sent().stream().filter(s -> s.path.equals(path)).count();
    }

    /** Answers the screen the last one started for a result, as the picker would. */
    private static void answer(Activity screen, Intent data) {
        // Takes the next activity the screen started for a result and feeds it back with
        // RESULT_OK, so onActivityResult gets the same request code. If nothing was started for a
        // result, asked is null and this throws. settle() then lets the click guard accept the
        // next tap.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    /**
     * Result intent carrying the chosen name; callers add the category code or brand id extras
     * when the picker returns them.
     */
    private static Intent item(String name) {
        return new Intent().putExtra(SelectItemActivity.RESULT_ITEM, name);
    }

    @Test
    public void ownerAddsAMachineWithAPhoto() throws Exception {
        MachineDirectoryDetailsActivity details = ownerDetails();
        details.findViewById(R.id.machine_details_add_tv).performClick();
        Intent open = nextStarted(details);
        assertEquals(MachineDirectoryAddActivity.class.getName(), open.getComponent().getClassName());
        // in_type 3 marks an add started from the owner's details, and the same intent is used to
        // start the add screen.
        assertEquals(3, open.getIntExtra("in_type", 0));
        MachineDirectoryAddActivity add = start(MachineDirectoryAddActivity.class, open);
        // With in_type 3 the address row is not shown.
        assertFalse(add.findViewById(R.id.select_address_machine_liner).isShown());

        add.findViewById(R.id.act_machine_diretory_type_tv).performClick();
        // After category SHOUGE is chosen, the screen is expected to show 5月、6月, the months of the
        // SHOUGE group in OWNER.
        answer(add, item("收割机").putExtra(SelectItemActivity.RESULT_ITEM_MTYPE, "SHOUGE"));
        assertTrue(shown(add).contains("5月、6月"));
        add.findViewById(R.id.act_machine_diretory_brand_tv).performClick();
        answer(add, item("雷沃").putExtra(SelectItemActivity.RESULT_ITEM_MBRAND_ID, "3"));
        add.findViewById(R.id.act_machine_diretory_model_tv).performClick();
        answer(add, item("GE90"));
        ((EditText) add.findViewById(R.id.act_machine_diretory_platenumber_tv)).setText("豫B54321");

        // Writes a real 40x30 PNG into the cache directory, so the Uri given as the picker's
        // result points at a readable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "machine.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grid item 0 starts a picker for a result, and that picker is answered with the file's
        // Uri.
        shadowOf((GridView) add.findViewById(R.id.act_machine_diretory_add_view_gv)).performItemClick(0);
        answer(add, new Intent().setData(Uri.fromFile(photo)));

        add.findViewById(R.id.act_machine_diretory_add_submit).performClick();
        waitForToast("添加农机成功");
        String sent = backend.last("cut/machiner/mach/add").body;
        assertTrue(sent.contains("SHOUGE") && sent.contains("GE90") && sent.contains("豫B54321"));
        // The photo travels as a multipart part named meds with a filename. The add screen then
        // finishes and the owner's details are fetched again.
        assertTrue(sent.contains("name=\"meds\"; filename="));
        assertTrue(add.isFinishing());
        waitFor(() -> requests("cut/machiner/detailForOwner") >= 2);
    }

    @Test
    public void machineWithoutACategoryIsNotSent() throws Exception {
        login();
        Bundle bundle = new Bundle();
        // Started without the owner's details and with no category chosen; the toast is checked at
        // once, and after settle() no add request has been recorded.
        bundle.putInt("in_type", 3);
        MachineDirectoryAddActivity add = start(MachineDirectoryAddActivity.class, bundle);
        add.findViewById(R.id.act_machine_diretory_add_submit).performClick();
        assertEquals("请选择农机类别", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, requests("cut/machiner/mach/add"));
    }

    @Test
    public void ownerEditsAMachineAndOpensItsPhotos() throws Exception {
        MachineDirectoryDetailsActivity details = ownerDetails();
        ListView groups = details.findViewById(R.id.machine_details_lv);
        // The first group row holds a RecyclerView of its machines; the test waits until its first
        // row has a view holder before tapping it.
        RecyclerView machines = groups.getChildAt(0).findViewById(R.id.item_machine_details_rv);
        waitFor(() -> machines.findViewHolderForAdapterPosition(0) != null);
        machines.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A machine tap starts the edit screen for a result, unlike the add button, which uses a
        // plain start.
        Intent open = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(MachineDirectoryEditActivity.class.getName(), open.getComponent().getClassName());

        MachineDirectoryEditActivity edit = start(MachineDirectoryEditActivity.class, open);
        assertTrue(shown(edit).contains("雷沃"));
        ((EditText) edit.findViewById(R.id.act_machine_diretory_platenumber_tv)).setText("豫A99999");
        edit.findViewById(R.id.act_machine_diretory_add_submit).performClick();
        waitForToast("修改成功");
        String sent = backend.last("cut/machiner/mach/edit").body;
        // The edit body carries the new plate and an id part holding 31, the machine's id from
        // OWNER.
        assertTrue(sent.contains("豫A99999") && sent.contains("name=\"id\"") && sent.contains("31"));
        waitFor(() -> requests("cut/machiner/detailForOwner") >= 2);

        // In the edit screen, grid item 0 opens the photo editor with a plain start instead of a
        // picker.
        shadowOf((GridView) edit.findViewById(R.id.act_machine_diretory_add_view_gv)).performItemClick(0);
        Intent photos = nextStarted(edit);
        assertEquals(MachineDirectoryEditPhotoActivity.class.getName(), photos.getComponent().getClassName());
        MachineDirectoryEditPhotoActivity photoScreen = start(MachineDirectoryEditPhotoActivity.class, photos);
        // OWNER's machine has one picture, and the photo editor's grid is expected to report two
        // items.
        assertEquals(2, ((GridView) photoScreen.findViewById(R.id.act_announcement_publish_view_gv)).getAdapter().getCount());
    }

    @Test
    public void releaseScopeReturnsThePeriodProvinceAndDistricts() throws Exception {
        login();
        // Options: price 50 per district, one month with two half-month slots (the second already
        // has number 1), and one province. The areas reply gives Zhengzhou with the single
        // district 中牟县.
        backend.data("cut/adv/mach/getDistrConditionOpt", "{\"price\":50,\"unit\":\"元/区县\",\"terms\":[{\"year\":\"2025\","
                + "\"month\":\"6\",\"items\":[{\"dateFrom\":\"2025-06-01\",\"dateTo\":\"2025-06-15\",\"number\":0},"
                + "{\"dateFrom\":\"2025-06-16\",\"dateTo\":\"2025-06-30\",\"number\":1}]}],"
                + "\"provinces\":[{\"id\":\"41\",\"name\":\"河南省\"}]}")
                .data("cut/adv/mach/querySelableAreas", "[{\"id\":\"4101\",\"name\":\"郑州市\","
                        + "\"children\":[{\"id\":\"410122\",\"name\":\"中牟县\"}]}]");
        // No extras: the scope screen loads its options from the backend alone.
        MachineSelectAddressActivity scope = start(MachineSelectAddressActivity.class, (Bundle) null);
        waitForText(scope, "河南省");

        // Confirming before a time slot is chosen only shows a toast and returns no result.
        scope.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择发布时间段", ShadowToast.getTextOfLatestToast());

        RecyclerView slots = scope.findViewById(R.id.machine_select_address_time_slot_rv);
        // The first half of the first month is 2025-06-01 to 2025-06-15, which the result JSON
        // must then contain.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_time_slot_up_half_month_tv).performClick();
        RecyclerView provinces = scope.findViewById(R.id.machine_select_address_chose_province_rv);
        // A province tap requests its areas, so the test waits for the city name before tapping
        // it.
        provinces.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForText(scope, "郑州市");
        RecyclerView cities = scope.findViewById(R.id.machine_select_address_chose_city_rv);
        // The city's check-all box selects its districts, which puts 中牟县 into the result.
        cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_chose_city_check_all_cbx_layout).performClick();
        settle();
        scope.findViewById(R.id.tv_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(scope).getResultCode());
        String json = shadowOf(scope).getResultIntent().getStringExtra("result_scope_time_json");
        assertTrue(json.contains("\"province\":\"河南省\"") && json.contains("中牟县") && json.contains("2025-06-01"));
        // result_poundage carries the price from the options, 50, as a string.
        assertEquals("50", shadowOf(scope).getResultIntent().getStringExtra("result_poundage"));
    }

    /** Work types are opened by paying for them: the order goes to the payment screen. */
    @Test
    public void workTypesArePaidForOnThePaymentScreen() throws Exception {
        login();
        // The paid-types tree has one plant, id 1, with one child work type, id 5, named 收割. The
        // purchase reply is the order id 8001 as a JSON string.
        backend.data("base/area/getAllWorkPaidTypes", "[{\"id\":1,\"name\":\"水稻\","
                + "\"child\":[{\"id\":5,\"parentId\":\"1\",\"name\":\"收割\"}]}]")
                .data("cut/machiner/prePurchaseOptions", "[]")
                .data("base/area/getAllWorkHasPaidTypes", "[]")
                .data("cut/site/purchaseWorkCateTypeFee", "\"8001\"");
        // With no PLOT_PLANTS or WORK_TYPE extra nothing is chosen, so confirming shows a toast
        // and sends no purchase.
        MachineDetailsUpdateActivity nothingChosen = start(MachineDetailsUpdateActivity.class, (Bundle) null);
        settle();
        nothingChosen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择需要缴费的作业类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("cut/site/purchaseWorkCateTypeFee"));

        // Preselects plant 1 and work type 5, so the screen shows 收割 once the tree reply has
        // arrived.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MachineDetailsUpdateActivity.class)
                .putExtra(MachineDetailsUpdateActivity.PLOT_PLANTS, "1")
                .putExtra(MachineDetailsUpdateActivity.WORK_TYPE, "5");
        MachineDetailsUpdateActivity chosen = start(MachineDetailsUpdateActivity.class, open);
        waitForText(chosen, "收割");
        settle();
        chosen.findViewById(R.id.btn_confirm).performClick();
        waitForRequest("cut/site/purchaseWorkCateTypeFee");
        // The purchase body is JSON whose type field carries the chosen work type id.
        assertTrue(backend.last("cut/site/purchaseWorkCateTypeFee").body.contains("\"type\":\"5\""));
        waitFor(() -> shadowOf(chosen).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(chosen).getNextStartedActivityForResult().intent;
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("8001", pay.getStringExtra("order_id"));
        // The payment screen gets the order id from the purchase reply and the fee as the string
        // 300.0.
        assertEquals("300.0", pay.getStringExtra("pay_fee"));
    }
}
