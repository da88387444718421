/*
 * Shows a paged grid of gift items and lets the user re-sort it with a header of radio buttons and
 * a price toggle. Each sort choice writes a fixed orderId into the inherited pageFiled map and
 * resets page to 0. loadData then sends that whole map as the query of the gift list request and
 * hands the returned rows to the base class through onLoadSuccess. The header buttons reach this
 * class in two ways: checked-state changes go to onCheckedChanged and clicks go to onViewClicked,
 * and both call hind first to clear every button. Tapping an item opens GiftMainActivity for that
 * gift.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseGridListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleGiftListAdapter;
import com.example.yuwentianxia.apis.GiftShoppingApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.gift.DaggerGiftComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.gift.GiftListBean;
import com.example.yuwentianxia.ui.activity.gift.GiftMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 礼品商店
 */
public class GiftStoreFragment extends BaseGridListFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, where it clears
     * the bound view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.gift_new)
    RadioButton giftNew;
    @BindView(R.id.gift_pric_img)
    ImageView giftPricImg;
    @BindView(R.id.gift_pric)
    RadioButton giftPric;
    @BindView(R.id.gift_sales)
    RadioButton giftSales;
    @BindView(R.id.gift_zonghe)
    RadioButton giftZonghe;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.rl_gift_pric)
    RelativeLayout rlGiftPric;
    /**
     * Price toggle state: false means the next price tap sends orderId 2 with the rank_down icon,
     * and true means it sends orderId 1 with rank_top; choosing another sort does not reset it.
     */
    private boolean pricPaixu = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_store, container, false);
        view.setClickable(true);
        // Binding here makes the annotated view fields usable by the time onViewCreated calls
        // initView.
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        firstLoad = false;
        // The default sort matches the giftNew button that initView checks.
        pageFiled.put("orderId", 5);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Needs an arguments Bundle; when the Bundle has no isShow key, the header stays visible.
        if (getArguments().getBoolean("isShow", true)) {
            relHead.setVisibility(View.VISIBLE);
        } else {
            relHead.setVisibility(View.GONE);
        }
        giftNew.setOnCheckedChangeListener(this);
        giftZonghe.setOnCheckedChangeListener(this);
        giftSales.setOnCheckedChangeListener(this);
        giftPric.setOnCheckedChangeListener(this);
        // Checking giftNew after the listeners are attached runs onCheckedChanged, which sets
        // orderId 5 and resets page to 0.
        giftNew.setChecked(true);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // The raw Map cast lets pageFiled pass as the Map<String, Object> the service takes. The
        // request runs on an io thread and its result arrives on the main thread. An empty row
        // list reaches onLoadSuccess with a count of 0.
        retrofit.create(GiftShoppingApiService.class)
                .getList((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GiftListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<GiftListBean>> listBaseBean) {
                        onLoadSuccess(listBaseBean.getRows(), isRefresh, listBaseBean.getRows().size());
                    }
                });
    }

    @Override
    public void onChildItemClick(Object obj) {
        // Items are assumed to be GiftListBean. The id and dikou values, plus a constant pass
        // extra, go to the detail screen, and the transition animation is applied after it starts.
        GiftListBean giftListBean = (GiftListBean) obj;
        Intent intent = new Intent(getActivity(), GiftMainActivity.class);
        intent.putExtra("id", giftListBean.getId());
        intent.putExtra("dikou", giftListBean.getDikou());
        intent.putExtra("pass", "pass");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        adapter = new RecycleGiftListAdapter<>(
                getActivity(),
                new ArrayList(),
                0,
                this
        );
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Injection fills the inherited retrofit and userSharedPreferences fields through
        // GiftStoreFragment_MembersInjector, so it has to run before loadData uses retrofit.
        DaggerGiftComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; calling unbind a second time on the same
        // binder throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.gift_new, R.id.gift_zonghe, R.id.gift_sales, R.id.gift_pric, R.id.gift_pric_img, R.id.rl_gift_pric,R.id.tv_gift_ruler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sort options other than price uncheck every button through hind, check only the
            // tapped one and use a fixed orderId.
            case R.id.gift_new:
                hind();
                giftNew.setChecked(true);
                pageFiled.put("orderId", 5);
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.gift_zonghe:
                hind();
                giftZonghe.setChecked(true);
                pageFiled.put("orderId", 0);
                loadData(true);
                break;
            case R.id.gift_sales:
                hind();
                giftSales.setChecked(true);
                pageFiled.put("orderId", 3);
                swipeToLoadLayout.setRefreshing(true);
                break;
            case R.id.gift_pric:
            case R.id.gift_pric_img:
            case R.id.rl_gift_pric:
                // Every price tap restarts paging and flips pricPaixu. For example, the first tap
                // sends orderId 2 and shows rank_down, the second sends orderId 1 and shows
                // rank_top, and the third sends 2 again.
                pageFiled.put("page", 0);
                if (!pricPaixu) {
                    pageFiled.put("orderId", 2);
                    swipeToLoadLayout.setRefreshing(true);
                    giftPricImg.setImageResource(R.mipmap.rank_down);
                    pricPaixu = true;
                } else {
                    pageFiled.put("orderId", 1);
                    swipeToLoadLayout.setRefreshing(true);
                    giftPricImg.setImageResource(R.mipmap.rank_top);
                    pricPaixu = false;
                }
                break;

            case R.id.tv_gift_ruler:
                // Shows the rules dialog on the child fragment manager with no tag.
                GiftRulerDialogFragment dialogFragment = new GiftRulerDialogFragment();
                dialogFragment.show(getChildFragmentManager(), null);
                dialogFragment.setListener(new GiftRulerDialogFragment.ClockInSuccess() {
                    @Override
                    public void ClockInSuccess(String addSorce) {

                    }
                });

                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for both the button being unchecked and the one being checked, so page goes back to
        // 0 in either case.
        pageFiled.put("page", 0);
        hind();
        // Only the newly checked button picks the sort, and the options other than price also
        // restore the neutral rank icon.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.gift_new:
                    pageFiled.put("orderId", 5);
                    swipeToLoadLayout.setRefreshing(true);
                    giftPricImg.setImageResource(R.mipmap.rank);
                    giftNew.setChecked(true);
                    break;
                case R.id.gift_zonghe:
                    pageFiled.put("orderId", 0);
                    swipeToLoadLayout.setRefreshing(true);
                    giftPricImg.setImageResource(R.mipmap.rank);
                    giftZonghe.setChecked(true);
                    break;
                case R.id.gift_sales:
                    pageFiled.put("orderId", 3);
                    swipeToLoadLayout.setRefreshing(true);
                    giftPricImg.setImageResource(R.mipmap.rank);
                    giftSales.setChecked(true);
                    break;
                // The price sort is chosen in onViewClicked, so this case only keeps the button
                // checked.
                case R.id.gift_pric:
                    giftPric.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Each setChecked(false) on a checked button fires onCheckedChanged with isChecked false,
     * which resets page and calls hind again but changes no sort.
     */
    private void hind() {
        giftZonghe.setChecked(false);
        giftSales.setChecked(false);
        giftPric.setChecked(false);
        giftNew.setChecked(false);
    }
}
