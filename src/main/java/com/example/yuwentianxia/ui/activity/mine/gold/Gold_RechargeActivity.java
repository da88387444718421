/*
 * Lets the user type a recharge amount, fetches from the server the money value shown for it, and
 * pays that by WeChat or Alipay. Each edit of the amount field stores the raw text in mMoney and
 * sends a getGold request, whose reply fills tvGoldnum. Tapping tv_pay opens
 * GiftPayDialogFragment, and the type chosen there leads to payWeiXin or payZhiFuBao; each first
 * asks UserService for an order built from mMoney. The Alipay result comes back through mHandler
 * on the main thread, and the WeChat result comes back as an EventBus
 * ActivityPayFinishEventMessage. Both success paths end in paySuccess, which shows a toast and
 * closes the page after one second.
 */
package com.example.yuwentianxia.ui.activity.mine.gold;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.gold.DaggerGoldRechargeComponent;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.PayAlipayDetailStructure;
import com.example.yuwentianxia.data.PayResult;
import com.example.yuwentianxia.data.PayWXpayDetailStructure;
import com.example.yuwentianxia.data.user.GoldDetailStructure;
import com.example.yuwentianxia.event.ActivityPayFinishEventMessage;
import com.example.yuwentianxia.ui.fragment.gift.GiftPayDialogFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles its own clicks: back closes the page, tv_pay starts payment, and any other registered
 * view hides the soft keyboard.
 */
