/*
 * Shows the user's gold balance and links to the history and recharge screens. onCreate binds
 * views, then setData fetches the user's info through UserService on an IO thread. On the main
 * thread it writes the gold count into two text views. onClick dispatches on the clicked view's
 * id, and onActivityResult re-runs setData so the balance is refreshed after the recharge screen
 * returns.
 */
package com.example.yuwentianxia.ui.activity.mine.gold;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.gold.DaggerGoldComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.UserMessageBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 金币界面，点击不同布局按钮做不同的事。
 * 1.点击金币明细，跳转至对应Activity
 */

public class GoldActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_my_gold)
    TextView tvMyGold;
    @BindView(R.id.tv_detail)
    TextView tvMyDetail;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.tv_gold_total)
    TextView tvGoldTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gold);
        ButterKnife.bind(this);
        setData();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerGoldComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down of the back key, matching what the back button does in
        // onClick.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    /**
     * Only a successful response updates the views; a count of 120 appears as 120 in tv_my_gold
     * and as 金币总数  120个 in tv_gold_total.
     */
    private void setData() {
        retrofit.create(UserService.class).getMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<UserMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<UserMessageBean> userMessageBeanBaseBean) {
                        if (userMessageBeanBaseBean.getSuccess()) {
                            tvMyGold.setText(userMessageBeanBaseBean.getRows().getGoldCount() + "");
                            tvGoldTotal.setText("金币总数  " + userMessageBeanBaseBean.getRows().getGoldCount() + "个");
                        }

                    }
                });
    }

    /**
     * Registers all three clickable views with this activity; onClick tells them apart by id.
     */
    private void setListener() {
        back.setOnClickListener(this);
        tvMyDetail.setOnClickListener(this);
        rlRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                setActivityOutAnim();
                break;
            }
            // The history screen is started without finishing this one, so backing out of it
            // returns to the balance.
            case R.id.tv_detail: {
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("pass", "pass");
                startActivity(intent);
                setActivityInAnim();
                break;
            }
            case R.id.rl_recharge: {
                // Started for a result with request code 1 so that onActivityResult fires when the
                // recharge screen closes.
                Intent intent = new Intent(this, Gold_RechargeActivity.class);
                intent.putExtra("pass", "pass");
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;
            }
            default: {
                break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        setData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
