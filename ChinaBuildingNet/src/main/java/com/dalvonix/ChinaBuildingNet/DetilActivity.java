/*
 * Shows one web list or content page chosen by the "title" string extra in the launching Intent,
 * which MainActivity supplies. The title sets both the title bar text and the URL, and Back
 * presses first walk back through the WebView's history.
 */
package com.dalvonix.ChinaBuildingNet;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DetilActivity extends BaseActivity {
	private WebView myWebview;
	private TextView textView;
	private String title;

	@Override
	protected int getLayoutId() {
		return R.layout.web_detil_activity;
	}

	@Override
	protected void beforInitView() {
		// Launchers must put a "title" string extra. initView compares it with equals, so it must
		// not be null.
		title = getIntent().getExtras().getString("title");
		initTitle(title);
	}

	@Override
	protected void initView() {
		myWebview = (WebView) findViewById(R.id.wb_detil);
		textView = (TextView) findViewById(R.id.tv_ts);
		// Five category titles go to list_o.aspx, the title 展示 loads content.aspx with no query,
		// and every other title goes to list.aspx. For example, the 建材资讯 extra from MainActivity
		// falls through to list.aspx.
		if (title.equals("招商加盟") || title.equals("安装材料") || title.equals("装饰材料")|| title.equals("土建材料")|| title.equals("其它材料")) {
			myWebview.loadUrl("http://buildnet.example/list_o.aspx?name="+encodeQueryValue(title));
		}else if (title.equals("展示")) {
			myWebview.loadUrl("http://buildnet.example/content.aspx");
		} else {
			myWebview.loadUrl("http://buildnet.example/list.aspx?name="+encodeQueryValue(title));
		}

		// 允许 js
		myWebview.setWebViewClient(new WebViewClient());
		myWebview.getSettings().setJavaScriptEnabled(true);
	}

	private static String encodeQueryValue(String value) {
		try {
			// UTF-8 turns each Chinese character into three percent-escaped bytes, so a
			// four-character title becomes twelve escapes in the query.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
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
					textView.setText("加载中,请稍候...");
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
	/**
	 * Back first pops WebView history. Only when no history is left does the default handling
	 * close the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
//		如果 Web 页面也可以后退,要自己获取后退事件
		if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebview.canGoBack()) {
			myWebview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
