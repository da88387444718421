/*
 * Keeps one app-wide controller that connects StarrySky playback to a set of player widgets and to
 * listener callbacks supplied by the screen. Track data (id, name, path, type and lists) sit in
 * static fields. The id and path setters stop the player when the value changes or is emptied.
 * playOrPause starts a track from those fields when the player is idle, but hands pause, resume,
 * next and previous to OnTakeCallBack. onResumeNotifyProgress must be called to start the timer
 * that copies position, duration and buffer into the widgets, and to register the listener that,
 * on completion, either asks for the next track or replays, depending on playType.
 */
package com.example.yuwentianxia.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.ChineseCMWenXueChapters;
import com.example.yuwentianxia.data.ModelsBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class Mp3PlayerControlUtils {

    /**
     * Type tags matched against type. In this class only SDMZ and JDMZ change behaviour, by firing
     * the save-study callback in setMp3Id and setType.
     */
    public static final String WYQS = "WYQS";
    public static final String GXJC = "GXJC";
    public static final String JDMZ = "JDMZ";
    public static final String SDMZ = "SDMZ";
    public static final String TSSC = "TSSC";
    public static final String CTWH = "CTWH";
    private static OnTakeCallBack clickCallBack;//播放控制的监听
    private static TimeChangeCallBack timeChangeCallBack;//进度变化的监听
    private static SaveStudyCallBack saveStudyCallBack;//保存学习记录的回调
    /**
     * Widgets filled by the timer task in onResumeNotifyProgress. Each may be null and is checked
     * before use, and the task logs a line when one is missing.
     */
    private SeekBar bottomSeekProgress;
    private TextView current;
    private TextView total;

    /**
     * Source of the current track. playOrPause starts nothing unless path, mp3Id and name are all
     * non-empty.
     */
    private static String path;
    private static String mp3Id;
    private static String name;
    private static String type;
    private static String courseId;
    /**
     * These lists are only stored and returned by this class. ctwhML starts as an empty list,
     * while the other two start as null.
     */
    private static List<ModelsBean> gxjcML;
    private static List<ChineseCMWenXueChapters> jdmzML;
    private static List<ChineseCMWenXueChapters> sdmzML;
    private static List<CourseBean> ctwhML=new ArrayList<>();
    /**
     * Only stored and returned here. playNext and playLast do not read these ids; they go through
     * clickCallBack instead.
     */
    private static String lastId;
    private static String lastGId;
    private static String nextId;
    private static String nextGId;

    private ImageView last;
    private ImageView next;
    private ImageView play;
    private ImageView playState;
    private ImageView playMuLu;
    /**
     * Static so that each onResumeNotifyProgress call can remove the task and listener registered
     * by the previous call before adding new ones.
     */
    private static TimerTaskManager mTimerTask ;
    private static OnPlayerEventListener mPlayerEventListener;
    private int playStateType;
    /**
     * Uses double-checked locking. singleton is declared volatile further down, so a thread that
     * sees it non-null outside the lock sees a fully built object.
     */
    public static Mp3PlayerControlUtils getInstance(){
        if (singleton == null) {
            synchronized (Mp3PlayerControlUtils.class) {
                if (singleton == null) {
                    singleton = new Mp3PlayerControlUtils();
                }
            }
        }
        return singleton;
    }
    private static int lastPlayType = 0;
    private static int playType = 0;//0是默认顺序播放，1单曲播放
    public OnTakeCallBack getClickCallBack() {
        return clickCallBack;
    }

    public void setClickCallBack(OnTakeCallBack clickCallBack) {
        Mp3PlayerControlUtils.clickCallBack = clickCallBack;
    }

    public TimeChangeCallBack getTimeChangeCallBack() {
        return timeChangeCallBack;
    }

    public void setTimeChangeCallBack(TimeChangeCallBack timeChangeCallBack) {
        Mp3PlayerControlUtils.timeChangeCallBack = timeChangeCallBack;
    }

    public SaveStudyCallBack getSaveStudyCallBack() {
        return saveStudyCallBack;
    }

    public void setSaveStudyCallBack(SaveStudyCallBack saveStudyCallBack) {
        Mp3PlayerControlUtils.saveStudyCallBack = saveStudyCallBack;
    }

    public SeekBar getBottomSeekProgress() {
        return bottomSeekProgress;
    }

    public void setBottomSeekProgress(SeekBar bottomSeekProgress) {
        this.bottomSeekProgress = bottomSeekProgress;
    }

    public TextView getCurrent() {
        return current;
    }

    public void setCurrent(TextView current) {
        this.current = current;
    }

    public TextView getTotal() {
        return total;
    }

    public void setTotal(TextView total) {
        this.total = total;
    }

    public ImageView getLast() {
        return last;
    }

    public void setLast(ImageView last) {
        this.last = last;
    }

    public ImageView getNext() {
        return next;
    }

    public void setNext(ImageView next) {
        this.next = next;
    }

    public ImageView getPlay() {
        return play;
    }

    public void setPlay(ImageView play) {
        this.play = play;
    }

    public ImageView getPlayState() {
        return playState;
    }

    public void setPlayState(ImageView playState) {
        this.playState = playState;
    }

    public ImageView getPlayMuLu() {
        return playMuLu;
    }

    /**
     * Setting a non-null view also makes it visible; passing null only clears the reference.
     */
    public void setPlayMuLu(ImageView playMuLu) {
        this.playMuLu = playMuLu;
        if (playMuLu!=null)
            playMuLu.setVisibility(View.VISIBLE);
    }

    public void setPlayState(ImageView playState, int playStateType) {
        this.playState = playState;
        this.playStateType = playStateType;
    }

    public String getMp3Id() {
        return mp3Id;
    }

    /**
     * An empty or null id stops playback and clears the id. Otherwise playback stops only if an
     * earlier non-empty id differs, so setting the same id twice keeps the track playing. The
     * save-study callback then fires whenever type is SDMZ or JDMZ, even if the id did not change.
     * It fires before mp3Id is replaced, so the callback can still read the outgoing id through
     * getMp3Id.
     */
    public void setMp3Id(String mp3Id) {
        Log.e("XLL","setMp3Id:"+mp3Id+"      this.mp3Id:"+this.mp3Id);
        if (TextUtils.isEmpty(mp3Id)){
            stopPlay();
            this.mp3Id=null;
            return;
        }
        if (!TextUtils.isEmpty(this.mp3Id))//不是第一次设置id
            if (!mp3Id.equals(this.mp3Id)) { //id更改
                //更换数据源，先停止掉上一个播放的
                Log.e("XLL", "setMp3Id:stopPlay");
                stopPlay();
            }
        // type is read as it stands at this call, so whether the save fires depends on whether
        // setType ran before or after this method.
        if (SDMZ.equals(type)) {//切换的上一个是私有名著
            if (saveStudyCallBack != null) {
                saveStudyCallBack.Mp3PlayerControlSaveStudy();
            }
        } else if (JDMZ.equals(type)) {//切换的上一个是经典名著
            if (saveStudyCallBack != null) {
                saveStudyCallBack.Mp3PlayerControlSaveStudy();
            }
        }
        this.mp3Id = mp3Id;
    }

    public String getPath() {
        return path;
    }

    /**
     * Follows the same rule as setMp3Id, without the save callback. An empty path stops playback
     * and clears the field, and a different non-empty path stops playback. For example, "a" then
     * "b" stops, while "a" then "a" does not.
     */
    public void setPath(String path) {
        Log.e("XLL","setPath:"+path+"      this.setPath:"+this.path);
        if (TextUtils.isEmpty(path)){
            stopPlay();
            this.path=null;
            return;
        }
        if (!TextUtils.isEmpty(this.path)) {//不是第一次设置路径
            if (!path.equals(this.path)) {//路径更改
                stopPlay();
            }
        }
            this.path = path;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ModelsBean> getGxjcML() {
        return gxjcML;
    }

    public void setGxjcML(List<ModelsBean> gxjcML) {
        this.gxjcML = gxjcML;
    }

    public List<ChineseCMWenXueChapters> getJdmzML() {
        return jdmzML;
    }

    public void setJdmzML(List<ChineseCMWenXueChapters> jdmzML) {
        this.jdmzML = jdmzML;
    }

    public List<ChineseCMWenXueChapters> getSdmzML() {
        return sdmzML;
    }

    public void setSdmzML(List<ChineseCMWenXueChapters> sdmzML) {
        this.sdmzML = sdmzML;
    }

    public List<CourseBean> getCtwhML() {
        return ctwhML;
    }

    public void setCtwhML(List<CourseBean> ctwhML) {
        this.ctwhML = ctwhML;
    }

    public int getPlayType() {
        return playType;
    }

    /**
     * Stores the mode only. Unlike changePlayType, it does not change StarrySky's repeat mode; the
     * playState icon catches up on the next progress tick.
     */
    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        Log.e("XLL", "setType:"+type);
        this.type = type;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * courseId is stored first. The save callback fires when the incoming type is SDMZ, before the
     * type field is overwritten. Unlike setMp3Id, JDMZ does not trigger it here.
     */
    public void setType(String type,String courseId) {
        Log.e("XLL", "setType:"+type+"    courseId:"+courseId);
        this.courseId = courseId;
        if (SDMZ.equals(type))//要切换的上一个是私有名著
            if (saveStudyCallBack != null) {
                saveStudyCallBack.Mp3PlayerControlSaveStudy();
            }
        this.type = type;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getLastGId() {
        return lastGId;
    }

    public void setLastGId(String lastGId) {
        this.lastGId = lastGId;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getNextGId() {
        return nextGId;
    }

    public void setNextGId(String nextGId) {
        this.nextGId = nextGId;
    }

    public boolean isPlaying(){
        return StarrySky.with().isPlaying();
    }
    public boolean isPause(){
        return StarrySky.with().isPaused();
    }
    /**
     * Chooses an action by player state. Playing leads to a clickCallBack pause and paused leads
     * to a clickCallBack play, each with an icon swap, so with no callback registered those two
     * branches only change the icon. Any other state counts as idle and starts the stored track
     * directly on StarrySky.
     */
    public void playOrPause() {
        Log.e("XLL", "clickCallBack" + clickCallBack);
        if (isPlaying()) {
            Log.e("XLL", "clickCallBack:  isPlaying" );
            //正在播放中,点击后暂停
            if (play!=null)
                play.setImageResource(R.mipmap.mp3_play);
            if (clickCallBack != null) {
                clickCallBack.Mp3PlayerControlPause();
            }
        } else if (isPause()) {
            //暂停中,点击播放
            Log.e("XLL", "clickCallBack:  isPause" );
            if (play!=null)
                play.setImageResource(R.mipmap.mp3_pause);
            if (clickCallBack != null) {
                clickCallBack.Mp3PlayerControlPlay();
            }
        } else {
            //初始
            Log.e("XLL", "mp3Id: "+mp3Id );
            Log.e("XLL", "name: "+name );
            Log.e("XLL", "path: "+path );
            // All three fields must be set; if one is missing, the icon is left unchanged and
            // nothing starts.
            if (TextUtils.isEmpty(mp3Id )|| TextUtils.isEmpty(name)|| TextUtils.isEmpty(path)){
                Log.e("XLL", "playOrPause: data is empty!!!" );
                return;
            }
            if (play!=null)
                play.setImageResource(R.mipmap.mp3_pause);
            //设置当前播放音频的基本信息类
            SongInfo info = new SongInfo();
            info.setSongId(mp3Id);
            info.setSongName(name);
            info.setSongUrl(path);
            StarrySky.with().playMusicByInfo(info);
        }
    }
    /**
     * Uses the same three-state logic as playOrPause, but the window_player icons go to the view
     * passed in, and the play field is left untouched.
     */
    public void playOrPauseByFloat(ImageView view) {
        Log.e("XLL", "clickCallBack" + clickCallBack);
        if (isPlaying()) {
            Log.e("XLL", "clickCallBack:  isPlaying" );
            //正在播放中,点击后暂停
            if (view!=null)
                view.setImageResource(R.mipmap.window_player_playing);
            if (clickCallBack != null) {
                clickCallBack.Mp3PlayerControlPause();
            }
        } else if (isPause()) {
            //暂停中,点击播放
            Log.e("XLL", "clickCallBack:  isPause" );
            if (view!=null)
                view.setImageResource(R.mipmap.window_player_pause);
            if (clickCallBack != null) {
                clickCallBack.Mp3PlayerControlPlay();
            }
        } else {
            //初始
            if (TextUtils.isEmpty(mp3Id )|| TextUtils.isEmpty(name)|| TextUtils.isEmpty(path)){
                Log.e("XLL", "playOrPause: data is empty!!!" );
                return;
            }
            if (view!=null)
                view.setImageResource(R.mipmap.window_player_pause);
            //设置当前播放音频的基本信息类
            SongInfo info = new SongInfo();
            info.setSongId(mp3Id);
            info.setSongName(name);
            info.setSongUrl(path);
            StarrySky.with().playMusicByInfo(info);
        }
    }
    /**
     * Resets the play icon before asking StarrySky to stop. setMp3Id and setPath route their stops
     * through here.
     */
    public void stopPlay() {
        Log.e("XLL", "stopPlay" );
        if (play!=null)
            play.setImageResource(R.mipmap.mp3_play);
        StarrySky.with().stopMusic();
    }

    /**
     * Next and previous are left entirely to clickCallBack; with none registered, these calls only
     * log.
     */
    public void playNext() {
        Log.e("XLL", "playNext:type"+type);
        if (clickCallBack != null) {
            clickCallBack.Mp3PlayerControlNext();
        }
    }

    public void playLast() {
        if (clickCallBack != null) {
            clickCallBack.Mp3PlayerControlLast();
        }
    }

    /**
     * Toggles playType between 0 and 1 and keeps StarrySky in step. The boolean passed to
     * setRepeatMode is true for 0 and false for 1, and the icon is set to mp3_order or
     * mp3_order_one to match.
     */
    public void changePlayType() {
        Log.e("XLL", "Mp3PlayerControlUtils:   changePlayType:" +playType );
        if (playType==0){
            playType=1;//0是默认顺序播放，1单曲播放
            StarrySky.with().setRepeatMode(200, false);
            if (playState!=null){
                playState.setImageResource(R.mipmap.mp3_order_one);
            }
        }else {
            playType=0;//0是默认顺序播放，1单曲播放
            StarrySky.with().setRepeatMode(200, true);
            if (playState!=null){
                playState.setImageResource(R.mipmap.mp3_order);
            }
        }
    }
    /**
     * i is scaled by 1000 before seeking; for example, 90 seeks to 90000. A value of 0 is ignored,
     * so this never seeks back to the start, and any exception from the player is printed and
     * swallowed.
     */
    public void seekToTime(int i){
        if (i!=0){
            try {
                StarrySky.with().seekTo(i*1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does nothing when no seek bar is set, so it must be called after setBottomSeekProgress.
     */
    public void setOnSeekBarChangeListener() {
        if (bottomSeekProgress != null)
            //SeekBar进度改变监听
            bottomSeekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                /**
                 * 拖动条停止拖动的时候调用
                 */
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                /**
                 * 拖动条开始拖动的时候调用
                 */
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                /**
                 * 拖动条进度改变的时候调用
                 */
                //arg0.getProgress()：进度条停止的位置
                @Override
                public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                    // Only user drags seek. The timer task's own setProgress calls arrive with
                    // this flag false, so they do not feed back into seekTo. The progress is in
                    // the player's position units, because the timer sets the bar's max to the
                    // duration.
                    if (arg2) {
                        StarrySky.with().seekTo(arg0.getProgress());
                    }
                }
            });
    }

    /**
     * Forwards the bean to clickCallBack unchanged; nothing happens if none is registered.
     */
    public void changeUIView(BaseBean bean) {
        if (clickCallBack!= null) {
            clickCallBack.Mp3PlayerControlChange(bean);//若需要其他数据，请将song的数据类变为子类，扩展字段
        }
    }
    /**
     * Each call creates a new timer task and player event listener on StarrySky, replacing the
     * ones registered by the previous call.
     */
    public void onResumeNotifyProgress() {
        // Removing the earlier task first stops two timers from updating the widgets at once.
        if (mTimerTask!=null)
            mTimerTask.removeUpdateProgressTask();
        mTimerTask=new TimerTaskManager();
        mTimerTask.setUpdateProgressTask(new Runnable() {
            @Override
            public void run() {
                //播放进度变化监听
                long progress = StarrySky.with().getPlayingPosition();
                long duration = StarrySky.with().getDuration();
                long bufferedPosition = StarrySky.with().getBufferedPosition();
                if (bottomSeekProgress != null) {
                    // setMax is skipped when the max already equals the duration, so it is only
                    // reset when the reported duration changes.
                    if (bottomSeekProgress.getMax() != duration) {
                        bottomSeekProgress.setMax((int) duration);
                    }
                    bottomSeekProgress.setProgress((int) progress);
                    bottomSeekProgress.setSecondaryProgress((int) bufferedPosition);
                } else Log.e("XLL", "Mp3PlayerControlUtils:   No bottomSeekProgress!");
                if (current != null) {
                    current.setText(stringForTime(progress));
                } else Log.e("XLL", "Mp3PlayerControlUtils:   No current!");
                if (total != null) {
                    total.setText(stringForTime(duration));
                } else Log.e("XLL", "Mp3PlayerControlUtils:   No total!");
                if (timeChangeCallBack != null) {//传递播放时间
                    timeChangeCallBack.Mp3PlayerControlTimeChange(progress, duration);
                }
                // The icons are rebuilt from player state and playType on every tick. This
                // corrects them after any direct change, such as a failed start or a setPlayType
                // call.
                if (play != null) {
                    if (isPlaying()) {
                        play.setImageResource(R.mipmap.mp3_pause);
                    } else {
                        play.setImageResource(R.mipmap.mp3_play);
                    }
                }
                if (playState != null) {
                    if (playType == 0) {
                        playState.setImageResource(R.mipmap.mp3_order);
                    } else {
                        playState.setImageResource(R.mipmap.mp3_order_one);
                    }
                }
            }
        });
        if (mTimerTask!=null)
        mTimerTask.startToUpdateProgress();
        // Removing the old listener stops one completion from being handled twice.
        if (mPlayerEventListener != null)
            StarrySky.with().removePlayerEventListener(mPlayerEventListener);
        mPlayerEventListener = new OnPlayerEventListener() {

            @Override
            public void onMusicSwitch(SongInfo songInfo) {
            }

            @Override
            public void onPlayerStart() {
            }

            @Override
            public void onPlayerPause() {
            }

            @Override
            public void onPlayerStop() {
            }

            @Override
            public void onPlayCompletion(SongInfo songInfo) {
                Log.e("XLL", "Mp3PlayerControlUtils:       onPlayCompletion()");
                Log.e("XLL", "Mp3PlayerControlUtils:       playType:"+playType );
                // In mode 0, completion asks clickCallBack for the next track. In mode 1 it calls
                // playOrPause, which replays from the stored fields if the player reports neither
                // playing nor paused. Any other playType value does nothing.
                if (playType==0) {
                    if (clickCallBack != null)
                        clickCallBack.Mp3PlayerControlNext();//单曲完成回调下一集
                } else if (1 == playType) {
                    //单曲播放完成重播
                    playOrPause();
                }
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors only log and reset the play icon; nothing retries.
                Log.e("XLL", "Mp3PlayerControlUtils:       onError(){i:" + errorCode + "      string:" + errorMsg );
                if (play!=null)
                    play.setImageResource(R.mipmap.mp3_play);
            }
        };
        StarrySky.with().addPlayerEventListener(mPlayerEventListener);
    }

    /**
     * Declared volatile for the double-checked locking in getInstance.
     */
    private static volatile Mp3PlayerControlUtils singleton = null;

    public interface TimeChangeCallBack {
        /**
         * Receives the position and duration from every progress tick, in the units StarrySky
         * reports.
         */
        void Mp3PlayerControlTimeChange(Long progress, Long duration);
    }

    public interface SaveStudyCallBack {
        /**
         * Called from setMp3Id when type is SDMZ or JDMZ, and from setType when the incoming type
         * is SDMZ.
         */
        void Mp3PlayerControlSaveStudy();
    }

    /**
     * Carries the actions this class delegates: next and previous, pause and resume from
     * playOrPause, and bean changes from changeUIView. Next also fires on completion in mode 0.
     */
    public interface OnTakeCallBack {
        void Mp3PlayerControlNext();
        void Mp3PlayerControlLast();

        void Mp3PlayerControlPlay();

        void Mp3PlayerControlPause();

        void Mp3PlayerControlChange(BaseBean bean);
    }

    /**
     * Formats milliseconds as mm:ss, or as h:mm:ss from one hour up. For example, 65000 gives
     * "01:05", and 3725000 is 3725 s, or 1 h 2 min 5 s, giving "1:02:05".
     */
    public static String stringForTime(long timeMs) {
        // Zero, negative values and anything of 24 hours or more all show "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        StringBuilder mFormatBuilder = new StringBuilder();
        // Builds a new Formatter per call with the default locale, so the method holds no shared
        // state.
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
