/*
 * Shows one site page in a pull-to-refresh WebView, chosen by the "title" string extra of the
 * starting intent. beforInitView reads the extra and sets the title bar, initView chooses the page
 * and sets up the WebView and refresh listener, and afterInitView adds the progress handler that
 * swaps the page with a prompt text and stops the spinner. The back key steps through WebView
 * history before closing the screen.
 */
package com.dalvonix.GuangyuanClothArt;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvonix.GuangyuanClothArt.widget.MyRefresh;

/*加载二级页面*/
public class DetilActivity extends BaseActivity {

	private String title;// 二级界面的标题

	private WebView myWebview;

	private TextView textView;

	private Boolean isVisible = false;


	private MyRefresh refresh;// 下拉刷新

	@Override
	protected int getLayoutId() {

		return R.layout.web_detil_activity;
	}

	@Override
	protected void beforInitView() {

		// Callers must pass a "title" string extra, since both getExtras() and the string are
		// dereferenced here; "展示" is shown under a different heading from its key.
		title = getIntent().getExtras().getString("title");

		if (title.equals("展示")) {
			initTitle("商品展示");
		} else {
			initTitle(title);
		}

	}

	@Override
	protected void initView() {
		refresh = (MyRefresh) findViewById(R.id.swipe_detil);
		myWebview = (WebView) findViewById(R.id.wb_detil);
		refresh.setViewGroup(myWebview);
		refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// textView is only assigned further down in initView, but this listener runs on a
				// user pull, after initView has finished.
				textView.setVisibility(View.INVISIBLE);
				// 网页刷新
				myWebview.reload();
			}
		});
		refresh.setColorSchemeResources(R.color.divider, R.color.item,
				R.color.colorPrimary, R.color.meun_text_selector);

		textView = (TextView) findViewById(R.id.tv_ts);
		// Four titles share one list page with the title as a query parameter, "展示" and "新闻资讯"
		// have their own fixed pages, and any other title, such as "招商加盟" from the main screen,
		// goes to a second list page with the title appended.
		if (title.equals("布艺资讯")|| title.equals("新闻聚焦")||title.equals("联系我们")||title.equals("布艺人物")){
			myWebview.loadUrl("http://mobile.portal.example/list.aspx?name="+title);
		} else if(title.equals("展示")){
			myWebview.loadUrl("http://mobile.portal.example/content.aspx");
		}
		else if (title.equals("新闻资讯")) {
			myWebview.loadUrl("http://mobile.portal.example/list_notime.aspx");
		}

		else {
			myWebview.loadUrl("http://mobile.portal.example/list_o.aspx?name="+title);
		}

		myWebview.setWebViewClient(new WebViewClient());
		WebSettings webSettings = myWebview.getSettings();

		webSettings.setJavaScriptEnabled(true);
		myWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//网页支持缓存
		myWebview.getSettings().setDomStorageEnabled(true);
		//取消滚动条 白边问题
		myWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		myWebview.requestFocus();
	}

	@Override
	protected void afterInitView() {
		myWebview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the spinner is stopped and isVisible becomes true, so the next load
				// starts it once.
				if (newProgress ==100) {
					textView.setVisibility(View.GONE);
					myWebview.setVisibility(View.VISIBLE);
					refresh.setRefreshing(false);
					isVisible = true;
				} else {
					myWebview.setVisibility(View.INVISIBLE);
					textView.setVisibility(View.VISIBLE);
					textView.setText(getString(R.string.prompt_message));
					if (!refresh.isRefreshing() && isVisible) {
						refresh.setRefreshing(true);
					}
					isVisible = false;
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// KEYCODE_BACK is the static constant reached through the event instance; returning true
		// consumes the key, and on the first page canGoBack is false, so the default handler
		// closes the screen.
		if (keyCode == event.KEYCODE_BACK && myWebview.canGoBack()) {
			myWebview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
