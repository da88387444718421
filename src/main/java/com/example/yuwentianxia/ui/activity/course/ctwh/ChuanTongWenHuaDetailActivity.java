/*
 * Shows one traditional-culture course: it fetches the course's catalog, picks the item to open
 * from the saved study config, loads that item's HTML into the WebView and shows an MP3 control
 * bar when the item has an MP3 file. getMenu chains to the study-config lookup, then getMsg, then
 * getContent. getContent and the player's change callback both write the shared
 * id/path/name/mContent fields, which the play and share buttons read later. Each onResume makes a
 * new controlUtils and wires it to the bar's views, and catalog picks come back through setCate.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.ChuanTongWenHuaService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.ctwh.DaggerChuanTongWenHuaDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.ui.fragment.course.ChuanTongWenHuaCatalogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.Mp3PlayerControlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 传统文化详情
 */

public class ChuanTongWenHuaDetailActivity extends BaseActivity implements ChuanTongWenHuaCatalogFragment.SetCatelog {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_catalog)
    ImageView ivCatalog;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.v_bag)
    View vBag;
    @BindView(R.id.rel_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.iv_play_mulu)
    ImageView ivPlayMuLu;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.bottom_seek_progress)
    SeekBar bottomSeekProgress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_mp3_control)
    RelativeLayout rlMp3Control;
    /**
     * Tracks whether the catalog popup is open, so a tap on iv_catalog toggles it and the icon
     * between the "last" and "next" images.
     */
    private boolean isCatalogShow = false;
    /**
     * Created on the first catalog open and reused after that; stays null until the catalog button
     * is tapped.
     */
    private ChuanTongWenHuaCatalogFragment chuanTongWenHuaCatalogFragment;
    private String mCourseId;
    /**
     * Audio path of the item shown; set by getContent and by the player's change callback, and
     * passed to controlUtils when play is tapped.
     */
    private String path;
    private String name;
    /**
     * Catalog entries returned by findMenu; may be empty, and is null until that request succeeds.
     */
    private List<CourseBean> courseBeans;
    /**
     * Server id of the item shown, which becomes the MP3 id when play is tapped.
     */
    private String id;

    private int height;

    /**
     * HTML body of the item shown, kept so the share request can send it.
     */
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuan_tong_wen_hua_detail);
        ButterKnife.bind(this);
        tvTitleName.setText(getIntent().getStringExtra("name"));
        height = ((RelativeLayout.LayoutParams) rlHead.getLayoutParams()).height;
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerChuanTongWenHuaDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        // The intent's "id" is the course id; it is sent as v1 to the study config and used as the
        // fallback content id when the catalog is empty.
        mCourseId = getIntent().getStringExtra("id");
        getMenu(mCourseId);

    }


    /**
     * A single handler for all bound buttons, dispatched by view id; iv_play_mulu reaches here but
     * matches no case.
     */
    @OnClick({R.id.iv_back, R.id.iv_catalog, R.id.iv_play, R.id.iv_share,
            R.id.iv_next, R.id.iv_last, R.id.iv_play_mulu, R.id.iv_play_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_catalog:
                // Closing only dismisses the popup; opening also makes vBag visible, then shows
                // the popup under the header bar.
                if (isCatalogShow) {
                    isCatalogShow = false;
                    ivCatalog.setBackgroundResource(R.mipmap.chuantongwenhua_last);
                    if (chuanTongWenHuaCatalogFragment != null) {
                        chuanTongWenHuaCatalogFragment.dismiss();
                    }
                } else {
                    ivCatalog.setBackgroundResource(R.mipmap.chuantongwenhua_next);
                    isCatalogShow = true;
                    vBag.setVisibility(View.VISIBLE);
                    if (chuanTongWenHuaCatalogFragment != null) {
                        chuanTongWenHuaCatalogFragment.showAsDropDown(rlHead);
                    } else {
                        // Built with whatever courseBeans holds at the moment of the first open.
                        chuanTongWenHuaCatalogFragment = new ChuanTongWenHuaCatalogFragment(this, mSDK_INT, courseBeans, 0, this);
                        chuanTongWenHuaCatalogFragment.showAsDropDown(rlHead);
                    }
                }
                break;
            case R.id.iv_share:
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String channel, String shareType) {
                        // contentId is the course id from the intent, not the selected item, while
                        // content is the HTML of the item currently shown.
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", "传统文化模块-" + getIntent().getStringExtra("name"));
                        map.put("contentId", mCourseId);
                        map.put("content", mContent);
                        map.put("sharePlatform", getSharePlatform(channel));
                        getShareUrl(map, channel);
                    }
                });
                break;
            case R.id.iv_last:
                controlUtils.playLast();
                break;
            case R.id.iv_next:
                controlUtils.playNext();
                break;
            case R.id.iv_play:
                // Loads the current item's id, path and name into the player before toggling,
                // because controlUtils is recreated on every onResume.
                controlUtils.setType("CTWH");
                controlUtils.setMp3Id(id);
                controlUtils.setPath(path);
                controlUtils.setName(name);
                // The path is read back from the player; an empty or null path shows a toast
                // instead of playing.
                if (!TextUtils.isEmpty(controlUtils.getPath())) {
                    controlUtils.playOrPause();
                } else {
                    Toast.makeText(context, "暂无音频", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_play_state:
                controlUtils.changePlayType();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the catalog request on the IO scheduler and handles the result on the main thread, then
     * asks the study config for the last item opened in this course.
     */
    private void getMenu(String course_id) {
        retrofit.create(ChuanTongWenHuaService.class).findMenu(course_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> listBaseBean) {
                        courseBeans = listBaseBean.getRows();
                        //根据学习配置表中的v2定位上次学习的目录项，找不到或无v2则显示第一个
                        studyConfig.clear();
                        // The config is queried with v1 set to this course id, and the lookup
                        // starts only after the map is filled.
                        studyConfig.put("v1", mCourseId);
                        //获取学习配置表的v值数据
                        StudyConfigUtils studyConfigUtils = new StudyConfigUtils(ChuanTongWenHuaDetailActivity.this);
                        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack() {
                            @Override
                            public void resultCallBack(BaseBean<StudyConfig> resultBaseBean) {
                                // Each path ends in exactly one getMsg call: the matching index
                                // when v2 is found, otherwise index 0. When the request fails or
                                // the list is empty it still calls getMsg, and getMsg then handles
                                // the empty list.
                                if (resultBaseBean.getSuccess()) {
                                    if (courseBeans.size() > 0) {
                                        if (resultBaseBean.getRows().getV2() != null) {
                                            // Example: with ids [a, b, c] and v2 "b", the loop
                                            // stops at i = 1 and calls getMsg(1). With v2 "z"
                                            // nothing matches, so the check below fires at i = 2
                                            // and falls back to 0.
                                            for (int i = 0; i < courseBeans.size(); i++) {
                                                if (courseBeans.get(i).getId().equals(resultBaseBean.getRows().getV2())) {
                                                    getMsg(i, courseBeans);
                                                    return;
                                                }
                                                // On the last index with no match yet, this opens
                                                // the first item; the return above stops the loop
                                                // from reaching this after a match.
                                                if (i == courseBeans.size() - 1) {
                                                    getMsg(0, courseBeans);
                                                }
                                            }
                                        } else {
                                            getMsg(0, courseBeans);
                                        }
                                    } else {
                                        getMsg(0, courseBeans);
                                    }
                                } else {
                                    getMsg(0, courseBeans);
                                }
                            }
                        });
                        studyConfigUtils.getStudyConfigs();

                    }
                });

    }

    /**
     * With an empty or null catalog the catalog button is hidden and the course id itself is
     * loaded as content. Otherwise the list is handed to the player for next/last navigation and
     * the item at position is loaded.
     */
    private void getMsg(int position, List<CourseBean> courseBeanList) {
        if (courseBeanList == null || courseBeanList.size() == 0) {
            ivCatalog.setVisibility(View.GONE);
            getContent(mCourseId);
        } else {
            ivCatalog.setVisibility(View.VISIBLE);
            controlUtils.setCtwhML(courseBeanList);
            getContent(courseBeanList.get(position).getId());
        }
    }


    /**
     * Shows a progress dialog and then fetches one item's content. On success it refreshes the
     * fields, the player ids, the WebView and the visibility of the MP3 bar.
     */
    private void getContent(String contentId) {
        showProgressDialog("加载中");
        retrofit.create(ChuanTongWenHuaService.class).getContent(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CourseBean>>(this, false) {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(BaseBean<CourseBean> courseBeanBaseBean) {
                        id = courseBeanBaseBean.getRows().getId();
                        name = courseBeanBaseBean.getRows().getName();
                        path = courseBeanBaseBean.getRows().getMpFile();

                        // The item's own id plus its neighbour ids let the player's next and last
                        // buttons step through the catalog.
                        String current = courseBeanBaseBean.getRows().getId();
                        String next = courseBeanBaseBean.getRows().getNext();
                        String last = courseBeanBaseBean.getRows().getLast();
                        controlUtils.setMp3Id(current);
                        controlUtils.setNextId(next);
                        controlUtils.setLastId(last);
                        webData(webContent, courseBeanBaseBean.getRows().getContent());

                        mContent = courseBeanBaseBean.getRows().getContent();
                        // The bar is shown only for a non-empty path ending in "mp3", a
                        // case-sensitive check: "x/a.mp3" shows it, while "x/a.MP3" or "" hides
                        // it.
                        if (!TextUtils.isEmpty(path) && path.endsWith("mp3")) {
                            rlMp3Control.setVisibility(View.VISIBLE);
                        } else {
                            rlMp3Control.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Called by the catalog popup with the chosen item id. The toggle state and icon are always
     * reset, but a null or empty id changes nothing else.
     */
    @Override
    public void setCate(String c_id) {
        isCatalogShow = false;
        ivCatalog.setBackgroundResource(R.mipmap.chuantongwenhua_last);
        if (c_id != null && !c_id.equals("")) {
            //存储点击的数据到学习配置表中
            studyConfig.clear();
            // Saves the chosen item as v2 under this course's v1, which is the value getMenu
            // matches on the next visit.
            studyConfig.put("v1", mCourseId);
            studyConfig.put("v2", c_id);
            StudyConfigUtils studyConfigUtils = new StudyConfigUtils(this);
            studyConfigUtils.saveStudyConfig();
            // Stops the current track before loading the new item, so audio from the old item does
            // not keep playing while the new page shows.
            controlUtils.stopPlay();
            getContent(c_id);
        }
    }

    @Override
    protected void onResume() {
        // Replaces controlUtils with a new instance and binds it to the bottom bar's text, seek
        // bar and buttons, with the type set to "CTWH".
        super.onResume();
        hideFloatWindow();
        controlUtils = new Mp3PlayerControlUtils();
        controlUtils.setCurrent(current);
        controlUtils.setTotal(total);
        controlUtils.setTotal(total);
        controlUtils.setBottomSeekProgress(bottomSeekProgress);
        controlUtils.setPlay(ivPlay);
        controlUtils.setLast(ivLast);
        controlUtils.setNext(ivNext);
        controlUtils.setPlayState(ivPlayState);
        controlUtils.setType("CTWH");
        controlUtils.onResumeNotifyProgress();
        controlUtils.setOnSeekBarChangeListener();
        controlUtils.setClickCallBack(new Mp3PlayerControlUtils.OnTakeCallBack() {
            @Override
            public void Mp3PlayerControlPlay() {
                Mp3ControlPlay();
            }

            @Override
            public void Mp3PlayerControlPause() {
                Mp3ControlPause();
            }

            @Override
            public void Mp3PlayerControlNext() {
                Mp3ControlNext();
            }

            @Override
            public void Mp3PlayerControlLast() {
                Mp3ControlLast();
            }

            // Runs when the player moves to another item on its own. It re-reads id and name from
            // the player and path and HTML from the result, and applies the same mp3 visibility
            // rule as getContent.
            @Override
            public void Mp3PlayerControlChange(BaseBean result) {
                id = controlUtils.getMp3Id();
                path = ((CourseBean) result.getRows()).getMpFile();
                name = controlUtils.getName();
                webData(webContent, ((CourseBean) result.getRows()).getContent());
                mContent = ((CourseBean) result.getRows()).getContent();
                if (!TextUtils.isEmpty(path) && path.endsWith("mp3")) {
                    rlMp3Control.setVisibility(View.VISIBLE);
                } else {
                    rlMp3Control.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The float window is hidden in onResume and shown again here as the screen goes away.
        super.onDestroy();
        showFloatWindow();
    }
}
