/*
 * Shows the history of one Chinese character. It reads the entry's id and title from the launching
 * intent, fetches the tabs for that id, shows them in a horizontal strip and loads the first tab's
 * content; picking another tab loads that tab instead. Content arrives as HTML and is rendered in
 * a WebView with a JavaScript bridge named "imagelistener", whose openImage opens the page's
 * images full screen. The content may also carry a voice URL, played through a single MediaPlayer
 * that the activity pauses in onPause and releases in onDestroy. The share icon builds share
 * parameters from the intent's id and the title.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerHanZiCommentDetailComponent;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiHistoryMenuBean;
import com.example.yuwentianxia.internet.MyWebViewClient;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HanZiCommentDetailActivity extends BaseActivity {


    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_hanzi_history_title)
    TextView tvHanziHistoryTitle;
    @BindView(R.id.rcl_hzls_tab)
    RecyclerView rclHzlsTab;
    @BindView(R.id.web_hzls_history)
    WebView webHzlsHistory;
    @BindView(R.id.yinpin)
    TextView yinPin;

    /**
     * Audio URL of the content loaded last. When null or empty, the audio button is hidden and a
     * tap shows an error.
     */
    private String voice;
    /**
     * Created with the activity and reused for every clip; it is reset before each new source.
     */
    private MediaPlayer mPlayer=new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zi_comment_detail);
        ButterKnife.bind(this);
        // The tab request starts here, but its result is observed on the main thread, so the
        // callback runs only after onCreate has finished.
        findList();
        String title = getIntent().getStringExtra("title");
        tvHanziHistoryTitle.setText(title);
        yinPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A missing voice shows the "资源不存在" message instead of trying to play.
                    if (voice==null||voice.equals("")){
                        showError("资源不存在");
                    }else {
                        // reset returns the player to idle from any state, so setDataSource can be
                        // called again after an earlier clip.
                        mPlayer.reset();
                        Uri mp3Uri= Uri.parse(voice);
                        mPlayer.setDataSource(HanZiCommentDetailActivity.this, mp3Uri);
                        // prepareAsync loads off the main thread, so start runs from the prepared
                        // callback once the clip is ready. Any failure shows the same message.
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // A clip that finishes preparing after the user has left the
                                // screen is not started.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                    mp.start();
                                }
                            }
                        });
                        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                showError("资源不存在");
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call a completion listener.
                                return true;
                            }
                        });
                        mPlayer.prepareAsync();
                    }
                }catch (Exception e){
                    showError("资源不存在");
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {
                // The dialog callback passes the chosen platform label. It is mapped through
                // getSharePlatform and sent with the intent's id and the title plus a fixed module
                // prefix.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String sharetitle, String urls) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", "寻源解字模块-汉字历史-" + title);
                        map.put("contentId", getIntent().getStringExtra("id"));
                        map.put("sharePlatform", getSharePlatform(sharetitle));
                        getShareUrl(map, sharetitle);
                    }
                });
            }
        });

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerHanZiCommentDetailComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    /**
     * Each call creates a new adapter and a horizontal layout manager. A tab tap only requests
     * that tab's content and leaves the strip unchanged.
     */
    private void initView(List<KeMuBean> list) {
        CommentHKeMuSelectAdapter adapter = new CommentHKeMuSelectAdapter(this, list, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //水平滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclHzlsTab.setLayoutManager(layoutManager);
        rclHzlsTab.setAdapter(adapter);
        adapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object data, int pos) {

                KeMuBean bean = (KeMuBean) data;
                getContent(bean.getId());

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources. The field is then null, so nothing may use the
        // player after destroy.
        mPlayer.release();
        mPlayer=null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than stops, so the clip keeps its position; it does not resume by itself
        // when the activity returns.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    //获取标签
    private void findList() {
        retrofit.create(XunYuanJieZiService.class)
                .findHanZiList(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<KeMuBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<KeMuBean>> data) {
                        // With no rows, no tabs are shown and no content is requested.
                        if (data.getRows() != null && data.getRows().size() > 0) {
                            initView(data.getRows());
                            getContent(data.getRows().get(0).getId());
                        }
                    }
                });
    }

    /**
     * Image URLs of the current HTML, replaced on every loadWeb. openImage looks up the tapped URL
     * here.
     */
    private String[] images;

    private void getContent(String id) {
        showProgressDialog("加载中");
        retrofit.create(XunYuanJieZiService.class)
                .getHanZiLiShiContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<HanZiHistoryMenuBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HanZiHistoryMenuBean> data) {
                        // The HTML is rendered first; then voice is replaced, and the audio
                        // button's visibility follows the new value.
                        loadWeb(data.getRows().getText());
                        voice=data.getRows().getVoice();
                        if (voice==null||voice.equals("")){
                            yinPin.setVisibility(View.GONE);
                        }else {
                            yinPin.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @SuppressLint("JavascriptInterface")
    private void loadWeb(String html) {

        // images is filled before the page loads, so it is ready when the page calls openImage.
        images = returnImageUrlsFromHtml(html);
        // The HTML is wrapped by getHtmlData and loaded with no base URL and no history URL.
        webHzlsHistory.loadDataWithBaseURL(
                null, getHtmlData(html), "text/html", "utf-8", null
        );
        //显示大图
        webHzlsHistory.addJavascriptInterface(this, "imagelistener");
        webHzlsHistory.setWebViewClient(new MyWebViewClient());
    }

    //显示大图片
    @JavascriptInterface
    public void openImage(String img) {
        // Page scripts call this on a WebView background thread, not the main thread. use is the
        // tapped image's index and stays 0 if the URL is not found: for images [a, b, c], tapping
        // b gives 1.
        int use = 0;
        for (int i = 0; i < images.length; i++) {
            if (images[i].equals(img)) {
                use = i;
                break;
            }
        }
        // Copied into an ArrayList so it can be passed as a Serializable intent extra.
        List<String> picList = new ArrayList(images.length);
        Collections.addAll(picList, images);
        Intent intent = new Intent();
        intent.setClass(HanZiCommentDetailActivity.this, PhotoActivity.class);
        // PhotoActivity receives the full list plus the index to start from.
        intent.putExtra("pic", (Serializable) picList);
        intent.putExtra("num", use);
        startActivity(intent);
        setActivityInAnim();
    }

}
