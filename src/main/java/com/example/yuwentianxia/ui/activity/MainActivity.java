/*
 * Hosts five tab fragments under a RadioGroup and switches between them by hiding and showing, so
 * each fragment stays alive once added. onCreate builds the fragment array and swaps in any
 * fragments the FragmentManager restored under the tags "tab0" to "tab4". It then checks a radio
 * button, and the listener reacts by calling showTab. It also opens the message screen for a push
 * extra and refreshes the cached splash image when a preference flag is set.
 */
package com.example.yuwentianxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.manager.ImgLoadManager;
import com.example.yuwentianxia.ui.activity.message.MessageActivity;
import com.example.yuwentianxia.ui.fragment.main.ClassFragment;
import com.example.yuwentianxia.ui.fragment.main.DaYiFragment;
import com.example.yuwentianxia.ui.fragment.main.GiftStoreFragment;
import com.example.yuwentianxia.ui.fragment.main.MainFragment;
import com.example.yuwentianxia.ui.fragment.main.MyFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * 主界面：底部五个标签（首页、班级、答疑、礼品、我的）。
 * extra "mine"="mine" 打开"我的"；extra "data" 是推送内容，打开消息中心。
 * 启动页记下新的闪屏（splashNeedDown、splashPath）时，在这里下载为 yuwentianxia/splash.jpg，下次启动显示。
 */
public class MainActivity extends BaseActivity {
    private RadioGroup rgMainTab;
    private Fragment[] fragments;
    /**
     * Index into fragments of the visible tab. It is -1 until the first showTab, so that call has
     * nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GiftStoreFragment giftStoreFragment = new GiftStoreFragment();
        giftStoreFragment.setArguments(new Bundle());
        // An array position equals its tab index and the "tab" + index tag used both in showTab
        // and in the restore loop below.
        fragments = new Fragment[]{new MainFragment(), new ClassFragment(), new DaYiFragment(), giftStoreFragment, new MyFragment()};
        if (savedInstanceState != null) {
            // 重建时复用已恢复的标签页，先全部隐藏，再由 showTab 显示当前页
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            // Restored instances replace the fresh ones so a second copy is never added over them.
            // They are hidden here because current is -1 again and showTab would not hide them.
            for (int i = 0; i < fragments.length; i++) {
                Fragment old = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (old != null) {
                    fragments[i] = old;
                    restored.hide(old);
                }
            }
            restored.commitAllowingStateLoss();
        }
        rgMainTab = findViewById(R.id.rg_main_tab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_index:
                        showTab(0);
                        break;
                    case R.id.rb_main_class:
                        showTab(1);
                        break;
                    case R.id.rb_main_dayi:
                        showTab(2);
                        break;
                    case R.id.rb_main_gift:
                        showTab(3);
                        break;
                    case R.id.rb_main_mine:
                        showTab(4);
                        break;
                }
            }
        });
        // check fires onCheckedChanged, so this line is what first shows a tab.
        if ("mine".equals(getIntent().getStringExtra("mine"))) {
            rgMainTab.check(R.id.rb_main_mine);
        } else {
            rgMainTab.check(R.id.rb_main_index);
        }
        // 从推送打开：进入消息中心
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            startActivity(new Intent(this, MessageActivity.class));
        }
        if (userSharedPreferences.getBoolean("splashNeedDown", false)) {
            downSplash();
        }
    }

    /**
     * The old splash.jpg is deleted first because FileDownloader reuses any non-empty file with
     * the same name; otherwise the new image would never be fetched.
     */
    private void downSplash() {
        // 换下旧的闪屏图片
        new File(Environment.getExternalStorageDirectory(), "yuwentianxia/splash.jpg").delete();
        ImgLoadManager.DownloadInfo info = new ImgLoadManager.DownloadInfo();
        info.setRemotePath(userSharedPreferences.getString("splashPath", ""));
        info.setFileName("splash.jpg");
        ImgLoadManager.uploadImg(info, new ImgLoadManager.CallBack() {
            @Override
            public void onSuccess(ImgLoadManager.DownloadInfo downloadInfo) {
                // The flag is cleared only on success. After a failure it stays set, so the next
                // onCreate deletes the file and tries again.
                userSharedPreferences.edit().putBoolean("splashNeedDown", false).apply();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void showTab(int index) {
        // Reselecting the visible tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added with its tag the first time it is shown and only shown afterwards,
        // so its state survives tab switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main_content, fragments[index], "tab" + index);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved. That
        // switch is lost if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    // 设置页退出登录时发出 "close"
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(String message) {
        if ("close".equals(message)) {
            finish();
        }
    }
}
