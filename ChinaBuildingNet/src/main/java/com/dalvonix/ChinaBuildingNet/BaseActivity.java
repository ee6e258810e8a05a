package com.dalvonix.ChinaBuildingNet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base screen: subclasses supply a layout and three setup hooks, and get the shared title bar and
 * its back button.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自带的actionbar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getLayoutId());
		// Hooks run in this fixed order, after the layout exists, so any of them may look up
		// views.
		beforInitView();
		initView();
		afterInitView();

	}
	/**
	 * 获取布局文件的资源ID
	 * @return
	 */
	protected abstract int getLayoutId();
	/**
	 * 初始化变量
	 */
	protected abstract void beforInitView();

	/**
	 * 初始化界面
	 */
	protected abstract void initView();
	/**
	 * 设置界面
	 */
	protected abstract void afterInitView();
	protected void initTitle(String text) {
		initTitle(0, null, text, false);
	}
	/**
	 * A leftinid of 0 means the default back icon, and a null leftinclick means this activity's
	 * onClick, which finishes the screen. When righted is false, INVISIBLE keeps the right icon's
	 * space in the layout.
	 */
	protected void initTitle(int leftinid, View.OnClickListener leftinclick, String text, boolean righted) {
		ImageView lefting = (ImageView) findViewById(R.id.tittle_left);
		if (leftinid == 0) {
			lefting.setImageResource(R.drawable.btn_title_1);
		} else {
			lefting.setImageResource(leftinid);
		}
		if (leftinclick == null) {
			lefting.setOnClickListener(this);
		} else {
			lefting.setOnClickListener(leftinclick);
		}
		TextView titletv = (TextView) findViewById(R.id.tittle_text);
		titletv.setText(text);
		ImageView righted1 = (ImageView) findViewById(R.id.tittle_right);
		if (righted) {
			righted1.setVisibility(View.VISIBLE);
			righted1.setOnClickListener(this);
		} else {
			righted1.setVisibility(View.INVISIBLE);
			righted1.setOnClickListener(null);
		}
	}
	public void startActivity(Class<?> cls) {
		// startActivity()组件通信
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	/**
	 * Only the left title icon has an action; the right icon reaches here but falls to default.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tittle_left:
			finish();
			break;

		default:
			break;
		}
	}

}
