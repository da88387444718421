/*
 * Order-cancel confirmation whose confirm button reports to either the parent fragment or the host
 * activity, chosen by the "type" argument. It passes the "id" and "position" arguments along with
 * the status "deleteOrderFinish". Cancel only dismisses, and confirm dismisses after its callback
 * attempt whether or not a callback was made.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;

/**
 * 取消订单确认。参数 id、type、position；type 为 "fragment" 时回调父 Fragment，否则回调宿主 Activity，
 * 确定时调用 deleteordercancelcomplete("deleteOrderFinish", id, position)。
 */
public class SelfDeleteOrderFragment extends DialogFragment {

    public interface DeleteOrderListener {
        void deleteordercancelcomplete(String status, String id, int pos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_self_delete_order, container, false);
        view.findViewById(R.id.tv_delete_order_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_delete_order_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = getArguments();
                // Only the exact type "fragment" selects the parent fragment. Any other value, a
                // missing type, or missing arguments fall back to the activity.
                Object host = args != null && "fragment".equals(args.getString("type")) ? getParentFragment() : getActivity();
                // No callback is made without arguments or when the chosen host does not implement
                // DeleteOrderListener. If "position" was never stored, getInt returns 0.
                if (args != null && host instanceof DeleteOrderListener) {
                    ((DeleteOrderListener) host).deleteordercancelcomplete("deleteOrderFinish",
                            args.getString("id"), args.getInt("position"));
                }
                dismiss();
            }
        });
        return view;
    }
}
