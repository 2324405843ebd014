/*
 * Robolectric tests that drive the service tab and the tender details screen against a backend
 * object that answers each endpoint path with a reply set by `data` or `code` and keeps the
 * requests it receives. `setUp` starts that environment, grants permissions and registers the
 * demand detail reply. Each test logs in and reaches `ProductionDetailsActivity`, either through
 * `openTenderFromTheList` or directly with a `demandId` extra. It then asserts on request
 * parameters, dialogs, toasts and the intents the screen starts. `tearDown` ends the backend after
 * every test.
 */
package com.norvovel.android.tuba40.bidInviting;

import static com.norvovel.android.tuba40.bidInviting.ServiceTab.click;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.locate;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.login;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.next;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.serviceTab;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.settle;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.shows;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.startedIntent;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.text;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.until;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.value;
import static com.norvovel.android.tuba40.bidInviting.ServiceTab.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.ProductionDetailsActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckContractActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.eventbean.SelectAddressEventBean;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import org.greenrobot.eventbus.EventBus;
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
 * Browsing the tenders of the service tab, opening one and bidding on it; who may bid (a certified
 * service provider); reading the contract of a bid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TenderBidTest {

    private static final String DEMAND = "{\"id\":\"61\",\"mode\":\"SINGLE\",\"openMode\":\"OPEN\",\"serviceType\":\"MACHINE\","
            + "\"serviceItem\":\"收割\",\"crop\":\"小麦\",\"quantity\":\"20\",\"qtyUnit\":\"亩\",\"planDateFrom\":\"2030-06-01\","
            + "\"planDateTo\":\"2030-06-05\",\"isLimit\":\"NO\",\"bidLimit\":\"0\",\"bidNum\":\"2\",\"alreadyBid\":\"NO\","
            + "\"distance\":\"3km\",\"buyer\":{\"id\":\"5\",\"nickname\":\"王五\"},"
            + "\"addrs\":[{\"id\":\"301\",\"addr\":\"李庄\",\"lat\":\"34.7\",\"lng\":\"113.9\",\"quantity\":\"20\"}]}";

    /**
     * Created anew by `ServiceTab.begin` for each test. The tests read the requests it received
     * through `value` and `last`.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The backend must exist before any reply can be registered on it, so this comes first.
        backend = ServiceTab.begin();
        // The permissions are granted before any screen starts, so each screen finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // Every route to the details screen loads demand 61, so each test gets this reply.
        backend.data("cut/demand/detail", DEMAND);
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with `begin`, so the next test starts with a fresh backend.
        ServiceTab.end(backend);
    }

    /** The tender list of the service tab, loaded for the user's position, opened on its demand. */
    private ProductionDetailsActivity openTenderFromTheList() {
        backend.data("cut/demand/list", "{\"total\":\"1\",\"rows\":[" + DEMAND + "]}");
        MachineServiceFragment tab = serviceTab();
        TabLayout pages = tab.getView().findViewById(R.id.mTabLayout);
        // swiped to 招标: the tab follows the page
        ((ViewPager) tab.getView().findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Lets the page change reach the `TabLayout` before its selected position is checked.
        settle();
        Activity host = tab.requireActivity();
        assertEquals(1, pages.getSelectedTabPosition());
        click(host, R.id.frg_bid_inviting_service_new_list);
        settle();
        locate(34.75, 113.95);
        ListView list = host.findViewById(R.id.mListModeLv);
        // Waits until the adapter exists and holds the single row from the reply.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("113.95", value(backend, "cut/demand/list", "lng"));

        // Taps row 0 with no view and id 0. The position alone selects the demand.
        list.performItemClick(null, 0, 0);
        // `next` returns the activity started from the host, so later calls work on the details
        // screen.
        ProductionDetailsActivity details = next(host, ProductionDetailsActivity.class);
        until(() -> "王五".equals(text(details, R.id.act_production_detail_tv_nickname)));
        // The detail request carries the id of the tapped row.
        assertEquals("61", value(backend, "cut/demand/detail", "demandId"));
        assertEquals("20亩", text(details, R.id.act_production_detail_tv_num));
        return details;
    }

    @Test
    public void aServiceProviderFindsATenderInTheListAndBidsOnIt() {
        login("8", true);
        ProductionDetailsActivity details = openTenderFromTheList();
        // Registered after the screen opened but before the bid tap, which is when the servicer
        // check reads it here.
        backend.data("mem/queryId", "{\"id\":\"8\",\"isCutServicer\":\"YES\"}");
        backend.data("cut/bid/add", "\"B1\"");

        click(details, R.id.act_production_detail_tv_tb);
        // Bidding is allowed, so the bid dialog itself opens rather than a prompt.
        until(() -> ShadowDialog.getLatestDialog() instanceof WantBidDialog);
        Dialog bid = ShadowDialog.getLatestDialog();
        ((TextView) bid.findViewById(R.id.dialog_my_want_offer_price)).setText("80");
        ((TextView) bid.findViewById(R.id.dialog_my_want_offer_ed_task)).setText("20");
        // the job address picker hands back the ticked addresses as the app's event
        EventBus.getDefault().post(new SelectAddressEventBean("301", "(1)李庄;"));
        // Price, task and address are all filled in at this point, so the request is sent.
        click(bid.findViewById(R.id.dialog_my_want_offer_confirm));
        until(() -> ShadowToast.showedToast("接单成功"));

        assertEquals("61", value(backend, "cut/bid/add", "demandId"));
        assertEquals("80", value(backend, "cut/bid/add", "price"));
        // The address id comes from the posted event, not from the dialog fields.
        assertEquals("301", value(backend, "cut/bid/add", "addrIdStr"));
        Intent quote = startedIntent(details, QuoteDetailsServiceActivity.class);
        assertEquals("B1", quote.getStringExtra("quote_id"));
    }

    @Test
    public void aUserWhoIsNoServiceProviderIsAskedToGetCertifiedInsteadOfBidding() {
        login("9", false);
        ProductionDetailsActivity details = openTenderFromTheList();
        // The servicer check says NO and the servicer detail call fails with an error code, so
        // there is no application record to pass on.
        backend.data("mem/queryId", "{\"id\":\"9\",\"isCutServicer\":\"NO\"}");
        backend.code("cut/servicer/detail", "1001", "记录没有找到");

        click(details, R.id.act_production_detail_tv_tb);
        // The prompt is a plain dialog, so it is found by its button text rather than by its type.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证"));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(prompt, "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！"));
        withText(prompt, "去认证").performClick();
        startedIntent(details, CertificationFacilitatorActivity.class);
        // Lets any pending work finish before the check that no bid request was sent.
        settle();
        assertNull(backend.last("cut/bid/add"));
    }

    @Test
    public void theCertificationPromptCarriesTheLatestApplication() {
        login("9", false);
        backend.data("mem/queryId", "{\"id\":\"9\",\"isCutServicer\":\"NO\"}");
        // Opens the details screen directly by `demandId`, skipping the list.
        ProductionDetailsActivity details = ServiceTab.open(ProductionDetailsActivity.class, new Intent().putExtra("demandId", "61"));
        until(() -> "王五".equals(text(details, R.id.act_production_detail_tv_nickname)));
        for (String status : new String[]{"UNPASS", "AUDITING"}) {
            backend.data("cut/servicer/detail", "{\"status\":\"" + status + "\"}");
            click(details, R.id.act_production_detail_tv_tb);
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证"));
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证").performClick();
            Intent certify = startedIntent(details, CertificationFacilitatorActivity.class);
            // The application status travels as a `ServicerDetailBean` parcelable under "key" and
            // must match the reply of this pass.
            assertEquals(status, ((ServicerDetailBean) certify.getExtras().getParcelable("key")).getStatus());
        }
    }

    @Test
    public void aBidWithoutAJobAddressIsNotSent() {
        login("8", true);
        backend.data("mem/queryId", "{\"id\":\"8\",\"isCutServicer\":\"YES\"}");
        ProductionDetailsActivity details = ServiceTab.open(ProductionDetailsActivity.class, new Intent().putExtra("demandId", "61"));
        until(() -> "王五".equals(text(details, R.id.act_production_detail_tv_nickname)));
        click(details, R.id.act_production_detail_tv_tb);
        until(() -> ShadowDialog.getLatestDialog() instanceof WantBidDialog);
        Dialog bid = ShadowDialog.getLatestDialog();
        ((TextView) bid.findViewById(R.id.dialog_my_want_offer_price)).setText("80");
        ((TextView) bid.findViewById(R.id.dialog_my_want_offer_ed_task)).setText("20");

        click(bid.findViewById(R.id.dialog_my_want_offer_confirm));
        settle();

        // A missing address stops the bid at a toast, and the backend never sees `cut/bid/add`.
        assertEquals("请输入可作业地址", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("cut/bid/add"));
    }

    @Test
    public void showsTheContractOfAPurchaseBid() {
        login("8", true);
        backend.data("mat/contr/detail", "{\"detail\":{\"category\":\"FERTILIZER\",\"name\":\"复合肥\",\"payMode\":\"REACH_PAY\","
                + "\"divideds\":[],\"expire\":\"2030-06-30\",\"addr\":\"中牟县仓库\",\"buyer\":{\"nickname\":\"王五\"},"
                + "\"seller\":{\"realName\":\"赵六\"},\"bidPrices\":[{\"brand\":\"心连心\",\"component\":\"15-15-15\","
                + "\"price\":\"3000\",\"priceUnit\":\"元/吨\",\"quantity\":\"2\"}],\"totalQty\":\"2\",\"qtyUnit\":\"吨\","
                + "\"totalAmount\":\"6000\",\"addl\":\"货到验收后付清\"}}");
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", "B7");
        // The contract screen is opened with a `Bundle` holding `bid_id` rather than with an
        // `Intent`.
        CheckContractActivity contract = ServiceTab.open(CheckContractActivity.class, bundle);
        View screen = contract.getWindow().getDecorView();
        // Waits for the `addl` text, which appears only once the reply has been applied.
        until(() -> shows(screen, "货到验收后付清"));

        // The contract request carries the bid id from the bundle.
        assertEquals("B7", value(backend, "mat/contr/detail", "bidId"));
        assertTrue(shows(screen, "化肥") && shows(screen, "货到付清") && shows(screen, "赵六") && shows(screen, "6000"));
    }
}
