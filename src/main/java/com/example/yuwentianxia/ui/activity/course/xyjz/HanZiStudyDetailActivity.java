/*
 * Shows one Chinese character as a study card: a stroke animation opened in a dialog, two
 * pictures, pronunciation audio and three tabs of explanation text. onCreate picks one of three
 * launch modes from the intent extras. "id" loads a course item and then follows the server's next
 * id, "resId" walks a passed list of ids, and "text" looks up a single character. Every loader
 * fills the same fields and views and then calls initVideo. initVideo downloads the audio once per
 * remote path through Mp3LoadManager, after a storage permission check, and replays the cached
 * file on later taps. The "known" and "unknown" buttons report the character through addKnowUn,
 * whose callback can move to the next character.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerHanZiStudyDetailComponent;
import com.example.yuwentianxia.custemview.HanZiVideoDialog;
import com.example.yuwentianxia.custemview.HanZiVideoDialogCancel;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiStudyShengCiBean;
import com.example.yuwentianxia.manager.ImgLoadManager;
import com.example.yuwentianxia.manager.Mp3LoadManager;
import com.example.yuwentianxia.ui.fragment.course.HanZiDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the tab listener for the four radio buttons, HanZiVideoDialogCancel so the video
 * dialog can close itself through cancel(), and EasyPermissions callbacks for the storage
 * requests.
 */
