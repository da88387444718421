/*
 * Shows the user's gift orders by hosting a GiftDingDanFragment in fl_my_gift_content, with a back
 * button that closes the screen.
 */
package com.example.yuwentianxia.ui.activity.mine.gift;

import android.os.Bundle;
import android.view.View;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.my.GiftDingDanFragment;

/**
 * 我的礼品：在 fl_my_gift_content 里放一个 GiftDingDanFragment（按订单状态分页）。
 */
public class MyGfitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gfit_orders);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_my_gift_content, new GiftDingDanFragment())
                    .commit();
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
