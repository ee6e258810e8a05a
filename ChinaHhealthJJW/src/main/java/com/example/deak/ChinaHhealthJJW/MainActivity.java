/*
 * Hosts the home screen: a WebView with the site's start page, a loading text shown until the page
 * reaches full progress, a sliding side menu built by DrawerView, and two title buttons plus five
 * bottom items. One shared listener handles every tap: the left title button and first bottom item
 * toggle the menu, the right title button opens AboutusActivity, and the other bottom items open
 * DetilActivity with a fixed title extra that chooses its page. Back moves through WebView history
 * before leaving.
 */
package com.example.deak.ChinaHhealthJJW;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.deak.ChinaHhealthJJW.view.BaseTools;
import com.example.deak.ChinaHhealthJJW.view.DrawerView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends FragmentActivity{

    private Context mContext;
    private TextView textView;
    private WebView webView;

    /**
     * Assigned in initSlidingMenu after initView, so it is set before any tap can reach the
     * listener.
     */
    protected SlidingMenu side_drawer;

    private int mScreenWidth = 0;
    private int mItemWidth = 0;
    private int columnSelectIndex = 0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private ImageView title_Left;
    private ImageView title_Right;

    private View bottom1,bottom2,bottom3,bottom4,bottom5;

    private ImageView iv1,iv2,iv3,iv4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定没有标题.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        mScreenWidth = BaseTools.getWindowsWidth(this);// 获取手机屏幕宽度
        // Integer division gives a quarter of the screen width, e.g. 1080 pixels gives 270, and
        // 1081 also gives 270.
        mItemWidth = mScreenWidth / 4;
        initView();
        initSlidingMenu();
    }


    private void initSlidingMenu() {
        DrawerView dv = new DrawerView(this);
        // The returned menu is kept so the title and first bottom item can show or hide it.
        side_drawer = dv.initSlidingMenu();
    }
    /**
     * @Title: initView
     * @Description: 初始化组件信息,界面显示的信息在里面,初始化数据
     */
    private void initView() {

        // This TextView is the loading message, looked up by the id iv.
        textView = (TextView) findViewById(R.id.iv);
        webView = (WebView) findViewById(R.id.wb);


        webView.loadUrl("http://site.example");


        webView.setWebViewClient(new WebViewClient());
        //设置支持Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);

        // Progress swaps which view is visible: any value under 100 hides the page and shows the
        // loading text, and 100 reverses that, so each new page load shows the text again.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // 网页加载完成
                    textView.setVisibility (View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    // 加载中
                    webView.setVisibility(View.INVISIBLE);

                    textView.setVisibility(View.VISIBLE);
                    textView.setText("加载中,请稍候...");

                }
                super.onProgressChanged(view, newProgress);
            }
        });




        title_Left = (ImageView) findViewById(R.id.tittle_left);
        title_Right= (ImageView) findViewById(R.id.tittle_right);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        // The title buttons and bottom items share one listener, which branches on the view id.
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


    private void initData(){

    }
    /**
     * Click handler for the seven views wired in initView; ids that are not listed fall through
     * the switch and are ignored.
     */
    View.OnClickListener lisheng=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.tittle_left:
                    // Toggles the menu: if it is showing it closes back to the content, otherwise
                    // it opens.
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
                // Same toggle as the left title button.
                case R.id.xm_1:
                    if (side_drawer.isMenuShowing()) {
                        side_drawer.showContent();
                    } else {
                        side_drawer.showMenu();
                    }
                    break;
                case R.id.xm_2:
                    Intent intent1=new Intent(MainActivity.this,DetilActivity.class);
                    // The title extra both labels DetilActivity's title bar and picks which of its
                    // two base URLs it loads.
                    intent1.putExtra("title","产品信息");
                    startActivity(intent1);
                    break;
                case R.id.xm_3:
                    Intent intent2=new Intent(MainActivity.this,DetilActivity.class);
                    intent2.putExtra("title","创意生活");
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
            }
        }
    };

  public boolean onKeyDown(int keyCode, KeyEvent event) {

      // If the WebView has history, back goes to the previous page and the event is consumed;
      // otherwise the activity handles back as usual.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
          webView.goBack();   //goBack()表示返回WebView的上一页面
          return true;
      }
      return super.onKeyDown(keyCode, event);
  }

}
