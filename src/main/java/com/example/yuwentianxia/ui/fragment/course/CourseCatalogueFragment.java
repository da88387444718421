/*
 * Collapsible course catalogue. A title row toggles a list of ModelProducts, and tapping a row
 * opens a study screen chosen by the "type" argument. onCreateView inflates and binds the view,
 * and initView fills the list in onViewCreated. The title click reaches onViewClicked through the
 * generated binding. Only the "PingYin" type starts an activity, and the row data is read but not
 * passed on.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.ModelProducts;
import com.example.yuwentianxia.ui.activity.course.xyjz.PingYinStudyActivity;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 课程目录
 */
public class CourseCatalogueFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.iv_mulu_state)
    ImageView ivMuluState;
    @BindView(R.id.tv_mulu_name)
    TextView tvMuluName;
    @BindView(R.id.rl_mulu_title)
    RelativeLayout rlMuluTitle;
    @BindView(R.id.lv_mulu_content)
    ListView lvMuluContent;

    /**
     * True means the list counts as shown. onViewClicked flips it after each toggle.
     */
    private boolean isOpen = true;
    private String mType;

    public CourseCatalogueFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_catalogue, container, false);
        // A clickable root takes touches itself, so taps on empty areas do not fall through to
        // views beneath it in the same container.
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

        // The fragment needs arguments with a "type" string. Switching on a null string in the
        // click handler throws NullPointerException.
        mType = getArguments().getString("type");

        // The list is built locally and holds one ModelProducts named "测试"; nothing comes from the
        // arguments.
        List<ModelProducts> list = new ArrayList<>();
        ModelProducts modelProducts = new ModelProducts();
        modelProducts.setName("测试");

        list.add(modelProducts);

        CommonAdapter adapter = new CommonAdapter<ModelProducts>(getActivity(), list, R.layout.list_item_kechengmulu) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, ModelProducts modelProducts) {
                viewHolder.setText(R.id.tv_mulu_name,modelProducts.getName());
            }
        };

        lvMuluContent.setAdapter(adapter);

        lvMuluContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ModelProducts modelProducts = (ModelProducts) adapter.getItem(position);

                Intent intent = null;
                // Any type other than "PingYin" leaves intent null, and the tap has no effect.
                switch (mType) {
                    case "PingYin":
                        intent = new Intent(getActivity(), PingYinStudyActivity.class);
                        startActivity(intent);
                        break;

                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the title click listener set by the generated binding.
        unbinder.unbind();
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.rl_mulu_title)
    public void onViewClicked() {
        // When open, hide the list and show the add icon. When closed, show the list and the minus
        // icon. The flag flips last, so the branch reflects the state before the click.
        if (isOpen) {
            lvMuluContent.setVisibility(View.GONE);
            ivMuluState.setImageResource(R.mipmap.course_tongbu_add);
        } else {
            lvMuluContent.setVisibility(View.VISIBLE);
            ivMuluState.setImageResource(R.mipmap.course_tongbu_minus);

        }
        isOpen = !isOpen;
    }
}
