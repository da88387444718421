/*
 * Plays one video full screen. initView reads the "mVideo" extra that DYContentActivity sends and
 * hands the path to the MyOrientationPlayer with the JZMediaIjk engine; if the path is empty, it
 * shows a toast and closes. Back presses go to Jzvd first, and each onPause frees all Jzvd
 * players.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.dayi.DaggerDYVideoComponent;
import com.example.yuwentianxia.custemview.JZMediaIjk;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;

public class DYVideoActivity extends BaseActivity {
    @BindView(R.id.videoplayer_cydk_video)
    MyOrientationPlayer videoplayerCydkVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here super.onCreate runs before the layout is bound, and initView needs the bound player
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyvideo);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void injectComponent(AppComponent component) {
        DaggerDYVideoComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }
    /**
     * When Jzvd.backPress returns true, the player has handled the press and the activity stays
     * open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees every Jzvd player whenever this screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void initView() {
        Intent intent = getIntent();
        String mVideo = intent.getStringExtra("mVideo");
        if (!TextUtils.isEmpty(mVideo)) {
            // The title is passed as an empty string.
            videoplayerCydkVideo.setUp(mVideo, "", 0, JZMediaIjk.class);
        } else {
            Toast.makeText(context, "资源走丢了", Toast.LENGTH_SHORT).show();
            finish();
            setActivityOutAnim();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }
}
