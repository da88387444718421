/*
 * Loads a list of ZiyuanBean entries with the key "ZIYUAN_BIHUA" as soon as the view exists, and
 * shows them as a vertical tab list on the left. The id of the first tab, and later of any tapped
 * tab, is sent to getZiYuanList, whose rows fill the right-hand GridView. Tapping a grid cell
 * opens ZiYuanDetailActivity for that row. Each request runs on the io scheduler and delivers on
 * the main thread, so the callbacks can touch the bound views. Both subscriptions are kept so that
 * onDestroyView can cancel them before the views are unbound.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanBiHuaComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanDetailActivity;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiYuanBiHuaFragment extends BaseFragment {

    @BindView(R.id.rcl_zyrz_left_tab)
    RecyclerView rclZyrzLeftTab;
    @BindView(R.id.gv_zyrz_right_menu)
    GridView gvZyrzRightMenu;
    Unbinder unbinder;
    /**
     * Replaced on every setList call. The grid click listener reads rows from this field, so a tap
     * always resolves against the list that is currently shown.
     */
    private CommonAdapter<ZiyuanBean> commonAdapter;
    /**
     * Kept only so that onDestroyView can cancel the tab-list request if it is still pending.
     */
    private Subscription dataSubscription;
    /**
     * Holds only the most recent getList request, because each tab tap overwrites it.
     */
    private Subscription listSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zi_yuan_bi_hua, container, false);
        // A clickable root consumes touch events, so taps do not fall through to views underneath
        // this fragment.
        view.setClickable(true);
        // Binding has to come before getData, because its callbacks write to rclZyrzLeftTab and
        // gvZyrzRightMenu; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Injection fills retrofit, which getData and getList call, so it must happen before
        // onViewCreated starts loading.
        DaggerZiYuanBiHuaComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are already bound at this point, which is the precondition for the callbacks
        // that getData triggers.
        getData();
    }

    private void initView(List<ZiyuanBean> zyrzLeftBeanList) {
        // The first row is loaded only when the list is non-empty. For example, with rows [A(id
        // "7"), B], getList("7") runs at once. An empty or null list leaves the grid blank, but
        // the tab adapter is still installed.
        if (zyrzLeftBeanList != null && zyrzLeftBeanList.size() > 0) {
            getList(zyrzLeftBeanList.get(0).getId());
        }
        CommentHKeMuSelectAdapter commentHKeMuSelectAdapter = new CommentHKeMuSelectAdapter(getActivity(), zyrzLeftBeanList, 0);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rclZyrzLeftTab.setLayoutManager(verticalLayoutManager);
        rclZyrzLeftTab.setAdapter(commentHKeMuSelectAdapter);
        commentHKeMuSelectAdapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The cast relies on the adapter handing back the ZiyuanBean row it was given.
                ZiyuanBean bean = (ZiyuanBean) o;
                getList(bean.getId());
            }
        });
    }

    private void setList(List<ZiyuanBean> list) {
        // A new adapter is built for each response, so the grid's contents are replaced, not
        // appended to.
        commonAdapter = new CommonAdapter<ZiyuanBean>(getActivity(), list, R.layout.list_item_ziyuanbihua) {
            @Override
            protected void convert(int position, BaseViewHolder holder, ZiyuanBean item) {
                holder.setText(R.id.tv_hanzi, item.getZi());
            }
        };
        gvZyrzRightMenu.setAdapter(commonAdapter);
        gvZyrzRightMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), ZiYuanDetailActivity.class);
                // The row at the tapped position supplies "id" and, on the next line, its getZi
                // value under "text".
                intent.putExtra("id", ((ZiyuanBean) commonAdapter.getItem(position)).getId());
                intent.putExtra("text", ((ZiyuanBean) commonAdapter.getItem(position)).getZi());
                startActivity(intent);
                setActivityInAnim();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover requests that never started; for example, getList never runs when
        // the tab list is empty.
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // Unbinding comes last, after the requests are cancelled, so no pending callback reaches
        // the cleared view fields.
        unbinder.unbind();
    }

    private void getData() {
        XunYuanJieZiService service = retrofit.create(XunYuanJieZiService.class);
        // The same findBiHua endpoint is used with "ZIYUAN_TYPE" and "ZIYUAN_ZHUANJIA" by the
        // sibling fragments; here the key selects the left-hand tab list.
        dataSubscription = service.findBiHua("ZIYUAN_BIHUA").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<ZiyuanBean>>>(getActivity(), false) {

            @Override
            public void onSuccess(BaseBean<List<ZiyuanBean>> bean) {
                initView(bean.getRows());
            }
        });
    }

    private void getList(String pId) {
        // The dialog is shown before the request starts, and onSuccess hides it once the rows
        // arrive.
        showProgressDialog("加载中");
        XunYuanJieZiService service = retrofit.create(XunYuanJieZiService.class);
        listSubscription = service.getZiYuanList(pId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<ZiyuanBean>>>(getActivity(), false) {

            @Override
            public void onSuccess(BaseBean<List<ZiyuanBean>> bean) {
                hideProgressDialog();
                setList(bean.getRows());
            }
        });
    }
}
