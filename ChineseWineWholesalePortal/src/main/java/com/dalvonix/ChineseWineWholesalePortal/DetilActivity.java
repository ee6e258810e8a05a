/*
 * Shows a list or content page chosen by the "title" extra. It has pull-to-refresh, and the back
 * key steps through the WebView's history before leaving the screen. beforInitView reads the
 * title, initView maps it to a page and starts the load, and afterInitView attaches the progress
 * callback. That callback toggles the prompt text, the page and the refresh spinner, using
 * isVisible to remember whether the last load finished.
 */
package com.dalvonix.ChineseWineWholesalePortal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvonix.ChineseWineWholesalePortal.widget.MyRefresh;

public class DetilActivity extends BaseActivity {
    private WebView myWebview;
    private TextView textView;
    private String title;
    private MyRefresh refresh;
    /**
     * Becomes true only when a load reaches 100, and false again on the next partial progress.
     * Because it starts false, the first load shows only the prompt and no spinner.
     */
    private Boolean isVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.web_detil_activity;
    }

    @Override
    protected void beforInitView() {
        // Requires the launching intent to carry a "title" string extra; each launch in
        // MainActivity puts one. The value is kept in a field because initView reuses it to choose
        // the URL.
        title = getIntent().getExtras().getString("title");
        // The title 展示 gets a longer heading in the title bar; any other title is shown exactly as
        // passed.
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
                // The pull gesture hides the prompt before reloading. The progress callback shows
                // it again as soon as partial progress arrives.
                textView.setVisibility(View.INVISIBLE);
                myWebview.reload();
            }
        });
        refresh.setColorSchemeResources(R.color.divider, R.color.item, R.color.colorPrimary, R.color.meun_text_selector);
        // textView is assigned after the refresh listener is registered. This works because the
        // listener only runs on a later user pull, by which time the assignment has happened.
        textView = (TextView) findViewById(R.id.tv_ts);
        // Three fixed titles use one list page with the title as the name parameter, and 展示 uses
        // the content page. Every other title uses the other list page. For example, the 招商加盟 tab
        // from MainActivity matches neither test, so it reaches the last branch.
        if (title.equals("玩具百科") || title.equals("玩具动态") || title.equals("联系我们")) {
            myWebview.loadUrl("http://portal.example/list.aspx?name=" + title);
        } else if (title.equals("展示")) {
            myWebview.loadUrl("http://portal.example/content.aspx");
        } else {
            myWebview.loadUrl("http://portal.example/list_o.aspx?name=" + title);
        }
        // Keeping navigation inside this WebView is what builds the history that onKeyDown walks
        // with goBack.
        myWebview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = myWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        // LOAD_DEFAULT lets the WebView use its cache according to normal HTTP cache rules. DOM
        // storage turns on localStorage for the pages.
        myWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        myWebview.getSettings().setDomStorageEnabled(true);
        myWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 使页面获得焦点
        myWebview.requestFocus();
    }

    @Override
    protected void afterInitView() {
        myWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    textView.setVisibility(View.GONE);
                    myWebview.setVisibility(View.VISIBLE);
                    // Stopping the spinner here ends both a user pull and a spinner started by the
                    // branch below.
                    refresh.setRefreshing(false);
                    isVisible = true;
                } else {
                    myWebview.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string.prompt_message));
                    // Example: the user taps a link after a finished load. isVisible is true and
                    // no refresh is running, so the spinner starts once, then isVisible drops to
                    // false and later partial updates skip this. On a user pull the layout is
                    // already refreshing, so it is not started twice.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView's own history. With no history left, the default handling
        // closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebview.canGoBack()) {
            myWebview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
