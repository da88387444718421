/*
 * Shows a paged list of activity entries and opens a matching screen when one is tapped.
 * onCreateView creates the adapter before inflating the layout. loadData fetches a page on an IO
 * thread and passes successful rows to the base class's onLoadSuccess on the main thread.
 * onChildItemClick sends an entry either to the idiom screen or to a web content screen, depending
 * on its app path. The retrofit field that loadData uses is set by the injection in
 * setAppComponent.
 */
package com.example.yuwentianxia.ui.fragment.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.HuoDongZhuanTiAdapter;
import com.example.yuwentianxia.apis.HuoDongApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.huodong.DaggerHuoDongLitsComponent;
import com.example.yuwentianxia.data.huodong.HuoDongList;
import com.example.yuwentianxia.data.huodong.HuoDongListStructure;
import com.example.yuwentianxia.ui.activity.cydk.CYDKMainActivity;
import com.example.yuwentianxia.ui.activity.huodong.ActivityAreaWebContentActivity;
import com.example.yuwentianxia.ui.activity.huodong.HuoDongZhuanTiActivity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuoDongMainFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter is built before inflation, so it already exists by the time onViewCreated
        // and the base class run.
        setAdapter();
        return inflater.inflate(R.layout.fragment_huo_dong_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches on empty areas, so they do not fall through to views
        // beneath this fragment.
        view.setClickable(true);
        initView();
    }


    private void initView() {

    }

    /****
     * 请求列表数据
     */
    @Override
    public void loadData(boolean isRefresh) {
        // pageFiled comes from the base class and is sent unchanged. The request runs on
        // Schedulers.io and the result arrives on the main thread, where onLoadSuccess can touch
        // views.
        retrofit.create(HuoDongApiService.class).getActivityList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HuoDongListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(HuoDongListStructure result) {
                        // A response with success false is dropped: onLoadSuccess is not called
                        // and no rows are added. The inherited records value is passed on
                        // unchanged, whereas ClassFragment first sets it from the response.
                        if (result.getSuccess()) {
                            onLoadSuccess(result.getRows(), isRefresh, records);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object data) {
        HuoDongList huoDongList = (HuoDongList) data;
        // Only the exact string IDIOM opens the idiom screen, with the entry's id and name as
        // extras. Any other path, including IDIOM in a different case, goes to the web content
        // screen with the path itself as the extra.
        if(huoDongList.getAppPath().equals("IDIOM")){
            Intent i = new Intent(getActivity(), CYDKMainActivity.class);
            i.putExtra("pass", "pass");
            i.putExtra("activityId",huoDongList.getId());
            i.putExtra("activityName",huoDongList.getName());
            startActivity(i);
        }else {
            // After the web screen starts, the host is cast to HuoDongZhuanTiActivity to play its
            // enter animation, so this branch expects that activity as host.
            Intent intent = new Intent(getActivity(), ActivityAreaWebContentActivity.class);
            intent.putExtra("path", huoDongList.getAppPath());
            intent.putExtra("pass", "pass");
            startActivity(intent);
            ((HuoDongZhuanTiActivity)getActivity()).setActivityInAnim();
        }
    }

    @Override
    public void setAdapter() {
        // The list starts empty and fills as pages arrive through onLoadSuccess. This fragment is
        // handed to the adapter together with the list.
        adapter = new HuoDongZhuanTiAdapter<>(getActivity(), new ArrayList<>(), 0, this);
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // The component is built from getAppComponent(), and inject sets userSharedPreferences and
        // retrofit on this fragment through its members injector.
        DaggerHuoDongLitsComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
