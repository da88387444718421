/*
 * Shows the three texts of one entry, haoci, haoju and haoduan, fetched by the id in the launching
 * intent. onCreate binds the views and starts the request. It then stores the indicator line
 * height that setPosition needs. The response arrives on the main thread and fills the three
 * string fields, which setPosition and the tab listeners share. setPosition shows one of two tab
 * pairs and renders the selected text in the RichText view. If haoduan has text the pair is haoju
 * and haoduan; otherwise it is haoci and haoju.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerYouMeiWenDuanDetailComponent;
import com.example.yuwentianxia.custemview.richtext.RichText;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.write.YouMeiWenDuanBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YouMeiWenDuanDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_haoci)
    RadioButton rbHaoci;
    @BindView(R.id.rb_haoju)
    RadioButton rbHaoju;
    @BindView(R.id.rg_type_select)
    RadioGroup rgTypeSelect;
    @BindView(R.id.tv_content)
    RichText tvContent;
    @BindView(R.id.linear_haoci)
    LinearLayout haociLinear;
    @BindView(R.id.linear_haoju)
    LinearLayout haojuLinear;
    @BindView(R.id.linear_haoduan)
    LinearLayout haoduanLiner;
    private String haoci;
    private String haoju;
    private String haoduan;
    @BindView(R.id.rb_haoduan)
    RadioButton rbHaoDuan;
    @BindView(R.id.haoci_line)
    ImageView haociLine;
    @BindView(R.id.haoju_line)
    ImageView haojuLine;
    @BindView(R.id.haoduan_line)
    ImageView haoduanLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_mei_wen_duan_detail);
        ButterKnife.bind(this);
        initView();
        setListener();
        // This runs after getData has started, but the result is posted to the main thread and
        // cannot arrive before onCreate returns, so height is set before onSuccess first calls
        // setPosition.
        height = haociLine.getLayoutParams().height;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The injection fills the retrofit field that getData uses, through
        // YouMeiWenDuanDetailActivity_MembersInjector.
        DaggerYouMeiWenDuanDetailComponent.builder().appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void initView() {
        getData();
    }

    private void setListener() {
        // The haoci and haoduan buttons both pass 1, so either one shows haoduan when it has text
        // and haoci when it does not. The haoju button passes 0.
        rbHaoci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(1);
            }
        });
        rbHaoju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(0);
            }
        });
        rbHaoDuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(1);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        // finish() is called first and the exit animation is applied after it.
        setActivityOutAnim();
    }

    private void getData() {
        // The dialog is hidden in onSuccess; the shown code has no other hide call.
        showProgressDialog("加载中");
        // If the extra is absent, id is null and is passed to the service unchanged.
        String id = getIntent().getStringExtra("id");
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onSuccess may touch views directly.
        retrofit.create(XieZuoService.class).findYouMeiContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<YouMeiWenDuanBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<YouMeiWenDuanBean> youMeiWenDuanBeanBaseBean) {
                        YouMeiWenDuanDetailActivity.this.hideProgressDialog();
                        // All three texts come from the same getRows() object. A null or empty
                        // string means that section has no content.
                        haoci = youMeiWenDuanBeanBaseBean.getRows().getHaoci();
                        haoju = youMeiWenDuanBeanBaseBean.getRows().getHaoju();
                        haoduan = youMeiWenDuanBeanBaseBean.getRows().getHaoduan();
                        // A section that is null or empty is skipped, so its layout keeps whatever
                        // visibility the layout file gives it.
                        if (haoci != null && !haoci.equals("")) {
                            haociLinear.setVisibility(View.VISIBLE);
                            setPosition(1);
                        }
                        if (haoju != null && !haoju.equals("")) {
                            haojuLinear.setVisibility(View.VISIBLE);
                            // The last setPosition call sets the first tab. With haoduan it is 0,
                            // which shows the haoju text. With haoju but no haoduan it is 1, which
                            // shows haoci. With haoci alone it is 1 from the haoci check.
                            setPosition(1);
                        }
                        if (haoduan != null && !haoduan.equals("")) {
                            haoduanLiner.setVisibility(View.VISIBLE);
                            setPosition(0);
                        }
                    }
                });
    }

    /**
     * This is the full indicator height, read from haociLine in onCreate. Halving uses integer
     * division, so a height of 5 px gives 2 px for the unselected line.
     */
    private int height;

    // type 0 shows haoju; any other value shows haoduan, or haoci when there is no haoduan.
    // The selected tab's indicator line keeps the full height, the other one is halved.
    private void setPosition(int type) {

        // With haoduan present, the haoci tab is hidden for every type, so haoci text is not shown
        // even when it has content.
        if (haoduan != null && !haoduan.equals("")) {
            haociLinear.setVisibility(View.GONE);
            haoduanLiner.setVisibility(View.VISIBLE);

            if (type == 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) haoduanLine.getLayoutParams();
                linearParams.height = height / 2;

                haoduanLine.setLayoutParams(linearParams);

                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) haojuLine.getLayoutParams();
                linearParams2.height = height;

                haojuLine.setLayoutParams(linearParams2);
                // With type 0 the haoju line keeps the full height, its partner is halved, and the
                // haoju text is rendered.
                tvContent.setRichText(haoju);
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) haoduanLine.getLayoutParams();
                linearParams.height = height;

                haoduanLine.setLayoutParams(linearParams);

                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) haojuLine.getLayoutParams();
                linearParams2.height = height / 2;

                haojuLine.setLayoutParams(linearParams2);

                tvContent.setRichText(haoduan);
            }
        } else {
            // Without haoduan the pair is haoci and haoju. Calls with type 1 render haoci, even
            // when haoci is empty.
            haociLinear.setVisibility(View.VISIBLE);
            haoduanLiner.setVisibility(View.GONE);
            if (type == 0) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) haociLine.getLayoutParams();
                linearParams.height = height / 2;

                haociLine.setLayoutParams(linearParams);

                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) haojuLine.getLayoutParams();
                linearParams2.height = height;

                haojuLine.setLayoutParams(linearParams2);
                tvContent.setRichText(haoju);
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) haociLine.getLayoutParams();
                linearParams.height = height;

                haociLine.setLayoutParams(linearParams);

                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) haojuLine.getLayoutParams();
                linearParams2.height = height / 2;

                haojuLine.setLayoutParams(linearParams2);
                tvContent.setRichText(haoci);
            }
        }
    }
}
