/*
 * Displays a comment screen built on BaseListFragment. An adapter is created before the layout is
 * inflated, the views are bound with ButterKnife, and the binding is released in onDestroyView.
 * The back view removes this fragment. The button area opens SendDialogFragment prefilled with the
 * current comment text and copies edited text back into tvContent when the dialog reports anything
 * other than sending.
 */
package com.example.yuwentianxia.ui.fragment.classmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerDayiCommentAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;
import com.example.yuwentianxia.ui.fragment.dayi.SendDialogFragment;

import java.util.ArrayList;

public class CommentMoreFragment extends BaseListFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; it stays null until
     * onCreateView has run.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public CommentMoreFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter is built first, with an empty list, so it is already set when
        // super.onViewCreated runs.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_comment_more, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

    }

    @Override
    public void loadData(boolean isPullToRefresh) {

    }

    @Override
    public void onChildItemClick(Object data) {
        // Items passed in must be DYStudentListBean; any other type throws ClassCastException
        // here.
        DYStudentListBean bean = (DYStudentListBean) data;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerDayiCommentAdapter(getActivity(), new ArrayList<>(), 0, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and listeners once the view is gone; unbind throws if
        // called twice, so this must remain the only call.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.rl_btns})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Uses the activity's support fragment manager, so removal works only when this
                // fragment was added to that manager.
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.rl_btns:
                SendDialogFragment sendDialogFragment = new SendDialogFragment();
                // The dialog starts with the text currently shown, so each edit builds on the last
                // accepted value.
                sendDialogFragment.setContent(tvContent.getText().toString());
                sendDialogFragment.show(getChildFragmentManager(), null);
                // The callback is attached right after show; since show commits asynchronously, it
                // is in place before the user can act in the dialog.
                sendDialogFragment.setCallBack(new SendDialogFragment.EditDanMuCallBack() {
                    @Override
                    public void callback(String s, String quesition) {
                        // A result of "send" is ignored; any other result, including null, with
                        // non-empty text replaces the content trimmed, so "  hi " is shown as
                        // "hi".
                        if (!"send".equals(s)) {
                            if (!TextUtils.isEmpty(quesition)) {
                                tvContent.setText(quesition.trim());
                            }
                        }
                    }
                });
                break;
        }
    }
}
