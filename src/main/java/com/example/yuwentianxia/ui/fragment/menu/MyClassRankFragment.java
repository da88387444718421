/*
 * Shows a class's task ranking. On the first page the top three rows fill a fixed podium of views,
 * and any further rows go to the list through the inherited paging. onViewCreated reads the class
 * id from the arguments, looks up the podium views and then loads. loadData puts the id into the
 * inherited paging map, fetches the ranking on an IO thread and handles the result on the main
 * thread. Podium slots keep their layout state until setContent makes them visible, so with fewer
 * than three rows the slots after the last row are left as they were.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ClassRankListAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassRankFragmentComponent;
import com.example.yuwentianxia.data.group.ClassTaskRankBean;
import com.example.yuwentianxia.data.group.ClassTaskRankStructure;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * pageFiled, currentPage, total, records, adapter, retrofit and onLoadSuccess come from
 * BaseListFragment; retrofit and userSharedPreferences are set by member injection.
 */
public class MyClassRankFragment extends BaseListFragment {

    private RelativeLayout firstLayout;
    private RelativeLayout twoLayout;
    private RelativeLayout thirdLayout;
    private LinearLayout firstContentLayout;
    private LinearLayout twoContentLayout;
    private LinearLayout thirdContentLayout;
    private LinearLayout topFirst;
    private LinearLayout topTwo;
    private LinearLayout topThree;
    private View view1;
    private View view2;

    private ImageView firstImage;
    private ImageView twoImage;
    private ImageView thirdImage;

    private TextView firstNameText;
    private TextView twoNameText;
    private TextView thirdNameText;

    private TextView firstNumberText;
    private TextView twoNumberText;
    private TextView thirdNumberText;

    private TextView goldFirstText;
    private TextView goldTwoText;
    private TextView goldThreeText;

    /**
     * Class id read from the "id" argument and sent as classId on every request.
     */
    private String id;


    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // The adapter is created before inflation with an empty list; it only ever receives the
        // rows that do not go to the podium.
        setAdapter();
        return paramLayoutInflater.inflate(R.layout.fragment_my_class_rank, paramViewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to be set; a missing "id" key leaves id null, and that null is then
        // sent as classId.
        id = getArguments().getString("id");
        firstLayout = view.findViewById(R.id.item_one);
        twoLayout = view.findViewById(R.id.item_two);
        thirdLayout = view.findViewById(R.id.item_three);

        firstContentLayout = view.findViewById(R.id.item_first_class);
        twoContentLayout = view.findViewById(R.id.item_two_class);
        thirdContentLayout = view.findViewById(R.id.item_third_class);

        topFirst = view.findViewById((R.id.first_top));
        topTwo = view.findViewById((R.id.two_top));
        topThree = view.findViewById((R.id.three_top));

        firstImage = view.findViewById(R.id.item_first_image);
        twoImage = view.findViewById(R.id.item_two_image);
        thirdImage = view.findViewById(R.id.item_three_image);

        firstNameText = view.findViewById(R.id.item_first_name);
        twoNameText = view.findViewById(R.id.item_two_name);
        thirdNameText = view.findViewById(R.id.item_three_name);

        firstNumberText = view.findViewById(R.id.item_first_number);
        twoNumberText = view.findViewById(R.id.item_two_number);
        thirdNumberText = view.findViewById(R.id.item_three_number);

        goldFirstText = view.findViewById(R.id.item_first_gold);
        goldTwoText = view.findViewById(R.id.item_two_gold);
        goldThreeText = view.findViewById(R.id.item_three_gold);

        view1 = view.findViewById(R.id.item_view_1);
        view2 = view.findViewById(R.id.item_view_2);
        // Loading starts only after all podium views are found, because setContent writes into
        // them.
        loadData(true);
    }


    /**
     * Taps on list rows are ignored.
     */
    @Override
    public void onChildItemClick(Object obj) {

    }


