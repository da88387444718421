/*
 * Base screen for a paged vertical list on a SwipeToLoadLayout, with the same refresh and
 * load-more cycle as the grid activity. onRefresh and onLoadMore set the paging state and call the
 * abstract loadData, and the subclass reports back through onLoadSuccess, onLoadFail or showError.
 * Two parameter maps are kept in step with currentPage: pageFiled with a "page" entry and
 * startFiled with a "start" entry. total holds the row count of the latest page and, compared with
 * limit, decides whether more pages are requested.
 */
package com.example.yuwentianxia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListActivity<E> extends BaseActivity implements
        OnLoadMoreListener, OnRefreshListener, BaseRecylerAdapter.ItemClickListener<E> {
    public Map<String, String> pageFiled = new HashMap<>();
    /**
     * Alternative paging map; its "start" entry holds the same page index as "page", not an item
     * offset.
     */
    public Map<String, String> startFiled = new HashMap<>();
    public BaseRecylerAdapter adapter;

    public SwipeToLoadLayout swipeToLoadLayout;
    public RecyclerView recyclerView;
    public int records = 0;
    public  int currentPage = 0;
    public  int total = 0;
    /**
     * Full-page threshold checked in onLoadMore; the literal 10 in both maps and in the page
     * arithmetic is separate from it.
     */
    public int limit = 10;
    /**
     * Any non-zero value turns off item change animations; read once in onCreate.
     */
    public int showAnimator = 0;
    public TextView emptyContent, loadFail;
    public String flag;
    public boolean isPrepared;
    public boolean firstLoad = true;
    /**
     * Read once in onCreate; when false, the load-more footer is removed and no load-more listener
     * is registered.
     */
    public boolean loadmore = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageFiled.put("page", "0");
        startFiled.put("start", "0");
        pageFiled.put("limit", "10");
        startFiled.put("limit", "10");
        // Views are looked up right after super.onCreate, so the content view must be set by then.
        recyclerView = findViewById(R.id.swipe_target);
        emptyContent = findViewById(R.id.empty_content);
        loadFail = findViewById(R.id.load_fail);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyContent.setVisibility(View.GONE);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setRefreshing(true);
            }
        });
        // The item animator in place must be a SimpleItemAnimator for this cast; with change
        // animations off, an updated item is redrawn without an animation.
        if (showAnimator != 0) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Attaches the adapter field as it stands now; setAdapter is not called by this class.
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);

        if (!loadmore) {
            swipeToLoadLayout.removeView(findViewById(R.id.swipe_load_more_footer));
        }else {
            swipeToLoadLayout.setOnLoadMoreListener(this);
        }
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
            // Posted so the first refresh starts after the layout is ready rather than inside
            // onCreate.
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
        // Example: after an appended page of 3 rows with currentPage 2, total becomes 3 - 20 =
        // -17, below limit, so paging stops with the toast; a page of exactly 10 rows skips this
        // subtraction.
        if (currentPage > 0 && total != 10) {

            total = total - currentPage * 10;
        }
        // Both maps receive the new page index, so a subclass may send either one.
        if (total >= limit) {
            currentPage++;
            pageFiled.put("page", String.valueOf(currentPage));
            startFiled.put("start", String.valueOf(currentPage));
            loadData(false);
        } else {
            dismissLoadMoreOrRefresh();
            showToast("已无最新数据");
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always brings the list back into view first, undoing an earlier empty or error
        // state.
        emptyContent.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        currentPage = 0;
        pageFiled.put("page", String.valueOf(currentPage));
        startFiled.put("start", String.valueOf(currentPage));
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
        // Stops any running spinner so it is not left active while the screen is paused.
        dismissLoadMoreOrRefresh();
    }

    /**
     * Adapter item events are forwarded unchanged; only onChildItemClick must be implemented, and
     * the delete and cancel hooks do nothing by default.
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
     */
    public void onLoadSuccess(List list, boolean refresh,int total) {
        // Before the views are bound this does nothing, not even stopping the spinners.
        if (swipeToLoadLayout != null){
            if (refresh) {
                swipeToLoadLayout.bringToFront();
                // A non-empty refresh replaces the list and stores its size; a null or empty one
                // shows the empty view and leaves total unchanged.
                if (list != null && list.size() > 0) {
                    emptyContent.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    this.total = list.size();
                    adapter.setList(list);
                } else {
                    emptyContent.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
                // This total is the caller's parameter, which hides the field, so the empty view
                // is raised whenever the caller reports zero or fewer rows.
                if (total <=0){
                    emptyContent.bringToFront();
                }
            } else {
                swipeToLoadLayout.bringToFront();
                // A null page changes nothing, so onLoadMore reuses the previous total.
                if (list != null) {
                    adapter.append(list);
                    this.total = list.size();
                }
            }
            dismissLoadMoreOrRefresh();
        }
    }

    /**
     * Only a failed refresh raises the failure view; currentPage and both maps stay advanced after
     * a failed load-more.
     */
    public void onLoadFail(boolean refresh,int code) {
        if (swipeToLoadLayout != null){
            if (refresh) {
                loadFail.bringToFront();
            }
            dismissLoadMoreOrRefresh();
        }
    }
    @Override
    public void showError(String message) {
        // Any reported error leaves the empty view showing; tapping it, or a refresh, brings the
        // list back.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyContent.setVisibility(View.VISIBLE);

    }
    /**
     * Public here, so subclasses can also stop both indicators; it does nothing before
     * swipeToLoadLayout is bound.
     */
    public void dismissLoadMoreOrRefresh() {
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
