/*
 * Provides a base fragment for paged lists, where a RecyclerView sits inside a SwipeToLoadLayout
 * that supports pull-to-refresh and load-more. Subclasses supply loadData, and the fragment
 * updates pageFiled and startFiled before each call. onLoadSuccess and onLoadFail are the return
 * path: they fill or extend the adapter, switch between the list and the empty view, and stop
 * whichever indicator is running. adapter, showAnimator, loadMore and firstLoad are read only in
 * onViewCreated, so they must be set before the view is created. Item callbacks from the adapter
 * are forwarded to the onChild* hooks.
 */
package com.example.yuwentianxia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListFragment<E> extends BaseFragment implements OnLoadMoreListener, OnRefreshListener ,BaseRecylerAdapter.ItemClickListener<E>{

    public RecyclerView recyclerView;
    public SwipeToLoadLayout swipeToLoadLayout;
    public TextView emptyContent, loadFail;
    public BaseRecylerAdapter adapter;


    public boolean isPrepared;
    public String flag;
    /**
     * Both maps hold the same paging in two query styles, "page"/"limit" and "start"/"limit".
     * "start" is given the page index, not an item offset.
     */
    public Map<String, String> pageFiled = new HashMap<>();
    public Map<String, String> startFiled = new HashMap<>();
    /**
     * total is the server-side item count, stored only from a non-empty first page. currentPage is
     * the 0-based index of the last page requested.
     */
    public int records = 0,currentPage = 0,total =0;
    //是否有切换的动画
    public int showAnimator = 0;
    /**
     * When true, the refresh indicator is switched on once the view is first laid out.
     */
    public boolean firstLoad = true;

    /**
     * When false, no load-more listener is registered and the load-more footer view is removed
     * from the layout.
     */
    public boolean loadMore = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A clickable root view consumes touches, so they do not fall through to views beneath
        // this fragment.
        view.setClickable(true);
        // The page size of 10 matches the numbers hard-coded in onLoadMore.
        pageFiled.put("page", "0");
        startFiled.put("start", "0");
        pageFiled.put("limit", "10");
        startFiled.put("limit", "10");

        recyclerView= (RecyclerView) view.findViewById(R.id.swipe_target);
        emptyContent= (TextView) view.findViewById(R.id.empty_content);
        loadFail= (TextView) view.findViewById(R.id.load_fail);

        // Tapping the empty view hides it, shows the list layout again and reloads the first page.
        // swipeToLoadLayout is only read when the click happens, after it has been assigned below.
        emptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyContent.setVisibility(View.GONE);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                loadData(true);
            }
        });

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        if(showAnimator!=0){
            ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // adapter must already be assigned here, since the RecyclerView is given whatever the
        // field holds at this moment.
        recyclerView.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        if(loadMore){
            swipeToLoadLayout.setOnLoadMoreListener(this);
        }else{
            // Removing the footer leaves the layout with no load-more UI to show.
            View swipeLoadMoreFooterLayout=view.findViewById(R.id.swipe_load_more_footer);
            swipeToLoadLayout.removeView(swipeLoadMoreFooterLayout);
        }

        // When scrolling stops and the list can no longer scroll down (direction 1), the load-more
        // indicator is started, as if the user had pulled up.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {

                        swipeToLoadLayout.setLoadingMore(true);//加载更多被激活
                    }
                }
            }
        });
       if(firstLoad){
           // Posting defers the call until the layout has been attached and laid out, so the
           // indicator can be shown.
           swipeToLoadLayout.post(new Runnable() {
               @Override
               public void run() {
                   swipeToLoadLayout.setRefreshing(true);
               }
           });
       }


    }


    @Override
    public void onLoadMore() {

        // If currentPage is 0 or total is exactly 10, the subtraction is skipped and remaining
        // equals total. Example: total 35 with currentPage 2 gives 35 - 20 = 15, so page 3 is
        // requested. At currentPage 3 the value is 5, so loading stops and the toast is shown.
        int remaining = total;
        if(currentPage>0&&total!=10){
            remaining = total-(currentPage*10);
        }
        // Another page is requested only while the remaining count is above 9. Otherwise the indicators stop and
        // a toast is shown.
        if(remaining>9){
            // The counter advances before the request, so both maps carry the new page index when
            // loadData reads them.
            currentPage++;
            pageFiled.put("page", String.valueOf(currentPage));
            startFiled.put("start", String.valueOf(currentPage));
            loadData(false);
        }else{
            dismissLoadMoreOrRefresh();
            Toast.makeText(getActivity(),"已无最新数据",Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onRefresh() {

        // A refresh always restarts from page 0 in both maps. loadData runs only while the
        // fragment is attached to an activity.
        currentPage=0;
        pageFiled.put("page",String.valueOf(currentPage));
        startFiled.put("start", String.valueOf(currentPage));
        if(getActivity()!=null) {
            loadData(true);
        }

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinning indicator so it does not keep running while the fragment is not in
        // front.
        dismissLoadMoreOrRefresh();
    }

    /**
     * isRefresh is true for pull-to-refresh and the empty-view retry, and false for load-more.
     */
    abstract public void loadData(boolean isRefresh);



    public abstract void setAdapter();

    @Override
    public abstract void setAppComponent(AppComponent appComponent);


    /**
     * The adapter's item events are passed to the hooks below. The click hook must be implemented,
     * while delete and cancel default to doing nothing.
     */
    @Override
    public void onItemClick(E e) {
        onChildItemClick(e);
    }

    @Override
    public void onItemDelete(E e, int position) {
        onChildItemDelete(e,position);
    }

    @Override
    public void onItemCancel(E e, int position) {
        onChildItemCancel(e,position);
    }

    public abstract void onChildItemClick(E e);

    public void onChildItemDelete(E e, int position) {
    }

    public void onChildItemCancel(E e, int position) {
    }

    /**
     * Does nothing if the view was never created. A non-empty first page replaces the adapter
     * contents and stores total. An empty or null first page shows emptyContent instead of the
     * list. Later pages are appended, and a null later page is ignored.
     */
    public void onLoadSuccess(List list,boolean isFirstPage, int total) {

        if(swipeToLoadLayout!=null){
            if (isFirstPage) {
                swipeToLoadLayout.bringToFront();
                if (list != null && list.size() > 0) {
                    emptyContent.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    adapter.setList(list);
                    this.total=total;
                } else {
                    emptyContent.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
                // This test reads the total parameter, not the field, so it applies even when the
                // list was empty and the field was left unchanged.
                if(total<=0){
                    emptyContent.bringToFront();
                }
            } else {
                swipeToLoadLayout.bringToFront();
                if (list != null) {
                    adapter.append(list);
                }
            }
            dismissLoadMoreOrRefresh();
        }

    }

    /**
     * A first-page failure brings the failure view to the front. A later-page failure only stops
     * the indicators.
     */
    public void onLoadFail(boolean isFirstPage,int errorCode) {

        if(swipeToLoadLayout!=null) {
            if (isFirstPage) {
                loadFail.bringToFront();
            }
            dismissLoadMoreOrRefresh();
        }
    }

    /**
     * Each indicator is switched off only if it is running. The method does nothing before the
     * view exists.
     */
    public void dismissLoadMoreOrRefresh() {
        if(swipeToLoadLayout!=null){
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }

    }


    @Override
    public void setActivityInAnim() {

        // The exit animation pair is applied to the hosting activity's next transition.
        getActivity().overridePendingTransition(R.anim.activity_out_right_anim,R.anim.activity_out_left_anim);
    }
}
