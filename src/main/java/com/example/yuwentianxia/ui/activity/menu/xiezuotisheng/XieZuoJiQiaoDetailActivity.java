/*
 * Shows one writing tip: its title, an optional picture and its content page in a WebView. When
 * the intent carries a path, the picture and path are shown at once. Otherwise, if it carries an
 * id, getJiQiaoContent fetches them first and then show renders them. The WebView is destroyed
 * together with the activity.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengBean;
import com.example.yuwentianxia.utils.GlideUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一条写作技巧：extra "title"；从列表来时带 "path"、"picture"，从搜索来时只带 "id"，
 * 此时先用 getJiQiaoContent 取内容。图片在上，内容地址在下方网页里显示。
 */
public class XieZuoJiQiaoDetailActivity extends BaseActivity {
    private TextView tvTitle;
    private ImageView ivPicture;
    private WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_zuo_ji_qiao_content);
        tvTitle = findViewById(R.id.tv_title);
        ivPicture = findViewById(R.id.iv_xzjq_picture);
        webContent = findViewById(R.id.web_xzjq_content);
        // With a plain WebViewClient set, links followed in the page load inside this WebView
        // instead of being handed to another app.
        webContent.setWebViewClient(new WebViewClient());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        String path = getIntent().getStringExtra("path");
        // path takes priority: the id extra is used only when path is missing or empty. With
        // neither extra, only the title is shown.
        if (!TextUtils.isEmpty(path)) {
            show(getIntent().getStringExtra("picture"), path);
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            loadContent(getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void loadContent(String id) {
        showProgressDialog("加载中");
        retrofit.create(XieZuoService.class)
                .getJiQiaoContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<XieZuoTiShengBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<XieZuoTiShengBean> response) {
                        // The dialog is hidden before the null check, so it also closes when no
                        // tip comes back.
                        hideProgressDialog();
                        XieZuoTiShengBean bean = response.getRows();
                        if (bean == null) {
                            return;
                        }
                        // A title from the intent wins. The fetched name only fills a title that
                        // is still empty.
                        if (TextUtils.isEmpty(tvTitle.getText()) && !TextUtils.isEmpty(bean.getName())) {
                            tvTitle.setText(bean.getName());
                        }
                        show(bean.getPicture(), bean.getPath());
                    }
                });
    }

    private void show(String picture, String path) {
        // The picture view is made visible only when a picture address exists; otherwise it keeps
        // the visibility the layout gives it.
        if (!TextUtils.isEmpty(picture)) {
            ivPicture.setVisibility(View.VISIBLE);
            GlideUtils.loadImagePlaceholder(this, picture, ivPicture, R.mipmap.picture_null);
        }
        if (!TextUtils.isEmpty(path)) {
            webContent.loadUrl(path);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so it is released while the activity
        // still exists.
        webContent.destroy();
        super.onDestroy();
    }
}
