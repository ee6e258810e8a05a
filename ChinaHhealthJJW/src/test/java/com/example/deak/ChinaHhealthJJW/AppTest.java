/*
 * Robolectric tests for the main, detail and about screens, needing no device or network. Helpers
 * create a detail screen for a title, get a WebView's shadow, read a label and click a view to
 * find the screen it starts. Loads are checked through the URL recorded by each WebView shadow and
 * by calling the chrome client's progress callback directly. Start checks follow click order,
 * because each takes the next recorded intent.
 */
package com.example.deak.ChinaHhealthJJW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The intent holds only the title; buildActivity adds the component and setup runs create,
	 * start and resume.
	 */
	private static Activity detail(String title) {
		Intent intent = new Intent().putExtra("title", title);
		return Robolectric.buildActivity(DetilActivity.class, intent).setup().get();
	}

	/**
	 * The cast gives access to the last loaded URL, the chrome client and the goBack count.
	 */
	private static ShadowWebView web(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks the view, checks which activity it starts and returns the title extra. */
	private static String started(Activity activity, int id, Class<?> expected) {
		// Finds the id in the activity; drawer rows reach the View overload after lookup in
		// side_drawer.
		return started(activity, activity.findViewById(id), expected);
	}

	private static String started(Activity activity, View view, Class<?> expected) {
		view.performClick();
		// Removes the oldest recorded start; if the click started nothing this is null and the
		// next line throws.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next.getStringExtra("title");
	}

	/** The prompt covers the page until progress reaches 100. */
	private static void assertPromptUntilLoaded(Activity activity, int webId, int promptId) {
		WebView webView = activity.findViewById(webId);
		View prompt = activity.findViewById(promptId);
		// MainActivity's callback treats any value other than exactly 100 as still loading, so 40
		// hides the WebView and shows the text.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, prompt.getVisibility());
		assertEquals(View.INVISIBLE, webView.getVisibility());
		assertEquals("加载中,请稍候...", text(activity, promptId));
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		// INVISIBLE while loading kept the WebView's space; GONE removes the prompt's space once
		// done.
		assertEquals(View.GONE, prompt.getVisibility());
		assertEquals(View.VISIBLE, webView.getVisibility());
	}

	@Test
	public void startLoadsTheHomePageBehindThePrompt() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The home URL is loaded without a trailing slash; the shadow records it without fetching.
		assertEquals("http://site.example", web(main, R.id.wb).getLastLoadedUrl());
		assertPromptUntilLoaded(main, R.id.wb, R.id.iv);
	}

	@Test
	public void tabsOpenDetailsTheDrawerAndAbout() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// MainActivity's listener puts these fixed titles on the DetilActivity intents for xm_2 to
		// xm_5.
		assertEquals("产品信息", started(main, R.id.xm_2, DetilActivity.class));
		assertEquals("创意生活", started(main, R.id.xm_3, DetilActivity.class));
		assertEquals("招商加盟", started(main, R.id.xm_4, DetilActivity.class));
		assertEquals("联系我们", started(main, R.id.xm_5, DetilActivity.class));
		// MainActivity's tittle_right intent carries no title extra, so started returns null here
		// and the result is ignored.
		started(main, R.id.tittle_right, AboutusActivity.class);

		// xm_1 and tittle_left share the same toggle in MainActivity's listener, so the first
		// click shows the menu and the second hides it.
		main.findViewById(R.id.xm_1).performClick();
		assertTrue(main.side_drawer.isMenuShowing());
		main.findViewById(R.id.tittle_left).performClick();
		assertFalse(main.side_drawer.isMenuShowing());
	}

	@Test
	public void detailShowsItsTitleWalksHistoryAndCloses() {
		Activity detail = detail("联系我们");
		assertEquals("联系我们", text(detail, R.id.tittle_text));

		// Making canGoBack true forces Back into the page history.
		web(detail, R.id.wb_detil).setCanGoBack(true);
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web(detail, R.id.wb_detil).getGoBackInvocations());
		// One goBack and no finish show the key was used by the WebView.
		assertFalse(detail.isFinishing());

		// The left title image finishes the screen.
		detail.findViewById(R.id.tittle_left).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void detailTitleSelectsTheListPage() {
		// This title selects list_o.aspx, placed in name without encoding.
		assertEquals("http://site.example/list_o.aspx?name=创意生活",
				web(detail("创意生活"), R.id.wb_detil).getLastLoadedUrl());
		// An empty title still selects list_o.aspx, leaving name empty.
		assertEquals("http://site.example/list_o.aspx?name=",
				web(detail(""), R.id.wb_detil).getLastLoadedUrl());
		// A title outside the list_o set loads list.aspx; this is the same title MainActivity's
		// xm_5 sends.
		assertEquals("http://site.example/list.aspx?name=联系我们",
				web(detail("联系我们"), R.id.wb_detil).getLastLoadedUrl());
	}

	@Test
	public void aboutLoadsTheCountPage() {
		// Started with no extras, yet it shows its own fixed title.
		AboutusActivity about = Robolectric.setupActivity(AboutusActivity.class);
		assertEquals("关于我们", text(about, R.id.tittle_text));
		assertEquals("http://site.example/count_o.aspx", web(about, R.id.wb_about).getLastLoadedUrl());
	}

	@Test
	public void drawerRowsCloseTheMenuOrOpenScreens() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// l1 only calls showContent, so the menu is shown first for its closing to be observable.
		main.side_drawer.showMenu();
		main.side_drawer.findViewById(R.id.l1).performClick();
		assertFalse(main.side_drawer.isMenuShowing());
		// DrawerView opens AboutusActivity for l9 with tv_icon9's trimmed text as the title.
		started(main, main.side_drawer.findViewById(R.id.l9), AboutusActivity.class);
		// The returned title is tv_icon3's trimmed text, which DrawerView sends for row l3.
		assertEquals("创意生活", started(main, main.side_drawer.findViewById(R.id.l3), DetilActivity.class));
	}
}
