/*
 * Loads one gift's details and its review count by the gift id from the intent. The two requests
 * are independent and both start in onCreate. A successful detail response is stored in gift,
 * which the buy button needs; until it arrives, or when it has no price, buying only shows a wait
 * message. Buying passes the stored gift's fields to the order page as extras, with fixed defaults
 * for the quantity and the upper limit.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.GiftShoppingApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.gift.GiftShaiDanDataStructure;
import com.example.yuwentianxia.data.gift.GiftXiangQingDataStructure;
import com.example.yuwentianxia.data.gift.model.GiftXiangQing;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 礼品详情：图片、名称、价格、金币抵扣、介绍（getGiftXiangQing），晒单数（getShaiDan，点开看全部），
 * "立即兑换" 带着下单所需的数据打开 GiftOrderActivity。extras：id、dikou。
 */
public class GiftMainActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivPicture;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvDikou;
    private TextView tvContent;
    private TextView tvShaiDanCount;
    /**
     * Taken from the intent and may be null. The detail request receives it as is, while
     * loadShaiDan swaps null for an empty string.
     */
    private String giftId;
    /**
     * Set only by showDetail and null until the detail request succeeds; buy checks it before
     * anything else.
     */
    private GiftXiangQing gift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_main_detail);
        ivPicture = findViewById(R.id.iv_gift_main_picture);
        tvName = findViewById(R.id.tv_gift_main_name);
        tvPrice = findViewById(R.id.tv_gift_main_price);
        tvDikou = findViewById(R.id.tv_gift_main_dikou);
        tvContent = findViewById(R.id.tv_gift_main_content);
        tvShaiDanCount = findViewById(R.id.tv_gift_main_shaidan_count);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rl_gift_main_shaidan).setOnClickListener(this);
        findViewById(R.id.tv_gift_main_buy).setOnClickListener(this);
        giftId = getIntent().getStringExtra("id");
        String dikou = getIntent().getStringExtra("dikou");
        // Without a dikou extra, the deduction label keeps its layout text.
        if (!TextUtils.isEmpty(dikou)) {
            tvDikou.setText("金币可抵扣：" + dikou);
        }
        // Both requests run at once, and neither depends on the other's result.
        loadDetail();
        loadShaiDan();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void loadDetail() {
        retrofit.create(GiftShoppingApiService.class)
                .getGiftXiangQing(giftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftXiangQingDataStructure>(this, false) {
                    @Override
                    public void onSuccess(GiftXiangQingDataStructure structure) {
                        // An unsuccessful response or an empty row is ignored, so gift stays null
                        // and buying stays blocked.
                        if (structure.getSuccess() && structure.getRow() != null) {
                            showDetail(structure.getRow());
                        }
                    }
                });
    }

    private void showDetail(GiftXiangQing row) {
        gift = row;
        tvName.setText(row.getName());
        // A null price shows only the currency sign.
        tvPrice.setText("￥" + (row.getPrice() == null ? "" : row.getPrice()));
        // picture_null is passed as the placeholder image for the gift picture.
        GlideUtils.loadImagePlaceholder(this, row.getPicture(), ivPicture, R.mipmap.picture_null);
        if (!TextUtils.isEmpty(row.getContent())) {
            // The content is HTML and is rendered as styled text; empty content keeps the label's
            // existing text.
            tvContent.setText(Html.fromHtml(row.getContent()));
        }
    }

    private void loadShaiDan() {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId == null ? "" : giftId);
        // Requests the first page of ten, and the response is used only for its total count.
        map.put("page", 0);
        map.put("limit", 10);
        retrofit.create(GiftShoppingApiService.class)
                .getShaiDan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftShaiDanDataStructure>(this, false) {
                    @Override
                    public void onSuccess(GiftShaiDanDataStructure data) {
                        if (data.getSuccess()) {
                            // On an unsuccessful response, the label keeps its layout text.
                            tvShaiDanCount.setText("晒单（" + data.getCommentTotal() + "）");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_gift_main_shaidan:
                // The review list receives the same gift id, which may be null.
                startActivity(new Intent(this, GiftShaiDanDetailActivity.class).putExtra("giftId", giftId));
                setActivityInAnim();
                break;
            case R.id.tv_gift_main_buy:
                buy();
                break;
        }
    }

    /**
     * 数量从 1 开始，库存为空时最多 1 件；价格缺失时不下单。
     */
    private void buy() {
        // gift is null until loadDetail succeeds, so a tap before then lands here as well.
        if (gift == null || TextUtils.isEmpty(gift.getPrice())) {
            showError("礼品信息加载中，请稍候");
            return;
        }
        Intent intent = new Intent(this, GiftOrderActivity.class);
        intent.putExtra("id", giftId);
        intent.putExtra("name", gift.getName());
        intent.putExtra("picture", gift.getPicture());
        intent.putExtra("price", gift.getPrice());
        intent.putExtra("number", "1");
        intent.putExtra("maxValue", TextUtils.isEmpty(gift.getCount()) ? "1" : gift.getCount());
        // The deduction and gold values are passed on from the detail response unchanged.
        intent.putExtra("maxDeductionPricePerGift", gift.getMaxDeductionPricePerGift());
        intent.putExtra("maxDeductionGoldsPerGift", gift.getMaxDeductionGoldsPerGift());
        intent.putExtra("userGoldCount", gift.getUserGoldCount());
        startActivity(intent);
        setActivityInAnim();
    }
}
