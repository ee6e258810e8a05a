/*
 * Builds a left-side sliding menu over a host FragmentActivity and turns taps on its ten rows into
 * navigation. initSlidingMenu must be called first: it creates and attaches the menu, inflates the
 * menu layout, and then looks up every row view and label through initDate. After that, onClick
 * handles each row. The first row closes the menu. The ninth opens AboutusActivity, and every
 * other handled row opens DetilActivity. Each launched screen receives the row label's trimmed
 * text as its "title" extra. All intents and activity starts go through the host activity passed
 * to the constructor, not through this object.
 */
package com.dalvonix.ChinaBuildingNet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvonix.ChinaBuildingNet.AboutusActivity;
import com.dalvonix.ChinaBuildingNet.DetilActivity;
import com.dalvonix.ChinaBuildingNet.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class DrawerView extends Activity implements View.OnClickListener {

	/**
	 * Host screen that the menu is attached to; it is also the context for every intent built in
	 * onClick.
	 */
	private final FragmentActivity activity;
	private ImageView iv1;
	/**
	 * Set only by initSlidingMenu; initDate and onClick read it, so neither may run before it.
	 */
	SlidingMenu localSlidingMenu;
	private TextView tv1;
	private View l1;
	private View linear;
	private TextView night_mode_text;
	private ImageView iv2;
	private TextView tv2;
	private ImageView iv3;
	private TextView tv3;
	private ImageView iv4;
	private TextView tv4;
	private ImageView iv5;
	private TextView tv5;
	private ImageView iv6;
	private TextView tv6;
	private ImageView iv7;
	private TextView tv7;
	private ImageView iv8;
	private TextView tv8;
	private ImageView iv9;
	private TextView tv9;
	private ImageView iv10;
	private TextView tv10;
	private View l2;
	private View l3;
	private View l4;
	private View l5;
	private View l6;
	private View l7;
	private View l8;
	private View l9;
	private View l10;
	private ListView listView;
	private Context mContext;
	private ProgressBar progressBar;

	public DrawerView(FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Configures the menu to slide from the left, open only from the edge margin, and cast a
	 * shadow. It leaves a slidingmenu_offset-wide strip of content visible when open. The
	 * configured menu is returned so the caller can toggle it.
	 */
	public SlidingMenu initSlidingMenu() {
		localSlidingMenu = new SlidingMenu(this.activity);
		localSlidingMenu.setMode(SlidingMenu.LEFT);
		localSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		localSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		localSlidingMenu.setShadowDrawable(R.drawable.shadow);
		localSlidingMenu
				.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		localSlidingMenu.setFadeDegree(0.35f);
		// SLIDING_CONTENT attaches the menu so that only the activity's content area slides, not
		// its whole window decor.
		localSlidingMenu.attachToActivity(this.activity,
				SlidingMenu.SLIDING_CONTENT);

		// The menu layout must be set before initDate, because every findViewById there searches
		// this inflated menu_left view.
		localSlidingMenu.setMenu(R.layout.menu_left); // 具体框架设置

		// Both open and close callbacks are registered with empty bodies, so opening or closing
		// the menu triggers no extra work.
		localSlidingMenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {

			@Override
			public void onOpened() {

			}

		});
		localSlidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {

			@Override
			public void onClosed() {
			}

		});
		// Runs last, after the menu layout exists, so the row lookups find real views.
		initDate();
		return localSlidingMenu;
	}

	/**
	 * Caches the ten labels, ten icons and ten row containers from the menu layout. Only the row
	 * containers get click handling here, all routed to this object's onClick.
	 */
	private void initDate() {
		tv1 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon1);
		tv2 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon2);
		tv3 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon3);
		tv4 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon4);
		tv5 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon5);
		tv6 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon6);
		tv7 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon7);
		tv8 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon8);
		tv9 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon9);
		tv10 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon10);

		
		iv10 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon10);
		iv1 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon1);
		iv2 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon2);
		iv3 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon3);
		iv4 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon4);
		iv5 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon5);
		iv6 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon6);
		iv7 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon7);
		iv8 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon8);
		iv9 = (ImageView) localSlidingMenu.findViewById(R.id.iv_icon9);

		l1 = localSlidingMenu.findViewById(R.id.l1);
		l2 = localSlidingMenu.findViewById(R.id.l2);
		l3 = localSlidingMenu.findViewById(R.id.l3);
		l4 = localSlidingMenu.findViewById(R.id.l4);
		l5 = localSlidingMenu.findViewById(R.id.l5);
		l6 = localSlidingMenu.findViewById(R.id.l6);
		l7 = localSlidingMenu.findViewById(R.id.l7);
		l8 = localSlidingMenu.findViewById(R.id.l8);
		l9 = localSlidingMenu.findViewById(R.id.l9);
		l10 = localSlidingMenu.findViewById(R.id.l10);

		l1.setOnClickListener(this);
		l2.setOnClickListener(this);
		l3.setOnClickListener(this);
		l4.setOnClickListener(this);
		l5.setOnClickListener(this);
		l6.setOnClickListener(this);
		l7.setOnClickListener(this);
		l8.setOnClickListener(this);
		l9.setOnClickListener(this);
		l10.setOnClickListener(this);
	}

	/**
	 * Dispatches by row id. Case order does not matter, and an id with no case falls through to
	 * default and does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The first row only slides the menu shut and shows the content; it starts no screen.
		case R.id.l1:
			localSlidingMenu.showContent();
			break;
		case R.id.l2:
			// The title sent is whatever text the matching label shows, trimmed. For example, a
			// label reading " 最新资讯 " is sent as "最新资讯".
			Intent intent = new Intent(this.activity,DetilActivity.class);
			intent.putExtra("title", tv2.getText().toString().trim());
			this.activity.startActivity(intent);
			break;
		case R.id.l3:
			Intent intent2 = new Intent(this.activity,DetilActivity.class);
			intent2.putExtra("title", tv3.getText().toString().trim());
			this.activity.startActivity(intent2);
			break;
		case R.id.l5:
			Intent intent3 = new Intent(this.activity,DetilActivity.class);
			intent3.putExtra("title", tv5.getText().toString().trim());
			this.activity.startActivity(intent3);
			break;
		case R.id.l4:
			Intent intent4 = new Intent(this.activity,DetilActivity.class);
			intent4.putExtra("title", tv4.getText().toString().trim());
			this.activity.startActivity(intent4);
			break;
		case R.id.l7:
			Intent intent5 = new Intent(this.activity,DetilActivity.class);
			intent5.putExtra("title", tv7.getText().toString().trim());
			this.activity.startActivity(intent5);
			break;
		case R.id.l6:
			Intent intent6 = new Intent(this.activity,DetilActivity.class);
			intent6.putExtra("title", tv6.getText().toString().trim());
			this.activity.startActivity(intent6);
			break;
		case R.id.l8:
			Intent intent7 = new Intent(this.activity,DetilActivity.class);
			intent7.putExtra("title", tv8.getText().toString().trim());
			this.activity.startActivity(intent7);
			break;
		case R.id.l9:
			// The ninth row alone goes to AboutusActivity, though it still passes its label as
			// "title".
			Intent intent8 = new Intent(this.activity,AboutusActivity.class);
			intent8.putExtra("title", tv9.getText().toString().trim());
			this.activity.startActivity(intent8);
			break;
		case R.id.l10:
			Intent intent9 = new Intent(this.activity,DetilActivity.class);
			intent9.putExtra("title", tv10.getText().toString().trim());
			this.activity.startActivity(intent9);
			break;
		default:
			break;
		}
	}

}
