/*
 * Shows a course's teacher information screen. onCreateView inflates the layout, binds the icon
 * and two text fields through ButterKnife, and keeps the returned Unbinder. Once the view exists,
 * onViewCreated posts a CourseVideoEventMessage on the default EventBus. onDestroyView then
 * releases the bindings, so the call order onCreateView, onViewCreated, onDestroyView is the one
 * this code depends on.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.event.CourseVideoEventMessage;

import org.greenrobot.eventbus.EventBus;

//教师信息
public class CourseTeacherMessageFragment extends BaseFragment {

    @BindView(R.id.iv_laoshi_icon)
    ImageView ivLaoshiIcon;
    @BindView(R.id.tv_laoshi_name)
    TextView tvLaoshiName;
    @BindView(R.id.tv_laoshi_jianjie)
    TextView tvLaoshiJianjie;
    Unbinder unbinder;

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_teacher_message, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; binding has to happen
        // here, before onViewCreated uses the view.
        unbinder = ButterKnife.bind(this, view);
        // A clickable root consumes the touches that reach it, so taps on empty areas don't pass
        // through to views beneath this fragment.
        view.setClickable(true);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        // Posts a COURSE_VIDEO event with a true flag and an empty string; subscribers registered
        // for CourseVideoEventMessage on the default bus receive it.
        EventBus.getDefault().post(new CourseVideoEventMessage(EventBusCode.COURSE_VIDEO, true, ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; the binding's unbind throws if it runs
        // twice.
        unbinder.unbind();
    }
}
