/*
 * Home screen: it checks connectivity at start and, if online, loads the site's home page into a
 * pull-to-refresh WebView and wires the title-bar buttons and five bottom tabs; offline it only
 * shows an error text. Tabs two to five open DetilActivity with a "title" extra that selects its
 * page, the right title button opens AboutusActivity, and the left button and first tab toggle the
 * sliding side menu. The back key walks WebView history first, then needs a second press within 20
 * seconds to exit.
 */
package com.dalvonix.GuangyuanClothArt;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvonix.GuangyuanClothArt.view.BaseTools;
import com.dalvonix.GuangyuanClothArt.view.DrawerView;
import com.dalvonix.GuangyuanClothArt.view.ToastUntil;
import com.dalvonix.GuangyuanClothArt.widget.MyRefresh;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends FragmentActivity {
	private View bottom1, bottom2, bottom3, bottom4, bottom5;

	private TextView tv_1;

	private TextView tv_2;

	private TextView tv_3;

	private TextView tv_4;

	private TextView tv_5;

	private ImageView title_Left, title_Right;

	private View bj;

	private WebView webView;

	private Context mContext;

	private Boolean isExit = false;

	protected SlidingMenu side_drawer;
	private TextView textView;

	private Boolean isVisible = true;

	private MyRefresh swipeRefreshLayout;// 下拉刷新

	private int mScreenWidth = 0;

	private int mItemWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mScreenWidth = BaseTools.getWindowsWidth(this);
		// A quarter of the screen width reported by BaseTools; for example, 1080 px gives 270.
		mItemWidth = mScreenWidth / 4;
		// Building the drawer before the network check means side_drawer is set in both branches;
		// online it is built a second time below, and side_drawer then holds the newer one.
		initSlidingMenu();
		bj = findViewById(R.id.bj);

		// Found before branching because both paths use it: as the loading prompt online and as
		// the error text offline.
		textView = (TextView) findViewById(R.id.iv);

		if (isNetwworkConnected(this)) {
			initView();
			initSlidingMenu();
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(getString(R.string.error_connect_network));

		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 无网络启动时 webView 未初始化
		if (webView != null) {
			webView.destroy();
		}
	}


	private void initSlidingMenu() {
		side_drawer = new DrawerView(this).initSlidingMenu();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		swipeRefreshLayout = (MyRefresh) findViewById(R.id.swipe);
		webView = (WebView) findViewById(R.id.wb);
		swipeRefreshLayout.setViewGroup(webView);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				textView.setVisibility(View.INVISIBLE);
				// 网页刷新
				webView.reload();
			}
		});
		swipeRefreshLayout.setColorSchemeResources(R.color.divider, R.color.item,
				R.color.colorPrimary, R.color.meun_text_selector);

		webView.loadUrl("http://mobile.portal.example");
		webView.setWebViewClient(new WebViewClient());
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//网页支持缓存
		webView.getSettings().setDomStorageEnabled(true);
		//取消滚动条 白边问题
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus();

		webView.setWebChromeClient(new WebChromeClient() {

						@Override
						public void onProgressChanged(WebView view, int newProgress) {
							if (newProgress == 100) {
								isVisible = true;
								textView.setVisibility(View.GONE);
								webView.setVisibility(View.VISIBLE);
								swipeRefreshLayout.setRefreshing(false);
							} else {
								webView.setVisibility(View.INVISIBLE);
								textView.setVisibility(View.VISIBLE);
								textView.setText(getString(R.string.prompt_message));
								// isVisible is true initially and after each finished load, so the
								// first report below 100 of a new load starts the spinner if a
								// pull has not already started it, and setting isVisible to false
								// stops later reports of that load from touching it. For example,
								// after a link tap, progress 10 starts the spinner, 60 leaves it
								// alone, and 100 stops it.
								if (!swipeRefreshLayout.isRefreshing() && isVisible) {
									swipeRefreshLayout.setRefreshing(true);
								}
								isVisible = false;
							}
							super.onProgressChanged(view, newProgress);
						}
					});
					// WebView keeps a single client, so this one replaces the plain client set
					// above; its override passes errors on to the default handler, and navigation
					// still stays inside this WebView.
					webView.setWebViewClient(new WebViewClient() {
						  @Override
						  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
						    super.onReceivedError(view, request, error);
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

	private ImageView iv1;

	private ImageView iv2;

	private ImageView iv3;

	private ImageView iv4;


	private void initData() {
	}

	/**
	 * One listener serves the title buttons and the bottom tabs, dispatching on the view id; the
	 * views are only wired in initView, so offline none of these actions can be reached.
	 */
	View.OnClickListener lisheng = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.xm_1:
				if (side_drawer.isMenuShowing()) {
					side_drawer.showContent();
				} else {
					side_drawer.showMenu();
				}
				break;
			case R.id.xm_2:
				// The title strings must match those DetilActivity compares: "新闻资讯" and "展示" have
				// their own pages there, "联系我们" uses the shared list page, and "招商加盟" falls to its
				// default list page.
				Intent intent1 = new Intent(MainActivity.this,
						DetilActivity.class);
				intent1.putExtra("title", "新闻资讯");
				startActivity(intent1);
				break;
			case R.id.xm_3:
				Intent intent2 = new Intent(MainActivity.this,
						DetilActivity.class);
				intent2.putExtra("title", "展示");
				startActivity(intent2);
				break;
			case R.id.xm_4:
				Intent intent3 = new Intent(MainActivity.this,
						DetilActivity.class);
				intent3.putExtra("title", "招商加盟");
				startActivity(intent3);
				break;
			case R.id.xm_5:
				Intent intent5 = new Intent(MainActivity.this,
						DetilActivity.class);
				intent5.putExtra("title", "联系我们");
				startActivity(intent5);
				break;
			case R.id.tittle_left:
				if (side_drawer.isMenuShowing()) {
					side_drawer.showContent();
				} else {
					side_drawer.showMenu();
				}
				break;
			case R.id.tittle_right:
				Intent intent = new Intent(MainActivity.this,
						AboutusActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * 判断当前网络是否可用
	 */
	public boolean isNetwworkConnected(Context context) {
		// A null context or no active network gives false; otherwise the result is the active
		// network's isAvailable flag, which says nothing about whether the site itself answers.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Offline at start, webView is never created, so it is checked before webView.canGoBack().
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// When offline, history is skipped and the press goes straight to the exit prompt.
			if (isNetwworkConnected(this)) {
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
					return true;
				}
			}
			// The first press shows the hint and sets isExit, and a Runnable posted on the bj view
			// clears it after 20000 ms; a second press within those 20 seconds finishes the
			// activity and ends the process with System.exit(0).
			if (!isExit) {
				ToastUntil.show(this, getString(R.string.hint));
				isExit = true;
				bj.postDelayed(new Runnable() {
					@Override
					public void run() {
						isExit = false;
					}
				}, 20000);
				return true;
			} else {
				finish();
				System.exit(0);
			}
		}
		// Other keys return false without calling super, so this activity leaves them unhandled.
		return false;
	}
}
