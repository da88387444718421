/*
 * Opens a PDF that is already on the device. The path extra becomes the file shown in PDFView,
 * with its name as the title. The same file can be handed to another app through the app's
 * FileProvider with a read grant. A missing path or file stops loading with an error but leaves
 * the page open, and the open-with action checks the file again.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

/**
 * 显示已下载到本地的 PDF（extra "path" 为本地文件路径）；"其他应用打开" 交给系统选择器。
 */
public class ClassPDFActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_pdf_open)
    TextView open;
    @BindView(R.id.tv_pdf_title)
    TextView tvPdfTitle;

    /**
     * Stays null when the path extra is missing, which openWithOther checks.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_pdf_view);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        open.setOnClickListener(this);
        String path = getIntent().getStringExtra("path");
        // This returns after the listeners are set, so back and open-with still respond on an
        // error.
        if (path == null) {
            showError("文件不存在");
            return;
        }
        file = new File(path);
        // The title is set from the file name even when the file turns out to be missing.
        tvPdfTitle.setText(file.getName());
        if (!file.exists()) {
            showError("文件不存在");
            return;
        }
        try {
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            showError("文档打开失败");
                        }
                    })
                    .load();
        } catch (Throwable e) {
            // PDF 渲染库不可用时只提示，仍可用其他应用打开
            showError("文档打开失败");
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_pdf_open:
                openWithOther();
                break;
        }
    }

    private void openWithOther() {
        if (file == null || !file.exists()) {
            showError("文件不存在");
            return;
        }
        // The file is shared through the file provider authority as a content URI rather than a
        // raw file path, and the read flag added below lets the chosen app open it.
        Uri data = FileProvider.getUriForFile(context, "com.example.yuwentianxia.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(data, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Before the chooser is shown, checks that some installed app can view PDFs; otherwise
        // asks the user to install one.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "选择打开方式"));
        } else {
            showError("请安装相应的软件");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Failures while releasing the renderer are ignored, so destroy still completes.
            pdfView.recycle();
        } catch (Throwable ignored) {
        }
    }
}
