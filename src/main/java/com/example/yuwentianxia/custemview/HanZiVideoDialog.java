/*
 * Builds a title-less dialog with a transparent window that plays one stroke-order video once the
 * VideoView has prepared it. The close button only calls the caller's callback, so the callback
 * decides how the dialog is closed. Dismissing the dialog by any route stops playback through the
 * dismiss listener, and touches outside the dialog do not close it.
 */
package com.example.yuwentianxia.custemview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.VideoView;

import com.example.yuwentianxia.R;

/**
 * 播放汉字笔顺动画（mp4）的弹窗。点关闭按钮交给 HanZiVideoDialogCancel.cancel() 处理；
 * 弹窗消失时停止播放。
 */
public class HanZiVideoDialog {

    /**
     * 创建弹窗，调用方自己 show()
     *
     * @param mp4Path 动画地址（网络地址或本地路径）
     */
    public static Dialog createLoadingDialog(Activity context, String mp4Path, final HanZiVideoDialogCancel cancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hanzi_video, null);
        final VideoView videoView = view.findViewById(R.id.vv_hanzi_video);
        videoView.setVideoPath(mp4Path);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starting here, not right after setVideoPath, waits until the player has loaded
                // the source.
                videoView.start();
            }
        });

        view.findViewById(R.id.iv_hanzi_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the button does nothing, because the button never dismisses
                // the dialog itself.
                if (cancel != null) {
                    cancel.cancel();
                }
            }
        });

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside touches are turned off. The back key can still cancel the dialog, and
        // cancelling also runs the dismiss listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Stops the video whenever the dialog goes away, so playback does not continue
                // after it closes.
                videoView.stopPlayback();
            }
        });
        return dialog;
    }
}
