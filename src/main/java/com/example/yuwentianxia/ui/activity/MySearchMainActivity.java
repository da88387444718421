/*
 * Search screen. The fragment in fl_search_content is given the search type from the intent. The
 * search button sends the trimmed keyword as an EventBus event instead of calling the fragment
 * directly.
 */
package com.example.yuwentianxia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.event.MySearchEventMessage;
import com.example.yuwentianxia.ui.fragment.MySearchMainFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索：extra "type" 选择模块（见 MySearchMainFragment），输入关键字后发出 MySearchEventMessage(EventBusCode.SEARCH_KM_SELECT_ID)。
 */
public class MySearchMainActivity extends BaseActivity {
    private EditText edtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_search_main);
        edtSearch = findViewById(R.id.edt_search);
        MySearchMainFragment fragment = (MySearchMainFragment) getSupportFragmentManager().findFragmentById(R.id.fl_search_content);
        // After recreation the FragmentManager has already restored the fragment. A new one is
        // added only on first creation, so the container never holds two.
        if (fragment == null) {
            fragment = new MySearchMainFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_search_content, fragment).commit();
        }
        // Applied on every onCreate, including to a restored fragment. A missing extra gives type
        // 0.
        fragment.setType(getIntent().getIntExtra("type", 0));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入搜索内容");
                    return;
                }
                hideSoftInput();
                // Blank or space-only input already stopped above with a toast, so only non-empty
                // keywords are posted. The keyboard is hidden before posting.
                EventBus.getDefault().post(new MySearchEventMessage(EventBusCode.SEARCH_KM_SELECT_ID, content));
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
