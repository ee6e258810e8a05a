/*
 * Base screen for activities that share one setup sequence: onCreate drops the window title,
 * inflates the subclass layout, then calls the three init hooks in order. It also fills a shared
 * title bar made of a left icon, text and a right icon, and handles that bar's left icon in its
 * own onClick.
 */
package com.dalvonix.ChinaBuildingNet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉自带的actionbar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested before this call because Android allows window feature
		// requests only before content is set.
		setContentView(getLayoutId());
		// The hooks run after the layout exists, so each one can look up views. initTitle needs
		// the tittle_left, tittle_text and tittle_right ids in that layout.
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
	 * A leftId of 0 means the default back icon, and a null leftClick means this activity's
	 * onClick, which finishes the screen. When showRight is false, INVISIBLE keeps the right icon's
	 * space in the layout.
	 */
	protected void initTitle(int leftId, View.OnClickListener leftClick, String text, boolean showRight) {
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
		titletv.setText(text);
		ImageView rightiv = (ImageView) findViewById(R.id.tittle_right);
		if (showRight) {
			rightiv.setVisibility(View.VISIBLE);
			rightiv.setOnClickListener(this);
		} else {
			rightiv.setVisibility(View.INVISIBLE);
			rightiv.setOnClickListener(null);
		}
	}
	public void startActivity(Class<?> cls) {
		// startActivity()组件通信
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the left title icon finishes the screen. A visible right icon also reports here but
		// falls to default, so any action for the right icon needs an override of onClick.
		case R.id.tittle_left:
			finish();
			break;

		default:
			break;
		}
	}

}
