/*
 * Shows one class: a header with picture, joined count, rating and a join button, plus three tabs
 * (introduction, comments, teacher) whose content is swapped into llContent. initView fires three
 * requests with the intent's id. The class detail fills the header and, while the introduction tab
 * is checked, the description. The comment list and teacher record are only stored in fields, and
 * they become views when their tab is checked. The join button's behaviour follows mAddFlag, which
 * addClass changes after a successful request, and the shared video player is released on pause.
 */
package com.example.yuwentianxia.ui.activity.classmessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.group.DaggerClassDetailComponent;
import com.example.yuwentianxia.custemview.JCSimple;
import com.example.yuwentianxia.custemview.JZMediaIjk;
import com.example.yuwentianxia.custemview.ListViewNoScroll;
import com.example.yuwentianxia.custemview.NullScrollWebView;
import com.example.yuwentianxia.custemview.richtext.RichText;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.CoursePingLunBean;
import com.example.yuwentianxia.data.TeacherMessageBean;
import com.example.yuwentianxia.data.group.ClassView;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassMainActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.MyClassListActivity;
import com.example.yuwentianxia.ui.fragment.classmessage.ClassCommonDialogFragment;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.example.yuwentianxia.utils.GetVideoToString;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_course_img)
    ImageView ivCourseImg;
    @BindView(R.id.videoplayer_video)
    JCSimple videoplayerVideo;
    @BindView(R.id.tv_study_course_name)
    TextView tvStudyCourseName;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.tv_add_all)
    TextView tvAddAll;
    @BindView(R.id.tv_study_comments_num)
    TextView tvStudyCommentsNum;
    @BindView(R.id.radiobtn_my_banjijieshao)
    RadioButton radiobtnMyBanjijieshao;
    @BindView(R.id.radiobtn_my_pingjia)
    RadioButton radiobtnMyPingjia;
    @BindView(R.id.radiobtn_my_laoshi)
    RadioButton radiobtnMyLaoshi;
    @BindView(R.id.post_radio_group)
    RadioGroup postRadioGroup;
    @BindView(R.id.v_my_kechengjieshao)
    View vMyKechengjieshao;
    @BindView(R.id.v_my_pingjia)
    View vMyPingjia;
    @BindView(R.id.v_my_laoshi)
    View vMyLaoshi;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ratingBar_banjixiangqing)
    ScaleRatingBar ratingBarBanjixiangqing;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;

    private int mAddFlag;  //是否支持申请0：不支持；1：不支持申请，已满员；2：支持申请；3：已申请；4：已加入

    private String mClassId;
    private int mStudyNum;
    private String mDescription;
    /**
     * Query parameters for the comment request; setPingLunData fills id, page and limit.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Starts empty, so the comments tab can be built before its response arrives; in that case it
     * shows the no-data view.
     */
    private List<CoursePingLunBean> pingLunList = new ArrayList<>();
    /**
     * Read by the teacher tab; until setLaoShiData's response replaces it, the tab renders this
     * newly constructed bean.
     */
    private TeacherMessageBean xueXiJiHuaLaoShiBean = new TeacherMessageBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        // Binding must follow setContentView so the @BindView fields resolve, and both initView
        // and setListener rely on those fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassDetailComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void initView() {
        mClassId = getIntent().getStringExtra("id");

        showProgressDialog("加载中");

        retrofit.create(ClassService.class).getExcellentClass(mClassId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ClassView>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<ClassView> baseBean) {
                        if (baseBean.getSuccess()) {
                            // An unsuccessful response leaves the header as laid out and mAddFlag
                            // at its default of 0.
                            loadData(baseBean.getRows());
                        }
                    }
                });

        // This check runs before setListener attaches the listeners, so onCheckedChanged does not
        // fire; loadData draws the description once the detail arrives.
        radiobtnMyBanjijieshao.setChecked(true);
        vMyKechengjieshao.setVisibility(View.VISIBLE);
        // Both requests run alongside the detail request and their results are only stored, so a
        // tab opened before they return shows the earlier value.
        setPingLunData();
        setLaoShiData();
    }

    private void setListener() {
        radiobtnMyBanjijieshao.setOnCheckedChangeListener(this);
        radiobtnMyPingjia.setOnCheckedChangeListener(this);
        radiobtnMyLaoshi.setOnCheckedChangeListener(this);
    }

    private void loadData(ClassView bean) {
        GlideUtils.loadImage(this, bean.getPicture(), ivCourseImg);
        // The joined count is total seats minus remaining seats, parsed from strings: allCount
        // "30" and surplusCount "12" give 18, which shows as "18人已加入".
        mStudyNum = Integer.valueOf(bean.getAllCount()) - Integer.valueOf(bean.getSurplusCount());
        tvStudyNum.setText(mStudyNum + "人已加入");
        tvStudyCourseName.setText(bean.getName());
        tvStudyCommentsNum.setText(bean.getEva_count() + "人评价");
        mAddFlag =  bean.getAddFlag();
        mDescription = bean.getDescription();

        ratingBarBanjixiangqing.setRating(bean.getScore());

        // Flag 0, and any value outside 1 to 4, matches no case, so the button keeps its layout
        // text and colour.
        switch (mAddFlag) {
            case 1:
                tvAddAll.setText("已满员");
                tvAddAll.setBackgroundColor(getResources().getColor(R.color.color_gray));
                break;
            case 2:
                tvAddAll.setText("申请加入");
                tvAddAll.setBackgroundColor(getResources().getColor(R.color.appColor));
                break;
            case 3:
                tvAddAll.setText("已申请");
                tvAddAll.setBackgroundColor(getResources().getColor(R.color.google_green));
                break;
            case 4:
                tvAddAll.setText("已加入");
                tvAddAll.setBackgroundColor(getResources().getColor(R.color.appColor));
                break;
        }

        // When the introduction tab is checked, replaces whatever llContent held with the
        // description, so this must run after mDescription is set.
        if (radiobtnMyBanjijieshao.isChecked()) {
            llContent.removeAllViews();
            setDescriptionData();
        }
    }

    private void setDescriptionData() {
        NullScrollWebView mWebView = new NullScrollWebView(this);
        // A new web view is built each time the description is shown, with no base URL, from the
        // HTML that getHtmlData makes of mDescription.
        mWebView.loadDataWithBaseURL(null, getHtmlData(mDescription), "text/html", "utf-8", null);
        llContent.addView(mWebView);
    }



    /**
     * 班级评论数据
     */
    private void setPingLunData() {
        map.put("id", mClassId);
        // Asks for the first page with a limit of 10.
        map.put("page", 0);
        map.put("limit", 10);

        retrofit.create(ClassService.class).getBanJiPingLun(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CoursePingLunBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CoursePingLunBean>> baseBean) {
                        if (baseBean.getSuccess()) {
                            // Replaces the stored list without redrawing, so an already visible
                            // comments tab picks it up only when it is checked again.
                            pingLunList = baseBean.getRows();
                        }
                    }
                });

    }

    /**
     * 班级评论内容
     */
    private View createPingJiaItemView(List<CoursePingLunBean> bean) {
        // Inflated against llContent to get its layout params but not attached; the caller adds
        // it.
        View item = LayoutInflater.from(this).inflate(R.layout.fragment_ke_cheng_ping_jia, llContent, false);
        item.setClickable(true);
        TextView tvPingjiaMore = item.findViewById(R.id.tv_pingjia_more);
        TextView tvNoData = item.findViewById(R.id.tv_no_data);
        ListViewNoScroll lvPingjiaData = item.findViewById(R.id.lv_pingjia_data);


        if ((bean != null) && bean.size() > 0) {
            tvNoData.setVisibility(View.GONE);

            // The more link appears only for more than four comments, so 5 shows it and 4 hides
            // it; every comment in the list is still bound to the adapter.
            if (bean.size() > 4) {
                tvPingjiaMore.setVisibility(View.VISIBLE);
            } else {
                tvPingjiaMore.setVisibility(View.GONE);
            }
            lvPingjiaData.setAdapter(new CommonAdapter<CoursePingLunBean>(this, bean, R.layout.list_item_kechengpingjia) {
                @Override
                protected void convert(int position, BaseViewHolder holder, CoursePingLunBean data) {
                    ImageView imageV = holder.getView(R.id.iv_pingjia_icon);

                    GlideUtils.loadCircleImage(ClassDetailActivity.this, data.getUser_picture(), imageV);
                    holder.setText(R.id.tv_pingjia_name, data.getUser_name());
                    holder.setText(R.id.tv_pingjia_comments, data.getContent());
                    ScaleRatingBar ratingBar = holder.getView(R.id.ratingBar_pj);
                    // A missing score shows five stars; otherwise the string is parsed, so "3.5"
                    // gives 3.5.
                    ratingBar.setRating(data.getScore() == null ? 5 : Float.valueOf(data.getScore()));
                }
            });

            tvPingjiaMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored, so the full list opens once.
                    if (!ButtonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(ClassDetailActivity.this, ClassCommentMoreActivity.class);
                        intent.putExtra("id", mClassId);
                        intent.putExtra("type", "zxbj");
                        startActivity(intent);
                        setActivityInAnim();
                    }
                }
            });
        } else {
            tvPingjiaMore.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

        return item;
    }


    /**
     * 班级老师数据
     */
    private void setLaoShiData() {
        retrofit.create(ClassService.class).getBanJiLaoShi(mClassId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<TeacherMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<TeacherMessageBean> baseBean) {
                        if (baseBean.getSuccess()) {
                            xueXiJiHuaLaoShiBean = baseBean.getRows();
                        }
                    }
                });
    }

    /**
     * 班级老师内容
     */
    private View createLaoShiItemView(TeacherMessageBean bean) {
        View item = LayoutInflater.from(this).inflate(R.layout.fragment_ke_cheng_lao_shi, llContent, false);
        item.setClickable(true);

        ImageView photo = item.findViewById(R.id.iv_laoshi_icon);
        TextView name = item.findViewById(R.id.tv_laoshi_name);
        RichText intrduction = item.findViewById(R.id.tv_laoshi_jianjie);

        GlideUtils.loadCircleImage(this, bean.getTeacher_picture(), photo);
        name.setText(bean.getTeacher_name());
        // TextUtils.isEmpty also treats null as empty; in that case the placeholder text shows and
        // rlPlay is left as it was.
        if (!TextUtils.isEmpty(bean.getTeacher_message())) {
            // Only the first entry that GetVideoToString returns is used; an empty list or an
            // empty first entry hides the play area.
            List<String> urls = GetVideoToString.getVideo(bean.getTeacher_message());
            if (urls.size() > 0) {
                if (!TextUtils.isEmpty(urls.get(0))) {
                    // The player is prepared but kept hidden. rlPlay serves as the tap target, and
                    // onViewClicked shows the player and starts it.
                    videoplayerVideo.setUp(urls.get(0), "", 0, JZMediaIjk.class);
                    rlPlay.setVisibility(View.VISIBLE);
                    videoplayerVideo.setVisibility(View.GONE);
                } else {
                    rlPlay.setVisibility(View.GONE);
                }
            } else {
                rlPlay.setVisibility(View.GONE);
            }
            // The full teacher text is rendered whether or not a video was found.
            intrduction.setRichText(bean.getTeacher_message());
        } else {
            intrduction.setText("暂无相关介绍");
        }

        return item;
    }

    @OnClick({2131296791, 2131296771, 2131297345, 2131297148})
    public void onViewClicked(View view) {
        // Ids with no case here fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_zxbj_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_add_all:
                //加入班级（0：不支持；1：不支持申请；2：支持申请；3：已申请；4：已加入）
                switch (mAddFlag) {
                    // Flag 0 reaches default and does nothing.
                    case 1:
                        showToast("您申请的班级已经满员！");
                        break;
                    case 2:
                        addClass();
                        break;
                    case 3:
                        showToast("您申请加入该班级，请等待加入！");
                        break;
                    case 4:
                        // Members who have already joined get a dialog; only its clickFlag 0
                        // callback opens the class main screen for this id.
                        ClassCommonDialogFragment dialogFragment = new ClassCommonDialogFragment();
                        dialogFragment.setType(0);
                        dialogFragment.show(getSupportFragmentManager(), null);
                        dialogFragment.setClickCallBack(new ClassCommonDialogFragment.ClickCallBack() {
                            @Override
                            public void onTopBtnClick(int clickFlag) {
                                switch (clickFlag) {
                                    case 0:
                                        Intent intent = new Intent(ClassDetailActivity.this, ClassMainActivity.class);
                                        intent.putExtra("id", mClassId);
                                        startActivity(intent);
                                        setActivityInAnim();
                                        break;
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_play:
                // The player must be made visible before it starts. It was set up when the teacher
                // tab found a video, which is also the only time rl_play is shown.
                videoplayerVideo.setVisibility(View.VISIBLE);
                videoplayerVideo.startVideo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch acts only on a check, not on an uncheck. It clears all tabs, re-checks its
        // own button and underline, and rebuilds llContent from the data stored at that moment.
        switch (buttonView.getId()) {
            case R.id.radiobtn_my_banjijieshao:
                if (isChecked) {
                    hind();
                    radiobtnMyBanjijieshao.setChecked(true);
                    vMyKechengjieshao.setVisibility(View.VISIBLE);
                    llContent.removeAllViews();
                    setDescriptionData();
                }
                break;
            case R.id.radiobtn_my_pingjia:
                if (isChecked) {
                    hind();
                    radiobtnMyPingjia.setChecked(true);
                    vMyPingjia.setVisibility(View.VISIBLE);
                    llContent.removeAllViews();
                    llContent.addView(createPingJiaItemView(pingLunList));
                }
                break;
            case R.id.radiobtn_my_laoshi:
                if (isChecked) {
                    hind();
                    radiobtnMyLaoshi.setChecked(true);
                    vMyLaoshi.setVisibility(View.VISIBLE);
                    llContent.removeAllViews();
                    llContent.addView(createLaoShiItemView(xueXiJiHuaLaoShiBean));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears all three tabs and hides their underlines so the caller can turn exactly one back on.
     */
    private void hind() {
        radiobtnMyBanjijieshao.setChecked(false);
        radiobtnMyPingjia.setChecked(false);
        radiobtnMyLaoshi.setChecked(false);
        vMyKechengjieshao.setVisibility(View.GONE);
        vMyPingjia.setVisibility(View.GONE);
        vMyLaoshi.setVisibility(View.GONE);
    }

    private void addClass() {
        showProgressDialog("正在提交申请");
        retrofit.create(ClassService.class).joinExcellentClass(mClassId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // mAddFlag becomes 3, so a later tap on the button shows the
                        // already-applied toast; the user's class list then opens.
                        if (bean.getSuccess()) {
                            mAddFlag = 3;
                            showSuccess("加入成功");
                            Intent intent = new Intent();
                            intent.setClass(ClassDetailActivity.this, MyClassListActivity.class);
                            startActivity(intent);
                        } else if (bean.getError() != null) {
                            if (bean.getError().equals("1")) {
                                showError("您已经加入了三个班级，不可重复加入");
                            }
                        } else {
                            showError("加入班级失败");
                        }
                    }
                });
    }
}
