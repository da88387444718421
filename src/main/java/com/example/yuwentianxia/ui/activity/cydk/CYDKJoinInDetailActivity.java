/*
 * Shows the detail screen for one check-in entry. It reads the entry id and activity details from
 * the launching Intent, then fetches the entry and the share-card data over Retrofit on an IO
 * thread. The author, text, media and likers are rendered on the main thread. onCreate binds the
 * views, builds the Dagger component that injects retrofit and context, and only then calls
 * initView, because both requests need retrofit. A like (saveGood) and a "refresh" callback from
 * the comments dialog both rerun initView, which reloads the whole screen and its lower fragment
 * from the server. A tap on share builds request parameters from the loaded entry, and a completed
 * share (onResult) reports back to the server and may show a reward dialog.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.cydk.CYDKJoinInMoreActivityComponent;
import com.example.yuwentianxia.component.cydk.DaggerCYDKJoinInMoreActivityComponent;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.IdiomShareMessageStructure;
import com.example.yuwentianxia.data.IdiomShareStructure;
import com.example.yuwentianxia.data.cydk.CYDKGoods;
import com.example.yuwentianxia.data.cydk.CYDKJoinInDataBean;
import com.example.yuwentianxia.data.cydk.CYDKJoinInStructure;
import com.example.yuwentianxia.ui.fragment.cydk.AwardDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKCommentsDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKJoinInDetailMoreFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.utils.SimpleUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing UMShareListener lets this activity be passed straight to ShareAction.setCallback,
 * so share outcomes arrive in onStart, onResult, onError and onCancel below. EditCancelListener is
 * the hook the comments dialog uses to ask for a reload.
 */
