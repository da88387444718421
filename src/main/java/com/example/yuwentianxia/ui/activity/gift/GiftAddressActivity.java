/*
 * Shows the user's saved delivery addresses in a vertical list and lets them pick one, edit,
 * delete, set a default or add a new one. initView fetches the list through AddressApiService off
 * the main thread, and on a successful response setList builds a fresh adapter. Every change,
 * whether setting a default, deleting, or returning from the add or edit screen, ends by calling
 * initView again, so the whole list is fetched again rather than patched in place. Picking a row
 * hands that address back to the calling screen with result code 1 and closes this one. Adding and
 * editing both open GiftAddressAddActivity and are told apart by the "type" extra: 1 means add, 0
 * means edit.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.GiftListAddressAdapter;
import com.example.yuwentianxia.apis.AddressApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.gift.DaggerGiftAddressComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.address.AddressBean;
import com.example.yuwentianxia.data.address.AddressListStructure;
import com.example.yuwentianxia.ui.fragment.gift.GiftCommentDialogFragment;
import com.example.yuwentianxia.utils.ButtonUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is the adapter's listener: setList passes it to the adapter, and the adapter calls
 * the four onItem methods with the row's bean and its position.
 */
public class GiftAddressActivity extends BaseActivity implements GiftListAddressAdapter.AddressItemClickListener {
    @BindView(R.id.rcy_Address)
    RecyclerView rcyAddress;
    /**
     * A new instance replaces this one on every load, so no adapter state carries over between
     * fetches.
     */
    private GiftListAddressAdapter giftListAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_address);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component on top of the app-wide component and injects this activity, which
        // fills the retrofit field used by every request below.
        DaggerGiftAddressComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        showProgressDialog("加载中");
        // The request runs on the IO scheduler, and its result is delivered on the main thread
        // because setList touches views. A response whose success flag is false leaves the current
        // list unchanged.
        retrofit.create(AddressApiService.class).getList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddressListStructure>(this, false) {
                    @Override
                    public void onSuccess(AddressListStructure addressListStructure) {
                        if (addressListStructure.getSuccess()) {
                            setList(addressListStructure.getRows());
                        }
                    }
                });
    }

    private void setList(List<AddressBean> lists) {
        // The list is handed to the adapter as it is, and a new layout manager is set on each load
        // along with the new adapter.
        giftListAddressAdapter = new GiftListAddressAdapter(GiftAddressActivity.this, lists, this);
        rcyAddress.setLayoutManager(new LinearLayoutManager(GiftAddressActivity.this, RecyclerView.VERTICAL, false));
        rcyAddress.setAdapter(giftListAddressAdapter);
    }


    @OnClick({R.id.back, R.id.tv_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_address_add:
                Intent intent = new Intent(GiftAddressActivity.this, GiftAddressAddActivity.class);
                // Type 1 puts the form into add mode, and request code 1 brings control back to
                // onActivityResult when the form closes.
                intent.putExtra("type", 1);
                intent.putExtra("pass", "pass");
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;
        }
    }

    @Override
    public void onItemClick(Object bean, int position) {
        // Taps that ButtonUtils.isFastDoubleClick reports as a quick repeat are ignored, so a
        // double tap does not set the result and finish twice.
        if (!ButtonUtils.isFastDoubleClick()) {
            AddressBean data = (AddressBean) bean;
            Intent intent = new Intent();
            intent.putExtra("id", data.getId());
            intent.putExtra("name", data.getName());
            intent.putExtra("phone", data.getPhone());
            // Province, city and area are joined with no separator, so the parts A, B and C become
            // "ABC". The street-level detail travels separately as addressMore.
            intent.putExtra("address", data.getProvice() + data.getCity() + data.getArea());
            intent.putExtra("addressMore", data.getAddress());
            // The caller receives result code 1 with these extras, whatever request code it used
            // to open this screen.
            setResult(1, intent);
            finish();
            setActivityOutAnim();
        }
    }

    @Override
    public void onItemDefault(Object bean, int position) {
        AddressBean data = (AddressBean) bean;
        // Once the server confirms the new default, the list is fetched again so the rows show the
        // server's state.
        retrofit.create(AddressApiService.class).setDefaultAddress(data.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            initView();
                        }
                    }
                });
    }

    @Override
    public void onItemDelete(Object bean, int position) {
        GiftCommentDialogFragment giftCommentDialogFragment = new GiftCommentDialogFragment();
        giftCommentDialogFragment.setContent("您确定要删除该条收货地址吗？", "取消", "确定");
        giftCommentDialogFragment.show(getSupportFragmentManager(), null);
        // The delete request is issued from inside the dialog's callback, so nothing is sent until
        // the dialog calls back.
        giftCommentDialogFragment.setCallBack(new GiftCommentDialogFragment.CallBack() {
            @Override
            public void callBack(boolean flag) {
                // The bean from the enclosing method is captured by the callback, which is why the
                // request can still use its id after onItemDelete has returned.
                retrofit.create(AddressApiService.class).deleteAddress(((AddressBean) bean).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean>(GiftAddressActivity.this, false) {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getSuccess()) {
                                    showSuccess("删除成功");
                                    initView();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onItemEdit(Object bean, int position) {
        AddressBean data = (AddressBean) bean;
        Intent intent = new Intent(GiftAddressActivity.this, GiftAddressAddActivity.class);
        // Type 0 tells the form to prefill from these extras and to save through editAddress with
        // this id. Unlike onItemClick, province, city and area are sent as separate extras here.
        intent.putExtra("type", 0);
        intent.putExtra("id", data.getId());
        intent.putExtra("name", data.getName());
        intent.putExtra("phone", data.getPhone());
        intent.putExtra("provice", data.getProvice());
        intent.putExtra("city", data.getCity());
        intent.putExtra("area", data.getArea());
        intent.putExtra("address", data.getAddress());
        intent.putExtra("pass", "pass");
        startActivityForResult(intent, 1);
        setActivityInAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any return from the add or edit form, saved or cancelled, reloads the list; requestCode
        // and resultCode are not checked.
        initView();
    }
}
