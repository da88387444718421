/*
 * Collects user feedback and a contact detail, then sends both to the server as one string.
 * onCreate binds views, sets the heading from the Intent's "title" extra and registers this
 * activity as the click listener for back and submit. Submit checks both inputs, builds
 * mSuggestion and posts it through UserService.submitOpinion off the main thread. A successful
 * reply closes the screen and shows a thank-you toast.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.DaggerOpinionComponent;
import com.example.yuwentianxia.data.BaseBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpinionActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_opinion_title)
    TextView title;
    @BindView(R.id.edittext_opinion)
    EditText edittextOpinion;
    @BindView(R.id.edittext_phone)
    EditText edittextPhone;
    @BindView(R.id.tiele)
    LinearLayout tiele;
    @BindView(R.id.title_view)
    View titleView;
    private String mOpinion;
    private String mPhone;
    private String mSuggestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
        // Below API level 19 the title spacer view is hidden and takes no space in the layout.
        if (Build.VERSION.SDK_INT < 19) {
            titleView.setVisibility(View.GONE);
        }
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerOpinionComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    private void initView() {
        Intent intent = getIntent();
        String titleType = intent.getStringExtra("title");
        // A missing "title" extra passes null to setText, which shows an empty heading.
        title.setText(titleType);
    }

    private void setListener() {
        back.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both back and submit share this listener, so the branch is chosen by view id; other ids
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_submit:
                mOpinion = edittextOpinion.getText().toString();
                mPhone = edittextPhone.getText().toString();
                // Both fields must be non-empty; TextUtils.isEmpty checks only null or zero
                // length, so text made only of spaces is accepted.
                if (!TextUtils.isEmpty(mOpinion) && !TextUtils.isEmpty(mPhone)) {
                    // Opinion "X" with phone "Y" becomes "意见：X联系方式：Y", with no separator between
                    // the two parts.
                    mSuggestion = "意见：" + mOpinion + "联系方式：" + mPhone;
                    submit();
                } else {
                    Toast.makeText(context, "请填写您的宝贵意见及联系方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void submit() {
        // The request is subscribed on the IO scheduler and its result is observed on the Android
        // main thread, so onSuccess may touch views and finish the activity.
        retrofit.create(UserService.class).submitOpinion(mSuggestion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only a reply whose success flag is true closes the screen; a false flag
                        // leaves the form open and shows nothing from this method.
                        if (baseBean.getSuccess()) {
                            finish();
                            setActivityOutAnim();
                            // The toast uses the injected context field, so it can still show
                            // after finish has been called.
                            Toast.makeText(OpinionActivity.this.context, "提交成功，感谢您提出的宝贵意见。", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
}
