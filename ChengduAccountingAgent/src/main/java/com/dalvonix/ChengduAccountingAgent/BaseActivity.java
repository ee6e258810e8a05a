/*
 * Base for activities that share a title bar. onCreate hides the window title, inflates the layout
 * a subclass names, then calls its three setup hooks in a fixed order. initTitle wires the bar's
 * left image, text and right image, and the class itself is the default click listener, closing
 * the activity when the left image is tapped.
 */
package com.dalvonix.ChengduAccountingAgent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The layout is already in place here, so every hook can look up views, and subclasses can
        // count on initView having run before afterInitView.
        beforInitView();
        initView();
        afterInitView();
    }
    protected abstract int getLayoutId();
    protected abstract void beforInitView();
    protected abstract void initView();
    protected abstract void afterInitView();

    /**
     * 显示功能：导航条和标题
     * @param leftIconId 要显示在左边的resId，为0时显示默认的后退图标
     * @param leftOnClick 左边按钮要执行的事件，默认为关闭当前的Activity，若传入null则表示使用默认事件。
     * @param title  要显示的title，若传空串或null，则不显示
     * @param IsVisibleRight 是否显示右侧按钮
     */
    protected void initTitle( int leftIconId, View.OnClickListener leftOnClick,String title,boolean IsVisibleRight) {

        // Needs the current layout to contain the tittle_left, tittle_text and tittle_right views.
        ImageView ivLeft = (ImageView) findViewById(R.id.tittle_left);
        if(leftIconId==0){
            ivLeft.setImageResource(R.drawable.btn_title_1);
        }else{
            ivLeft.setImageResource(leftIconId);
        }
        if(leftOnClick == null){
            ivLeft.setOnClickListener(this);
        }else{
            ivLeft.setOnClickListener(leftOnClick);
        }
        TextView titletv = (TextView) findViewById(R.id.tittle_text);
        titletv.setText(title);
        //显示或隐藏右侧按钮
        ImageView  rightiv = (ImageView) findViewById(R.id.tittle_right);
       if(IsVisibleRight){

           rightiv.setVisibility(View.VISIBLE);
           rightiv.setOnClickListener(this);
       }else{

           // INVISIBLE keeps the button's space in the bar, and clearing the listener stops taps
           // on the hidden view.
           rightiv.setVisibility(View.INVISIBLE);
           rightiv.setOnClickListener(null);
       }


    }

    /**
     * 显示功能：导航条和标题
     * @param title 要显示的title，若传空串或null，则不显示
     */
    protected void initTitle(String title) {
        this.initTitle(0, null, title,false);
    }
    public void startActivity(Class<?> cls){
        Intent intent = new Intent(this, cls);
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tittle_left:
                // Only the left image has an action. A tap on the right image is also routed here
                // by initTitle, but it falls to default and does nothing unless a subclass
                // overrides onClick.
                finish();
                break;
            default:
                break;
        }
    }
}
