/*
 * Shows a fixed web page in a WebView under a title bar filled by BaseActivity.initTitle, whose
 * onCreate calls beforInitView, initView and afterInitView in that order. initView starts the page
 * load, and afterInitView attaches a progress listener that replaces a loading message with the
 * page once loading reaches 100.
 */
package com.dalvonix.ChinaBuildingNet;

import android.annotation.SuppressLint;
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

public class AboutusActivity extends BaseActivity{
	private ImageView detailImage;
	private TextView detailTitle;
	private TextView detailTime;
	private EditText detailConut;
	private String title;
	private String count;
	private String path;
	private WebView myWebview;
	private Context mContext;
	private TextView textView;
	private ProgressBar progressBar;

	@Override
	protected int getLayoutId() {
	return R.layout.left_me;
	}

	@Override
	protected void beforInitView() {
		initTitle("关于我们");
	}

	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	protected void initView() {
		textView = (TextView) findViewById(R.id.tv_ts1);
		myWebview = (WebView) findViewById(R.id.wb_about);
		myWebview.loadUrl("http://buildnet.example/count_o.aspx");
		myWebview.setWebViewClient(new WebViewClient());
//		使用...js
		WebSettings webSettings = myWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
	}

	@Override
	protected void afterInitView() {
		// Progress runs from 0 to 100. Every value below 100 keeps the WebView INVISIBLE, which
		// holds its layout space, and shows the loading text in tv_ts1 instead.
		myWebview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					textView.setVisibility(View.GONE);
					myWebview.setVisibility(View.VISIBLE);
				} else {
					myWebview.setVisibility(View.INVISIBLE);
					textView.setVisibility(View.VISIBLE);
					textView.setText("加载中,请稍候...");
				}
				super.onProgressChanged(view, newProgress);
			}
			});
	}
}
