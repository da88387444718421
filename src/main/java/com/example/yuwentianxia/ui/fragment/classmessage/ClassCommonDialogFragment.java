/*
 * Shows a full-screen, untitled dialog reporting the result of joining a class. The caller sets a
 * type and an optional callback before showing it. onCreateView configures the window and inflates
 * the layout, then onViewCreated sizes the message panel and fills the text and buttons from the
 * type. Type 0 gives a congratulation with a go-to-class button and an OK button. Any other value
 * gives a refusal, because a class in the same grade was already joined, with a single OK button.
 * The dismiss view and the bottom button only close the dialog, while the top button first reports
 * the type to the callback.
 */
package com.example.yuwentianxia.ui.fragment.classmessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.utils.Arith;

public class ClassCommonDialogFragment extends DialogFragment {

    @BindView(R.id.tv_btn_top)
    TextView tvBtnTop;
    @BindView(R.id.tv_btn_bottom)
    TextView tvBtnBottom;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;

    /**
     * Read only in onViewCreated, so it must be set before the view is created; 0 selects the
     * success texts and every other value the refusal.
     */
    private int type;

    private ClickCallBack clickCallBack;

    public ClassCommonDialogFragment() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The window is adjusted here, before the inflated view becomes the dialog's content; the
        // transparent background and zero decor padding let the MATCH_PARENT window cover the
        // screen with only the layout drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        View mView = inflater.inflate(R.layout.class_join_common_dialog_fragment, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams lp = clMessage.getLayoutParams();
        // The panel size is scaled by screen density through px2dip: at 240 dpi or lower 540 by
        // 703 becomes 270 by 351, up to 320 dpi it stays 540 by 703, and above 480 dpi it becomes
        // 1080 by 1406.
        lp.width = px2dip(getActivity(), 540);
        lp.height = px2dip(getActivity(), 703);
        clMessage.setLayoutParams(lp);
        if (type == 0) {
            tvBtnTop.setText("去班级");
            tvBtnBottom.setText("确定");
            tvBtnTop.setVisibility(View.VISIBLE);
            tvBtnBottom.setVisibility(View.VISIBLE);
            tvContent.setText("恭喜你加入当前班级");
        } else {
            tvBtnTop.setText("确定");
            tvBtnBottom.setText("");
            tvBtnTop.setVisibility(View.VISIBLE);
            tvBtnBottom.setVisibility(View.GONE);
            tvContent.setText("很抱歉，您已加入当前年级班级，不能再加入同年级的班级");
        }
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_btn_top, R.id.tv_btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
            case R.id.tv_btn_bottom:
                dismiss();
                break;
            case R.id.tv_btn_top:
                // The callback gets the current type so one handler can tell success from refusal;
                // the null check lets the dialog work without one, and it is dismissed either way.
                if (clickCallBack != null) {
                    clickCallBack.onTopBtnClick(type);
                }
                dismiss();
                break;
        }
    }

    /**
     * Scales a pixel count by a factor chosen from the activity display's densityDpi: half up to
     * 240, unchanged up to 320, times 1.5 through Arith.mul up to 480, and double above that;
     * integer division drops the remainder, so 703 at 240 dpi gives 351.
     */
    public int px2dip(Context paramContext, int paramFloat) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int density = localDisplayMetrics.densityDpi;
        if (density <= 240) {
            return paramFloat / 2;
        } else if (density <= 320) {
            return paramFloat;
        } else if (density <= 480) {
            return (int) Arith.mul(paramFloat, 1.5);
        } else if (density > 480) {
            return paramFloat * 2;
        } else {
            return paramFloat;
        }
    }

    /**
     * Implemented by the caller to react to the top button, receiving the dialog's type.
     */
    public interface ClickCallBack {
        public void onTopBtnClick(int type);
    }

}
