/*
 * Base screen for a paged two-column grid list built on a SwipeToLoadLayout. A subclass supplies
 * loadData and the adapter, and reports results back through onLoadSuccess or onLoadFail. onCreate
 * binds the views and listeners and, when firstLoad is set, starts a refresh once the layout is
 * ready. onRefresh resets to page 0 and calls loadData(true), while onLoadMore advances
 * currentPage and calls loadData(false) only while total suggests a full page came back.
 * currentPage, total and the "page" entry of pageFiled are shared paging state, and a failed
 * load-more steps the page back so the next attempt asks for the same page.
 */
package com.example.yuwentianxia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  abstract class BaseGridListActivity<E> extends BaseActivity implements
    OnLoadMoreListener, OnRefreshListener,BaseRecylerAdapter.ItemClickListener<E>  {
    /**
     * Paging values for the subclass's requests; "page" follows currentPage, while "limit" is
     * fixed at "10" here and does not follow the limit field.
     */
    public Map<String, String> pageFiled = new HashMap<>();
    public BaseRecylerAdapter adapter;

    public SwipeToLoadLayout swipeToLoadLayout;
    public RecyclerView recyclerView;
    public int records = 0;
    /**
     * Column count, read once when onCreate builds the GridLayoutManager, so it must be set before
     * then.
     */
    public int spanCount = 2;
    public  int currentPage = 0;
    /**
     * Row count of the latest page reported to onLoadSuccess; onLoadMore compares it with limit to
     * decide whether another page may exist.
     */
    public  int total = 0;
    /**
     * Full-page threshold checked in onLoadMore; the literal 10 used in its page arithmetic and in
     * pageFiled is separate from it.
     */
    public int limit = 10;
    public TextView emptyContent, loadFail;
    public String flag;
    public boolean isPrepared;
    public boolean firstLoad = true;
    /**
     * Read once in onCreate to decide whether the load-more footer stays, and checked again at the
     * start of every onLoadMore.
     */
    public boolean loadMore = true;//加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up right after this call, so the content view must already be in place
        // once super.onCreate returns.
        super.onCreate(savedInstanceState);
        pageFiled.put("page", "0");
        pageFiled.put("limit", "10");

        recyclerView = findViewById(R.id.swipe_target);

        emptyContent = findViewById(R.id.empty_content);
        // Tapping the empty view swaps back to the list and starts a refresh; swipeToLoadLayout is
        // read at click time, after it has been assigned below.
        emptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyContent.setVisibility(View.GONE);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        loadFail = findViewById(R.id.load_fail);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        // Attaches whatever adapter the field holds at this moment; setAdapter is not called here,
        // and a later assignment to the field is not attached by this method.
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);


        // Without load-more, the footer view is removed from the layout and no load-more listener
        // is registered.
        if (!loadMore) {
            swipeToLoadLayout.removeView(findViewById(R.id.swipe_load_more_footer));
        }else {
            swipeToLoadLayout.setOnLoadMoreListener(this);
        }
        // When scrolling stops and the list cannot scroll further down, the layout is put into its
        // load-more state, which is how reaching the bottom leads to onLoadMore.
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
        if (!loadMore){
            dismissLoadMoreOrRefresh();
            return;
        }
        // Example: after an appended page of 4 rows with currentPage 1, total becomes 4 - 10 = -6,
        // which is below limit, so paging stops; a total of exactly 10 skips this step and paging
        // continues.
        if (currentPage > 0 && total != 10) {

            total = total - currentPage*10;
        }

        // Example: a first refresh of 10 rows leaves currentPage 0 and total 10, so page 1 is
        // requested; a first refresh of 7 rows ends here with the no-more-data toast.
        if (total >= limit) {
            currentPage++;
            pageFiled.put("page", String.valueOf(currentPage));
            loadData(false);
        } else {
            dismissLoadMoreOrRefresh();
            showToast("已无最新数据");
        }
    }
    @Override
    public void onRefresh() {
        // Resetting to page 0 pairs with onLoadSuccess replacing, rather than appending to, the
        // adapter's list.
        currentPage = 0;
        pageFiled.put("page", String.valueOf(currentPage));
        loadData(true);
    }
    public abstract void loadData(boolean refresh);

    public abstract void setAdapter();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinner so it is not left running while the screen is in the background.
        dismissLoadMoreOrRefresh();
    }

    /**
     * Adapter item events are forwarded unchanged to the onChild hooks; only the click hook must
     * be implemented, and delete and cancel do nothing by default.
     */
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
     * @param refresh display empty view if true and the size of data list is
     *            zero.
     */
    public void onLoadSuccess(List list, boolean refresh,int total) {
       // Before the views are bound this does nothing at all, not even stopping the spinners.
       if (swipeToLoadLayout != null){
           if (refresh){
               swipeToLoadLayout.bringToFront();
               // A non-empty refresh replaces the list and stores its size; a null or empty one
               // shows the empty view instead and leaves total unchanged.
               if (list != null && list.size() > 0) {
                   emptyContent.setVisibility(View.GONE);
                   swipeToLoadLayout.setVisibility(View.VISIBLE);
                   this.total = list.size();
                   adapter.setList(list);
               } else {
                   emptyContent.setVisibility(View.VISIBLE);
                   swipeToLoadLayout.setVisibility(View.GONE);
               }
               // This total is the caller's parameter, which hides the field, so the empty view is
               // raised whenever the caller reports zero or fewer rows.
               if (total <=0){
                   emptyContent.bringToFront();
               }
           }else {
               swipeToLoadLayout.bringToFront();
               // A null page appends nothing and leaves total unchanged, so the next onLoadMore
               // judges by the previous page.
               if (list != null) {
                   this.total = list.size();
                   adapter.append(list);
               }
           }
           dismissLoadMoreOrRefresh();
       }
    }

    public void onLoadFail(boolean refresh,int code) {
        // A failed load-more steps currentPage and the page entry back, so the next onLoadMore
        // requests the same page again; a failed refresh stays on page 0.
        if (!refresh && currentPage > 0) {
            currentPage--;
            pageFiled.put("page", String.valueOf(currentPage));
        }
        if (swipeToLoadLayout != null) {
            if (refresh) {
                loadFail.bringToFront();
            }
            dismissLoadMoreOrRefresh();
        }

    }

    /**
     * Clears whichever of the refresh and load-more indicators is active; each report to
     * onLoadSuccess or onLoadFail ends here once the views are bound.
     */
    private void dismissLoadMoreOrRefresh() {
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }


    }
}
