package com.norvovel.android.tuba40.auction;

import static com.norvovel.android.tuba40.auction.AuctionSteps.answer;
import static com.norvovel.android.tuba40.auction.AuctionSteps.click;
import static com.norvovel.android.tuba40.auction.AuctionSteps.host;
import static com.norvovel.android.tuba40.auction.AuctionSteps.locate;
import static com.norvovel.android.tuba40.auction.AuctionSteps.next;
import static com.norvovel.android.tuba40.auction.AuctionSteps.open;
import static com.norvovel.android.tuba40.auction.AuctionSteps.part;
import static com.norvovel.android.tuba40.auction.AuctionSteps.sentTo;
import static com.norvovel.android.tuba40.auction.AuctionSteps.settle;
import static com.norvovel.android.tuba40.auction.AuctionSteps.started;
import static com.norvovel.android.tuba40.auction.AuctionSteps.text;
import static com.norvovel.android.tuba40.auction.AuctionSteps.type;
import static com.norvovel.android.tuba40.auction.AuctionSteps.until;
import static com.norvovel.android.tuba40.auction.AuctionSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.AuctionBidDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.AuctionConfirmationActivity;
import com.norvovel.android.tuba40.allActivity.auction.AuctionDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.CommentEvaluationActivity;
import com.norvovel.android.tuba40.allActivity.auction.MyAuctionActivity;
import com.norvovel.android.tuba40.allActivity.auction.MyBiddingActivity;
import com.norvovel.android.tuba40.allActivity.auction.PlayVideoActivity;
import com.norvovel.android.tuba40.allActivity.auction.SelectGoodNameActivity;
import com.norvovel.android.tuba40.allActivity.auction.WantAuctionActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allFragment.auction.AuctionFragment;
import com.norvovel.android.tuba40.eventbean.AuctionSelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.SelfAuctionCancelOrDeleteEvent;
import com.torvelio.base.utils.SpUtil2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import standin.BackendServer;

