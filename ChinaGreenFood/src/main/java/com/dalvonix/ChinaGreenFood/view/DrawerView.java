/*
 * Builds a left-side SlidingMenu for a host FragmentActivity and handles taps on its rows.
 * initSlidingMenu configures the menu, attaches it to the host and inflates the menu layout. It
 * then calls initDate, which looks up the row views and their labels and registers this object as
 * the click listener of all ten rows. No click can arrive before initSlidingMenu has run. onClick
 * closes the drawer for the first row; for the others it starts a detail or about screen through
 * the host activity, passing the row's visible label as the "title" extra.
 */
package com.dalvonix.ChinaGreenFood.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvonix.ChinaGreenFood.AboutusActivity;
import com.dalvonix.ChinaGreenFood.DetilActivity;
import com.dalvonix.ChinaGreenFood.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 这里主要进行初始化
 * 对于左侧菜单的点击事件的监听
 *
 */
public class DrawerView extends Activity implements View.OnClickListener {

    /**
     * Row labels. onClick reads tv2 to tv10 to build the "title" extra for rows 2 to 10, so
     * changing a label's text in the layout changes what the opened screen receives.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv10;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private ImageView iv6;
    private ImageView iv7;
    private ImageView iv8;
    private ImageView iv9;
    private ImageView iv10;
    private ListView listView;
    private View linear;
    private Context mContext;
    SlidingMenu localSlidingMenu;
    private TextView night_mode_text;
    private ProgressBar progressBar;
    private ImageView iv1;
    /**
     * Tappable row containers. Each one gets this object as its click listener, and onClick tells
     * them apart by view id.
     */
    private View l1, l2, l3, l4, l5, l6, l7, l8, l9, l10;
    /**
     * Host activity. It is the SlidingMenu's context, the attach target, and the context and
     * starter for every Intent sent from onClick.
     */
    private final FragmentActivity activity;

    /**
     * Only stores the host. Every view field stays null until initSlidingMenu runs.
     */
    public DrawerView(FragmentActivity activity) {
        this.activity = activity;
    }

    // 初始化左侧抽屉菜单
    public SlidingMenu initSlidingMenu() {
        localSlidingMenu = new SlidingMenu(activity);

        localSlidingMenu.setMode(SlidingMenu.LEFT);
        // Margin touch mode opens the menu only by a swipe from the screen edge, so gestures on
        // the content are not taken by the drawer.
        localSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        localSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        localSlidingMenu.setShadowDrawable(R.drawable.shadow);
        // The behind offset is how much of the content stays visible beside the open menu.
        localSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 0.35 sets how strongly the menu fades while it slides.
        localSlidingMenu.setFadeDegree(0.35f);
        // SLIDING_CONTENT makes only the activity's content view slide, not the whole window.
        localSlidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        // setMenu must run before initDate, because initDate looks up the rows through
        // localSlidingMenu's view tree.
        localSlidingMenu.setMenu(R.layout.menu_left);

        // The open and close listeners are no-ops, kept as hooks for the drawer's state changes.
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
        // 初始化数据
        initDate();

        // The caller keeps the returned menu so it can show or hide the drawer later.
        return localSlidingMenu;
    }

    /**
     * Binds views inside the inflated menu. If menu_left lacks any of l1 to l10, findViewById
     * returns null and the following setOnClickListener call throws a NullPointerException.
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
        // Without these registrations the rows would not respond to taps, because onClick is
        // reached only through them.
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

    @Override
    public void onClick(View v) {
        // Each of the ten row ids has its own case, so the order of the cases does not matter.
        switch (v.getId()) {
            case R.id.l1:
                // The first row opens no screen; it only slides the drawer shut so the current
                // content shows again.
                localSlidingMenu.showContent();
                break;

            case R.id.l2:
                Intent i2 = new Intent(activity, DetilActivity.class);
                // The label is trimmed so that spaces around the layout text do not reach the
                // receiving screen's title. For example, " News " is sent as "News".
                i2.putExtra("title", tv2.getText().toString().trim());
                // Starts the screen through the host rather than through this object. This object
                // is created with new and is never started by the system, so it has no context of
                // its own.
                activity.startActivity(i2);
                break;
            case R.id.l3:
                Intent i3 = new Intent(activity, DetilActivity.class);
                i3.putExtra("title", tv3.getText().toString().trim());
                activity.startActivity(i3);
                break;
            case R.id.l5:
                Intent i5 = new Intent(activity, DetilActivity.class);
                i5.putExtra("title", tv5.getText().toString().trim());
                activity.startActivity(i5);
                break;
            case R.id.l4:
                Intent i4 = new Intent(activity, DetilActivity.class);
                i4.putExtra("title", tv4.getText().toString().trim());
                activity.startActivity(i4);
                break;

            case R.id.l7:
                Intent i7 = new Intent(activity, DetilActivity.class);
                i7.putExtra("title", tv7.getText().toString().trim());
                activity.startActivity(i7);
                break;
            case R.id.l6:
                Intent i6 = new Intent(activity, DetilActivity.class);
                i6.putExtra("title", tv6.getText().toString().trim());
                activity.startActivity(i6);
                break;
            case R.id.l8:
                Intent i8 = new Intent(activity, DetilActivity.class);
                i8.putExtra("title", tv8.getText().toString().trim());
                activity.startActivity(i8);
                break;
            case R.id.l9:
                // Row 9 goes to AboutusActivity instead of DetilActivity, but it still passes its
                // label as the "title" extra.
                Intent i9 = new Intent(activity, AboutusActivity.class);
                i9.putExtra("title", tv9.getText().toString().trim());
                activity.startActivity(i9);
                break;
            case R.id.l10:
                Intent i10 = new Intent(activity, DetilActivity.class);
                i10.putExtra("title", tv10.getText().toString().trim());
                activity.startActivity(i10);
                break;

        }
    }
}
