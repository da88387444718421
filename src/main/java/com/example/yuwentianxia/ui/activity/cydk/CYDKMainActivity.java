/*
 * Runs the main screen of an idiom check-in event and handles sign-up, paid sign-up through
 * Alipay, and sharing. initView reads the event id and name from the launching Intent. It then
 * starts separate requests for the event info, the user's profile, the share card and today's
 * rank, and each result updates views on the main thread. The event info sets mSignup, which
 * decides whether the large button signs the user up or opens the topic screen. A sign-up refused
 * for payment runs through the pay dialog, order lookup, order purchase and Alipay, and a
 * successful payment calls joinin again. Sharing takes a snapshot of a view built from the
 * share-card response, and when the share SDK reports success the server is asked for a share
 * reward.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.cydk.CYDKMainActivityComponent;
import com.example.yuwentianxia.component.cydk.DaggerCYDKMainActivityComponent;
import com.example.yuwentianxia.data.IdiomMainMessage;
import com.example.yuwentianxia.data.IdiomMainMessageBean;
import com.example.yuwentianxia.data.IdiomOrderBuyStructure;
import com.example.yuwentianxia.data.IdiomOrderUserStructure;
import com.example.yuwentianxia.data.IdiomShareMessageStructure;
import com.example.yuwentianxia.data.IdiomShareStructure;
import com.example.yuwentianxia.data.PayAlipayDetailStructure;
import com.example.yuwentianxia.data.PayResult;
import com.example.yuwentianxia.data.cydk.JRDKRankBeanListStructure;
import com.example.yuwentianxia.data.cydk.SignupBaseBean;
import com.example.yuwentianxia.data.user.MyMassagedetailStructure;
import com.example.yuwentianxia.ui.activity.gift.LiPinDianActivity;
import com.example.yuwentianxia.ui.fragment.cydk.AwardDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKJoinSuccessDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKRulerDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.PayMoneyToMyClockInFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.utils.SimpleUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is the click listener for every button and also the share SDK listener, so a
 * finished share on any platform ends up in onResult.
 */
