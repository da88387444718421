/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzx.starrysky.common.IMediaConnection;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The audio player: init once, then {@code StarrySky.with()} for the controls.
 * <p>
 * playMusicByInfo adds the song to the play list (or replaces the entry with the same id) and
 * plays it. States follow the platform's playback states: 0 none, 1 stopped, 2 paused,
 * 3 playing, 6 buffering, 7 error. A finished song goes to "stopped" and reports
 * onPlayCompletion; what plays next is the listener's choice (the app starts the next or the same
 * song itself), so the repeat mode set here is kept as state and the player never moves on by
 * itself. All calls and events run on the main thread.
 */
public final class StarrySky {
    private static final int STATE_NONE = 0;
    private static final int STATE_STOPPED = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_BUFFERING = 6;
    private static final int STATE_ERROR = 7;

    private static final String CHANNEL_ID = "starrysky_player";
    private static final int NOTIFICATION_ID = 0x5157;

    private static StarrySky instance;

    private Context context;
    private StarrySkyConfig config = new StarrySkyConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private int currentIndex = -1;

    private MediaPlayer player;
    private boolean prepared;
    private int bufferPercent;
    private int state = STATE_NONE;

    private int repeatMode;
    private boolean repeatLoop;

    private StarrySky() {
    }

    public static void init(Application application, StarrySkyConfig config,
                            final IMediaConnection.OnConnectListener listener) {
        StarrySky sky = with();
        sky.context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
        if (config != null) {
            sky.config = config;
        }
        if (listener != null) {
            // ready at once: the player lives in this process
            sky.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
        }
    }

    public static synchronized StarrySky with() {
        if (instance == null) {
            instance = new StarrySky();
        }
        return instance;
    }

    // ---- controls ----

    public void playMusicByInfo(SongInfo info) {
        if (info == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < playList.size(); i++) {
            if (TextUtils.equals(playList.get(i).getSongId(), info.getSongId())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            playList.set(index, info);
        } else {
            playList.add(info);
            index = playList.size() - 1;
        }
        boolean switched = index != currentIndex;
        currentIndex = index;
        if (switched) {
            for (OnPlayerEventListener l : listeners) {
                l.onMusicSwitch(info);
            }
        }
        startPlayer(info);
    }

    public void pauseMusic() {
        if (player != null && state == STATE_PLAYING) {
            try {
                player.pause();
            } catch (IllegalStateException e) {
                reportError(-1, e.toString());
                return;
            }
            setState(STATE_PAUSED);
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerPause();
            }
        }
    }

    public void restoreMusic() {
        if (player != null && prepared && state == STATE_PAUSED) {
            try {
                player.start();
            } catch (IllegalStateException e) {
                reportError(-1, e.toString());
                return;
            }
            setState(STATE_PLAYING);
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerStart();
            }
        }
    }

    public void stopMusic() {
        boolean active = player != null;
        releasePlayer();
        if (active) {
            setState(STATE_STOPPED);
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerStop();
            }
        }
    }

    public void seekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    /**
     * Kept as state: the app decides after each completion what plays next.
     */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.repeatLoop = isLoop;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public int getState() {
        return state;
    }

    public long getPlayingPosition() {
        if (player != null && prepared) {
            try {
                return player.getCurrentPosition();
            } catch (IllegalStateException e) {
                return 0;
            }
        }
        return 0;
    }

    public long getDuration() {
        if (player != null && prepared) {
            try {
                return Math.max(0, player.getDuration());
            } catch (IllegalStateException e) {
                return 0;
            }
        }
        return 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    // ---- MediaPlayer ----

    private void startPlayer(final SongInfo info) {
        releasePlayer();
        String url = info.getSongUrl();
        if (TextUtils.isEmpty(url)) {
            reportError(-1, "empty song url");
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        prepared = false;
        boolean remote = url.startsWith("http://") || url.startsWith("https://");
        bufferPercent = remote ? 0 : 100;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                if (m != player) {
                    return;
                }
                prepared = true;
                m.start();
                setState(STATE_PLAYING);
                for (OnPlayerEventListener l : listeners) {
                    l.onPlayerStart();
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer m, int percent) {
                if (m == player) {
                    bufferPercent = percent;
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                if (m != player) {
                    return;
                }
                setState(STATE_STOPPED);
                for (OnPlayerEventListener l : listeners) {
                    l.onPlayCompletion(info);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                if (m == player) {
                    releasePlayer();
                    reportError(what, "MediaPlayer error what=" + what + " extra=" + extra);
                }
                return true;
            }
        });
        try {
            mp.setDataSource(url);
            setState(STATE_BUFFERING);
            for (OnPlayerEventListener l : listeners) {
                l.onBuffering();
            }
            mp.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            reportError(-1, e.toString());
        }
    }

    private void releasePlayer() {
        MediaPlayer mp = player;
        player = null;
        prepared = false;
        if (mp != null) {
            try {
                mp.reset();
            } catch (Exception ignored) {
                // released anyway below
            }
            mp.release();
        }
    }

    private void reportError(int code, String message) {
        setState(STATE_ERROR);
        for (OnPlayerEventListener l : listeners) {
            l.onError(code, message);
        }
    }

    private void setState(int newState) {
        state = newState;
        updateNotification();
    }

    // ---- notification ----

    private SongInfo currentSong() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }

    /**
     * With notifications on, shows the current song with previous / play-pause / next buttons
     * that send the configured intents, while a song is loaded; removes it otherwise.
     */
    private void updateNotification() {
        if (context == null || config == null || !config.isOpenNotification()) {
            return;
        }
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            SongInfo song = currentSong();
            if (song == null || state == STATE_NONE || state == STATE_STOPPED || state == STATE_ERROR) {
                manager.cancel(NOTIFICATION_ID);
                return;
            }
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放器", NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(state == STATE_PLAYING ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                    .setContentTitle(song.getSongName())
                    .setOngoing(state == STATE_PLAYING)
                    .setOnlyAlertOnce(true);
            NotificationConfig nc = config.getNotificationConfig();
            if (nc != null) {
                if (nc.getPreIntent() != null) {
                    builder.addAction(android.R.drawable.ic_media_previous, "上一首", nc.getPreIntent());
                }
                if (nc.getPlayIntent() != null) {
                    builder.addAction(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                            state == STATE_PLAYING ? "暂停" : "播放", nc.getPlayIntent());
                }
                if (nc.getNextIntent() != null) {
                    builder.addAction(android.R.drawable.ic_media_next, "下一首", nc.getNextIntent());
                }
            }
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (RuntimeException e) {
            // no notification (e.g. not allowed): playback goes on
        }
    }
}
