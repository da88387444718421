/*
 * Shows a dialog fragment at the bottom of the screen with camera, gallery and cancel buttons
 * bound through ButterKnife. onCreateView reshapes the fragment's dialog window into a full-width
 * strip at the bottom before it inflates the layout. A click on camera or gallery reports
 * "paizhao" or "tuku" to the listener set with setListener. Every click, cancel included, then
 * dismisses the dialog.
 */
package com.example.yuwentianxia.custemview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.R;

/**
 * 底部弹窗：拍照 / 从图库选择 / 取消。选中后回调 "paizhao" 或 "tuku" 并关闭，取消只关闭。
 */
public class SelectImgOrFileDialogFragment extends DialogFragment {

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.tv_paizhao)
    Button tvPaizhao;
    @BindView(R.id.tv_tuku)
    Button tvTuku;

    /**
     * Optional. With no listener, the camera and gallery buttons only close the dialog.
     */
    private tabClickListener listener;

    public interface tabClickListener {
        /**
         * @param mActivityName "paizhao" 拍照，"tuku" 图库
         */
        void tabClickComplete(String mActivityName);
    }

    public void setListener(tabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestWindowFeature only takes effect before content is added to the window, which is
        // why it is called before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor padding together with the MATCH_PARENT width lets the strip reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_select_img_or_file, container, false);
        // Binding fills the three button fields and connects onViewClicked to their ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.cancel, R.id.tv_paizhao, R.id.tv_tuku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paizhao:
                if (listener != null) {
                    listener.tabClickComplete("paizhao");
                }
                break;
            case R.id.tv_tuku:
                if (listener != null) {
                    listener.tabClickComplete("tuku");
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so the cancel button, which falls to default, just closes the
        // dialog.
        dismiss();
    }
}
