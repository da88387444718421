/*
 * Shows a remote PDF. onCreate binds the views and lets the initView hook set the header. It then
 * downloads the file, named after the last path segment, and hands the local copy to PDFView.
 * getLayoutId and initView are the extension points, so a subclass can change the layout and
 * header and still reuse download and display. Download and render failures are reported in the
 * loading label.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.manager.DownLoadManager;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

/**
 * PDF 阅读：extra "path" 为远程地址，"name" 为显示的标题；先按地址最后一段的文件名下载到本地缓存，再用 PDFView 显示。
 */
public class PDFViewActivity extends BaseActivity {
    protected PDFView pdfView;
    protected TextView tvTitle;
    protected TextView tvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId runs before the lookups, so any subclass layout must contain pdfView,
        // tv_title, tv_pdf_loading and back.
        setContentView(getLayoutId());
        pdfView = findViewById(R.id.pdfView);
        tvTitle = findViewById(R.id.tv_title);
        tvLoading = findViewById(R.id.tv_pdf_loading);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
        // initView runs after the shared views are bound and before the download starts.
        initView();
        download(getIntent().getStringExtra("path"));
    }

    protected int getLayoutId() {
        return R.layout.activity_pdf_view_remote;
    }

    protected void initView() {
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(TextUtils.isEmpty(name) ? "文档" : name);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void download(String path) {
        if (TextUtils.isEmpty(path)) {
            // With no path, the label shows the error and no download is attempted.
            tvLoading.setText("文档地址为空");
            return;
        }
        tvLoading.setVisibility(View.VISIBLE);
        tvLoading.setText("文档下载中...");
        DownLoadManager.DownloadInfo info = new DownLoadManager.DownloadInfo();
        info.setRemotePath(path);
        // The local name is the text after the last slash: a path ending in /docs/a.pdf gives
        // a.pdf. A path without a slash gives lastIndexOf -1 plus 1 = 0, so the whole path is
        // used.
        info.setFileName(path.substring(path.lastIndexOf('/') + 1));
        DownLoadManager.uploadMp3(info, new DownLoadManager.CallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownloadInfo downloadInfo) {
                // Callbacks that arrive while the page is finishing are dropped, so a closing
                // page's views are not touched.
                if (isFinishing()) {
                    return;
                }
                showPdf(new File(downloadInfo.getLocalPath()));
            }

            @Override
            public void onFail(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                tvLoading.setText("文档下载失败");
                showError(TextUtils.isEmpty(msg) ? "文档下载失败" : msg);
            }
        });
    }

    private void showPdf(File file) {
        // The label is hidden before loading and shown again only by the error paths.
        tvLoading.setVisibility(View.GONE);
        try {
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            tvLoading.setVisibility(View.VISIBLE);
                            tvLoading.setText("文档打开失败");
                        }
                    })
                    .load();
        } catch (Throwable e) {
            // PDF 渲染库不可用（如无本地库）时只显示提示
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("文档打开失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any failure while releasing the renderer is ignored, so destroy still completes.
            pdfView.recycle();
        } catch (Throwable ignored) {
        }
    }
}
