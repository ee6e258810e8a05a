/*
 * Displays a web list page whose address is built from the title the caller passes. beforInitView
 * reads the "title" extra, shows it in the title bar and stores it, and initView then appends it
 * to one of two base URLs. The extra must be present: getExtras() returns null when the intent
 * carries no extras, and the screen would then fail at startup.
 */
package com.example.deak.ChinaHhealthJJW;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @Description: 跳转详情界面
 */
public class DetilActivity extends BaseActivity {

    private String title;

    private WebView myWebview;
    public final static String url="http://site.example/list.aspx?name=";
    public final static String url_1="http://site.example/list_o.aspx?name=";


    @Override
    protected int getLayoutId() {
        return R.layout.web_detil_activity;
    }

    @Override
    protected void beforInitView() {

        title = getIntent().getExtras().getString("title");
        initTitle(title);

    }

    @Override
    protected void initView() {

         // Three listed titles or an empty title load the url_1 page, and any other title loads
         // the url page; for example, the title sent by MainActivity's fifth bottom item is not
         // listed, so it gets url.
         if(title.equals("招商加盟")||title.equals("产品信息")||title.equals("创意生活")||title.equals("")){
             myWebview = (WebView) findViewById(R.id.wb_detil);
             myWebview.loadUrl(url_1+title);
             myWebview.setWebViewClient(new WebViewClient());
             WebSettings webSettings =  myWebview.getSettings();
             //设置支持Javascript脚本
             webSettings.setJavaScriptEnabled(true);
         }else {
             myWebview = (WebView) findViewById(R.id.wb_detil);
             myWebview.loadUrl(url+title);
             myWebview.setWebViewClient(new WebViewClient());
             WebSettings webSettings =  myWebview.getSettings();
             //设置支持Javascript脚本
             webSettings.setJavaScriptEnabled(true);
         }

   }




    @Override
    protected void afterInitView() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView's history and only leaves the screen when there is
        // none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebview.canGoBack()) {
            myWebview.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