/**
 * Crop auctions: the Auction tab's map and list, an auction's details, publishing and editing,
 * bidding, the seller's confirmation, my auctions and my bids, evaluation and the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AuctionTest {

    /**
     * JSON of a seller whose id is 9; it differs from the "7" the tests expect as mid, so a
     * buyer's view of an auction is opened with it.
     */
    private static final String SELLER = "{\"id\":\"9\",\"nickname\":\"张农\",\"mobile\":\"13900000009\",\"headUrl\":\"\",\"isStation\":\"NO\"}";
    /**
     * Shared auction fields with no enclosing braces, so each test can append lat/lng, distance,
     * seller or status before closing the object. "200" appears in it only as the deposit and
     * "5000" only as the quantity, and the edited-auction test relies on that when it replaces
     * them. ASSURE with FIELD is expected on screen as 担保卖/现收现卖.
     */
    private static final String CORN = "\"id\":\"51\",\"name\":\"玉米\",\"auctionType\":\"ASSURE\",\"storgeType\":\"FIELD\","
            + "\"quantity\":\"5000\",\"qtyUnit\":\"斤\",\"startingPrice\":\"1.2\",\"priceUnit\":\"元/斤\",\"deposit\":\"200\","
            + "\"guarNum\":\"2\",\"isLimit\":\"NO\",\"bidLimit\":\"5\",\"bidNum\":\"1\",\"addr\":\"合肥市蜀山区\","
            + "\"createTime\":\"2024-05-01 10:30:45\",\"nears\":[],\"fars\":[]";

    /**
     * Backend for the running test, made in setUp and closed in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AuctionSteps.begin();
        backend.data("base/bizbase/getAucProducts", "[\"玉米\",\"小麦\"]");
        // data returns the backend, so the three stubs chain; each of these paths answers an empty
        // object.
        backend.data("auc/sell/add", "{}").data("auc/sell/update", "{}").data("auc/buy/add", "{}");
    }

    @After
    public void tearDown() throws Exception {
        AuctionSteps.end(backend);
    }

    /**
     * Sends a press and a release to the centre of the view 50 ms apart, which the view takes as a
     * single tap rather than a long press.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // idleFor advances the main looper's clock by a second and runs what becomes due, so a
        // dialog the tap opens already exists when the caller looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theMapShowsAuctionsNearbyAndOpensOnesDetails() {
        // A one-row map reply whose total of 1 is expected to appear as the (1) in the tab title.
        backend.data("auc/sell/map", "{\"total\":\"1\",\"rows\":[{" + CORN + ",\"lat\":\"31.82\",\"lng\":\"117.22\",\"seller\":" + SELLER + "}]}");
        backend.data("auc/sell/detail", "{" + CORN + ",\"alreadyBid\":\"NO\",\"seller\":" + SELLER + "}");
        AppCompatActivity tab = host(new AuctionFragment());
        // The location is given after the tab is hosted; the map request that follows is expected
        // to carry mid "7".
        locate(31.82, 117.22);
        TextureMapView map = tab.findViewById(R.id.frg_auction_mapview);
        until(() -> "粮油作物竞卖中(1)".equals(text(tab, R.id.frg_auction_tv_title)));
        assertEquals("7", value(backend, "auc/sell/map", "mid"));

        // Tapping the map is expected to open the info dialog for the single auction, titled
        // name/type/storage.
        tap(map);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("玉米/担保卖/现收现卖", ((TextView) info.findViewById(R.id.going_to_bid_dialog_type)).getText().toString());
        info.findViewById(R.id.going_to_bid_dialog_pic_rl_detail).performClick();

        AuctionBidDetailsActivity details = next(tab, AuctionBidDetailsActivity.class);
        until(() -> "玉米/担保卖/现收现卖".equals(text(details, R.id.act_derails_good_name_tv)));
        // The details screen must request the auction by sellId 51 from the map row. CORN holds no
        // stock time, so the stock-time label is expected to read 无 (none).
        assertEquals("51", value(backend, "auc/sell/detail", "sellId"));
        assertEquals("存货时间: 无", text(details, R.id.act_derails_production_time_tv));
    }

    @Test
    public void theMapOpensOnTheSavedCentreBeforeLocationIsAllowed() {
        // The saved centre is committed before the tab exists, so it is already there when the
        // fragment first reads it.
        SpUtil2.init(RuntimeEnvironment.getApplication()).commit("home_auction_lat", "31.82");
        SpUtil2.init(RuntimeEnvironment.getApplication()).commit("home_auction_lng", "117.22");
        // Both location permissions are denied, so the map has to show on the saved centre alone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppCompatActivity tab = host(new AuctionFragment());
        assertTrue(tab.findViewById(R.id.frg_auction_mapview).isShown());
    }

    @Test
    public void theListShowsAuctionsAroundTheUser() {
        backend.data("auc/sell/list", "{\"rows\":[{" + CORN + ",\"distance\":\"1.5km\",\"seller\":" + SELLER + "}]}");
        AppCompatActivity tab = host(new AuctionFragment());
        // The mode checkbox switches the tab to list mode before the location arrives.
        click(tab, R.id.frg_auction_mode_cb);
        locate(31.82, 117.22);
        until(() -> {
            ListView list = tab.findViewById(R.id.mListModeLv);
            // The list view and its adapter may not exist yet, so both are null-checked before the
            // count.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        // The list request must carry the user's longitude, 117.22 as given to locate.
        assertEquals("117.22", value(backend, "auc/sell/list", "lng"));
        ListView list = tab.findViewById(R.id.mListModeLv);
        // The row is built straight from the adapter; the starting-price label joins startingPrice
        // 1.2 with priceUnit 元/斤.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("起拍价：1.2元/斤", ((TextView) row.findViewById(R.id.frg_auction_lv_item_starting_price)).getText().toString());
    }

    @Test
    public void theListKeepsTheGuaranteeFilterWhenItRefreshes() {
        backend.data("auc/sell/list", "{\"rows\":[{" + CORN + ",\"distance\":\"1.5km\",\"seller\":" + SELLER + "}]}");
        AppCompatActivity tab = host(new AuctionFragment());
        click(tab, R.id.frg_auction_mode_cb);
        locate(31.82, 117.22);
        // Waits for the first list load, so the filter event below counts as the second request
        // and not as the first.
        sentTo(backend, "auc/sell/list");
        AuctionSelectOptionsEventBean guarantee = new AuctionSelectOptionsEventBean();
        // Item type 3 with the label 担保卖 is the guarantee filter, expected to turn into
        // auctionType ASSURE.
        guarantee.setItemType(3);
        guarantee.setSelectItem("担保卖");
        EventBus.getDefault().post(guarantee);
        until(() -> "ASSURE".equals(value(backend, "auc/sell/list", "auctionType")));

        EventBus.getDefault().post(new CommonEvent("AUCTION_RELEASE_OR_UPDATE_SUC"));
        // Three list requests: the first load, the reload after the filter, and the refresh after
        // AUCTION_RELEASE_OR_UPDATE_SUC; the third must still carry ASSURE.
        until(() -> backend.sent().stream().filter(s -> s.path.equals("auc/sell/list")).count() == 3);
        assertEquals("ASSURE", value(backend, "auc/sell/list", "auctionType"));
    }

    /** Fills the publish form as a seller does: picks the name from the list, types the rest. */
    private WantAuctionActivity fillForm(Activity from) {
        // The publish form is expected to be the activity started from the caller, whether that is
        // the auction tab or the details screen.
        WantAuctionActivity want = next(from, WantAuctionActivity.class);
        click(want, R.id.product_name_rl);
        // The name picker opens only after the product list has been requested, so the test waits
        // for that request and then for the started intent.
        sentTo(backend, "base/bizbase/getAucProducts");
        until(() -> shadowOf(want).peekNextStartedActivity() != null);
        Intent pick = started(want, SelectGoodNameActivity.class);
        // The picker is opened with the very intent the form started, so that answer can return
        // its result to the form's matching request.
        SelectGoodNameActivity names = open(SelectGoodNameActivity.class, pick);
        ListView list = names.findViewById(R.id.scrolllistview_good);
        // Picks row 0, which is 玉米, the first of the two names stubbed in setUp.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        answer(want, pick, names);
        // answer hands the picker's result back to the form; only after it does the name label
        // read 玉米.
        assertEquals("玉米", text(want, R.id.product_name_hint_tv));
        type(want, R.id.product_output_time_hint_tv, "2099-10-01");
        type(want, R.id.product_number_content_et, "5000");
        type(want, R.id.product_starting_price_content_et, "1.2");
        type(want, R.id.deadline_for_auction_hint_tv, "2099-09-30");
        // The location is given last; the tests that submit afterwards expect province 安徽省 and mid
        // 7 in the request.
        locate(31.82, 117.22);
        return want;
    }

    @Test
    public void aSellerPublishesAnAuctionFromTheMap() {
        AppCompatActivity tab = host(new AuctionFragment());
        click(tab, R.id.frg_auction_want);
        WantAuctionActivity want = fillForm(tab);
        click(want, R.id.act_auction_btn);

        // With the guarantee option never chosen, the request is expected to carry auctionType
        // UNASSURE, while storgeType stays FIELD.
        assertEquals("玉米", part(backend, "auc/sell/add", "name"));
        assertEquals("UNASSURE", part(backend, "auc/sell/add", "auctionType"));
        assertEquals("FIELD", part(backend, "auc/sell/add", "storgeType"));
        assertEquals("元/斤", part(backend, "auc/sell/add", "priceUnit"));
        assertEquals("安徽省", part(backend, "auc/sell/add", "province"));
        assertEquals("7", part(backend, "auc/sell/add", "mid"));
        // The form finishes only after a successful add.
        until(want::isFinishing);
    }

    @Test
    public void aGuaranteedSaleAsksForItsDepositBeforeSending() {
        AppCompatActivity tab = host(new AuctionFragment());
        click(tab, R.id.frg_auction_want);
        WantAuctionActivity want = fillForm(tab);
        // Selecting the guarantee switches the sale to ASSURE, which makes the deposit required.
        click(want, R.id.act_want_auction_guarantee_linear);
        type(want, R.id.product_number_content_et, "");
        click(want, R.id.act_auction_btn);
        // Validation runs in a fixed order: an empty quantity is reported first, before the
        // missing guarantee standard.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());

        type(want, R.id.product_number_content_et, "5000");
        click(want, R.id.act_auction_btn);
        assertEquals("请输入担保标准", ShadowToast.getTextOfLatestToast());
        // settle lets any pending work run, so the null check proves that no add request went out,
        // not just that it is still on its way.
        settle();
        assertNull(backend.last("auc/sell/add"));

        type(want, R.id.act_want_auction_deposit_num, "200");
        click(want, R.id.act_auction_btn);
        assertEquals("ASSURE", part(backend, "auc/sell/add", "auctionType"));
        // Once a deposit is typed, the add must carry ASSURE together with deposit 200.
        assertEquals("200", part(backend, "auc/sell/add", "deposit"));
    }

    @Test
    public void mySellerSeesItsAuctionEditsItAndCancelsIt() {
        backend.data("auc/sell/my", "{\"rows\":[{" + CORN + ",\"status\":\"PUBED\"}]}");
        // The detail's seller id 7 matches the mid the other tests expect, which puts this screen
        // in seller mode with edit and cancel buttons.
        backend.data("auc/sell/detail", "{" + CORN + ",\"seller\":{\"id\":\"7\"}}");
        backend.data("auc/buy/queryBuysOfSell", "{\"rows\":[]}");
        MyAuctionActivity mine = open(MyAuctionActivity.class);
        RecyclerView rows = mine.findViewById(R.id.mRecyclerView);
        // The adapter fills asynchronously; the test waits for the single PUBED row.
        until(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        // A RecyclerView creates its view holders only during layout, so without measure and
        // layout, findViewHolderForAdapterPosition would return null.
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        AuctionDetailsActivity details = next(mine, AuctionDetailsActivity.class);
        until(() -> "玉米/担保卖/现收现卖".equals(text(details, R.id.act_auction_details_name_tv)));
        // On open, the seller's details must ask for the bids that wait for agreement.
        until(() -> backend.sent().stream().anyMatch(s -> s.path.equals("auc/buy/queryBuysOfSell") && s.body.contains("status=WAIT_AGREE")));

        click(details, R.id.act_auction_details_edit_tv);
        WantAuctionActivity edit = next(details, WantAuctionActivity.class);
        // The form opened from the details is in edit mode, with its title 修改拍卖 and the auction's
        // price 1.2 already filled in.
        assertEquals("修改拍卖", text(edit, R.id.tv_title));
        assertEquals("1.2", text(edit, R.id.product_starting_price_content_et));
        type(edit, R.id.product_starting_price_content_et, "1.3");
        // The two date fields and the location have to be set again before submitting.
        type(edit, R.id.product_output_time_hint_tv, "2099-10-01");
        type(edit, R.id.deadline_for_auction_hint_tv, "2099-09-30");
        locate(31.82, 117.22);
        click(edit, R.id.act_auction_btn);
        assertEquals("51", part(backend, "auc/sell/update", "id"));
        // The update must carry the auction id 51 and the new price 1.3.
        assertEquals("1.3", part(backend, "auc/sell/update", "startingPrice"));

        // The subscriber is registered before the cancel click, so the event posted after the
        // cancel reaches it.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            click(details, R.id.act_auction_details_cancel_tv);
            // Cancelling asks for confirmation; the request goes out only after the prompt's
            // confirm button is clicked.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
            assertEquals("51", value(backend, "auc/sell/cancel", "sellId"));
            until(() -> events.cancelled);
        } finally {
            // The default EventBus is shared by the whole process, so unregistering in finally
            // keeps this subscriber from outliving the test, even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void theSellerAgreesToABidWithTheDepositOfTheEditedAuction() {
        // The agree reply "3001" is a bare JSON string.
        backend.data("auc/sell/detail", "{" + CORN + ",\"seller\":{\"id\":\"7\"}}").data("auc/buy/agree", "\"3001\"");
        backend.data("auc/buy/queryBuysOfSell", "{\"rows\":[{\"id\":\"61\",\"status\":\"WAIT_AGREE\",\"sellerStatus\":\"WAIT_AGREE\",\"createTime\":\"2024-05-02 10:30:45\","
                + "\"seeDate\":\"2099-09-01\",\"buyer\":{\"id\":\"8\",\"nickname\":\"李买\"}}]}");
        AuctionDetailsActivity details = open(AuctionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuctionDetailsActivity.class).putExtra("sellId", "51"));
        // The first detail shows quantity 5000 before the edit is opened.
        until(() -> "数量:5000".equals(text(details, R.id.act_auction_details_quantity_tv)));
        click(details, R.id.act_auction_details_edit_tv);
        // The detail is re-stubbed with quantity 6000 and deposit 300. The replace calls work
        // because "5000" and the quoted "200" each occur only once in CORN.
        backend.data("auc/sell/detail", "{" + CORN.replace("5000", "6000").replace("\"200\"", "\"300\"") + ",\"seller\":{\"id\":\"7\"}}");
        // Returning RESULT_OK to the edit form's request makes the screen load the detail again;
        // the quantity reaching 6000 shows that it did.
        shadowOf(details).receiveResult(started(details, WantAuctionActivity.class), Activity.RESULT_OK, null);
        until(() -> "数量:6000".equals(text(details, R.id.act_auction_details_quantity_tv)));

        // The bid list lives in the screen's first fragment, so the lookup goes through that
        // fragment's view.
        RecyclerView rows = details.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.frg_order_details_rv);
        until(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        ViewGroup buttons = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frg_order_details_item_bll);
        // The second button in the row's button bar is expected to be agree.
        buttons.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        // The deposit sent is 300 from the reloaded detail, not the 200 that was shown first.
        assertEquals("300", value(backend, "auc/buy/agree", "sellDpst"));
    }

    public static class Events {
        /**
         * Volatile, so that a flag set on a posting thread is seen by the check passed to until.
         */
        volatile boolean cancelled;

        @Subscribe
        public void on(SelfAuctionCancelOrDeleteEvent event) {
            cancelled = true;
        }
    }

    @Test
    public void aBuyerBidsOnAnAuction() {
        backend.data("auc/sell/detail", "{" + CORN + ",\"alreadyBid\":\"NO\",\"seller\":" + SELLER + "}");
        AuctionBidDetailsActivity details = open(AuctionBidDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuctionBidDetailsActivity.class).putExtra("buyId", "51"));
        // Clicking before the detail has loaded and the button is enabled would have no effect, so
        // the test waits.
        until(() -> details.findViewById(R.id.details_item_bll_auction).isEnabled());
        click(details, R.id.details_item_bll_auction);

        // The bid dialog's fields are filled with setText directly, and then the dialog is
        // confirmed.
        Dialog bid = ShadowDialog.getLatestDialog();
        ((TextView) bid.findViewById(R.id.dialog_want_bid_price)).setText("1.5");
        ((TextView) bid.findViewById(R.id.dialog_want_bid_address)).setText("2099-09-01");
        bid.findViewById(R.id.dialog_want_bidding_confirm).performClick();
        // The bid must name auction 51 and price 1.5.
        assertEquals("51", part(backend, "auc/buy/add", "sellId"));
        assertEquals("1.5", part(backend, "auc/buy/add", "price"));
    }

    @Test
    public void theSellerAgreesToABidAndPaysTheDeposit() {
        backend.data("auc/buy/detail", "{\"id\":\"61\",\"status\":\"WAIT_AGREE\",\"price\":\"1.5\",\"priceUnit\":\"元/斤\","
                + "\"bidMode\":\"INITIAL\",\"seeDate\":\"2099-09-01\",\"buyer\":{\"id\":\"8\",\"nickname\":\"李买\"},"
                + "\"aucSell\":{" + CORN + "}}");
        backend.data("auc/buy/agree", "\"3001\"");
        AuctionConfirmationActivity confirm = open(AuctionConfirmationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuctionConfirmationActivity.class)
                        .putExtra(AuctionConfirmationActivity.KEY_BUY_ID, "61"));
        // The button shows 同意 padded with full-width spaces; the exact text also means the bid
        // detail has loaded.
        until(() -> "　同意　".equals(text(confirm, R.id.btn2)));
        click(confirm, R.id.btn2);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();

        // Agreeing sends the bid id 61 and CORN's deposit 200 as sellDpst.
        assertEquals("61", value(backend, "auc/buy/agree", "buyId"));
        assertEquals("200", value(backend, "auc/buy/agree", "sellDpst"));
        // After the agree reply a second dialog opens, and its button leads on to payment.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_want_to_bid_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_want_to_bid_tv).performClick();
        Intent pay = started(confirm, OrderPayActivity.class);
        // Any extra key may hold the flag; the test looks only for the value pay_auction_margin
        // among all extras.
        assertTrue(pay.getExtras().keySet().stream().anyMatch(k -> "pay_auction_margin".equals(pay.getExtras().get(k))));
    }

    @Test
    public void theSellerAgreesToAnUnguaranteedBidOpenedOverAGuaranteedOne() {
        // This bid has no buyer object; the test only switches its auction type between the two
        // loads.
        String bid = "{\"id\":\"61\",\"status\":\"WAIT_AGREE\",\"price\":\"1.5\",\"priceUnit\":\"元/斤\","
                + "\"bidMode\":\"INITIAL\",\"seeDate\":\"2099-09-01\",\"aucSell\":{" + CORN + "}}";
        backend.data("auc/buy/detail", bid).data("auc/buy/agree", "\"3001\"");
        AuctionConfirmationActivity confirm = open(AuctionConfirmationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuctionConfirmationActivity.class)
                        .putExtra(AuctionConfirmationActivity.KEY_BUY_ID, "61"));
        until(() -> text(confirm, R.id.my_auction_lv_item_type).contains("/担保卖"));
        // Quotes are part of the search text, so ASSURE turns into UNASSURE only as the exact
        // auctionType value.
        backend.data("auc/buy/detail", bid.replace("\"ASSURE\"", "\"UNASSURE\""));
        // A new intent with id 62 must make the screen reload; the type label then changes to
        // 不担保卖.
        new Instrumentation().callActivityOnNewIntent(confirm, new Intent().putExtra(AuctionConfirmationActivity.KEY_BUY_ID, "62"));
        until(() -> text(confirm, R.id.my_auction_lv_item_type).contains("/不担保卖"));
        click(confirm, R.id.btn2);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        // For the unguaranteed auction that replaced the guaranteed one, sellDpst goes out empty
        // rather than holding the earlier 200.
        assertEquals("", value(backend, "auc/buy/agree", "sellDpst"));
    }

    @Test
    public void aBidWithoutItsBuyerStillShowsItsDetails() {
        backend.data("auc/buy/detail", "{\"id\":\"61\",\"status\":\"WAIT_AGREE\",\"price\":\"1.5\",\"priceUnit\":\"元/斤\","
                + "\"bidMode\":\"INITIAL\",\"seeDate\":\"2099-09-01\",\"aucSell\":{" + CORN + "}}");
        AuctionConfirmationActivity confirm = open(AuctionConfirmationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuctionConfirmationActivity.class)
                        .putExtra(AuctionConfirmationActivity.KEY_BUY_ID, "61"));
        until(() -> "2099-09-01".equals(text(confirm, R.id.auction_confirmation_look_time)));
        // Without a buyer object the screen still shows the viewing date and the WAIT_AGREE status
        // as 待同意.
        assertEquals("待同意", text(confirm, R.id.auction_confirmation_status));
    }

    @Test
    public void myBidsAreListedByStatus() {
        backend.data("auc/buy/queryMyBuys", "{\"rows\":[{\"id\":\"61\",\"name\":\"玉米\",\"auctionType\":\"UNASSURE\","
                + "\"storgeType\":\"STORE\",\"status\":\"PUBED\",\"buyerStatus\":\"WAIT_AGREE\",\"seller\":" + SELLER + "}]}");
        MyBiddingActivity bids = open(MyBiddingActivity.class);
        RecyclerView rows = bids.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The first request of my bids must ask for status WAIT_AGREE.
        assertTrue(backend.sent().stream().anyMatch(s -> s.path.equals("auc/buy/queryMyBuys") && s.body.contains("status=WAIT_AGREE")));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // UNASSURE with STORE reads 不担保卖/已收在家, next to CORN's ASSURE with FIELD, which reads
        // 担保卖/现收现卖.
        assertEquals("玉米/不担保卖/已收在家", ((TextView) row.findViewById(R.id.item_my_bid_demand_information_tv)).getText().toString());
        // buyerStatus WAIT_AGREE is shown as 等待同意中.
        assertEquals("等待同意中", ((TextView) row.findViewById(R.id.item_my_bid_status_tv)).getText().toString());
    }

    @Test
    public void aTradeIsEvaluatedOnlyWithContentAndAGrade() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentEvaluationActivity.class)
                .putExtra("flag", "SELLER").putExtra("bizType", "AUC_BUY").putExtra("bizId", "61").putExtra("mid", "7");
        CommentEvaluationActivity evaluate = open(CommentEvaluationActivity.class, intent);
        click(evaluate, R.id.tv_right);
        // Empty content is rejected first, and the missing grade only after content is given.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(evaluate, R.id.act_evaluation_ed, "货好，守信");
        click(evaluate, R.id.tv_right);
        assertEquals("评价级别不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        // settle lets pending work run before checking that no evaluation was sent.
        assertNull(backend.last("base/eval/add"));

        ((RadioButton) evaluate.findViewById(R.id.act_evaluation_Rad1)).setChecked(true);
        click(evaluate, R.id.tv_right);
        // The first radio button gives grade 3; the request also carries the bizId 61 from the
        // intent.
        assertEquals("3", part(backend, "base/eval/add", "grade"));
        assertEquals("61", part(backend, "base/eval/add", "bizId"));
        until(evaluate::isFinishing);
        // A successful evaluation finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
    }

    @Test
    public void theAuctionsVideoPlays() throws Exception {
        backend.data("auc/sell/detail", "{" + CORN + ",\"alreadyBid\":\"NO\",\"video\":{\"url\":\"http://127.0.0.1/v.mp4\"},\"seller\":" + SELLER + "}");
        AuctionBidDetailsActivity details = open(AuctionBidDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuctionBidDetailsActivity.class).putExtra("buyId", "51"));
        until(() -> "玉米/担保卖/现收现卖".equals(text(details, R.id.act_derails_good_name_tv)));
        click(details, R.id.act_derails_banner_bofang);
        PlayVideoActivity play = next(details, PlayVideoActivity.class);
        // The player's url field is read by reflection to compare it with the video url from the
        // detail reply.
        java.lang.reflect.Field url = JCVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        assertEquals("http://127.0.0.1/v.mp4", url.get(play.findViewById(R.id.act_play_video_jc)));
    }
}
