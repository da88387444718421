/*
 * Screen where the user types one Chinese character and, if it passes validation, opens
 * HanZiStudyDetailActivity for it. Butter Knife binds the input field in onCreate, after the
 * content view is set. Both the back and search taps go into one handler that branches on the
 * tapped view's id.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.utils.TextUtils;

/**
 * 字源字典检索
 */

public class ZiYuanDictionaryActivity extends BaseActivity {

    @BindView(R.id.edt_hanzi)
    EditText edtHanzi;

    /**
     * Left empty, so no component injects fields into this activity.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_yuan_dictionary);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_search:
                // Checks run in order on the trimmed text: empty, more than one char, then not
                // Chinese. For example, " 字 " trims to one char and passes the first two checks.
                if (edtHanzi.getText().toString().trim().length() <= 0) {
                    showError("请输入正确的汉字");
                    return;
                }
                // length() counts UTF-16 units, so a character outside the Basic Multilingual
                // Plane, stored as two units, is also rejected here.
                if (edtHanzi.getText().toString().trim().length() > 1) {
                    showError("最多只允许输入一个汉字");
                    return;
                }
                if (!TextUtils.isChinese(edtHanzi.getText().toString().trim())){
                    showError("请输入正确的汉字");
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this, HanZiStudyDetailActivity.class);
                // The value sent is the trimmed text, which is the same single character that
                // passed all three checks.
                intent.putExtra("text",edtHanzi.getText().toString().trim());
                startActivity(intent);
                hideSoftInput();
                break;
        }
    }
}
