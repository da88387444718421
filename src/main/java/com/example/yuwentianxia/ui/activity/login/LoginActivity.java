/*
 * Shows the student login screen. It pre-fills the phone and password from user preferences,
 * tracks two toggles (remember password and agreement accepted), and sends the credentials with
 * device details to LoginService. onCreate binds the views, reads the saved values, and then calls
 * initView, which applies a phone number passed in the intent and redraws the remember icon.
 * onViewClicked dispatches on the view id, and the login button runs login. login validates the
 * input, sends the request on an IO thread and handles the reply on the main thread. On success it
 * saves the user, opens either grade selection or the main screen, posts an event and finishes.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.example.yuwentianxia.component.DaggerLoginComponent;
import com.example.yuwentianxia.custemview.AgreementTextView;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.event.TextEvent;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.fragment.self.AppLoginKillDialogFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.login_in)
    TextView loginIn;
    @BindView(R.id.login_forgetpaw)
    TextView loginForgetpaw;
    @BindView(R.id.tv_learning_center_telephone)
    TextView tvLearningCenterTelephone;
    @BindView(R.id.tv_agreement)
    AgreementTextView tvAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_remember)
    TextView tvRemember;

    /**
     * The default applies only until onCreate reads the saved value. Every toggle writes it back
     * to preferences through changeRemember.
     */
    private boolean isRemember = true;  //标示密码是否被记住

    /**
     * Set only by tapping the agreement icon and never restored, so each new instance starts
     * unchecked and login refuses to proceed until the user taps it.
     */
    private boolean isAgreement = false;  //隐私协议是否同意

    /**
     * Phone number from the intent's "phone" extra, or null when the extra is absent. It replaces
     * any stored userId because initView runs after the prefill.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra("phone");


        //判断之前是否登录过并记住密码
        if (userSharedPreferences.getString("userId", "") != null && !userSharedPreferences.getString("userId", "").equals(""))  //用户
        {
            // Only a non-empty stored userId is copied in. A missing key returns "" and is
            // skipped.
            edtPhone.setText(userSharedPreferences.getString("userId", ""));
        }
        // The "null" default never reaches the field. The check below uses "" as its default, so
        // the password is filled only when a non-empty value is stored and isRemember is true.
        String userPwd = userSharedPreferences.getString("userPwd", "null");
        // Read before initView so that changeRemember draws the icon for the saved choice.
        // changeRemember also writes the same value back.
        isRemember = userSharedPreferences.getBoolean("isRemember", true);
        if (userSharedPreferences.getString("userPwd", "") != null && !userSharedPreferences.getString("userPwd", "").equals("") && isRemember)  //用户
        {
            edtPassword.setText(userPwd);
        }
        // Runs after the prefill so that an intent phone number can overwrite the stored userId.
        initView();  //初始化界面控件
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills retrofit, context and userSharedPreferences through LoginActivity_MembersInjector.
        // onCreate, changeRemember and login all read these fields, so injection has to happen
        // before they run.
        DaggerLoginComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {

        if (phone!=null && !phone.equals(""))
        {
            edtPhone.setText(phone);
        }

        changeRemember();

        // The custom text view reports which link was tapped. Type 1 opens the user agreement and
        // any other value opens the privacy policy, both in RegisterAgreementActivity with a title
        // and a path extra.
        tvAgreement.setSpannableSClick(new AgreementTextView.onClickCallBack() {
            @Override
            public void onClickTextCallBack(int type) {

                if (1 == type) {  //点击用户协议
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this,RegisterAgreementActivity.class);
                    intent.putExtra("pass", "pass");
                    intent.putExtra("title", "用户注册协议");
                    intent.putExtra("path", "https://agreement.example/userAgreement/index.html");
                    startActivity(intent);
                } else {    //点击隐私政策
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this,RegisterAgreementActivity.class);
                    intent.putExtra("pass", "pass");
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("path", "https://agreement.example/userAgreement/privacyPolicy.html");
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.login_in, R.id.login_forgetpaw, R.id.tv_learning_center_telephone,R.id.iv_agreement,R.id.tv_remember})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_remember:    //点击是否记住密码
            {
                // Flips the flag, then lets changeRemember redraw the icon and persist the new
                // value.
                if(isRemember)
                {
                    isRemember = false;
                }else
                {
                    isRemember = true;
                }

                changeRemember();

            }
                break;

            case R.id.iv_agreement:    //点击是否同意用户协议
            {

                // This state lives only in memory and in the icon. It is not saved to preferences.
                if(isAgreement)
                {
                    isAgreement = false;
                    ivAgreement.setImageResource(R.mipmap.pas_no_check);
                }else
                {
                    isAgreement = true;
                    ivAgreement.setImageResource(R.mipmap.pas_check);
                }
            }
                break;

            case R.id.back:    //点击返回


                finish();
                setActivityOutAnim();
                break;

            case R.id.login_in://点击登录
                // The raw field text is passed without trimming, so a value of only spaces passes
                // the empty checks in login.
                login(edtPhone.getText().toString(), edtPassword.getText().toString());
                break;

            case R.id.login_forgetpaw:

                //忘记密码
                Intent intent = new Intent(LoginActivity.this, ForgetPassWordActivity.class);
                intent.putExtra("main", "main");
                startActivity(intent);
                setActivityInAnim();

                break;

        }
    }

    private void changeRemember() {

        // Both icons are loaded on every call. setCompoundDrawables draws nothing for a drawable
        // without bounds, so each one is given its intrinsic minimum size first.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.pas_no_check);
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.pas_check);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        if(isRemember)
        {
            tvRemember.setCompoundDrawables(drawable1, null, null, null);
        }else
        {
            tvRemember.setCompoundDrawables(drawable, null, null, null);
        }

        // apply writes asynchronously. The value is read back in the next onCreate.
        userSharedPreferences.edit().putBoolean("isRemember",isRemember).apply();
    }

    //登录
    private void login(String phone, final String pwd) {
        // The checks run in this order: phone, then password, then agreement. The first failure
        // shows its message and returns before the progress dialog opens, so no request is sent.
        if (null == phone || phone.equals("")) {
            showError("请填写手机号");
            return;
        }
        if (null == pwd || pwd.equals("")) {
            showError("请填写密码");
            return;
        }
        if (!isAgreement) {
            showError("请阅读并同意隐私政策");
            return;
        }

        // The dialog is hidden in both onNext and onError, so it is closed whether the call
        // succeeds or fails.
        showProgressDialog("登录中");
        // The request body combines fixed values (type STUDENT, loginType APP) with the typed
        // credentials, Build.MODEL and the value derived from ANDROID_ID.
        Map<String, String> map = new HashMap<>();
        map.put("userId", phone);
        map.put("type", "STUDENT");

        map.put("password", pwd);

        map.put("loginType", "APP");
        map.put("deviceModel", Build.MODEL);
        map.put("deviceId",getDeviceIdText());
        // The network call runs on the IO scheduler, and the callbacks are moved to the main
        // thread because they touch views and start activities.
        retrofit.create(LoginService.class).doLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<UserMessageBean>>(this, false) {
                    @Override
                    public void onNext(BaseBean<UserMessageBean> resultBean) {
                        hideProgressDialog();

                        if (resultBean.getSuccess()) {

                            // The saved userId comes from the server response, not from the typed
                            // phone. When the user chose not to remember, putString with null
                            // removes the userPwd key, so the next onCreate leaves the password
                            // field empty.
                            if(isRemember)
                            {
                                saveUser(resultBean.getRows().getUserId(), pwd);
                            }else {
                                saveUser(resultBean.getRows().getUserId(), null);
                                userSharedPreferences.edit().putString("userPwd", null).apply();
                            }

                            saveLogin();



                            // A tested value of 0 sends the user to grade selection, and any other
                            // value goes straight to MainActivity.
                            if (resultBean.getRows().getTested() == 0) {

                                Intent intent = new Intent(LoginActivity.this, LoginTestSelectGradeActivity.class);
                                intent.putExtra("main", "main");
                                startActivity(intent);
                            } else {

                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("main", "main");
                                startActivity(intent);
                            }

                            // Notifies any subscribers registered on the default EventBus that a
                            // login has happened.
                            TextEvent event = new TextEvent(29, "login", "");
                            EventBus.getDefault().post(event);

                            // The activity finishes after starting the next screen, so pressing
                            // back from there does not return to login.
                            finish();
                            setActivityInAnim();

                        }
                        else {

                            //APP登录强踢提示
                            if(resultBean.getErrorCode() == 403002)
                            {
                                // Only error code 403002 shows this dialog with the server's error
                                // text, and its callback closes the login screen. Every other
                                // failure shows the error as a toast.
                                AppLoginKillDialogFragment loginKillDialogFragment = AppLoginKillDialogFragment.newInstance("警告",resultBean.getError());
                                loginKillDialogFragment.setmClick(new AppLoginKillDialogFragment.onClickCallBack() {
                                    @Override
                                    public void onClickCallBack(String s) {
                                        finish();
                                    }
                                });
                                loginKillDialogFragment.show(getSupportFragmentManager(),null);
                            }else
                            {
                                showToast(resultBean.getError());
                            }

                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<UserMessageBean> userMessageBeanBaseBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for any error in the request chain, such as a lost connection.
                        // No server result is available here, so a fixed network message is shown.
                        hideProgressDialog();

                        showToast("登录失败，请检查网络后重试");




                    }
                });
    }


    //获取设备的唯一标识  DeviceId
    private String getDeviceIdText(){
        // The ID is read from the device's secure settings as a string.
        String m_szAndroidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); //AndroidID
        // The ID's hash fills both halves of the UUID: sign-extended in the high half and shifted
        // left 32 in the low half. For example, a hash of 1 gives
        // 00000000-0000-0001-0000-000100000000.
        UUID deviceUuid = new UUID(m_szAndroidID.hashCode(), ((long)m_szAndroidID.hashCode() << 32) );
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }

}
