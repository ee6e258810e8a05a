/*
 * Shows one fixed web page in a WebView under the shared title bar. While the page loads, a text
 * prompt takes its place. BaseActivity calls the hooks in order: beforInitView sets the title,
 * initView starts the load, and afterInitView attaches the progress callback that swaps the prompt
 * for the page once loading reaches 100.
 */
package com.dalvonix.ChineseWineWholesalePortal;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AboutusActivity extends BaseActivity{

    private EditText detailConut;
    private TextView detailTitle;
    private TextView detailTime;
    private WebView myWebview;
    private TextView textView;
    private Context mContext;
    private String path;
    private String title;
    private String count;
    private ImageView detailImage;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.left_me;
    }

    @Override
    protected void beforInitView() {
        // Uses the one-argument initTitle, so the left icon is the default one and tapping it
        // finishes this screen through BaseActivity.onClick. The right icon stays hidden.
        initTitle("关于我们");
    }

    @Override
    protected void initView() {
        textView = (TextView) findViewById(R.id.tv_ts1);
        myWebview = (WebView) findViewById(R.id.wb_about);
        myWebview.loadUrl("http://portal.example/count_o.aspx");
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        myWebview.setWebViewClient(new WebViewClient());
        myWebview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void afterInitView() {
        // This callback is attached after loadUrl has already been issued in initView. It still
        // receives that load's progress because the page is fetched asynchronously.
        myWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. Any value below 100 keeps the page invisible and
                // the prompt shown, so the page appears only once the load is complete.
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