    @Override
    public void loadData(boolean mRefresh) {
        // Overwrites classId on every call; any other entries already in the paging map are sent
        // along unchanged.
        pageFiled.put("classId", id);
        // The raw double cast passes the same map as Map<String, Object> without copying it.
        retrofit.create(ClassService.class)
                .getClassTaskRank((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseSubscriber<ClassTaskRankStructure>(getActivity(), false) {
                            @Override
                            public void onSuccess(ClassTaskRankStructure o) {
                                // total and records are both the row count of this response alone;
                                // for example, a page of 10 rows sets both to 10.
                                total = o.getRows().size();
                                records = total;
                                List<ClassTaskRankBean> list = new ArrayList<>();
                                // On the first page, rows 0 to 2 go to the podium and rows from
                                // index 3 on go to the list: 5 rows fill all three slots and give
                                // the list 2 rows, while 2 rows fill slots 0 and 1 and leave the
                                // list empty. Later pages go entirely to the list.
                                if (currentPage == 0) {
                                    if (o.getRows().size() > 3) {
                                        for (int i = 0; i < 3; i++) {
                                            setContent(i, o.getRows().get(i));
                                        }
                                        list.addAll(o.getRows().subList(3, o.getRows().size()));
                                    } else {
                                        for (int i = 0; i < o.getRows().size(); i++) {
                                            setContent(i, o.getRows().get(i));
                                        }
                                    }
                                } else {
                                    list.addAll(o.getRows());
                                }
                                // Hands only the non-podium rows, the refresh flag and records to
                                // the inherited onLoadSuccess.
                                onLoadSuccess(list, mRefresh, records);
                            }
                        });
    }

    /**
     * Positions 0, 1 and 2 fill the first, second and third podium slot, and any other index is
     * ignored. Slot 1 also shows view1 and slot 2 shows view2, so each of those appears only once
     * its slot has content.
     */
    private void setContent(int i, ClassTaskRankBean classTaskRankBean) {
        switch (i) {
            case 0:
                firstLayout.setVisibility(View.VISIBLE);
                firstContentLayout.setVisibility(View.VISIBLE);
                topFirst.setVisibility(View.VISIBLE);
                GlideUtils.loadCircleImagePlaceholder(getContext(), classTaskRankBean.getUserPicture(), firstImage, R.mipmap.user_head);
                firstNameText.setText(classTaskRankBean.getUserName());
                // Prefixes the count with 完成任务数:, so a count of 12 shows as 完成任务数:12.
                firstNumberText.setText("完成任务数:" + classTaskRankBean.getCountUser());
                goldFirstText.setText(classTaskRankBean.getUserAware());
                break;
            case 1:
                twoLayout.setVisibility(View.VISIBLE);
                twoContentLayout.setVisibility(View.VISIBLE);
                topTwo.setVisibility(View.VISIBLE);
                GlideUtils.loadCircleImagePlaceholder(getContext(), classTaskRankBean.getUserPicture(), twoImage, R.mipmap.user_head);
                twoNameText.setText(classTaskRankBean.getUserName());
                twoNumberText.setText("完成任务数:" + classTaskRankBean.getCountUser());
                goldTwoText.setText(classTaskRankBean.getUserAware());
                view1.setVisibility(View.VISIBLE);
                break;
            case 2:
                thirdLayout.setVisibility(View.VISIBLE);
                thirdContentLayout.setVisibility(View.VISIBLE);
                topThree.setVisibility(View.VISIBLE);
                GlideUtils.loadCircleImagePlaceholder(getContext(), classTaskRankBean.getUserPicture(), thirdImage, R.mipmap.user_head);
                thirdNameText.setText(classTaskRankBean.getUserName());
                thirdNumberText.setText("完成任务数:" + classTaskRankBean.getCountUser());
                goldThreeText.setText(classTaskRankBean.getUserAware());
                view2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setAdapter() {
        adapter = new ClassRankListAdapter(getActivity(), new ArrayList(), 0, this);
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Builds the component from getAppComponent() rather than the appComponent parameter, then
        // injects this fragment's fields.
        DaggerClassRankFragmentComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }
}
