/*
 * Shows the detail page of one of the four classic novels: onCreate reads name, id and model from
 * the starting Intent, requests the book's content by id through Retrofit, and wires four
 * radio-button tabs. When the response arrives on the main thread, onSuccess caches the content,
 * characters, character-relations and knowledge texts in fields and fills the header.
 * onCheckedChanged then shows the cached text for the chosen tab in the WebView and underlines
 * that tab. The begin-reading button opens one of two reader activities chosen by model, passing
 * model, id and name along.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.JingDianMingZhuService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.jdmz.DaggerSiDaMingZhuDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.jdmz.MingZhuContent;
import com.example.yuwentianxia.utils.GlideUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnCheckedChangeListener itself so one callback serves all four tab buttons.
 */
public class SiDaMingZhuDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

   /*  四大名著*/
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_pic_bg)
    ImageView ivPicBg;
    @BindView(R.id.tv_sdmz_name)
    TextView tvSdmzName;
    @BindView(R.id.tv_sdmz_author_name)
    TextView tvSdmzAuthorName;
    @BindView(R.id.rb_neirong)
    RadioButton rbNeirong;
    /**
     * Each v* view is the indicator under its radio button; hide() and onCheckedChanged keep only
     * the checked tab's indicator visible.
     */
    @BindView(R.id.v_neirong)
    View vNeirong;
    @BindView(R.id.rb_zhuyaorenwu)
    RadioButton rbZhuyaorenwu;
    @BindView(R.id.v_zhuyaorenwu)
    View vZhuyaorenwu;
    @BindView(R.id.rb_renuwguanxi)
    RadioButton rbRenuwguanxi;
    @BindView(R.id.v_renuwguanxi)
    View vRenuwguanxi;
    @BindView(R.id.rb_zhishidian)
    RadioButton rbZhishidian;
    @BindView(R.id.v_zhishidian)
    View vZhishidian;
    @BindView(R.id.tv_content)
    WebView tvContent;
    /**
     * The text fields stay null until onSuccess fills them, so a tab selected before the response
     * arrives passes null to loadText.
     */
    private String name;
    private String id;
    private String description;
    private String content;
    private String users;
    private String usersRelation;
    private String knowledge;
    private String model;
    private String zuozhe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up each @BindView
        // id in the inflated layout.
        setContentView(R.layout.activity_si_da_ming_zhu_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        model = intent.getStringExtra("model");
        // The title is set only when a non-empty name was passed; otherwise the layout's own text
        // stays.
        if(!TextUtils.isEmpty(name)){
            tvTitleName.setText(name);
        }

        // getData only starts the request, and setListener runs before any response, so the
        // initial tab check loads content while it is still null; onSuccess loads it again.
        getData();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from getAppComponent() and injects this activity, filling retrofit,
        // which getData needs, along with the other members set in
        // SiDaMingZhuDetailActivity_MembersInjector.
        DaggerSiDaMingZhuDetailComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void setListener() {
        rbNeirong.setOnCheckedChangeListener(this);
        rbZhuyaorenwu.setOnCheckedChangeListener(this);
        rbRenuwguanxi.setOnCheckedChangeListener(this);
        rbZhishidian.setOnCheckedChangeListener(this);
        // Checking the first tab after registering the listener lets onCheckedChanged show its
        // indicator and text if the button was not already checked; the explicit setVisibility
        // covers the case where it was.
        rbNeirong.setChecked(true);
        vNeirong.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // hide() runs on every change, including unchecks, and clears all four tabs; for a checked
        // button the switch re-checks only that one, leaving exactly one tab and one indicator.
        // CompoundButton does not re-notify a button whose listener is already running, so these
        // nested setChecked calls do not recurse. Example: tapping the characters tab unchecks the
        // content tab, whose own callback only runs hide() again; then the characters tab is
        // re-checked, its line shown and users loaded.
        hide();
        if(isChecked){
            switch (buttonView.getId()){
                case R.id.rb_neirong:
                    rbNeirong.setChecked(true);
                    vNeirong.setVisibility(View.VISIBLE);
                    loadText(content);
                    break;
                case R.id.rb_zhuyaorenwu:
                    rbZhuyaorenwu.setChecked(true);
                    vZhuyaorenwu.setVisibility(View.VISIBLE);
                    loadText(users);
                    break;
                case R.id.rb_renuwguanxi:
                    rbRenuwguanxi.setChecked(true);
                    vRenuwguanxi.setVisibility(View.VISIBLE);
                    loadText(usersRelation);
                    break;
                case R.id.rb_zhishidian:
                    rbZhishidian.setChecked(true);
                    vZhishidian.setVisibility(View.VISIBLE);
                    loadText(knowledge);
                    break;
            }
        }
    }
    //加载的类型text/html图文混排
    private void loadText(String string){
        // Passes null as both the base URL and the history URL, with the HTML from getHtmlData
        // sent as text/html in UTF-8.
        tvContent.loadDataWithBaseURL(null,getHtmlData(string),"text/html","utf-8",null);
    }

    private void hide() {
        rbNeirong.setChecked(false);
        rbZhuyaorenwu.setChecked(false);
        rbRenuwguanxi.setChecked(false);
        rbZhishidian.setChecked(false);
        vNeirong.setVisibility(View.GONE);
        vZhuyaorenwu.setVisibility(View.GONE);
        vRenuwguanxi.setVisibility(View.GONE);
        vZhishidian.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_begin_reading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_begin_reading:
                Intent intent = new Intent();
                // model picks the reader: exactly "CM_SDMZ" opens ChineseCMGeneralReadActivity,
                // and any other value opens ChineseCMOtherReadActivity.
                if(model.equals("CM_SDMZ")){
                    intent.setClass(this, ChineseCMGeneralReadActivity.class);
                }else {
                    intent.setClass(this, ChineseCMOtherReadActivity.class);
                }
                intent.putExtra("model",model);
                // id and name are read again from the launching Intent, so they match the id and
                // name fields set in onCreate.
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("name", getIntent().getStringExtra("name"));
                startActivity(intent);

                break;
        }
    }

    /**
     * 获取四大名著内容
     */
    private void getData() {
        showProgressDialog("加载中");
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // onSuccess needs because it writes to views.
        retrofit.create(JingDianMingZhuService.class)
                .mingZhuContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MingZhuContent>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<MingZhuContent> mingZhuContentBaseBean) {
                        // All four texts are cached so later tab switches reload them without
                        // another request; content is shown at once because it belongs to the
                        // default tab.
                        description = mingZhuContentBaseBean.getRows().getDescription();//描述
                        content = mingZhuContentBaseBean.getRows().getContent();//内容
                        users = mingZhuContentBaseBean.getRows().getUsers();//人物
                        usersRelation = mingZhuContentBaseBean.getRows().getUsersRelation();//人物关系
                        knowledge = mingZhuContentBaseBean.getRows().getKnowledge();//知识点
                        zuozhe = mingZhuContentBaseBean.getRows().getZuozhe();//作者

                        tvSdmzName.setText(mingZhuContentBaseBean.getRows().getName());
                        tvSdmzAuthorName.setText(zuozhe);
                        loadText(content);
                        // Passes picture_null as the placeholder image for the cover.
                        GlideUtils.loadImagePlaceholder(SiDaMingZhuDetailActivity.this,
                                mingZhuContentBaseBean.getRows().getPicture(),
                                ivPicBg,R.mipmap.picture_null);
                    }
                });
    }
}
