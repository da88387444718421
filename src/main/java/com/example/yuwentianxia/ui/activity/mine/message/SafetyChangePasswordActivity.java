/*
 * Lets a user reset their password by phone. Tapping the get-code text asks the server whether an
 * image captcha is needed, can show one in a dialog, and then requests an SMS code and starts a
 * 60-second countdown that blocks resending. Submit snapshots the phone and code fields, validates
 * the new password pair in goon, and sends it through editPassWord, closing the screen on success.
 * Views are bound by ButterKnife in onCreate, and the retrofit instance used by every request is
 * filled in by the injector component. The countdown timer is the only state carried between
 * requests, and onDestroy cancels it.
 */
package com.example.yuwentianxia.ui.activity.mine.message;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.LoginService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.DaggerSafttyChangePasswordComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.CaptchaBean;
import com.example.yuwentianxia.data.user.NeedCaptcha;
import com.example.yuwentianxia.ui.fragment.ImageCodeDialogFragment;
import com.example.yuwentianxia.utils.FastJsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafetyChangePasswordActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_change_phone)
    EditText edtChangePhone;
    @BindView(R.id.edt_change_invitation_code)
    EditText edtChangeInvitationCode;
    @BindView(R.id.tv_get_invitation_code)
    TextView tvGetInvitationCode;
    @BindView(R.id.edt_change_new_password)
    EditText edtChangeNewPassword;
    @BindView(R.id.edt_change_new_password_again)
    EditText edtChangeNewPasswordAgain;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;


    /**
     * Phone number copied from the phone field by initView. goon and editPassWord read this copy
     * rather than the live field, so it must be refreshed before each check.
     */
    private String mPatriarchPhoneNum;
    private String mInvitationCode;
    /*新密码*/
    private String mNewPassword;
    /*再次输入密码*/
    private String mNewPasswordAgain;
    //倒计时的秒数
    private int countdownSeconds = 60;
    private Handler handler;
    /**
     * The resend countdown. At most one runs, because a successful send cancels the previous timer
     * before replacing it; onDestroy also cancels it.
     */
    private CodeTimer codeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_change_password);
        ButterKnife.bind(this);
        setListener();
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the application component and injects fields
        // such as retrofit, which every network call below depends on.
        DaggerSafttyChangePasswordComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event of the back key closes the screen with the exit animation. False is
        // returned for every key, so the event is not reported as consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                finish();
                setActivityOutAnim();
            }
        }
        return false;
    }

    /**
     * Copies the phone and code fields into the mPatriarchPhoneNum and mInvitationCode fields;
     * both click paths call it first so later checks see the current text.
     */
    private void initView() {
        mPatriarchPhoneNum = edtChangePhone.getText().toString();
        mInvitationCode = edtChangeInvitationCode.getText().toString();

    }

    private void setListener() {
        back.setOnClickListener(this);
        tvGetInvitationCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_get_invitation_code:
                initView();
                // The phone text must be exactly 11 characters long. For example, 10 or 12 digits
                // shows the format toast, and no request is sent.
                int editTextLength = edtChangePhone.length();
                if (editTextLength > 11 || editTextLength < 11) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mPatriarchPhoneNum)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getNeedCode();
                }
                break;
            case R.id.btn_submit:

                // Refreshes the phone copy first, because goon checks mPatriarchPhoneNum without
                // reading the phone field itself.
                initView();
                if (goon()) {
                    editPassWord();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */

    private void getNeedCode() {
        // First step of sending a code: asks whether this phone number needs an image captcha. If
        // rows is true, the captcha dialog opens. If it is false, the SMS request goes out
        // directly with an empty captcha, which loadCode treats as none. An unsuccessful reply
        // does nothing. The result is handled in onNext.
        retrofit.create(LoginService.class).getNeedCaptcha(edtChangePhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NeedCaptcha>(this, false) {
                    @Override
                    public void onNext(NeedCaptcha needCaptcha) {
                        if (needCaptcha.getSuccess()) {
                            if (needCaptcha.getRows()) {
                                getImageCode();
                            } else {
                                loadCode("");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(NeedCaptcha needCaptcha) {

                    }
                });
    }

    private void getImageCode() {

        // Fetches the captcha image data as a string and, if it is non-empty, shows it in
        // ImageCodeDialogFragment. The text the user types comes back through the callback into
        // loadCode. loadCode calls this again when a send fails with error code 1301.
        retrofit.create(LoginService.class).getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaptchaBean>(this, false) {
                    @Override
                    public void onNext(CaptchaBean captchaBean) {
                        if (captchaBean.getSuccess()) {
                            String code = captchaBean.getRows();
                            if (!TextUtils.isEmpty(code)) {
                                ImageCodeDialogFragment fragment = new ImageCodeDialogFragment();
                                fragment.setImageCode(code);
                                fragment.show(getSupportFragmentManager(), null);
                                fragment.setImageCodeCallBack(new ImageCodeDialogFragment.ImageCodeCallBack() {
                                    @Override
                                    public void codeCallback(String code) {
                                        loadCode(code);
                                    }
                                });

                            }

                        }
                    }

                    @Override
                    public void onSuccess(CaptchaBean captchaBean) {

                    }
                });
    }


    /**
     * Sends the SMS code request. It uses the two-argument call when a captcha was entered and the
     * phone-only call when the string is empty. On success the get-code text becomes unclickable
     * and a new timer of 60000 ms, ticking every 1000 ms, starts.
     */
    private void loadCode(String imageCode) {
        if (!TextUtils.isEmpty(imageCode)) {
            retrofit.create(LoginService.class).getCodeWithCaptcha(edtChangePhone.getText().toString(), imageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBody>(this, true) {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                // string() reads the whole body and can throw IOException, which
                                // is shown to the user as a send failure.
                                String value = responseBody.string();
                                BaseBean baseBean = FastJsonUtils.toBean(value, BaseBean.class);
                                if (baseBean.getSuccess()) {
                                    tvGetInvitationCode.setClickable(false);//启动倒计时后，设置不可点击。点击了用户可能会重新获取验证码。
                                    // Cancels any earlier timer so two countdowns cannot take
                                    // turns overwriting the label.
                                    if (codeTimer != null) {
                                        codeTimer.cancel();
                                    }
                                    codeTimer = new CodeTimer(60000, 1000);
                                    codeTimer.start();//（时间总长度--毫秒--60秒，countDownInterval--间隔时间--毫秒--1s）
                                    showSuccess("发送成功");
                                } else {
                                    // Error code 1301 opens a fresh image captcha dialog; the
                                    // server's error text is shown in every failure case.
                                    if (baseBean.getErrorCode() == 1301) {
                                        getImageCode();
                                    }
                                    showError(baseBean.getError());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                showError("发送失败");
                            }
                        }
                    });

        } else {
            // No captcha entered: same reply handling as above, using the phone-only overload.
            retrofit.create(LoginService.class).getCodeWithCaptcha(edtChangePhone.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBody>(this, true) {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                String value = responseBody.string();
                                BaseBean baseBean = FastJsonUtils.toBean(value, BaseBean.class);
                                if (baseBean.getSuccess()) {
                                    tvGetInvitationCode.setClickable(false);//启动倒计时后，设置不可点击。点击了用户可能会重新获取验证码。
                                    if (codeTimer != null) {
                                        codeTimer.cancel();
                                    }
                                    codeTimer = new CodeTimer(60000, 1000);
                                    codeTimer.start();//（时间总长度--毫秒--60秒，countDownInterval--间隔时间--毫秒--1s）
                                    showSuccess("发送成功");
                                } else {
                                    if (baseBean.getErrorCode() == 1301) {
                                        getImageCode();
                                    }
                                    showError(baseBean.getError());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                showError("发送失败");
                            }
                        }
                    });
        }
    }


    /**
     * Sends the phone copy, the new password and the code read live from its field. The progress
     * dialog is hidden as soon as a reply arrives. On failure the server's error text is shown, or
     * a generic failure message when that text is null or empty.
     */
    private void editPassWord() {
        showProgressDialog("修改中");
        retrofit.create(LoginService.class).editPassword(mPatriarchPhoneNum, mNewPassword,
                edtChangeInvitationCode.getText().toString()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideProgressDialog();
                        if (baseBean.getSuccess()) {
                            showSuccess("修改成功");
                            finish();
                        } else {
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
     * 功能：点击提交时，校验手机号、验证码和新密码
     * 如果信息不完善，Toast提醒
     */
    public boolean goon() {
        // Checks run in order and stop at the first failure: phone, code, both password fields,
        // length, then match. For example, a 7-character password fails the 8–16 length check even
        // if both entries agree. A 10-character one passes only if the repeat is identical. The
        // length test reads only the first entry.
        mInvitationCode = edtChangeInvitationCode.getText().toString();
        if (TextUtils.isEmpty(mPatriarchPhoneNum)) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mInvitationCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        mNewPassword = edtChangeNewPassword.getText().toString();
        mNewPasswordAgain = edtChangeNewPasswordAgain.getText().toString();
        int editTextLength = mNewPassword.length();


        if (TextUtils.isEmpty(mNewPassword)) {
            Toast.makeText(context, "请输入重置密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mNewPasswordAgain)) {
            Toast.makeText(context, "请输入再次重置密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (editTextLength < 8 || editTextLength > 16) {
            Toast.makeText(this, "密码应该是8-16位数字、字母组合", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mNewPassword.equals(mNewPasswordAgain)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Drives the resend label. Each tick shows the whole seconds left, and finishing restores the
     * original text and the clickability removed when the send succeeded.
     */
    private class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates, so 59400 ms remaining shows (59).
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //每隔1秒实时更新按钮的剩余时长
            tvGetInvitationCode.setText("(" + (millisUntilFinished / 1000) + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            //倒计时结束后，恢复按钮文字并允许点击
            tvGetInvitationCode.setText("获取验证码");
            tvGetInvitationCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer write to the label after destruction;
        // handler, when set, has its pending work cleared the same way.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
