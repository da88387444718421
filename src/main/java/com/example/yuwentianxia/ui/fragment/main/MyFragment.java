/*
 * Shows the "My" tab: the user's avatar, name, grade, gold count, sign-in state and cache size,
 * and sends taps on its rows to other screens. onCreateView inflates and binds the layout.
 * onViewCreated then runs initView and setListener, and each onResume reruns the login-dependent
 * refresh. Login state comes from the stored "login" value. Network calls use the inherited
 * retrofit UserService on an io thread and deliver results on the main thread. The fields isLogin,
 * test and userName are filled by those refreshes and read by onClick. Storage permission outcomes
 * arrive through EasyPermissions callbacks keyed by request code, and cache clearing finishes in
 * the dialog callback deletedatamanagercomplete.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.DaggerMineFragmentComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.data.user.sign.SignInDetailStructure;
import com.example.yuwentianxia.ui.activity.AboutMeActivity;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.huodong.HuoDongZhuanTiActivity;
import com.example.yuwentianxia.ui.activity.login.LoginTestAnswerDetailActivity;
import com.example.yuwentianxia.ui.activity.login.LoginTestSelectGradeActivity;
import com.example.yuwentianxia.ui.activity.mine.LearningReportActivity;
import com.example.yuwentianxia.ui.activity.mine.OpinionActivity;
import com.example.yuwentianxia.ui.activity.mine.Setting_Activity;
import com.example.yuwentianxia.ui.activity.mine.gift.MyGfitActivity;
import com.example.yuwentianxia.ui.activity.mine.gold.GoldActivity;
import com.example.yuwentianxia.ui.activity.mine.message.PersonalDataActivity;
import com.example.yuwentianxia.ui.activity.mine.sign.MineSignActivity;
import com.example.yuwentianxia.ui.activity.mine.writing.MineWritingActivity;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;
import com.example.yuwentianxia.utils.DataCleanManagerUtils;
import com.example.yuwentianxia.utils.GlideUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click handler, dialog listener and permission callback, so each of those paths
 * ends in a method of this class.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, SelfDeleteDataManagerFragment.DeleteDataManagerListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sign_in_num)
    TextView tvSignInNum;
    @BindView(R.id.rl_my_wiriting)
    RelativeLayout myWriting;
    @BindView(R.id.rl_my_gift)
    RelativeLayout myGift;
    @BindView(R.id.rl_my_activity)
    RelativeLayout myActivity;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rlSignIn;
    @BindView(R.id.rl_share_app)
    RelativeLayout rlShareApp;
    @BindView(R.id.rl_wodejinbi)
    RelativeLayout rlWodejinbi;
    @BindView(R.id.rl_wodeceshi)
    RelativeLayout rlWoDeceshi;
    @BindView(R.id.rl_yijianfankui)
    RelativeLayout rlYijianfankui;
    @BindView(R.id.rl_xueqingbaogao)
    RelativeLayout rlXueqingbaogao;
    @BindView(R.id.iv_my_setting)
    ImageView ivMySetting;
    @BindView(R.id.cl_my_head)
    ImageView clMyHead;
    @BindView(R.id.uName)
    TextView uName;
    @BindView(R.id.u_gold_bean_num)
    TextView uGoldBeanNum;
    @BindView(R.id.v_title_anchor)
    View vTitleAnchor;
    @BindView(R.id.ll_logined)
    LinearLayout llLogined;
    @BindView(R.id.rl_about_me)
    RelativeLayout rlAboutMe;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * True only when the stored "login" value equals "1". It is recomputed by initView and on
     * every onResume, and most rows in onClick do nothing while it is false.
     */
    private boolean isLogin;
    /**
     * Copied from getTested() when the profile loads and stays 0 until then. In onClick, the value
     * 1 opens the answer-detail screen and any other value opens grade selection.
     */
    private int test;
    /**
     * Stays null until a profile response succeeds, and is passed unchanged as the "name" extra to
     * the learning report.
     */
    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // A clickable root consumes touches, so taps on empty areas do not fall through to views
        // behind the fragment.
        rootView.setClickable(true);
        // Binding must finish here, because initView and setListener, called from onViewCreated,
        // use the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Builds the injector from the base class's getAppComponent() and injects this fragment.
        DaggerMineFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before setListener, so the first labels are set before any row can be
        // tapped.
        initView();
        setListener();
    }

    private void initView() {
        vTitleAnchor.setVisibility(View.GONE);
        // Any exception from the permission or cache-size check only prints a stack trace, and the
        // login-dependent setup below still runs.
        try {
            getRequiresPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing key falls back to "", which counts as logged out.
        String login = userSharedPreferences.getString("login", "");
        isLogin = "1".equals(login);
        if (isLogin) {
            getPersonData();
            uGoldBeanNum.setVisibility(View.VISIBLE);
            // Asks the server whether today's sign-in is done, and sets the sign-in label from the
            // answer.
            retrofit.create(UserService.class)
                    .isSignIn()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SignInDetailStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SignInDetailStructure signInDetailStructure) {
                            // The label changes only when the response reports success; otherwise
                            // it keeps its previous text, which onClick later compares against.
                            if (signInDetailStructure.getSuccess()){
                                if(signInDetailStructure.isFlag()){
                                    tvSignInNum.setText("已签到");
                                }else{
                                    tvSignInNum.setText("未签到");
                                }
                            }
                        }
                    });
        } else {
            // While logged out, the avatar comes from the picture cached by getPersonData. With no
            // cached value the URL is null, and the helper is passed self_icon as the placeholder.
            String headIconUrl = userSharedPreferences.getString("picture", null);
            GlideUtils.loadCircleImagePlaceholder(getActivity(), headIconUrl, clMyHead, R.mipmap.self_icon);
            uGoldBeanNum.setVisibility(View.GONE);
            uName.setText("登录/注册");
            tvSignInNum.setText("每日签到");
        }
    }

    /**
     * Repeats the login branch of initView without the permission and cache check. Because it runs
     * on every onResume, returning from login or other screens refreshes the tab. On the first
     * display, onViewCreated and onResume both run, so the profile and sign-in requests are each
     * sent twice.
     */
    private void onResumeFragment() {
        String login = userSharedPreferences.getString("login", "");
        isLogin = "1".equals(login);
        if (isLogin) {
            getPersonData();
            uGoldBeanNum.setVisibility(View.VISIBLE);
            retrofit.create(UserService.class)
                    .isSignIn()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SignInDetailStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SignInDetailStructure signInDetailStructure) {
                            if (signInDetailStructure.getSuccess()){
                                if(signInDetailStructure.isFlag()){
                                    tvSignInNum.setText("已签到");
                                }else{
                                    tvSignInNum.setText("未签到");
                                }
                            }
                        }
                    });
        } else {
            String headIconUrl = userSharedPreferences.getString("picture", null);
            GlideUtils.loadCircleImagePlaceholder(getActivity(), headIconUrl, clMyHead, R.mipmap
                    .self_icon);
            uGoldBeanNum.setVisibility(View.GONE);
            uName.setText("登录/注册");
            tvSignInNum.setText("每日签到");
        }
    }

    /**
     * Fetches the profile and, on success, updates the avatar, name, grade and gold count, caches
     * the picture and name, and stores userName and test for onClick.
     */
    private void getPersonData() {
        Observable<BaseBean<UserMessageBean>> message = retrofit.create(UserService.class).getMessage();
        message
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<UserMessageBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<UserMessageBean> messageBean) {
                        if (messageBean.getSuccess()) {
                            // saveYanZheng runs only when the bind value is 1, and saveGrade only
                            // when the grade is not the string "0".
                            if (messageBean.getRows().getBind() == 1) {
                                saveYanZheng();
                            }

                            if (!messageBean.getRows().getGrade().equals("0")) {
                                saveGrade();
                            }

                            GlideUtils.loadCircleImagePlaceholder(getActivity(), messageBean.getRows().getPicture(),
                                    clMyHead, R.mipmap.self_icon);
                            // The name and grade are shown on two lines of one label; for example,
                            // name A and grade 3 display as "A" over "3".
                            uName.setText(messageBean.getRows().getName() + "\n" + messageBean.getRows().getGrade());
                            userName = messageBean.getRows().getName();
                            // The picture cached here is what the logged-out branch shows later.
                            userSharedPreferences.edit()
                                    .putString("picture", messageBean.getRows().getPicture())
                                    .putString("name", messageBean.getRows().getName())
                                    .apply();
                            uGoldBeanNum.setText(messageBean.getRows().getGoldCount() + "金币");
                            test = messageBean.getRows().getTested();
                        }
                    }

                });
    }

    /**
     * Routes each row to onClick; every view registered here has a matching case there.
     */
    private void setListener() {
        ivMySetting.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlWodejinbi.setOnClickListener(this);
        rlWoDeceshi.setOnClickListener(this);
        rlYijianfankui.setOnClickListener(this);
        rlShareApp.setOnClickListener(this);
        rlSignIn.setOnClickListener(this);
        clMyHead.setOnClickListener(this);
        myActivity.setOnClickListener(this);
        myGift.setOnClickListener(this);
        myWriting.setOnClickListener(this);
        rlXueqingbaogao.setOnClickListener(this);
        rlAboutMe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The share, about, activity and learning-report rows work in any state; every other row
        // does nothing unless isLogin is true.
        switch (v.getId()) {
            case R.id.rl_share_app:
                shareApp();
                break;
            case R.id.rl_about_me:
                Intent intentAbout = new Intent(getActivity(), AboutMeActivity.class);
                intentAbout.putExtra("pass", "pass");
                startActivity(intentAbout);
                setActivityInAnim();
                break;
            case R.id.rl_my_activity:
                Intent intent1 = new Intent(getActivity(), HuoDongZhuanTiActivity.class);
                intent1.putExtra("pass", "pass");
                startActivity(intent1);
                setActivityInAnim();
                break;
            case R.id.rl_my_wiriting:
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), MineWritingActivity.class);
                    startActivity(intent);
                    ((MainActivity) getActivity()).setActivityInAnim();
                }
                break;
            case R.id.rl_my_gift:
                if (isLogin) {
                    Intent intent2 = new Intent(getActivity(), MyGfitActivity.class);
                    intent2.putExtra("pass", "pass");
                    startActivity(intent2);
                    ((MainActivity) getActivity()).setActivityInAnim();
                }

                break;
            // The name row and the avatar open the same personal-data screen.
            case R.id.rl_name:
            case R.id.cl_my_head:
                if (isLogin) {
                    Intent intent3 = new Intent(getActivity(), PersonalDataActivity.class);
                    intent3.putExtra("main", "main");
                    startActivity(intent3);
                    ((MainActivity) getActivity()).setActivityInAnim();
                }
                break;

            case R.id.rl_sign_in:
                if (isLogin) {
                    // The choice rests on the label text: only "未签到" triggers a sign-in. Any other
                    // text, including "每日签到" left over when the status request failed, opens the
                    // sign-in history.
                    if (tvSignInNum.getText().toString().equals("未签到")) {
                        sign();
                    } else {
                        Intent intent4 = new Intent(getActivity(), MineSignActivity.class);
                        intent4.putExtra("pass", "pass");
                        startActivity(intent4);
                        ((MainActivity) getActivity()).setActivityInAnim();
                    }
                }
                break;
            case R.id.rl_wodeceshi:
                if (isLogin) {
                    // A value of 1 means the test has been taken, so its answers are shown;
                    // otherwise the user goes to grade selection to start it.
                    if (test == 1) {
                        Intent intent = new Intent(getActivity(), LoginTestAnswerDetailActivity.class);
                        intent.putExtra("main", "main");
                        startActivity(intent);
                        ((MainActivity) getActivity()).setActivityInAnim();
                    } else {
                        Intent intent = new Intent(getActivity(), LoginTestSelectGradeActivity.class);
                        intent.putExtra("main", "main");
                        startActivity(intent);
                        ((MainActivity) getActivity()).setActivityInAnim();
                    }
                }


                break;
            case R.id.rl_wodejinbi:
                if (isLogin) {
                    Intent intent5 = new Intent(getActivity(), GoldActivity.class);
                    intent5.putExtra("pass", "pass");
                    startActivity(intent5);
                    ((MainActivity) getActivity()).setActivityInAnim();
                }

                break;
            case R.id.iv_my_setting:
                if (isLogin) {
                    Intent intent6 = new Intent(getActivity(), Setting_Activity.class);
                    intent6.putExtra("main", "main");
                    startActivity(intent6);
                    ((MainActivity) getActivity()).setActivityInAnim();
                }
                break;
            case R.id.rl_xueqingbaogao:
                // Opened even when logged out; the "name" extra is null until a profile load has
                // succeeded.
                Intent reportIntent = new Intent(getActivity(), LearningReportActivity.class);
                reportIntent.putExtra("name", userName);
                startActivity(reportIntent);
                setActivityInAnim();
                break;
            case R.id.rl_yijianfankui:
                if (isLogin) {
                    Intent intent7 = new Intent(getActivity(), OpinionActivity.class);
                    intent7.putExtra("title", "意见反馈");
                    startActivity(intent7);
                    ((MainActivity) getActivity()).setActivityInAnim();
                }

                break;
        }
    }

    /**
     * Both codes request the same storage permission. The code only tells the callbacks whether to
     * show the cache size or the delete dialog.
     */
    private static final int READ_REQUEST_CODE = 1;
    private static final int WRITE_REQUEST_CODE = 2;

    /**
     * When the permission is already granted, the cache size is shown at once. Otherwise it is
     * requested, and the size is set later in onPermissionsGranted or replaced by a notice in
     * onPermissionsDenied.
     */
    private void getRequiresPermission() throws Exception {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法获取缓存资源信息）",
                    READ_REQUEST_CODE, perms);
        } else {
            tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getActivity()));
        }
    }

    /**
     * When the permission is granted, opens the cache-delete dialog at once; otherwise it requests
     * the permission with WRITE_REQUEST_CODE, and onPermissionsGranted opens the dialog instead.
     */
    private void getWritePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            SelfDeleteDataManagerFragment f = new SelfDeleteDataManagerFragment();
            f.show(getChildFragmentManager(), null);
            // The listener is what routes the dialog's result to deletedatamanagercomplete.
            f.setListener(this);
        } else {
            EasyPermissions.requestPermissions(this, "获取文件写入与删除的权限（没有此权限将无法获取缓存资源信息）",
                    WRITE_REQUEST_CODE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results is required; without it, EasyPermissions never calls
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // READ_REQUEST_CODE fills the cache label, and WRITE_REQUEST_CODE opens the same delete
        // dialog as getWritePermission.
        if (requestCode == READ_REQUEST_CODE) {
            try {
                tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == WRITE_REQUEST_CODE) {
            SelfDeleteDataManagerFragment f = new SelfDeleteDataManagerFragment();
            f.show(getChildFragmentManager(), null);
            f.setListener(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The generic failure toast shows for every denial, followed by a message specific to the
        // request code.
        Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
        if (requestCode == READ_REQUEST_CODE) {
            tvCache.setText("无法获取缓存信息");
        } else if (requestCode == WRITE_REQUEST_CODE) {
            Toast.makeText(getActivity(), "没有权限将无法清除缓存", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deletedatamanagercomplete(String data) {
        // Only the exact string "deletedatamanagercomplete" clears the cache; null or any other
        // value is ignored.
        if (data != null && data.equals("deletedatamanagercomplete")) {
            DataCleanManagerUtils.clearAllCache(getActivity());
            // The stored class id list is reset to an empty string along with the cached files.
            userSharedPreferences.edit().putString("classIdList", "").apply();
            Toast.makeText(getActivity(), "清除成功！", Toast.LENGTH_SHORT).show();
            try {
                // Rerunning initView recomputes the cache size shown and refreshes the
                // login-dependent labels.
                initView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads versionName for the package named by ContextUtil; getPackageInfo throws if no such
     * package is installed.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share flow started by shareApp receives its
        // result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the login state on every return to this tab, so changes made in other screens
        // show up.
        onResumeFragment();
    }

    public void shareApp() {
        // Calls the inherited share with a link, two text strings and the launcher icon as the
        // image.
        share("https://www.app-site.example", "欲闻天下"
                , new UMImage(getActivity(), R.mipmap.ic_launcher), "语文天下");
    }

    /**
     * On a successful sign-in, opens the history screen. The label is not changed here; the
     * onResume that runs on return from that screen refreshes it.
     */
    private void sign() {
        retrofit
                .create(UserService.class)
                .signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignInDetailStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(SignInDetailStructure structure) {
                        if (structure.getSuccess()){
                            Intent intent = new Intent(getActivity(), MineSignActivity.class);
                            intent.putExtra("pass", "pass");
                            startActivity(intent);
                            ((MainActivity) getActivity()).setActivityInAnim();
                        }
                    }
                });
    }

}
