/*
 * Shows the gift items of one order in a list and opens the unboxing screen for a tapped item.
 * onCreate sets the layout and binds views through ButterKnife. initView then reads the order id
 * and item list from the launching Intent and wires up the adapter and item clicks. setListener
 * hooks the back button, and both it and the back key finish the activity with the exit animation.
 */
package com.example.yuwentianxia.ui.activity.mine.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.gift.DaggerSelfGiftOrderListCompontent;
import com.example.yuwentianxia.data.gift.model.GiftOrderItemBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

public class SelfGiftOrderListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_gift_order)
    ListView lvGiftOrder;


    /**
     * giftOrderId comes from the "orderId" extra and is passed on unchanged to the unboxing
     * screen; the item list comes from the "giftId" extra as a serialized List.
     */
    private CommonAdapter<GiftOrderItemBean> commonAdapter;    private String giftOrderId;
    private List<GiftOrderItemBean> giftOrderItemBean;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_gift_order_list);
        // Binding must come before initView and setListener, because both use the bound back and
        // lvGiftOrder views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerSelfGiftOrderListCompontent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key closes the screen, so one press finishes the
        // activity once.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    private void initView() {
        //获取数据；
        Intent intent = getIntent();
        giftOrderId = intent.getStringExtra("orderId");
        giftOrderItemBean = (List<GiftOrderItemBean>) intent.getSerializableExtra("giftId");
        commonAdapter = new CommonAdapter<GiftOrderItemBean>(getApplicationContext(), giftOrderItemBean, R.layout.list_item_gift_order_item) {
            @Override
            protected void convert(int position, BaseViewHolder holder, GiftOrderItemBean giftOrder) {
                ImageView picture = (ImageView) holder.getView(R.id.gift_order_img);
                GlideUtils.loadImagePlaceholder(SelfGiftOrderListActivity.this.getApplicationContext(), giftOrder.getPicture(), picture, R.drawable.item_load);

                holder.setText(R.id.gift_order_coursename, giftOrder.getGiftName());
                holder.setText(R.id.gift_order_money, "¥：" + giftOrder.getPrice());
                holder.setVisible(R.id.tv_shaidan, View.VISIBLE);
            }
        };

        lvGiftOrder.setAdapter(commonAdapter);

        lvGiftOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped row's item supplies the gift id, and the order id is the one this
                // screen received. finish() removes this list from the back stack, so leaving the
                // unboxing screen does not return here.
                GiftOrderItemBean item = (GiftOrderItemBean) commonAdapter.getItem(i);
                Intent intent = new Intent(SelfGiftOrderListActivity.this, GiftUnboxingActivity.class);
                intent.putExtra("giftId", item.getGiftId());
                intent.putExtra("orderId", giftOrderId);
                intent.putExtra("pass","pass");
                startActivity(intent);
                finish();
                setActivityInAnim();
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
        setActivityOutAnim();
    }
}
