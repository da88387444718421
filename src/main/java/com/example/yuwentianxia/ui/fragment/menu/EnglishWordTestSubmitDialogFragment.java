/*
 * Shows a two-button confirmation dialog in an untitled, transparent window and reports the choice
 * to the hosting activity as a string flag. onCreateView binds the views with ButterKnife and
 * onDestroyView releases them. Each click first dismisses the dialog, then notifies the activity
 * only if the activity implements WordTestSubmitListener.
 */
package com.example.yuwentianxia.ui.fragment.menu;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

/**
 * 测试交卷确认。宿主 Activity 实现 WordTestSubmitListener：确定回调 "submit"，取消回调 "cancel"。
 */
public class EnglishWordTestSubmitDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    Unbinder unbinder;

    /**
     * Implemented by the host activity. It receives "submit" from the confirm button and "cancel"
     * from the cancel button.
     */
    public interface WordTestSubmitListener {
        void wordTestSubmitListener(String flag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_english_word_test_submit, container, false);
        // onDestroyView releases this Unbinder, so it relies on onCreateView having run first.
        unbinder = ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // A null activity fails the instanceof test, as does one without the listener. In both
        // cases the dialog is still dismissed, but no callback is made.
        if (!(getActivity() instanceof WordTestSubmitListener)) {
            return;
        }
        WordTestSubmitListener listener = (WordTestSubmitListener) getActivity();
        // Clicks from any other view id match no case and produce no callback.
        switch (v.getId()) {
            case R.id.tvSure:
                listener.wordTestSubmitListener("submit");
                break;
            case R.id.tvCancel:
                listener.wordTestSubmitListener("cancel");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
