/*
 * Shows a web page, given by the path extra, in a WebView under the title from the intent; the
 * back icon simply finishes.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;

/**
 * 用户协议 / 隐私政策：extras "title" 与 "path"（网页地址）。
 */
public class RegisterAgreementActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web_register_agreement)
    WebView webRegisterAgreement;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement);
        ButterKnife.bind(this);
        // A missing title extra leaves the title empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webRegisterAgreement.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webRegisterAgreement.setWebViewClient(new WebViewClient());
        // Loading starts after the client is set, so redirects from the first load also stay in
        // the view.
        webRegisterAgreement.loadUrl(getIntent().getStringExtra("path"));
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
