package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: only the members the apps call.
 * The menu lies behind the content; showMenu moves the content aside to uncover it, showContent
 * moves it back. There is no drag gesture and no sliding animation: the menu opens and closes
 * through showMenu and showContent alone.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private View menu;
	private View content;
	private Drawable shadow;
	private int shadowWidth;
	private int behindOffset;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	/** Only LEFT exists here. */
	public void setMode(int mode) {
	}

	/** The stand-in has no drag gesture, so no touch mode applies. */
	public void setTouchModeAbove(int mode) {
	}

	/** The stand-in does not slide, so nothing fades. */
	public void setFadeDegree(float degree) {
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId, null);
	}

	/** The width of content that stays in sight beside the open menu. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	/** Takes the activity's content in and puts itself in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu goes first among the children, so findViewById finds its views before the content's. */
	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = behindOffset;
		menu.setVisibility(GONE);
		addView(menu, 0, params);
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}

	public void showMenu() {
		menu.setVisibility(VISIBLE);
		content.setTranslationX(getWidth() - behindOffset);
		invalidate();
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void showContent() {
		menu.setVisibility(GONE);
		content.setTranslationX(0);
		invalidate();
		if (closedListener != null) {
			closedListener.onClosed();
		}
	}

	/** Draws the shadow along the left edge of the moved content while the menu shows. */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null && isMenuShowing()) {
			int right = (int) content.getTranslationX();
			shadow.setBounds(right - shadowWidth, 0, right, getHeight());
			shadow.draw(canvas);
		}
	}
}
