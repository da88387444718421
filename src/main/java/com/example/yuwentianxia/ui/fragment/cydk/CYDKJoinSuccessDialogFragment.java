/*
 * Shows the outcome of joining an activity: a success card or a failure card with a message. The
 * caller sets the type and error message before showing it. Both values are saved in
 * onSaveInstanceState and restored in onViewCreated, so a recreated dialog shows the same card.
 * Every dismissal reports back through DisMissCallBack.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

public class CYDKJoinSuccessDialogFragment extends DialogFragment {
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * 0 selects the success card, and any other value selects the failure card.
     */
    private int type;
    private String errorMessage;
    private DisMissCallBack disMissCallBack;

    public void setDisMissCallBack(DisMissCallBack disMissCallBack) {
        this.disMissCallBack = disMissCallBack;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set to have no title, a transparent background, zero padding and full
        // width before the layout is inflated, so the layout alone draws the card.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.ckdy_join_success_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated dialog does not get its setters called again, so the saved values replace
        // the defaults. The current field values are the fallback if a key is absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
            errorMessage = savedInstanceState.getString("errorMessage", errorMessage);
        }
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // On the success path tvContent is never set, so it shows whatever text the layout gives
        // it.
        if (type == 0) {
            imageView.setImageResource(R.mipmap.cydk_join_success_title);
            tvTitle.setText("报名成功");
            tvJoin.setText("点击进入");
        } else {
            imageView.setImageResource(R.mipmap.cydk_join_false_title);
            tvTitle.setText("暂无法报名");
            // An empty or null message falls back to a fixed failure text.
            if(TextUtils.isEmpty(errorMessage)){
                tvContent.setText("暂无法报名!");
            }else{
                tvContent.setText(errorMessage);
            }
            tvJoin.setText("确定");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires for any dismissal, whether from the button or from the dialog being closed another
        // way, and always passes true.
        if (disMissCallBack != null) {
            disMissCallBack.callBack(true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("errorMessage", errorMessage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    public interface DisMissCallBack {
        void callBack(boolean isDisMiss);
    }
}
