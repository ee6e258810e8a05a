/*
 * A template base for the portal's screens. onCreate removes the window title, inflates the layout
 * named by getLayoutId, then calls beforInitView, initView and afterInitView in that order. A
 * subclass can therefore rely on its views existing in initView, and on initView having run before
 * afterInitView. initTitle configures the shared title bar, with the left icon by default routed
 * to this class's onClick, which finishes the screen.
 */
package com.dalvonix.ChineseWineWholesalePortal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseActivity extends FragmentActivity implements
View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws, so this
        // order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        beforInitView();
        initView();
        afterInitView();
    }
    /**
     * Subclasses supply the layout id and the three setup hooks. initTitle must be called from one
     * of them, because it looks up title views in that layout.
     */
    protected abstract int getLayoutId();
    protected abstract void beforInitView();
    protected abstract void initView();
    protected abstract void afterInitView();
    protected void initTitle(String title) {
        initTitle(0, null, title, false);
    }

    /**
     * A leftId of 0 selects the default left drawable, and a null leftClick falls back to this
     * activity's onClick. The right icon gets this activity as its listener only when showRight is
     * true.
     */
    protected void initTitle(int leftId, View.OnClickListener leftClick,String title, boolean showRight) {
        ImageView ivLeft = (ImageView) findViewById(R.id.tittle_left);
        if (leftId == 0) {
            ivLeft.setImageResource(R.drawable.btn_title_1);
        } else {
            ivLeft.setImageResource(leftId);
        }

        if (leftClick == null) {
            ivLeft.setOnClickListener(BaseActivity.this);
        } else {
            ivLeft.setOnClickListener(leftClick);
        }

        TextView titletv = (TextView) findViewById(R.id.tittle_text);
        titletv.setText(title);

        ImageView rightiv = (ImageView) findViewById(R.id.tittle_right);
        // The right icon also routes to onClick, which has no case for it. A tap therefore does
        // nothing unless a subclass overrides onClick.
        if (showRight) {
            rightiv.setVisibility(View.VISIBLE);
            rightiv.setOnClickListener(this);
        } else {
            // INVISIBLE hides the icon but keeps its space in the layout. Clearing the listener
            // stops any tap from reaching onClick.
            rightiv.setVisibility(View.INVISIBLE);
            rightiv.setOnClickListener(null);
        }

    }

    /**
     * Convenience overload that builds an explicit intent for cls from this activity.
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * Only the left title icon is handled here: it finishes the activity. Other view ids fall
     * through without effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tittle_left:
                BaseActivity.this.finish();
                break;
        }
    }
}
