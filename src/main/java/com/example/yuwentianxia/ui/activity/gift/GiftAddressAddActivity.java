/*
 * Form for creating a delivery address or editing an existing one, chosen by the intent's "type"
 * extra: 0 means edit, prefilled from the extras, and 1, the default, means add. On save,
 * getEditText copies the form into the String fields, goon checks them, and then editAddress or
 * saveAddress is called. On a success response, loadAddAddress returns the name, phone and detail
 * address with result code 1 and closes the form. Province, city and area come from the
 * ChooseCityUtil picker and are kept in fields rather than read back from the city text. The
 * default-address switch starts on and is sent as 1 or 0.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.AddressApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.gift.DaggerGiftAddressAddComponent;
import com.example.yuwentianxia.custemview.ChooseCityInterface;
import com.example.yuwentianxia.custemview.ChooseCityUtil;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.ui.fragment.gift.GiftCommentDialogFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftAddressAddActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phonenum)
    EditText edtPhonenum;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.edt_street)
    EditText edtStreet;
    @BindView(R.id.edt_ems)
    EditText edtEms;
    @BindView(R.id.edt_address_more)
    EditText edtAddressMore;
    @BindView(R.id.ck_moren_dizhi)
    Switch ckMorenDizhi;
    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    /**
     * These fields hold a snapshot of the form, filled by getEditText just before validation.
     * provice, city and area are set instead by the edit extras or by the picker, and id is set
     * only in edit mode.
     */
    private String name;
    private String phone;
    private String address;
    private String street;
    private String ems;
    private String id;
    private String addressMore;
    private String city;
    private String area;
    private String provice;
    /**
     * 0 means edit and 1 means add. It is read from the intent with 1 as the default; the screen
     * title treats any non-zero value as add.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_address_add);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerGiftAddressAddComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        // The default switch starts checked in both modes.
        ckMorenDizhi.setChecked(true);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            if (type == 0) {
                tvDeleteAddress.setVisibility(View.GONE);
                titleName.setText("修改收货地址");
                id = intent.getStringExtra("id");
                name = intent.getStringExtra("name");
                phone = intent.getStringExtra("phone");
                provice = intent.getStringExtra("provice");
                city = intent.getStringExtra("city");
                area = intent.getStringExtra("area");
                addressMore = intent.getStringExtra("address");
                edtName.setText(name);
                edtPhonenum.setText(phone);
                // In edit mode the three parts are shown with no separator, while the picker shows
                // them with dashes. goon only checks that this text is not empty.
                tvCity.setText(provice + city + area);
                edtAddressMore.setText(addressMore);
            } else {
                tvDeleteAddress.setVisibility(View.GONE);
                titleName.setText("新增收货地址");
            }
        }
    }


    @OnClick({R.id.back, R.id.ll_City, R.id.tv_delete_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityInAnim();
                break;
            case R.id.ll_City:
                // The keyboard is hidden before the city picker opens.
                hideSoftInput();
                chooseCityDialog();
                break;
            case R.id.tv_delete_address:
                GiftCommentDialogFragment commentDialogFragment = new GiftCommentDialogFragment();
                commentDialogFragment.setContent("您确定要删除该条收货地址吗？", "取消", "确定");
                commentDialogFragment.show(getSupportFragmentManager(), null);
                commentDialogFragment.setCallBack(new GiftCommentDialogFragment.CallBack() {
                    @Override
                    public void callBack(boolean flag) {
                    }
                });
                break;
            case R.id.tv_save:
                // goon runs only when the type matches, so a type other than 0 or 1 makes save do
                // nothing. goon also refreshes name, phone and addressMore, which the request
                // below reads.
                if (type == 0 && goon()) {
                    // For edit, id identifies the record. provice, city and area keep their
                    // prefilled values unless the picker changed them. The switch is sent as 1
                    // when checked and 0 otherwise.
                    retrofit.create(AddressApiService.class).editAddress(id, name, phone, provice, city, area, ckMorenDizhi.isChecked() ? 1 : 0, addressMore)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(GiftAddressAddActivity.this, false) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        // Only the edit path shows a toast before closing; the add
                                        // path closes as soon as the server reports success.
                                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                        loadAddAddress();
                                    }
                                }
                            });
                } else if (type == 1 && goon()) {
                    retrofit.create(AddressApiService.class).saveAddress(name, phone, provice, city, area, ckMorenDizhi.isChecked() ? 1 : 0, addressMore)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(GiftAddressAddActivity.this, false) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        loadAddAddress();
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The result carries only the name, phone and detail line. GiftAddressActivity ignores these
     * extras and reloads its list from the server.
     */
    private void loadAddAddress() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", addressMore);
        setResult(1, intent);
        finish();
        setActivityOutAnim();
    }

    /**
     * 弹出省市区选择框
     */
    public void chooseCityDialog() {
        // The picker opens on a three-part preset split from the dash-separated string. sure
        // receives an array where index 0 is the province, 1 the city and 2 the area; these
        // replace the stored parts and are shown as, for example, "A-B-C".
        new ChooseCityUtil().createDialog(GiftAddressAddActivity.this, "北京-北京-昌平".split("-"), true, new ChooseCityInterface() {
            @Override
            public void sure(String[] result) {
                provice = result[0];
                city = result[1];
                area = result[2];
                tvCity.setText(provice + "-" + city + "-" + area);
            }
        });
    }

    /**
     * Returns the view's text as a String, or an empty string when the text is null or empty, so
     * callers never get null.
     */
    public String getEdittext(TextView view) {
        if (!TextUtils.isEmpty(view.getText())) {
            String text = view.getText().toString();
            return text;
        } else {
            return "";
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing one toast: name, phone, city
     * text, detail address, and finally a detail length over 100 characters. For example, a
     * 101-character detail address passes the empty check and fails the length check. The phone is
     * only checked for being non-empty.
     */
    public boolean goon() {
        getEditText();
        // The length is read from the EditText itself and matches the length of addressMore, which
        // is taken from the same view.
        int length = edtAddressMore.length();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(context, "请选择所在地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(addressMore)) {
            Toast.makeText(context, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (length > 100) {
            Toast.makeText(context, "详细地址最多不可超过100字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * This must run before the checks in goon and before any request is built, because both use
     * the fields it sets.
     */
    public void getEditText() {
        name = getEdittext(edtName);
        phone = getEdittext(edtPhonenum);
        address = getEdittext(tvCity);
        street = getEdittext(edtStreet);
        ems = getEdittext(edtEms);
        addressMore = getEdittext(edtAddressMore);
    }
}
