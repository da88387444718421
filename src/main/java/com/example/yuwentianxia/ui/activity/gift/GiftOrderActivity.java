/*
 * Shows an order page for one gift, where the user picks a quantity and a shipping address, can
 * offset part of the price with gold coins, and then creates the order and pays through the Alipay
 * or WeChat SDK. onCreate reads the gift's price, quantity limits and coin rules from the
 * launching Intent as strings. setCurrentValue recomputes the deduction and total whenever the
 * count or the coin switch changes. getAddress and onActivityResult fill the address views and set
 * the haveAddress flag, which decides whether buying goes ahead. A server answer that no payment
 * is needed, an Alipay success result and a success event all lead to paySuccess, which shows a
 * toast and opens MyGfitActivity two seconds later.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.AddressApiService;
import com.example.yuwentianxia.apis.GiftShoppingApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.gift.DaggerGiftOrderComponent;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.PayAlipayDetailStructure;
import com.example.yuwentianxia.data.PayResult;
import com.example.yuwentianxia.data.PayWXpayDetailStructure;
import com.example.yuwentianxia.data.address.AddressBean;
import com.example.yuwentianxia.data.address.AddressListStructure;
import com.example.yuwentianxia.data.gift.GiftShoppingPayNowDataStructure;
import com.example.yuwentianxia.event.ActivityPayFinishEventMessage;
import com.example.yuwentianxia.ui.activity.mine.gift.MyGfitActivity;
import com.example.yuwentianxia.ui.fragment.gift.GiftCommentDialogFragment;
import com.example.yuwentianxia.ui.fragment.gift.GiftPayDialogFragment;
import com.example.yuwentianxia.utils.Arith;
import com.example.yuwentianxia.utils.GlideUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The retrofit instance used by every request here is filled in through injectComponent, so no
 * network call can work before that injection.
 */
