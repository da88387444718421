/*
 * Fetches and shows the all-participants ranking for one activity. onCreateView installs the
 * adapter before it inflates the layout. loadData then adds the host activity's id to the
 * inherited paging map and requests the ranking through Retrofit on an IO thread. On the main
 * thread it hands the returned rows to onLoadSuccess. The host must be a CYDKRankActivity, because
 * both the id and the Retrofit instance are reached by casting getActivity().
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllRankFragment extends BaseListFragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created before the view exists, so the inherited list code already has
        // one when it binds the layout.
        setAdapter ();
        return inflater.inflate(R.layout.fragment_all_rank,container,false);
    }

    @Override
    public void loadData(final boolean refresh) {
        // put replaces the previous activityId, so repeated loads keep a single entry. The cast
        // fails with ClassCastException under any other host activity.
        pageFiled.put("activityId", ((CYDKRankActivity) getActivity()).getActionId());
        ((CYDKRankActivity) getActivity ()).getAppComponent ()
                .getRetrofit ()
                .create (CYDKApiService.class)
                .idiomRankAll (pageFiled)
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribe (new BaseSubscriber<JRDKRankBeanListStructure> (getActivity (),false) {
                    @Override
                    public void onSuccess(JRDKRankBeanListStructure jrdkRankBeanListStructure) {
                        // If the server reports failure, nothing is passed on and the list keeps
                        // what it showed.
                        if (jrdkRankBeanListStructure.getSuccess ()){
                            // total becomes the number of rows in this response, and the same
                            // count is passed as the third argument.
                            total = jrdkRankBeanListStructure.getRows ().size ();
                            onLoadSuccess (jrdkRankBeanListStructure.getRows (),refresh,jrdkRankBeanListStructure.getRows ().size ());
                        }
                    }
                });
    }


    @Override
    public void setAdapter() {
        // The list starts empty, and the "all" tag is passed to the shared ranking adapter.
        adapter = new RecyclerCYDKRankListAdapter (getActivity (),new ArrayList (),0,this,"all");

    }

    /**
     * Item clicks are ignored.
     */
    @Override
    public void onChildItemClick(Object value) {

    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }
}
