/*
 * Hosts a GiftStoreFragment in fl_main_content, passing isShow=false as its argument. A back view
 * finishes the activity. The fragment is added only on first creation; after recreation the
 * fragment manager restores it from saved state.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.main.GiftStoreFragment;

public class LiPinDianActivity extends BaseActivity {
    /**
     * The manager is fetched once when the activity object is built and reused in onCreate.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_pin_dian);
        findViewById(R.id.iv_hdzt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When state is restored, the earlier fragment comes back with it, and adding another
        // would stack a second copy in the container.
        if (savedInstanceState != null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        GiftStoreFragment storeFragment = new GiftStoreFragment();
        Bundle bundle = new Bundle();
        // The flag travels as a fragment argument, so it is kept when the fragment is recreated.
        bundle.putBoolean("isShow",false);
        storeFragment.setArguments(bundle);
        transaction.add(R.id.fl_main_content,storeFragment);
        transaction.commit();
    }

    /**
     * Left empty: this activity takes no injected dependencies.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
