/*
 * Shows the user's own questions in two tabs, replied and not replied, and plays a question's
 * voice recording inside the list. Checking a tab sets mType, marks that tab and puts the list
 * into its refreshing state; loadData sends mType as a "type" paging field and passes successful
 * rows to onLoadSuccess. The adapter calls back into the item methods here. Those methods share
 * one MediaPlayer and lasePosition, so leaving for another screen or tapping another row pauses
 * the current playback and resets that row through notifyVoice. The player is created in onCreate
 * and released in onDestroy.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerDayiAdapter;
import com.example.yuwentianxia.apis.DaYiApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.dayi.DaggerMyDYQuestionComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;
import com.example.yuwentianxia.data.event.FinishEventMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDYquestionActivity extends BaseListActivity implements CompoundButton.OnCheckedChangeListener, RecyclerDayiAdapter.DaYiItemClickListener {


    /**
     * One player is shared by all rows; it is null after onDestroy, which is why every use checks
     * for null first.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Row last handed to the player or last paused; it stays -1 until a voice is first started or
     * stopped.
     */
    private int lasePosition = -1;

    @BindView(R.id.rb_yihuifu)
    RadioButton rbYihuifu;
    @BindView(R.id.v_yihuifu)
    View vYihuifu;
    @BindView(R.id.rb_weihuifu)
    RadioButton rbWeihuifu;
    @BindView(R.id.v_weihuifu)
    View vWeihuifu;

    private int mType = 0; // 0 已回复  1 未回复

    private RecyclerDayiAdapter recycleAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, the bindings and the adapter are set up before super.onCreate, so the
        // adapter field is already assigned when the base class's onCreate runs.
        setContentView(R.layout.activity_my_dyquestion);
        ButterKnife.bind(this);
        setAdapter();
        super.onCreate(savedInstanceState);
        mediaPlayer = new MediaPlayer();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerMyDYQuestionComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void setListener(){
        rbYihuifu.setOnCheckedChangeListener(this);
        rbWeihuifu.setOnCheckedChangeListener(this);

        // Checking the first tab fires onCheckedChanged, which selects type 0 and puts the list
        // into its refreshing state.
        rbYihuifu.setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onShowMessageEvent(FinishEventMessage event) {
        // 10003: stop any playing voice
        if (event.getEventCode() == EventBusCode.DY_MAIN_STOP_VOICE && event.isFinish()){
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lasePosition,0);
                lasePosition = 0;
            }
        }
    }

    @Override
    public void loadData(boolean refresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyContent.setVisibility(View.GONE);
        // mType 0 sends the replied label and 1 the not-replied label; the double cast through the
        // raw Map type lets pageFiled be passed as a Map<String, Object>.
        pageFiled.put("type", mType == 0 ? "已回复":"未回复");
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the list can be changed.
        retrofit.create(DaYiApiService.class)
                .getMyQuestionList((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<DYStudentListBean>>>(this,false) {

                    @Override
                    public void onSuccess(BaseBean<List<DYStudentListBean>> dyStudentListBeanBaseBean) {
                        // A response whose success flag is false is dropped with no message and no
                        // change to the list.
                        if (dyStudentListBeanBaseBean.getSuccess()){
                            onLoadSuccess(dyStudentListBeanBaseBean.getRows(),refresh,records);
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // This activity is passed in twice for the adapter's callbacks; recycleAdapter holds the
        // same object with its concrete type so that notifyVoice can be called.
        adapter = new RecyclerDayiAdapter(this,new ArrayList<>(),
                0,0,this,this);
        recycleAdapter = (RecyclerDayiAdapter) adapter;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecking a button also fires this listener, and those calls are ignored; only the
        // newly checked button decides the tab.
        if (isChecked){
            // Both tabs and both underlines are cleared first, so only the chosen tab's underline
            // is left visible.
            hide();
            switch (buttonView.getId()){
                case R.id.rb_yihuifu:
                    mType = 0;
                    rbYihuifu.setChecked(true);
                    vYihuifu.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setRefreshing(true);
                    break;
                case R.id.rb_weihuifu:
                    mType = 1;
                    rbWeihuifu.setChecked(true);
                    vWeihuifu.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setRefreshing(true);
                    break;
            }
        }

    }

    private void hide(){
        rbYihuifu.setChecked(false);
        rbWeihuifu.setChecked(false);
        vYihuifu.setVisibility(View.GONE);
        vWeihuifu.setVisibility(View.GONE);
    }

    @Override
    public void onItemDetail(Object data, int position) {
        // Playback is paused before the detail screen opens, and the old row's voice state is
        // reset.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition,0);
            lasePosition = position;
        }
        DYStudentListBean bean = (DYStudentListBean) data;
        // The detail screen receives the question id and the fixed type "main".
        Intent intent = new Intent(this, DYContentActivity.class);
        intent.putExtra("id",bean.getId());
        intent.putExtra("type", "main");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void goodPlay(Object data) {
        
    }

    @Override
    public void onItemPlayRecord(Object data, int position) {
        DYStudentListBean bean = (DYStudentListBean) data;
        // While something is playing, a tap on any row only pauses. Tapping the playing row stops
        // it; tapping another row stops the old one and records the new position without starting
        // it. For example, with row 2 playing, a tap on row 5 pauses, sets row 2 to 0 and sets
        // lasePosition to 5; a second tap on row 5 then starts row 5.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            if (position == lasePosition){
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(position,0);
                lasePosition = position;
            } else {
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lasePosition,0);
                lasePosition = position;
            }
        } else {
            // A row without a voice path gets a toast instead of playback, and lasePosition stays
            // unchanged.
            if (!TextUtils.isEmpty(bean.getVoicePath())) {
                // The row is set to state 1 before preparation, so its state changes while the
                // audio is still loading.
                recycleAdapter.notifyVoice(position, 1);
                startMusic(bean.getVoicePath(), position);
                lasePosition = position;
            } else {
                showToast("资源走丢了");
            }
        }
    }

    @Override
    public void onItemPlayVideo(Object data, int position) {
        // Playback is paused before the video screen opens; the video path is passed on as
        // "mVideo".
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition,0);
            lasePosition = position;
        }
        DYStudentListBean bean = (DYStudentListBean) data;
        Intent intent = new Intent(this, DYVideoActivity.class);
        intent.putExtra("mVideo",bean.getVideoPath());
        startActivity(intent);
        setActivityInAnim();

    }

    @Override
    public void onItemJumpPic(Object data, int position) {
        // Opening a picture only stops playback here; nothing else happens in this method.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition,0);
            lasePosition = position;
        }
    }

    @Override
    public void onChildItemClick(Object data) {

    }

    private void startMusic(String path, final int position){
        try {
            // reset returns the player to its idle state, which setDataSource requires once the
            // player has already played something.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once and playback begins in onPrepared. The callbacks arrive
            // on this thread's looper, so the listeners set just below are in place before
            // preparation can be reported.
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
                    // When a clip ends, its row goes back to state 0; lasePosition is left as it
                    // is.
                    recycleAdapter.notifyVoice(position,0);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            recycleAdapter.notifyVoice(position,0);
            showToast("播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the native player, and setting the field to null makes the null checks
        // above skip any later use.
        if (mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
