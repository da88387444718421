/*
 * Hosts a ZhanGuoMoreFragment in R.id.fl_content, passing it the bean, position and className
 * extras this activity was started with, and lets list code start a share through shareAPP.
 * shareAPP stores the item id in mShareId, opens StudyDetailShareDialogFragment, and when the
 * dialog reports a choice it hands a UMWeb link to a ShareAction for that platform, with this
 * activity as the UMShareListener. When the share library reports success through onResult,
 * shareSuccess sends the platform's display name and mShareId to ClassService.getUserShare.
 * onActivityResult forwards every result to UMShareAPI so the library receives results of screens
 * it launched.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerZhanGuoMoreComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.ClassCommentsMore;
import com.example.yuwentianxia.data.group.ClassTaskAnswerBean;
import com.example.yuwentianxia.ui.fragment.menu.ZhanGuoMoreFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhanGuoMoreActivity extends BaseActivity implements View.OnClickListener, UMShareListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Id of the item being shared. shareAPP writes it and shareSuccess reads it when onResult
     * arrives, so a second shareAPP call before that result replaces the id that gets reported.
     */
    private String mShareId;
    /**
     * Defaults to 0 when the extra is absent; it is only forwarded to the fragment.
     */
    private int mPosition;
    /**
     * Null when the extra is absent; it is only forwarded to the fragment.
     */
    private String className;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhan_guo_more);
        // Binding has to come before setListener, which dereferences ivBack.
        ButterKnife.bind(this);
        initView();
        setListener();

    }
    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds this screen's component from the app component and injects the activity; the
        // retrofit instance that shareSuccess uses is filled in here.
        DaggerZhanGuoMoreComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }
    private void initView() {
        Intent intent = this.getIntent();
        // Passed to the fragment unchanged, and null if the caller set no "bean" extra.
        ClassTaskAnswerBean bean = (ClassTaskAnswerBean) intent.getSerializableExtra("bean");
        mPosition = intent.getIntExtra("position",0);
        className = intent.getStringExtra("className");
        setActivityInAnim();
        // After recreation the fragment manager restores the fragment already in fl_content, so
        // adding another would stack a duplicate; the early return keeps exactly one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        //1.获得FragmentManager
        FragmentManager manager = this.getSupportFragmentManager();
        //2.打开事物
        FragmentTransaction transaction = manager.beginTransaction();
        //3.添加Fragment
        ZhanGuoMoreFragment fragment = new ZhanGuoMoreFragment();
        // Putting the extras into the fragment's arguments lets it read them through getArguments,
        // and arguments are restored along with the fragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("position",mPosition);
        bundle.putString("className",className);
        fragment.setArguments(bundle);
        transaction.add(R.id.fl_content, fragment);
        //4.提交事物
        transaction.commit();
    }
    private void setListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Called by list code with the id to report, the row's ClassCommentsMore and the adapter that
     * shows it. The count update runs inside the dialog callback, so it happens only after the
     * user picks an option, and it runs for any key the dialog passes, whether or not a platform
     * matched.
     */
    public void shareAPP(String dataId, ClassCommentsMore classCommentsMore , BaseRecylerAdapter adapter) {
        mShareId = dataId;
        StudyDetailShareDialogFragment shareDialogFragment = new StudyDetailShareDialogFragment();
        // The callback is attached right after show; the dialog can only call it once the user
        // taps an option.
        shareDialogFragment.show(getSupportFragmentManager(), null);
        shareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String string, String username) {
                // Every platform gets the same link, title, launcher-icon thumbnail and
                // description; only the SHARE_MEDIA target differs between branches.
                UMWeb web = new UMWeb("https://school.example/code/code.html");
                UMImage imageurl = new UMImage(context, R.mipmap.ic_launcher);
                web.setTitle("邀请你来云学社一起学习");//标题
                web.setThumb(imageurl);  //缩率图
                web.setDescription("云学社致力于营造一个大的教育平台，成为学生最喜欢的学习帮手，教师最贴心的得力助教，家长最及时的信息反馈");
                // Dialog keys map to platforms: shareweixin to WEIXIN, sharepengyouquan to
                // WEIXIN_CIRCLE, shareQQ to QQ, shareweibo to SINA, sharekongjian to QZONE. The
                // null check guards each equals call.
                if (string != null && string.equals("shareweixin")) {
                    // setCallback(this) routes the outcome to onStart, onResult, onError or
                    // onCancel below.
                    new ShareAction(ZhanGuoMoreActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(ZhanGuoMoreActivity.this)
                            .share();
                } else if (string != null && string.equals("sharepengyouquan")) {
                    new ShareAction(ZhanGuoMoreActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(ZhanGuoMoreActivity.this)
                            .share();
                } else if (string != null && string.equals("shareQQ")) {
                    new ShareAction(ZhanGuoMoreActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(ZhanGuoMoreActivity.this)
                            .share();
                } else if (string != null && string.equals("shareweibo")) {
                    new ShareAction(ZhanGuoMoreActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(ZhanGuoMoreActivity.this)
                            .share();
                } else if (string != null && string.equals("sharekongjian")) {
                    new ShareAction(ZhanGuoMoreActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(ZhanGuoMoreActivity.this)
                            .share();
                }

                // The count is held as a string: "4" becomes 5 and is stored back as "5". A null
                // or non-numeric count makes Integer.valueOf throw.
                int shared = Integer.valueOf(classCommentsMore.getShareCount()) + 1;
                String sharedString = String.valueOf(shared);
                classCommentsMore.setShareCount(sharedString);
                // The change is local only; the server report happens separately in shareSuccess.
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Turns the platform into an index by its string form; any platform other than the five
        // listed gets -1.
        String s = share_media.toString();
        int position;
        switch (s) {
            case "QQ":
                position = 0;
                break;
            case "QZONE":
                position = 1;
                break;
            case "WEIXIN":
                position = 2;
                break;
            case "SINA":
                position = 3;
                break;
            case "WEIXIN_CIRCLE":
                position = 4;
                break;
            default:
                position = -1;
        }
        // The index picks the display name sent to the server, for example 1 sends "QQ空间" and 4
        // sends "朋友圈"; -1 matches no case and nothing is sent.
        switch (position) {
            case 0:
                shareSuccess("QQ");
                break;
            case 1:
                shareSuccess("QQ空间");
                break;
            case 2:
                shareSuccess("微信");
                break;
            case 3:
                shareSuccess("新浪微博");
                break;
            case 4:
                shareSuccess("朋友圈");
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
    /**
     * Reports a completed share, with way being the display name chosen in onResult and mShareId
     * the id from the last shareAPP call. The request runs on an io thread and the subscriber is
     * called on the main thread.
     */
    private void shareSuccess(String way){
        retrofit.create(ClassService.class)
                .getUserShare(way, mShareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        bean.getSuccess().booleanValue();
                    }
                });
    }

}
