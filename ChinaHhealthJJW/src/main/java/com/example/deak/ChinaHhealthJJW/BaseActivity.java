/*
 * Sets the pattern each screen here follows. onCreate removes the window title, inflates the
 * layout id the subclass returns, then calls beforInitView, initView and afterInitView in that
 * order, so all three hooks can look up views. It also fills a custom title bar from the views
 * tittle_left, tittle_text and tittle_right, and acts as the click listener whose left button
 * closes the screen.
 */
package com.example.deak.ChinaHhealthJJW;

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
    //指定没有标题.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // Window features can only be requested before content is set, so the call above must stay
    // ahead of this one.
    setContentView(getLayoutId());
    beforInitView();
    
    initView();
    //最后放数据
    afterInitView();
   
}

//该方法初始化后调用
protected abstract void afterInitView();

//初始化之前调用
protected abstract void beforInitView();

//初始化布局
protected abstract void initView();

//得到布局id
protected abstract int getLayoutId();

//初始化标题，参数为标题名称
protected void initTitle(String title) {
	// Uses the default back image, this activity as the left listener, and a hidden right button.
	initTitle(0, null, title, false);
}

//初始化标题的前进与后退图片，title名称，右方菜单按钮可显示状态
protected void initTitle(int leftId, View.OnClickListener leftClick, String title, boolean showRight){
	//后退
	ImageView tittLeft = (ImageView) findViewById(R.id.tittle_left);
	// Zero means the caller gave no drawable, so the default back image is used.
	if(leftId == 0){
		tittLeft.setImageResource(R.drawable.btn_title_1);
	}else{
		tittLeft.setImageResource(leftId);
	}
	//左监听器为空时使用默认监听
	if(leftClick == null){
		tittLeft.setOnClickListener(this);
	} else {
		tittLeft.setOnClickListener(leftClick);
	}
	
	//中间的文字
	TextView titletv= (TextView) findViewById(R.id.tittle_text);
	titletv.setText(title);

	//初始化右方图片状态
	ImageView rightiv = (ImageView) findViewById(R.id.tittle_right);
	if(showRight){
		rightiv.setVisibility(View.VISIBLE);
		rightiv.setOnClickListener(this);
	}
	else{
		rightiv.setVisibility(View.INVISIBLE);
		rightiv.setOnClickListener(null);
	}
}


@Override
public void onClick(View v) {
	// Only the left title button is handled here; the right button also routes to this method when
	// shown, but it falls to default and does nothing.
	switch (v.getId()) {
	case R.id.tittle_left:
		finish();
		break;

	default:
		break;
	}
}

//根据传入的Class启动对应的Activity.
public void startActivity(Class<?> cla) {
    Intent it = new Intent(this, cla);
    startActivity(it);
}


}
