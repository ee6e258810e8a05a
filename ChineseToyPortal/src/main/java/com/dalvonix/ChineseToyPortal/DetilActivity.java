/*
 * Shows one portal section in a web view, chosen by the "title" string extra. beforInitView reads
 * that title and sets the heading. initView picks one of three page forms from the title and
 * starts loading. afterInitView swaps a loading prompt for the page by progress. The back key
 * first walks back through the web view's history before leaving the screen.
 */
package com.dalvonix.ChineseToyPortal;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class DetilActivity extends BaseActivity {
    private WebView myWebview;
    private String title;
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_detil_activity;
    }

    @Override
    protected void beforInitView() {
        // Throws a NullPointerException if the screen is started without extras, and throws later
        // at equals if the "title" extra is missing.
        title = getIntent().getExtras().getString("title");
        // The exact title "展示" gets a different heading; every other title is shown as it was
        // received.
        if (title.equals("展示")){
            initTitle("商品展示");
        }else {
            initTitle(title);
        }
    }

    @Override
    protected void initView() {
        myWebview = (WebView) findViewById(R.id.wb_detil);
        textView = (TextView) findViewById(R.id.tv_ts);

        // These three titles open the list page with the title appended as-is as the name
        // parameter. "展示" opens the content page, and anything else, such as "招商加盟", opens the
        // other list page.
        if (title.equals("玩具百科") || title.equals("玩具动态") ||title.equals("联系我们") ) {

            myWebview.loadUrl("http://portal.example/list.aspx?name=" + title);

        }else if(title.equals("展示")){

            myWebview.loadUrl("http://portal.example/content.aspx");

        } else {

            myWebview.loadUrl("http://portal.example/list_o.aspx?name=" + title);

        }
        myWebview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = myWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void afterInitView() {
        myWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    textView.setVisibility(View.GONE);
                    myWebview.setVisibility(View.VISIBLE);
                } else {
                    myWebview.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string.prompt_message));
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }
    //android 在webView 中返回按钮：
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is page history, the back press is consumed by going back one page. Otherwise
        // the default handling finishes the activity.
        if((keyCode==KeyEvent.KEYCODE_BACK) && myWebview.canGoBack()) {
            myWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
