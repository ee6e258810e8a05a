/*
 * Shows one list or content web page chosen by the "title" string extra, with pull-to-refresh and
 * back navigation through the page history. beforInitView reads the extra and sets the heading.
 * initView picks the page and configures the WebView and refresh layout, and afterInitView
 * attaches a progress listener that toggles the page, the prompt text and the refresh spinner. The
 * isVisible flag carries over between listener calls and records whether the last load finished.
 */
package com.dalvonix.ChengduAccountingAgent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalvonix.ChengduAccountingAgent.widget.MyRefresh;

public class DetilActivity extends BaseActivity {

    private WebView myWebview;
    private TextView textView;
    private String title;
    private MyRefresh refresh;
    private Boolean isVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.web_detil_activity;
    }

    @Override
    protected void beforInitView() {
        // Expects the launching Intent to carry a non-null "title" extra, as MainActivity's bottom
        // bar does; "展示" gets a longer heading, and any other title is shown as given.
        title = getIntent().getExtras().getString("title");
        if (title.equals("展示")) {
            initTitle("商品展示");
        } else {
            initTitle(title);
        }
    }

    @Override
    protected void initView() {

        myWebview = (WebView) findViewById(R.id.wb_detil);
        refresh = (MyRefresh) findViewById(R.id.swipe_detil);
        refresh.setViewGroup(myWebview);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Hides the prompt when the user pulls to reload; progress callbacks bring it back
                // until the reload reaches 100.
                textView.setVisibility(View.INVISIBLE);
                myWebview.reload();
            }
        });
        // 设置下拉进度的颜色

        refresh.setColorSchemeResources(R.color.divider, R.color.item, R.color.colorPrimary, R.color.meun_text_selector);

        textView = (TextView) findViewById(R.id.tv_ts);


        // The title picks the page. The three listed titles go to the list page with the title as
        // its name parameter, and "展示" goes to the content page. Anything else, for example "招商加盟"
        // from MainActivity, goes to the list_o page with the same parameter.
        if (title.equals("玩具百科") || title.equals("玩具动态") || title.equals("联系我们")) {
            myWebview.loadUrl("http://portal.example/list.aspx?name=" + title);
        } else if (title.equals("展示")) {

            myWebview.loadUrl("http://portal.example/content.aspx");
        } else {
            myWebview.loadUrl("http://portal.example/list_o.aspx?name=" + title);
        }
        myWebview.setWebViewClient(new WebViewClient());


        WebSettings webSettings = myWebview.getSettings();
                /*启用JS脚本支持*/
        webSettings.setJavaScriptEnabled(true);
        myWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        myWebview.getSettings().setDomStorageEnabled(true);
        myWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        myWebview.requestFocus();
    }

    @Override
    protected void afterInitView() {
        myWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    textView.setVisibility(View.GONE);
                    myWebview.setVisibility(View.VISIBLE);
                    refresh.setRefreshing(false);
                    isVisible = true;

                } else {
                    myWebview.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string.prompt_message));
                    // isVisible starts false, so the first load shows no spinner. After a finished
                    // load, the first progress below 100 of the next navigation turns the spinner
                    // on once, and isVisible then stays false until 100 turns the spinner off.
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
        // Back steps through the WebView history first and closes the activity only when there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebview.canGoBack()) {
            myWebview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