public class CYDKMainActivity extends BaseActivity implements View.OnClickListener, UMShareListener {
    @BindView(R.id.iv_cydk_main_back)
    ImageView ivCydyMainBack;
    @BindView(R.id.iv_cydk_rank)
    ImageView ivCydkRank;
    @BindView(R.id.iv_cydk_join_in)
    ImageView ivCydkJoinIn;
    @BindView(R.id.iv_join_in)
    ImageView ivJoinIn;
    @BindView(R.id.iv_cydk_gift)
    ImageView ivCydkGift;
    @BindView(R.id.v_ancher)
    View vAncher;
    @BindView(R.id.iv_self_icon)
    ImageView ivSelfIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_ruler)
    ImageView iv_ruler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rank_num)
    TextView tvRankNum;
    /**
     * Set in onCreate through mainComponent. Every request on this screen builds its service from
     * it, so it must be set before initView runs.
     */
    @Inject
    Retrofit retrofitClient;
    @Inject
    Context appContext;
    /**
     * Query map for the today-rank request. It lives across initView calls, and each call
     * overwrites the same three keys, so entries never pile up.
     */
    public Map<String, Object> pageFiled = new HashMap<>();
    /**
     * 报名状态 (0 报名  ,1 打卡)
     */
    private int mSignup = -1;
    /**
     * 活动ID
     */
    private String mActionId;
    /**
     * 活动名称
     */
    private String mActionName;
    private boolean isLogin;
    private String username;
    /**
     * Share card built by getShareMessage. It stays null until that request succeeds, and share()
     * ignores every choice while it is null.
     */
    private View shareView;
    /**
     * Rules text taken from the event info and handed to the rules dialog. It is still null if the
     * dialog opens before that response arrives.
     */
    private String mRuler;
    CYDKMainActivityComponent mainComponent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because ButterKnife looks up the bound views in it.
        setContentView(R.layout.activity_cydkmain);
        ButterKnife.bind(this);
        // Injection runs before initView because initView uses retrofitClient and
        // userSharedPreferences at once.
        mainComponent = DaggerCYDKMainActivityComponent.builder().appComponent(getAppComponent()).build();
        mainComponent.inject(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the exit animation, and no other key is handled here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK://返回按钮
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen runs every request again, so sign-up state, rank and profile
        // show what changed on the screens opened from here.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing extra leaves mActionId null, and that null is passed to the requests below. A
        // missing name only makes the title fall back to its default text.
        mActionId = intent.getStringExtra("activityId");
        mActionName = intent.getStringExtra("activityName");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vAncher.setVisibility(View.VISIBLE);
        } else {
            vAncher.setVisibility(View.GONE);
        }
        tvTitle.setText(TextUtils.isEmpty(mActionName) ? "活动" : mActionName);
        // Read before getShareMessage, which sends it together with the event id.
        username = userSharedPreferences.getString("userId", null);
        // Only a successful event-info response updates mSignup, mActionId and mRuler. A failed
        // one leaves the button inactive.
        retrofitClient.create(CYDKApiService.class).idiomMainMessage(mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomMainMessage>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(IdiomMainMessage message) {
                        if (message.getSuccess()) {
                            initMessage(message.getRows());
                        }
                    }
                });
        // These requests and the two around them start without waiting for each other, so their
        // responses can arrive in any order.
        getPersonData();
        getShareMessage();
        // Asks for page 0 with a limit of one row. Only the overall rank count from the response
        // is shown.
        pageFiled.put("page", 0);
        pageFiled.put("limit", 1);
        pageFiled.put("activityId",mActionId);

        retrofitClient.create(CYDKApiService.class).idiomRankToday(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JRDKRankBeanListStructure>(CYDKMainActivity.this,false) {
                    @Override
                    public void onSuccess(JRDKRankBeanListStructure structure) {
                        if (structure.getSuccess()) {
                            tvRankNum.setVisibility(View.VISIBLE);
                            // Either allFlag 0 or a rank of 0 shows the no-rank text. For example,
                            // allFlag 1 with all 12 shows "12".
                            if (structure.getAllFlag()==0){
                                tvRankNum.setText("暂无排名");
                            }else {
                                if (structure.getAll() == 0) {
                                    tvRankNum.setText("暂无排名");
                                } else {
                                    tvRankNum.setText(structure.getAll() + "");
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Loads the signed-in user's profile, shows the round avatar with a placeholder and the name,
     * then stores picture and name in user preferences.
     */
    private void getPersonData() {
        retrofitClient.create(UserService.class).getMyMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyMassagedetailStructure>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(MyMassagedetailStructure myMassagedetailStructure) {
                        if (myMassagedetailStructure.getSuccess()) {
                            GlideUtils.
                                    loadCircleImagePlaceholder(CYDKMainActivity.this,
                                            myMassagedetailStructure.
                                                    getRows().getPicture(),
                                            ivSelfIcon, R.mipmap.self_icon);
                            tvName.setText(myMassagedetailStructure.getRows().getName());
                            SharedPreferences.Editor editor = userSharedPreferences.edit();
                            editor.putString("picture", myMassagedetailStructure.getRows().getPicture());
                            editor.putString("name", myMassagedetailStructure.getRows().getName());
                            // apply writes in the background, so the preferences are not
                            // guaranteed to be on disk when this returns.
                            editor.apply();
                        }
                    }
                });
    }

    private void initMessage(IdiomMainMessageBean rows) {
        mSignup = rows.getSignUp();
        // Any value other than 0 or 1 leaves the button image unchanged and makes the button
        // ignore clicks.
        switch (mSignup) {
            case 0:
                ivJoinIn.setImageResource(R.mipmap.cydk_main_baomin);
                break;
            case 1:
                ivJoinIn.setImageResource(R.mipmap.cydk_main_daka);
                break;
        }
        // Replaces the id from the Intent with the server's id, which every later request on this
        // screen then uses.
        mActionId = rows.getId();
        mRuler = rows.getMessage();
    }

    /**
     * 弹出支付dialog
     */
    private void showPayDialog() {
        PayMoneyToMyClockInFragment fragment = new PayMoneyToMyClockInFragment();
        fragment.show(getSupportFragmentManager(), null);
        fragment.setCancelable(false);
        // The dialog cannot be cancelled. "yes" starts the order flow and "no" closes this whole
        // screen; any other value does nothing.
        fragment.setListener(new PayMoneyToMyClockInFragment.PayMoneyToClockIn() {
            @Override
            public void PayMoneyToClockIn(String value) {
                if (!TextUtils.isEmpty(value) && value.equals("yes")) {
                    loadOrderMessage();
                } else if (!TextUtils.isEmpty(value) && value.equals("no")) {
                    finish();
                    setActivityOutAnim();
                }
            }
        });
    }

    /**
     * 获取订单信息
     */
    private void loadOrderMessage() {
        // Checks whether the user already has a goods order for this event. Only when the returned
        // order id is empty does it go on to create one through pay(); otherwise nothing further
        // happens.
        retrofitClient.create(CYDKApiService.class).idiomOrderUser(mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomOrderUserStructure>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(IdiomOrderUserStructure structure) {
                        if (structure.getSuccess()) {
                            if (TextUtils.isEmpty(structure.getRows().getGoodsOrderId())) {
                                pay();
                            }
                        }
                    }
                });
    }

    private void pay() {
        // Creates the order, casts rows to a fastjson JSONObject, and hands its "id" to
        // payZhiFuBao.
        retrofitClient.create(CYDKApiService.class).idiomOrderBuy(mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomOrderBuyStructure>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(IdiomOrderBuyStructure structure) {
                        if (structure.getSuccess()) {
                            payZhiFuBao(((JSONObject) structure.getRows()).getString("id"));
                        }
                    }
                });
    }

    /**
     * Pays the order with Alipay. payV2 blocks until the payment finishes, so it runs on its own
     * thread; only resultStatus "9000" is paid, and then the user is signed up.
     */
    private void payZhiFuBao(String orderId) {
        // Fetches the Alipay order string for this order id. rows is passed to the Alipay SDK as
        // it is.
        retrofitClient.create(CYDKApiService.class).idiomOrderPayZYB(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayAlipayDetailStructure>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(final PayAlipayDetailStructure structure) {
                        if (structure.getSuccess()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final PayResult result = new PayResult(new PayTask(CYDKMainActivity.this).payV2(structure.getRows(), true));
                                    // The result is handed back to the main thread because joinin
                                    // shows dialogs and the failure path shows a toast.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("9000".equals(result.getResultStatus())) {
                                                joinin();
                                            } else {
                                                // Any status other than "9000" ends here, and the
                                                // user is not signed up.
                                                Toast.makeText(CYDKMainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * The share button has no bound field, so it is looked up directly.
     */
    private void setListener() {
        ivCydyMainBack.setOnClickListener(this);
        ivCydkRank.setOnClickListener(this);
        ivCydkJoinIn.setOnClickListener(this);
        ivJoinIn.setOnClickListener(this);
        iv_ruler.setOnClickListener(this);
        ivCydkGift.setOnClickListener(this);
        findViewById(R.id.iv_cydk_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cydk_main_back://关闭当前界面
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_cydk_rank://查看排行界面
                Intent rankIntent = new Intent(this, CYDKRankActivity.class);
                // Each launched screen gets the "pass" extra. The rank and join-in screens also
                // get the current event id and name.
                rankIntent.putExtra("pass", "pass");
                rankIntent.putExtra("activityId", mActionId);
                rankIntent.putExtra("activityName", mActionName);
                startActivity(rankIntent);
                setActivityInAnim();
                break;
            case R.id.iv_cydk_join_in://查看参与详情界面
                Intent joinInIntent = new Intent(this, CYDKJoinInActivity.class);
                joinInIntent.putExtra("pass", "pass");
                joinInIntent.putExtra("activityId", mActionId);
                joinInIntent.putExtra("activityName", mActionName);
                startActivity(joinInIntent);
                setActivityInAnim();
                break;
            case R.id.iv_join_in:
                // mSignup stays -1 until the event info arrives, so clicks before then do nothing.
                if (0 == mSignup) {
                    joinin();
                } else if (1 == mSignup) {
                    // State 1 means already signed up, so the button opens the topic screen
                    // instead of signing up again.
                    Intent topicIntent = new Intent(this, CYDKTopicActivity.class);
                    topicIntent.putExtra("pass", "pass");
                    topicIntent.putExtra("activityId", mActionId);
                    topicIntent.putExtra("activityName", mActionName);
                    startActivity(topicIntent);
                    setActivityInAnim();
                }
                break;
            case R.id.iv_ruler:
                CYDKRulerDialogFragment fragment = new CYDKRulerDialogFragment();
                // mRuler may still be null here if the event info has not loaded.
                fragment.setRuler(mRuler);
                fragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.iv_cydk_share:
                share();
                break;
            case R.id.iv_cydk_gift:
                // The gift screen gets only the "pass" extra, not the event id.
                Intent intent = new Intent(this, LiPinDianActivity.class);
                intent.putExtra("pass", "pass");
                startActivity(intent);
                setActivityInAnim();
        }
    }

    /**
     * Signs the user up. On success, and on activity_time_error (shown with the server's message),
     * dismissing the dialog reloads the screen so the button reflects the new state. A paid
     * activity (activity_pay_error) opens the pay dialog. Every other failure only shows the
     * server error as a toast.
     */
    private void joinin() {
        retrofitClient.create(CYDKApiService.class).idiomUserSignUp(mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignupBaseBean>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(SignupBaseBean signupBaseBean) {
                        if (signupBaseBean.getSuccess()) {
                            CYDKJoinSuccessDialogFragment fragment = new CYDKJoinSuccessDialogFragment();
                            fragment.show(getSupportFragmentManager(), null);
                            fragment.setDisMissCallBack(new CYDKJoinSuccessDialogFragment.DisMissCallBack() {
                                @Override
                                public void callBack(boolean value) {
                                    // Reloading fetches the event info again, so the button picks
                                    // up the new sign-up state.
                                    initView();
                                }
                            });
                        } else {
                            if ("activity_time_error".equals(signupBaseBean.getError_code())) {
                                CYDKJoinSuccessDialogFragment fragment = new CYDKJoinSuccessDialogFragment();
                                fragment.setType(1);
                                fragment.setErrorMessage(signupBaseBean.getError());
                                fragment.show(getSupportFragmentManager(), null);
                                fragment.setDisMissCallBack(new CYDKJoinSuccessDialogFragment.DisMissCallBack() {
                                    @Override
                                    public void callBack(boolean value) {
                                        initView();
                                    }
                                });
                            } else if ("activity_pay_error".equals(signupBaseBean.getError_code())) {
                                // Starts the paid flow. A completed Alipay payment comes back to
                                // joinin.
                                showPayDialog();
                            } else {
                                Toast.makeText(CYDKMainActivity.this, signupBaseBean.getError(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * 详情的分享界面
     */

    public void share() {
        StudyDetailShareDialogFragment shareDialogFragment = new StudyDetailShareDialogFragment();
        shareDialogFragment.show(getSupportFragmentManager(), null);
        shareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String value, String shareVal) {
                // The share card may not exist yet, or its request may have failed. In that case
                // the chosen platform is ignored.
                if (shareView == null) {
                    return;
                }

                // Each branch passes 750 by 1334 to SimpleUtils.layoutView before taking a bitmap.
                // The card was inflated with no parent and never added to the screen.
                if (!(value == null) && value.equals("shareweixin")) {
                    int width = 750;
                    int hight = 1334;
                    SimpleUtils.layoutView(shareView, width, hight);
                    Bitmap bmp = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage thumb = new UMImage(CYDKMainActivity.this, bmp);
                    // Results of this share go to this activity's UMShareListener methods.
                    new ShareAction(CYDKMainActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(thumb)
                            .setCallback(CYDKMainActivity.this).share();
                } else if (!(value == null) && value.equals("sharepengyouquan")) {
                    int width = 750;
                    int hight = 1334;
                    SimpleUtils.layoutView(shareView, width, hight);
                    Bitmap bmp = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage thumb = new UMImage(CYDKMainActivity.this, bmp);
                    new ShareAction(CYDKMainActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(thumb)
                            .setCallback(CYDKMainActivity.this).share();
                } else if (!(value == null) && value.equals("shareQQ")) {
                    int width = 750;
                    int hight = 1334;
                    SimpleUtils.layoutView(shareView, width, hight);
                    Bitmap bmp = SimpleUtils.getCacheBitmapFromView(shareView);

                    UMImage thumb = new UMImage(CYDKMainActivity.this, bmp);
                    new ShareAction(CYDKMainActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ).withMedia(thumb)
                            .setCallback(CYDKMainActivity.this).share();
                } else if (!(value == null) && value.equals("shareweibo")) {
                    int width = 750;
                    int hight = 1334;
                    SimpleUtils.layoutView(shareView, width, hight);
                    Bitmap bmp = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage thumb = new UMImage(CYDKMainActivity.this, bmp);
                    new ShareAction(CYDKMainActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA).withMedia(thumb)
                            .setCallback(CYDKMainActivity.this).share();
                } else if (!(value == null) && value.equals("sharekongjian")) {
                    int width = 750;
                    int hight = 1334;
                    SimpleUtils.layoutView(shareView, width, hight);
                    Bitmap bmp = SimpleUtils.getCacheBitmapFromView(shareView);
                    UMImage thumb = new UMImage(CYDKMainActivity.this, bmp);
                    new ShareAction(CYDKMainActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE).withMedia(thumb)
                            .setCallback(CYDKMainActivity.this).share();
                }

            }
        });
    }


    /**
     * Builds the off-screen share card from the user's name, avatar, date and day count for this
     * event.
     */
    private void getShareMessage() {
        retrofitClient.create(CYDKApiService.class).idiomShareMessage(username, mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomShareMessageStructure>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(IdiomShareMessageStructure structure) {
                        if (structure.getSuccess()) {
                            // This view exists only to be drawn into a bitmap in share(). Each
                            // successful response replaces the previous card.
                            shareView = getLayoutInflater().inflate(R.layout.item_share_message, null);
                            ImageView ivUserIcon = (ImageView) shareView.findViewById(R.id.iv_user_icon);
                            GlideUtils.loadCircleImage(CYDKMainActivity.this, structure.getRows().getPicture(), ivUserIcon);
                            TextView tvUserName = (TextView) shareView.findViewById(R.id.tv_user_name);
                            TextView tvUserTime = (TextView) shareView.findViewById(R.id.tv_user_time);
                            TextView tvUserDay = (TextView) shareView.findViewById(R.id.tv_user_day);
                            tvUserName.setText(structure.getRows().getName());
                            tvUserTime.setText(structure.getRows().getDate());
                            // Days is an int, so it is joined with "" before being set as text.
                            tvUserDay.setText(structure.getRows().getDays() + "");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives results from the platform apps it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty. This screen injects itself in onCreate through mainComponent.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    /**
     * Start, error and cancel need no action. Only a completed share is reported to the server.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

        // Reports every completed share to the server.
        retrofitClient.create(CYDKApiService.class).idiomShare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomShareStructure>(CYDKMainActivity.this, false) {
                    @Override
                    public void onSuccess(IdiomShareStructure structure) {
                        if (structure.getSuccess()) {
                            // The reward dialog appears only when goldFlag is nonzero, and it
                            // shows goldCount as text; for example, 5 shows "5".
                            if (structure.getGoldFlag() != 0) {
                                AwardDialogFragment fragment = new AwardDialogFragment();
                                fragment.setmType("share");
                                fragment.setmContent(structure.getGoldCount() + "");
                                fragment.show(getSupportFragmentManager(), null);
                                fragment.setAwardCallBack(new AwardDialogFragment.AwardCallBack() {
                                    @Override
                                    public void awardCallBack(String value) {

                                    }
                                });

                            }
                        }
                    }
                });

    }


    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }


}
