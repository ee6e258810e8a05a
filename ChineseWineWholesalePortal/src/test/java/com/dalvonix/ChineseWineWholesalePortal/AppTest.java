/*
 * Drives MainActivity, DetilActivity and AboutusActivity under Robolectric, using shadow WebViews
 * to record loaded URLs, reload and back calls instead of fetching real pages. Shared helpers
 * build a detail screen from a title extra, click a view and read the intent it started, and
 * replay WebChromeClient progress to check the prompt text, page visibility and refresh spinner.
 * Connectivity is left at Robolectric's default, which reports an active network, except in the
 * offline test, which clears it before the activity is created because MainActivity checks the
 * network in onCreate and again in onKeyDown.
 */
package com.dalvonix.ChineseWineWholesalePortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.dalvonix.ChineseWineWholesalePortal.widget.MyRefresh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * One back key-down event is reused by every back test, since MainActivity acts only on
     * KEYCODE_BACK with ACTION_DOWN.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * setup() takes the activity through create, start and resume, so whatever it loads while
     * being created is already recorded when this returns.
     */
    private static Activity detail(String title) {
        Intent intent = new Intent().putExtra("title", title);
        return Robolectric.buildActivity(DetilActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view, checks which activity it starts and returns the title extra. */
    private static String started(Activity activity, int id, Class<?> expected) {
        return started(activity, activity.findViewById(id), expected);
    }

    private static String started(Activity activity, View view, Class<?> expected) {
        view.performClick();
        // Reading the next started intent consumes it, so clicks checked one after another each
        // see their own intent; a click that starts nothing yields null and fails at getComponent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getStringExtra("title");
    }

    /** The prompt covers the page until progress reaches 100, which also stops a running spinner. */
    private static void assertPromptUntilLoaded(Activity activity, int webId, int promptId, int swipeId) {
        WebView webView = activity.findViewById(webId);
        View prompt = activity.findViewById(promptId);
        // Any progress below 100 hides the page and puts prompt_message in the prompt view.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(activity.getString(R.string.prompt_message), text(activity, promptId));
        // A swipeId of 0 means the screen has no refresh layout, as for AboutusActivity, so the
        // spinner checks are skipped.
        SwipeRefreshLayout swipe = swipeId == 0 ? null : (SwipeRefreshLayout) activity.findViewById(swipeId);
        if (swipe != null) {
            // The spinner is forced on so the step to 100 can be seen to stop it.
            swipe.setRefreshing(true);
        }
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        if (swipe != null) {
            assertFalse(swipe.isRefreshing());
            // The next load starts the spinner again.
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
            assertTrue(swipe.isRefreshing());
        }
    }

    /** Calls the refresh listener, as a pull on the view does, and checks that the page reloads. */
    private static void assertPullReloads(Activity activity, int swipeId, int webId, int promptId) throws Exception {
        // No gesture is simulated; the registered listener is read from SwipeRefreshLayout's
        // private mListener field by reflection and called directly, so this helper depends on
        // that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(swipeId))).onRefresh();
        // Exactly one reload is expected, and the prompt is made INVISIBLE rather than GONE.
        assertEquals(1, web(activity, webId).getReloadInvocations());
        assertEquals(View.INVISIBLE, activity.findViewById(promptId).getVisibility());
    }

    @Test
    public void startLoadsTheHomePageBehindThePrompt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The home URL is loaded during onCreate because the default environment reports a
        // network.
        assertEquals("http://portal.example", web(main, R.id.wb).getLastLoadedUrl());
        assertPromptUntilLoaded(main, R.id.wb, R.id.iv, R.id.swipe);
    }

    @Test
    public void tabsOpenDetailsTheDrawerAndAbout() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each bottom tab sends its own title extra; for tittle_right only the target activity is
        // checked.
        assertEquals("玩具动态", started(main, R.id.xm_2, DetilActivity.class));
        assertEquals("展示", started(main, R.id.xm_3, DetilActivity.class));
        assertEquals("招商加盟", started(main, R.id.xm_4, DetilActivity.class));
        assertEquals("联系我们", started(main, R.id.xm_5, DetilActivity.class));
        started(main, R.id.tittle_right, AboutusActivity.class);

        // xm_1 opens the drawer and tittle_left closes it again, as both toggle side_drawer.
        main.findViewById(R.id.xm_1).performClick();
        assertTrue(main.side_drawer.isMenuShowing());
        main.findViewById(R.id.tittle_left).performClick();
        assertFalse(main.side_drawer.isMenuShowing());
    }

    @Test
    public void detailShowsItsTitleWalksHistoryAndCloses() {
        Activity detail = detail("展示");
        // The raw key "展示" appears as "商品展示" in the title bar.
        assertEquals("商品展示", text(detail, R.id.tittle_text));
        assertPromptUntilLoaded(detail, R.id.wb_detil, R.id.tv_ts, R.id.swipe_detil);

        // With history available, back calls goBack once and leaves the activity open; the title's
        // left icon then finishes it.
        web(detail, R.id.wb_detil).setCanGoBack(true);
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(1, web(detail, R.id.wb_detil).getGoBackInvocations());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.tittle_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailTitleSelectsThePage() {
        // The title picks the page: list.aspx with the name for "玩具百科", content.aspx for "展示", and
        // list_o.aspx with the name for "招商加盟".
        assertEquals("http://portal.example/list.aspx?name=玩具百科",
                web(detail("玩具百科"), R.id.wb_detil).getLastLoadedUrl());
        assertEquals("http://portal.example/content.aspx",
                web(detail("展示"), R.id.wb_detil).getLastLoadedUrl());
        assertEquals("http://portal.example/list_o.aspx?name=招商加盟",
                web(detail("招商加盟"), R.id.wb_detil).getLastLoadedUrl());
    }

    @Test
    public void aboutLoadsTheCountPage() {
        AboutusActivity about = Robolectric.setupActivity(AboutusActivity.class);
        assertEquals("关于我们", text(about, R.id.tittle_text));
        assertEquals("http://portal.example/count_o.aspx", web(about, R.id.wb_about).getLastLoadedUrl());
        // AboutusActivity is checked without a refresh layout, so 0 is passed as its swipe id.
        assertPromptUntilLoaded(about, R.id.wb_about, R.id.tv_ts1, 0);
    }

    @Test
    public void drawerRowsCloseTheMenuOrOpenScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Row l1 closes an open menu, l9 starts AboutusActivity, and l3 sends its label "玩具百科" to
        // DetilActivity.
        main.side_drawer.showMenu();
        main.side_drawer.findViewById(R.id.l1).performClick();
        assertFalse(main.side_drawer.isMenuShowing());
        started(main, main.side_drawer.findViewById(R.id.l9), AboutusActivity.class);
        assertEquals("玩具百科", started(main, main.side_drawer.findViewById(R.id.l3), DetilActivity.class));
    }

    @Test
    public void pullReloadsThePage() throws Exception {
        assertPullReloads(Robolectric.setupActivity(MainActivity.class), R.id.swipe, R.id.wb, R.id.iv);
        // The detail screen is checked with the same helper, using its own refresh, page and
        // prompt ids.
        assertPullReloads(detail("联系我们"), R.id.swipe_detil, R.id.wb_detil, R.id.tv_ts);
    }

    @Test
    public void pullRefreshesOnlyWhileThePageIsAtItsTop() {
        Activity activity = detail("联系我们");
        // MyRefresh reports that the child can scroll up only while the WebView's scrollY is above
        // 0: 50 gives true, 0 gives false.
        MyRefresh swipe = activity.findViewById(R.id.swipe_detil);
        WebView webView = activity.findViewById(R.id.wb_detil);
        webView.scrollTo(0, 50);
        assertTrue(swipe.canChildScrollUp());
        webView.scrollTo(0, 0);
        assertFalse(swipe.canChildScrollUp());
    }

    @Test
    public void offlineStartShowsTheErrorAndLoadsNothing() {
        // With no active network, onCreate takes the offline branch, so iv shows the error and the
        // WebView loads nothing; back then goes straight to the exit hint.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(main.getString(R.string.error_connect_network), text(main, R.id.iv));
        assertNull(web(main, R.id.wb).getLastLoadedUrl());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(main.getString(R.string.hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWalksHistoryThenAsksBeforeLeaving() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // canGoBack true makes back call goBack once and show no toast.
        web(main, R.id.wb).setCanGoBack(true);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(1, web(main, R.id.wb).getGoBackInvocations());
        assertEquals(0, ShadowToast.shownToastCount());

        web(main, R.id.wb).setCanGoBack(false);
        // With no history left, the first press shows the hint and arms the exit flag.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(main.getString(R.string.hint), ShadowToast.getTextOfLatestToast());
        // A second press inside 20 s would end the process; after 20 s the first press counts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Idling the main looper for 20 s runs the posted reset of isExit, so this press shows a
        // second hint and the activity is not finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
