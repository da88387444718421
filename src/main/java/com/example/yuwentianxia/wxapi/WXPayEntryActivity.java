/*
 * Receives WeChat's payment result and turns it into app events. onCreate and onNewIntent both
 * hand the Intent to the WeChat API, which calls back onResp. Code 0 posts a pay-success message
 * on the default EventBus; any other code shows a short failure toast; the screen then finishes.
 */
package com.example.yuwentianxia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.event.ActivityPayFinishEventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付完成后由微信打开。结果码 0 发出支付成功的消息
 * （EventBusCode.ACTIVITY_PAY_SUCCESS，GiftOrderActivity、Gold_RechargeActivity 接收），其他提示支付失败，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest result, so a reused screen does not report a
        // stale one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only 0 counts as success; every non-zero code, whatever its cause, takes the failure
        // branch alike.
        if (baseResp.errCode == 0) {
            EventBus.getDefault().post(new ActivityPayFinishEventMessage(EventBusCode.ACTIVITY_PAY_SUCCESS));
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        // Finishing in both branches means the screen never stays on top after a result.
        finish();
    }
}
