/*
 * Shows the list of system push messages and opens a detail screen on tap. The flow matches the
 * other message list: the adapter is created in onCreateView, loadData fetches on an IO thread and
 * delivers on the main thread, and a click launches MyMessageContentActivity before reporting the
 * id. The difference is that getPushMessageSystemDetail takes no arguments, so the pageFiled
 * paging fields are not sent with the request.
 */
package com.example.yuwentianxia.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerMainInformationAdapter;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.message.DaggerSystemInforComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.push.PushMessageSystemBean;
import com.example.yuwentianxia.data.push.PushMessageSystemListStructure;
import com.example.yuwentianxia.ui.activity.message.MyMessageContentActivity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemInformationFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
       // setAdapter runs before inflation, so the adapter exists by the time the view is returned.
       return inflater.inflate(R.layout.fragment_system_information,container,false);
    }
    @Override
    public void loadData(boolean isRefresh) {
        // No paging map is passed, so every call, whether it is a refresh or not, issues the same
        // request.
        retrofit.create(UserService.class).getPushMessageSystemDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PushMessageSystemListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(PushMessageSystemListStructure detailListStructure) {
                        // The list is updated only when the success flag is true; a false flag
                        // leaves the current rows untouched.
                        if (detailListStructure.getSuccess()){
                           onLoadSuccess(detailListStructure.getRows(),isRefresh,detailListStructure.getRows().size());
                        }
                    }
                });

    }

    @Override
    public void onChildItemClick(Object object) {
        // A clicked object that is not a PushMessageSystemBean throws ClassCastException before
        // any intent is built.
        PushMessageSystemBean pushMessageSystemBean=(PushMessageSystemBean) object;
        Intent intent=new Intent(getActivity(), MyMessageContentActivity.class);
        intent.putExtra("id",pushMessageSystemBean.getId());
        intent.putExtra("title",pushMessageSystemBean.getTitle());
        intent.putExtra("content",pushMessageSystemBean.getContent());
        intent.putExtra("time",pushMessageSystemBean.getTime());
        startActivity(intent);
        setActivityInAnim();

        // The update request follows startActivity, so the detail screen opens whether or not this
        // request succeeds.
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
        // Uses its own component type on top of getAppComponent() to inject retrofit and
        // userSharedPreferences into this fragment.
        DaggerSystemInforComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }
}
