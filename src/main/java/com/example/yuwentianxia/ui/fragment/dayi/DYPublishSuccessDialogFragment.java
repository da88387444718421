/*
 * Shows a notice that can't be dismissed by the usual means, with an optional text line and a
 * close icon, and tells the caller through DYPublishSuccessCallBack when it is closed. The text
 * comes from the "content" argument set by newInstance. setShowType and setCallBack store plain
 * fields that must be set before the view is created and before the icon is tapped. Outside taps,
 * cancel and the back key are all disabled, so the close icon is the only way out.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

/**
 * 描述：发布成功
 */
public class DYPublishSuccessDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.iv_dy_delete)
    ImageView ivDyDelete;
    @BindView(R.id.tv_context_t)
    TextView tvContextT;
    /**
     * 0 shows the text line; any other value hides it in initView.
     */
    private int ShowType = 0;
    private DYPublishSuccessCallBack callBack;

    /**
     * Puts the given text into the arguments under "content", where initView reads it back.
     */
    public static DYPublishSuccessDialogFragment newInstance(String title) {
        DYPublishSuccessDialogFragment dialog = new DYPublishSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Read in onViewCreated, so it only takes effect if called before the view exists.
     */
    public void setShowType(int type) {
        this.ShowType = type;
    }

    public void setCallBack(DYPublishSuccessCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Blocks closing by outside tap, cancel or back. The key listener returns true for
     * KEYCODE_BACK to consume it and false for other keys so they are handled normally.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        View view = inflater.inflate(R.layout.da_yi_publish_success_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        if (ShowType != 0) {
            tvContextT.setVisibility(View.GONE);
        }
        // When the argument or its key is missing, the layout's own text stays in place.
        if (getArguments() != null && getArguments().getString("content") != null) {
            tvContextT.setText(getArguments().getString("content"));
        }
    }

    private void setListener() {
        ivDyDelete.setOnClickListener(this);
    }

    /**
     * Calls back with "dismiss" before dismiss() is requested, so the caller's code runs first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dy_delete:
                if (callBack != null) {
                    callBack.callBack("dismiss");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives a type string; only "dismiss" is sent, from the close icon.
     */
    public interface DYPublishSuccessCallBack {
        void callBack(String type);
    }
}
