/*
 * Shows a grid of menu entries loaded from the server and opens a different screen for each entry.
 * onCreate binds the views and calls getData, which asks CourseService for the "WRITE" menu on an
 * IO thread. The rows are then handed to initView on the main thread. initView fills the grid
 * through a CommonAdapter and picks the target screen for a tapped entry from its model code. The
 * retrofit field that getData uses comes from Dagger through injectComponent.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.CourseService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerXieZuoComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengMenuBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XieZuoTiShengActivity extends BaseActivity {


    @BindView(R.id.gv_xiezuotisheng_menu)
    GridView gvXiezuotishengMenu;

    /**
     * Built anew by initView on each successful load; it wraps the same list that the click
     * listener reads.
     */
    private CommonAdapter<XieZuoTiShengMenuBean> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_zuo_ti_sheng);
        // Binding must follow setContentView so the grid exists. It must come before getData,
        // because the response path ends in initView, which uses gvXiezuotishengMenu.
        ButterKnife.bind(this);
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component on top of the app component and injects this activity,
        // filling fields such as retrofit that getData needs.
        DaggerXieZuoComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * menus is final so the click listener can read the entry at the tapped position; grid
     * positions match list indices because the adapter is built from this same list.
     */
    private void initView(final List<XieZuoTiShengMenuBean> menus){

        commonAdapter = new CommonAdapter<XieZuoTiShengMenuBean>(this, menus, R.layout.list_item_xzts_course) {
            @Override
            protected void convert(int position, BaseViewHolder holder, XieZuoTiShengMenuBean item) {
                // Each cell shows the entry's picture through GlideUtils with picture_null as the
                // placeholder, plus the entry's name.
                GlideUtils.loadImagePlaceholder(XieZuoTiShengActivity.this.context, item.getPicture(), (ImageView) holder.getView(R.id.iv_course_img), R.mipmap.picture_null);
                holder.setText(R.id.tv_course_name, item.getName());

            }
        };

        gvXiezuotishengMenu.setAdapter(commonAdapter);
        gvXiezuotishengMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Five model codes are handled, each starting its screen with no extras and then
                // playing the entry animation; any other code leaves the tap with no effect.
                switch (menus.get(position).getModel()){
                    case "WRITING_JQ":
                        Intent jiqiao = new Intent(XieZuoTiShengActivity.this, XieZuoJiQiaoActivity.class);
                        startActivity(jiqiao);
                        setActivityInAnim();
                        break;
                    case "WRITING_SX":
                        Intent shangxi = new Intent(XieZuoTiShengActivity.this, WenZhangShangXiActivity.class);
                        startActivity(shangxi);
                        setActivityInAnim();
                        break;
                    case "WRITING_START":
                        Intent start = new Intent(XieZuoTiShengActivity.this, KaiShiXieZuoActivity.class);
                        startActivity(start);
                        setActivityInAnim();
                        break;
                    case "WRITING_WD":
                        Intent wenda = new Intent(XieZuoTiShengActivity.this, YouMeiWenDuanActivity.class);
                        startActivity(wenda);
                        setActivityInAnim();
                        break;
                    case "WRITING_DP":
                        Intent photo = new Intent(XieZuoTiShengActivity.this, KaiShiXieZuoPhotoActivity.class);
                        startActivity(photo);
                        setActivityInAnim();
                        break;
                }

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The activity finishes first, then the exit animation is applied to that
                // transition.
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                break;
        }
    }

    /**
     * @desc 获取写作提升菜单
     */
    private void getData() {
        // The dialog stays up until onSuccess hides it, just before the grid is built.
        showProgressDialog("加载中");
        retrofit.create(CourseService.class)
                .findXieZuoTiSheng("WRITE")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<XieZuoTiShengMenuBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<XieZuoTiShengMenuBean>> response) {
                        hideProgressDialog();
                        initView(response.getRows());
                    }
                });
    }
}
