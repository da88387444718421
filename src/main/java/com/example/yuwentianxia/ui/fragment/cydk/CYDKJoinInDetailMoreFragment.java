/*
 * Lists the user comments for one item inside CYDKJoinInDetailActivity, using the inherited
 * paged-list code. onCreateView creates the adapter, and onViewCreated reads the "id" argument.
 * loadData adds that id to the paging map, calls idiomUserComment off the main thread and passes
 * the rows and their count to onLoadSuccess. As an EditCancelListener, the fragment reloads when a
 * comment dialog reports "refresh".
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleCYDKJoinInChildAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.cydk.UserCommentListStructure;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInDetailActivity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CYDKJoinInDetailMoreFragment extends BaseListFragment implements RecycleCYDKJoinInChildAdapter.CYDKJoinInChildClickListener, CYDKCommentsDialogFragment.EditCancelListener {

    private String mId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setAdapter ();
        return inflater.inflate (R.layout.fragment_cydkjoin_in_detail_more,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches, so taps on empty space do not reach views underneath
        // this fragment.
        view.setClickable (true);
        initView();
    }

    private void initView() {
        // loadData sends mId, so it is null for any load that happens before this line runs.
        mId = getArguments ().getString ("id");

    }

    @Override
    public void loadData(final boolean refresh) {
        // put overwrites the previous id in the shared map instead of adding a second entry.
        pageFiled.put("id", mId);
        ((CYDKJoinInDetailActivity)getActivity()).getAppComponent()
                .getRetrofit ()
                .create (CYDKApiService.class)
                .idiomUserComment (pageFiled)
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribe (new BaseSubscriber<UserCommentListStructure> (getActivity (),false) {
                    @Override
                    public void onSuccess(UserCommentListStructure userCommentListStructure) {
                        if (userCommentListStructure.getSuccess ()){
                            // Missing rows give total 0, and the null list is still passed to
                            // onLoadSuccess.
                            if (userCommentListStructure.getRows ()!=null) {
                                total = userCommentListStructure.getRows().size();
                            }else { total = 0; }
                            onLoadSuccess (userCommentListStructure.getRows(), refresh,total);
                        }
                    }
                });
    }


    @Override
    public void setAdapter() {
        // The fragment itself is the adapter's click listener, but both click callbacks below do
        // nothing.
        adapter = new RecycleCYDKJoinInChildAdapter (getActivity (),new ArrayList (),this);
    }



    @Override
    public void onChildItemClick(Object value) {

    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    /**
     * Clicks on a child item at an index are ignored.
     */
    @Override
    public void onChildItemClick(Object value, int index) {

    }

    @Override
    public void editCancelComplete(String type, String content) {
        /*评论刷新*/
        if (type!=null && type.equals ("refresh")){
            // Passing true asks the inherited list code to load again as a refresh, so a comment
            // that was just sent appears in the list.
            loadData (true);
        }
    }
}
