/*
 * Shows a paged list of question entries loaded through DaYiApiService and lets the user play each
 * entry's voice clip in place, open its detail or video screen, like it, or open the "my
 * questions" and "ask a question" screens. One MediaPlayer, created in onViewCreated and released
 * in onDestroyView, is shared by all rows. lasePosition tracks which row's play indicator the
 * adapter was last told about through notifyVoice. The detail, video and picture callbacks pause
 * playback and reset that indicator first. An EventBus subscription, registered in onCreateView
 * and removed in onDestroyView, lets other screens stop the voice.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerDayiAdapter;
import com.example.yuwentianxia.apis.DaYiApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.dayi.DaggerDaYiComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;
import com.example.yuwentianxia.data.event.FinishEventMessage;
import com.example.yuwentianxia.ui.activity.dayi.DYContentActivity;
import com.example.yuwentianxia.ui.activity.dayi.DYVideoActivity;
import com.example.yuwentianxia.ui.activity.dayi.DyPutQuestionActivity;
import com.example.yuwentianxia.ui.activity.dayi.MyDYquestionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DaYiFragment extends BaseListFragment implements RecyclerDayiAdapter.DaYiItemClickListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView must unbind it to clear
     * vTitleAnchor and the two click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.v_title_anchor)
    View vTitleAnchor;
    private RecyclerDayiAdapter recycleAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row whose voice indicator was last switched; -1 until the first play
     * tap.
     */
    private int lasePosition=-1 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so a recreated view registers only once;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        showAnimator = 1;
        // Creates adapter and recycleAdapter before the view exists, so every later callback that
        // calls recycleAdapter.notifyVoice finds it set.
        setAdapter();
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_da_yi, container, false);
        // Binds vTitleAnchor and routes the two question buttons to onViewClicked through
        // DaYiFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Delivered on the main thread, so it touches the player and adapter on the same thread as the
     * click callbacks; only a DY_MAIN_STOP_VOICE event with isFinish true acts, and only while
     * audio is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FinishEventMessage event) {
        if (event.getEventCode() == EventBusCode.DY_MAIN_STOP_VOICE && event.isFinish()) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lasePosition,0);
                lasePosition = 0;
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vTitleAnchor.setVisibility(View.VISIBLE);
        } else {
            vTitleAnchor.setVisibility(View.GONE);
        }

        // Created only once the view exists; onDestroyView releases it and sets it to null, which
        // is why the play checks test for null.
        mediaPlayer=new MediaPlayer();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        DaYiApiService service = retrofit.create(DaYiApiService.class);
        // pageFiled is passed through a raw Map cast; the request runs on the io scheduler and the
        // result arrives on the main thread.
        service.getQuestionList((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<DYStudentListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<DYStudentListBean>> baseBean) {
                        // records and total are set as flags, not counts: a page of 10 rows gives
                        // 1, an empty page gives 0. When getSuccess is false, onLoadSuccess is not
                        // called.
                        if (baseBean.getSuccess()) {
                            if (baseBean.getRows().size() > 0) {
                                records = 1;
                                total = 1;
                            } else {
                                records = 0;
                                total = 0;
                            }
                            onLoadSuccess(baseBean.getRows(), isRefresh, records);
                        }
                    }


                });
    }


    @Override
    public void setAdapter() {
        // Starts with an empty list; rows arrive through onLoadSuccess after loadData.
        adapter = new RecyclerDayiAdapter(getActivity(), new ArrayList<DYStudentListBean>(), 0, 0, this, this);
        // Typed copy of adapter so notifyVoice can be called without casting each time.
        recycleAdapter= (RecyclerDayiAdapter) adapter;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Fills userSharedPreferences and retrofit through DaYiFragment_MembersInjector; retrofit
        // must be set before loadData or goodPlay run.
        DaggerDaYiComponent.builder().appComponent(getAppComponent())
                .build().inject(this);
    }


    @OnClick({R.id.iv_my_question, R.id.iv_put_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_question:
                startActivity(new Intent(getActivity(), MyDYquestionActivity.class));
                setActivityInAnim();
                break;
            case R.id.iv_put_question:
                startActivity(new Intent(getActivity(), DyPutQuestionActivity.class));
                setActivityInAnim();
                break;
        }
    }

    @Override
    public void onItemDetail(Object object, int position) {
        // Stops the shared player before leaving, so the clip does not keep playing behind the
        // detail screen and its row indicator goes back to 0.
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition,0);
            lasePosition = position;
        }
        DYStudentListBean bean=(DYStudentListBean)object;
        Intent intent = new Intent(getActivity(), DYContentActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("type", "main");
        intent.putExtra("pass","pass");
        // Request code 1; onActivityResult ignores the code and refreshes for any result.
        startActivityForResult(intent, 1);
        setActivityInAnim();
    }

    @Override
    public void onChildItemClick(Object object) {

    }

    /**
     * Toggles voice playback per row. If row 3 is playing and row 3 is tapped, it pauses and its
     * indicator is cleared. If row 3 is playing and row 5 is tapped, row 3 pauses and lasePosition
     * becomes 5, but row 5 does not start until it is tapped again. When nothing is playing, the
     * tapped row starts if it has a voice path.
     */
    @Override
    public void onItemPlayRecord(Object object, int position) {
        DYStudentListBean bean=(DYStudentListBean)object;
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){             //音频在播放，当前页面记录
            if(position==lasePosition){                             //在点击同一个item
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(position,0);
                lasePosition = position;
            }else {                                               //点击不同item
                mediaPlayer.pause();
                recycleAdapter.notifyVoice(lasePosition,0);
                lasePosition = position;
            }
        }else {

            if(!TextUtils.isEmpty(bean.getVoicePath())) {
                recycleAdapter.notifyVoice(position, 1);
                startMusic(bean.getVoicePath(), position);
                lasePosition = position;
            }else {
                // No voice path for this entry: shows a short toast and leaves lasePosition and
                // the indicators unchanged.
                Toast.makeText(getActivity(),"资源走丢了",Toast.LENGTH_SHORT).show();
            }
         }
    }

    @Override
    public void onItemPlayVideo(Object object, int position) {
        // Same pause-and-reset step as onItemDetail, done before opening the video screen.
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = position;
        }
        DYStudentListBean bean=(DYStudentListBean)object;

        Intent intent=new Intent(getActivity(),DYVideoActivity.class);
        intent.putExtra("mVideo",bean.getVideoPath());
        intent.putExtra("pass","pass");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void onItemJumpPic(Object object, int position) {
        // Only stops any playing voice; this callback opens no screen here.
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            recycleAdapter.notifyVoice(lasePosition, 0);
            lasePosition = position;
        }
    }

    @Override
    public void goodPlay(Object object) {
        DYStudentListBean bean=(DYStudentListBean)object;

        // goodFlag "1" marks an entry already liked, so no request is sent. A null or any other
        // value sends the like request.
        if (bean.getGoodFlag()!=null&&bean.getGoodFlag().equals("1")){
            showToast("您已点赞");
        }else {
            showProgressDialog("点赞中");
        DaYiApiService service = retrofit.create(DaYiApiService.class);
        service.good(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideProgressDialog();
                        if (baseBean.getSuccess()) {
                            showToast("点赞成功");
                            // Starts the refreshing state on swipeToLoadLayout so the list can
                            // reload with the updated like state.
                            swipeToLoadLayout.setRefreshing(true);
                        }
                    }
                    });
        }
    }

    /**
     * reset returns the player to the idle state so setDataSource is accepted whatever it was
     * doing before. prepareAsync returns at once and onPrepared starts playback later. The
     * completion listener clears this row's indicator when the clip ends. If any step throws, for
     * example setDataSource with an unreachable path, the indicator is cleared and a failure toast
     * is shown.
     */
    private void startMusic(String url, final int position) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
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
                    recycleAdapter.notifyVoice(position, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            recycleAdapter.notifyVoice(position, 0);
            Toast.makeText(getActivity(),"播放失败",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so no events reach a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
       unbinder.unbind();

        // Releases the player's native resources; setting the field to null makes the later
        // isPlaying checks skip the player.
        if(mediaPlayer!=null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the list after any started activity returns, whatever the request or result
        // code.
        swipeToLoadLayout.setRefreshing(true);
    }
}
