/*
 * Shows a paged list of class-challenge answers for one class, fetched with
 * ClassService.myTaskAnswer and rendered by RecycleClassZhanGuoAdapter, which calls back into this
 * fragment for every row action. A single MediaPlayer is shared by all rows. lasePosition
 * remembers which row's voice indicator must go back to 0 when playback stops or another action
 * interrupts it. Likes and comments are posted to the server and, on success, applied to the
 * adapter in place instead of reloading, while sharing builds a parameter map handed to the host
 * MyZhanGuoActivity. onCreateView registers for EventBus and builds the adapter before
 * onViewCreated reads arguments and preferences, and onDestroyView undoes the registration and
 * frees the player.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleClassZhanGuoAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.group.DaggerClassMyZhanGuoComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.ClassTaskAnswerBean;
import com.example.yuwentianxia.data.group.ClassTaskAnswerStructure;
import com.example.yuwentianxia.event.ClassTaskNotifyEventMessage;
import com.example.yuwentianxia.ui.activity.cydk.CYDKVideoActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.MyZhanGuoActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ZhanGuoMoreActivity;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * function:班级挑战-我参与的
 **/
public class MyZhanGuoFragment extends BaseListFragment implements
        RecycleClassZhanGuoAdapter.
                MRecycleClassZhanGuoClickListener {

    /**
     * Created in onViewCreated, then released and set to null in onDestroyView, so every isPlaying
     * check first tests for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row whose voice indicator was last changed; -1 until the first playback or interrupt.
     */
    private int lasePosition = -1;// 上次操作语音的条目位置
    /**
     * The current user's display name and, below, picture from preferences; both are used as the
     * author of comments appended locally after a successful post.
     */
    private String name;
    private RecycleClassZhanGuoAdapter recycleAdapter;
    private String mIcon;
    /**
     * Class id from the arguments, sent as classId on every page request; className is also used
     * in share titles and passed to the detail screen.
     */
    private String id;
    private String className;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        showAnimator=1;
        setAdapter();
        return inflater.inflate(R.layout.fragment_ban_ji_zhan_guo, container, false);
    }

    /**
     * 订阅事件EventBus,Subscribe注解定义订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ClassTaskNotifyEventMessage event) {
        // Only event code 38 with a non-null answer is handled, replacing the row at the event's
        // position; other codes are ignored.
        if (event.getEventCode() == 38 && event.getClassTaskAnswerBean() != null) {
            replayData(event.getClassTaskAnswerBean(), event.getPosition());
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaPlayer = new MediaPlayer();
        //初始化数据
        Bundle bundle = getArguments();
        // getArguments() must be non-null here, or this line throws; a missing key just leaves the
        // field null.
        id = bundle.getString("id");
        className = bundle.getString("className");
        // Either value is null when the preference was never stored.
        name = userSharedPreferences.getString("name", null);
        mIcon = userSharedPreferences.getString("picture", null);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // pageFiled is the base class's paging map, and put overwrites the previous classId, so
        // repeated loads keep a single entry. The raw-type double cast passes that same map object
        // as Map<String, Object>.
        pageFiled.put("classId", id);
        retrofit.create(ClassService.class).
                myTaskAnswer((Map<String, Object>) (Map) pageFiled).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<ClassTaskAnswerStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ClassTaskAnswerStructure structure) {
                        // A response with success false is dropped silently, leaving the list as
                        // it was. Both total and records take the server's total, which is also
                        // passed on with the rows and the refresh flag.
                        if (structure.getSuccess()) {
                            total = structure.getTotal();
                            records = structure.getTotal();
                            onLoadSuccess(structure.getRows(), isRefresh, records);

                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list, and this fragment is the listener for every row action.
        // recycleAdapter keeps the typed reference so adapter-specific calls need no cast.
        adapter = new RecycleClassZhanGuoAdapter(getActivity(), new ArrayList<>(), this, name, 1);
        recycleAdapter = (RecycleClassZhanGuoAdapter) adapter;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // The passed component is not used. getAppComponent() supplies the parent, and inject
        // fills userSharedPreferences and retrofit, as the members injector below shows.
        DaggerClassMyZhanGuoComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    public void replayData(ClassTaskAnswerBean classTaskAnswerBean, int position) {
        // Called from the EventBus handler on the main thread.
        recycleAdapter.replayData(classTaskAnswerBean, position);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // A playing clip is paused and its row's indicator reset to 0 before the detail screen
        // opens.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = position;
        }
        //进入到瞻仰更多的详情
        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) o;
        Intent intent = new Intent(getActivity(), ZhanGuoMoreActivity.class);
        // putExtra only accepts the bean because ClassTaskAnswerBean is Serializable or
        // Parcelable; the row position and class name travel with it.
        intent.putExtra("bean", bean);
        intent.putExtra("position", position);
        intent.putExtra("className", className);
        startActivity(intent);
        setActivityInAnim();
        setActivityInAnim();
    }

    @Override
    public void onChildItemClick(Object o) {

    }

    @Override
    public void onItemGoods(Object o, int position) {
        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) o;
        // goodFlag 0 sends the like request. Any other value, e.g. 1, only shows a toast and makes
        // no call.
        if (bean.getGoodFlag() == 0) {
            goodTask(bean.getId(), position);
        } else {
            Toast.makeText(getActivity(), "您已点赞!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemComments(Object o, int position) {
        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) o;
        // Opens the comment dialog; the network call happens only if the user sends.
        comment(bean.getId(), position);
    }

    @Override
    public void onItemShare(Object o, int position) {

        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) o;
        ((MyZhanGuoActivity) getActivity()).showShareDialog(false, getChildFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String s, String flag) {
                Map<String, Object> map = new HashMap<>();
                String userid = userSharedPreferences.getString("userId", null);
                // When the answer belongs to the current user, the title names the task. Otherwise
                // it names the class and the author, falling back to a generic label when the
                // author's name is empty.
                if (bean.getUserId().equals(userid)) {
                    map.put("title", "我参与了" + bean.getTaskName());
                } else {
                    String sharerLabel = "学生";
                    if (!TextUtils.isEmpty(bean.getUserName())) {
                        sharerLabel = "班级中" + bean.getUserName();
                    }
                    map.put("title", "我分享了" + className + sharerLabel + "的挑战内容，我们都已经完成了挑战，快来和我们一起参与挑战吧！");
                }

                map.put("contentId", bean.getId());

                // Null or empty content is sent as an empty string, so the content key is always
                // present.
                map.put("content", TextUtils.isEmpty(bean.getUserContent()) ? "" : bean.getUserContent());
                //文件的type
                if (bean.getUserFileType() != null) {
                    String type = bean.getUserFileType();
                    int currentFiletpye = -1;
                    // mp4, mp3 and 3gp map to 0, 1 and 2; any other type stays -1 and takes the
                    // multi-file branch below.
                    switch (type) {
                        case "mp4":
                            currentFiletpye = 0;
                            break;
                        case "mp3":
                            currentFiletpye = 1;
                            break;
                        case "3gp":
                            currentFiletpye = 2;
                            break;
                    }
                    // Equivalent to currentFiletpye != -1: audio and video share only their first
                    // file.
                    if (currentFiletpye == 0 || currentFiletpye == 1 || currentFiletpye == 2) {
                        String resourcePath = null;
                        if (bean.getUserFile().get(0) != null) {
                            resourcePath = bean.getUserFile().get(0);
                            // Paths on the app's host are sent without the fixed host prefix;
                            // replace removes every occurrence of it.
                            if (resourcePath != null && resourcePath.contains("https://app.example/")) {
                                resourcePath = resourcePath.replace("https://app.example/", "");
                            }
                        }
                        map.put("resourcePath", resourcePath);
                    } else {
                        // Joins all non-empty paths with commas, stripping the host prefix where
                        // present. For example, [prefix + a.jpg, empty, b.jpg] gives a.jpg,b.jpg.
                        StringBuilder tupian = new StringBuilder();
                        for (int i = 0; i < bean.getUserFile().size(); i++) {
                            String path = bean.getUserFile().get(i);
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            if (path != null && path.contains("https://app.example/")) {
                                String relativePath = path.replace("https://app.example/", "");
                                if (tupian.length() > 0) {
                                    tupian.append(",").append(relativePath);
                                } else {
                                    // The first kept path starts the builder, so the result never
                                    // begins with a comma.
                                    tupian = new StringBuilder(relativePath);
                                }
                            } else {
                                if (tupian.length() > 0) {
                                    tupian.append(",").append(path);
                                } else {
                                    tupian = new StringBuilder(path);
                                }

                            }
                        }
                        map.put("picturePaths", tupian.toString());
                    }

                }
                // The host activity maps platform s to its own value and then requests the share
                // URL with this map.
                map.put("sharePlatform", ((MyZhanGuoActivity) getActivity()).getSharePlatform(s));
                ((MyZhanGuoActivity) getActivity()).getShareUrl(map, s);
            }
        });
        // Runs as soon as the dialog is shown, not after sharing, and puts the last row's
        // indicator back to 0.
        recycleAdapter.notifyVoice(lasePosition, 0);
    }

    @Override
    public void onItemPlayRecord(Object o, int position) {
        //回放
        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) o;
        // While playing, a tap on any row only pauses: the same row resets itself, and another row
        // resets the previous one. For example, with row 2 playing, a tap on row 5 pauses, resets
        // row 2 and sets lasePosition to 5 without starting row 5; a second tap starts it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (position == lasePosition) {
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(position, 0);
                lasePosition = position;
            } else {
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lasePosition, 0);
                lasePosition = position;
            }
        } else {
            // When the player is idle or paused, playback starts over from the first file because
            // startMusic resets the player; indicator 1 marks the row as playing.
            if (bean.getUserFile() != null && bean.getUserFile().size() > 0) {
                recycleAdapter.notifyVoice(position, 1);
                startMusic(bean.getUserFile().get(0), position);
                lasePosition = position;
            } else {
                Toast.makeText(getActivity(), "资源走丢了", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onItemPlayVideo(Object o, int position) {
        // Same interrupt as onItemClick, so audio stops before the video screen opens.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = position;
        }
        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) o;
        //视频播放
        Intent intent = new Intent(getActivity(), CYDKVideoActivity.class);
        // Only the first file is passed, as the video URL under key mVideo.
        intent.putExtra("mVideo", bean.getUserFile().get(0));
        startActivity(intent);
        setActivityInAnim();
    }

    private void startMusic(String path, int position) {
        try {
            // reset returns the player to its idle state, which setDataSource requires when the
            // player was used before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs in the background, and start is called only once onPrepared fires.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // When the clip ends naturally, this row's indicator goes back to 0; lasePosition is
            // left unchanged.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    recycleAdapter.notifyVoice(position, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting up, e.g. an unusable path, resets the indicator and shows
            // a toast; nothing is retried.
            recycleAdapter.notifyVoice(position, 0);
            Toast.makeText(getActivity(), "播放失败", Toast.LENGTH_SHORT).show();
        }

    }

    private void goodTask(String id, int position) {
        retrofit.create(ClassService.class).goodSave(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new
                        BaseSubscriber<BaseBean>(getActivity(), false) {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                // Only a successful response increments the like count locally; a
                                // failure changes nothing on screen.
                                if (bean.getSuccess()) {
                                    //点赞成功
                                    recycleAdapter.addGoods(position);
                                }
                            }
                        });
    }

    private void comment(String id, int position) {
        FaTieDialogFragment fragment = new FaTieDialogFragment();
        fragment.setmType(2);
        fragment.show(getChildFragmentManager(), null);
        fragment.setCallBack((action, content) -> {
            // Only the send action posts the comment; other actions from the dialog are ignored.
            if ("send".equals(action)) {
                retrofit.create(ClassService.class).commentSave(id, content).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new
                                BaseSubscriber<BaseBean>(getActivity(), false) {
                                    @Override
                                    public void onSuccess(BaseBean bean) {
                                        if (bean.getSuccess()) {
                                            //评论成功
                                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                                            String s = format.format(new Date(System.currentTimeMillis()));
                                            recycleAdapter.addComments(position, name, content, s, mIcon);
                                        }
                                    }
                                });

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            // The player is released and nulled; a recreated view gets a fresh one in
            // onViewCreated.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
