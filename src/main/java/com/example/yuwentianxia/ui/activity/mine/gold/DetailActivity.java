/*
 * Shows the user's gold transaction history as a list. onCreate binds views and fills the paging
 * map. initView then requests the history through UserService on an IO thread and hands the rows
 * to upDataView on the main thread. upDataView builds an adapter that turns each record's type
 * code into a label and formats the signed amount. The back button and the back key both close the
 * screen with the exit animation.
 */
package com.example.yuwentianxia.ui.activity.mine.gold;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.my.gold.DaggerDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.DetailBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 金币明细
 */

public class DetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_view)
    View titleView;

    @BindView(R.id.back)
    ImageView back;
    /**
     * Paging parameters sent with the history request; initView passes this map to the request, so
     * both keys must be put in first.
     */
    public Map<String, Object> pageFiled = new HashMap<>();
    @BindView(R.id.listview_detail)
    ListView listviewDetail;

    CommonAdapter<DetailBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // Below API level 19 the title_view element is hidden.
        if (Build.VERSION.SDK_INT < 19) {
            titleView.setVisibility(View.GONE);
        }
        //填充一下分页参数
        pageFiled.put("page", 0);
        // A single request for page 0 with up to 1000 records; no further pages are ever
        // requested, so history beyond that is not loaded.
        pageFiled.put("limit", 1000);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    private void initView() {
        //获取数据集合
        retrofit.create(UserService.class).getGoldDetail(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<DetailBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<DetailBean>> listBaseBean) {
                        // Rows are shown only when the response reports success; otherwise no
                        // adapter is set and the list stays empty.
                        if (listBaseBean.getSuccess()) {
                            List<DetailBean> list = listBaseBean.getRows();
                            upDataView(list);
                        }

                    }
                });
    }

    /*
        更新视图
    * */
    private void upDataView(List<DetailBean> list) {

        // Each call replaces the adapter with a new one over the given list rather than updating
        // an existing adapter.
        commonAdapter = new CommonAdapter<DetailBean>(this, list, R.layout.listitem_gold_detail) {
            @Override
            protected void convert(int position, BaseViewHolder holder, DetailBean detailBean) {
                final String detailStr;
                // Maps the record's type code to a label; codes not listed, such as 4, fall to
                // default and show 其他.
                switch (detailBean.getType()) {
                    case 0: {
                        detailStr = "签到";
                        break;
                    }
                    case 1: {
                        detailStr = "金币充值";
                        break;
                    }
                    case 2: {
                        detailStr = "任务奖励";
                        break;
                    }
                    case 3: {
                        detailStr = "趣味学习";
                        break;
                    }
                    case 5: {
                        detailStr = "活动奖励";
                        break;
                    }
                    case 6: {
                        detailStr = "购买礼品";
                        break;
                    }
                    case 7: {
                        detailStr = "一周连续登录获取";
                        break;
                    }
                    case 8: {
                        detailStr = "父母赠送";
                        break;
                    }
                    case 9: {
                        detailStr = "退款";
                        break;
                    }
                    case 66: {
                        detailStr = "连续排名获取";
                        break;
                    }
                    case 100: {
                        detailStr = "分享";
                        break;
                    }
                    default: {
                        detailStr = "其他";
                        break;
                    }
                }

                holder.setText(R.id.tv_name, detailStr);
                holder.setText(R.id.tv_date, detailBean.getRecordTime());
                holder.setText(R.id.tv_yue, detailBean.getYue());

                //增加数值前显示正负号
                if (Double.valueOf(detailBean.getGoldCount()) > 0) {
                    holder.setText(R.id.tv_change_num, "+" + detailBean.getGoldCount());
                } else {
                    holder.setText(R.id.tv_change_num, detailBean.getGoldCount());
                }

            }
        };

        listviewDetail.setAdapter(commonAdapter);

    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * back is the only view registered with this listener, so any click that reaches here closes
     * the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
        setActivityOutAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
