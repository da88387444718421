/*
 * Shows one tab of gift-mall orders. The "flag" argument given to newInstance picks which
 * GiftShoppingApiService query loadData runs, and the rows of each successful response go to the
 * inherited onLoadSuccess and into the adapter built in setAdapter. Row buttons call back into the
 * RecyclerSelfGiftOrderAdapter.ChildItemClickListener methods here, which open the order list
 * screen, confirm receipt or start deletion. Deletion takes two steps: onItemShanchu shows a
 * SelfDeleteOrderFragment with the order id and row position, and the DeleteOrderListener callback
 * deleteordercancelcomplete sends the delete request and removes the row. Every response is
 * observed on the main thread, so the callbacks can touch views and the adapter directly.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecyclerSelfGiftOrderAdapter;
import com.example.yuwentianxia.apis.GiftShoppingApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.gift.DaggerSelfGiftOrderCompontent;
import com.example.yuwentianxia.data.gift.GiftOrderListStructure;
import com.example.yuwentianxia.data.gift.model.GiftOrderBean;
import com.example.yuwentianxia.data.gift.model.GiftOrderItemBean;
import com.example.yuwentianxia.ui.activity.mine.gift.SelfGiftOrderListActivity;
import com.example.yuwentianxia.utils.ButtonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 礼品商城的订单列表
 */
public class SelfGiftOrderFragment extends BaseListFragment implements RecyclerSelfGiftOrderAdapter.ChildItemClickListener ,SelfDeleteOrderFragment.DeleteOrderListener {

    /**
     * Tab keys stored under the "flag" argument. loadData compares them with equals, so only these
     * exact strings load anything.
     */
    public static String QUANBU = "quanbu";
    public static String DAIFUKUAN = "daifukuan";
    public static String DAIFAHUO = "daifahuo";
    public static String DAISHOUHUO = "daishouhuo";
    public static String DAISHAIDAN = "daishaidan";
    private GiftOrderBean mObject;
    private int mPosition;


