/*
 * Shows a paged list of push messages and opens a detail screen when one is tapped. onCreateView
 * creates the adapter before inflating the layout. loadData sends the shared pageFiled paging
 * fields to UserService.getPushMessageDetail on an IO thread and hands the rows over on the main
 * thread. onChildItemClick starts MyMessageContentActivity and then reports the message id back
 * through updatePushMessageSystemDetail. Both network paths call through the retrofit field, which
 * the component built in setAppComponent fills, so injection has to happen before any load or
 * click.
 */
package com.example.yuwentianxia.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerMainInformationAdapter;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.message.DaggerInforComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.push.PushMessageSystemBean;
import com.example.yuwentianxia.data.push.PushMessageSystemListStructure;
import com.example.yuwentianxia.ui.activity.message.MyMessageContentActivity;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new adapter is created every time the view is created, so a recreated view never
        // reuses the previous adapter instance.
        setAdapter();
       return inflater.inflate(R.layout.fragment_information,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void loadData(boolean isRefresh) {
        // The double cast through the raw Map type lets pageFiled be passed as Map<String, Object>
        // whatever its declared type; isRefresh is captured by the subscriber and forwarded
        // unchanged.
        retrofit.create(UserService.class).getPushMessageDetail((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PushMessageSystemListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(PushMessageSystemListStructure detailListStructure) {
                        // Rows are passed on only when the response reports success; when the flag
                        // is false the callback does nothing, so the list keeps its current
                        // content.
                        if (detailListStructure.getSuccess()){
                           onLoadSuccess(detailListStructure.getRows(),isRefresh,detailListStructure.getRows().size());
                        }
                    }
                });

    }

    @Override
    public void onChildItemClick(Object object) {
        // The cast requires the clicked object to be a PushMessageSystemBean; any other type
        // throws ClassCastException here, before navigation.
        PushMessageSystemBean pushMessageSystemBean=(PushMessageSystemBean) object;
        Intent intent=new Intent(getActivity(), MyMessageContentActivity.class);
        // The four extras use the keys id, title, content and time, which the detail screen has to
        // read under the same names.
        intent.putExtra("id",pushMessageSystemBean.getId());
        intent.putExtra("title",pushMessageSystemBean.getTitle());
        intent.putExtra("content",pushMessageSystemBean.getContent());
        intent.putExtra("time",pushMessageSystemBean.getTime());
        startActivity(intent);
        setActivityInAnim();
        // The update request is sent after startActivity, so navigation does not wait for it and
        // happens even if the request later fails.
        retrofit.create(UserService.class).updatePushMessageSystemDetail(pushMessageSystemBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()){
                        }else {

                        }
                    }
                });

    }

    @Override
    public void setAdapter() {
        adapter=new RecyclerMainInformationAdapter(getActivity(),new ArrayList<PushMessageSystemBean>(),0,this);
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Builds the message component on top of getAppComponent() and injects this fragment,
        // which fills retrofit and userSharedPreferences as the matching members injector shows.
        DaggerInforComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }
}
