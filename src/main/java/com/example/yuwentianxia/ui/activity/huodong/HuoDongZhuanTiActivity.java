/*
 * Hosts the activity-topic screen: it shows a layout with a back button and puts a
 * HuoDongMainFragment into the content container. The fragment is added only on a first creation.
 * A recreated activity relies on the fragment manager to restore the fragment it already holds.
 */
package com.example.yuwentianxia.ui.activity.huodong;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.huodong.HuoDongMainFragment;

public class HuoDongZhuanTiActivity extends BaseActivity {

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong_zhuan_ti);
        // The back icon only closes the activity.
        findViewById(R.id.iv_hdzt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (savedInstanceState == null) {
        HuoDongMainFragment huoDongMainFragment = new HuoDongMainFragment();
        FragmentTransaction instance = getSupportFragmentManager().beginTransaction();
        // This runs only on a fresh onCreate; on a recreation with saved state the fragment
        // manager restores the fragment added earlier.
        FragmentTransaction replace = instance.add(R.id.content,huoDongMainFragment);
        // commit() schedules the transaction, so the fragment is not attached yet when onCreate
        // returns.
        replace.commit();
        }
    }
}
