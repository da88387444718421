/*
 * Runs a pinyin spelling test: it fetches a question list for the id passed in the intent and
 * shows one question's word and example sentence at a time. Each question has two slots: the top
 * slot works with the word's audio and the bottom slot with the sentence audio. In each slot the
 * user can play the reference audio, record their own voice, and play that recording back. Both
 * slots share one MediaPlayer and the RecorderUtil singleton, so the RecordTop and RecordBtm flags
 * lock one slot while the other is playing. Loading is asynchronous: onSuccess fills the list and
 * calls initView, and until then every click except back is ignored.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerPinYinSpellTestComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.pinyin.PinYinBean;
import com.example.yuwentianxia.data.course.pinyin.PinYinQuestion;
import com.example.yuwentianxia.utils.RecorderUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingYinSpellTestActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
  @BindView(R.id.tv_chinese_spell_title)
  TextView tvChineseSpellTitle;
  @BindView(R.id.tv_chinese_spell_ciyu)
  TextView tvChineseSpellCiyu;
  @BindView(R.id.tv_chinese_spell_record_finish)
  TextView tvChineseSpellRecordFinish;
  @BindView(R.id.iv_chinese_spell_record_finish)
  ImageView ivChineseSpellRecordFinish;
  @BindView(R.id.iv_chinese_spell_play_play)
  ImageView ivChineseSpellPlayPlay;
  @BindView(R.id.iv_chinese_spell_listener)
  ImageView ivChineseSpellListener;
  @BindView(R.id.iv_chinese_spell_record_finish_bottom)
  ImageView ivChineseSpellRecordFinishBottom;
  @BindView(R.id.tv_chinese_spell_record_finish_bottom)
  TextView tvChineseSpellRecordFinishBottom;
  @BindView(R.id.iv_chinese_spell_play_play_bottom)
  ImageView ivChineseSpellPlayPlayBottom;
  @BindView(R.id.iv_chinese_spell_listener_bottom)
  ImageView ivChineseSpellListenerBottom;
  @BindView(R.id.tv_chinese_spell_liju)
  TextView tvChineseSpellLiju;
  @BindView(R.id.chinese_spell_test_before)
  TextView beforeImage;
  @BindView(R.id.chinese_spell_test_next)
  TextView nextImage;

  /**
   * Playback position in milliseconds saved when the recording is paused, so playRecord can seek
   * back to it.
   */
  private int currentTime;

  /**
   * Each flag is set when its slot starts playback and cleared by the completion listener; while
   * one is set, the other slot's buttons only show a toast.
   */
  private boolean RecordTop = false;
  private boolean RecordBtm = false;

  /**
   * Holds "top" or "btm" and is null until the first slot click; each click path sets it before
   * calling play, playRecord or record, which read it to pick a slot.
   */
  private String RecordType;

  private String FileName = "";
  /**
   * Never assigned; all recording goes through mRecorderUtil.
   */
  private MediaRecorder mRecorder = null;
  /**
   * True when no recording is in progress; record() sets it false and the finish-text buttons set
   * it back to true.
   */
  private boolean isRecord = true;
  private RecorderUtil mRecorderUtil;
  /**
   * Plays both the remote reference audio and the local recording, so starting one replaces the
   * other; released in onDestroy.
   */
  private MediaPlayer mPlayer = new MediaPlayer();

  /**
   * True only after a paused recording playback; makes playRecord resume instead of reloading the
   * file, and play() and record() clear it.
   */
  private boolean pause = false;

  /**
   * Index of the current question; next and before keep it within 0..size-1.
   */
  private int mPosition = 0;

  private List<PinYinQuestion> pinYinQuestions=new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ping_yin_spell_test);
    ButterKnife.bind(this);


    // The request is asynchronous, so the text views stay empty until onSuccess calls initView.
    getData();
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerPinYinSpellTestComponent.builder().appComponent(getAppComponent())
      .build()
      .inject(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While recording, back is refused with a toast; otherwise the screen closes with the exit
    // animation.
    if (event.getAction()==KeyEvent.ACTION_DOWN){
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        if (mRecorderUtil != null && mRecorderUtil.isRecording()){
          Toast.makeText(getApplicationContext(),"正在录制,请先暂停",Toast.LENGTH_SHORT).show();
          return false;
        }else {
          finish();
          setActivityOutAnim();
        }
      }
    }
    return false;
  }

  private void initView() {
    // mRecorderUtil is first assigned here, on the first successful load; the empty-list guard in
    // onViewClicked therefore also keeps it non-null for the slot buttons.
    mRecorderUtil = RecorderUtil.getInstance();
    tvChineseSpellCiyu.setText(pinYinQuestions.get(mPosition).getCiyu());
    tvChineseSpellLiju.setText(pinYinQuestions.get(mPosition).getContent());
  }

  @OnClick({
    R.id.iv_chinese_spell_listener, R.id.iv_chinese_spell_listener_bottom,
    R.id.iv_chinese_spell_play_play, R.id.iv_chinese_spell_play_play_bottom,
    R.id.iv_chinese_spell_record_finish, R.id.iv_chinese_spell_record_finish_bottom,
    R.id.tv_chinese_spell_record_finish, R.id.tv_chinese_spell_record_finish_bottom,
    R.id.chinese_spell_test_next, R.id.chinese_spell_test_before,R.id.back
  })
  public void onViewClicked(View view) {
    // Before the questions arrive the list is empty, and any get(mPosition) call would throw, so
    // only back is handled.
    if (view.getId() != R.id.back && pinYinQuestions.isEmpty()) {
      return;
    }
    switch (view.getId()) {
      // 暂停播放逻辑
      case R.id.iv_chinese_spell_listener:
        RecordType = "top";
        // Requires the other slot to be idle, no recording in progress and an existing recording.
        // Example: tapping at 1500 ms stores 1500 and pauses; the next tap resumes from 1500
        // through playRecord.
        if (!RecordBtm) {
          if (isRecord) {
            if (mRecorderUtil.getFileName() == null
              || mRecorderUtil.getFileName().equals("")) {
              Toast.makeText(this, "你没有录音呦，请先录音", Toast.LENGTH_SHORT).show();
            } else {
              initPic();
              if (mPlayer.isPlaying()) {
                currentTime = mPlayer.getCurrentPosition();
                mPlayer.pause();
                pause = true;
              } else {
                playRecord();
              }
            }
          } else {
            Toast.makeText(this, "请先停止录制~", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(this, "请先完成对下方播放器的操作~~", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.iv_chinese_spell_listener_bottom:
        RecordType = "btm";
        if (!RecordTop) {
          if (isRecord) {
            if (mRecorderUtil.getFileName() == null
              || mRecorderUtil.getFileName().equals("")) {
              Toast.makeText(this, "你没有录音呦，请先录音", Toast.LENGTH_SHORT).show();
            } else {
              initPic();
              if (mPlayer.isPlaying()) {
                currentTime = mPlayer.getCurrentPosition();
                mPlayer.pause();
                pause = true;
              }else {
                playRecord();
              }
            }
          } else {
            Toast.makeText(this, "请先停止录制~", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(this, "请先完成对上方播放器的操作~~", Toast.LENGTH_SHORT).show();
        }
        break;

      // 播放逻辑
      case R.id.iv_chinese_spell_play_play:
        RecordType = "top";
        if (!RecordBtm) {
          if (isRecord) {
            initPic();
            // The top slot plays the word's reference audio; the bottom slot below plays the
            // sentence audio.
            play(pinYinQuestions.get(mPosition).getCiYuVoice());
          } else {
            Toast.makeText(this, "请先停止录制~", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(this, "请先完成对下方播放器的操作~~", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.iv_chinese_spell_play_play_bottom:
        RecordType = "btm";
        if (!RecordTop) {
          if (isRecord) {
            initPic();
            play(pinYinQuestions.get(mPosition).getLiJuVoice());
          } else {
            Toast.makeText(this, "请先停止录制~", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(this, "请先完成对上方播放器的操作~~", Toast.LENGTH_SHORT).show();
        }
        break;

      // 录音逻辑
      case R.id.iv_chinese_spell_record_finish:
        RecordType = "top";
        if (!RecordBtm) {
          // Recording is refused while the shared player is busy. When idle, the permission check
          // starts recording; otherwise this call stops it.
          if (mPlayer.isPlaying()){
            Toast.makeText(this, "正在播放，不能录音", Toast.LENGTH_SHORT).show();
          }else {
            if (isRecord) {
              getRequiresPermission();
            } else {
              mRecorderUtil.stopRecording();
            }
          }

        } else {
          Toast.makeText(this, "请先完成对下方播放器的操作~~", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.iv_chinese_spell_record_finish_bottom:
        RecordType = "btm";
        if (!RecordTop) {
          if (mPlayer.isPlaying()){
            Toast.makeText(this, "正在播放，不能录音", Toast.LENGTH_SHORT).show();
          }else {
            if (isRecord) {
              getRequiresPermission();
            } else {
              mRecorderUtil.stopRecording();
            }
          }

        } else {
          Toast.makeText(this, "请先完成对上方播放器的操作~~", Toast.LENGTH_SHORT).show();
        }
        break;

      // 停止录音逻辑
      case R.id.tv_chinese_spell_record_finish:
        // Stops recording, marks the slot idle and swaps back the icon that record() hid.
        mRecorderUtil.stopRecording();
        isRecord = true;
        tvChineseSpellRecordFinish.setVisibility(View.GONE);
        ivChineseSpellRecordFinish.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_chinese_spell_record_finish_bottom:
        mRecorderUtil.stopRecording();
        isRecord = true;
        tvChineseSpellRecordFinishBottom.setVisibility(View.GONE);
        ivChineseSpellRecordFinishBottom.setVisibility(View.VISIBLE);
        break;
      case R.id.chinese_spell_test_next:
        // Example with 3 questions at index 1: next moves to 2, which is size-1, so the next
        // button shows its false image; moving forward always enables before.
        if (mPosition==pinYinQuestions.size()-1){
          showError("已到最后一题");
        }else {
          mPosition++;
          beforeImage.setBackgroundResource(R.mipmap.pinyin_last_true);
          if (mPosition==pinYinQuestions.size()-1){
              nextImage.setBackgroundResource(R.mipmap.pinyin_next_false);
          }else {
              nextImage.setBackgroundResource(R.mipmap.pinyin_next_true);
          }
          initView();
        }
        break;

      case R.id.chinese_spell_test_before:
        // Mirrors next: index 0 has no earlier question, and reaching 0 switches the before button
        // to its false image.
        if (mPosition==0){
          showError("已到最后一题");
        }else {
          mPosition--;
          nextImage.setBackgroundResource(R.mipmap.pinyin_next_true);
          if (mPosition==0){
              beforeImage.setBackgroundResource(R.mipmap.pinyin_last_false);
          }else {
              beforeImage.setBackgroundResource(R.mipmap.pinyin_last_true);
          }
          initView();
        }

        break;
      case R.id.back:finish();setActivityOutAnim();break;
    }
  }

  private void play(String addr){
             try {
                         // The shared player may hold a previous source or be mid-playback, so it
                         // is reset before a new data source is set.
                         mPlayer.reset();
                         pause = false;
                         Uri uri = Uri.parse(addr);
                         mPlayer.setDataSource(PingYinSpellTestActivity.this, uri);
                         // prepareAsync loads a remote address off the UI thread and it starts once
                         // ready. If setDataSource throws IOException, neither slot flag is set.
                         mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                           @Override
                           public void onPrepared(MediaPlayer mp) {
                             mp.start();//开始播放
                           }
                         });
                         mPlayer.prepareAsync();//准备播放音频

                         // The slot flag is set as soon as loading begins, before playback starts,
                         // so the other slot is locked during preparation too.
                         if (RecordType.equals("top")) {
                                     RecordTop = true;
                           } else {
                                     RecordBtm = true;
                           }

               } catch (IOException e) {
                         e.printStackTrace();
             }

         // Replaces any completion listener left by playRecord; on finish it unlocks both slots.
         mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                     @Override
                         public void onCompletion(MediaPlayer mPlayer) {
                                     RecordTop = false;
                                     RecordBtm = false;
                           }
             });
     }

  private void playRecord() {
    try {
      // Resume path: the source is already loaded and the slot flag is still set, because
      // completion has not fired since the pause.
      if (pause) {
        mPlayer.seekTo(currentTime);
        mPlayer.start();
        pause = false;
        return;
      }
      FileName = mRecorderUtil.getFileName();
      mPlayer.reset();
      mPlayer.setDataSource(FileName);
      // A synchronous prepare on the local file; if any step throws, the catch below leaves both
      // slot flags unset.
      mPlayer.prepare();//准备播放音频
      mPlayer.start();//开始播放

      if (RecordType.equals("top")) {
        RecordTop = true;
      } else {
        RecordBtm = true;
      }

      mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mPlayer) {
            RecordTop = false;
            RecordBtm = false;
            pause = false;
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  private void getRequiresPermission() {
    String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // Both permissions must be held to record at once; otherwise a request is made with code 1 and
    // the result comes back through onPermissionsGranted or onPermissionsDenied.
    if (EasyPermissions.hasPermissions(this, perms)) {

      record();

    } else {
      // Do not have permissions, request them now
      EasyPermissions.requestPermissions(this, "获取录音权限（没有此权限将无法录音~）",
        1, perms);
    }
  }
  private void record() {
    // Shows the finish text for the active slot in place of its record icon, which the finish-text
    // click later reverses.
    if (RecordType.equals("top")) {
      tvChineseSpellRecordFinish.setVisibility(View.VISIBLE);
      ivChineseSpellRecordFinish.setVisibility(View.GONE);

    } else {
      tvChineseSpellRecordFinishBottom.setVisibility(View.VISIBLE);
      ivChineseSpellRecordFinishBottom.setVisibility(View.GONE);
    }

    mRecorderUtil.startRecording();
    isRecord = false;
    pause = false;

  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Forward results to EasyPermissions
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // Checks both permissions again, because this callback can fire when only part of the request
    // was granted.
    if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      record();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    if (mRecorderUtil != null) {
      // Cancels any recording still in progress before the screen closes; mRecorderUtil is null if
      // the data never loaded.
      mRecorderUtil.cancelRecording();
    }
    mPlayer.release();
    mPlayer = null;
    super.onDestroy();
  }
  private void getData() {
    showProgressDialog("加载中");
    // Runs the request on the io scheduler and delivers the result on the main thread, so
    // onSuccess can update views.
    retrofit.create(XunYuanJieZiService.class).getPinYinContent(getIntent().getStringExtra("id"))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseSubscriber<BaseBean<PinYinBean>>(this, false) {
        @Override
        public void onSuccess(BaseBean<PinYinBean> pinYinBeanBaseBean) {
          // The list is replaced in place; mPosition is not reset, so the view shows the same
          // index of the new list.
          pinYinQuestions.clear();
          pinYinQuestions.addAll(pinYinBeanBaseBean.getRows().getQuestions());
          initView();
        }
      });
  }

  private void initPic() {
  }
}
