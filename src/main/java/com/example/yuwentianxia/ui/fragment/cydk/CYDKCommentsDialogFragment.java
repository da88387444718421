/*
 * Shows a full-width dialog where the user types a comment and sends it. The "id" and "type"
 * arguments are read in onViewCreated, and the soft keyboard is toggled 100 ms later. Send checks
 * that the text is not empty and posts the id and text through idiomUserCommentSave. On success it
 * tells an EditCancelListener ("refresh" plus the text) and closes; on failure it shows a toast
 * and stays open. When type is "fragment", the host must be CYDKJoinInActivity and the listener is
 * the parent fragment. For any other value, the host must be CYDKJoinInDetailActivity and the
 * listener is that activity.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CYDKCommentsDialogFragment extends DialogFragment {
    @BindView(R.id.commit_dialog_cancel)
    TextView commitDialogCancel;
    @BindView(R.id.commit_dialog_send)
    TextView commitDialogSend;
    @BindView(R.id.commit_dialog_title)
    TextView commitDialogTitle;
    @BindView(R.id.commit_dialog_et)
    EditText commitDialogEt;

    /**
     * Id of the item being commented on, taken from the "id" argument and sent with the text.
     */
    private String mId;
    /**
     * Filled by isTrue from the edit field, then reused by the success callback to pass the sent
     * text on.
     */
    private String mContent;
    /**
     * Chooses the host activity cast and the listener in sendComment.
     */
    private String mType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog ().requestWindowFeature (Window.FEATURE_NO_TITLE);
        getDialog ().setCanceledOnTouchOutside (false);
        getDialog ().getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
        // Zero decor padding with MATCH_PARENT width lets the dialog span the whole screen width,
        // while WRAP_CONTENT height fits the input row.
        getDialog ().getWindow ().getDecorView ().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getDialog ().getWindow ().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog ().getWindow ().setAttributes (lp);
        View view = inflater.inflate (R.layout.dialog_fragment_study_more, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the caller has to attach a Bundle with "id" and
        // "type" before showing.
        this.mId = getArguments ().getString ("id");
        this.mType = getArguments ().getString ("type");
        commitDialogTitle.setText ("评论");
        // Posting with a 100 ms delay runs the keyboard request after this method returns, on the
        // main thread's queue.
        new Handler ().postDelayed(new Runnable() {
            public void run() {
                showInputMethod();
            }
        }, 100);

    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getActivity ().getSystemService (Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it shows the keyboard only if none is
        // visible at that moment.
        imm.toggleSoftInput (0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick({R.id.commit_dialog_cancel, R.id.commit_dialog_send})
    public void onClick(View v) {
        switch (v.getId ()) {
            case R.id.commit_dialog_cancel:
                dismiss();
                break;
            case R.id.commit_dialog_send:
                sendComment ();
                break;
        }
    }

    private void sendComment() {
        // isTrue also copies the field text into mContent, so it must run before the request uses
        // mContent.
        if (isTrue ()) {
            if (mType.equals ("fragment")) {
                ((CYDKJoinInActivity) getActivity ()).getAppComponent ()
                        .getRetrofit ()
                        .create (CYDKApiService.class)
                        .idiomUserCommentSave (mId, mContent)
                        .subscribeOn (Schedulers.io ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribe (new BaseSubscriber<BaseBean> (getActivity (), false) {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getSuccess ()) {
                                    // The parent fragment is cast to the listener type, so a
                                    // parent that does not implement EditCancelListener throws,
                                    // while a null parent is skipped.
                                    EditCancelListener listener = (EditCancelListener) getParentFragment ();
                                    if (listener != null) {
                                        // "refresh" is the action
                                        // CYDKJoinInDetailMoreFragment.editCancelComplete checks
                                        // for before reloading its list.
                                        listener.editCancelComplete ("refresh", mContent);
                                    }
                                    dismiss();
                                } else {
                                    // The dialog stays open on failure, so the user can edit the
                                    // text and press send again.
                                    Toast.makeText (getActivity (), "发送失败(可能存在非法字符表情，请检查~)", Toast.LENGTH_SHORT).show ();
                                }
                            }
                        });
            } else {
                ((CYDKJoinInDetailActivity) getActivity ()).getAppComponent ()
                        .getRetrofit ()
                        .create (CYDKApiService.class)
                        .idiomUserCommentSave (mId, mContent)
                        .subscribeOn (Schedulers.io ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribe (new BaseSubscriber<BaseBean> (getActivity (), false) {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getSuccess ()) {
                                    // Here the host activity itself has to implement
                                    // EditCancelListener.
                                    EditCancelListener listener = (EditCancelListener) getActivity ();
                                    if (listener != null) {
                                        listener.editCancelComplete ("refresh", mContent);
                                    }
                                    dismiss();
                                } else {
                                    Toast.makeText (getActivity (), "发送失败(可能存在非法字符表情，请检查~)", Toast.LENGTH_SHORT).show ();
                                }
                            }
                        });
            }
        }

    }

    /**
     * Returns false and shows a toast only for an empty field. Text of one space is not trimmed,
     * so it passes and is sent.
     */
    private boolean isTrue() {
        boolean flag = true;
        mContent = commitDialogEt.getText ().toString ();
        if (mContent == null || mContent.equals ("")){
            Toast.makeText (getActivity (),"说点什么吧  ～(￣▽￣～) ",Toast.LENGTH_SHORT).show ();
            flag = false;
        }
        return flag;
    }

    /**
     * Called after a successful send; the action is always "refresh" and content is the text that
     * was sent.
     */
    public interface EditCancelListener {
        void editCancelComplete(String action, String content);
    }
}
