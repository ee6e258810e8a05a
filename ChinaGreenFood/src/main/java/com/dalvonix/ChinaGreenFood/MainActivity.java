/*
 * Home screen. It loads the site root in a WebView and hides it behind a loading text until
 * progress reaches 100. It builds a left sliding menu through DrawerView, and one click listener
 * serves the two title icons and five bottom tabs. The left icon and first tab toggle the menu.
 * Tabs two to five open DetilActivity with a fixed category title, and the right icon opens
 * AboutusActivity. The back key walks the WebView history before leaving.
 */
package com.dalvonix.ChinaGreenFood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvonix.ChinaGreenFood.view.BaseTools;
import com.dalvonix.ChinaGreenFood.view.DrawerView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends FragmentActivity {
	private Context mContext;
	private WebView webView;
	private TextView textView;
	private TextView tv_1;
	private TextView tv_2;
	private TextView tv_3;
	private TextView tv_4;
	private TextView tv_5;
	/**
	 * Menu returned by DrawerView; lisheng toggles it. It is assigned in onCreate, so it exists
	 * before any click can arrive.
	 */
	protected SlidingMenu side_drawer;
	private ImageView title_Left;
	private ImageView title_Right;
	private View bottom1;
	private View bottom2;
	private View bottom3;
	private View bottom4;
	private View bottom5;
	private int mScreenWidth = 0;
	private int mItemWidth = 0;
	private int columnSelectIndex = 0;// 当前索引

	private ImageView iv1;
	private ImageView iv2;
	private ImageView iv3;
	private ImageView iv4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mScreenWidth = BaseTools.getWindowsWidth(this);
		// Integer quarter of the screen width, truncated. For example, 1080 px gives 270 and 1081
		// px also gives 270.
		mItemWidth = mScreenWidth / 4;
		initView();
		initSlidingMenu();
	}

	private void initSlidingMenu() {
		// Only the returned SlidingMenu is kept; the DrawerView instance itself is not stored.
		side_drawer = new DrawerView(MainActivity.this).initSlidingMenu();
	}

	private void initView() {
		textView = (TextView) findViewById(R.id.iv);
		webView = (WebView) findViewById(R.id.wb);
		webView.loadUrl("http://market.example/");
		webView.setWebViewClient(new WebViewClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Progress below 100 hides the page with INVISIBLE, so it keeps its layout space, and
		// shows the loading text. At exactly 100 the two swap back. Each new load starts in the
		// hidden state again.
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					textView.setVisibility(View.GONE);
					webView.setVisibility(View.VISIBLE);
				} else {
					webView.setVisibility(View.INVISIBLE);
					textView.setVisibility(View.VISIBLE);
					textView.setText("加载中,请稍候...");
				}
				super.onProgressChanged(view, newProgress);
			}

		});

		title_Left = (ImageView) findViewById(R.id.tittle_left);
		title_Right = (ImageView) findViewById(R.id.tittle_right);
		tv_1 = (TextView) findViewById(R.id.tv_1);
		tv_2 = (TextView) findViewById(R.id.tv_2);
		tv_3 = (TextView) findViewById(R.id.tv_3);
		tv_4 = (TextView) findViewById(R.id.tv_4);
		tv_5 = (TextView) findViewById(R.id.tv_5);
		title_Left.setOnClickListener(lisheng);
		title_Right.setOnClickListener(lisheng);
		bottom1 = findViewById(R.id.xm_1);
		bottom2 = findViewById(R.id.xm_2);
		bottom3 = findViewById(R.id.xm_3);
		bottom4 = findViewById(R.id.xm_4);
		bottom5 = findViewById(R.id.xm_5);
		bottom1.setOnClickListener(lisheng);
		bottom2.setOnClickListener(lisheng);
		bottom3.setOnClickListener(lisheng);
		bottom4.setOnClickListener(lisheng);
		bottom5.setOnClickListener(lisheng);
		initData();
	}

	private void initData() {
	}

	/**
	 * Single listener for the title icons and bottom tabs, dispatching by view id. Ids with no
	 * case do nothing.
	 */
	View.OnClickListener lisheng = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Toggles the menu: closes it if it is open, otherwise opens it. The first bottom tab
			// below does the same.
			case R.id.tittle_left:
				if (side_drawer.isMenuShowing()) {
					side_drawer.showContent();
				} else {
					side_drawer.showMenu();
				}
				break;
			case R.id.xm_1:
				if (side_drawer.isMenuShowing()) {
					side_drawer.showContent();
				} else {
					side_drawer.showMenu();
				}
				break;
			// These fixed titles pick DetilActivity's URL. "热卖商城" and "招商加盟" match its list_o
			// branch. "最新资讯" and "联系我们" fall to the list branch.
			case R.id.xm_2:
				Intent intent = new Intent(MainActivity.this,DetilActivity.class);
				intent.putExtra("title", "最新资讯");
				startActivity(intent);
				break;
			case R.id.xm_3:
				Intent intent1 = new Intent(MainActivity.this,DetilActivity.class);
				intent1.putExtra("title", "热卖商城");
				startActivity(intent1);
				break;
			case R.id.xm_4:
				   Intent intent2 = new Intent(MainActivity.this,DetilActivity.class);
		              intent2.putExtra("title", "招商加盟");
		              startActivity(intent2);
				break;
			case R.id.xm_5:
			    Intent intent3 = new Intent(MainActivity.this,DetilActivity.class);
                intent3.putExtra("title", "联系我们");
                startActivity(intent3);
				break;
			case R.id.tittle_right:
				// No "title" extra is needed because AboutusActivity sets its own title.
				Intent intent4 = new Intent(MainActivity.this,AboutusActivity.class);
                startActivity(intent4);
               
				break;
			default:
				break;
			}
		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes Back only while the WebView has history. Otherwise normal handling runs and the
		// activity is left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { webView.goBack(); //goBack()表示返回WebView的上一页面
		return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
