/*
 * Loads today's ranking list for the activity id held by the hosting CYDKRankActivity and shows it
 * through the BaseListFragment list machinery. loadData puts that id into the inherited pageFiled
 * map and calls idiomRankToday on an IO thread. Back on the main thread, it writes today's and the
 * overall rank labels onto the activity and then hands the rows to onLoadSuccess. getActivity() is
 * cast to CYDKRankActivity throughout, so the fragment can only be hosted there.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerCYDKRankListAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.cydk.JRDKRankBeanListStructure;
import com.example.yuwentianxia.ui.activity.cydk.CYDKRankActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TodayRankFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created before the layout is inflated, so it already exists when the view
        // is returned.
        setAdapter();
        return inflater.inflate(R.layout.fragment_today_rank, container, false);
    }

    @Override
    public void onChildItemClick(Object item) {
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // pageFiled is the inherited paging map; activityId is written again on every load,
        // whether refreshing or paging.
        pageFiled.put("activityId", ((CYDKRankActivity) getActivity()).getActionId());
        ((CYDKRankActivity) getActivity()).getAppComponent().getRetrofit().create(CYDKApiService.class)
                .idiomRankToday((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JRDKRankBeanListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(JRDKRankBeanListStructure jrdkRankBeanStructure) {
                        // When getSuccess() is false, nothing runs: no label is updated and
                        // onLoadSuccess is not called.
                        if (jrdkRankBeanStructure.getSuccess()){

                            // A todayFlag of 0 picks the not-yet-checked-in text. Otherwise
                            // today's rank is shown, so a today value of 3 gives "今日排名：第3名".
                            if (jrdkRankBeanStructure.getTodayFlag()==0){
                                ((CYDKRankActivity) getActivity()).setTvCydkRankToday("今日排名：今日未打过卡");
                            }else {
                                ((CYDKRankActivity) getActivity()).setTvCydkRankToday("今日排名：第"+jrdkRankBeanStructure.getToday()+"名");
                            }

                            // The checks run in order: an allFlag of 0 comes first, then an all
                            // value of 0, and only then the rank. For example, allFlag 1 with all
                            // 0 shows "请先完成今日打卡".
                            if (jrdkRankBeanStructure.getAllFlag()==0){
                                ((CYDKRankActivity) getActivity()).setTvCydkRankAll("总排行榜：未打过卡");
                            }else if (jrdkRankBeanStructure.getAll()==0){
                                ((CYDKRankActivity) getActivity()).setTvCydkRankAll("总排行榜：请先完成今日打卡");
                            }else {
                                ((CYDKRankActivity) getActivity()).setTvCydkRankAll("总排行榜：第"+jrdkRankBeanStructure.getAll()+"名");
                            }

                            // total is the size of this response's rows, not a server-side count.
                            // The same size is passed to onLoadSuccess as the loaded count.
                            total = jrdkRankBeanStructure.getRows().size();
                            onLoadSuccess(jrdkRankBeanStructure.getRows(), isRefresh, jrdkRankBeanStructure.getRows().size());
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list and passes the "today" tag and 0 to the shared rank adapter;
        // rows arrive later through onLoadSuccess.
        adapter = new RecyclerCYDKRankListAdapter(getActivity(), new ArrayList<>(), 0, this, "today");
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
    }
}
