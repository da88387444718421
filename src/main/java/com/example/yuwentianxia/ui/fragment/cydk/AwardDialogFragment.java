/*
 * Shows a reward popup whose picture and message depend on a type string. The caller sets content,
 * type and callback before the dialog is shown, because initView reads them once the view exists.
 * onCreateView removes the title, blocks closing by an outside touch, makes the background
 * transparent and binds the views. The mClosedByButton flag links onClick and onDismiss, so each
 * close reports "sure" or "dismiss" to the callback once, whether it came from a button or from
 * something else such as the back key.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

public class AwardDialogFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.btn_true)
     TextView btnTrue;
    @BindView(R.id.iv_award_delete)
     ImageView ivAwardDelete;
    @BindView(R.id.imageView)
    ImageView imageView;


    /**
     * Coin amount text placed inside the congratulation message; it is read in initView.
     */
    private String mContent;

    /**
     * "share" selects the share layout; any other value, null included, selects the registration
     * layout.
     */
    private String mType;

    private AwardCallBack awardCallBack;

    /**
     * Set before dismiss() by either button, so onDismiss does not report that close a second
     * time.
     */
    private boolean mClosedByButton;

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setAwardCallBack(AwardCallBack awardCallBack) {
        this.awardCallBack = awardCallBack;
    }

    public interface AwardCallBack {
        /**
         * Receives "sure" from the confirm button and "dismiss" from the close icon or any other
         * dismissal.
         */
        void awardCallBack(String type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog ().requestWindowFeature (Window.FEATURE_NO_TITLE);
        getDialog ().setCanceledOnTouchOutside (false);
        getDialog ().getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));

        View view = inflater.inflate (R.layout.award_dialog_fragment, container, false);
        ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Calling equals on the literal keeps a null mType out of an exception and sends it to the
        // else branch.
        if ("share".equals(mType)){
            imageView.setImageResource(R.mipmap.share_success_bg);
            context.setText("恭喜获得"+mContent+"金币奖励");
        }else {

            imageView.setImageResource(R.mipmap.register_success_bg);
            // Html.fromHtml turns the line break and the blue font tag into styled text, which
            // plain setText would show literally.
            context.setText(Html.fromHtml("恭喜获得"+mContent+"金币奖励<br/><font color='#44BDFF'>完善信息</font>获额外奖励"));
        }
    }


    private void setListener(){
        btnTrue.setOnClickListener(this);
        ivAwardDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_true:
                mClosedByButton = true;
                dismiss();
                // Closing the dialog also runs onDismiss below, which skips its own report for
                // button closes.
                if (awardCallBack !=null) awardCallBack.awardCallBack("sure");
                break;
            case R.id.iv_award_delete:
                // Sets the flag in the same order as the confirm branch, so onDismiss stays silent
                // and only the "dismiss" below is sent.
                mClosedByButton = true;
                dismiss();
                if (awardCallBack !=null) awardCallBack.awardCallBack("dismiss");
                break;
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back key: the flag is false, so "dismiss" is sent here. Button: the flag is true, so
        // nothing is sent. Resetting to false afterwards lets a reused instance report its next
        // close.
        if (!mClosedByButton && awardCallBack !=null) awardCallBack.awardCallBack("dismiss");
        mClosedByButton = false;
    }
}
