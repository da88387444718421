/*
 * Shows a full-screen, transparent, title-less dialog with one text box and reports the outcome
 * through EditDanMuCallBack as a type string ("send", "share" or "dismiss") plus the typed text.
 * The setters must run before the view is created, since onViewCreated reads Content, Hint and
 * mType once to prefill the box and label the submit button. After layout the soft keyboard is
 * popped up with a short delay. Hiding the keyboard then acts like tapping the background: the
 * text is handed back and the dialog closes. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.utils.SoftKeyBoardListener;

public class FaTieDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.tv_study_detail_share)
    TextView tvStudyDetailShare;
    @BindView(R.id.tv_study_detail_commit)
    TextView tvStudyDetailCommit;
    @BindView(R.id.tv_study_detail_write)
    EditText tvStudyDetailWrite;
    Unbinder unbinder;
    private String mMessage;
    /**
     * Receives every result; when it is null, share and send taps change nothing visible, while
     * the background tap and keyboard hide still close the dialog.
     */
    private EditDanMuCallBack mCallBack;
    private int mType;
    private String Content;

    private String Hint;

    public void setCallBack(EditDanMuCallBack callBack) {
        mCallBack = callBack;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public void setHint(String Hint) {
        this.Hint = Hint;
    }

    public void setmType(int type) {
        this.mType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {



        // requestWindowFeature has to run before the dialog window gets its content, which is why
        // the window setup happens here, ahead of returning the inflated view.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        /*点击外部不能取消显示*/
        this.getDialog().setCanceledOnTouchOutside(false);
        /*设置背景透明*/
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*去掉内上下左右间距*/
        this.getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Stretching the window to MATCH_PARENT in both directions, on top of the transparent
        // background and zero padding, lets the dialog's layout cover the whole screen.
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getDialog().getWindow().setAttributes(params);
        View view1 = inflater.inflate(R.layout.fragment_fa_tie_dialog, container, false);
        // The Unbinder is kept so onDestroyView can null the four bound fields.
        unbinder = ButterKnife.bind(this,view1);
        return view1;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The box is prefilled only with non-empty text that differs from this placeholder string,
        // so passing the placeholder back as Content leaves the box empty and the hint visible.
        if(!TextUtils.isEmpty(Content) && !"说说你的看法…".equals(Content)){
            tvStudyDetailWrite.setText(Content);
        }
        if(!TextUtils.isEmpty(Hint)){
            tvStudyDetailWrite.setHint(Hint);
        }
        // 0 labels the submit button 发布; 1 and 2 label it 回复, and 2 also hides the share button;
        // any other value keeps the label from the layout.
        switch (mType){
            case 0:
                tvStudyDetailCommit.setText("发布");
                break;
            case 1:
                tvStudyDetailCommit.setText("回复");
                break;
            case 2:
                tvStudyDetailCommit.setText("回复");
                tvStudyDetailShare.setVisibility(View.GONE);
                break;
        }

        // The listener is registered on the activity, and the getDialog() null check skips the
        // hand-back and dismiss when no dialog exists.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if(null != getDialog()){
                    mMessage = tvStudyDetailWrite.getText().toString();
                    if(null != mCallBack){
                        if (!TextUtils.isEmpty(mMessage)) {
                            mCallBack.callback("dismiss",mMessage);
                        } else {
                            mCallBack.callback("dismiss","");
                        }
                    }
                    getDialog().dismiss();
                }
            }
        });

        // Posts the keyboard request 100 ms later on this thread's looper, so it runs after
        // onViewCreated has returned and the view is attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);

        tvStudyDetailShare.setOnClickListener(this);
        tvStudyDetailCommit.setOnClickListener(this);
        vBg.setOnClickListener(this);
    }


    /**
     * 显示软键盘
     */
    private void showInputMethod() {
        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state, so it shows the keyboard only if the
        // keyboard is hidden when the delayed call runs.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        // Each branch reads the box again, so the callback gets the text as it is at the moment of
        // the tap.
        switch (v.getId()) {
            case R.id.tv_study_detail_share:
                mMessage = tvStudyDetailWrite.getText().toString();
                if (null != mCallBack) {
                    mCallBack.callback("share",mMessage);
                    getDialog().dismiss();
                }
                break;
            case R.id.tv_study_detail_commit:
                mMessage = tvStudyDetailWrite.getText().toString();
                // An empty box only shows a toast and keeps the dialog open; nothing reaches the
                // callback.
                if (TextUtils.isEmpty(mMessage)) {
                    Toast.makeText(getActivity(), "说点什么吧~", Toast.LENGTH_SHORT).show();
                } else {
                    if (null != mCallBack) {
                        mCallBack.callback("send",mMessage);
                        getDialog().dismiss();
                    }
                }
                break;
            // A tap on the background always closes the dialog and, when a callback is set, hands
            // back the current text as "dismiss".
            case R.id.v_bg:
                mMessage = tvStudyDetailWrite.getText().toString();
                if (null != mCallBack) {
                    if (TextUtils.isEmpty(mMessage)) {
                        mCallBack.callback("dismiss","");
                    } else {
                        mCallBack.callback("dismiss",mMessage);
                    }
                }
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields bound in onCreateView; the Unbinder throws if it is asked to unbind
        // twice.
        unbinder.unbind();
    }

    /**
     * type is "send", "share" or "dismiss"; message is the box text, which is never empty for
     * "send", may be empty for "share", and is "" for a "dismiss" with an empty box.
     */
    public interface EditDanMuCallBack {

        public void callback(String type,String message);
    }


}
