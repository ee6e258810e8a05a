/*
 * Reads the pixel width of the activity's default display into a fresh DisplayMetrics, so callers
 * can size items against the screen.
 */
package com.dalvonix.ChengduAccountingAgent.view;

import android.app.Activity;
import android.util.DisplayMetrics;

public class BaseTools {

    /**
     * The display's width in pixels.
     */
    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
