/*
 * Shows a class's challenge answers as a paged list and handles each row's actions: opening the
 * answer in detail, liking, commenting, sharing, playing its recording and opening its video. One
 * MediaPlayer and lastPosition track which row's recording is playing. The adapter's
 * notifyVoice(position, 1) marks a row as playing and notifyVoice(position, 0) clears the mark,
 * and the click paths that pause or finish playback clear it. Likes and comments go to
 * ClassService and, on success, change the row in the adapter without reloading the list, while
 * EventBus messages with code 38 replace a whole row. The player is paused in onPause and released
 * in onDestroy.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleClassZhanGuoAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassZhanGuoComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.ClassTaskAnswerBean;
import com.example.yuwentianxia.data.group.ClassTaskAnswerStructure;
import com.example.yuwentianxia.event.ClassTaskNotifyEventMessage;
import com.example.yuwentianxia.ui.activity.cydk.CYDKVideoActivity;
import com.example.yuwentianxia.ui.fragment.menu.FaTieDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
        * 班级——挑战
        */
public class ClassZhanGuoActivity extends BaseListActivity implements RecycleClassZhanGuoAdapter.MRecycleClassZhanGuoClickListener {

    private String id;
    private String name;
    private String mIcon;
    /**
     * Single player shared by all rows. It is created in onCreate and set to null in onDestroy,
     * and the null checks before each use rely on that.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row whose recording was played or stopped last, or -1 before the first play. Pausing uses it
     * to clear the playing mark on the right row.
     */
    private int lastPosition = -1;
    /**
     * The same object as the base adapter, typed so the code can reach notifyVoice, addGoods,
     * addComments and replayData.
     */
    private RecycleClassZhanGuoAdapter recycleAdapter;
    /**
     * Class name from the launching intent. It is set in loadData and passed on to the detail,
     * own-challenge and share screens.
     */
    private String className;

