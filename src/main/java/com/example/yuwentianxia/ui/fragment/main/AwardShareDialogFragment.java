/*
 * Shows a prize message in a titleless dialog with a confirm button and a close icon, and reports
 * how the dialog was closed to an optional callback. setmContent has to be called before the view
 * is created, because initView copies the text into the view only once, in onViewCreated.
 * mClosedByControl separates closes started by the two controls from other dismissals, which
 * onDismiss reports as dismiss.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class AwardShareDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.btn_true)
    TextView btnTrue;
    @BindView(R.id.iv_award_delete)
    ImageView ivAwardDelete;
    private AwardCallBack awardCallBack;
    /**
     * Read only in initView; setting it after the view exists does not change the shown text.
     */
    private String mContent;
    /**
     * Reset to false on each view creation, so a close by any other path, such as back press, is
     * reported by onDismiss.
     */
    private boolean mClosedByControl;

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setAwardCallBack(AwardCallBack awardCallBack) {
        this.awardCallBack = awardCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog, so apart from the two controls only other
        // paths, such as back press, reach onDismiss with the flag still false.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载布局文件
        View v = inflater.inflate(R.layout.award_share_dialog_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClosedByControl = false;
        initView();

        setListener();
    }

    private void initView() {
        // A null mContent leaves the text view empty, because TextView shows null as empty text.
        context.setText(mContent);
    }

    private void setListener() {
        btnTrue.setOnClickListener(this);
        ivAwardDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_award_delete:
                // dismiss() also leads to onDismiss, which skips its own "dismiss" when a
                // control closed the dialog, so the callback gets "dismiss" once for this tap.
                mClosedByControl = true;
                dismiss();
                if (awardCallBack != null) {
                    awardCallBack.awardCallBack("dismiss");
                }
                break;
            // onDismiss does not send "dismiss" for this close, so the callback sees only "sure".
            case R.id.btn_true:
                // The flag is set before dismiss, so onDismiss already treats this as a control
                // close when it runs.
                mClosedByControl = true;
                dismiss();
                if (awardCallBack != null) {
                    awardCallBack.awardCallBack("sure");
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Either the flag or a missing callback suppresses the report. super runs first, so the
        // fragment finishes its own dismissal before the callback fires.
        if (!mClosedByControl && awardCallBack != null) {
            awardCallBack.awardCallBack("dismiss");
        }
    }

    /**
     * Receives sure from the confirm button and dismiss for every other close.
     */
    public interface AwardCallBack {
        void awardCallBack(String str);
    }
}
