/*
 * Home screen of the portal. onCreate sets up the sliding side menu, then checks the network once.
 * If online, initView loads the portal home page into a WebView with pull-to-refresh and wires the
 * title bar and five bottom tabs to the shared listener lisheng. If offline, only an error text is
 * shown and no WebView is set up. The back key walks WebView history when possible; otherwise it
 * asks for a second press within 20 seconds to exit. isExit is shared between onKeyDown and the
 * delayed reset it posts.
 */
package com.dalvonix.ChineseWineWholesalePortal;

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

import com.dalvonix.ChineseWineWholesalePortal.view.BaseTools;
import com.dalvonix.ChineseWineWholesalePortal.view.DrawerView;
import com.dalvonix.ChineseWineWholesalePortal.view.ToastUntil;
import com.dalvonix.ChineseWineWholesalePortal.widget.MyRefresh;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Extends FragmentActivity directly rather than BaseActivity, so it does its own window setup and
 * wires its title bar by hand.
 */
public class MainActivity extends FragmentActivity{
    private View bj;
    private MyRefresh swipeRefreshLayout;
    private WebView webView;
    private TextView textView;
    /**
     * Set true by the first back press that does not navigate, and reset to false by a runnable
     * 20000 ms later. While true, the next such press exits.
     */
    private Boolean isExit = false;
    /**
     * Read and written only by the progress callback in initView. It starts true here, whereas
     * DetilActivity starts it false.
     */
    private Boolean isVisible = true;
    private Context mContext;
    private ImageView title_Left;
    private ImageView title_Right;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private View bottom1;
    private View bottom2;
    private View bottom3;
    private View bottom4;
    private View bottom5;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;

    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    protected SlidingMenu side_drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        mScreenWidth = BaseTools.getWindowsWidth(this);
        // Integer division into four. For example, a width of 1080 gives 270, and 1081 also gives
        // 270.
        mItemWidth = mScreenWidth / 4;
        // Runs before the network check, so side_drawer is set even on the offline path.
        initSlidingMenu();
        bj= findViewById(R.id.bj);
        // This one text view serves both as the offline error message and as the loading prompt in
        // the progress callback.
        textView= (TextView) findViewById(R.id.iv);
        // Checked only once at creation. If offline here, webView stays null for the life of the
        // activity, which is why onDestroy and onKeyDown test it for null.
        if (isNetwworkConnected(MainActivity.this)) {

            initView();
            initSlidingMenu();
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.error_connect_network));
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources once the activity is gone.
            webView.destroy();
        }
    }

    private void initSlidingMenu() {
        // The returned SlidingMenu is what the title_left and xm_1 taps toggle in lisheng.
        side_drawer = new DrawerView(this).initSlidingMenu();
    }

    private void initView() {

        swipeRefreshLayout = (MyRefresh) findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setVisibility(View.INVISIBLE);
                // The refresh listener only reloads. The spinner started by the pull is stopped by
                // the progress callback when the reload reaches 100.
                webView.reload();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.divider,R.color.item,R.color.colorPrimary,R.color.meun_text_selector);
        webView = (WebView) findViewById(R.id.wb);
        webView.loadUrl("http://portal.example");
        // This client is later replaced by the one set below. Both keep link navigation inside the
        // WebView, so canGoBack has history to step through.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 使页面获得焦点
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // isVisible is true at the first load and after each finished one, so the spinner
                // starts once per load.
                if (newProgress == 100) {
                    isVisible = true;
                    textView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // Example: after a finished load, the user taps a link. No refresh is running
                    // and isVisible is true, so the spinner starts and isVisible becomes false.
                    // The remaining partial updates leave the spinner alone until 100 stops it.
                    webView.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string.prompt_message));
                    if (!swipeRefreshLayout.isRefreshing() && isVisible) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    isVisible =false;
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // The onReceivedError override only calls super, so load errors are handled as a plain
        // WebViewClient would handle them.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

        });
            // The title bar and bottom tabs are wired only on the online path, so offline they
            // have no listeners.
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
     * Dispatches on view id. The left title icon and xm_1 toggle the side menu, and the right
     * title icon opens AboutusActivity. xm_2 to xm_5 open DetilActivity with a "title" extra that
     * DetilActivity maps to a page; for example, xm_3 passes 展示, which selects the content page.
     */
    View.OnClickListener lisheng = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tittle_left:
                    // showContent closes an open menu, and showMenu opens a closed one, so each
                    // tap flips the menu's state.
                    if (side_drawer.isMenuShowing()) {
                        side_drawer.showContent();
                    } else {
                        side_drawer.showMenu();
                    }
                    break;
                case R.id.tittle_right:
                    Intent intent = new Intent(MainActivity.this,AboutusActivity.class);
                    startActivity(intent);
                    break;
                case R.id.xm_1:
                    if (side_drawer.isMenuShowing()) {
                        side_drawer.showContent();
                    } else {
                        side_drawer.showMenu();
                    }
                    break;
                case R.id.xm_2:
                    Intent intent2 = new Intent(MainActivity.this, DetilActivity.class);
                    intent2.putExtra("title","玩具动态");
                    startActivity(intent2);
                    break;
                case R.id.xm_3:
                    Intent intent3 = new Intent(MainActivity.this, DetilActivity.class);
                    intent3.putExtra("title","展示");
                    startActivity(intent3);
                    break;
                case R.id.xm_4:
                    Intent intent4 = new Intent(MainActivity.this, DetilActivity.class);
                    intent4.putExtra("title", "招商加盟");
                    startActivity(intent4);
                    break;
                case R.id.xm_5:
                    Intent intent5 = new Intent(MainActivity.this, DetilActivity.class);
                    intent5.putExtra("title", "联系我们");
                    startActivity(intent5);
                    break;
            }
        }
    };


    /**
     * Returns true only when context is non-null, an active network exists and it reports itself
     * available. With no active network it returns false.
     */
    public boolean isNetwworkConnected(Context context) {

        if (context != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {

                return networkInfo.isAvailable();

            }

        }

        return false;

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down event of the back key. Every other key event, including back's up
        // event, returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Connectivity is checked again on each press. When offline, the WebView history is
            // skipped and the press goes straight to the exit confirmation.
            if (!isNetwworkConnected(MainActivity.this)) {
                if (!isExit) {
                    ToastUntil.show(this, getString(R.string.hint));
                    isExit = true;
                    // The reset is posted on bj's message queue. Example: pressing back at 0 s and
                    // again at 5 s exits. Pressing again at 25 s only shows the hint again,
                    // because isExit was reset at 20 s.
                    bj.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isExit = false;
                        }
                    }, 20000);
                    return true;
                } else {
                    finish();
                    // System.exit(0) ends the whole process right after finish, not just this
                    // screen.
                    System.exit(0);
                }
            } else if (webView != null && webView.canGoBack()) {
                // When online, back first steps through WebView history and consumes the event, so
                // the exit prompt appears only once there is nothing left to go back to.
                webView.goBack();//返回上一页面
                return true;
            } else {
                // Same two-press rule as the offline branch. The first press shows the hint and
                // arms isExit for 20000 ms, and a second press inside that window exits.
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
        }
        // Reached for keys other than back-down. The exit branches end the process before getting
        // here.
        return false;
    }
}
