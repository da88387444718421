/*
 * Landing screen with login and register buttons. onClick picks LoginActivity or RegisterActivity
 * from the clicked view's id, starts it with the "main" extra and plays the enter animation. This
 * screen stays on the back stack.
 */
package com.example.yuwentianxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.activity.login.LoginActivity;
import com.example.yuwentianxia.ui.activity.login.RegisterActivity;

/**
 * 入口：选择登录或注册。
 */
public class EntranceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance);
        findViewById(R.id.tv_entrance_login).setOnClickListener(this);
        findViewById(R.id.tv_entrance_register).setOnClickListener(this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the two views registered in onCreate reach this method, so one of the cases always
        // sets the target class.
        switch (v.getId()) {
            case R.id.tv_entrance_login:
                intent.setClass(this, LoginActivity.class);
                break;
            case R.id.tv_entrance_register:
                intent.setClass(this, RegisterActivity.class);
                break;
        }
        // The same extra is added whichever screen is opened.
        intent.putExtra("main", "main");
        startActivity(intent);
        setActivityInAnim();
    }
}