public class CYDKJoinInDetailActivity extends BaseActivity implements View.OnClickListener, CYDKCommentsDialogFragment.EditCancelListener, UMShareListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_cydk_user_icon)
    ImageView ivCydkUserIcon;
    @BindView(R.id.tv_dydk_user_name)
    TextView tvDydkUserName;
    @BindView(R.id.tv_dydk_add_time)
    TextView tvDydkAddTime;
    @BindView(R.id.tv_dydk_add_address)
    TextView tvDydkAddAddress;
    @BindView(R.id.iv_cydk_goods)
    ImageView ivCydkGoods;
    @BindView(R.id.iv_cydk_comments)
    ImageView ivCydkComments;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.rl_comments)
    RelativeLayout rlComments;
    @BindView(R.id.tv_cydk_goods)
    TextView tvCydkGoods;
    @BindView(R.id.tv_cydk_contents)
    TextView tvCydkContents;
    @BindView(R.id.gv_cydk_pics)
    GridViewNoScroll gvCydkPics;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_cydk_share)
    ImageView ivShare;
    @BindView(R.id.iv_cydk_pic_bg)
    ImageView ivCydkPicBg;
    @BindView(R.id.iv_cydk_single)
    ImageView ivCydkSingle;
    /**
     * Filled in by moreActivityComponent.inject in onCreate and null before that. Every network
     * call here depends on it.
     */
    @Inject
    Retrofit retrofit;
    private CommonAdapter<String> commonAdapter;
    private String pic;
    private String name;
    /**
     * Captured when the field is initialized and used only by loadData to swap the lower fragment.
     * Dialogs call getSupportFragmentManager() directly instead.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Both come from the Intent extras "activityId" and "activityName". mActionId scopes the
     * share-message request, and mActionName is built into the share title for other users'
     * entries.
     */
    public String mActionId;
    public String mActionName;
    @Inject
    Context context;
    CYDKJoinInMoreActivityComponent moreActivityComponent;
    private String mId;
    private String username;
    /**
     * The most recently loaded entry. It stays null until getData succeeds, which is why the like
     * and share branches of onClick check it first.
     */
    private CYDKJoinInDataBean cydkJoinInBean;
    /**
     * Inflated only when the share-message request succeeds. share() renders it into the bitmap
     * that is shared.
     */
    private View shareView;
    private String shareTitle;
    /**
     * Id of the entry's author, from the Intent extra "userID". The share handler compares it with
     * the signed-in user's id to pick the share title.
     */
    private String userID;
    private String userGrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydk_join_in_more);
        ButterKnife.bind(this);
        // The component is built here rather than in injectComponent, which is left empty.
        // Injection has to finish before initView, because initView starts requests through
        // retrofit.
        moreActivityComponent = DaggerCYDKJoinInMoreActivityComponent.builder().appComponent(getAppComponent()).build();
        moreActivityComponent.inject(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the screen and plays the exit animation on a back key press. The method returns
        // false for every key, including back.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    private void initView() {
        // The signed-in user's id, taken from the "userId" preference. getShareMessage sends it,
        // and the share handler reads the same key again to compare it with the author id.
        username = userSharedPreferences.getString("userId", null);
        name = getAppComponent().getSharedPreferences().getString("name", null);
        pic = getAppComponent().getSharedPreferences().getString("picture", null);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        shareTitle = intent.getStringExtra("shareTitle");
        userID = intent.getStringExtra("userID");
        userGrade = intent.getStringExtra("userGrade");
        mActionId = intent.getStringExtra("activityId");
        mActionName = intent.getStringExtra("activityName");
        // The two requests are independent and their responses can arrive in either order.
        // loadData does not depend on shareView, and share() uses shareView only after the share
        // message has been loaded.
        getShareMessage();
        getData();
    }

    /**
     * Fetches the entry for mId. Only a response whose success flag is true replaces
     * cydkJoinInBean and re-renders. Otherwise the previous bean and views stay as they were.
     */
    private void getData() {
        retrofit.create(CYDKApiService.class)
                .idiomUserAnswerDate(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CYDKJoinInStructure>(this, false) {
                    @Override
                    public void onSuccess(CYDKJoinInStructure cydkJoinInStructure) {
                        if (cydkJoinInStructure.getSuccess()) {
                            cydkJoinInBean = cydkJoinInStructure.getRows();
                            loadData(cydkJoinInStructure.getRows());
                        }
                    }
                });
    }

    /**
     * Fills the header fields, chooses the media layout, builds the likers line, and replaces the
     * lower fragment. It runs again after every successful getData.
     */
    private void loadData(final CYDKJoinInDataBean data) {
        GlideUtils.loadCircleImagePlaceholder(this, data.getUserPicture(), ivCydkUserIcon, R.mipmap.user_head);
        tvDydkUserName.setText(data.getUserName());
        tvDydkAddTime.setText(data.getTime());
        tvDydkAddAddress.setText(data.getAddress());
        tvCydkContents.setText(data.getAnswer());
        // Only the first file type decides the layout. "mp3" and "3gp" show the recording
        // background, "mp4" shows the video background, and any other value is treated as
        // pictures.
        if (data.getFileTypes().get(0) != null) {
            String typeDate = data.getFileTypes().get(0);
            switch (typeDate) {
                case "mp3":
                case "3gp":
                    gvCydkPics.setVisibility(View.GONE);
                    ivCydkSingle.setVisibility(View.GONE);
                    rlPlay.setVisibility(View.VISIBLE);
                    ivCydkPicBg.setVisibility(View.VISIBLE);
                    ivCydkPicBg.setImageResource(R.mipmap.cydk_record_bg);
                    break;
                case "mp4":
                    gvCydkPics.setVisibility(View.GONE);
                    ivCydkSingle.setVisibility(View.GONE);
                    rlPlay.setVisibility(View.VISIBLE);
                    ivCydkPicBg.setVisibility(View.VISIBLE);
                    ivCydkPicBg.setImageResource(R.mipmap.cydk_video_bg);
                    break;
                // Picture layout, chosen by file count. One file goes to the single image view,
                // two or more go to the grid, and none hides both.
                default:
                    gvCydkPics.setVisibility(View.VISIBLE);
                    rlPlay.setVisibility(View.GONE);
                    ivCydkPicBg.setVisibility(View.GONE);
                    if (data.getFiles() != null && data.getFiles().size() > 0) {
                        if (1 == data.getFiles().size()) {
                            ivCydkSingle.setVisibility(View.VISIBLE);
                            gvCydkPics.setVisibility(View.GONE);
                            GlideUtils.loadImagePlaceholder(context, data.getFiles().get(0), ivCydkSingle, R.drawable.item_load);
                            // A tap on the single image opens PhotoActivity with a one-element
                            // list and "num" set to 1. The "pass" extra is sent on the same way as
                            // on the grid and media paths.
                            ivCydkSingle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent1 = new Intent(context, PhotoActivity.class);
                                    List<String> picList = new ArrayList<>();
                                    picList.add(data.getFiles().get(0));
                                    intent1.putExtra("pic", (Serializable) picList);
                                    intent1.putExtra("num", 1);
                                    intent1.putExtra("pass", "pass");
                                    context.startActivity(intent1);
                                }
                            });
                        } else if (1 < data.getFiles().size()) {
                            ivCydkSingle.setVisibility(View.GONE);
                            // Each grid cell loads its URL into R.id.img of the item layout, with
                            // a placeholder shown until Glide finishes.
                            commonAdapter = new CommonAdapter<String>(context, data.getFiles(), R.layout.listitem_dayi_image) {
                                @Override
                                protected void convert(int position, BaseViewHolder holder, String item) {
                                    ImageView img = holder.getView(R.id.img);
                                    GlideUtils.loadImagePlaceholder(context, item, img, R.drawable.item_load);
                                }
                            };
                            gvCydkPics.setVisibility(View.VISIBLE);
                            gvCydkPics.setAdapter(commonAdapter);
                            // Sends the whole file list plus the zero-based clicked position.
                            // Tapping the third of three pictures passes "num" 2.
                            gvCydkPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(context, PhotoActivity.class);
                                    intent.putExtra("pic", (Serializable) data.getFiles());
                                    intent.putExtra("num", position);
                                    intent.putExtra("pass", "pass");
                                    context.startActivity(intent);
                                }
                            });
                        }
                    } else {
                        ivCydkSingle.setVisibility(View.GONE);
                        gvCydkPics.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Stays empty when there is no likers list, so the likers text is cleared on a reload that
        // removes every like.
        String goods = "";
        // A non-null likers list shows both the likes row and the comments row, whatever the
        // comments list holds. Only when likers are null does the comments list decide the
        // comments row.
        if (data.getGoods() != null) {
            rlGoods.setVisibility(View.VISIBLE);
            rlComments.setVisibility(View.VISIBLE);
            // An empty but non-null list skips this branch. The loop then adds nothing, leaving an
            // empty string under a visible likes row.
            if (data.getGoods().size() == 1) {
                goods = data.getGoods().get(0).getUserName();
            } else {
                // Names are joined in list order with a separator between them. With likers A then
                // B, the text becomes "A、B". A single liker is shown without a separator.
                for (CYDKGoods good : data.getGoods()) {
                    goods = goods.isEmpty() ? good.getUserName() : goods + "、" + good.getUserName();
                }
            }
        } else {
            rlGoods.setVisibility(View.GONE);
            if (data.getComments() == null) {
                rlComments.setVisibility(View.GONE);
            } else {
                rlComments.setVisibility(View.VISIBLE);
            }
        }
        // A goodFlag of 1 shows the highlighted like icon, and any other value shows the plain
        // icon. The comment button is made visible on both paths.
        if (data.getGoodFlag() == 1) {
            ivCydkGoods.setImageResource(R.mipmap.cydk_join_in_goods_big_light);
            ivCydkComments.setVisibility(View.VISIBLE);
        } else {
            ivCydkGoods.setImageResource(R.mipmap.cydk_join_in_goods_big);
            ivCydkComments.setVisibility(View.VISIBLE);
        }
        tvCydkGoods.setText(goods);
        // The lower fragment receives the same entry id. Because this runs on every successful
        // load, each reload through initView replaces the fragment in the container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CYDKJoinInDetailMoreFragment cydkJoinInDetailMoreFragment = new CYDKJoinInDetailMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", mId);
        cydkJoinInDetailMoreFragment.setArguments(bundle);
        transaction.replace(R.id.rl_cydk_join_in_more, cydkJoinInDetailMoreFragment);
        transaction.commit();
    }

    /**
     * Routes five views to onClick. The single image and the grid get their own listeners in
     * loadData, because those listeners need the loaded file list.
     */
    private void setListener() {
        back.setOnClickListener(this);
        ivCydkGoods.setOnClickListener(this);
        ivCydkComments.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCydkPicBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            // A like is sent only when an entry is loaded and goodFlag is 0. Tapping an entry that
            // is already liked, or one still loading, does nothing.
            case R.id.iv_cydk_goods:
                if (cydkJoinInBean != null && cydkJoinInBean.getGoodFlag() == 0) {
                    saveGood(mId);
                }
                break;
            // The dialog gets the entry id and the type "moreactivity". A reload request comes
            // back through editCancelComplete.
            case R.id.iv_cydk_comments:
                CYDKCommentsDialogFragment cydkCommentsDialogFragment = new CYDKCommentsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putString("type", "moreactivity");
                cydkCommentsDialogFragment.setArguments(bundle);
                cydkCommentsDialogFragment.show(getSupportFragmentManager(), null);
                break;
            // Opens the audio player or the video player with the first file. For picture entries
            // this background is hidden in loadData, so the tap cannot occur.
            case R.id.iv_cydk_pic_bg:
                if (cydkJoinInBean.getFileTypes().get(0) != null) {
                    switch (cydkJoinInBean.getFileTypes().get(0)) {
                        case "mp3":
                        case "3gp":
                            Intent cydkListenerActivity = new Intent(this, CYDKListenerActivity.class);
                            cydkListenerActivity.putExtra("file", cydkJoinInBean.getFiles().get(0));
                            cydkListenerActivity.putExtra("pass", "pass");
                            startActivity(cydkListenerActivity);
                            setActivityInAnim();
                            break;
                        case "mp4":
                            Intent intent = new Intent(this, CYDKVideoActivity.class);
                            intent.putExtra("mVideo", cydkJoinInBean.getFiles().get(0));
                            intent.putExtra("pass", "pass");
                            startActivity(intent);
                            setActivityInAnim();
                            break;
                    }
                }
                break;
            // Sharing needs the loaded entry, because the title, content and file paths all come
            // from it.
            case R.id.iv_cydk_share:
                if (cydkJoinInBean == null) {
                    break;
                }
                // The listener receives the platform key chosen in the dialog as str. The same key
                // later selects the share platform parameter.
                showShareDialog(false, getSupportFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
                    @Override
                    public void studydetailsharelistener(String str, String answer) {
                        Map<String, Object> params = new HashMap<>();
                        String userid = userSharedPreferences.getString("userId", null);
                        // When the signed-in user wrote the entry, the title is a fixed phrase
                        // plus shareTitle. Otherwise a longer sentence combines mActionName,
                        // userGrade and the author's name.
                        if (userID.equals(userid)) {
                            params.put("title", "我正在参加" + shareTitle);
                        } else {
                            params.put("title", "我分享了" + mActionName + "中" + userGrade + "年级中" + cydkJoinInBean.getUserName() + "的打卡内容，我们都在坚持" + mActionName + " ，快来和我们一起参加吧");
                        }
                        params.put("contentId", mId);
                        // A null or empty answer is sent as an empty string, never as null.
                        String contentText = TextUtils.isEmpty(cydkJoinInBean.getAnswer()) ? "" : cydkJoinInBean.getAnswer();
                        params.put("content", contentText);
                        String resourcePath = "";
                        List<String> fileTypes = cydkJoinInBean.getFileTypes();
                        if (fileTypes.get(0) != null) {
                            // File paths are sent relative to the media host
                            switch (cydkJoinInBean.getFileTypes().get(0)) {
                                case "mp3":
                                case "3gp":
                                case "mp4":
                                    resourcePath = cydkJoinInBean.getFiles().get(0);
                                    // For audio and video, only the first file is sent. The media
                                    // host prefix is removed when present, so a path without that
                                    // prefix is sent unchanged.
                                    if (null != resourcePath && resourcePath.contains("https://media.example/")) {
                                        resourcePath = resourcePath.replace("https://media.example/", "");
                                    }
                                    params.put("resourcePath", resourcePath);
                                    break;
                                default:
                                    // Builds a comma-separated list of the picture paths with the
                                    // host prefix removed, skipping null and empty entries. The
                                    // first kept entry starts the builder, and later ones are
                                    // appended after a comma. For example, "<host>a.jpg" and
                                    // "b.jpg" give "a.jpg,b.jpg".
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < cydkJoinInBean.getFiles().size(); i++) {
                                        String text = cydkJoinInBean.getFiles().get(i);
                                        if (null != text && !TextUtils.isEmpty(text)) {
                                            if (text.contains("https://media.example/")) {
                                                String replace = text.replace("https://media.example/", "");
                                                if (i > 0) {
                                                    builder.append(",");
                                                    builder.append(replace);
                                                } else {
                                                    builder = new StringBuilder(replace);
                                                }
                                            } else {
                                                if (i > 0) {
                                                    builder.append(",");
                                                    builder.append(text);
                                                } else {
                                                    builder = new StringBuilder(text);
                                                }
                                            }
                                        }
                                    }
                                    params.put("picturePaths", builder.toString());
                                    break;
                            }
                        }
                        // The chosen key is turned into the platform value the server expects,
                        // then the full parameter map goes to getShareUrl along with the key.
                        params.put("sharePlatform", getSharePlatform(str));
                        getShareUrl(params, str);
                    }
                });
                break;
        }

    }

    /**
     * Shares an image of shareView instead of a link. Each branch differs only in its SHARE_MEDIA
     * constant, and every branch reports back through this activity's UMShareListener methods.
     */
    public void share() {
        StudyDetailShareDialogFragment studyDetailShareDialogFragment = new StudyDetailShareDialogFragment();
        studyDetailShareDialogFragment.show(getSupportFragmentManager(), null);
        studyDetailShareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String str, String answer) {
                // The keys map as follows: "shareweixin" to WEIXIN, "sharepengyouquan" to
                // WEIXIN_CIRCLE, "shareQQ" to QQ, "shareweibo" to SINA, and "sharekongjian" to
                // QZONE. A null or unknown key shares nothing.
                if (str != null && str.equals("shareweixin")) {
                    // shareView was inflated without a parent and is never attached to the window.
                    // It has to be measured and laid out at 750 by 1334 pixels before it can be
                    // drawn into a bitmap.
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage umImage = new UMImage(CYDKJoinInDetailActivity.this, cacheBitmapFromView);
                    new ShareAction(CYDKJoinInDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umImage)
                            .setCallback(CYDKJoinInDetailActivity.this)
                            .share();
                } else if (str != null && str.equals("sharepengyouquan")) {
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage umImage = new UMImage(CYDKJoinInDetailActivity.this, cacheBitmapFromView);
                    new ShareAction(CYDKJoinInDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(umImage)
                            .setCallback(CYDKJoinInDetailActivity.this)
                            .share();
                } else if (str != null && str.equals("shareQQ")) {
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage umImage = new UMImage(CYDKJoinInDetailActivity.this, cacheBitmapFromView);
                    new ShareAction(CYDKJoinInDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(umImage)
                            .setCallback(CYDKJoinInDetailActivity.this)
                            .share();
                } else if (str != null && str.equals("shareweibo")) {
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage umImage = new UMImage(CYDKJoinInDetailActivity.this, cacheBitmapFromView);
                    new ShareAction(CYDKJoinInDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(umImage)
                            .setCallback(CYDKJoinInDetailActivity.this)
                            .share();
                } else if (str != null && str.equals("sharekongjian")) {
                    SimpleUtils.layoutView(shareView, 750, 1334);
                    Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage umImage = new UMImage(CYDKJoinInDetailActivity.this, cacheBitmapFromView);
                    new ShareAction(CYDKJoinInDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(umImage)
                            .setCallback(CYDKJoinInDetailActivity.this)
                            .share();
                }
            }
        });
    }

    /**
     * Loads the share-card data for the signed-in user within mActionId. On success it inflates
     * the card and fills in the avatar, name, date and day count. On failure shareView stays at
     * its previous value.
     */
    private void getShareMessage() {
        retrofit.create(CYDKApiService.class)
                .idiomShareMessage(username, mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomShareMessageStructure>(this, false) {
                    @Override
                    public void onSuccess(IdiomShareMessageStructure idiomShareMessageStructure) {
                        if (idiomShareMessageStructure.getSuccess()) {
                            // Inflating with a null parent means the card gets no layout params
                            // from a container. This is why share() sizes it explicitly before
                            // capturing it.
                            shareView = getLayoutInflater().inflate(R.layout.item_share_message, null);
                            ImageView shareIv = (ImageView) shareView.findViewById(R.id.iv_user_icon);
                            GlideUtils.loadCircleImage(CYDKJoinInDetailActivity.this, idiomShareMessageStructure.getRows().getPicture(), shareIv);
                            TextView name = (TextView) shareView.findViewById(R.id.tv_user_name);
                            TextView time = (TextView) shareView.findViewById(R.id.tv_user_time);
                            TextView day = (TextView) shareView.findViewById(R.id.tv_user_day);
                            name.setText(idiomShareMessageStructure.getRows().getName());
                            time.setText(idiomShareMessageStructure.getRows().getDate());
                            // Concatenating with "" turns the day count into a String, so it is
                            // shown as text.
                            day.setText(idiomShareMessageStructure.getRows().getDays() + "");
                        }
                    }
                });
    }

    /**
     * On success it reruns initView, which refetches the share message and the entry. The reloaded
     * goodFlag then switches the icon to its highlighted state, and later like taps are ignored.
     */
    private void saveGood(String mId) {
        retrofit.create(CYDKApiService.class)
                .idiomUserGoodSave(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            initView();
                        }
                    }
                });
    }

    /**
     * Only the "refresh" key triggers a full reload. The answer argument is not used.
     */
    @Override
    public void editCancelComplete(String str, String answer) {
        if (str != null && str.equals("refresh")) {
            initView();
        }
    }

    /**
     * Forwards the result to UMShareAPI so the share library can finish the exchange with the
     * external app and call this activity's share callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * After a successful share, the server is notified. If the response succeeds with a non-zero
     * goldFlag, an award dialog of type "share" shows the gold count as text, so a count of 5
     * shows "5". The award callback does nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        retrofit.create(CYDKApiService.class)
                .idiomShare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomShareStructure>(this, false) {
                    @Override
                    public void onSuccess(IdiomShareStructure idiomShareStructure) {
                        if (idiomShareStructure.getSuccess()) {
                            if (idiomShareStructure.getGoldFlag() != 0) {
                                AwardDialogFragment awardDialogFragment = new AwardDialogFragment();
                                awardDialogFragment.setmType("share");
                                awardDialogFragment.setmContent(idiomShareStructure.getGoldCount() + "");
                                awardDialogFragment.show(getSupportFragmentManager(), null);
                                awardDialogFragment.setAwardCallBack(new AwardDialogFragment.AwardCallBack() {
                                    @Override
                                    public void awardCallBack(String str) {

                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Errors and cancellations end the share silently. They send no report to the server and show
     * no reward.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
