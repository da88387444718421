/*
 * Shows the characters for the entry named by the intent extras "id" and "name" as wrapped rows of
 * tappable tiles, and plays the video of whichever tile is selected. getData fetches the list.
 * initView then builds tiles into the collapsed panel and, for lists over 20 rows, builds a second
 * full set into the expandable panel; getLinear packs each set into screen-width rows. getVideo
 * marks every tile whose tag matches the chosen id in both panels, then fetches that item's
 * content and starts the player when it has an mp4 address. The player is released on pause and
 * destroy, and back presses reach the player first.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanZhuanJiaDetailComponent;
import com.example.yuwentianxia.custemview.JZMediaIjk;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;
import com.example.yuwentianxia.custemview.richtext.RichText;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The retrofit field used by both network calls is filled by the members injector that
 * injectComponent reaches through the Dagger component.
 */
public class ZiYuanZhuanJiaActivity  extends BaseActivity {
    @BindView(R.id.tv_zhuanjia_title)
    TextView tvZhuanjiaTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.gv_etymology_close)
    ScrollView gvEtymologyClose;
    /**
     * Expand button; visible only when the list has more than 20 rows.
     */
    @BindView(R.id.iv_open)
    ImageView clMoreBtn;
    @BindView(R.id.videoplayer_video)
    MyOrientationPlayer videoplayerVideo;
    /**
     * Holds the row layouts of the full list; it stays empty when there are 20 or fewer rows.
     */
    @BindView(R.id.gv_etymology_open)
    LinearLayout gvEtymologyOpen;
    /**
     * Scrollable full-list panel, hidden until the expand button is tapped.
     */
    @BindView(R.id.rl_open)
    ScrollView rlOpen;
    /**
     * Container of the collapsed panel, swapped with rlOpen by the expand and close buttons.
     */
    @BindView(R.id.ziyuan_grid)
    RelativeLayout gird;
    /**
     * Holds the row layouts of the collapsed list; getVideo walks these rows to find tiles by tag.
     */
    @BindView(R.id.gv_etymology_close_linear)
    LinearLayout closeLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_yuan_zhuan_jia);
        // Binding must come before any use of the annotated fields below, or they are still null.
        ButterKnife.bind(this);

        tvZhuanjiaTitle.setText(getIntent().getStringExtra("name"));
        // The player's own back button and battery indicator are hidden on this screen.
        videoplayerVideo.backButton.setVisibility(View.GONE);
        videoplayerVideo.batteryLevel.setVisibility(View.GONE);
        // Loads the list; the first item's video is requested once the list arrives.
        getData();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerZiYuanZhuanJiaDetailComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);

    }


    /**
     * Builds one tile per row and wires its text to getVideo with that row's id. With 20 or fewer
     * rows every tile goes into the collapsed panel. With more, the collapsed panel gets the first
     * 19 and the full panel gets all of them, so 25 rows give 19 collapsed tiles and 25 full-list
     * tiles, and each of the first 19 ids has two tiles.
     */
    private void initView(List<ZiyuanBean> rows) {
        if(rows.size()<=20){
//            第一页全部
            clMoreBtn.setVisibility(View.GONE);
            rlOpen.setVisibility(View.GONE);
               List<View> view=new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                String id = rows.get(i).getId();
                // Inflated with no parent, so the tile gets its layout params only when getLinear
                // adds it to a row.
                @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.list_item_zhuanjiaziyuan, null);
                RichText adTextView = inflate.findViewById(R.id.tv_zhuanjia_text);
                adTextView.setRichText(rows.get(i).getZi());
                // getVideo compares against the tag on this tile root, not on the text view.
                inflate.setTag(id);
                adTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // id is a fresh local on each pass, so every listener keeps its own row's
                       // id.
                       getVideo (id);
                    }
                });
                view.add(inflate);

            }
            List<View> linear=new ArrayList<>();
            getLinear(linear,view);

            for (int i = 0; i < linear.size(); i++) {
                closeLinear.addView(linear.get(i));
            }

        }else{
//全部展示
            clMoreBtn.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
            List<View> view=new ArrayList<>();

            // rows.size() is above 20 here, so indexes 0 to 18 all exist for the collapsed
            // preview.
            List<ZiyuanBean> rows2=new ArrayList<>();
            for (int i = 0; i < 19; i++) {
               rows2.add(rows.get(i));
            }

            for (int i = 0; i < rows2.size(); i++) {
                String id = rows2.get(i).getId();
                @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.list_item_zhuanjiaziyuan, null);
                RichText adTextView = inflate.findViewById(R.id.tv_zhuanjia_text);
                adTextView.setRichText(rows2.get(i).getZi());
                inflate.setTag(id);
                view.add(inflate);
                adTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVideo (id);
                    }
                });
            }

            List<View> linear=new ArrayList<>();
            getLinear(linear,view);

            for (int i = 0; i < linear.size(); i++) {
                closeLinear.addView(linear.get(i));
            }

            // A second, separate set of tiles is needed because a View can sit in only one parent
            // at a time.
            List<View> view2 = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                String id = rows.get(i).getId();
                @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.list_item_zhuanjiaziyuan, null);
                RichText adTextView = inflate.findViewById(R.id.tv_zhuanjia_text);
                adTextView.setRichText(rows.get(i).getZi());
                inflate.setTag(id);
                view2.add(inflate);
                adTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVideo (id);
                    }
                });
            }
            List<View> linear2=new ArrayList<>();
            getLinear(linear2,view2);

            for (int i = 0; i < linear2.size(); i++) {
                gvEtymologyOpen.addView(linear2.get(i));
            }

        }

    }
    /**
     * The expand button hides the collapsed container and shows the full list; close does the
     * reverse.
     */
    @OnClick({R.id.back, R.id.iv_close, R.id.iv_share,R.id.iv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                gird.setVisibility(View.GONE);
                rlOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_close:
                gird.setVisibility(View.VISIBLE);
                rlOpen.setVisibility(View.GONE);

                break;
            case R.id.iv_share:
                showShareDialog(false,getSupportFragmentManager(),new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String platform, String type) {
                        Map<String,Object> params = new HashMap<>();
                        // The share title joins a fixed prefix to the "name" extra, and contentId
                        // is the same "id" extra the list was loaded with.
                        params.put("title","源解字模块-字源认知-专家讲字源-" + getIntent().getStringExtra("name"));
                        params.put("contentId",getIntent().getStringExtra("id"));
                        params.put("sharePlatform", getSharePlatform(platform));
                        getShareUrl(params,platform);
                    }
                });
                break;
        }
    }
    /**
     * Runs the list request on an io thread and delivers the result on the main thread, where the
     * views can be touched.
     */
    private void getData() {
        showProgressDialog("加载中");
        retrofit.create(XunYuanJieZiService.class)
                .getZiYuanList(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ZiyuanBean>>>(ZiYuanZhuanJiaActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<ZiyuanBean>> listBaseBean) {
                        // initView runs first so the tiles exist when getVideo highlights the
                        // selection; an empty list builds no tiles and selects nothing.
                        initView(listBaseBean.getRows());
                        if (!listBaseBean.getRows().isEmpty()) {
                            getVideo(listBaseBean.getRows().get(0).getId());
                        }
                    }
                });
    }
    /**
     * Each panel's direct children are the row layouts made by getLinear, and each row's children
     * are tile roots. A tile is coloured appColor when its tag, read as a string, equals id and
     * white otherwise, so any earlier highlight is cleared on every selection.
     */
    private void getVideo(String id) {
        int childCount = closeLinear.getChildCount();
        for (int s = 0; s < childCount; s++) {

            if(closeLinear.getChildAt(s) instanceof LinearLayout){
                int childCount1 = ((LinearLayout) closeLinear.getChildAt(s)).getChildCount();
                for (int i = 0; i <childCount1; i++) {
                    if(((LinearLayout) closeLinear.getChildAt(s)).getChildAt(i).getTag()!=null&&
                            String.valueOf(((LinearLayout) closeLinear.getChildAt(s)).getChildAt(i).getTag()).equals(id)){
                        ((LinearLayout) closeLinear.getChildAt(s)).getChildAt(i).setBackgroundColor(getResources().getColor(R.color.appColor));
                    }else{
                        ((LinearLayout) closeLinear.getChildAt(s)).getChildAt(i).setBackgroundColor(getResources().getColor(R.color.color_white));
                    }
                }
            }
        }
        // Same pass over the full-list panel, so an id from the first 19 is marked in both panels
        // at once.
        int childCount1 = gvEtymologyOpen.getChildCount();
        for (int s = 0; s < childCount1; s++) {

            if(gvEtymologyOpen.getChildAt(s) instanceof LinearLayout){
                int childCount2 = ((LinearLayout) gvEtymologyOpen.getChildAt(s)).getChildCount();
                for (int i = 0; i <childCount2; i++) {
                    if(((LinearLayout) gvEtymologyOpen.getChildAt(s)).getChildAt(i).getTag()!=null&&
                            String.valueOf(((LinearLayout) gvEtymologyOpen.getChildAt(s)).getChildAt(i).getTag()).equals(id)){
                        ((LinearLayout) gvEtymologyOpen.getChildAt(s)).getChildAt(i).setBackgroundColor(getResources().getColor(R.color.appColor));
                    }else{
                        ((LinearLayout) gvEtymologyOpen.getChildAt(s)).getChildAt(i).setBackgroundColor(getResources().getColor(R.color.color_white));
                    }
                }
            }
        }
     // The content request for this id follows the highlight, so the tile shows as selected before
     // the response arrives.
     showProgressDialog("获取资源中");
        retrofit.create(XunYuanJieZiService.class)
                .getZiYuanContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ZiyuanBean>>(ZiYuanZhuanJiaActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<ZiyuanBean> listBaseBean) {
                        // A null or empty mp4 shows an error and leaves the player in whatever
                        // state it had.
                        if(!TextUtils.isEmpty(listBaseBean.getRows().getMp4())){
                            videoplayerVideo.setVisibility(View.VISIBLE);
                            // The poster is loaded from the same mp4 address before playback
                            // begins.
                            GlideUtils.loadVideoScreenshot(ZiYuanZhuanJiaActivity.this,listBaseBean.getRows().getMp4(),videoplayerVideo.posterImageView,1000L);
                            videoplayerVideo.setUp(listBaseBean.getRows().getMp4(), "", 0, JZMediaIjk.class);
                            videoplayerVideo.startVideo();
                        }else{
                            showError("资源不存在");
                        }

                    }
                });
    }

    /**
     * 点击事件内部类
     */
    private class ChildItemClick implements AdapterView.OnItemClickListener {

        /**
         * Source of the ZiyuanBean at a clicked position; only the one-argument constructor sets
         * it.
         */
        private CommonAdapter adapter;

        public ChildItemClick() {
        }

        public ChildItemClick(CommonAdapter mListAdapter) {
            super();
            adapter = mListAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // Selects the item exactly as a tile tap would, through getVideo with its id.
            ZiyuanBean bean = (ZiyuanBean) adapter.getItem(position);
            getVideo(bean.getId());
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops and releases all playback.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, leaving fullscreen before the activity handles it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // The field is cleared only after the player has been released.
        videoplayerVideo = null;
    }


    /**
     * With no ids, the binding attaches this handler to the root view; its body does nothing.
     */
    @OnClick()
    public void onViewClicked() {
    }
    /**
     * Wraps tiles into horizontal rows appended to l, comparing each tile's natural width against
     * the full display width. A later tile whose running total reaches that width starts a new row by
     * recursing on the remaining tiles. Example: on a 1080 px screen with 300 px tiles, three
     * tiles sum to 900, and the fourth makes 1200, so it opens row two.
     */
    private void getLinear(List<View> l,List<View> view){
        int count=0;
        // Each call inflates a fresh row container, so recursive calls never share a row.
        @SuppressLint("InflateParams") View no = LayoutInflater.from(this).inflate(R.layout.linear, null);
        LinearLayout linear = no.findViewById(R.id.linear);
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // The limit is the full display width in pixels.
        int screenWidth = metrics.widthPixels;
        for (int i=0;i<view.size();i++){
            // UNSPECIFIED specs let each tile report its natural size, so getMeasuredWidth gives
            // its content width.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.get(i).measure(w, h);

            count +=  view.get(i).getMeasuredWidth();//控件的宽度

                // The i>0 check keeps at least one tile in every row, so a tile wider than the
                // screen still gets its own row and each recursion gets a shorter list. With a
                // 1080 px width and tiles of 500 and 600, the count reaches 1100 at i=1, so the
                // 600 tile starts the next row.
                if(count>=screenWidth && i>0){
                    l.add(linear);
                    // The remaining tiles start a new row with count back at zero; subList shares
                    // the caller's list.
                    getLinear(l,view.subList(i,view.size()));
                    return;
                }else{
                    linear.addView(view.get(i));
                }
        }
        // Reached when every remaining tile fits, adding the last row, which is empty only when
        // view is empty.
        l.add(linear);

    }




}