    @Override
    protected void onCreate(Bundle state) {
        setContentView(R.layout.activity_class_zhan_guo);
        ButterKnife.bind(this);
        setAdapter();
        // The player is created here, and name and mIcon are read from userSharedPreferences after
        // super.onCreate has run.
        super.onCreate(state);
        mediaPlayer = new MediaPlayer();
        name = userSharedPreferences.getString("name", null);
        mIcon = userSharedPreferences.getString("picture", null);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassZhanGuoComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void loadData(boolean refresh) {
        //获取数据
        className = getIntent().getStringExtra("className");
        // Each load rereads className and puts the class id into pageFiled. It then fetches the
        // answer list off the main thread and handles the reply on it.
        pageFiled.put("classId", getIntent().getStringExtra("classId"));
        retrofit.create(ClassService.class)
                .classTaskAnswer(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassTaskAnswerStructure>(this, false) {
                    @Override
                    public void onSuccess(ClassTaskAnswerStructure classTaskAnswerStructure) {
                        // Only a reply with its success flag set reaches onLoadSuccess; both total
                        // and records take its total count.
                        if (classTaskAnswerStructure.getSuccess()) {
                            total = classTaskAnswerStructure.getTotal();
                            records = classTaskAnswerStructure.getTotal();
                            onLoadSuccess(classTaskAnswerStructure.getRows(), refresh, records);
                        }
                    }
                });

    }

    @Override
    public void setAdapter() {
        // Created with an empty list and with this activity as the listener for row actions.
        adapter = new RecycleClassZhanGuoAdapter(this, new ArrayList<>(), this, name, 0);
        recycleAdapter = (RecycleClassZhanGuoAdapter) adapter;
    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public void onChildItemClick(Object data) {

    }

    @OnClick({R.id.iv_wdbj_back, R.id.rl_rank, R.id.rl_zhanguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wdbj_back:
                finish();
                setActivityOutAnim();
                break;
            // The ranking and own-challenge screens both receive the class id under the key "id",
            // not "classId".
            case R.id.rl_rank:
                Intent rank = new Intent(ClassZhanGuoActivity.this, ClassRankActivity.class);
                rank.putExtra("id", getIntent().getStringExtra("classId"));
                startActivity(rank);
                setActivityInAnim();
                break;
            case R.id.rl_zhanguo:
                // className holds whatever the most recent loadData read from the intent.
                Intent zhanGuo = new Intent(this, MyZhanGuoActivity.class);
                zhanGuo.putExtra("id", getIntent().getStringExtra("classId"));
                zhanGuo.putExtra("className", className);
                startActivity(zhanGuo);
                setActivityInAnim();
                break;
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Any recording that is playing is paused before the detail screen opens, and the playing
        // mark is cleared on lastPosition, the row that was playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lastPosition, 0);
            lastPosition = position;
        }
        ClassTaskAnswerBean classTaskAnswerBean = (ClassTaskAnswerBean) data;
        Intent zhanguo = new Intent(this, ZhanGuoMoreActivity.class);
        zhanguo.putExtra("position", position);
        zhanguo.putExtra("bean", classTaskAnswerBean);
        zhanguo.putExtra("className", className);
        // Started with request code 1; onActivityResult adds nothing to super for it.
        startActivityForResult(zhanguo, 1);
        setActivityInAnim();
    }

    @Override
    public void onItemGoods(Object data, int position) {
        ClassTaskAnswerBean classTaskAnswerBean = (ClassTaskAnswerBean) data;
        // A goodFlag of 0 sends the like. Any other value only shows a toast, so no second like
        // request is sent.
        if (classTaskAnswerBean.getGoodFlag() == 0) {
            goodTask(classTaskAnswerBean.getId(), position);
        } else {
            Toast.makeText(ClassZhanGuoActivity.this, "您已点赞!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemComments(Object data, int position) {
        ClassTaskAnswerBean classTaskAnswerBean = (ClassTaskAnswerBean) data;
        // Opens the comment dialog for this answer's id. The row changes only after the server
        // accepts the comment.
        comment(classTaskAnswerBean.getId(), position);
    }

    @Override
    public void onItemShare(Object data, int position) {
        ClassTaskAnswerBean classTaskAnswerBean = (ClassTaskAnswerBean) data;
        // The share dialog calls back with the chosen platform, and only then are the parameters
        // built from the tapped answer.
        showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String platform, String platform1) {
                //组装分享参数
                Map<String, Object> params = new HashMap<>();
                String userId = userSharedPreferences.getString("userId", null);
                // When users share their own answer, the title names the task. When they share
                // someone else's, the title names the class and the author, and falls back to a
                // generic student word when the author's name is empty.
                if (classTaskAnswerBean.getUserId().equals(userId)) {
                    params.put("title", "我参与了" + classTaskAnswerBean.getTaskName());
                } else {
                    String userName = "学生";
                    if (!TextUtils.isEmpty(classTaskAnswerBean.getUserName())) {
                        userName = "班级中" + classTaskAnswerBean.getUserName();
                    }
                    params.put("title", "我分享了" + className + userName + "的挑战内容，我们都已经完成了挑战，快来和我们一起参与挑战吧！");
                }
                params.put("contentId", classTaskAnswerBean.getId());
                params.put("content", TextUtils.isEmpty(classTaskAnswerBean.getUserContent()) ? "" : classTaskAnswerBean.getUserContent());
                // Media parameters depend on getUserFileType. mp4, mp3 and 3gp map to 0, 1 and 2
                // and send only the first file as resourcePath; any other type stays -1 and sends
                // all files as picturePaths. With no file type, neither key is added.
                if (classTaskAnswerBean.getUserFileType() != null) {
                    String fileType = classTaskAnswerBean.getUserFileType();
                    int type = -1;
                    switch (fileType) {
                        case "mp4":
                            type = 0;
                            break;
                        case "mp3":
                            type = 1;
                            break;
                        case "3gp":
                            type = 2;
                            break;
                    }
                    if (type == 0 || type == 1 || type == 2) {
                        //视频或录音
                        String userSoundOrVideo = classTaskAnswerBean.getUserFile().get(0);
                        // The media host prefix is removed, so only the remaining path is sent.
                        if (userSoundOrVideo != null && userSoundOrVideo.contains("https://media.example/")) {
                            userSoundOrVideo = userSoundOrVideo.replace("https://media.example/", "");
                        }
                        params.put("resourcePath", userSoundOrVideo);
                    } else {
                        //其他类型，拼接全部文件路径
                        StringBuilder stringBuilder = new StringBuilder();
                        // Empty paths are skipped, and the rest are joined with commas after the
                        // prefix is removed where present. Example: files [prefix + "a.jpg", "",
                        // "b.jpg"] give "a.jpg,b.jpg". Index 0 starts the builder, index 1 is
                        // skipped and index 2 appends ",b.jpg".
                        for (int j = 0; j < classTaskAnswerBean.getUserFile().size(); j++) {
                            String path = classTaskAnswerBean.getUserFile().get(j);
                            if (!TextUtils.isEmpty(path)) {
                                if (path.contains("https://media.example/")) {
                                    path = path.replace("https://media.example/", "");
                                    if (j > 0) {
                                        stringBuilder.append(",");
                                        stringBuilder.append(path);
                                    } else {
                                        stringBuilder = new StringBuilder(path);
                                    }
                                } else {
                                    if (j > 0) {
                                        stringBuilder.append(",");
                                        stringBuilder.append(path);
                                    } else {
                                        stringBuilder = new StringBuilder(path);
                                    }
                                }
                            }
                        }
                        params.put("picturePaths", stringBuilder.toString());
                    }
                }
                // The platform value goes through getSharePlatform, and the finished map is passed
                // to getShareUrl together with the raw platform name.
                params.put("sharePlatform", getSharePlatform(platform));
                getShareUrl(params, platform);
            }
        });
    }

    @Override
    public void onItemPlayRecord(Object data, int position) {
        ClassTaskAnswerBean classTaskAnswerBean = (ClassTaskAnswerBean) data;
        // A tap while anything is playing only pauses it. On the same row it clears that row's
        // mark; on another row it clears the old row's mark and remembers the new row without
        // starting it. Example: row 2 is playing and row 5 is tapped, so row 2 is cleared,
        // lastPosition becomes 5 and nothing plays; a second tap on row 5 then starts it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (position == lastPosition) {
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(position, 0);
                lastPosition = position;
            } else {
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lastPosition, 0);
                lastPosition = position;
            }
        } else {
            // Nothing is played for an answer without files. Otherwise the row is marked first and
            // its first file is streamed.
            if (classTaskAnswerBean.getUserFile() == null || classTaskAnswerBean.getUserFile().size() <= 0) {
                Toast.makeText(ClassZhanGuoActivity.this, "资源走丢了", Toast.LENGTH_SHORT).show();
            } else {
                recycleAdapter.notifyVoice(position, 1);
                startMusic(classTaskAnswerBean.getUserFile().get(0), position);
                lastPosition = position;
            }
        }
    }

    @Override
    public void onItemPlayVideo(Object data, int position) {
        // As when opening the detail screen, any recording is paused and its mark cleared first.
        // The video screen gets the answer's first file path.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lastPosition, 0);
            lastPosition = position;
        }
        ClassTaskAnswerBean classTaskAnswerBean = (ClassTaskAnswerBean) data;
        Intent intent = new Intent(ClassZhanGuoActivity.this,
                CYDKVideoActivity.class);
        intent.putExtra("mVideo", classTaskAnswerBean.getUserFile().get(0));
        startActivity(intent);
        setActivityInAnim();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ClassTaskNotifyEventMessage event) {
        // Only event code 38 is handled. It carries a changed answer and its list position, and an
        // event with a null answer is ignored.
        switch (event.getEventCode()) {
            case 38:
                if (event.getClassTaskAnswerBean() != null) {
                    replayData(event.getClassTaskAnswerBean(), event.getPosition());
                }
                break;
        }
    }

    public void replayData(ClassTaskAnswerBean bean, int position) {
        recycleAdapter.replayData(bean, position);
    }

    private void comment(String contendId, int position) {
        FaTieDialogFragment fragment = new FaTieDialogFragment();
        fragment.setmType(2);
        fragment.show(getSupportFragmentManager(), null);
        fragment.setCallBack(new FaTieDialogFragment.EditDanMuCallBack() {
            @Override
            public void callback(String type, String text) {
                // Only a "send" result posts the comment; every other result type is ignored.
                if ("send".equals(type)) {
                    retrofit.create(ClassService.class)
                            .commentSave(contendId, text)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(ClassZhanGuoActivity.this, false) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    // On success the comment is added to the row locally with the
                                    // user's name and icon and the current time as HH:mm:ss, so
                                    // the list is not reloaded.
                                    if (baseBean.getSuccess()) {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                                        recycleAdapter.addComments(position, name, text, time, mIcon);
                                    }
                                }
                            });
                }
            }
        });
    }

    private void goodTask(String contendId, int position) {
        retrofit.create(ClassService.class)
                .goodSave(contendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(ClassZhanGuoActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On success the like is added to the row locally; a failed reply leaves
                        // the row unchanged.
                        if (baseBean.getSuccess()) {
                            recycleAdapter.addGoods(position);
                        }
                    }
                });
    }

    private void startMusic(String path, int position) {
        try {
            // reset returns the player to its idle state, so a new data source can be set even
            // after it played another file.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs asynchronously so streaming does not block the main thread.
            // Playback starts in onPrepared, and the completion listener clears the row's mark
            // when the file ends.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    recycleAdapter.notifyVoice(position, 0);
                }
            });
        } catch (Exception e) {
            // Any failure while setting up, such as a bad path, clears the row's mark, which the
            // caller set before this call, and shows a toast.
            e.printStackTrace();
            recycleAdapter.notifyVoice(position, 0);
            Toast.makeText(ClassZhanGuoActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        // Only pauses: the row's playing mark stays, and the player is kept for later use.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // stop then release frees the player's resources. Setting the field to null makes the null
        // checks in the click handlers skip it afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // No result handling beyond super, and the request code 1 from onItemClick is not checked
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
