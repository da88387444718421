/*
 * Drives phone registration: the user enters a phone number, requests an SMS code, types a
 * password twice and ticks the agreement box before submitting. Clicking the send-code view runs
 * getNeedCode, which asks the server whether a picture captcha is needed. If it is, getImageCode
 * shows the captcha in a dialog whose answer goes to loadCode; otherwise loadCode is called with
 * an empty string. A successful send starts initCold, a one-second Handler countdown that keeps
 * isClick false, so the send view only shows a toast until the countdown ends. Submitting runs
 * isTrue and then register, which posts the form and opens the login screen on success.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.LoginService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerRegisterComponent;
import com.example.yuwentianxia.custemview.AgreementTextView;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.NullModel;
import com.example.yuwentianxia.data.user.CaptchaBean;
import com.example.yuwentianxia.data.user.NeedCaptcha;
import com.example.yuwentianxia.ui.fragment.ImageCodeDialogFragment;
import com.example.yuwentianxia.utils.FastJsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RegisterActivity
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_reg_phone)
    EditText edtRegPhone;
    @BindView(R.id.edt_reg_invitation_code)
    EditText edtRegInvitationCode;
    @BindView(R.id.tv_get_invitation_code)
    TextView tvGetInvitationCode;
    @BindView(R.id.edt_reg_password)
    EditText edtRegPassword;
    @BindView(R.id.edt_reg_password_again)
    EditText edtRegPasswordAgain;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_learning_center_telephone)
    TextView tvLearningCenterTelephone;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    AgreementTextView tvAgreement;
    /**
     * Drives the resend countdown; it is replaced each time initCold runs and is cleared when the
     * count finishes and in onDestroy.
     */
    private Handler handler;
    /**
     * Seconds left before another code can be requested; initCold resets it to 60 and each handled
     * tick lowers it by one.
     */
    private int countdown = 60;
    /**
     * Set false when the countdown starts and true again once the countdown reaches zero.
     */
    private boolean isClick = true;//控制是否再次发送短信
    /**
     * Toggled by the agreement image; isTrue refuses to submit while it is false, so a new screen
     * starts with the box unticked.
     */
    private boolean isAgreement = false;

    /**
     * Phone number read by initView; register sends it as the userId and passes it to the login
     * screen.
     */
    private String mPatriarchPhoneNum;
    /**
     * Text of the code field; register sends it under the smsCode key.
     */
    private String mInvitationCode;
    private String mPassword;
    private String mPasswordAgain;
    private String mPhoneNum;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Both clickable parts of the agreement text open RegisterAgreementActivity with a title
        // and a page path; 1 selects the registration agreement and any other value selects the
        // privacy policy.
        tvAgreement.setLogin(false);
        tvAgreement.setSpannableSClick(new AgreementTextView.onClickCallBack() {
            @Override
            public void onClickTextCallBack(int TextClick) {
                if (1 == TextClick) {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, RegisterAgreementActivity.class);
                    intent.putExtra("pass", "pass");
                    intent.putExtra("title", "用户注册协议");
                    intent.putExtra("path", "https://app.example/userAgreement/index.html");
                    RegisterActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, RegisterAgreementActivity.class);
                    intent.putExtra("pass", "pass");
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("path", "https://app.example/userAgreement/privacyPolicy.html");
                    RegisterActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the Dagger component from the app component and injects this activity's fields,
     * including the retrofit instance that every request below uses.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerRegisterComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    /**
     * Copies the phone and code fields into member strings; both click paths call it first, so the
     * checks and the request use the current input.
     */
    private void initView() {
        mPatriarchPhoneNum = edtRegPhone.getText().toString();
        mInvitationCode = edtRegInvitationCode.getText().toString();
    }

    @OnClick({R.id.back, R.id.tv_get_invitation_code, R.id.btn_submit,R.id.tv_learning_center_telephone, R.id.iv_agreement})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_get_invitation_code:
                // While a countdown runs, isClick is false and only a reminder toast is shown,
                // which stops repeated SMS requests.
                if(isClick){
                    initView();

                    // The phone number must be exactly 11 characters before the captcha check
                    // starts; any other length only shows a toast.
                    if(edtRegPhone.length()!=11){
                        showToast("请输入正确手机号");
                    }else {
                        if (TextUtils.isEmpty(mPatriarchPhoneNum)) {
                            showToast("请填写手机号");
                            break;
                        } else {
                            getNeedCode();
                        }
                    }
                }
                else {
                    showToast("验证码已发送，请注意查收~~");
                }
                break;

            case R.id.btn_submit:
                initView();

                // isTrue reads the password fields itself and reports the first failing rule as a
                // toast, so register runs only when every rule passes.
                if (isTrue()) {
                    register();
                }

                break;

            case R.id.iv_agreement:
                // Flips the agreement flag and swaps in the checked or unchecked image to match.
                if (isAgreement) {
                    isAgreement = false;
                    ivAgreement.setImageResource(R.mipmap.pas_no_check);
                } else {
                    isAgreement = true;
                    ivAgreement.setImageResource(R.mipmap.pas_check);
                }
                break;

        }
    }

    /**
     * 判断是否需要图形验证码
     */
    private void getNeedCode() {
        // Sends the query on the IO scheduler and handles the reply on the main thread, as the
        // other requests here do; nothing happens when success is false.
        LoginService loginService=retrofit.create(LoginService.class);
        loginService.getNeedCaptcha(edtRegPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NeedCaptcha>(this,false) {
                    @Override
                    public void onSuccess(NeedCaptcha baseBean) {

                    }

                    @Override
                    public void onNext(NeedCaptcha baseBean) {
                        if (baseBean.getSuccess()) {
                            // getRows is a flag here: true means a picture captcha must be solved
                            // first, and false sends the SMS right away with an empty captcha.
                            if (baseBean.getRows()) {
                                getImageCode();
                            } else {
                                loadCode("");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a captcha image string and shows it in ImageCodeDialogFragment when it is non-empty;
     * a failed or empty reply leaves the screen unchanged.
     */
    private void getImageCode() {
        LoginService loginService=retrofit.create(LoginService.class);
        loginService.getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaptchaBean>(this,false) {
                    @Override
                    public void onSuccess(CaptchaBean baseBean) {

                    }

                    @Override
                    public void onNext(CaptchaBean baseBean) {
                        if (baseBean.getSuccess()) {
                            String imageCode = baseBean.getRows();
                            if (!TextUtils.isEmpty(imageCode)) {
                                ImageCodeDialogFragment dialogFragment = new ImageCodeDialogFragment();
                                dialogFragment.setImageCode(imageCode);
                                dialogFragment.show(getSupportFragmentManager(), null);
                                // The entered answer is handed to loadCode, so the SMS request
                                // carries the captcha the user typed.
                                dialogFragment.setImageCodeCallBack(new ImageCodeDialogFragment.ImageCodeCallBack() {
                                    @Override
                                    public void codeCallback(String code) {
                                        loadCode(code);
                                    }
                                });
                            }
                        }
                    }
                });
    }


    /**
     * 发送验证码
     */
    private void loadCode(String code) {
        // Picks the request by the captcha argument: a non-empty value calls the two-argument
        // getCodeWithCaptcha and an empty one calls the one-argument form, so an empty dialog
        // answer also takes the second path.
        LoginService loginService=retrofit.create(LoginService.class);
        if (!TextUtils.isEmpty(code)) {
            loginService.getCodeWithCaptcha(edtRegPhone.getText().toString(), code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBody>(this,false) {
                        @Override
                        public void onSuccess(ResponseBody baseBean) {

                        }

                        @Override
                        public void onNext(ResponseBody baseBean) {
                            try {
                                // The body is read as a string and parsed here. An IOException
                                // while reading shows a message, and no countdown starts.
                                BaseBean baseBean1 = FastJsonUtils.toBean(baseBean.string(), BaseBean.class);
                                if (baseBean1.getSuccess()) {
                                    initCold();
                                } else {
                                    // Error code 1301 fetches a new captcha image so the user can
                                    // try again; the server's error text is shown in every failure
                                    // case.
                                    if (baseBean1.getErrorCode() == 1301) {
                                        getImageCode();
                                    }
                                    showError(baseBean1.getError());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("验证码发送失败，请重试");
                            }
                        }
                    });
        } else {
            // Handles the reply the same way as the captcha branch: success starts the countdown,
            // 1301 reopens the captcha, and a read failure shows a retry toast.
            loginService.getCodeWithCaptcha(edtRegPhone.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBody>(this,false) {
                        @Override
                        public void onSuccess(ResponseBody baseBean) {

                        }

                        @Override
                        public void onNext(ResponseBody baseBean) {
                            try {
                                BaseBean baseBean1 = FastJsonUtils.toBean(baseBean.string(), BaseBean.class);
                                if (baseBean1.getSuccess()) {
                                    initCold();
                                } else {
                                    if (baseBean1.getErrorCode() == 1301) {
                                        getImageCode();
                                    }
                                    showError(baseBean1.getError());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("验证码发送失败，请重试");
                            }
                        }
                    });
        }

    }

    /**
     * 注册
     */

    private void register() {
        // Shows a progress dialog, which onSuccess hides before it checks the result.
        showProgressDialog("注册中");
        LoginService loginService=retrofit.create(LoginService.class);
        // The form sends the code field as smsCode, a fixed STUDENT type, the phone number as
        // userId and the first password field.
        Map<String, String> map = new HashMap<>();
        map.put("smsCode", mInvitationCode);
        map.put("type", "STUDENT");
        map.put("userId", mPatriarchPhoneNum);
        map.put("password", edtRegPassword.getText().toString());
        loginService.register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<NullModel>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<NullModel> nullModelBaseBean) {
                        hideProgressDialog();
                        // Only a successful result moves on: a toast, LoginActivity started with
                        // the phone number as an extra, and this screen finished; a false result
                        // just closes the dialog.
                        if (nullModelBaseBean.getSuccess()) {
                            showToast("注册成功");
                            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                            intent.putExtra("main", "main");
                            intent.putExtra("phone", mPatriarchPhoneNum);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }


    /**
     * 判断是否正确
     */
    private boolean isTrue() {
        // Re-reads the password and code fields but takes the phone number from initView, so
        // callers must run initView first.
        mPassword = edtRegPassword.getText().toString();
        mPasswordAgain = edtRegPasswordAgain.getText().toString();
        mInvitationCode = edtRegInvitationCode.getText().toString();

        //计算字符串的位数
        int t = mPassword.length();

        //密码校验
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
        // The pattern allows 8 to 16 letters and digits and rejects strings that are all digits or
        // all letters: "abc12345" passes, while "12345678" and "abcdefgh" fail. It is tested on
        // the repeated password, which the equality rule below requires to match the first one.
        Matcher matcher = pattern.matcher(mPasswordAgain);
        boolean b = matcher.matches();


        // Rules are checked in a fixed order and the first failure returns false with its own
        // message: empty fields, then length, then match, then character mix, then agreement.
        if (TextUtils.isEmpty(mPatriarchPhoneNum)) {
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
        } else if (t < 8) {
            showToast("请输入不小于8位的密码");
            return false;
        } else if (t > 16) {
            showToast("请输入8-16位密码");
            return false;
        } else if (!mPassword.equals(mPasswordAgain)) {
            showToast("两次输入的密码不一致");
            return false;
        } else if (!b) {
            showToast("密码需为数字和字母组合");
            return false;
        } else if (!isAgreement) {
            showError("请阅读并同意隐私政策及注册协议");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 开启倒计时
     */
    @SuppressLint("HandlerLeak")
    private void initCold() {
        // Restarts the count at 60 and blocks resends; pending messages on any older handler are
        // removed first, so two countdowns never run at once.
        showToast("发送成功，请注意查收短信");
        countdown = 60;
        isClick = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Each tick with what == 1 does one of two things. While the count is above zero, it shows
        // the remaining seconds and posts the next tick one second later. Once the count is at or
        // below zero, it re-enables sending, restores the label and drops the handler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (countdown <= 0) {
                        isClick = true;
                        tvGetInvitationCode.setText("发送验证码");
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                            handler = null;
                        }
                    } else {
                        isClick = false;
                        tvGetInvitationCode.setText(countdown + "秒后重新获取");
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    // The decrement follows the display, so the label runs from 60 down to 1, and
                    // the tick that sees 0 ends the count about 61 seconds after the start.
                    countdown--;
                }
            }
        };

        // The first tick is delayed one second, so until then the label keeps its earlier text.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the handler from updating views after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
