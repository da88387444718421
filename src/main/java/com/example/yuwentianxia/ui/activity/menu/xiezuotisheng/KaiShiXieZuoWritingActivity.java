/*
 * Shows a writing prompt fetched for the topic id in the launching intent's "id" extra, and lets
 * the user either submit typed text or move on to the photo submission screen. onCreate binds the
 * views and then loads the prompt, and clicks arrive through onViewClicked, which finishes,
 * forwards or saves. Both network calls go through the injected retrofit, run on an io thread and
 * deliver results on the main thread. retrofit must therefore be injected before onCreate reaches
 * getData.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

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
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerKaiShiXieZuoWritingComponent;
import com.example.yuwentianxia.custemview.richtext.RichText;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.write.KaiShiXieZuoBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KaiShiXieZuoWritingActivity extends BaseActivity {

    @BindView(R.id.tv_article_example)
    RichText tvArticleExample;
    @BindView(R.id.edt_article_self)
    EditText edtArticleSelf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kai_shi_xie_zuo_writing);
        ButterKnife.bind(this);
        // A missing extra is passed on as a null topic.
        getData(getIntent().getStringExtra("id"));
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerKaiShiXieZuoWritingComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_take_file_to_teacher, R.id.tv_save_to_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KaiShiXieZuoWritingActivity.this.finish();
                KaiShiXieZuoWritingActivity.this.setActivityOutAnim();
                break;
            case R.id.tv_take_file_to_teacher:
                // The same id is forwarded so the photo screen gets this topic, and this screen is
                // finished so going back from there does not return here.
                Intent intent = new Intent(KaiShiXieZuoWritingActivity.this, KaiShiXieZuoPhotoActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent);
                KaiShiXieZuoWritingActivity.this.setActivityInAnim();
                KaiShiXieZuoWritingActivity.this.finish();
                break;
            case R.id.tv_save_to_teacher:
                saveToTeacher();
                break;
        }
    }

    /**
     * 获取开始写作的资料
     */
    private void getData(String timu) {
        showProgressDialog("加载中");
        Observable<BaseBean<KaiShiXieZuoBean>> observable = retrofit.create(XieZuoService.class).getKaiShiXieZuoContent(timu);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<KaiShiXieZuoBean>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<KaiShiXieZuoBean> baseBean) {
                        // Only the timu field of the returned rows is shown, and how that string
                        // is rendered is left to RichText.
                        tvArticleExample.setRichText(baseBean.getRows().getTimu());
                    }
                });
    }

    /**
     * 保存为文字  提交给老师
     */
    private void saveToTeacher() {
        String content = edtArticleSelf.getText().toString().trim();
        // The emptiness check uses the trimmed text, so input of only spaces is rejected, but the
        // untrimmed text is what gets sent below.
        if (content.equals("")) {
            showError("写点什么吧");
            return;
        }

        showProgressDialog("保存中");

        Map<String, String> map = new HashMap<>();
        map.put("timu", getIntent().getStringExtra("id"));
        map.put("zuowen", edtArticleSelf.getText().toString());
        Observable<BaseBean> observable = retrofit.create(XieZuoService.class).save(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // When the server reports failure, nothing is shown here and the screen
                        // stays open with the text intact.
                        if (baseBean.getSuccess()) {
                            showSuccess("提交成功");
                            KaiShiXieZuoWritingActivity.this.finish();
                        }
                    }
                });
    }
}
