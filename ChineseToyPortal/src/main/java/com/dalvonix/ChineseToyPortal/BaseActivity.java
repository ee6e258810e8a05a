/*
 * Base class for screens that share one title bar. onCreate removes the window title, sets the
 * layout given by getLayoutId, and then runs the three subclass hooks in a fixed order: before,
 * init, after. initTitle looks up title bar views, so it works only after setContentView, which in
 * practice means from one of the hooks. With the default listener, the left title icon finishes
 * the current screen.
 */
package com.dalvonix.ChineseToyPortal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 主要抽出每个Activity的标题栏
 * 一些控件的初始化，点击事件。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; otherwise Android throws a
        // runtime exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        beforInitView();
        initView();
        afterInitView();
    }

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 界面布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View之前
     */
    protected abstract void beforInitView();

    /**
     * 初始化View之后
     */
    protected abstract void afterInitView();

    /**
     * 初始化标题
     * 标题框的左边imageView图标是默认的图标
     * 显示文字是tittle
     * 右边的图标不显示
     */
    protected void initTitle(String tittle) {
        // Passing 0 selects the default left icon, passing null routes the left tap to this
        // class's onClick, and false hides the right icon.
        initTitle(0, null, tittle, false);
    }

    /**
     * @param resId     标题框的左边imageView图标 设置为 resId
     * @param btListen  标题框的左边imageView的点击事件是btListen
     * @param tittle    现实文字是tittle
     * @param rightShow 标题框的右边imageView让它显示或不显示
     */
    protected void initTitle(int resId, View.OnClickListener btListen, String tittle, boolean rightShow) {
        ImageView ivLeft = (ImageView) findViewById(R.id.tittle_left);
        // 0 serves as the "use default" sentinel because valid resource ids are nonzero.
        if (resId == 0) {
            ivLeft.setImageResource(R.drawable.btn_title_1);
        } else {
            ivLeft.setImageResource(resId);
        }
        if (btListen == null) {
            ivLeft.setOnClickListener(this);
        } else {
            ivLeft.setOnClickListener(btListen);
        }
        TextView titletv = (TextView) findViewById(R.id.tittle_text);
        titletv.setText(tittle);
        ImageView rightiv = (ImageView) findViewById(R.id.tittle_right);
        if (rightShow) {
            rightiv.setVisibility(View.VISIBLE);
            // A visible right icon sends taps to onClick, which has no case for tittle_right, so a
            // tap does nothing unless a subclass overrides onClick.
            rightiv.setOnClickListener(this);
        } else {
            rightiv.setVisibility(View.INVISIBLE);
            // Clearing the listener also removes one set by an earlier initTitle call on the same
            // screen.
            rightiv.setOnClickListener(null);
        }
    }

    /**
     * 启动 activityCls
     */
    public void startActivity(Class<?> activityCls) {
        // A convenience overload that builds an explicit Intent for the class with no extras.
        Intent intent = new Intent(this, activityCls);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tittle_left:
                // The left icon with the default listener closes this screen and returns to the
                // previous one.
                finish();
                break;
            default:
                break;
        }


    }
}
