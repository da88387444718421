/*
 * Shows the "ZIYUAN_TYPE" list from findBiHua in a two-column grid built on BaseGridListFragment.
 * loadData hands each response to onLoadSuccess. A tapped entry opens ZiYuanLeiBieDetailActivity
 * with that entry's id and name.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseGridListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleXZTSListAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanLeiBieComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanLeiBieDetailActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiYuanLeiBieFragment extends BaseGridListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The column count and adapter are set before the layout is returned, so both are in place
        // when the base class goes on to use them.
        spanCount = 2;
        setAdapter();
        return inflater.inflate(R.layout.fragment_zi_yuan_lei_bie, container, false);
    }

    @Override
    public void loadData(boolean refresh) {
        XunYuanJieZiService service = retrofit.create(XunYuanJieZiService.class);
        service.findBiHua("ZIYUAN_TYPE").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<ZiyuanBean>>>(getActivity(), false) {

            @Override
            public void onSuccess(BaseBean<List<ZiyuanBean>> bean) {
                // The whole list comes back in one call with no page argument. The count passed is
                // simply the size of this response, for example 6 for six rows, and refresh is
                // passed through unchanged.
                onLoadSuccess(bean.getRows(), refresh, bean.getRows().size());
            }
        });
    }

    @Override
    public void onChildItemClick(Object data) {
        ZiyuanBean ziyuanBean = (ZiyuanBean) data;
        Intent intent = new Intent(getActivity(), ZiYuanLeiBieDetailActivity.class);
        intent.putExtra("id", ziyuanBean.getId());
        // The extra keys are "id" and "name", unlike the "id" and "text" keys that
        // ZiYuanBiHuaFragment sends.
        intent.putExtra("name", ziyuanBean.getName());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list; rows arrive only through onLoadSuccess.
        adapter = new RecycleXZTSListAdapter<>(getActivity(), new ArrayList<ZiyuanBean>(), 0, this);
    }


    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Injection supplies the retrofit instance that loadData needs.
        DaggerZiYuanLeiBieComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }
}
