/*
 * Shows a single web page in a WebView, using the URL passed in the launching intent's "path"
 * extra. onCreate binds the views and then initView sets up the page. It enables JavaScript and
 * zoom without the zoom buttons, and fits the page to the screen width. The toolbar title is
 * replaced by the page's own title once the page reports one. The back button closes the screen
 * with the exit animation.
 */
package com.example.yuwentianxia.ui.activity.huodong;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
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

public class WebScrollActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web_content)
    WebView webContent;

    /**
     * Overwritten in initView with the intent extra, so a value from setPath only lasts if it is
     * set after onCreate.
     */
    private String path;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_scroll);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The "path" extra is read here and loaded at the end of this method.
        path = getIntent().getStringExtra("path");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The exit transition is requested right after finish().
                setActivityOutAnim();
            }
        });
        WebSettings settings = webContent.getSettings();
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        //设置webview推荐使用的窗口
        settings.setUseWideViewPort(true);
        //设置webview加载的页面的模式,也设置为了自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Only the title callback is overridden; every other Chrome client event keeps its default
        // behaviour.
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")){
                    tvTitle.setText(title);
                }
            }
        });

        webContent.loadUrl(path);
    }

    /**
     * Pairs a progress dialog with a page load: it is shown when a page starts loading and hidden
     * when the page finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog("加载中~");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog();
        }
    }
}
