/*
 * Template for the app's screens. onCreate hides the window title and inflates the subclass's
 * layout. It then calls beforInitView, initView and afterInitView in that fixed order, so
 * subclasses can look up views in any of them. Helpers fill the shared title bar. The base click
 * handler closes the screen when the left title icon is tapped.
 */
package com.dalvonix.ChinaGreenFood;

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
		// Window features must be requested before setContentView; Android throws if this call
		// comes after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getLayoutId());
		beforInitView();
		initView();
		afterInitView();
	}

	protected abstract void afterInitView();

	protected void initTitle(String title) {
		initTitle(0, null, title, false);
	}

	/**
	 * resId 0 keeps the default btn_title_1 icon. A null click makes this activity handle the left
	 * icon itself, so it finishes on tap. The right icon is hidden and detached unless isInitRight
	 * is true.
	 */
	protected void initTitle(int resId, View.OnClickListener click, String title,
			boolean isInitRight) {
		ImageView image_left = (ImageView) findViewById(R.id.tittle_left);
		if (resId == 0) {
			image_left.setImageResource(R.drawable.btn_title_1);
		} else {
			image_left.setImageResource(resId);
		}
		if (click == null) {
			image_left.setOnClickListener(this);
		} else {
			image_left.setOnClickListener(click);
		}
		TextView tv_title = (TextView) findViewById(R.id.tittle_text);
		tv_title.setText(title);
		ImageView image_Right = (ImageView) findViewById(R.id.tittle_right);
		if (isInitRight) {
			image_Right.setVisibility(View.VISIBLE);
			image_Right.setOnClickListener(this);
		} else {
			image_Right.setVisibility(View.INVISIBLE);
			image_Right.setOnClickListener(null);
		}
	}

	protected abstract void initView();

	protected abstract void beforInitView();

	protected abstract int getLayoutId();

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
		// A right title icon click is accepted but does nothing in the base class; subclasses may
		// override onClick.
		case R.id.tittle_right:
			break;
		default:
			break;
		}
	}
}
