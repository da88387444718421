/*
 * Side panel that lists chapters passed in as a serialized list and reports the user's choice
 * through an onBackClickListener. onCreateView inflates and binds the views, then onViewCreated
 * builds the adapter and wires the clicks, so the bound fields exist before use. Picking a chapter
 * sends "back" with its id. The close icon and the right-hand backdrop send "back" with a null id,
 * and the backdrop also pops the back stack. Leaving plays a slide-out animation.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.data.ChineseCMWenXueChapters;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑 选择章节
 */
public class ChineseCMGeneralReadDialogFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.view_right_view)
    View viewRightView;
    @BindView(R.id.tv_chinese_select_bookName)
    TextView tvChineseSelectBookName;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.lv_chinesecmgeneral)
    ListView lvChinesecmgeneral;

    /**
     * initView replaces this with the list from the "chapter" argument before the adapter is
     * built, so the initial empty list is never displayed.
     */
    private List<ChineseCMWenXueChapters> chineseCMWenXueChaptersList = new ArrayList<>();//课程 章篇 list
    private CommonAdapter<ChineseCMWenXueChapters> commonAdapter;
    Unbinder unbinder;
    private FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_cmgeneral_read_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setLintener();
    }

    private void initView() {
        fragmentManager = getActivity().getSupportFragmentManager();
        // The fragment needs arguments holding a Serializable list of ChineseCMWenXueChapters
        // under "chapter". Without arguments, getArguments() returns null and this line throws.
        chineseCMWenXueChaptersList = (List<ChineseCMWenXueChapters>) getArguments().getSerializable("chapter");
        //设置适配器
        commonAdapter = new CommonAdapter<ChineseCMWenXueChapters>(getActivity(), chineseCMWenXueChaptersList, R.layout.list_item_cm_general_chapter) {

            @Override
            protected void convert(int position, BaseViewHolder viewHolder, ChineseCMWenXueChapters chineseCMWenXueChapters) {
                viewHolder.setText(R.id.tv_chinese_general_chapter_name, chineseCMWenXueChapters.getName());// 课程  章名
            }
        };

        lvChinesecmgeneral.setAdapter(commonAdapter);

        lvChinesecmgeneral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position is the chapter shown in that row. Only
                // its id is passed on, and only when a listener is set. The panel itself stays in
                // place here.
                ChineseCMWenXueChapters chineseCMWenXueChapters = (ChineseCMWenXueChapters) commonAdapter.getItem(position);//选择的章节 数据
               if (clickListener != null) {
                    clickListener.onBackClickListener("back", chineseCMWenXueChapters.getId());// 章节 id
                }

            }
        });

    }

    private void setLintener() {
        viewRightView.setOnClickListener(this);// 右面背景 退去侧滑
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // A null chapter id tells the listener the panel closed without a choice.
                    clickListener.onBackClickListener("back", null);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.view_right_view:
                // The backdrop removes the fragment itself before notifying anyone.
                fragmentManager.popBackStack();
                // This overwrites any listener set through setClickListener with the host
                // activity. The activity must implement onBackClickListener, or the cast throws
                // ClassCastException.
                clickListener = (onBackClickListener) getActivity();
                if (clickListener != null) {
                    clickListener.onBackClickListener("back",null);
                }
                break;
        }
    }

    //当移除侧滑 时控制部分控件动画
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // Only the exit transition gets a custom animation. Returning null on enter keeps the
        // default behaviour.
        if (!enter) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_out_left_anim);
        }
        return animation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }


    /**
     * Every call in this class passes "back" first. The second argument is a chapter id, or null
     * when the panel closes without a choice.
     */
    public interface onBackClickListener {
        void onBackClickListener(String id, String chapterId);
    }

    public void setClickListener(onBackClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Set either by setClickListener or, on a backdrop tap, from the host activity. Every callback
     * site checks it for null.
     */
    private onBackClickListener clickListener;
}
