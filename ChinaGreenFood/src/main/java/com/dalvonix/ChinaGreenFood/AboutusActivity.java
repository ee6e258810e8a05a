/*
 * Shows a single fixed page in a WebView under the title "关于我们". It fills in the BaseActivity
 * steps: the layout id, the title set in beforInitView, and the WebView setup in initView.
 */
package com.dalvonix.ChinaGreenFood;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AboutusActivity extends BaseActivity {
	
	private WebView myWebview;
	private String path;
	private String count;
	private ImageView detailImage;
	private TextView detailTitle, detailTime;
	private ProgressBar progressBar;
	private EditText detailConut;
	private String title;
	private Context mContext;

	@Override
	protected void afterInitView() {
		
	}


	

	@Override
	protected int getLayoutId() {
		return R.layout.left_me;
	}

	@Override
	protected void beforInitView() {
		// BaseActivity calls this after setContentView, so the title bar views already exist.
		initTitle("关于我们");
	}

	@Override
	protected void initView() {
		
		myWebview=(WebView)findViewById(R.id.wb_about);
		myWebview.loadUrl("http://market.example/count_o.aspx");
		// A plain WebViewClient keeps link taps inside this WebView instead of passing them to an
		// outside browser.
		myWebview.setWebViewClient(new WebViewClient());
		WebSettings webSettings=myWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
	}

}
