/*
 * Shows a paged list of the user's writings, filtered by a status string passed to newInstance.
 * onCreateView creates the adapter, binds the layout and reads status from the arguments. loadData
 * adds status to pageFiled and requests XieZuoService.findMyWriting on an IO thread, delivering
 * rows on the main thread. Taps arrive in onItemClick, which opens MineWritingContentActivity with
 * the item id and a flag derived from status.
 */
package com.example.yuwentianxia.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecycleMineWritingAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.write.DaggerMineWritingFragmentComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.MineWriting;
import com.example.yuwentianxia.ui.activity.mine.writing.MineWritingContentActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWritingFragment extends BaseListFragment implements BaseRecylerAdapter.ItemClickListener {

    Unbinder unbinder;
    private String status;
    /**
     * The status is stored in the fragment arguments, which the framework restores when it
     * recreates the fragment.
     */
    public static MyWritingFragment newInstance(String s){
        MyWritingFragment fragment = new MyWritingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status",s);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showAnimator=1;
        setAdapter();
        View inflate = inflater.inflate(R.layout.fragment_my_writing, container, false);
        unbinder=ButterKnife.bind(this, inflate);
        // getString returns null when the fragment was not created through newInstance, and the
        // load and click code then use that null status.
        status=getArguments().getString("status");
        return inflate;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        DaggerMineWritingFragmentComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Left empty; this fragment acts on taps through onItemClick instead.
     */
    @Override
    public void onChildItemClick(Object object) {

    }

    @Override
    public void loadData(boolean isRefresh) {
        // The status is written on every load under the same key, replacing any earlier value, so
        // each request carries exactly one status.
        pageFiled.put("status",status);
        retrofit.create(XieZuoService.class).findMyWriting(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<MineWriting>>>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseBean<List<MineWriting>> listBaseBean) {
                        // No success flag is checked here, unlike in the message lists; the rows
                        // and their count are passed on as they arrive.
                        onLoadSuccess(listBaseBean.getRows(),isRefresh,listBaseBean.getRows().size());
                    }
                });
    }

    @Override
    public void setAdapter() {
        // The adapter receives currentPage as it stands when the view is created.
        adapter=new RecycleMineWritingAdapter(getActivity(),new ArrayList<MineWriting>(),currentPage,this);
    }

    @Override
    public void onItemClick(Object object) {
        Intent intent = new Intent(getActivity(), MineWritingContentActivity.class);
        MineWriting mineWriting = (MineWriting) object;
        intent.putExtra("id",mineWriting.getId());
        // Example: status "0" gives piyue "1", and any other status, such as "1", gives "2".
        // status must be non-null here, or equals throws.
        intent.putExtra("piyue",status.equals("0")?"1":"2");
        startActivity(intent);
    }

    private void initView() {

    }

}
