/*
 * Shows a course's recommendation text. The host passes an HTML string through setMessageData, and
 * initView renders it into the TextView once the view is created. An empty or missing string shows
 * a fixed placeholder message instead.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;

/**
 * desc   : 课程->推荐
 */
public class CourseRecommendFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_course_recommend)
    TextView tvCourseRecommend;

    private String mMessageData;

    public CourseRecommendFragment() {
    }

    /**
     * Must be called before onViewCreated. Later calls only change the field and do not refresh
     * the text already shown.
     */
    public void setMessageData(String messageData){
        mMessageData = messageData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_recommend, container, false);
        // A clickable root consumes taps on empty areas, so they do not reach views underneath.
        view.setClickable(true);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        // TextUtils.isEmpty is true for both null and "", so an unset message falls through to the
        // placeholder.
        if (!TextUtils.isEmpty(mMessageData)) {
            // Html.fromHtml turns the markup into styled text, so tags such as <b> appear as
            // formatting rather than as literal characters.
            tvCourseRecommend.setText(Html.fromHtml(mMessageData));
        } else {
            tvCourseRecommend.setText("暂无相关介绍");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound TextView field once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }
}