    /**
     * Stores tag under "flag", where onCreateView reads it back. If the fragment is created any
     * other way, getArguments() is null there and the read throws NullPointerException.
     */
    public static SelfGiftOrderFragment newInstance(String tag) {
        SelfGiftOrderFragment fragment = new SelfGiftOrderFragment();
        Bundle args = new Bundle();
        args.putString("flag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the tab flag and builds the adapter before the view exists, then sets the inherited
     * loadMore to false and inflates the layout without attaching it to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flag = getArguments().getString("flag");
        setAdapter();
        loadMore = false;
        return inflater.inflate(R.layout.fragment_self_gift_order, container, false);
    }

    /**
     * Picks one of five loaders by flag. A null flag, or one matching none of the constants, loads
     * nothing. isLoadMoreOrRefresh is only passed through to onLoadSuccess.
     */
    @Override
    public void loadData(boolean isLoadMoreOrRefresh) {
        if (QUANBU.equals(flag)){
            loadQuanBuData(isLoadMoreOrRefresh);
        }else if (DAIFUKUAN.equals(flag)){
            loadDaiFuKuanData(isLoadMoreOrRefresh);
        }else if (DAIFAHUO.equals(flag)){
            loadDaiFaHuoData(isLoadMoreOrRefresh);
        }else if (DAISHOUHUO.equals(flag)){
            loadDaiShouHuoData(isLoadMoreOrRefresh);
        }else if (DAISHAIDAN.equals(flag)){
            loadDaiShaiDanData(isLoadMoreOrRefresh);
        }
    }

    /**
     * No further page is requested here. Loading more only closes the load-more or refresh
     * indicator, so each tab shows what its single request returned.
     */
    @Override
    public void onLoadMore() {
        dismissLoadMoreOrRefresh();
    }

    /**
     * Fetches every order through getGiftOrderAll. The request runs on the io scheduler and the
     * result arrives on the main thread. When getSuccess() is false, nothing is passed on and the
     * list stays as it was.
     */
    private void loadQuanBuData(boolean isLoadMoreOrRefresh) {
        retrofit.create(GiftShoppingApiService.class).getGiftOrderAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                        if (giftOrderListStructure.getSuccess()){
                            onLoadSuccess(giftOrderListStructure.getRows(),isLoadMoreOrRefresh,records);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as loadQuanBuData but calls getGiftOrder with 0. The other tabs pass
     * 1, 3 and 4, and no tab here passes 2.
     */
    private void loadDaiFuKuanData(boolean isLoadMoreOrRefresh) {
        retrofit.create(GiftShoppingApiService.class).getGiftOrder(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                        if (giftOrderListStructure.getSuccess()){
                            onLoadSuccess(giftOrderListStructure.getRows(),isLoadMoreOrRefresh,records);
                        }
                    }
                });
    }

    private void loadDaiFaHuoData(boolean isLoadMoreOrRefresh) {
        retrofit.create(GiftShoppingApiService.class).getGiftOrder(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                        if (giftOrderListStructure.getSuccess()){
                            onLoadSuccess(giftOrderListStructure.getRows(),isLoadMoreOrRefresh,records);
                        }
                    }
                });
    }

    private void loadDaiShouHuoData(boolean isLoadMoreOrRefresh) {
        retrofit.create(GiftShoppingApiService.class).getGiftOrder(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                        if (giftOrderListStructure.getSuccess()){
                            onLoadSuccess(giftOrderListStructure.getRows(),isLoadMoreOrRefresh,records);
                        }
                    }
                });
    }

    private void loadDaiShaiDanData(boolean isLoadMoreOrRefresh) {
        retrofit.create(GiftShoppingApiService.class).getGiftOrder(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                        if (giftOrderListStructure.getSuccess()){
                            onLoadSuccess(giftOrderListStructure.getRows(),isLoadMoreOrRefresh,records);
                        }
                    }
                });
    }

    /**
     * Starts with an empty list that onLoadSuccess fills later. Because this fragment is passed as
     * the click listener, the adapter's row buttons land in the onItem methods below. The value of
     * the inherited currentPage is taken at creation time.
     */
    @Override
    public void setAdapter() {
        adapter = new RecyclerSelfGiftOrderAdapter(getActivity(),new ArrayList<>(),currentPage,null,this);
    }

    /**
     * Fills the injected fields, userSharedPreferences and retrofit, which
     * SelfGiftOrderFragment_MembersInjector sets. The component comes from getAppComponent()
     * rather than the parameter. Every load and order action here depends on retrofit being set by
     * this call.
     */
    @Override
    public void setAppComponent(AppComponent appComponent) {
        DaggerSelfGiftOrderCompontent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onChildItemClick(Object obj) {

    }

    @Override
    public void onItemDetail(Object o, int position) {

    }

    /**
     * Opens SelfGiftOrderListActivity for one order. o must be a GiftOrderBean or the cast throws
     * ClassCastException. The item list goes under "giftId", the order id under "orderId" and the
     * literal "pass" under "pass". ButtonUtils.isFastDoubleClick, given the row position, decides
     * whether a repeated tap is ignored.
     */
    @Override
    public void onItemShaiDan(Object o, int position) {
        GiftOrderBean giftOrderBean = (GiftOrderBean) o;
        if (!ButtonUtils.isFastDoubleClick(position)){
            List<GiftOrderItemBean> list = giftOrderBean.getList();
            Intent intent = new Intent(getActivity(),SelfGiftOrderListActivity.class);
            // The cast lets putExtra accept the list, and it throws ClassCastException if the list
            // returned by getList() is not Serializable.
            intent.putExtra("giftId",(Serializable) list);
            intent.putExtra("orderId",giftOrderBean.getId());
            intent.putExtra("pass","pass");
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void onItemFuKuan(Object o, int position) {

    }

    /**
     * Starts deletion by showing SelfDeleteOrderFragment in the child fragment manager, with the
     * order id, type "fragment" and the row position as its arguments. The delete request itself
     * is sent later from deleteordercancelcomplete. loadData(true) runs as soon as show returns,
     * before the dialog has been answered.
     */
    @Override
    public void onItemShanchu(Object o, int position) {
        GiftOrderBean giftOrderBean = (GiftOrderBean) o;
        if (!ButtonUtils.isFastDoubleClick(position)){
            SelfDeleteOrderFragment selfDeleteOrderFragment = new SelfDeleteOrderFragment();
            selfDeleteOrderFragment.show(getChildFragmentManager(),null);
            Bundle bundle = new Bundle();
            bundle.putString("id",giftOrderBean.getId());
            bundle.putString("type","fragment");
            bundle.putInt("position",position);
            selfDeleteOrderFragment.setArguments(bundle);
            loadData(true);
        }

    }

    /**
     * Only shows a toast; no request is sent.
     */
    @Override
    public void onItemDaiFaHuo(Object o, int position) {
        Toast.makeText(getActivity(), "已通知店家发货~~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Confirms receipt by sending the order id to receipt. On success it shows a toast, notifies
     * the adapter and reloads the tab with loadData(true). On failure it shows the server's
     * getError() text.
     */
    @Override
    public void onItemQueRenShouHuo(Object o, int position) {
        //确认收货
        GiftOrderBean giftOrderBean = (GiftOrderBean) o;
        retrofit.create(GiftShoppingApiService.class).receipt(giftOrderBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                        if (giftOrderListStructure.getSuccess()){
                            Toast.makeText(getActivity(), "收货成功", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            loadData(true);
                        }else {
                            Toast.makeText(getActivity(), giftOrderListStructure.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Handles the answer from the delete dialog. Only the status "deleteOrderFinish" sends
     * deleteOrder(id); null or any other status does nothing. On success the row at pos is removed
     * from the adapter, so pos must still point to that order in the adapter's list when the
     * response arrives.
     */
    @Override
    public void deleteordercancelcomplete(String status, String id, int pos) {
        if(status!=null && status.equals("deleteOrderFinish")){
            retrofit.create(GiftShoppingApiService.class).deleteOrder(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<GiftOrderListStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(GiftOrderListStructure giftOrderListStructure) {
                            if (giftOrderListStructure.getSuccess()){
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                adapter.removeAt(pos);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }
}
