/*
 * Builds the home screen: each time the view is created or the fragment resumes, initView reads
 * the login flag, wires pull-to-refresh and the scroll listener, and starts the menu, course,
 * banner and user-info loads. The three network loads use the injected Retrofit, run on the IO
 * scheduler and deliver on the main thread, so each success callback may touch views directly. The
 * course response is copied into courseBeans so the grid's click handler indexes the same items
 * the adapter shows. The user-info response fills the header and decides what the sign button
 * does; a successful sign() updates that button and then requests user info again.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.App;
import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.CourseService;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.index.DaggerMainFragmentComponent;
import com.example.yuwentianxia.custemview.GradationScrollView;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.custemview.ScaleYTransformer;
import com.example.yuwentianxia.data.BannerRows;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.MainMenuBean;
import com.example.yuwentianxia.data.banner.BannerListStructure;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.data.user.sign.SignInDetailStructure;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.MySearchMainActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKMainActivity;
import com.example.yuwentianxia.ui.activity.huodong.HuoDongZhuanTiActivity;
import com.example.yuwentianxia.ui.activity.huodong.WebScrollActivity;
import com.example.yuwentianxia.ui.activity.menu.guoxuedonghua.GuoXueDongHuaActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.MyClassListActivity;
import com.example.yuwentianxia.ui.activity.menu.tongbujiaocai.TongBuJiaoCaiActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.XieZuoTiShengActivity;
import com.example.yuwentianxia.ui.activity.menu.zhishijingjiang.ZhiShiJingJiangActivity;
import com.example.yuwentianxia.ui.activity.message.MessageActivity;
import com.example.yuwentianxia.ui.activity.mine.sign.MineSignActivity;
import com.example.yuwentianxia.ui.activity.self.LearningFootprintActivity;
import com.example.yuwentianxia.utils.GetGridViewSelfHigh;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BannerViewHolder;
import com.example.yuwentianxia.viewholder.BaseViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment extends BaseFragment {
    @BindView(R.id.tv_title_student_name)
    TextView tvTitleStudentName;
    @BindView(R.id.v_title_anchor)
    View vTitleAnchor;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rollvp_course)
    MZBannerView rollvpCourse;
    @BindView(R.id.iv_course_banner)
    ImageView ivCourseBanner;
    @BindView(R.id.gvn_menu)
    GridViewNoScroll gvnMenu;
    @BindView(R.id.gvn_course)
    GridViewNoScroll gvnCourse;
    @BindView(R.id.swipe_target)
    GradationScrollView sclMain;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.iv_student_icon)
    ImageView ivStudentIcon;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_gold_num)
    TextView tvStudentGoldNum;
    @BindView(R.id.main_sign)
    TextView signText;
    @BindView(R.id.rl_footprint)
    RelativeLayout rlFootprint;
    @BindView(R.id.iv_footprint)
    ImageView ivFootprint;
    @BindView(R.id.tv_footprint_dot)
    TextView tvFootprintDot;
    @BindView(R.id.rl_message_content)
    RelativeLayout rlMessageContent;
    @BindView(R.id.iv_message_content)
    ImageView ivMessageContent;
    @BindView(R.id.title_anchor)
    View titleAnchor;
    @BindView(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Set only in initView, from the "login" preference equal to "1", and read only by the sign
     * button's click listener, which does nothing while it is false.
     */
    private boolean isLogin;//是否登录

    private CommonAdapter<CourseBean> commonAdapterCourse;
    /**
     * Kept in step with the last successful course response, which getCourse clears and refills,
     * so a grid position picked by the user maps to the same item the course adapter is showing.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();

    private CommonAdapter<MainMenuBean> commonAdapterMenu;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        view.setClickable(true);//防止穿透
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Filled by getUserMessage and shown in the title bar by the scroll listener; it stays null
     * until the first successful user-info response.
     */
    private String username;

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // The passed component is ignored; the component is taken from the App instead, and inject
        // fills userSharedPreferences and retrofit, both of which initView and the request methods
        // read, so injection has to happen before the view is set up.
        DaggerMainFragmentComponent.builder().appComponent(((App) getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the screen is hidden; onResume runs initView again, which hides
        // the carousel and only restarts it if the new banner response has two or more entries.
        rollvpCourse.pause();//停止轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because a fragment's onViewCreated is followed by onResume, initView runs twice on first
        // display and every load is requested twice; on return from another screen it refreshes
        // sign state, gold count and the other data.
        initView();
    }

    private void initView() {
        isLogin = "1".equals(userSharedPreferences.getString("login", ""));
        // The refresh handler repeats the same four loads and clears the spinner right away,
        // without waiting for any response to arrive.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initMenu();
                getCourse();
                getBanner();
                getUserMessage();
                swipeToLoadLayout.setRefreshing(false);
            }

        });
        // The title anchor view takes space only on API level 19 and above; on older versions it
        // is removed from layout.
        if (Build.VERSION.SDK_INT >= 19) {
            vTitleAnchor.setVisibility(View.VISIBLE);
        } else {
            vTitleAnchor.setVisibility(View.GONE);
        }
        // Passing null hides both the carousel and the single banner image until getBanner's
        // response supplies real rows.
        initRollViewPager(null);
        initMenu();
        getCourse();
        getBanner();
        getUserMessage();

        sclMain.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView view, int x, int y, int oldx, int oldy) {
                // Compares the scroll offset with the top of titleAnchor: with an anchor top of
                // 300px, y = 120 hides the title name and y = 300 shows it with the current
                // username.
                if (y < titleAnchor.getTop()) {
                    tvTitleStudentName.setVisibility(View.GONE);
                } else {
                    tvTitleStudentName.setVisibility(View.VISIBLE);
                    tvTitleStudentName.setText(username);
                }
            }
        });
    }

    /**
     * 初始化轮播pager
     */
    private void initRollViewPager(final List<BannerRows> banners) {
        // Three cases: null or empty hides both views; exactly one row shows a static rounded
        // image; two or more rows run the carousel.
        if (banners != null && banners.size() > 0) {
            if (banners.size() == 1) {
                rollvpCourse.setVisibility(View.GONE);
                ivCourseBanner.setVisibility(View.VISIBLE);
                // For the single-banner case the plain image is used instead of the carousel, and
                // a tap goes through the same onBannerClick path with index 0.
                GlideUtils.loadRounedCorners(getActivity(), banners.get(0).getPicture(), ivCourseBanner);
                ivCourseBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerClick(banners, 0);
                    }
                });
            } else {
                ivCourseBanner.setVisibility(View.GONE);
                rollvpCourse.setVisibility(View.VISIBLE);
                // Side margins from main_banner_margin are applied only for three or more banners;
                // with exactly two the layout params are left as they are.
                if (banners.size() > 2) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rollvpCourse.getLayoutParams();
                    params.setMargins(((int) getResources().getDimension(R.dimen.main_banner_margin)), 0, (int) getResources().getDimension(R.dimen.main_banner_margin), 0);
                }
                rollvpCourse.setIndicatorRes(R.drawable.shape_circle_banner_unselect, R.drawable.shape_circle_banner_select);
                rollvpCourse.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        // The page index from the carousel is passed through as the index into
                        // banners, so it must stay in step with the list given to setPages.
                        onBannerClick(banners, i);
                    }
                });
                rollvpCourse.setPages(banners, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                // 6000 ms, so each page stays for six seconds before the carousel advances.
                rollvpCourse.setDelayedTime(6000);//设置轮播时间
                rollvpCourse.getViewPager().setPageTransformer(false, new ScaleYTransformer());//应用切换动画
                rollvpCourse.start();//开启轮播
            }
        } else {
            rollvpCourse.setVisibility(View.GONE);
            ivCourseBanner.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化各个菜单按钮
     */
    private void initMenu() {
        // A new adapter is built from initMenuData on every call, that is on each initView and
        // each pull-to-refresh, replacing the previous one.
        commonAdapterMenu = new CommonAdapter<MainMenuBean>(getActivity(), initMenuData(), R.layout.list_item_main_menu) {
            @Override
            protected void convert(int i, BaseViewHolder viewHolder, MainMenuBean item) {
                viewHolder.setText(R.id.tv_main_menu, item.getName());
                viewHolder.setImageResource(R.id.iv_main_menu, item.getImg());
                // The red dot is shown only for a positive dot count and hidden for zero or
                // negative values.
                if (item.getDot() > 0) {
                    viewHolder.setVisible(R.id.v_dot, View.VISIBLE);
                } else {
                    viewHolder.setVisible(R.id.v_dot, View.GONE);
                }
            }

        };
        gvnMenu.setAdapter(commonAdapterMenu);
        gvnMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainMenuBean menuBean = (MainMenuBean) commonAdapterMenu.getItem(position);
                // Dispatch is by position, not by the item's name, so the order of entries in
                // initMenuData must match these six cases; any other position does nothing.
                switch (position) {
                    case 0:
                        //我的班级
                        Intent intent = new Intent(getActivity(), MyClassListActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        //同步教材
                        intent = new Intent(getActivity(), TongBuJiaoCaiActivity.class);
                        startActivity(intent);
                        setActivityInAnim();
                        break;
                    case 2:
                        //国学动画
                        intent = new Intent(getActivity(), GuoXueDongHuaActivity.class);
                        startActivity(intent);
                        setActivityInAnim();
                        break;
                    case 3:
                        //知识精讲
                        intent = new Intent(getActivity(), ZhiShiJingJiangActivity.class);
                        startActivity(intent);
                        setActivityInAnim();
                        break;
                    case 4:
                        //写作提升
                        intent = new Intent(getActivity(), XieZuoTiShengActivity.class);
                        startActivity(intent);
                        setActivityInAnim();
                        break;
                    case 5:
                        //活动接力
                        intent = new Intent(getActivity(), HuoDongZhuanTiActivity.class);
                        // The same "pass" extra is also sent to MineSignActivity elsewhere in this
                        // class.
                        intent.putExtra("pass", "pass");
                        startActivity(intent);
                        setActivityInAnim();
                        break;
                }
            }
        });
    }

    /**
     * Returns six fixed entries in display order; sort starts at the current time and drops by one
     * per entry, so the values run t, t-1, ... t-5 and strictly decrease down the list.
     */
    private List<MainMenuBean> initMenuData() {
        List<MainMenuBean> list = new ArrayList<>();
        long sort = System.currentTimeMillis();
        list.add(new MainMenuBean("我的班级", R.mipmap.index_mine_class, sort));
        sort--;
        list.add(new MainMenuBean("同步教材", R.mipmap.index_tongbujiaocai, sort));
        sort--;
        list.add(new MainMenuBean("国学动画", R.mipmap.index_guoxuedonghua, sort));
        sort--;
        list.add(new MainMenuBean("知识精讲", R.mipmap.index_zhishijingjiang, sort));
        sort--;
        list.add(new MainMenuBean("写作提升", R.mipmap.index_xiezuotisheng, sort));
        sort--;
        list.add(new MainMenuBean("活动接力", R.mipmap.index_huodongjieli, sort));
        return list;
    }

    private void initCourse(List<CourseBean> data) {
        // The adapter is bound to the response list, while the click handler reads courseBeans;
        // getCourse copies the same rows into both before calling this.
        commonAdapterCourse = new CommonAdapter<CourseBean>(getActivity(), data, R.layout.list_item_main_course) {
            @Override
            protected void convert(int i, BaseViewHolder viewHolder, CourseBean item) {
                viewHolder.setText(R.id.tv_course_name, item.getName());
                ImageView img = (ImageView) viewHolder.getView(R.id.iv_course_img);
                GlideUtils.loadImagePlaceholder(getActivity(), item.getPicture(), img, R.mipmap.picture_null);
            }

        };
        gvnCourse.setAdapter(commonAdapterCourse);
        GetGridViewSelfHigh.init(getActivity(), gvnCourse, 2, 100);//2列
        gvnCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //保存浏览记录
                saveHistory(courseBeans.get(position).getId());
                toStudy(courseBeans.get(position));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves three views; the search screen is opened with type 1 and, unlike the
     * other two, without the entry animation.
     */
    @OnClick({R.id.rl_message_content, R.id.iv_search, R.id.rl_footprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message_content:
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                setActivityInAnim();
                break;
            case R.id.iv_search:
                intent = new Intent();
                intent.setClass(getActivity(), MySearchMainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_footprint:
                intent = new Intent(getActivity(), LearningFootprintActivity.class);
                startActivity(intent);
                setActivityInAnim();
                break;
        }
    }

    //获得用户信息
    private void getUserMessage() {
        // The request runs on the IO scheduler and its result arrives on the main thread, which is
        // why onSuccess can update views directly.
        retrofit.create(UserService.class).getMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<UserMessageBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<UserMessageBean> bean) {
                        // When the success flag is false nothing on the screen changes, so the
                        // footprint and message entries keep their previous visibility.
                        if (bean.getSuccess()) {
                            //0未验证，1已验证
                            if (bean.getRows().getBind() == 1) {
                                saveYanZheng();//保存验证
                            }
                            // saveGrade runs for any grade string other than "0".
                            if (!bean.getRows().getGrade().equals("0")) {
                                saveGrade();
                            }
                            username = bean.getRows().getName();
                            rlFootprint.setVisibility(View.VISIBLE);
                            rlMessageContent.setVisibility(View.VISIBLE);
                            GlideUtils.loadCircleImagePlaceholder(getActivity(), bean.getRows().getPicture(), ivStudentIcon, R.mipmap.user_head);
                            tvStudentName.setText(bean.getRows().getName());
                            tvStudentGoldNum.setText(bean.getRows().getGoldCount() + "金币");
                            // A sign value of 1 shows the signed label with index_sign_false; any
                            // other value shows "签到" with index_sign_true, and the click handler
                            // below branches on that label text.
                            if (bean.getRows().getSign() == 1) {
                                signText.setText("已签到");
                                signText.setBackgroundResource(R.mipmap.index_sign_false);
                            } else {
                                signText.setText("签到");
                                signText.setBackgroundResource(R.mipmap.index_sign_true);
                            }
                            // The listener is installed again on every successful response; while
                            // isLogin is false a tap does nothing, "签到" starts sign(), and any
                            // other label opens the sign detail screen.
                            signText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isLogin) {
                                        if (signText.getText().toString().equals("签到")) {
                                            //签到
                                            sign();
                                        } else {
                                            Intent intent = new Intent(getActivity(), MineSignActivity.class);
                                            intent.putExtra("pass", "pass");
                                            startActivity(intent);
                                            ((MainActivity) getActivity()).setActivityInAnim();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });

    }

    //获得品牌课程
    private void getCourse() {
        retrofit.create(CourseService.class).findCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> bean) {
                        // The list is cleared and refilled in place rather than replaced, so the
                        // reference the click handler reads stays the same before the adapter is
                        // rebuilt.
                        courseBeans.clear();
                        courseBeans.addAll(bean.getRows());
                        initCourse(bean.getRows());
                    }
                });
    }

    //签到
    private void sign() {
        retrofit.create(UserService.class).signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignInDetailStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(SignInDetailStructure bean) {
                        // On success the button switches to the signed look and its listener is
                        // removed so repeated taps cannot sign again; getUserMessage then reloads
                        // gold and sign state and puts a listener back before the detail screen
                        // opens.
                        if (bean.getSuccess()) {
                            signText.setText("已签到");
                            signText.setBackgroundResource(R.mipmap.index_sign_false);
                            signText.setOnClickListener(null);
                            getUserMessage();
                            Intent intent = new Intent(getActivity(), MineSignActivity.class);
                            intent.putExtra("pass", "pass");
                            startActivity(intent);
                            ((MainActivity) getActivity()).setActivityInAnim();
                        }
                    }
                });
    }

    //获得品轮播
    private void getBanner() {
        retrofit.create(UserService.class).mainBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BannerListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(BannerListStructure bean) {
                        // A failed or unsuccessful response leaves the banner area in whatever
                        // state it was in, which after initView means hidden.
                        if (bean.getSuccess()) {
                            initRollViewPager(bean.getBannerRows());
                        }
                    }
                });
    }

    private void onBannerClick(List<BannerRows> banners, int i) {
        // Only rows with click equal to 1 react: a path starting with "http" opens the web page
        // with head "none", the path "BANNER_IDIOM" opens CYDKMainActivity with value as the id
        // and description as the name, and a null or other path does nothing.
        if (banners.get(i).getClick() == 1) {
            if (banners.get(i).getPath() != null && banners.get(i).getPath().startsWith("http")) {
                Intent intent = new Intent(getActivity(), WebScrollActivity.class);
                intent.putExtra("path", banners.get(i).getPath());
                intent.putExtra("head", "none");
                startActivity(intent);
            } else if (banners.get(i).getPath() != null && banners.get(i).getPath().equals("BANNER_IDIOM")) {
                Intent intent = new Intent(getActivity(), CYDKMainActivity.class);
                intent.putExtra("activityId", banners.get(i).getValue());
                intent.putExtra("activityName", banners.get(i).getDescription());
                startActivity(intent);
            }
        }
    }

    //保存学习历史
    private void saveHistory(String id) {
        // The response is not used; onSuccess is empty, so the call only records the view on the
        // server.
        retrofit.create(UserService.class).saveHistory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }
                });

    }
}
