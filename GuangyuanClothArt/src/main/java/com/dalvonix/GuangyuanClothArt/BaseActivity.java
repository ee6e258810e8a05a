/*
 * Base for the app's title-bar screens: onCreate removes the window title, sets the layout from
 * getLayoutId, then calls beforInitView, initView and afterInitView in that fixed order, so
 * subclasses can rely on the content views existing from beforInitView onward. initTitle fills the
 * shared title bar, and this class is the default click listener for its buttons, finishing the
 * screen when the left one is tapped.
 */
package com.dalvonix.GuangyuanClothArt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/*Activity的基类*/
public abstract class BaseActivity extends FragmentActivity implements OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getLayoutId());

        beforInitView();
        initView();
        afterInitView();
    }

    /**
     * 布局文件资源获取
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View之前的操作
     */
    protected abstract void beforInitView();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化View之后
     */
    protected abstract void afterInitView();

    protected void initTitle(String title) {

        // Zero and null select the default left icon and this activity as its listener, and false
        // hides the right button.
        initTitle(0, null, title, false);
    }

    protected void initTitle(int leftId, OnClickListener leftClick,

                             String title, boolean showRight

    ) {

        ImageView ivLeft = (ImageView) findViewById(R.id.tittle_left);

        if (leftId == 0) {

            ivLeft.setImageResource(R.drawable.btn_title_1);

        } else {

            ivLeft.setImageResource(leftId);

        }

        if (leftClick == null) {

            ivLeft.setOnClickListener(this);

        } else {

            ivLeft.setOnClickListener(leftClick);

        }

        TextView titletv = (TextView) findViewById(R.id.tittle_text);

        titletv.setText(title);

        ImageView rightiv = (ImageView) findViewById(R.id.tittle_right);

        if (showRight) {

            rightiv.setVisibility(View.VISIBLE);

            rightiv.setOnClickListener(this);

        } else {

            // INVISIBLE keeps the right button's space, so the title text does not shift; clearing
            // the listener means taps on the hidden view do nothing.
            rightiv.setVisibility(View.INVISIBLE);

            rightiv.setOnClickListener(null);

        }

    }


    public void startActivity(Class<?> cls) {

        Intent intent = new Intent(this, cls);

        startActivity(intent);

    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tittle_left:
				finish();
				break;
		}
	}
}
