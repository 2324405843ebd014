/*
 * Exercises the welcome presenter's parameter request against a local BackendServer that is
 * started before each test and shut down after it. A RecordingView turns each callback it cares
 * about into an entry of seen. The tests check a success reply, a server error code, a refused
 * connection and a missing network, then the login store, then a stream bound to a page lifecycle
 * event. waitForAnswer drives the Robolectric main looper until the first answer is recorded.
 */
package com.norvovel.android.tuba40;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dhh.rxlifecycle.ActivityEvent;
import com.google.gson.Gson;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.norvovel.android.tuba40.allActivity.mine.GoToShopActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomePresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomeView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * A request through api.Api, the model and the base library's RxHelper and CommonObserver comes
 * back unwrapped to the presenter's view, or as the message the user sees; the login state; and
 * a stream bound to a page's event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoreTest {

    private BackendServer backend;
    /**
     * Holds entries in call order. The tests compare its toString, so both order and exact text
     * matter, and it must be cleared between requests.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * The bean passed to the last trackParamsSuc, which the assertions read.
     */
    private AutoTrackParamsBean params;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(null);
        backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /**
     * Polls at most 200 times; each pass idles the main looper for 50 ms of clock time and sleeps
     * 10 ms of real time. It stops at the first entry in seen, so a result that adds both a tip
     * and a fail relies on both being added in the same pass. If nothing arrives it returns
     * quietly and the assertion fails.
     */
    private void waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void successGivesTheDataAndAnotherCodeGivesTheServersMessage() throws Exception {
        WelcomePresenter presenter = new WelcomePresenter(new RecordingView());
        // The data set for this path reaches trackParamsSuc as a parsed bean, which the asserts
        // read back: speed 12.5 and width_1 2.2.
        backend.data("cut/evi/measureParams", "{\"p_interval\":5,\"speed\":12.5,\"width_1\":2.2}");
        presenter.trackParams();
        waitForAnswer();
        assertEquals("[params]", seen.toString());
        assertEquals(12.5, params.getSpeed(), 0);
        assertEquals(2.2, params.getWidth_1(), 0);

        seen.clear();
        // For a non-success code the presenter shows its fixed prefix followed by the server's
        // message, then calls onUpdateParamsFail.
        backend.code("cut/evi/measureParams", "1002", "参数未配置");
        presenter.trackParams();
        waitForAnswer();
        assertEquals("[tip 查询取证参数失败：参数未配置, fail]", seen.toString());
    }

    @Test
    public void networkFailuresGiveTheTimeoutOrNoNetworkText() throws Exception {
        WelcomePresenter presenter = new WelcomePresenter(new RecordingView());
        // the server is gone: nothing listens at its address any more
        String address = System.getProperty(BackendServer.BASE_PROPERTY);
        backend.shutdown();
        System.setProperty(BackendServer.BASE_PROPERTY, address);
        // A network is still reported as active here, so the failed connection gives the timeout
        // text rather than the no-network text.
        presenter.trackParams();
        waitForAnswer();
        assertEquals("[tip 查询取证参数失败：请求超时,请稍后再试, fail]", seen.toString());

        seen.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app reports the no-network text instead. The server is still
        // down, so the request would fail in any case.
        shadowOf(cm).setActiveNetworkInfo(null);
        presenter.trackParams();
        waitForAnswer();
        assertEquals("[tip 查询取证参数失败：网络错误,请检查网络, fail]", seen.toString());
    }

    @Test
    public void loginStateIsSavedReadAndCleared() {
        UserLoginBiz biz = UserLoginBiz.getInstance(RuntimeEnvironment.getApplication());
        // Logging out first clears any user an earlier test left saved, so the check starts from a
        // logged-out state.
        biz.logout();
        assertFalse(biz.detectUserLoginStatus());
        assertNull(biz.readUserInfo());

        // as the login screen stores the member that the server returns
        biz.loginSuccess(new Gson().fromJson("{\"id\":\"42\",\"mobile\":\"13800000000\"}", LoginBean.class));
        assertTrue(biz.detectUserLoginStatus());
        // readUserInfo gives back the stored member with the same mobile as the JSON.
        assertEquals("13800000000", biz.readUserInfo().getMobile());

        biz.logout();
        assertFalse(biz.detectUserLoginStatus());
        assertNull(biz.readUserInfo());
    }

    @Test
    public void streamBoundToAPageEventEndsAtThatEvent() {
        // setup() takes the page through create, start and resume, so onCreate has already
        // happened when the stream is bound.
        GoToShopActivity page = Robolectric.buildActivity(GoToShopActivity.class).setup().get();
        // never() emits nothing and never ends on its own. Completing here shows that the binding
        // is what ends the stream, at the onCreate event.
        Observable.never().compose(page.bindOnActivityEvent(ActivityEvent.onCreate)).test().assertComplete();
    }

    /**
     * As an inner class, its callbacks write straight into seen and params. Only the three
     * callbacks that trackParams reaches are recorded; the rest are left empty.
     */
    private class RecordingView implements WelcomeView {
        @Override
        public void trackParamsSuc(AutoTrackParamsBean bean) {
            params = bean;
            seen.add("params");
        }

        @Override
        public void showErrorTip(String msg) {
            seen.add("tip " + msg);
        }

        @Override
        public void onUpdateParamsFail() {
            seen.add("fail");
        }

        @Override public void getVersionUpdateSuccess(UpDataData upDataData) { }
        @Override public void getuploadLocationSuccess(String result) { }
        @Override public void updateParamSuccess() { }
        @Override public void trackWorkWidthParamListSuccess(List<WorkWidthParam> widthParams) { }
        @Override public void updateWorkWidthParamListSuccess() { }
        @Override public void afterUpdateMachineCategoryList() { }
        @Override public void queryLastUnloadedWorkHistorySuccess(List<WorkHistory> workHistories) { }
        @Override public void qery4GWorkStatusSuccess(Boolean isWorking) { }
        @Override public void showLoading(String msg) { }
        @Override public void stopLoading() { }
    }
}
