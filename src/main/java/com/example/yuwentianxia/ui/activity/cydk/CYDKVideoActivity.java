/*
 * Plays the video whose address comes in the "mVideo" extra, in a JzvdStd player using the
 * JZMediaIjk engine. If the extra is empty, it shows a toast and closes at once. Both the Back key
 * and onBackPressed let Jzvd.backPress handle the press first. onPause releases every player.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.JZMediaIjk;

public class CYDKVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.videoplayer_cydk_video)
    JzvdStd videoplayerCydkVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydkvideo);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // When the player consumes the press, returning true stops the activity from
                    // closing.
                    if (Jzvd.backPress()) {
                        return true;
                    }
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }

    private void initView() {
        // The player's own battery indicator and back button are hidden; the separate back image
        // closes the screen instead.
        videoplayerCydkVideo.batteryLevel.setVisibility(View.GONE);
        videoplayerCydkVideo.backButton.setVisibility(View.GONE);

        String mVideo =getIntent().getStringExtra("mVideo");
        if (!TextUtils.isEmpty(mVideo)) {
            // The title is passed as an empty string.
            videoplayerCydkVideo.setUp(mVideo, "", 0, JZMediaIjk.class);
            videoplayerCydkVideo.startVideo();
        } else {
            Toast.makeText(context, "资源走丢了", Toast.LENGTH_SHORT).show();
            // Finishing inside initView still lets onCreate go on to setListener before the
            // activity closes.
            finish();
            setActivityOutAnim();
        }

    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
        }
    }

    @Override
    public void onBackPressed() {
        // Same order as onKeyDown: the player gets the press first, and only if it declines does
        // the default back handling run.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused; startVideo is called only from initView in
        // onCreate, so it does not restart here on resume.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
