/*
 * Home screen: loads the site's front page in a WebView with the same loading-message swap the
 * other screens use, and wires a title bar and a five-item bottom bar to one shared click
 * listener. It does not extend BaseActivity, so it sets up its own window and title views. Clicks
 * either toggle the sliding side menu built by DrawerView, open DetilActivity with a title extra
 * that picks the page, or open AboutusActivity. Back presses step back through the WebView's
 * history before leaving.
 */
package com.dalvonix.ChinaBuildingNet;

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

import com.dalvonix.ChinaBuildingNet.view.BaseTools;
import com.dalvonix.ChinaBuildingNet.view.DrawerView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends FragmentActivity {
	private View bottom1;
	private View bottom2;
	private View bottom3;
	private View bottom4;
	private View bottom5;
	protected SlidingMenu side_drawer;
	private ImageView title_Left;
	private ImageView title_Right;
	private WebView webView;
	private TextView textView;
	private int mScreenWidth = 0;
	private int mItemWidth = 0;
	private ImageView iv1;
	private ImageView iv2;
	private ImageView iv3;
	private ImageView iv4;
	private TextView tv_1;
	private TextView tv_2;
	private TextView tv_3;
	private TextView tv_4;
	private TextView tv_5;
	private Context mContext;
	private int columnSelectIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		mScreenWidth = BaseTools.getWindowsWidth(this);
		// Integer division truncates, so a 1080-pixel-wide screen gives 270 and a 1081-pixel one
		// also gives 270.
		mItemWidth = mScreenWidth / 4;// 一个Item宽度为屏幕的1/4
		initView();
		// The drawer is built after initView. The listener reads side_drawer only on a click, and
		// clicks are dispatched only after onCreate returns.
		initSlidingMenu();
	}

	/**
	 * 初始化Sliding Menu
	 */
	private void initSlidingMenu() {
		side_drawer = new DrawerView(this).initSlidingMenu();
	}

	private void initView() {
		// 主页
		textView = (TextView) findViewById(R.id.iv);
		webView = (WebView) findViewById(R.id.wb);
		// Url加 载
		webView.loadUrl("http://buildnet.example/");
		webView.setWebViewClient(new WebViewClient());
		//使用js
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Any value below 100 hides the page while keeping its space and shows the loading
				// text; 100 reverses that.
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

		// lisheng is a field initializer, so it already exists when onCreate reaches this point.
		title_Left.setOnClickListener(lisheng);
		title_Right.setOnClickListener(lisheng);
		// 下面的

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

	// 按钮点击
	View.OnClickListener lisheng = new View.OnClickListener() {

		@Override
		public void onClick(View paramView) {
			// One listener serves seven views and branches on the clicked view's id. Ids that are
			// not listed do nothing.
			switch (paramView.getId()) {
			// xm_1 and the left title icon both toggle the menu: if it is hidden it is shown, and
			// if it is shown the content returns.
			case R.id.xm_1:
				if (side_drawer.isMenuShowing()) {
					side_drawer.showContent();
				} else {
					side_drawer.showMenu();
				}

				break;
			case R.id.xm_2:
				// Each bottom item from xm_2 to xm_5 passes only a title, and DetilActivity maps
				// it to a URL. For example, 招商加盟 loads list_o.aspx, while the other three titles
				// use list.aspx or content.aspx.
				Intent intent = new Intent(MainActivity.this, DetilActivity.class);
				intent.putExtra("title", "建材资讯");
				// 启动
				MainActivity.this.startActivity(intent);
				break;
			case R.id.xm_3:
				Intent intent2 = new Intent(MainActivity.this, DetilActivity.class);
				intent2.putExtra("title", "展示");
				// 启动
				MainActivity.this.startActivity(intent2);
				break;
			case R.id.xm_4:
				Intent intent3 = new Intent(MainActivity.this, DetilActivity.class);
				intent3.putExtra("title", "招商加盟");
				// 启动
				MainActivity.this.startActivity(intent3);
				break;
			case R.id.xm_5:
				Intent intent5 = new Intent(MainActivity.this, DetilActivity.class);
				intent5.putExtra("title", "联系我们");
				// 启动
				MainActivity.this.startActivity(intent5);

				break;

			case R.id.tittle_left:

				if (side_drawer.isMenuShowing()) {
					side_drawer.showContent();
				} else {
					side_drawer.showMenu();
				}
				break;
			case R.id.tittle_right:
				// The right title icon opens the about screen, which takes no extras.
				Intent intent1 = new Intent(MainActivity.this, AboutusActivity.class);
				MainActivity.this.startActivity(intent1);
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Back steps back in the home page's history while any history remains. Otherwise the default
	 * handling leaves the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
//		如果 Web 页面也可以后退,要自己获取后退事件
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
