/*
 * Shows one class-task answer followed by its paged comments in a list, and handles the per-row
 * actions the adapter reports. The answer arrives as the "bean" argument. loadData fetches
 * comments for that answer id and, on the first page, puts the answer itself in front as row 0.
 * Likes and comments go through ClassService. The fragment keeps its own counters and sends them
 * to EventBus through replayDataCount. A single MediaPlayer, created in onViewCreated and released
 * in onDestroyView, plays audio rows, and lasePosition tracks which row's play icon is active.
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
import com.example.yuwentianxia.adapter.RecycleClassZhiGuoMoreAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerZhanGuoMoreFragmentComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.ClassCommentsMore;
import com.example.yuwentianxia.data.group.ClassTaskAnswerBean;
import com.example.yuwentianxia.data.group.ClassTaskCommentListStructure;
import com.example.yuwentianxia.event.ClassTaskNotifyEventMessage;
import com.example.yuwentianxia.ui.activity.cydk.CYDKVideoActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ZhanGuoMoreActivity;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhanGuoMoreFragment extends BaseListFragment implements RecycleClassZhiGuoMoreAdapter.RecycleClassZhanGuoClickListener {
    private ClassTaskAnswerBean classTaskAnswerBean;

    private String id;
    private String mCoCount;
    private String className;
    private String name;
    private String mIcon;

    private MediaPlayer mediaPlayer;
    private RecycleClassZhiGuoMoreAdapter recycleAdapter;
    /**
     * Index of the row whose audio was last started or paused; -1 until a row is played.
     */
    private int lasePosition = -1;
    private String mShareCount;
    private int mGoodCount;
    private int mFlayGood;
    /**
     * Position of this answer in the caller's list, read from the "position" argument and sent
     * back in each count event.
     */
    private int mPosition;

    private List<ClassCommentsMore> classCommentsMores;


    /**
     * Builds the component from getAppComponent() rather than from the argument, then injects this
     * fragment's fields.
     */
    @Override
    public void setAppComponent(AppComponent appComponent) {
        DaggerZhanGuoMoreFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads name from preferences before building the adapter, so the adapter gets the
        // stored user name.
        name = ((ZhanGuoMoreActivity) getActivity()).getAppComponent().getSharedPreferences().getString("name", null);
        setAdapter();
        return inflater.inflate(R.layout.fragment_zhan_guo_more, container, false);
    }

    /**
     * Needs arguments holding a Serializable "bean" of type ClassTaskAnswerBean, an int "position"
     * and a "className". It also needs the host to be a ZhanGuoMoreActivity, since the cast fails
     * otherwise.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaPlayer = new MediaPlayer();
        Bundle argument = getArguments();
        classCommentsMores = new ArrayList<>();
        classTaskAnswerBean = (ClassTaskAnswerBean) argument.getSerializable("bean");
        id = classTaskAnswerBean.getId();
        mGoodCount = classTaskAnswerBean.getGoodCount();
        mShareCount = classTaskAnswerBean.getShareCount();
        mCoCount = classTaskAnswerBean.getCommentCount();
        mFlayGood = classTaskAnswerBean.getGoodFlag();
        mPosition = argument.getInt("position");
        className = argument.getString("className");
        name = ((ZhanGuoMoreActivity) getActivity()).getAppComponent().getSharedPreferences().getString("name", null);
        mIcon = ((ZhanGuoMoreActivity) getActivity()).getAppComponent().getSharedPreferences().getString("picture", null);
        // The first load runs only after id is set, because loadData sends it as the "answer"
        // filter.
        loadData(true);
    }


    /**
     * Adds the answer id to the shared paging map and requests one page of comments. Nothing is
     * done when the result reports no success.
     */
    @Override
    public void loadData(final boolean isRefresh) {
        pageFiled.put("answer", id);
        retrofit.create(ClassService.class)
                .classTaskCommentList((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassTaskCommentListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ClassTaskCommentListStructure result) {
                        if (result.getSuccess()) {
                            // Page "0" is the first page. Only that page gets the answer copied in
                            // as a synthetic row at index 0, so the list shows the answer above
                            // its comments.
                            if (classTaskAnswerBean!=null&&"0".equals(String.valueOf(pageFiled.get("page")))){
                                List<ClassCommentsMore> classCommentsMorelist = new ArrayList<>();
                                ClassCommentsMore classCommentsMore = new ClassCommentsMore();
                                classCommentsMore.setGoodFlag(classTaskAnswerBean.getGoodFlag());
                                classCommentsMore.setGoodCount(classTaskAnswerBean.getGoodCount());
                                classCommentsMore.setCommentCount(classTaskAnswerBean.getCommentCount());
                                classCommentsMore.setUserPicture(classTaskAnswerBean.getUserPicture());
                                classCommentsMore.setUserContent(classTaskAnswerBean.getUserContent());
                                classCommentsMore.setTeacherFlag(classTaskAnswerBean.getTeacherFlag());
                                classCommentsMore.setId(classTaskAnswerBean.getId());
                                classCommentsMore.setCommentCount(classTaskAnswerBean.getCommentCount());
                                classCommentsMore.setShareCount(classTaskAnswerBean.getShareCount());
                                classCommentsMore.setIsPlay(classTaskAnswerBean.getIsPlay());
                                classCommentsMore.setTime(classTaskAnswerBean.getTime());
                                classCommentsMore.setUserAudioTime(classTaskAnswerBean.getUserAudioTime());
                                classCommentsMore.setUserFile(classTaskAnswerBean.getUserFile());
                                classCommentsMore.setUserFileType(classTaskAnswerBean.getUserFileType());
                                classCommentsMore.setUserName(classTaskAnswerBean.getUserName());
                                classCommentsMore.setUserVideoPicture(classTaskAnswerBean.getUserVideoPicture());
                                classCommentsMorelist = result.getRows();
                                classCommentsMorelist.add(0,classCommentsMore);
                                // The count includes the inserted row: a server total of 5 gives
                                // total and records of 6.
                                total = result.getTotal() + 1;
                                records=total;
                                onLoadSuccess(classCommentsMorelist,isRefresh,records);
                            }else {
                                total = result.getTotal();
                                records=total;
                                onLoadSuccess(result.getRows(),isRefresh,records);
                            }
                        }
                    }
                });


    }


    @Override
    public void setAdapter() {
        // Starts with an empty list that onLoadSuccess fills, and passes the user name read in
        // onCreateView.
        adapter = new RecycleClassZhiGuoMoreAdapter(getActivity(), new ArrayList(), this, name);
        recycleAdapter = (RecycleClassZhiGuoMoreAdapter) adapter;
    }

    @Override
    public void onChildItemClick(Object baen) {

    }

    /**
     * A goodFlag of 0 means the row is not yet liked, so only then is the request sent. Any other
     * value shows the already-liked toast.
     */
    @Override
    public void onItemGoods(Object baen, int p) {
        ClassCommentsMore classCommentsMore = (ClassCommentsMore) baen;
        //判断是否点赞
        if (classCommentsMore.getGoodFlag() == 0) {
            //未点赞
            goodTask(classCommentsMore.getId(), p);

        } else {
            Toast.makeText(getActivity(), "您已点赞!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onItemComments(Object baen, int p) {
        ClassCommentsMore classCommentsMore = (ClassCommentsMore) baen;
        comment(classCommentsMore.getId(), classCommentsMore);
    }

    /**
     * The clicked row is cast but not used further. The title, content and resources all come from
     * the fragment's classTaskAnswerBean, whichever row was tapped.
     */
    @Override
    public void onItemShare(Object baen, int p) {

        ClassCommentsMore classCommentsMore = (ClassCommentsMore) baen;
        ((ZhanGuoMoreActivity) getActivity()).showShareDialog(false, getChildFragmentManager(),
                new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String sharePath, String result) {
                        Map shareMap = new HashMap<>();

                        String userId = userSharedPreferences.getString("userId", null);

                        if (classTaskAnswerBean.getUserId().equals(userId)) {
                            shareMap.put("title", "我参与了" + classTaskAnswerBean.getTaskName());
                        } else {
                            String sometName = TextUtils.isEmpty(classTaskAnswerBean.getUserName()) ? "学生" : ("班级中" + classTaskAnswerBean.getUserName());
                            shareMap.put("title", "我分享了" + className + sometName + "的挑战内容，我们都已经完成了挑战，快来和我们一起参与挑战吧！");
                        }
                        shareMap.put("contentId", classTaskAnswerBean.getId());
                        shareMap.put("content", TextUtils.isEmpty(classTaskAnswerBean.getUserContent()) ? "" : classTaskAnswerBean.getUserContent());
                        //以下为分享的资源类型相关参数
                        if (classTaskAnswerBean.getUserFileType() != null) {
                            switch (classTaskAnswerBean.getUserFileType()) {
                                case "mp3":
                                case "3gp":
                                case "mp4":
                                    // For audio or video, only the first file is shared, with the
                                    // fixed media host prefix removed so a relative path is sent.
                                    String resourcePath = classTaskAnswerBean.getUserFile().get(0);
                                    if (resourcePath != null && resourcePath.contains("https://media.example/"))
                                        resourcePath = resourcePath.replace("https://media.example/", "");

                                    shareMap.put("resourcePath", resourcePath);
                                    break;
                                default:

                                    // For any other type, every non-empty file path is joined with
                                    // commas after the same prefix is removed. Paths without the
                                    // prefix are added unchanged.
                                    String picturePaths = "";
                                    //图片
                                    for (int i = 0; i < classTaskAnswerBean.getUserFile().size(); i++) {
                                        String tempPath = classTaskAnswerBean.getUserFile().get(i);
                                        if (TextUtils.isEmpty(tempPath)) continue;

                                        if (tempPath.contains("https://media.example/")) {
                                            tempPath = tempPath.replace("https://media.example/", "");
                                            // The comma depends on whether a path was already
                                            // added: ["", "b.jpg"] gives "b.jpg".
                                            if (!picturePaths.isEmpty()) {
                                                picturePaths += "," + tempPath;
                                            } else {
                                                picturePaths = tempPath;
                                            }
                                        } else {
                                            if (!picturePaths.isEmpty()) {
                                                picturePaths += "," + tempPath;
                                            } else {
                                                picturePaths = tempPath;
                                            }
                                        }
                                    }

                                    shareMap.put("picturePaths", picturePaths);
                                    break;
                            }
                        }
                        // The platform is resolved from the chosen share path, then the map and
                        // path go to the host activity to build the share link.
                        shareMap.put("sharePlatform", ((ZhanGuoMoreActivity) getActivity()).getSharePlatform(sharePath));

                        ((ZhanGuoMoreActivity) getActivity()).getShareUrl(shareMap, sharePath);
                    }
                });

    }

    /**
     * When nothing is playing, the row's first file starts and its icon is set to playing. A
     * missing or empty file list shows the "resource lost" toast, while a list whose first entry
     * is empty does nothing. When audio is playing, the player is only paused.
     */
    @Override
    public void onItemPlayRecord(Object baen, int p) {
        ClassCommentsMore classCommentsMore = (ClassCommentsMore) baen;
        if (null == mediaPlayer || !mediaPlayer.isPlaying()) {//没有开始播放的
            if (classCommentsMore.getUserFile() != null && classCommentsMore.getUserFile().size() > 0) {
                if (!TextUtils.isEmpty(classCommentsMore.getUserFile().get(0))) {
                    recycleAdapter.notifyVoice(p, 1);
                    startMusic(classCommentsMore.getUserFile().get(0), p);
                    lasePosition = p;
                }
            } else {
                Toast.makeText(getActivity(), "资源走丢了", Toast.LENGTH_SHORT).show();
            }

        } else {//播放中的
            //判断是否是同一条
            if (p == lasePosition) {//若是同一条则改变按钮
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(p, 0);
                lasePosition = p;
            } else {//若是不同一条则保存点击的位置,并修改原先的
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lasePosition, 0);
                lasePosition = p;

            }

        }

    }

    /**
     * Stops any playing audio and resets its icon first, so audio does not continue under the
     * video screen. It then opens the video activity with the row's first file as "mVideo".
     */
    @Override
    public void onItemPlayVideo(Object baen, int p) {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {//正在播放的先暂停

            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = p;

        }
        ClassCommentsMore classCommentsMore = (ClassCommentsMore) baen;
        Intent intent = new Intent(getActivity(), CYDKVideoActivity.class);
        intent.putExtra("mVideo", classCommentsMore.getUserFile().get(0));
        startActivity(intent);
        setActivityInAnim();

    }


    /**
     * Resets the shared player before each new source, so starting a row always drops the previous
     * track. Playback begins asynchronously in onPrepared.
     */
    private void startMusic(String path, final int position) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            //设置多媒体流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // When the track ends, the icon of the row that started it is reset, using the
            // position captured when the listener was set.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    recycleAdapter.notifyVoice(position, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            recycleAdapter.notifyVoice(position, 0);
            Toast.makeText(getActivity(), "播放失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 挑战点赞
     *
     * @param id 回答id
     */
    private void goodTask(String id, final int p) {
        // On success, the adapter marks row p as liked. The fragment-level like count goes up by
        // one (for example, 3 becomes 4), the flag becomes 1, and the new counters are broadcast.
        retrofit.create(ClassService.class)
                .goodSave(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {

                    @Override
                    public void onSuccess(BaseBean result) {
                        if (result.getSuccess()) {
                            recycleAdapter.addGoods(p);
                            mGoodCount = mGoodCount + 1;
                            mFlayGood = 1;
                            replayDataCount(mShareCount, mGoodCount, mFlayGood, mCoCount);
                        }
                    }
                });

    }

    /**
     * 评论
     */

    private void comment(String id, ClassCommentsMore classCommentsMore) {
        // Opens the text-entry dialog in mode 2. Only a callback with key "send" posts the entered
        // text as a comment on the given id.
        FaTieDialogFragment faTieDialogFragment = new FaTieDialogFragment();
        faTieDialogFragment.setmType(2);
        faTieDialogFragment.show(getChildFragmentManager(), null);
        faTieDialogFragment.setCallBack(new FaTieDialogFragment.EditDanMuCallBack() {
            @Override
            public void callback(String key, String value) {

                if ("send".equals(key)) {

                        retrofit.create(ClassService.class)
                                .commentSave(id, value)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(ZhanGuoMoreFragment.this.getActivity(), false) {

                                    @Override
                                    public void onSuccess(BaseBean result) {
                                        if (result.getSuccess()) {
                                            // mCoCount must hold a decimal integer string, or
                                            // Integer.valueOf throws. A count of "7" becomes "8",
                                            // is written onto the tapped row's bean and broadcast,
                                            // and then the first page is reloaded.
                                            int i = Integer.valueOf(mCoCount);
                                            mCoCount = String.valueOf(i + 1);
                                            classCommentsMore.setCommentCount(mCoCount);
                                            adapter.notifyDataSetChanged();
                                            replayDataCount(mShareCount, mGoodCount, mFlayGood, mCoCount);
                                            loadData(true);
                                        }
                                    }
                                });

                }
            }


        });
    }

    /**
     * Sends only the four counters, in a new bean with no other fields set, together with
     * mPosition. A listener can use them to update the matching item in the previous list.
     */
    public void replayDataCount(String shareCount, int goodCount, int goodFlag, String commentCount) {
        ClassTaskAnswerBean classTaskAnswerBean = new ClassTaskAnswerBean();
        classTaskAnswerBean.setShareCount(shareCount);
        classTaskAnswerBean.setGoodCount(goodCount);
        classTaskAnswerBean.setGoodFlag(goodFlag);
        classTaskAnswerBean.setCommentCount(commentCount);
        EventBus.getDefault().post(new ClassTaskNotifyEventMessage(38, classTaskAnswerBean, mPosition));


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the native player when the view goes away. Nulling the field lets the null
        // checks in the play handlers tell that it is gone.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
