/*
 * Lets the user enter a number and bind it to their account, then moves on to RegisteredActivity.
 * onViewClicked sends the back button to finish with an exit animation and the submit button to
 * save. save rejects blank input and sends the text through UserService.bindNumber. On a
 * successful response it calls saveYanZheng, starts RegisteredActivity and closes this screen. A
 * FinishEventMessage with the FINISH_IDENTITY code and its finish flag set also closes the screen.
 */
package com.example.yuwentianxia.ui.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerIdentityAuthenticationComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.event.FinishEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 身份验证
 */
public class IdentityAuthenticationActivity extends BaseActivity {


    @BindView(R.id.edt_identity)
    EditText edtIdentity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        ButterKnife.bind(this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

        DaggerIdentityAuthenticationComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    /**
     * This handler runs on the main thread because it may call finish; events with any other code,
     * or with the finish flag false, are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FinishEventMessage eventMessage) {

        if (eventMessage.getEventCode() == EventBusCode.FINISH_IDENTITY) {
            if (eventMessage.isFinish()) {
                finish();
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_submit, R.id.tv_learning_center_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_submit:
                save();
                break;
        }
    }

    private void save() {
        // Trimming first means input of only spaces, such as "   ", counts as empty and shows an
        // error without sending any request.
        if (edtIdentity.getText().toString().trim().equals("")) {
            showError("请填写号码");
            return;
        }
        // The dialog opens before the request; the bind runs on the io scheduler and its result is
        // handled on the main thread.
        showProgressDialog("绑定中");
        retrofit.create(UserService.class)
                .bindNumber(edtIdentity.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(IdentityAuthenticationActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A response that arrives normally can still report failure through
                        // getSuccess, so success and failure are both handled here.
                        if (baseBean.getSuccess()) {
                            saveYanZheng();
                            Intent intent = new Intent(IdentityAuthenticationActivity.this, RegisteredActivity.class);
                            startActivity(intent);
                            setActivityInAnim();
                            // finish comes after startActivity, so RegisteredActivity is launched
                            // while this screen still exists and this screen is then out of the
                            // back stack.
                            finish();
                        } else {
                            // The server's error text is shown when present; otherwise a fixed
                            // fallback message is used.
                            if (baseBean.getError() != null) {
                                showError(baseBean.getError());
                            } else {
                                showError("绑定发生错误");
                            }

                        }
                    }
                });
    }
}
