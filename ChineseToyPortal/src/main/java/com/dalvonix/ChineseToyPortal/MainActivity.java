/*
 * Main screen: a pull-to-refresh web view of the portal home page, a left drawer, a title bar and
 * five bottom items. onCreate builds the drawer, then checks connectivity. Only when a network is
 * available does it set up the web view, listeners and refresh handling; otherwise it shows an
 * error text. Progress callbacks switch between the loading prompt and the page and drive the
 * refresh spinner using the isVisible flag. The back key navigates web history first, then uses a
 * two-press exit guarded by isExit.
 */
package com.dalvonix.ChineseToyPortal;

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

import com.dalvonix.ChineseToyPortal.view.BaseTools;
import com.dalvonix.ChineseToyPortal.view.DrawerView;
import com.dalvonix.ChineseToyPortal.view.ToastUntil;
import com.dalvonix.ChineseToyPortal.widget.MyRefresh;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {
    private WebView webView;
    /**
     * Set by the first back press that cannot go back in the web view, and cleared 20 seconds
     * later; a second press while it is set exits.
     */
    private Boolean isExit = false;
    /**
     * True when no load is in progress. It lets the spinner be started only once per load.
     */
    private Boolean isVisible = true;
    private Context mContext;

    protected SlidingMenu side_drawer;

    private ImageView title_Left;
    private ImageView title_Right;
    private MyRefresh swipeRefreshLayout;
    private TextView textView;
    private View bj, bottom1, bottom2, bottom3, bottom4, bottom5;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    private ImageView iv1, iv2, iv3, iv4;
    /**
     * Derived in onCreate, for example a 1080 px wide screen gives 1080 / 4 = 270 for mItemWidth.
     */
    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    private int columnSelectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //中止本Activity 标题栏的显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        //获得手机系统像素
        mScreenWidth = BaseTools.getWindowsWidth(MainActivity.this);
        //4个标题
        mItemWidth = mScreenWidth / 4;

        //初始化左侧抽屉菜单
        initSlidingMenu();

        // bj is used only as a view to post the delayed reset of isExit.
        bj = findViewById(R.id.bj);

        // This text view shows either the no-network error or the loading prompt over the web
        // view.
        textView = (TextView) findViewById(R.id.iv);
        //判断网络是否连接
        if (isNetwworkConnected(this)) {
            //得到初始化View
            initView();
            //初始化左侧抽屉菜单
            initSlidingMenu();
        } else {
            // Offline, initView does not run, so webView and the click listeners stay unset and
            // only this message is shown.
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.error_connect_network));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 无网络时 initView 未执行, webView 为空
        if (webView != null) {
            webView.destroy();
        }
    }

    //初始化左侧抽屉菜单
    private void initSlidingMenu() {
        // The drawer is built with this activity as host. When a network is present, onCreate
        // calls this twice, and the second drawer built replaces side_drawer.
        side_drawer = new DrawerView(this).initSlidingMenu();
    }

    private void initView() {
        swipeRefreshLayout = (MyRefresh) findViewById(R.id.swipe);
        webView = (WebView) findViewById(R.id.wb);
        swipeRefreshLayout.setViewGroup(webView);
        //用于设置当前的 swipe refresh layout 的child view
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //内置刷新函数当,下来刷新的时候会回调这个onRefresh方法
            @Override
            public void onRefresh() {
                // Hides the message before reloading; the progress callback shows the prompt again
                // while the page loads.
                textView.setVisibility(View.INVISIBLE);
                //webview刷新函数
                webView.reload();
            }
        });
        //设置圆形进度条上的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.divider, R.color.item, R.color.colorPrimary, R.color.meun_text_selector);

        //通过webView.loadUrl 添加网址
        webView.loadUrl("http://portal.example");
        // This client is replaced by the one set further down in initView, which is the client in
        // effect.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置缓存模式
        webView.getSettings().setCacheMode(webSettings.LOAD_DEFAULT);

        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //设置滚动条样式
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //获取焦点
        webView.requestFocus();

        //WebChromeClient辅助WebView处理Javascript的对话框，网站图标，网站title，加载进度等
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载完成
                if (newProgress == 100) {
                    {
                        // Load finished: mark the web view visible again, reveal the page and stop
                        // the spinner.
                        isVisible = true;
                        textView.setVisibility(View.GONE);
                        //显示webView
                        webView.setVisibility(View.VISIBLE);
                        //加载完成后停止刷新
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    //加载过程中，隐藏webView
                    webView.setVisibility(View.INVISIBLE);
                    //显示提示文字
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string.prompt_message));

                    // Trace for one load: at 10, isVisible is true, so the spinner starts and the
                    // flag is cleared; at 50 it is skipped; at 100 the spinner stops and the flag
                    // is set again. The isRefreshing check avoids restarting a spinner already
                    // started by a pull gesture.
                    if (!swipeRefreshLayout.isRefreshing() && isVisible) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    isVisible = false;
                }

                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            //这个方法接受参数error对象
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only delegates to the default handling, so load errors appear as the web view
                // renders them.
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

        // One shared listener serves both title icons and all five bottom items, and it tells them
        // apart by view id.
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

        // Currently a no-op hook called at the end of initView.
        initData();
    }

    private void initData() {


    }


    //OnClickListener的常用事件处理
    View.OnClickListener lisheng = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.xm_1:
                    // The first bottom item and the left title icon both toggle the drawer open or
                    // shut.
                    if (side_drawer.isMenuShowing()) {
                        side_drawer.showContent();
                    } else {
                        side_drawer.showMenu();
                    }
                    break;
                case R.id.xm_2:
                    Intent i1 = new Intent(MainActivity.this, DetilActivity.class);
                    // The bottom items send fixed titles, and DetilActivity maps each one to a
                    // page.
                    i1.putExtra("title", "玩具动态");
                    startActivity(i1);
                    break;
                case R.id.xm_3:
                    Intent i3 = new Intent(MainActivity.this, DetilActivity.class);
                    i3.putExtra("title", "展示");
                    startActivity(i3);
                    break;
                case R.id.xm_4:
                    Intent i4 = new Intent(MainActivity.this, DetilActivity.class);
                    i4.putExtra("title", "招商加盟");
                    startActivity(i4);
                    break;
                case R.id.xm_5:
                    Intent i5 = new Intent(MainActivity.this, DetilActivity.class);
                    i5.putExtra("title", "联系我们");
                    startActivity(i5);
                    break;
                case R.id.tittle_left:
                    if (side_drawer.isMenuShowing()) {
                        side_drawer.showContent();
                    } else {
                        side_drawer.showMenu();
                    }
                    break;
                case R.id.tittle_right:
                    // Starts the about screen with no extras, since AboutusActivity does not read
                    // a title.
                    Intent inten = new Intent(MainActivity.this, AboutusActivity.class);
                    startActivity(inten);
                    break;
            }

        }
    };


    // 代码判断网络的连接是否可用
    public boolean isNetwworkConnected(Context context) {
        // A null context, or no active network (getActiveNetworkInfo returning null), gives false.
        if (context != null) {
            //初始化
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取网络链接
            //@return a description of the type of the active network, or {@code null} if there is no "
            //active network *or if the network information could not be obtained*
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                //是否可连接
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    // 监听返回按钮,修改返回键的默认功能,返回到上一个网页,而不是直接退出系统
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here. Every other key event returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The null check matters because webView is never assigned when the activity started
            // offline.
            if (isNetwworkConnected(this) && webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // First press: show a hint, set isExit, and clear it after 20000 ms. A second
                // press within that window finishes the activity and ends the process with
                // System.exit(0).
                if (isExit == false) {
                    ToastUntil.show(this, getString(R.string.hint));
                    isExit = true;
                    bj.postDelayed(new Runnable() {
                        public void run() {
                            isExit = false;
                        }
                    }, 20000);
                } else {
                    //退出此activity
                    MainActivity.this.finish();
                    //杀死这个进程
                    System.exit(0);
                }
            }
        }
        // Returns false for the handled back press too, once the exit hint or exit has run.
        return false;
    }
}