public class Gold_RechargeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_view)
    View titleView;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edittext_goldnum)
    EditText edittextGoldnum;
    @BindView(R.id.tv_goldnum)
    TextView tvGoldnum;

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tiele)
    LinearLayout tiele;
    @BindView(R.id.rl_gold_recharge)
    RelativeLayout rlGoldRecharge;
    private String mPayType = null;
    /**
     * Raw text of the amount field, set on every edit before any check, so it can hold empty or
     * over-length text; the pay methods send it unchanged.
     */
    private String mMoney;
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the activity, the
     * main thread; this moves Alipay results from the worker thread in zhifubaopay onto the UI
     * thread, where the Toast and paySuccess can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1: {//支付宝支付结果
                    // msg.obj is the Map that payV2 returned; the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        paySuccess();
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private IWXAPI iwxapi;  // 微信api

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold__recharge);
        ButterKnife.bind(this);
        // On versions below 19, titleView is set to GONE, so it also takes no layout space.
        if (Build.VERSION.SDK_INT < 19) {// 19表示Android 4.4
            titleView.setVisibility(View.GONE);
        }
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection fills the fields this class uses later, such as retrofit and context, through
        // Gold_RechargeActivity_MembersInjector.
        DaggerGoldRechargeComponent.builder().appComponent(getAppComponent()).build().inject(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key closes the page with the same exit animation as the back button in onClick.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    private void initView() {
        edittextGoldnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Stored before the length check, so text that is too long still reaches mMoney;
                // payZhiFuBao checks the length again for this reason.
                mMoney = edittextGoldnum.getText().toString();
                // The limit is on characters, not value: "12345" has length 5 and is accepted,
                // while "123456" has length 6 and only shows the over-limit toast.
                if (edittextGoldnum.getText().toString().length() < 6) {
                    if (edittextGoldnum.getText() == null || edittextGoldnum.getText().toString().equals("")) {

                        // Clearing tvGoldnum here makes the tv_pay click refuse to pay until a new
                        // amount gets a successful reply.
                        Toast.makeText(context, "请输入要充值的金额", Toast.LENGTH_SHORT).show();
                        tvGoldnum.setText("");
                    } else {
                        int money = Integer.valueOf(edittextGoldnum.getText().toString());
                        final String requested = edittextGoldnum.getText().toString();
                        // Every accepted edit sends a new getGold request; tvGoldnum changes only
                        // when a response reports success and its amount is still the one typed.
                        // Failures and stale responses leave the previous value.
                        retrofit.create(UserService.class)
                                .getGold(money)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<GoldDetailStructure>(Gold_RechargeActivity.this, false) {

                                    @Override
                                    public void onSuccess(GoldDetailStructure result) {
                                        // Example: the user types "1", then "12"; if the reply for
                                        // "1" arrives after "12" is in the field, "1" does not
                                        // equal "12", so that reply is ignored.
                                        if (result.getSuccess() && requested.equals(edittextGoldnum.getText().toString())) {
                                            tvGoldnum.setText(result.getMoney());
                                        }
                                    }
                                });

                    }
                } else {
                    Toast.makeText(context, "超额啦，最高单笔充值不得超过一万。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        rlGoldRecharge.setOnClickListener(this);
    }

    /**
     * Runs on the main thread; only ACTIVITY_PAY_SUCCESS is acted on, and any other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ActivityPayFinishEventMessage msg) {
        switch (msg.getEventCode()) {
            case EventBusCode.ACTIVITY_PAY_SUCCESS://微信支付结果
                paySuccess();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;

            case R.id.tv_pay://充值

                // tvGoldnum has text only after a successful getGold reply, so this check blocks
                // payment until the server has answered for the current amount.
                if (tvGoldnum.getText() == null || tvGoldnum.getText().toString().equals("")) {
                    Toast.makeText(context, "请输入要充值的金额", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog shows the sum to pay, the value shown in tvGoldnum.
                    final GiftPayDialogFragment giftPayDialogFragment1 = GiftPayDialogFragment.newInstance(tvGoldnum.getText().toString());
                    giftPayDialogFragment1.show(getSupportFragmentManager(), null);
                    // The dialog reports the chosen type as a string: "wx" goes to WeChat, "zfb"
                    // to Alipay, and empty or any other value does nothing.
                    giftPayDialogFragment1.setCallBack(new GiftPayDialogFragment.ClackCallBack() {
                        @Override
                        public void PayClickCallBack(String selectType) {
                            if (!TextUtils.isEmpty(selectType)
                                    && "wx".equals(selectType)) {
                                //微信
                                payWeiXin();
                            } else if (!TextUtils.isEmpty(selectType)
                                    && "zfb".equals(selectType)) {
                                //支付宝
                                payZhiFuBao();
                            }
                        }

                    });
                }
                break;
            // Reached for rl_gold_recharge, the one other view given this listener, so tapping the
            // background dismisses the keyboard.
            default:
                hideSoftInput();
                break;
        }
    }

    /*
     * function:支付宝充值
     */
    private void payZhiFuBao() {
        // Same character limit as the text watcher: mMoney can hold over-limit text, so it is
        // checked again before an order is requested.
        if (mMoney.length() < 6) {
            showProgressDialog("跳转支付中");
            retrofit.create(UserService.class)
                    .rechargeGold(mMoney, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PayAlipayDetailStructure>(this, false) {
                        @Override
                        public void onSuccess(PayAlipayDetailStructure result) {
                            // On success, getRows() holds the order string that is handed to the
                            // Alipay SDK.
                            if (result.getSuccess()) {
                                zhifubaopay(result.getRows());
                            }
                        }
                    });
        } else {
            Toast.makeText(context, "超额啦，最高单笔充值不得超过一万。", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 在子线程中调起支付宝支付，结果交给mHandler处理
     */
    private void zhifubaopay(final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread instead of the
        // main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(Gold_RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // what = 1 is the case that mHandler handles as an Alipay result; any other value
                // would fall into its default branch and be dropped.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*
     * function:微信支付
     */
    private void payWeiXin() {
        showProgressDialog("跳转支付中");
        // Unlike payZhiFuBao, this path does not check the length of mMoney before sending it.
        retrofit.create(UserService.class)
                .payWXpay(mMoney, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayWXpayDetailStructure>(this, false) {
                    @Override
                    public void onSuccess(PayWXpayDetailStructure payWXpayDetailStructure) {
                        if (payWXpayDetailStructure.getSuccess()) {
                            wewixinpay(payWXpayDetailStructure);
                        }
                    }
                });
    }

    /*
     * function:微信支付操作
     */
    private void wewixinpay(PayWXpayDetailStructure payWXpayDetailStructure) {
        // The WeChat API is created and registered with the appid from the server response, and
        // the PayReq is filled field by field from the same response.
        iwxapi = WXAPIFactory.createWXAPI(this, payWXpayDetailStructure.getAppid(), false);
        PayReq req = new PayReq();
        req.appId = payWXpayDetailStructure.getAppid();
        req.partnerId = payWXpayDetailStructure.getPartnerid();
        req.prepayId = payWXpayDetailStructure.getPrepayid();
        req.nonceStr = payWXpayDetailStructure.getNoncestr();
        req.timeStamp = payWXpayDetailStructure.getTimestamp();
        req.packageValue = payWXpayDetailStructure.getPackagevalue();
        req.sign = payWXpayDetailStructure.getSign();
        // An exception here is only printed, so the user sees no message; a successful payment is
        // reported later through onShowMessageEvent.
        try {
            iwxapi.registerApp(payWXpayDetailStructure.getAppid());
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared by the Alipay and WeChat success paths: it shows a centred toast with a custom layout
     * at offsets 12 and 20.
     */
    private void paySuccess() {
        View view = getLayoutInflater().inflate(R.layout.gift_pay_success_dialog_fragment, null);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

        // 延迟1秒后关闭页面
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

}
