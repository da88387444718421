/*
 * Shows the "ZIYUAN_ZHUANJIA" list from findBiHua in a two-column grid built on
 * BaseGridListFragment. loadData hands each response to onLoadSuccess. Tapping an entry opens
 * ZiYuanZhuanJiaActivity with that entry's id and name.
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
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanZhuanJiaComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanZhuanJiaActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiYuanZhuanJiaFragment extends BaseGridListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The column count and adapter are set before the layout is returned, so both are in place
        // when the base class goes on to use them.
        spanCount = 2;
        setAdapter();
        return inflater.inflate(R.layout.fragment_zi_yuan_zhuan_jia, container, false);
    }

    @Override
    public void loadData(boolean refresh) {
        XunYuanJieZiService service = retrofit.create(XunYuanJieZiService.class);
        service.findBiHua("ZIYUAN_ZHUANJIA").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<ZiyuanBean>>>(getActivity(), false) {

            @Override
            public void onSuccess(BaseBean<List<ZiyuanBean>> bean) {
                // The whole list arrives in one call. The count passed is the size of this
                // response, for example 4 for four rows, and refresh is passed through unchanged.
                onLoadSuccess(bean.getRows(), refresh, bean.getRows().size());
            }
        });
    }

    @Override
    public void onChildItemClick(Object data) {
        // The cast relies on the adapter passing back the ZiyuanBean it was given.
        ZiyuanBean ziyuanBean = (ZiyuanBean) data;
        Intent intent = new Intent(getActivity(), ZiYuanZhuanJiaActivity.class);
        intent.putExtra("id", ziyuanBean.getId());
        intent.putExtra("name", ziyuanBean.getName());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The adapter starts empty; onLoadSuccess supplies the rows.
        adapter = new RecycleXZTSListAdapter<>(getActivity(), new ArrayList<ZiyuanBean>(), 0, this);
    }


    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Injection supplies the retrofit instance that loadData uses.
        DaggerZiYuanZhuanJiaComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }
}
