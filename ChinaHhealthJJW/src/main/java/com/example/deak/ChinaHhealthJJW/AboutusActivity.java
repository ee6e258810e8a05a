/*
 * Shows one fixed web page under the shared title bar, following BaseActivity's order: the title
 * is set in beforInitView, then initView finds the WebView, loads the page and enables JavaScript.
 */
package com.example.deak.ChinaHhealthJJW;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AboutusActivity extends BaseActivity {
    private Context mContext;
    private WebView myWebview;
    private ImageView detailImage;
    private TextView  detailTitle;
    private EditText  detailConut;
    private TextView  detailTime;
    private  String title;
    private String count;
    private String path;
    private ProgressBar progressBar;
    @Override
    protected int getLayoutId() {
        return R.layout.left_me;
    }

    @Override
    protected void beforInitView() {
        initTitle("关于我们");

    }

    @Override
    protected void initView() {

        myWebview = (WebView) findViewById(R.id.wb_about);
        myWebview.loadUrl("http://site.example/count_o.aspx");
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        myWebview.setWebViewClient(new WebViewClient());
        //设置支持Javascript脚本
        myWebview.getSettings().setJavaScriptEnabled(true);
    }



    @Override
    protected void afterInitView() {

    }
}
