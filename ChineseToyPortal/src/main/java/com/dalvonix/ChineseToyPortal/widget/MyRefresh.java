package com.dalvonix.ChineseToyPortal.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SwipeRefreshLayout whose pull refreshes only while the view named by setViewGroup is scrolled
 * to its top. With no view named it behaves as SwipeRefreshLayout.
 */
public class MyRefresh extends SwipeRefreshLayout {
    private View viewGroup;

    public MyRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(View viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (viewGroup != null) {
            return viewGroup.getScrollY() > 0;
        }
        return super.canChildScrollUp();
    }
}
