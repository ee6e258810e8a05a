/*
 * Wraps a host FragmentActivity's content in a left-side SlidingMenu and turns taps on the menu's
 * rows into navigation. initSlidingMenu configures the menu, inflates menu_left into it and then
 * calls initDate to wire up the rows. A tap then reaches onClick, which either closes the menu or
 * calls open; open starts an activity from the host and passes that row's label. onClick relies on
 * initSlidingMenu having run first, because the menu and every label are set only there.
 */
package com.dalvonix.ChengduAccountingAgent.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalvonix.ChengduAccountingAgent.AboutusActivity;
import com.dalvonix.ChengduAccountingAgent.DetilActivity;
import com.dalvonix.ChengduAccountingAgent.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class DrawerView extends Activity implements View.OnClickListener {

    private final FragmentActivity activity;
    /**
     * Null until initSlidingMenu runs.
     */
    SlidingMenu localSlidingMenu;
    /**
     * Set in initDate; row l1 sends no title, so there is no tv1.
     */
    private TextView tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;

    public DrawerView(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The host must already have set its content view, since attachToActivity moves child 0 of
     * android.R.id.content into the menu.
     */
    public SlidingMenu initSlidingMenu() {
        localSlidingMenu = new SlidingMenu(this.activity);
        localSlidingMenu.setMode(SlidingMenu.LEFT);
        localSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        localSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        localSlidingMenu.setShadowDrawable(R.drawable.shadow);
        // Must precede setMenu, which copies this offset into the menu's right margin; in a 1080
        // px wide frame with a 200 px offset, showMenu shifts the content 880 px and leaves 200 px
        // of it in sight.
        localSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        localSlidingMenu.setFadeDegree(0.35f);
        localSlidingMenu.attachToActivity(this.activity, SlidingMenu.SLIDING_CONTENT);
        localSlidingMenu.setMenu(R.layout.menu_left);
        // Must follow setMenu, or the row lookups find no views and return null.
        initDate();
        return localSlidingMenu;
    }

    /**
     * Looks up the labels the rows send and registers this object on the ten rows of menu_left.
     */
    private void initDate() {
        tv2 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon2);
        tv3 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon3);
        tv4 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon4);
        tv5 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon5);
        tv6 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon6);
        tv7 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon7);
        tv8 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon8);
        tv9 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon9);
        tv10 = (TextView) localSlidingMenu.findViewById(R.id.tv_icon10);

        // A row id missing from menu_left makes findViewById return null and this call throw
        // NullPointerException.
        localSlidingMenu.findViewById(R.id.l1).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l2).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l3).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l4).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l5).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l6).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l7).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l8).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l9).setOnClickListener(this);
        localSlidingMenu.findViewById(R.id.l10).setOnClickListener(this);
    }

    /**
     * Row l1 only closes the menu, l9 opens AboutusActivity and every other row opens
     * DetilActivity. Each passes its own row's trimmed label as the "title" extra.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l1:
                // Hides the menu and moves the content back without starting any activity.
                localSlidingMenu.showContent();
                break;
            case R.id.l2:
                open(DetilActivity.class, tv2);
                break;
            case R.id.l3:
                open(DetilActivity.class, tv3);
                break;
            case R.id.l4:
                open(DetilActivity.class, tv4);
                break;
            case R.id.l5:
                open(DetilActivity.class, tv5);
                break;
            case R.id.l6:
                open(DetilActivity.class, tv6);
                break;
            case R.id.l7:
                open(DetilActivity.class, tv7);
                break;
            case R.id.l8:
                open(DetilActivity.class, tv8);
                break;
            case R.id.l9:
                open(AboutusActivity.class, tv9);
                break;
            case R.id.l10:
                open(DetilActivity.class, tv10);
                break;
            default:
                break;
        }
    }

    /**
     * The label must be non-null; its text is trimmed, so "  Contact us " is sent as "Contact us".
     */
    private void open(Class<?> cls, TextView label) {
        Intent intent = new Intent(this.activity, cls);
        intent.putExtra("title", label.getText().toString().trim());
        this.activity.startActivity(intent);
    }
}
