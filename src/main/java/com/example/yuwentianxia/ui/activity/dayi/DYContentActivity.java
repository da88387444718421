/*
 * Shows one question thread and its comments. loadData fetches the question for the intent's "id",
 * turns it into a header row and puts that row in front of the comments in a
 * RecyclerDayiDetailAdapter list. The adapter reports taps back through its two listener
 * interfaces. Those callbacks share one MediaPlayer and lasePosition, so only one voice clip plays
 * at a time, and its row icon is reset when the clip stops, when a video or picture is opened, or
 * when a DY_MAIN_STOP_VOICE event arrives. The send button posts a new comment for the same id and
 * closes the screen if the reply reports success.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerDayiDetailAdapter;
import com.example.yuwentianxia.apis.DaYiApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.dayi.DaggerDyContentComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.dayi.DYQuestionDetaBean;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;
import com.example.yuwentianxia.data.event.FinishEventMessage;
import com.example.yuwentianxia.ui.fragment.classmessage.CommentMoreFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 答疑问题详情及评论
 */
public class DYContentActivity extends BaseListActivity implements RecyclerDayiDetailAdapter.DaYiDetailMoreClick, RecyclerDayiDetailAdapter.DaYiItemClickListener {
    /**
     * Input whose text the send button posts as a new comment.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Single player shared by every row. It is created in initView and released and set to null in
     * onDestroy, which is why the handlers check it for null before use.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Question id from the "id" extra, used both to load the thread and as the question id of a
     * new comment.
     */
    private String mId;
    private RecyclerDayiDetailAdapter recycleAdapter;
    /**
     * Row whose voice icon was last changed, or -1 before any clip is touched; handlers pass it to
     * notifyVoice with 0 to show that row as stopped.
     */
    private int lasePosition = -1;

