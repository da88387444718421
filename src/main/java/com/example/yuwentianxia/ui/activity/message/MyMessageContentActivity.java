/*
 * Displays a single message passed in through the launching intent. initView copies the title,
 * time and content extras into a PushMessageSystemDataStructure. loadData then renders the title
 * as HTML in a text view and the time as plain text. It loads the content, after passing it
 * through getHtmlData, into a WebView. The back image finishes the activity with an exit
 * animation, and dependencies come from a Dagger component built on the app component.
 */
package com.example.yuwentianxia.ui.activity.message;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.message.DaggerMyMessageContentComponent;
import com.example.yuwentianxia.data.push.PushMessageSystemDataStructure;

public class MyMessageContentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_class_notice_title)
    TextView tvClassNoticeTitle;
    @BindView(R.id.tv_class_notice_time)
    TextView tvClassNoticeTime;
    @BindView(R.id.web_class_notice)
    WebView webClassNotice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_content);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a per-screen component from the application component and injects this activity's
        // fields through it.
        DaggerMyMessageContentComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }


    private void initView() {
        Intent intent = getIntent();
        intent.getStringExtra("id");
        PushMessageSystemDataStructure dataStructure = new PushMessageSystemDataStructure();
        String content = intent.getStringExtra("content");//内容
        String time = intent.getStringExtra("time");//时间
        String title = intent.getStringExtra("title");//标题
        dataStructure.setContent(content);
        dataStructure.setTime(time);
        dataStructure.setTitle(title);

        // Called from onCreate after ButterKnife.bind, because loadData writes into the bound
        // views.
        loadData(dataStructure);
    }

    private void loadData(PushMessageSystemDataStructure classNoticeDataStructure) {
        tvClassNoticeTitle.setText(Html.fromHtml(classNoticeDataStructure.getTitle()));
        tvClassNoticeTime.setText(classNoticeDataStructure.getTime());
        webClassNotice.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any page load that hits a certificate error is cancelled rather than allowed to
                // proceed.
                handler.cancel();

            }
        });

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webClassNotice.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // With a null base URL, the content is loaded as inline UTF-8 HTML rather than fetched
        // from a page address.
        webClassNotice.loadDataWithBaseURL(null, getHtmlData(classNoticeDataStructure.getContent()), "text/html", "utf-8", null);
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so any other id falls through
        // without effect.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

}
