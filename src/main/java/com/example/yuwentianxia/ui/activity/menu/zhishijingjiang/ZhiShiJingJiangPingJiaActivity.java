/*
 * Screen with a title, a score label, a rating bar and a text box, all bound from its layout after
 * super.onCreate and setContentView. Clicks on the back icon and the commit icon both reach
 * onViewClicked. Back closes the screen and then plays the exit transition.
 */
package com.example.yuwentianxia.ui.activity.menu.zhishijingjiang;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.willy.ratingbar.ScaleRatingBar;

public class ZhiShiJingJiangPingJiaActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.kechengpingfen)
    TextView kechengpingfen;
    @BindView(R.id.ratingBar_pingjia)
    ScaleRatingBar ratingBarPingjia;
    @BindView(R.id.edt_pingjia)
    EditText edtPingjia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_shi_jing_jiang_ping_jia);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_tbjc_back, R.id.iv_xuexijihua_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tbjc_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_xuexijihua_commit:

                break;
        }
    }
}
