/*
 * Shows the about screen: a shared title bar, and a web view that loads a fixed portal page behind
 * a text prompt until loading finishes. BaseActivity.onCreate calls beforInitView, initView and
 * afterInitView in that order. So the title is set first, then the page load starts, and then the
 * progress client is installed.
 */
package com.dalvonix.ChineseToyPortal;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseActivity {
    private TextView textView;
    private WebView myWebview;
    private Context mContext;
    private ImageView detailImage;
    private ProgressBar progressBar;
    private EditText detailConut;
    private TextView detailTime;
    private TextView detailTitle;
    private String title;
    private String path;
    private String count;

    @Override
    protected int getLayoutId() {
        // The left_me layout must contain the title bar ids that BaseActivity.initTitle looks up,
        // as well as tv_ts1 and wb_about.
        return R.layout.left_me;
    }

    @Override
    protected void beforInitView() {
        initTitle("关于我们");
    }

    @Override
    protected void initView() {
        textView = (TextView) findViewById(R.id.tv_ts1);
        myWebview = (WebView) findViewById(R.id.wb_about);
        myWebview.loadUrl("http://portal.example/count_o.aspx");
        // A plain WebViewClient keeps link navigation inside this web view rather than handing it
        // to an external browser.
        myWebview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = myWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void afterInitView() {
        myWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The page is revealed only at 100. Any lower value, such as 40, hides the page
                // and shows the loading prompt again.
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


}
