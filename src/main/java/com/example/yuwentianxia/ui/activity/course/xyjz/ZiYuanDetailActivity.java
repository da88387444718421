/*
 * Shows the origin study of one character: a picture, an origin text and a row of examples, with
 * all text rendered as HTML in one WebView. onCreate reads the content id and title from the
 * intent, fetches the entry through XunYuanJieZiService and registers the tab and share clicks.
 * The reply stores the origin HTML in ziyuan, the example list in liZis and the first example's
 * HTML in lizi, then shows the origin tab. The two tabs swap which string is loaded into the
 * WebView. Page script can call openImage through the "imagelistener" bridge to open PhotoActivity
 * at a chosen image.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ZiYuanLiZiAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanDetailComponent;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiYuanLiZi;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;
import com.example.yuwentianxia.internet.MyWebViewClient;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener, so setListener registers it for both tabs and the share
 * icon, and onClick picks the action by view id.
 */
public class ZiYuanDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_chinese_baseic_word)
    ImageView tvChineseBaseicWord;
    @BindView(R.id.rb_chinese_word_basic_ziyuan)
    TextView rbChineseWordBasicZiyuan;
    @BindView(R.id.rb_chinese_word_basic_ziyuan_view)
    View ziYuanView;
    @BindView(R.id.rb_chinese_word_basic_lizi)
    TextView rbChineseWordBasicLizi;
    @BindView(R.id.rb_chinese_word_basic_lizi_view)
    View liziView;
    @BindView(R.id.tv_chinese_cm_word_basic_title)
    TextView tvChineseCmWordBasicTitle;
    @BindView(R.id.tv_content_text)
    WebView tvContentText;
    @BindView(R.id.lizi_recycle)
    RecyclerView liziRecycle;
    private String mId;//数据库id
    private String mText;//标题
    /**
     * Origin HTML from the last reply, shown by the origin tab.
     */
    private String ziyuan;
    /**
     * HTML of the currently selected example, shown by the examples tab and updated on every
     * example tap.
     */
    private String lizi;
    /**
     * Example entries; when the list is non-empty, exactly one has its select flag set after the
     * reply or after a tap.
     */
    private List<ZiYuanLiZi> liZis;
    private ZiYuanLiZiAdapter ziYuanLiZiAdapter;
    /**
     * Image URLs returned by returnImageUrlsFromHtml for the HTML most recently loaded; openImage
     * searches these.
     */
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_yuan_detail);
        ButterKnife.bind(this);
        // initView reads the intent extras and starts the request through getData.
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerZiYuanDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        mText = getIntent().getStringExtra("text");
        getData();
    }

    private void setListener() {
        rbChineseWordBasicZiyuan.setOnClickListener(this);
        rbChineseWordBasicLizi.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    /**
     * The back area is bound through ButterKnife, not through setListener.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    /**
     * Switches tabs. true shows the origin underline, hides the example list and loads ziyuan;
     * false does the opposite and loads lizi. The selected tab's text takes lizi_select and the
     * other takes un_lizi_select.
     */
    private void loadData(boolean isZiYuan) {
        if (isZiYuan) {
            ziYuanView.setVisibility(View.VISIBLE);
            liziView.setVisibility(View.GONE);
            liziRecycle.setVisibility(View.GONE);
            LoadWebData(ziyuan);
            rbChineseWordBasicZiyuan.setTextColor(getResources().getColor(R.color.lizi_select));
            rbChineseWordBasicLizi.setTextColor(getResources().getColor(R.color.un_lizi_select));
        } else {
            ziYuanView.setVisibility(View.GONE);
            liziView.setVisibility(View.VISIBLE);
            liziRecycle.setVisibility(View.VISIBLE);
            LoadWebData(lizi);
            rbChineseWordBasicZiyuan.setTextColor(getResources().getColor(R.color.un_lizi_select));
            rbChineseWordBasicLizi.setTextColor(getResources().getColor(R.color.lizi_select));
        }
    }

    private void getData() {
        // The progress dialog is shown before the request is sent.
        showProgressDialog("加载中");
        retrofit.create(XunYuanJieZiService.class)
                .getZiYuanContent(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ZiyuanBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<ZiyuanBean> o) {
                        // A reply with null rows changes nothing on screen.
                        if (o.getRows() != null) {
                            GlideUtils.loadImageInside(ZiYuanDetailActivity.this, o.getRows().getPicture(), tvChineseBaseicWord);
                            ziyuan = o.getRows().getZiYuan();
                            liZis = o.getRows().getLizis();
                            // The first example is preselected so the examples tab has content;
                            // its WebView load is replaced at once by loadData(true) below, which
                            // shows the origin tab.
                            if (liZis != null && liZis.size() > 0) {
                                liZis.get(0).setSelect(true);
                                lizi = liZis.get(0).getContent();
                                LoadWebData(lizi);
                            }
                            ziYuanLiZiAdapter = new ZiYuanLiZiAdapter(ZiYuanDetailActivity.this, liZis);
                            liziRecycle.setAdapter(ziYuanLiZiAdapter);
                            // Examples scroll horizontally in normal order.
                            liziRecycle.setLayoutManager(new LinearLayoutManager(ZiYuanDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            ziYuanLiZiAdapter.setOnItemClick(new ZiYuanLiZiAdapter.OnItemClick() {
                                @Override
                                public void itemClick(int position, String content) {
                                    // Marks only the tapped position as selected, clears every
                                    // other flag, then hands the list back to the adapter so it
                                    // can redraw the selection. Example: tapping position 2 of 4
                                    // leaves only index 2 selected.
                                    for (int i = 0; i < liZis.size(); i++) {
                                        if (i == position) {
                                            liZis.get(i).setSelect(true);
                                        } else {
                                            liZis.get(i).setSelect(false);
                                        }
                                    }
                                    // lizi keeps the tapped content, so switching back to the
                                    // examples tab later reloads this example.
                                    lizi = content;
                                    LoadWebData(liZis.get(position).getContent());
                                    ziYuanLiZiAdapter.setZiYuanLiZis(liZis);
                                }
                            });
                            loadData(true);
                        }
                    }
                });
    }

    @SuppressLint("JavascriptInterface")
    private void LoadWebData(String word) {
        // images is recomputed on each load, so openImage searches the images of the HTML loaded
        // last.
        images = returnImageUrlsFromHtml(word);
        // With a null base URL, the HTML built by getHtmlData(word) is loaded as text/html in
        // UTF-8.
        tvContentText.loadDataWithBaseURL(null, getHtmlData(word), "text/html", "utf-8", null);
        // Exposes this activity to page script under the name imagelistener; only methods marked
        // @JavascriptInterface, here openImage, can be called from script.
        tvContentText.addJavascriptInterface(this, "imagelistener");// 将本地一个对象与js中对象绑定
        tvContentText.setWebViewClient(new MyWebViewClient());
    }


    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy runs.
        release(tvContentText);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_chinese_word_basic_ziyuan:
                loadData(true);
                break;
            case R.id.rb_chinese_word_basic_lizi:
                loadData(false);
                break;
            case R.id.iv_share:
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String shareType, String shareUrl) {
                        // The share parameters are a title made from the module label plus mText,
                        // the content id, and the platform derived from shareType; all are passed
                        // with shareType to getShareUrl.
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("title", "寻源解字模块-字源认知-" + mText);
                        maps.put("contentId", mId);
                        maps.put("sharePlatform", getSharePlatform(shareType));
                        getShareUrl(maps, shareType);
                    }
                });
                break;
        }
    }

    @JavascriptInterface
    public void openImage(String img) {
        // position stays 0 when img is not found in images, so the gallery then opens at the first
        // image. Example: with images {a, b, c}, img b gives position 1 and img d gives 0.
        int position = 0;
        for (int i = 0; i < images.length; i++) {
            if (images[i].equals(img)) {
                position = i;
                break;
            }
        }
        // The array is copied into an ArrayList so it can go into the "pic" extra as Serializable,
        // together with the start index "num".
        List<String> imageList = new ArrayList<>(images.length);
        Collections.addAll(imageList, images);
        Intent intent = new Intent();
        intent.setClass(this, PhotoActivity.class);
        intent.putExtra("pic", (Serializable) imageList);
        intent.putExtra("num", position);
        startActivity(intent);
        setActivityInAnim();
    }
}
