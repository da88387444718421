/*
 * Hosts a MyZhanGuoFragment in the fl_content container and hands it the id and className extras
 * from the launching intent as fragment arguments. The back icon finishes the activity through the
 * activity's own click listener. Every activity result is passed to the Umeng share API after the
 * base handling.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.menu.MyZhanGuoFragment;
import com.umeng.socialize.UMShareAPI;

public class MyZhanGuoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String mShareId;
    private String className;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhan_guo);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Empty, so nothing is injected into this activity.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void initView() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        className = intent.getStringExtra("className");
        // After a recreation the fragment manager already holds a fragment in fl_content, and
        // adding another would stack a duplicate; className is still read above in that case.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyZhanGuoFragment myZhanGuoFragment = new MyZhanGuoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("className", className);
        myZhanGuoFragment.setArguments(bundle);
        transaction.add(R.id.fl_content, myZhanGuoFragment);
        // commit schedules the transaction, so the fragment is attached asynchronously while
        // onCreate continues.
        transaction.commit();
    }

    private void setListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                this.setActivityInAnim();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can finish flows it started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
