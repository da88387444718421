/*
 * Resets a forgotten password in two steps that share one screen. The first step validates the
 * phone number and asks the server whether an image captcha is needed. If it is, a captcha dialog
 * is shown and the typed code goes with the SMS request; if not, the SMS code is requested
 * directly. A successful SMS request hides the phone step and shows the password step. There,
 * isTrue validates the SMS code and both password entries before editPassword sends them, and
 * success opens LoginActivity with the phone number.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.LoginService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerForgetPassWrodComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.CaptchaBean;
import com.example.yuwentianxia.data.user.NeedCaptcha;
import com.example.yuwentianxia.ui.fragment.ImageCodeDialogFragment;
import com.example.yuwentianxia.utils.FastJsonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassWordActivity extends BaseActivity {

    /**
     * Set by injectComponent through the Dagger component. Every request in this screen creates
     * its LoginService from this instance.
     */
    @Inject
    Retrofit apiRetrofit;

    /**
     * Only released in onDestroy, where any pending callbacks are removed.
     */
    private Handler handler;

    @BindView(R.id.edt_forget_invitation_code)
    EditText edtForgetInvitationCode;
    @BindView(R.id.edt_forget_password)
    EditText edtForgetPassword;
    @BindView(R.id.edt_forget_password_again)
    EditText edtForgetPasswordAgain;
    /**
     * Holds the password step, which becomes visible after an SMS code is sent.
     */
    @BindView(R.id.next)
    RelativeLayout nextLinear;

    /**
     * Holds the phone step, which is hidden once an SMS code is sent.
     */
    @BindView(R.id.last)
    LinearLayout lastLinear;
    //获取验证码
    private int countdownSeconds = 60;
    private boolean isClick = true;
    @BindView(R.id.forget_phone)
    EditText phoneEdit;


    /**
     * Holds the SMS code text from the invitation-code field. It is refreshed in isTrue before
     * validation.
     */
    private String mInvitationCode;
    private String mPassword;
    private String mPasswordAgain;

    @BindView(R.id.forget_picture_code)
    EditText forgetPictureCode;
    @BindView(R.id.forget_phone_picture)
    ImageView picture;
    private String pictureCode;


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the screen's component on top of the app component and injects the fields marked
        // @Inject into this activity.
        DaggerForgetPassWrodComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Captures the field's initial text only. isTrue reads the field again, so this value is
        // not what gets submitted.
        mInvitationCode = edtForgetInvitationCode.getText().toString();
    }

    /**
     * Dispatches clicks by view id: back closes with the exit animation, submit validates before
     * sending, and next validates the phone before starting the captcha and SMS flow.
     */
    @OnClick({R.id.back, R.id.btn_next, 2131297508, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.btn_submit:
                if (!isTrue()) {
                    return;
                }
                editPassword();
                break;

            case R.id.btn_next:
                // The phone must be exactly 11 characters, so a 10-digit entry such as
                // "1380013800" is rejected before any request is made.
                if (phoneEdit.getText().toString().length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请填写手机号");
                    return;
                }
                getNeedCode();
                break;
        }
    }

    //获取图像验证坚强，是否需要验证码
    private void getNeedCode(){
        // The check runs on an IO thread, and its result is handled on the main thread so views
        // and toasts can be touched.
        apiRetrofit.create(LoginService.class)
                .getNeedCaptcha(phoneEdit.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NeedCaptcha>(this,false) {
                    @Override
                    public void onNext(NeedCaptcha needCaptcha) {
                        // Nothing happens when the response reports failure. When it succeeds,
                        // rows true means an image captcha is required, and false goes straight to
                        // the SMS request with an empty code.
                        if (needCaptcha.getSuccess()){
                            if (needCaptcha.getRows()){
                                getImageCode();
                            }else {
                                getMessageCode("");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(NeedCaptcha bean) {

                    }
                });
    }

    //获取图像验证码
    private void getImageCode() {
        apiRetrofit.create(LoginService.class)
                .getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaptchaBean>(this,false) {
                    @Override
                    public void onNext(CaptchaBean captchaBean) {
                        if (captchaBean.getSuccess()) {
                            String rows = captchaBean.getRows();
                            // An empty captcha payload shows no dialog, so the flow stops with no
                            // message.
                            if (!TextUtils.isEmpty(rows)){
                                ImageCodeDialogFragment imageCode = new ImageCodeDialogFragment();
                                imageCode.setImageCode(rows);
                                imageCode.show(getSupportFragmentManager(), null);
                                // The dialog's callback passes the typed captcha to
                                // getMessageCode. A non-empty code takes that method's captcha
                                // branch.
                                imageCode.setImageCodeCallBack(new ImageCodeDialogFragment.ImageCodeCallBack() {
                                    @Override
                                    public void codeCallback(String code) {
                                        getMessageCode(code);
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onSuccess(CaptchaBean bean) {

                    }
                });
    }
    //获取验证码
    private void getMessageCode(String code) {
        // An empty code, as sent from getNeedCode, selects the request overload without a captcha.
        // Any other value is sent along with the phone number.
        if (TextUtils.isEmpty(code)){
            apiRetrofit.create(LoginService.class)
                    .getCodeWithCaptcha(phoneEdit.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBody>(this,false) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // string() consumes the body, so it can be read only once. An
                                // exception while reading or parsing shows an error, and the
                                // screen stays on the phone step.
                                BaseBean baseBean = FastJsonUtils.toBean(responseBody.string(), BaseBean.class);
                                if (baseBean.getSuccess()) {
                                    showToast("短信验证码发送成功");
                                    lastLinear.setVisibility(View.GONE);
                                    nextLinear.setVisibility(View.VISIBLE);
                                } else {
                                    // Error code 1301 opens a new captcha dialog, and the error
                                    // text, if any, is still shown. A failure with no error text
                                    // shows a generic failure message.
                                    if (baseBean.getErrorCode() == 1301){
                                        getImageCode();
                                    }
                                    if (baseBean.getError() != null) {
                                        showError(baseBean.getError());
                                    } else {
                                        showError("短信验证码发送失败");
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                showError("短信验证码发送失败");
                            }
                        }

                        @Override
                        public void onSuccess(ResponseBody bean) {

                        }
                    });
        }else {
            // The captcha branch handles the response the same way as the branch above. A 1301
            // error code opens yet another captcha dialog, so a wrong code can be retried.
            apiRetrofit.create(LoginService.class)
                    .getCodeWithCaptcha(phoneEdit.getText().toString(), code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBody>(this,false) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                BaseBean baseBean = FastJsonUtils.toBean(responseBody.string(), BaseBean.class);
                                if (baseBean.getSuccess()) {
                                    showToast("短信验证码发送成功");
                                    lastLinear.setVisibility(View.GONE);
                                    nextLinear.setVisibility(View.VISIBLE);
                                } else {
                                    if (baseBean.getErrorCode() == 1301){
                                        getImageCode();
                                    }
                                    if (baseBean.getError() != null) {
                                        showError(baseBean.getError());
                                    } else {
                                        showError("短信验证码发送失败");
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                showError("短信验证码发送失败");
                            }
                        }

                        @Override
                        public void onSuccess(ResponseBody bean) {

                        }
                    });
        }

    }


    private void editPassword() {
        // The dialog is hidden in onSuccess.
        showProgressDialog("修改中");
        apiRetrofit.create(LoginService.class)
                .editPassword(phoneEdit.getText().toString(), edtForgetPassword.getText().toString(), edtForgetInvitationCode.getText().toString())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideProgressDialog();
                        // On success the login screen gets the "main" marker and the phone number
                        // as extras; this activity is not finished here.
                        if (baseBean.getSuccess()) {
                            showSuccess("修改成功");
                            Intent intent = new Intent(ForgetPassWordActivity.this, LoginActivity.class);
                            intent.putExtra("main", "main");
                            intent.putExtra("phone",phoneEdit.getText().toString());
                            startActivity(intent);
                        } else {
                            // A null or empty error text falls back to a generic failure message.
                            if (baseBean.getError() != null && !baseBean.getError().equals("")) {
                                showError(baseBean.getError());
                            } else {
                                showSuccess("修改失败");
                            }
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order, and only the first failing one shows its toast and returns
     * false. The order is phone, SMS code, password, repeated password, length 8 to 16, equality
     * of the two entries, then the pattern.
     */
    private boolean isTrue() {
        mInvitationCode = edtForgetInvitationCode.getText().toString();
        mPassword = edtForgetPassword.getText().toString();
        mPasswordAgain = edtForgetPasswordAgain.getText().toString();
        int length = mPassword.length();
        // Accepts 8 to 16 ASCII letters or digits, but not all digits and not all letters. For
        // example, "abc12345" passes, while "12345678", "abcdefgh" and "abc_1234" fail.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");        //此处为我们采用的判断密码的正则表达式
        // The pattern is tested on the repeated entry. By the time isMatch is consulted, the
        // equality check has passed, so this also tests the password.
        Matcher m = p.matcher(mPasswordAgain);
        boolean isMatch = m.matches();
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            showToast("请填写手机号");
            return false;
        } else if (TextUtils.isEmpty(mInvitationCode)) {
            showToast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(mPassword)) {
            showToast("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(mPasswordAgain)) {
            showToast("请再次输入密码");
            return false;
        } else if (TextUtils.isEmpty(mPassword)) {
            showToast("请输入密码");
            return false;
        } else if (length < 8) {
            showToast("请输入不小于8位的密码");
            return false;
        } else if (length > 16) {
            showToast("请输入8-16位密码");
            return false;
        } else if (!mPassword.equals(mPasswordAgain)) {
            showToast("两次输入的密码不一致");
            return false;
        }
        if (!isMatch) {
            showToast("密码需为数字和字母组合");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks and messages are removed so none run after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
