/*
 * Shows one fixed web page in a WebView under the shared title bar, with BaseActivity's onCreate
 * running the three hooks below in order. initView starts the load and enables JavaScript.
 * afterInitView then attaches a progress listener that keeps the page hidden behind a prompt text
 * until loading reports 100, and then swaps the two.
 */
package com.dalvonix.ChengduAccountingAgent;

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

public class AboutusActivity extends BaseActivity {
   private WebView myWebview;
    private TextView textView;
    private EditText detailConut;
    private TextView detailTitle;
    private TextView detailTime;
    private ImageView detailImage;
    private ProgressBar progressBar;
    private String title;
    private String path;
    private String count;
    private Context mContext ;

    @Override
    protected int getLayoutId() {
        return R.layout.left_me  ;
    }

    @Override
    protected void beforInitView() {

        // The one-argument form gives the default back icon, which finishes this activity, and
        // hides the right button.
        initTitle("关于我们");
    }

    @Override
    protected void initView() {


        textView = (TextView) findViewById(R.id.tv_ts1);
        myWebview = (WebView) findViewById(R.id.wb_about);
        myWebview.loadUrl("http://portal.example/count_o.aspx");
        // A plain WebViewClient keeps links followed from the page inside this WebView instead of
        // handing them to a browser.
        myWebview.setWebViewClient(new WebViewClient());


        WebSettings webSettings = myWebview.getSettings();
                /*启用JS脚本支持*/
        webSettings.setJavaScriptEnabled(true);

    }

    @Override
    protected void afterInitView() {



        myWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress value below 100 hides the page again and shows the prompt, so a
                // later navigation inside the page repeats the swap.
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
