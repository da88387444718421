/*
 * Confirmation dialog that shows a message and, on confirm, dismisses itself and reports the fixed
 * string "deletedatamanagercomplete" to a listener. Cancel only dismisses. newInstance or
 * setContent can replace the default message, but onCreateView reads it once, so the change must
 * come before the view is created.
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
 * 确认弹窗（默认"确定清除缓存吗"），确定后回调 "deletedatamanagercomplete"。
 */
public class SelfDeleteDataManagerFragment extends DialogFragment {
    private DeleteDataManagerListener mListener;
    /**
     * Used when neither newInstance nor setContent supplies text. Calling setContent with null
     * replaces it with null.
     */
    private String content = "确定清除缓存吗";

    public interface DeleteDataManagerListener {
        void deletedatamanagercomplete(String result);
    }

    /**
     * The content is stored in a field rather than in the arguments bundle.
     */
    public static SelfDeleteDataManagerFragment newInstance(String content) {
        SelfDeleteDataManagerFragment fragment = new SelfDeleteDataManagerFragment();
        fragment.setContent(content);
        return fragment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(DeleteDataManagerListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_self_delete_data_manager, container, false);
        ((TextView) view.findViewById(R.id.tv_delete_content)).setText(content);
        view.findViewById(R.id.tv_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_delete_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after dismiss is requested. With no listener set, confirm
                // behaves like cancel.
                dismiss();
                if (mListener != null) {
                    mListener.deletedatamanagercomplete("deletedatamanagercomplete");
                }
            }
        });
        return view;
    }
}
