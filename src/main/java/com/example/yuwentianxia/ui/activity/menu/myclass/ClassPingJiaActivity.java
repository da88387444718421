/*
 * Course-rating screen: the user picks a star score and writes a remark, and the commit button
 * sends the intent's "id" extra, the score and the text to the class service. ButterKnife.bind has
 * to follow setContentView because the view fields and click handlers are looked up in the
 * inflated layout. The retrofit used for the request is filled by the Dagger component in
 * injectComponent.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassPingJiaComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassPingJiaActivity extends BaseActivity {


    @BindView(R.id.kechengpingjia)
    TextView kechengpingjia;
    @BindView(R.id.ratingBar_pingjia)
    ScaleRatingBar ratingBarPingjia;
    @BindView(R.id.edt_pingjia)
    EditText edtPingjia;
    /**
     * Starts at 5, so a submission made without touching the bar sends five; the rating listener
     * overwrites it.
     */
    private int mScore = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ping_jia);
        ButterKnife.bind(this);

        ratingBarPingjia.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so a rating of 3.5 is sent as 3.
                mScore = (int) rating;
            }
        });
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassPingJiaComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @OnClick({R.id.iv_tbjc_back, R.id.iv_xuexijihua_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tbjc_back:
                finish();
                // Called after finish so the exit transition replaces the default one.
                setActivityOutAnim();
                break;
            case R.id.iv_xuexijihua_commit:
                tijiao();
                break;
        }
    }

    private void tijiao() {
        // Whitespace-only text counts as empty, and in that case no request is made.
        if (edtPingjia.getText().toString().trim().length() == 0) {
            showError("说明什么吧");
        }else {
            showProgressDialog("提交中");
            // The trim only guards the check; the untrimmed text is what gets sent. The call runs
            // on the io scheduler, and its result comes back on the main thread, where the views
            // can be touched.
            retrofit.create(ClassService.class).MyClassPingJia(getIntent().getStringExtra("id"),mScore,edtPingjia.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                        @Override
                        public void onSuccess(BaseBean entity) {
                            hideProgressDialog();
                            // When success is false the progress dialog closes but the screen
                            // stays open, so the user can submit again.
                            if (entity.getSuccess()){
                                showSuccess("评价成功");
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    });
        }
    }
}