public class HanZiStudyDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, HanZiVideoDialogCancel, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_chinese_cm_know_timer)
    TextView tvChineseCmKnowTimer;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.video_mp4)
    TextView videoPlayer;
    @BindView(R.id.iv_pinyin)
    ImageView ivPinyin;
    @BindView(R.id.iv_chinese_everyday_img)
    ImageView ivChineseEverydayImg;
    @BindView(R.id.tv_chinese_everyday_miaoshu)
    TextView tvChineseEverydayMiaoshu;
    @BindView(R.id.rl_chinese_everyday_miaoshu)
    RelativeLayout rlChineseEverydayMiaoshu;
    @BindView(R.id.tv_chinese_next)
    TextView tvChineseNext;
    @BindView(R.id.iv_chinese_everyday_read)
    ImageView ivChineseEverydayRead;
    @BindView(R.id.rl_chinese_everyday_select)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.radiobtn_jiben)
    RadioButton radiobtnJiben;
    @BindView(R.id.radiobtn_wanzheng)
    RadioButton radiobtnWanzheng;
    @BindView(R.id.radiobtn_chengyu)
    RadioButton radiobtnChengyu;
    @BindView(R.id.radiobtn_shouxie)
    RadioButton radiobtnShouxie;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Animation URL from the last loaded bean; null or empty means there is no animation, and both
     * video views check this before opening the dialog.
     */
    private String mp4Path;
    /**
     * Remote pronunciation path from the bean; initVideo compares it with mOldVocie to choose
     * between downloading and replaying.
     */
    private String vidoePath;
    /**
     * Picture URLs shown in ivChineseEverydayImg and ivPinyin, and opened full screen through
     * jumpToPic when tapped.
     */
    private String nPic;
    private String zPic;
    /**
     * Texts for the basic, complete and idiom tabs; onCheckedChanged copies one of them into
     * tvContent.
     */
    private String jibenshiyi;
    private String wanzhengshiyi;
    private String chengudiangu;
    /**
     * Set only in resId mode; position indexes ids and moves up by one until it reaches ids.size()
     * - 1.
     */
    private List<String> ids;
    private int position;
    /**
     * Next course item from the server; getNext sets it to null at the end, and both null and
     * empty stop course navigation.
     */
    private String nextId = "";
    private String lastId = "";
    /**
     * Id of the shown character, used by addKnowUn and as the share contentId; while it is empty,
     * addKnowUn returns without a request.
     */
    private String currentId = "";
    private String currentZi = "";
    private ImgLoadManager.DownloadInfo download = new ImgLoadManager.DownloadInfo();
    /**
     * Kept in a field so onPermissionsGranted can resume this audio download after the
     * asynchronous permission prompt.
     */
    private com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo download1 = new com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo();
    /**
     * Created with the activity and released in onDestroy; after that it is null, which loadData
     * checks.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    private Dialog dialog;
    /**
     * Local path of the last downloaded audio, set in loadData and replayed by initVideo when the
     * remote path has not changed.
     */
    private String FileMp3;
    /**
     * Remote path whose download was last started; it is reset to "" on download failure or
     * permission denial, so the next initVideo call downloads again instead of replaying a file
     * that may not exist.
     */
    private String mOldVocie = "";
    private String FilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zi_study_detail);
        // Views must be bound before setListener and initView, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        setListener();
        initView();
        // Precedence is "id", then "resId", then "text"; an intent with none of them loads nothing
        // and leaves the card hidden.
        if (getIntent().getStringExtra("id") != null) {
            findDataByCourse();
        } else if (getIntent().getStringExtra("resId") != null) {
            // The "type" extra is used only for this first request; tv_chinese_next and the
            // "known" answer later request with "0". This mode expects the "ids" list and
            // "position" extras, which the next and known handlers index into.
            getResId(getIntent().getStringExtra("resId"), getIntent().getStringExtra("type"));
            ids = getIntent().getStringArrayListExtra("ids");
            position = getIntent().getIntExtra("position", 0);
        } else if (getIntent().getStringExtra("text") != null) {
            getText(getIntent().getStringExtra("text"));
            // A text lookup is a single character, so the selection row is hidden.
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerHanZiStudyDetailComponent.builder().appComponent(getAppComponent())
                .build().inject(this);
    }

    private void initView() {
        // Pinyin image, explanation text and description stay hidden until the learner answers or
        // taps, which turns the card into a quiz.
        hide();
    }

    private void setListener() {
        // All four tabs share onCheckedChanged and are told apart by view id.
        radiobtnJiben.setOnCheckedChangeListener(this);
        radiobtnWanzheng.setOnCheckedChangeListener(this);
        radiobtnChengyu.setOnCheckedChangeListener(this);
        radiobtnShouxie.setOnCheckedChangeListener(this);

        ivChineseEverydayRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the read icon replays the cached audio, or downloads it first if the
                // path changed.
                initVideo();
            }
        });

        videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as the HanZiVideoDialogCancel so the dialog can call back
                // into cancel(); the dialog is kept in the field for that.
                if (mp4Path != null && !mp4Path.equals("")) {
                    dialog = HanZiVideoDialog.createLoadingDialog(HanZiStudyDetailActivity.this, mp4Path, HanZiStudyDetailActivity.this);
                    dialog.show();
                } else {
                    showError("暂无动画");
                }

            }
        });
        videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mp4Path != null && !mp4Path.equals("")) {
                    dialog = HanZiVideoDialog.createLoadingDialog(HanZiStudyDetailActivity.this, mp4Path, HanZiStudyDetailActivity.this);
                    dialog.show();
                } else {
                    showError("暂无动画");
                }
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is a fixed prefix plus currentZi, and the URL is fetched through
                // getShareUrl with the platform mapped from the chosen key.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String KEY, String s) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", "寻源解字模块-汉字学习-" + currentZi);
                        map.put("contentId", currentId);
                        map.put("sharePlatform", getSharePlatform(KEY));
                        getShareUrl(map, KEY);
                    }
                });
            }
        });
        rlChineseEverydayMiaoshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the description on tap; it stays visible until the next hide() call.
                tvChineseEverydayMiaoshu.setVisibility(View.VISIBLE);
            }
        });

    }

    @OnClick({R.id.iv_chinese_everyday_img, R.id.iv_pinyin, R.id.tv_chinese_next, R.id.back, R.id.tv_chinese_everyday_false, R.id.tv_chinese_everyday_true})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chinese_everyday_img:
                jumpToPic(nPic);
                break;
            case R.id.iv_pinyin:
                jumpToPic(zPic);
                break;
            case R.id.tv_chinese_everyday_true:
                // Records the character as known ("1"); any move to the next character happens in
                // addKnowUn's callback after the server answers.
                addKnowUn(currentId, "1");
                break;
            case R.id.tv_chinese_everyday_false:
                // Both branches take the same steps: they reveal the next button and the details,
                // select the basic tab and record the character as unknown ("2") without
                // navigating.
                if (getIntent().getStringExtra("resId") != null && !getIntent().getStringExtra("resId").equals("")) {
                    tvChineseNext.setVisibility(View.VISIBLE);
                    show();
                    radiobtnJiben.setChecked(true);
                    addKnowUn(currentId, "2");
                } else {
                    tvChineseNext.setVisibility(View.VISIBLE);
                    show();
                    radiobtnJiben.setChecked(true);
                    addKnowUn(currentId, "2");
                }
                break;
            case R.id.tv_chinese_next:
                if (getIntent().getStringExtra("resId") != null && !getIntent().getStringExtra("resId").equals("")) {
                    // Steps through the passed id list. For example, with three ids and position
                    // 2, 2 < 2 is false, so the "last one" message shows.
                    if (position < ids.size() - 1) {
                        position = position + 1;
                        currentId = ids.get(position);
                        getResId(currentId, "0");
                    } else {
                        showError("已到最后一个");
                    }
                } else {
                    // Other modes follow the server's next id; TextUtils.isEmpty also covers the
                    // null that getNext stores after the last item.
                    if (!TextUtils.isEmpty(nextId)) {
                        getNext(nextId);
                    } else {
                        showError("已到本组汉字最后一个，请退出学习其他汉字");
                    }
                }
                break;
            case R.id.back:
                // Result code 1 is set here and in onBackPressed, so the caller gets the same
                // result whichever way the screen closes.
                setResult(1);
                finish();
                setActivityOutAnim();
                break;
        }
    }

    private void jumpToPic(String url) {
        // PhotoActivity receives a one-element list as the Serializable extra "pic", with "num"
        // set to 0.
        List<String> images = new ArrayList<>();
        images.add(url);
        Intent intent = new Intent();
        intent.setClass(this, PhotoActivity.class);
        intent.putExtra("pic", (Serializable) images);
        intent.putExtra("num", 0);
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only events that check a button act; events from buttons being unchecked are ignored.
        // radiobtnShouxie has no case, so selecting it leaves tvContent unchanged.
        if (isChecked) {
            hideCheck();
            switch (buttonView.getId()) {
                case R.id.radiobtn_chengyu:
                    radiobtnChengyu.setChecked(true);
                    showText();
                    tvContent.setText(chengudiangu);
                    break;
                case R.id.radiobtn_jiben:
                    radiobtnJiben.setChecked(true);
                    showText();
                    tvContent.setText(jibenshiyi);
                    break;
                case R.id.radiobtn_wanzheng:
                    radiobtnWanzheng.setChecked(true);
                    showText();
                    tvContent.setText(wanzhengshiyi);
                    break;
            }
        }
    }

    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            initDown(FilePath);
        } else {
            // 没有申请过权限，现在去申请
            /**
             *@param host Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode 请求权限的requestCode。
             *@param perms 请求的权限。
             */
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法使用APP）", 1, perms);
        }
    }

    private void initDown(String path) {
        ImgLoadManager.DownloadInfo downloadInfo = new ImgLoadManager.DownloadInfo();
        downloadInfo.setRemotePath(path);
        // The file name is the last path segment, for example "img/zi/b.png" gives "b.png"; a path
        // without "/" leaves the file name unset.
        if (path.contains("/")) {
            String[] split = path.split("/");
            downloadInfo.setFileName(split[split.length - 1]);
        }
        download = downloadInfo;

        ImgLoadManager.getLocalCache(path);
        // 检查本地是否已存在该文件，存在则直接显示，否则下载
        boolean fileIsExists = ImgLoadManager.fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yuwentianxia/" + downloadInfo.getFileName());
        // The local lookup uses the "yuwentianxia" folder under external storage plus that file
        // name; a hit opens the dialog without downloading.
        if (fileIsExists) {
            loadPicData(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yuwentianxia/" + downloadInfo.getFileName());
        } else {
            loadDown(downloadInfo);
        }
    }

    private void loadDown(ImgLoadManager.DownloadInfo downloadInfo) {
        ImgLoadManager.uploadImg(downloadInfo, new ImgLoadManager.CallBack() {
            @Override
            public void onSuccess(ImgLoadManager.DownloadInfo info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadPicData(download.getLocalPath());
                    }
                });
            }

            @Override
            public void onFail(int code, String errMsg) {
                showToast(errMsg);
            }
        });

    }

    private void loadPicData(String localPath) {
        // The local file path reaches HanZiDialogFragment as the "file" argument.
        HanZiDialogFragment dialogFragment = new HanZiDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file", localPath);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both permission requests in this class use request code 1, and a grant here resumes the
     * pronunciation download with download1.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
// 有权限时会调用， 在权限请求成功后执行下载。
        if (requestCode == 1) {
            loadDown(download1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Clearing mOldVocie means the next tap on the read icon asks for permission and downloads
        // again.
        mOldVocie = "";
        showToast("获取权限失败");
    }

    //汉字课程的信息
    private void findDataByCourse() {
        // The progress dialog is hidden in onSuccess once the course item arrives.
        showProgressDialog("加载中");
        retrofit.create(XunYuanJieZiService.class)
                .findHanZiStudyContent(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<HanZiStudyShengCiBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HanZiStudyShengCiBean> bean) {
                        hideProgressDialog();

                        tvChineseCmKnowTimer.setText(bean.getRows().getOrder());
                        currentId = bean.getRows().getId();
                        // last and next are overwritten only when the server sends them, so a null
                        // keeps the earlier value; on first load that is "".
                        if (bean.getRows().getLast() != null) {
                            lastId = bean.getRows().getLast();
                        }
                        if (bean.getRows().getNext() != null) {
                            nextId = bean.getRows().getNext();
                        }
                        mp4Path = bean.getRows().getMp4();
                        vidoePath = bean.getRows().getVoice();
                        currentZi = bean.getRows().getZi();
                        videoPlayer.setText(bean.getRows().getZi());
                        nPic = bean.getRows().getNPicture();
                        zPic = bean.getRows().getZPicture();
                        GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, nPic, ivChineseEverydayImg);
                        GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, zPic, ivPinyin);
                        // Only a toast; the video buttons check mp4Path again on each tap.
                        if (mp4Path == null || mp4Path.equals("")) {
                            showToast("暂无动画");
                        }
                        tvChineseEverydayMiaoshu.setText(bean.getRows().getText());
                        jibenshiyi = bean.getRows().getJiBen();
                        wanzhengshiyi = bean.getRows().getWanZheng();
                        chengudiangu = bean.getRows().getChengYu();
                        // The basic explanation is the default text, even though tvContent stays
                        // hidden until the learner answers or picks a tab.
                        tvContent.setText(jibenshiyi);
                        //发音
                        initVideo();
                    }
                });
    }

    //添加到已认识
    private void addKnowUn(String dedaid, String type) {
        // Guards answers given before any character has loaded, while currentId is still "".
        if (dedaid.equals("")) return;
        retrofit.create(XunYuanJieZiService.class)
                .addZi(dedaid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a "known" answer navigates; type "2" is recorded and nothing else
                        // happens. onNext is overridden without calling super, so the navigation
                        // runs here and onSuccess stays empty.
                        if (type.equals("1")) {
                            if (getIntent().getStringExtra("resId") != null && !getIntent().getStringExtra("resId").equals("")) {
                                // resId mode advances through ids exactly as tv_chinese_next does.
                                if (position < ids.size() - 1) {
                                    position = position + 1;
                                    currentId = ids.get(position);
                                    getResId(currentId, "0");
                                } else {
                                    showError("已到最后一个");
                                }
                            } else if (getIntent().getStringExtra("text") != null && !getIntent().getStringExtra("text").equals("")) {
                                //not to do
                            } else {
                                // Course mode advances only when the response reports success and
                                // a next id exists.
                                if (baseBean.getSuccess()) {
                                    if (nextId != null && !nextId.equals("")) {
                                        if (type.equals("1"))
                                            getNext(nextId);
                                    } else {
                                        showError("已到本课程最后一个");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                    }
                });
    }

    //下一个
    private void getNext(String nextId) {
        showProgressDialog("加载中");
        // Hides the details so the new character starts as an unanswered card.
        hide();
        retrofit.create(XunYuanJieZiService.class)
                .getHanZiStudyContent(nextId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<HanZiStudyShengCiBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HanZiStudyShengCiBean> bean) {
                        hideProgressDialog();

                        // hideCheck runs only when a further item exists; a null nextId marks the
                        // end for tv_chinese_next and addKnowUn.
                        if (bean.getRows().getNext() != null && !bean.getRows().getNext().equals("")) {
                            hideCheck();
                            HanZiStudyDetailActivity.this.nextId = bean.getRows().getNext();

                        } else {
                            HanZiStudyDetailActivity.this.nextId = null;
                        }
                        tvChineseCmKnowTimer.setText(bean.getRows().getOrder());
                        // The next button stays hidden until the learner answers "unknown".
                        tvChineseNext.setVisibility(View.GONE);
                        currentId = bean.getRows().getId();
                        if (bean.getRows().getLast() != null) {
                            lastId = bean.getRows().getLast();
                        }
                        tvChineseEverydayMiaoshu.setText(bean.getRows().getText());
                        mp4Path = bean.getRows().getMp4();
                        vidoePath = bean.getRows().getVoice();
                        currentZi = bean.getRows().getZi();
                        videoPlayer.setText(bean.getRows().getZi());

                        nPic = bean.getRows().getNPicture();
                        zPic = bean.getRows().getZPicture();
                        GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, bean.getRows().getNPicture(), ivChineseEverydayImg);
                        GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, bean.getRows().getZPicture(), ivPinyin);
                        if (mp4Path == null || mp4Path.equals("")) {
                            showToast("暂无动画");
                        }
                        jibenshiyi = bean.getRows().getJiBen();
                        wanzhengshiyi = bean.getRows().getWanZheng();
                        chengudiangu = bean.getRows().getChengYu();
                        tvContent.setText(jibenshiyi);
                        //发音
                        initVideo();
                    }
                });
    }

    //关联汉字
    private void getText(String text) {
        showProgressDialog("加载中");
        // A lookup is not a quiz, so the details are shown before the request returns.
        show();
        retrofit.create(XunYuanJieZiService.class)
                .searchHanZi(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<HanZiStudyShengCiBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HanZiStudyShengCiBean> baseBean) {
                        hideProgressDialog();
                        // A missing bean or id means the character was not found; the fields keep
                        // their earlier values.
                        if (baseBean.getRows() == null || baseBean.getRows().getId() == null) {
                            showToast("暂无该字");
                        } else {
                            tvChineseCmKnowTimer.setText(baseBean.getRows().getOrder());
                            // Unlike the course loaders, this path shows the next button at once.
                            tvChineseNext.setVisibility(View.VISIBLE);
                            currentId = baseBean.getRows().getId();
                            if (baseBean.getRows().getLast() != null) {
                                lastId = baseBean.getRows().getLast();
                            }
                            if (baseBean.getRows().getNext() != null) {
                                nextId = baseBean.getRows().getNext();
                            }
                            mp4Path = baseBean.getRows().getMp4();
                            vidoePath = baseBean.getRows().getVoice();
                            currentZi = baseBean.getRows().getZi();
                            videoPlayer.setText(currentZi);
                            nPic = baseBean.getRows().getNPicture();
                            zPic = baseBean.getRows().getZPicture();
                            GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, baseBean.getRows().getNPicture(), ivChineseEverydayImg);
                            GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, baseBean.getRows().getZPicture(), ivPinyin);
                            if (mp4Path == null || mp4Path.equals("")) {
                                showToast("暂无动画");
                            }
                            jibenshiyi = baseBean.getRows().getJiBen();
                            wanzhengshiyi = baseBean.getRows().getWanZheng();
                            chengudiangu = baseBean.getRows().getChengYu();
                            tvChineseEverydayMiaoshu.setText(baseBean.getRows().getText());
                            tvContent.setText(jibenshiyi);
                            // The searched character is recorded as unknown automatically.
                            addKnowUn(baseBean.getRows().getId(), "2");
                            initVideo();
                        }
                    }
                });
    }

    //从课程跳转进行学习
    private void getResId(String resId, String type) {
        showProgressDialog("加载中");
        hide();
        // This guard runs after the progress dialog and hide(), so an empty id returns with both
        // already applied.
        if (resId == null || resId.equals("")) return;
        retrofit.create(XunYuanJieZiService.class)
                .getHanZiStudyContent(resId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<HanZiStudyShengCiBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HanZiStudyShengCiBean> bean) {
                        hideProgressDialog();
                        // This loader does not touch lastId or nextId, because resId mode
                        // navigates by the ids list.
                        hideCheck();
                        tvChineseCmKnowTimer.setText(bean.getRows().getOrder());
                        tvChineseNext.setVisibility(View.GONE);
                        currentId = bean.getRows().getId();
                        mp4Path = bean.getRows().getMp4();
                        vidoePath = bean.getRows().getVoice();
                        currentZi = bean.getRows().getZi();
                        videoPlayer.setText(bean.getRows().getZi());
                        nPic = bean.getRows().getNPicture();
                        zPic = bean.getRows().getZPicture();
                        GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, bean.getRows().getNPicture(), ivChineseEverydayImg);
                        GlideUtils.loadImageInside(HanZiStudyDetailActivity.this, bean.getRows().getZPicture(), ivPinyin);
                        if (mp4Path == null || mp4Path.equals("")) {
                            showToast("暂无动画");
                        }
                        tvChineseEverydayMiaoshu.setText(bean.getRows().getText());
                        jibenshiyi = bean.getRows().getJiBen();
                        wanzhengshiyi = bean.getRows().getWanZheng();
                        chengudiangu = bean.getRows().getChengYu();
                        tvContent.setText(jibenshiyi);
                        //发音
                        initVideo();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Hands teardown of any open video player to the Jzvd library before the activity goes
        // away.
        Jzvd.backPress();
        if (mPlayer != null) {
            mPlayer.release();
            // Nulling the field makes a late download callback skip playback in loadData.
            mPlayer = null;
        }
        videoPlayer = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground.
        mPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd consumes the back press, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }

        setResult(1);
        finish();
        super.onBackPressed();
    }

    private void initVideo() {
        // The cache check: first load with vidoePath "a.mp3" and mOldVocie "" downloads; a later
        // tap with the same path replays FileMp3 without a request. A null path shows a toast
        // instead.
        if (!mOldVocie.equals(vidoePath)) {
            if (vidoePath != null) {
                // mOldVocie is set before the download finishes, so a quick second tap takes the
                // replay branch.
                mOldVocie = vidoePath;
                com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo downloadInfo = new com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo();
                downloadInfo.setRemotePath(vidoePath);
                // Stored before the permission check so onPermissionsGranted resumes this same
                // download.
                download1 = downloadInfo;
                getRequiresPermission(downloadInfo);
            } else {
                Toast.makeText(context, "没有音频文件信息~~", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // Replays the cached file; any exception, including one from an unset FileMp3, is
                // caught and only printed, so a failed replay gives no message.
                mPlayer.reset();
                mPlayer.setDataSource(FileMp3);
                mPlayer.prepare();
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getRequiresPermission(com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo fileinfo) {
        // Only write access is requested here. Both permission paths use request code 1, so a
        // grant always resumes the audio download.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadDown(fileinfo);
        } else {
            // 没有申请过权限，现在去申请
            /**
             *@param host Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode 请求权限的requestCode。
             *@param perms 请求的权限。
             */
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法播放~~）", 1, perms);
        }
    }

    //音频下载
    private void loadDown(com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo download1) {
        // This overload is chosen over the image one by the Mp3LoadManager.DownloadInfo argument
        // type. The progress dialog stays up until the success or failure callback hides it.
        showProgressDialog("正在加载音频，请稍等  ～(￣▽￣～)  ");
        Mp3LoadManager.uploadMp3(download1, new Mp3LoadManager.CallBack() {
            @Override
            public void onSuccess(com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo downloadInfo) {
                // runOnUiThread ensures the dialog and the player are touched on the main thread,
                // whatever thread the manager calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        loadData(downloadInfo);
                    }
                });


            }

            @Override
            public void onFail(int code, String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        // Clears the remembered path so the next initVideo call retries the
                        // download.
                        mOldVocie = "";
                        showToast(errMsg);
                    }
                });

            }
        });
    }

    //播放
    private void loadData(com.example.yuwentianxia.manager.Mp3LoadManager.DownloadInfo downloadInfo) {
        // FileMp3 is set before the null check, so the path is kept even if the player is already
        // released.
        FileMp3 = downloadInfo.getLocalPath();
        if (mPlayer == null) return;
        try {
            // reset returns the player to the idle state, which setDataSource requires; prepare
            // loads synchronously before start.
            mPlayer.reset();
            mPlayer.setDataSource(FileMp3);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void hide() {
        // hide and show toggle the same three views, which hold the answer part of the card.
        ivPinyin.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvChineseEverydayMiaoshu.setVisibility(View.GONE);
    }

    private void show() {
        ivPinyin.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.VISIBLE);
        tvChineseEverydayMiaoshu.setVisibility(View.VISIBLE);
    }

    private void hideCheck() {
        // Clears the three text tabs and leaves radiobtnShouxie checked, which has no case in
        // onCheckedChanged.
        radiobtnJiben.setChecked(false);
        radiobtnWanzheng.setChecked(false);
        radiobtnChengyu.setChecked(false);
        radiobtnShouxie.setChecked(true);
    }

    private void showText() {
        // Shows only the explanation text and leaves the pinyin image and description as they are.
        tvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel() {
        // Called by the video dialog through HanZiVideoDialogCancel; it closes the dialog only
        // when one exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

}