    /**
     * The layout is bound and the adapter and loadmore flag are assigned before super.onCreate
     * runs, while the player and mId are set only after it. With loadmore false, the thread is not
     * paged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dycontent);
        ButterKnife.bind(this);
        setAdapter();
        loadmore = false;
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Pauses the playing clip when a DY_MAIN_STOP_VOICE event carries the finish flag. Nothing
     * happens if the player is idle or already released.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FinishEventMessage message) {
        if (message.getEventCode() == EventBusCode.DY_MAIN_STOP_VOICE ) {
            if (message.isFinish()) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    recycleAdapter.notifyVoice(lasePosition, 0);
                    lasePosition = 0;
                }
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent component) {
        DaggerDyContentComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        mediaPlayer = new MediaPlayer();
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
    }

    /**
     * Requests the question detail and flattens it into one list: the question's fields are copied
     * onto a new DYStudentListBean, which is inserted at index 0 of the comment list. records and
     * total are both set to 1 before onLoadSuccess. If the reply reports failure, nothing is
     * shown.
     */
    @Override
    public void loadData(boolean recycle) {
        retrofit.create(DaYiApiService.class)
                .getQuestionData(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<DYQuestionDetaBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<DYQuestionDetaBean> data) {
                        if (data.getSuccess()) {
                            records = 1;
                            total = 1;
                            List<DYStudentListBean> list = new ArrayList<>();
                            List<DYStudentListBean> evals = data.getRows().getEvals();
                            DYStudentListBean dyStudentListBean = new DYStudentListBean();
                            dyStudentListBean.setName(data.getRows().getName());
                            dyStudentListBean.setCreatorName(data.getRows().getCreatorName());
                            dyStudentListBean.setCreator(data.getRows().getCreator());
                            dyStudentListBean.setPictures(data.getRows().getPictures());
                            dyStudentListBean.setCreated(data.getRows().getCreated());
                            dyStudentListBean.setCreatorPicture(data.getRows().getCreatorPicture());
                            dyStudentListBean.setFiletype(data.getRows().getFiletype());
                            dyStudentListBean.setId(data.getRows().getId());
                            // The adapter row keeps status as a string, so the value is converted
                            // here.
                            dyStudentListBean.setStatus(String.valueOf(data.getRows().getStatus()));
                            dyStudentListBean.setVideoCoverPath(data.getRows().getVideoCoverPath());
                            dyStudentListBean.setVideoPath(data.getRows().getVideoPath());
                            dyStudentListBean.setVoicePath(data.getRows().getVoicePath());
                            dyStudentListBean.setVoiceTime(data.getRows().getVoiceTime());
                            dyStudentListBean.setGoodFlag(data.getRows().getGoodFlag());
                            dyStudentListBean.setGoodCount(data.getRows().getGoodCount());
                            // The count is taken before the header is inserted. Three comments
                            // give evalCount "3" and a four-row list; a null comment list gives
                            // "0" and a list holding only the header.
                            if(evals!=null){
                                dyStudentListBean.setEvalCount(String.valueOf(evals.size()));
                            }else{
                                dyStudentListBean.setEvalCount("0");
                                evals = new ArrayList<>();
                            }
                            evals.add(0,dyStudentListBean);
                            onLoadSuccess(evals, recycle, records);
                        }
                    }
                });
    }

    /**
     * Starts with an empty list and passes this activity for each listener argument;
     * recycleAdapter keeps the typed reference that notifyVoice needs.
     */
    @Override
    public void setAdapter() {
        adapter = new RecyclerDayiDetailAdapter(this, new ArrayList(), 0, 0, this, this, this);
        recycleAdapter = (RecyclerDayiDetailAdapter) adapter;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    @Override
    public void onItemDetail(Object object, int position) {

    }

    /**
     * Handles a tap on a row's voice button. If a clip is playing, it is paused and the last row's
     * icon is reset; this happens whether the tapped row is the playing one or another, so a tap
     * on a different row only stops the current clip, and a further tap starts the new one. If
     * nothing is playing, the row's voice path is started with its icon set to 1, or a toast is
     * shown when the path is empty.
     */
    @Override
    public void onItemPlayRecord(Object object, int position) {
        DYStudentListBean dyStudentListBean = (DYStudentListBean) object;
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
            if (!TextUtils.isEmpty(dyStudentListBean.getVoicePath())) {
                recycleAdapter.notifyVoice(position, 1);
                startMusic(dyStudentListBean.getVoicePath(), position);
                lasePosition = position;
            } else {
                showToast("资源走丢了");
            }
        }
    }

    /**
     * Stops any voice clip so it does not play over the video, then opens DYVideoActivity with the
     * path under "mVideo", the key that activity reads.
     */
    @Override
    public void onItemPlayVideo(Object object, int position) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = position;
        }
        DYStudentListBean dyStudentListBean = (DYStudentListBean) object;
        Intent intent = new Intent(DYContentActivity.this, DYVideoActivity.class);
        intent.putExtra("mVideo", dyStudentListBean.getVideoPath());
        intent.putExtra("pass", "pass");
        startActivity(intent);
        setActivityInAnim();
    }

    /**
     * Only stops a playing voice clip.
     */
    @Override
    public void onItemJumpPic(Object object, int position) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = position;
        }
    }

    /**
     * Sends a like unless the row's goodFlag is already "1". If the reply reports success, the
     * swipe layout is put into its refreshing state.
     */
    @Override
    public void onGood(Object object, int position) {
        DYStudentListBean dyStudentListBean = (DYStudentListBean) object;
        if (dyStudentListBean.getGoodFlag() != null && dyStudentListBean.getGoodFlag().equals("1")) {
            showToast("您已点赞");
        } else {
            showProgressDialog("点赞中");
            retrofit.create(DaYiApiService.class)
                    .good(dyStudentListBean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean>(DYContentActivity.this, false) {
                        @Override
                        public void onSuccess(BaseBean data) {
                            hideProgressDialog();
                            if (data.getSuccess()) {
                                showToast("点赞成功");
                                swipeToLoadLayout.setRefreshing(true);
                            }
                        }
                    });
        }

    }

    /**
     * The player is reset first so it can take a new source, whatever state the previous clip left
     * it in. prepareAsync keeps loading the path off the UI thread, and playback starts from the
     * prepared callback.
     */
    private void startMusic(String path, int position) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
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
                    // When the clip ends, the row's icon goes back to 0.
                    recycleAdapter.notifyVoice(position,0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            recycleAdapter.notifyVoice(position,0);
            showToast("播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, and the field is set to null so later
        // event callbacks skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onChildItemClick(Object object) {

    }

    /**
     * Shows CommentMoreFragment over the whole content area. The fragment gets no arguments and is
     * not added to the back stack.
     */
    @Override
    public void onItemClick(Object object, int position) {
        DYStudentListBean dyStudentListBean = (DYStudentListBean) object;
        DYContentActivity dyContentActivity = DYContentActivity.this;
        FragmentTransaction ft = dyContentActivity.getSupportFragmentManager().beginTransaction();
        //创建一个fragment碎片对象，然后放入帧布局
        ft.add(android.R.id.content, new CommentMoreFragment(), null);
        ft.commit();
    }

    /**
     * Back and send share this handler. The back view also triggers the no-argument onViewClicked.
     */
    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_send:
                String content = tvContent.getText().toString();
                // Input that is empty after trimming is refused with a toast, and no request is
                // sent.
                if (content.trim().length() == 0) {
                    showToast("请说点什么吧");
                    return;
                }
                showProgressDialog("提交中");
                // Both values go as multipart form-data parts; createEval takes the question id
                // first and the content second.
                RequestBody requestBodyContetn = RequestBody.create(MediaType.parse("multipart/form-data"), content);
                RequestBody requestBodyquestionId = RequestBody.create(MediaType.parse("multipart/form-data"), mId);
                retrofit.create(DaYiApiService.class)
                        .createEval(requestBodyquestionId, requestBodyContetn)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean>(DYContentActivity.this, false) {
                            @Override
                            public void onSuccess(BaseBean data) {
                                hideProgressDialog();
                                // On success the screen closes. On a failed reply it stays open
                                // with the typed text.
                                if (data.getSuccess()) {
                                    finish();
                                    setActivityOutAnim();
                                }
                            }
                        });
                break;
        }
    }
}
