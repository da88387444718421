/*
 * Fragment form of the paged grid list. onViewCreated binds the views and listeners, and onRefresh
 * and onLoadMore drive the abstract loadData. The subclass reports results through onLoadSuccess
 * and onLoadFail. currentPage, total and the "page" entry of pageFiled are the shared paging
 * state; total holds the row count of the latest page and decides whether onLoadMore asks for
 * another. Unlike the activity version, load-more is always registered, the page counter is not
 * stepped back on failure, and paging stops without a toast.
 */
package com.example.yuwentianxia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此组件可以用于gridList 列表显示
 */
public abstract class BaseGridListFragment<E> extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener, BaseRecylerAdapter.ItemClickListener<E> {

    /**
     * Paging values for the subclass's requests, filled in onViewCreated; only the "page" entry
     * changes afterwards.
     */
    public Map<String, String> pageFiled = new HashMap<>();
    public BaseRecylerAdapter adapter;
    public SwipeToLoadLayout swipeToLoadLayout;
    public RecyclerView recyclerView;
    public int records = 0;
    /**
     * Column count, read once when onViewCreated builds the GridLayoutManager.
     */
    public int spanCount = 2;
    public  int currentPage = 0;
    public  int total = 0;
    public TextView emptyContent, loadFail;
    public String flag;
    public boolean isPrepared;
    public boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches, so they do not fall through to views beneath this
        // fragment.
        view.setClickable(true);
        pageFiled.put("page", "0");
        pageFiled.put("limit", "10");
        recyclerView = view.findViewById(R.id.swipe_target);
        emptyContent = view.findViewById(R.id.empty_content);
        loadFail = view.findViewById(R.id.load_fail);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        // Unlike onRefresh, this calls loadData(true) directly and does not reset currentPage or
        // the page entry.
        emptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyContent.setVisibility(View.GONE);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
        // Attaches the adapter field as it stands now; a later assignment is not attached by this
        // method.
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // After a scroll ends at the bottom, the layout is put into its load-more state, which
        // leads to onLoadMore.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }

            }
        });

        if (firstLoad) {
            //首次使用调用刷新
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
        // total is the row count of the last page loaded (callers pass getRows().size()). A page
        // with fewer than 10 rows is taken as the last one.
        if (total >= 10) {
            // Example: a refresh of 10 rows leaves total 10, so page 1 is requested; if that page
            // brings 6 rows, total becomes 6 and the next call only stops the spinner.
            currentPage++;
            pageFiled.put("page", String.valueOf(currentPage));
            loadData(false);
        } else {
            dismissLoadMoreOrRefresh();
        }
    }


    @Override
    public void onRefresh() {
        currentPage = 0;
        pageFiled.put("page", String.valueOf(currentPage));
        // Loading is skipped while the fragment is detached, although currentPage and the page
        // entry have already been reset to 0.
        if (getActivity() != null) {
            loadData(true);
        }

    }


    public abstract void loadData(boolean refresh);

    public abstract void setAdapter();


    @Override
    public void onResume() {
        super.onResume();
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running spinner so it is not left active while the fragment is paused.
        dismissLoadMoreOrRefresh();
    }

    @Override
    public void onItemClick(E verse) {
        onChildItemClick(verse);
    }

    @Override
    public void onItemDelete(E verse, int position) {
        onChildItemDelete(verse, position);
    }

    @Override
    public void onItemCancel(E verse, int position) {
        onChildItemCancel(verse, position);
    }

    /**
     * Used to handle the operation of clicking the list item.
     *
     * @param verse The clicked verse.
     */

    public abstract void onChildItemClick(E verse);

    public void onChildItemDelete(E verse, int position) {

    }

    public void onChildItemCancel(E verse, int position) {

    }

    /**
     * Used to handle the operation of loading data successfully.
     *
     * @param list  The data list.
     */
    public void onLoadSuccess(List list, boolean refresh,int total) {
        // A refresh replaces the list; a null or empty one hides the list, shows the empty view
        // and leaves total unchanged.
        if (refresh) {
            swipeToLoadLayout.bringToFront();
            if (list != null && list.size() > 0) {
                adapter.setList(list);
                // Stores the count passed by the caller, the row count of this page.
                this.total = total;
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                emptyContent.setVisibility(View.GONE);
            } else {
                swipeToLoadLayout.setVisibility(View.GONE);
                emptyContent.setVisibility(View.VISIBLE);
            }
            // This total is the parameter, not the field, so the empty view comes to the front
            // whenever the caller reports zero or fewer rows.
            if (total <=0){
                emptyContent.bringToFront();
            }
        } else {
            swipeToLoadLayout.bringToFront();
            if (list != null) {
                adapter.append(list);
            }
            // Each appended page replaces total with its own row count, so a short page ends paging.
            this.total = list != null ? list.size() : 0;
        }
        dismissLoadMoreOrRefresh();
    }

    public void onLoadFail(boolean refresh,int code) {
        // Only a failed refresh raises the failure view; after a failed load-more, currentPage and
        // the page entry stay advanced.
        if (refresh) {
            loadFail.bringToFront();
        }
        dismissLoadMoreOrRefresh();

    }

    /**
     * Has no null check, so it relies on onViewCreated having bound swipeToLoadLayout before it is
     * called.
     */
    private void dismissLoadMoreOrRefresh() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
    @Override
    public void setActivityInAnim() {
        // Calls getActivity() without a check, so this must run only while the fragment is
        // attached; the two out animations replace the default transition.
        getActivity().overridePendingTransition(R.anim.activity_out_right_anim, R.anim.activity_out_left_anim);
    }

    @Override
    public abstract void setAppComponent(AppComponent appComponent);

}
