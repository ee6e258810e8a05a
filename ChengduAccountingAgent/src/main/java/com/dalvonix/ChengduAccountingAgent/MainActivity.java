/*
 * Home screen: a WebView showing the site's start page inside a pull-to-refresh layout, with a
 * title bar, a five-item bottom bar and a sliding side drawer built by DrawerView. onCreate checks
 * the network first and builds the views only when it is up. Offline, it shows an error text and
 * leaves webView and the listeners unset, so later code checks webView for null. Bottom-bar clicks
 * open DetilActivity with a title extra or toggle the drawer, and the right title image opens
 * AboutusActivity. The back key walks the page history, then needs a second press within 20
 * seconds to exit.
 */
package com.dalvonix.ChengduAccountingAgent;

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

import com.dalvonix.ChengduAccountingAgent.view.BaseTools;
import com.dalvonix.ChengduAccountingAgent.view.DrawerView;
import com.dalvonix.ChengduAccountingAgent.view.ToastUntil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends FragmentActivity {

    private WebView webView;
    /**
     * Set by the first back press that has no page to return to, and cleared by a delayed task 20
     * seconds later; a second press while it is set exits.
     */
    private Boolean isExit = false;
    private View bj;
    private TextView textView;
    protected SlidingMenu side_drawer;
    private Context mContext;
    private ImageView title_Left;
    private ImageView title_Right;
    private View bottom1;
    private View bottom2;
    private View bottom3;
    private View bottom4;
    private View bottom5;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts true so the very first load shows the refresh spinner. The progress listener clears
     * it once loading is under way and sets it again at 100.
     */
    private Boolean isVisible = true;
    private int mScreenWidth = 0;
    private int mItemWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        mScreenWidth = BaseTools.getWindowsWidth(this);
        mItemWidth = mScreenWidth / 4;
        initSlidingMenu();
        bj = findViewById(R.id.bj);
        textView = (TextView) findViewById(R.id.iv);


        // Without a usable network the WebView is never loaded and the bars get no click
        // listeners; only the error text is shown.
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
        // webView stays null when onCreate found no network, because initView never ran.
        if (webView != null) {
            webView.destroy();
        }
    }

    private void initSlidingMenu() {

        side_drawer = new DrawerView(this).initSlidingMenu();
    }

    private void initView() {

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Hides any leftover text; the progress listener below shows the prompt again
                // until the reload completes.
                textView.setVisibility(View.INVISIBLE);
                webView.reload();
            }
        });
        // 设置下拉进度的颜色

        swipeRefreshLayout.setColorSchemeResources(R.color.divider, R.color.item, R.color.colorPrimary, R.color.meun_text_selector);

        webView = (WebView) findViewById(R.id.wb);
        webView.loadUrl("http://portal.example");
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        /*启用JS脚本支持*/
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        // Example: a load reporting 10, 60 and 100 turns the spinner on at 10, since it is not
        // refreshing and isVisible is true. It leaves the spinner alone at 60 because isVisible is
        // now false. At 100 it shows the page, hides the prompt, stops the spinner and re-arms
        // isVisible. A pull-to-refresh already has the spinner running, so the step at 10 skips
        // setRefreshing.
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

                    if (!swipeRefreshLayout.isRefreshing() && isVisible) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    // Cleared once a load is under way; only the 100 branch re-arms the spinner.
                    isVisible = false;
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // A WebView holds a single WebViewClient, so this one replaces the one set above. It still
        // keeps followed links inside the WebView.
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

    private void initData() {
    }

    /**
     * Shared by the title bar and bottom bar views, and tells them apart by view id.
     */
    View.OnClickListener lisheng = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.xm_1:
                    // xm_1 and tittle_left both toggle the drawer: they close it when it is open
                    // and open it otherwise.
                    if (side_drawer.isMenuShowing()) {
                        side_drawer.showContent();
                    } else {
                        side_drawer.showMenu();
                    }

                    break;
                case R.id.xm_2:
                    // DetilActivity reads the "title" extra to pick its heading and page. "玩具动态"
                    // and "联系我们" go to its list page, "展示" to its content page and "招商加盟" to its
                    // list_o page.
                    Intent intent1=new Intent(MainActivity.this,DetilActivity.class);
                    intent1.putExtra("title","玩具动态");
                    startActivity(intent1);

                    break;
                case R.id.xm_3:
                    Intent intent2=new Intent(MainActivity.this,DetilActivity.class);
                    intent2.putExtra("title","展示");
                    startActivity(intent2);

                    break;
                case R.id.xm_4:
                    Intent intent3=new Intent(MainActivity.this,DetilActivity.class);
                    intent3.putExtra("title","招商加盟");
                    startActivity(intent3);

                    break;
                case R.id.xm_5:
                    Intent intent5=new Intent(MainActivity.this,DetilActivity.class);
                    intent5.putExtra("title","联系我们");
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

                    Intent intent=new Intent(MainActivity.this,AboutusActivity.class);
                    startActivity(intent);


                    break;
            }
        }
    };
    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public boolean isNetwworkConnected(Context context) {
        // Returns true only when the context is non-null, an active network exists and that
        // network reports available; a null context or no active network gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With a network, a WebView and web history, back navigates inside the page instead of
            // starting the exit sequence.
            if (isNetwworkConnected(this) && webView != null && webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                // On the first press this shows the hint toast and opens a 20000 ms window. The
                // reset is posted on bj, so it runs on the main thread.
                if (!isExit) {
                    ToastUntil.show(MainActivity.this, getString(R.string.hint));
                    isExit = true;
                    bj.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            isExit = false;
                        }
                    }, 20000);
                    return true;
                } else {

                    // A second press inside the window finishes the activity and ends the process.
                    finish();
                    System.exit(0);
                }
            }


        }

        return false;
    }


}
