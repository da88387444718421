/*
 * Welcome screen whose start button opens EntranceActivity with the "main" extra.
 */
package com.example.yuwentianxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;

/**
 * 首次安装后的引导页，"立即体验"进入登录/注册入口。
 */
public class FirstDownLoadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_down_load);
        findViewById(R.id.tv_first_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstDownLoadActivity.this, EntranceActivity.class);
                intent.putExtra("main", "main");
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so pressing back on the
                // entrance screen does not return to it.
                finish();
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