public class GiftOrderActivity extends BaseActivity {

    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_more)
    TextView tvAddressMore;
    @BindView(R.id.iv_gift_pic)
    ImageView ivGiftPic;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;
    @BindView(R.id.gift_price)
    TextView price;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_dikou_num)
    TextView tvDikouNum;
    @BindView(R.id.ck_dikou)
    Switch ckDikou;

    /**
     * Quantity being ordered, kept between 1 and maxValue by subNumber and addNumber;
     * maxDeductionGolds reads this field, so it must hold the new count before the deduction is
     * recomputed.
     */
    private int currentValue = 1;  //选中的数量
    /**
     * Upper bound for the quantity; initView replaces this default with the Intent's maxValue
     * extra.
     */
    private int maxValue = 99;   //礼物的最大数量
    /**
     * Sent to createOrder; set from the server's address list or from the address picker's result.
     */
    private String addressId;
    /**
     * True once an address is shown; the buy button submits only when this is set.
     */
    private boolean haveAddress;
    private String giftId;

    /**
     * Coins that will be spent, cached by maxDeductionPrice() on each recompute; submit sends it
     * only when the switch is on, but the label shows it either way.
     */
    private int maxDeductionGolds;//抵扣的金币
    /**
     * Money offset by those coins, cached by setCurrentValue and subtracted from the total when
     * the switch is on.
     */
    private double maxDeductionPrice; //抵扣的金额
    /**
     * Per-gift coin and money caps and the user's coin balance arrive as Intent strings and may be
     * empty, in which case the deduction is 0.
     */
    private String maxDeductionGoldsPerGift;
    private String maxDeductionPricePerGift;
    private String userGoldCount;

    private IWXAPI iwxapi;
    /**
     * Receives Alipay results posted from the payment thread in zhifubaopay; it is created while
     * the activity is constructed on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("XLL", msg.what + "");
            switch (msg.what) {
                // 1 is the only code sent, by zhifubaopay, and msg.obj then holds the map returned
                // by PayTask.payV2.
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("XLL", "resultStatus：" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        paySuccess();
                    } else {
                        showError("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order);
        ButterKnife.bind(this);
        // Gift id, passed unchanged to createOrder in submit.
        giftId = getIntent().getStringExtra("id");
        initView();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerGiftOrderComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        maxDeductionPricePerGift = getIntent().getStringExtra("maxDeductionPricePerGift");
        maxDeductionGoldsPerGift = getIntent().getStringExtra("maxDeductionGoldsPerGift");
        userGoldCount = getIntent().getStringExtra("userGoldCount");

        DecimalFormat decimalFormat = new DecimalFormat("0.00");


        // Both extras go through Integer.valueOf, so they must be present and numeric; this
        // quantity is not clamped against maxValue here.
        currentValue = Integer.valueOf(getIntent().getStringExtra("number"));
        maxValue = Integer.valueOf(getIntent().getStringExtra("maxValue"));
        tvGiftName.setText(getIntent().getStringExtra("name"));
        GlideUtils.loadRounedCorners(GiftOrderActivity.this, getIntent().getStringExtra("picture"), ivGiftPic, R.mipmap.picture_null);
         // Unit price is shown with two decimals through DecimalFormat, so "12.5" displays as
         // 12.50.
         price.setText("￥" + decimalFormat.format(new BigDecimal(getIntent().getStringExtra("price"))) + "元");
        tvGiftPrice.setText("*" + currentValue);
        tvNumber.setText(getIntent().getStringExtra("number"));
        getAddress();
        // The switch is turned on before its listener is attached, so this call triggers no
        // recompute; the setCurrentValue call below does the first calculation.
        ckDikou.setChecked(true);
        setCurrentValue(currentValue);
        // Recomputes with the unchanged count so that the total and the deduction label follow the
        // switch.
        ckDikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCurrentValue(currentValue);
            }
        });
    }

    /**
     * Loads the user's addresses and shows one of them; if the response reports failure, the views
     * and haveAddress are left as they were.
     */
    private void getAddress() {
        showProgressDialog("获取地址中");
        retrofit.create(AddressApiService.class).
                getList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<AddressListStructure>(this, false) {
                    @Override
                    public void onSuccess(AddressListStructure addressListStructure) {
                        if (addressListStructure.getSuccess()) {
                            if (addressListStructure.getRows().size() > 0) {
                                String isDefault = "no";
                                // Every row flagged as default overwrites the views, so when
                                // several rows are flagged the last one wins.
                                for (AddressBean bean : addressListStructure.getRows()) {
                                    if (bean.getDefaultValue() == 1) {
                                        addressId = bean.getId();
                                        tvConsigneeName.setText(bean.getName());
                                        tvConsigneePhone.setText(bean.getPhone());
                                        tvAddressMore.setText(bean.getAddress());
                                        tvAddress.setText(bean.getProvice() + bean.getCity() + bean.getArea());
                                        isDefault = "yes";
                                    }
                                }
                                // No row is flagged as default, so the first row is used instead.
                                if (isDefault.equals("no")) {
                                    addressId = addressListStructure.getRows().get(0).getId();
                                    tvConsigneeName.setText(addressListStructure.getRows().get(0).getName());
                                    tvConsigneePhone.setText(addressListStructure.getRows().get(0).getPhone());
                                    tvAddressMore.setText(addressListStructure.getRows().get(0).getAddress());
                                    tvAddress.setText(addressListStructure.getRows().get(0).getProvice() + addressListStructure.getRows().get(0).getCity() + addressListStructure.getRows().get(0).getArea());
                                }
                                haveAddress = true;
                                tvAddressMore.setVisibility(View.VISIBLE);
                                tvConsigneeName.setVisibility(View.VISIBLE);
                                tvConsigneePhone.setVisibility(View.VISIBLE);
                            } else {
                                // An empty list clears haveAddress and shows a prompt in place of
                                // the address.
                                haveAddress = false;
                                tvAddress.setText("点击添加收货地址");
                                tvAddressMore.setVisibility(View.INVISIBLE);
                                tvConsigneeName.setVisibility(View.INVISIBLE);
                                tvConsigneePhone.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Coins usable for the current count are the per-gift cap times the count, limited by the
     * balance; for example, count 3, 10 per gift and a balance of 25 give min(30, 25) = 25. The
     * result is 0 when either string is empty.
     */
    private int maxDeductionGolds() {
      if(TextUtils.isEmpty(userGoldCount)||TextUtils.isEmpty(maxDeductionGoldsPerGift)){
          return 0;
      }
      return Math.min(currentValue * Integer.parseInt(maxDeductionGoldsPerGift),Integer.parseInt(userGoldCount));
    }

    /**
     * Stores the coin count in maxDeductionGolds as a side effect, then converts coins to money as
     * coins × price-per-gift ÷ coins-per-gift through Arith, with 2 as div's last argument. For
     * example, 25 coins with "1.00" and "10" give 25 × 1.00 / 10 = 2.5. An empty or 0 per-gift
     * coin value makes maxDeductionGolds 0, so the early return also keeps the divisor from being
     * empty or zero.
     */
    private double maxDeductionPrice() {
        maxDeductionGolds = maxDeductionGolds();
        if(TextUtils.isEmpty(userGoldCount)||TextUtils.isEmpty(maxDeductionPricePerGift)||maxDeductionGolds<=0){
            return 0;
        }
        return Arith.div(Arith.mul(maxDeductionGolds,Double.parseDouble(maxDeductionPricePerGift)),Double.parseDouble(maxDeductionGoldsPerGift),2);
    }


    @OnClick({R.id.back, R.id.btn_sub, R.id.btn_add, R.id.rl_address, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.btn_sub:
                subNumber();
                break;
            case R.id.btn_add:
                addNumber();
                break;
            case R.id.rl_address:
                // Request code 1; onActivityResult reads the chosen address from the Intent
                // returned for this code.
                Intent intent = new Intent(GiftOrderActivity.this, GiftAddressActivity.class);
                intent.putExtra("pass", "pass");
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;
            case R.id.tv_buy:
                if (haveAddress) {
                    submit();
                } else {
                    GiftCommentDialogFragment dialog = new GiftCommentDialogFragment();
                    dialog.setContent("收货地址尚未填写，请填写收货地址", "取消", "去填写");
                    dialog.show(getSupportFragmentManager(), null);
                    // The callback's boolean argument is not inspected, so any invocation opens
                    // the address screen with request code 1.
                    dialog.setCallBack(new GiftCommentDialogFragment.CallBack() {
                        @Override
                        public void callBack(boolean is) {
                            Intent intent = new Intent(GiftOrderActivity.this, GiftAddressActivity.class);
                            intent.putExtra("pass", "pass");
                            startActivityForResult(intent, 1);
                            setActivityInAnim();
                        }
                    });
                }
                break;
        }
    }

    private void subNumber() {
        // At the lower bound of 1 the count stays the same, but the display is still refreshed.
        if (currentValue > 1) {
            currentValue--;
        }
        setCurrentValue(currentValue);
    }

    private void addNumber() {
        // At maxValue the count stays the same, but the display is still refreshed.
        if (currentValue < maxValue) {
            currentValue++;
        }
        setCurrentValue(currentValue);
    }

    @SuppressLint("SetTextI18n")
    public void setCurrentValue(int currentValue) {
        maxDeductionPrice=maxDeductionPrice();
        tvGiftPrice.setText("*" + currentValue);
        this.currentValue = currentValue;
        tvNumber.setText(String.valueOf(currentValue));
        String gold = getIntent().getStringExtra("price");
        // The total is count × unit price in float, then rounded to two decimals half-even; for
        // example, 3 × "12.5" gives "37.50".
        float price = currentValue * Float.valueOf(gold);
        BigDecimal bigDecimal = new BigDecimal(price);  //保留2位小数
        String integerPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();

        if (ckDikou.isChecked()) {
            // With the switch on, the cached deduction is subtracted through Arith.sub; 37.50 −
            // 2.5 shows as 35.0, because String.valueOf prints the double without a fixed number
            // of decimals.
            double realPrice = Arith.sub(Double.parseDouble(integerPrice),maxDeductionPrice);
            tvAllPrice.setText(String.valueOf(realPrice));
        } else {
            tvAllPrice.setText(integerPrice);
        }
        // The label shows the deduction even when the switch is off.
        tvDikouNum.setText("抵扣¥" + maxDeductionPrice + "使用" + maxDeductionGolds + "金币");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Null data, as when the picker closes without a choice, keeps the current
                // address.
                if (data != null) {
                    addressId = data.getStringExtra("id");
                    tvConsigneeName.setText(data.getStringExtra("name"));
                    tvConsigneePhone.setText(data.getStringExtra("phone"));
                    tvAddress.setText(data.getStringExtra("address"));
                    tvAddressMore.setText(data.getStringExtra("addressMore"));
                    haveAddress = true;
                }

                break;
            // Any other request code reloads the address list from the server.
            default:
                getAddress();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ActivityPayFinishEventMessage message) {
        if (message.getEventCode() == EventBusCode.ACTIVITY_PAY_SUCCESS) {
            paySuccess();
        }
    }

    /**
     * Sends the count read back from tvNumber, plus the cached coin count only when the switch is
     * on, so setCurrentValue must have run for the current count and switch state.
     */
    private void submit() {

        retrofit.create(GiftShoppingApiService.class).
                createOrder(giftId, tvNumber.getText().toString(), addressId, ckDikou.isChecked() ? maxDeductionGolds : 0).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<GiftShoppingPayNowDataStructure>(this, false) {
                    @Override
                    public void onSuccess(GiftShoppingPayNowDataStructure payNowDataStructure) {
                        if (payNowDataStructure.getSuccess()) {
                            // needPay false means the order needs no payment, so the success flow
                            // runs at once.
                            if (payNowDataStructure.getNeedPay()) {
                                final String orderId = payNowDataStructure.getOrderId();
                                // The dialog is given the total exactly as displayed, including
                                // any deduction.
                                GiftPayDialogFragment dialogFragment = GiftPayDialogFragment.newInstance(tvAllPrice.getText().toString());
                                dialogFragment.show(getSupportFragmentManager(), null);
                                dialogFragment.setCallBack(new GiftPayDialogFragment.ClackCallBack() {
                                    @Override
                                    public void PayClickCallBack(String pay) {
                                        // "wx" leads to the WeChat path and "zfb" to the Alipay
                                        // path; any other value, including an empty one, does
                                        // nothing.
                                        if (!TextUtils.isEmpty(pay) && "wx".equals(pay)) {
                                            payWeiXin(orderId);
                                        } else if (!TextUtils.isEmpty(pay) && "zfb".equals(pay)) {
                                            payZhiFuBao(orderId);
                                        }
                                    }
                                });
                            } else {
                                paySuccess();
                            }
                        } else {
                            // An unsuccessful order shows the server's error text and opens no
                            // payment dialog.
                            showError(payNowDataStructure.getError());

                        }
                    }
                });
    }

    /**
     * Fetches the Alipay order string for this order and passes getRows() to zhifubaopay; an
     * unsuccessful response only hides the progress dialog.
     */
    private void payZhiFuBao(String orderId) {
        showProgressDialog("跳转支付中");
        retrofit.create(GiftShoppingApiService.class).
                payAlipay(orderId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<PayAlipayDetailStructure>(this, false) {
                    @Override
                    public void onSuccess(PayAlipayDetailStructure payAlipayStructure) {
                        hideProgressDialog();
                        if (payAlipayStructure.getSuccess()) {
                            zhifubaopay(payAlipayStructure.getRows());
                        }
                    }
                });
    }


    private void zhifubaopay(String payInfo) {
        final String string = payInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the user finishes, which is why this runs on its own
                // thread; the result map reaches the main thread as message 1 through mHandler.
                PayTask alipay = new PayTask(GiftOrderActivity.this);
                Map<String, String> result = alipay.payV2(string, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };

        // 在后台线程中调用支付，结果经 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Fetches WeChat payment parameters for the order and hands them to wewixinpay; an
     * unsuccessful response only hides the progress dialog.
     */
    private void payWeiXin(String orderId) {
        showProgressDialog("跳转支付中");
        retrofit.create(GiftShoppingApiService.class).
                payWXpay(orderId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<PayWXpayDetailStructure>(this, false) {
                    @Override
                    public void onSuccess(PayWXpayDetailStructure payWXpay) {
                        hideProgressDialog();
                        if (payWXpay.getSuccess()) {
                            wewixinpay(payWXpay);
                        }
                    }
                });
    }

    /**
     * Builds a PayReq from the fields the server sent, registers the app id and then sends the
     * request; nothing here waits for the payment result, and any exception from registering or
     * sending is only printed.
     */
    private void wewixinpay(PayWXpayDetailStructure payWXpay) {
        iwxapi = WXAPIFactory.createWXAPI(this, payWXpay.getAppid(), false);
        final PayReq req = new PayReq();
        req.appId = payWXpay.getAppid();
        req.partnerId = payWXpay.getPartnerid();
        req.prepayId = payWXpay.getPrepayid();
        req.nonceStr = payWXpay.getNoncestr();
        req.timeStamp = payWXpay.getTimestamp();
        req.packageValue = payWXpay.getPackagevalue();
        req.sign = payWXpay.getSign();

        try {
            iwxapi.registerApp(payWXpay.getAppid());  //---微信支付APP_ID
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast built from a layout, centred with offsets 12 and 20. After 2000 ms, posted on
     * the decor view so it runs on the main thread, it opens MyGfitActivity with the pass extra
     * and finishes this activity.
     */
    private void paySuccess() {
        View view = getLayoutInflater().inflate(R.layout.gift_pay_success_dialog_fragment, null);
        final Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 12, 20);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GiftOrderActivity.this, MyGfitActivity.class);
                intent.putExtra("pass", "pass");
                startActivity(intent);
                GiftOrderActivity.this.finish();
            }
        },2000);
    }
}
