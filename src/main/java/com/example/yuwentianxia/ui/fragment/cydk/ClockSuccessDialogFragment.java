/*
 * A dialog fragment the user can close only through its two buttons; it reports which one was
 * pressed to an optional callback. onCreateView sets up the dialog before inflating and binding
 * the layout: no title, not cancelable by touch or back, and a transparent background.
 * onViewCreated then registers this fragment as the click listener for both buttons. The confirm
 * button reports "sure" and the close icon reports "dismiss", each after dismiss() is called.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

public class ClockSuccessDialogFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.btn_true)
    TextView btnTrue;
    @BindView(R.id.iv_share_delete)
    ImageView ivShareDelete;
    private ShareSuccessCallBack shareSuccessCallBack;

    /**
     * Optional. It can be set any time before a click. If it is left null, the buttons only
     * dismiss the dialog.
     */
    public void setShareSuccessCallBack(ShareSuccessCallBack shareSuccessCallBack) {
        this.shareSuccessCallBack = shareSuccessCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // setCancelable(false) already blocks back-cancel. This listener also consumes every back
        // key event by returning true, and returns false for all other keys so they are handled
        // normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; // 拦截返回键，不关闭对话框
                }
                return false; // 默认返回 false
            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.clock_success_dialog_fragment, container, false);

        // The Unbinder returned here is not kept, so this class never clears its bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        setListener();
    }

    private void setListener() {
        btnTrue.setOnClickListener(this);
        ivShareDelete.setOnClickListener(this);
    }

    /**
     * In both branches dismiss() runs first and the callback afterwards, so the callback fires
     * while the dismissal is already under way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_true:
                dismiss();
                if (shareSuccessCallBack != null) {
                    shareSuccessCallBack.shareSuccessCallBack("sure");
                }
                break;
            case R.id.iv_share_delete:
                dismiss();
                if (shareSuccessCallBack != null) {
                    shareSuccessCallBack.shareSuccessCallBack("dismiss");
                }
                break;
        }
    }


    private void initView() {

    }

    /**
     * Receives "sure" from the confirm button or "dismiss" from the close icon.
     */
    public interface ShareSuccessCallBack {
        public void shareSuccessCallBack(String string);
    }
}
