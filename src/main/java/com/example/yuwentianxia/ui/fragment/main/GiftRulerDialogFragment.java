/*
 * Shows the gift shop rules as a fixed text in a full-width dialog with no title and a transparent
 * background. Outside touches do not close it. onCreateView sets up the window and binds the
 * views. onViewCreated fills the text and sets the close listener. Tapping rl_share_delete
 * notifies the optional ClockInSuccess listener with "dismiss" and then closes the dialog.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

public class GiftRulerDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.rl_share_delete)
    RelativeLayout rl_share_delete;

    Unbinder unbinder;
    /**
     * Optional; when null, tapping close just dismisses the dialog.
     */
    private ClockInSuccess mClickListener;

    public void setListener(ClockInSuccess listener) {
        mClickListener = listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With a transparent background and zero decor padding, the layout's own drawing reaches
        // the screen edges once width is MATCH_PARENT.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp=getDialog().getWindow().getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        View root = inflater.inflate(R.layout.fragment_gift_ruler, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, so context and rl_share_delete are already
        // set.
        initView();
    }



    private void initView(){
        rl_share_delete.setOnClickListener(this);

        // The rules are fixed in code; changing them means editing this string.
        context.setText("1.礼品店店内的物品只支持金币支付。\n\n" +
                "2.所有产品相应兑换积分以页面显示为准。如有调整，会实时更新，敬请关注。\n\n" +
                "3.因礼品店内全部是实物类礼品顾须填写正确的收货地址及联系电话，因收货信息导致的退件物品不再重发并且金币不退还。\n\n" +
                "4.礼品店内得物品无质量问题不支持退换货。质量问题请在收到物品7日内联系，超过此期限不办理。\n\n" +
                "5.礼品订单可在提交订单12小时内进行取消或修改信息，超过时间无法操作。\n\n" +
                "6.礼品订单取消后会将相应金币返还到相应学生帐户内。\n\n" +
                "7.发货时间：周六日及法定节假日不发货。\n\n" +
                "8.金币兑换比例：1元等于100金币。");
}


    /**
     * One callback whose type string tells what happened; this dialog only ever sends "dismiss".
     */
    public interface ClockInSuccess {
        void ClockInSuccess(String type);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.rl_share_delete:
                if (mClickListener != null) {
                    mClickListener.ClockInSuccess("dismiss");
                }
                // Dismisses after notifying the listener, so the caller reacts while the dialog is
                // still attached.
                dismiss();
                break;
        }
}
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls context and rl_share_delete so the destroyed views are not held.
        unbinder.unbind();
    }
}
