/*
 * Opens a web list page for the category name passed in the "title" intent extra and shows that
 * name in the title bar. The back key steps through the WebView's history before leaving the
 * screen.
 */
package com.dalvonix.ChinaGreenFood;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DetilActivity extends BaseActivity {
	private WebView myWebview;
	private String title;

	@Override
	protected void afterInitView() {
	}

	public final static String url_1 = "http://market.example/list_o.aspx?name=";
	public final static String url = "http://market.example/list.aspx?name=";
	@Override
	protected int getLayoutId() {
		return R.layout.web_detil_activity;
	}
	
	@Override
	protected void beforInitView() {
		// Expects the launching intent to carry extras with a "title" string. beforInitView runs
		// before initView, so title is set before initView reads it.
		title = getIntent().getExtras().getString("title");
		initTitle(title);

	}
	@Override
	protected void initView() {
		// Three names load the list_o page and every other name loads the list page. For example,
		// "热卖商城" loads url_1 + "热卖商城", while "最新资讯" loads url + "最新资讯".
		if (title.equals("招商加盟")
				|| title.equals("热卖商城")
				|| title.equals("绿色食品")){
		myWebview = (WebView) findViewById(R.id.wb_detil);
		myWebview.loadUrl(url_1 + title);
		myWebview.setWebViewClient(new WebViewClient());
		WebSettings webSettings = myWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		}else{
			myWebview = (WebView) findViewById(R.id.wb_detil);
			myWebview.loadUrl(url + title);
			myWebview.setWebViewClient(new WebViewClient());
			WebSettings webSettings = myWebview.getSettings();
			webSettings.setJavaScriptEnabled(true);
		}
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event)
	    { 
	        // Back goes to the previous web page while history exists. Otherwise the key is
	        // handled by default handling, which leaves the screen.
	        if ( (keyCode == KeyEvent.KEYCODE_BACK ) && myWebview.canGoBack())
	        { 
	        	myWebview.goBack();
	            return true;     
	        }  
	        return super.onKeyDown(keyCode, event); 
	    }
}
