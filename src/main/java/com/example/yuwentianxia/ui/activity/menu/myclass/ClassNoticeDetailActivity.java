/*
 * Shows one class notice as HTML. initView reads the notice id from the "id" intent extra and
 * requests the notice from ClassService on an IO thread. On the main thread it then configures the
 * WebView and loads the notice content into it. The back view only finishes the activity.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassNoticeDetailComponent;
import com.example.yuwentianxia.data.group.ClassNoticeDetail;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.web_class_notice)
    WebView webClassNotice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_notice_detail);
        // Views are bound before initView starts the request, so webClassNotice is already set
        // when onSuccess uses it.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent mAppComponent) {
        DaggerClassNoticeDetailComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void initView() {
        String id = getIntent().getStringExtra("id");
        retrofit.create(ClassService.class).getNoticeDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassNoticeDetail>(this, false) {
                    @Override
                    public void onSuccess(final ClassNoticeDetail detail) {
                        // If getSuccess is false the WebView gets no client, settings change or
                        // content.
                        if (detail.getSuccess()) {
                            // 证书校验失败时拒绝加载
                            webClassNotice.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onReceivedSslError(WebView view,
                                                               SslErrorHandler handler,
                                                               SslError error) {
                                    // cancel stops the load of a resource whose certificate check
                                    // failed instead of proceeding with it.
                                    handler.cancel();
                                }
                            });
                            //5.0+ 混合处理
                            if (Build.VERSION.SDK_INT >= 21) {
                                WebSettings webSettings = webClassNotice.getSettings();
                                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            // The content is passed through getHtmlData first; with a null base
                            // URL, relative links in it have no server address to resolve against.
                            webClassNotice.loadDataWithBaseURL(null, getHtmlData(detail.getContent()), "text/html",
                                    "utf-8", null);
                        }
                    }
                });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }
}
