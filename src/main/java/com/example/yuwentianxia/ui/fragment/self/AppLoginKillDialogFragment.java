/*
 * Shows a non-cancelable notice whose title and message come from the arguments bundle built by
 * newInstance. Its single confirm button dismisses the dialog and then sends "yes" to the callback
 * set through setmClick. The callback is held only in a field, so it must be set before the button
 * is pressed; without it the button only dismisses.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;

/**
 * 账号在别处登录（或被强制下线）的提示，确定后回调 "yes"。
 */
public class AppLoginKillDialogFragment extends DialogFragment {
    private onClickCallBack mClick;

    public interface onClickCallBack {
        void onClickCallBack(String s);
    }

    /**
     * Stores title and message under the keys "title" and "message", which onCreateView reads
     * back.
     */
    public static AppLoginKillDialogFragment newInstance(String title, String message) {
        AppLoginKillDialogFragment fragment = new AppLoginKillDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setmClick(onClickCallBack click) {
        this.mClick = click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Turning off cancelable blocks back-press and outside-touch dismissal, so the confirm
        // button is the only way to close the dialog.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_app_login_kill_dialog, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_kill_title);
        TextView tvMessage = view.findViewById(R.id.tv_kill_message);
        // When the fragment is created without arguments, both text views keep whatever text the
        // layout gives them.
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("title"));
            tvMessage.setText(getArguments().getString("message"));
        }
        view.findViewById(R.id.tv_kill_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.onClickCallBack("yes");
                }
            }
        });
        return view;
    }
}
