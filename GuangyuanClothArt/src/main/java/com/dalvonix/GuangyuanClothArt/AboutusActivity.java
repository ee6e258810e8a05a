/*
 * Shows one fixed site page in a WebView under the shared title bar, using BaseActivity's hook
 * order: the title is set in beforInitView, the views are found and the page loaded in initView,
 * and the progress handler is attached in afterInitView. While a load is below 100 percent the
 * page is hidden and a prompt text is shown in its place; at 100 the two swap back.
 */
package com.dalvonix.GuangyuanClothArt;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/*关于我们*/
public class AboutusActivity extends BaseActivity {
	private String title;

	private ImageView detailImage;

	private TextView detailTime;

	private TextView detailTitle;

	private EditText detailConut;

	private String count;

	private String path;

	private WebView myWebview;

	private TextView textView;
	private ProgressBar progressBar;
	private Context mContext;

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
		textView = (TextView) findViewById(R.id.tv_ts1);
		myWebview = (WebView) findViewById(R.id.wb_about);
		myWebview.loadUrl("http://mobile.portal.example/count_o.aspx");
		myWebview.setWebViewClient(new WebViewClient());
		myWebview.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void afterInitView() {
		myWebview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only exactly 100 counts as done; every lower report keeps the page INVISIBLE
				// rather than GONE, so it keeps its layout space while hidden.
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
