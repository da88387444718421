/*
 * Shows a grid of pinyin items of one kind, chosen by two title tabs, and fetches that list from
 * the server again whenever the kind changes or a child screen returns. onCreate binds the views,
 * starts the first fetch with type "2" and wires the tabs, which restyle both titles, switch type
 * and refetch, doing nothing if their kind is already selected. getData runs findPinYinList(type)
 * on an IO thread and passes the rows, on the main thread, to initView, which rebuilds the adapter
 * and item click handler. Tapping an item opens PingYinSpellActivity for a result, passing the
 * whole list and the tapped position.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerPinYinStudyComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.pinyin.ChineseCMSpellBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingYinStudyActivity extends BaseActivity {


    @BindView(R.id.tv_title_shengmu)
    TextView shengmu;
    @BindView(R.id.tv_title_yunmu)
    TextView yunmu;

    @BindView(R.id.gv_pingyin_study)
    GridView gvPingyinStudy;
    /**
     * Replaced on every successful fetch; the item click handler reads the tapped item through
     * whichever adapter is current.
     */
    private CommonAdapter<ChineseCMSpellBean> commonAdapter;

    /**
     * Must stay an ArrayList of Parcelable elements, because the item click handler casts it to
     * pass it whole through the Intent.
     */
    private List<ChineseCMSpellBean> chineseCMSpellBeans = new ArrayList<>();

    //1 声母 2 韵母
    private String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_yin_study);

        ButterKnife.bind(this);

        // The fetch is asynchronous, so the rows arrive after onCreate returns, and until then the
        // grid has no adapter.
        getData();

        shengmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already selected returns early, so no restyle and no
                // second request happen.
                if (type.equals("1")) {
                    return;
                }
                shengmu.setTextColor(getResources().getColor(R.color.color_black));
                // Sizes are set in px because getDimension already converts the dimen resource to
                // pixels; a scaled unit such as SP would convert them a second time.
                shengmu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
                type = "1";

                yunmu.setTextColor(getResources().getColor(R.color.hui));
                yunmu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
                getData();
            }
        });

        yunmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("2")) {
                    return;
                }

                yunmu.setTextColor(getResources().getColor(R.color.color_black));
                yunmu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
                type = "2";

                shengmu.setTextColor(getResources().getColor(R.color.hui));
                shengmu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
                getData();
            }
        });

        // Swaps in a new empty list after the first fetch started; the fetch callback runs on the
        // main thread after onCreate returns, so initView fills this new list.
        chineseCMSpellBeans = new ArrayList<>();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The inject call fills retrofit and the other injected fields that getData relies on.
        DaggerPinYinStudyComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void initView(List<ChineseCMSpellBean> rows) {
        // Clearing and refilling keeps the same list object, so the reference later put into the
        // Intent always holds the latest rows.
        chineseCMSpellBeans.clear();
        chineseCMSpellBeans.addAll(rows);

        // The adapter gets rows itself, not chineseCMSpellBeans, so the grid and the list sent
        // onward are separate lists with the same elements in the same order.
        commonAdapter = new CommonAdapter<ChineseCMSpellBean>(this, rows, R.layout.list_item_spell) {
            @Override
            protected void convert(int position, BaseViewHolder holder, ChineseCMSpellBean item) {
                holder.setText(R.id.tv_spell, item.getText());

                // read == 1 shows the item in the app colour on a white circle; any other value,
                // including 0, uses the black text on the transparent circle.
                if (item.getRead() == 1) {
                    holder.setTextColor(R.id.tv_spell, PingYinStudyActivity.this.getResources().getColor(R.color.appColor));
                    holder.setBackgroundRes(R.id.tv_spell, R.drawable.shape_circle_white_5);
                } else {
                    holder.setTextColor(R.id.tv_spell, PingYinStudyActivity.this.getResources().getColor(R.color.text_color_black));
                    holder.setBackgroundRes(R.id.tv_spell, R.drawable.shape_circle_transparent_white);
                }
            }
        };

        gvPingyinStudy.setAdapter(commonAdapter);
        gvPingyinStudy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's rows, which match chineseCMSpellBeans element for
                // element, so the same position locates the item in the list sent to the next
                // screen.
                ChineseCMSpellBean chineseCMSpellBean = (ChineseCMSpellBean) commonAdapter.getItem(position);
                Intent intent = new Intent(PingYinStudyActivity.this, PingYinSpellActivity.class);
                intent.putExtra("id", chineseCMSpellBean.getId());
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) chineseCMSpellBeans);
                intent.putExtra("position", position);
                intent.putExtra("type", type);
                intent.putExtra("name", chineseCMSpellBean.getText());
                // Request code 1; onActivityResult ignores the code and result and refetches
                // whenever any child returns.
                PingYinStudyActivity.this.startActivityForResult(intent, 1);
                PingYinStudyActivity.this.setActivityInAnim();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    private void getData() {
        showProgressDialog("获取中");
        // type is read when the request is built, so the tab listeners set it before calling
        // getData; a new service instance is created on every call.
        retrofit.create(XunYuanJieZiService.class)
                .findPinYinList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ChineseCMSpellBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ChineseCMSpellBean>> baseBean) {
                        // A null rows value would make addAll in initView throw.
                        List<ChineseCMSpellBean> rows = baseBean.getRows();
                        initView(rows);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        // Refetching rebuilds the adapter, so the grid shows the server's current state for the
        // selected type.
        getData();
    }
}
