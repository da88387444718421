/*
 * Base class for the app's fragments. On creation it injects Retrofit and the user preferences
 * from the application's component, hands that component to the subclass, and restores whether the
 * fragment was hidden. Its startActivity overrides gate every navigation on flags kept in those
 * preferences; the save* methods write these flags, and the flag* methods and yanzheng read them.
 * toStudy maps a course's model code to a course screen and sends it through that gate, and share
 * shows a platform picker whose choice drives a social share. The progress-dialog helpers share
 * one field holding the latest dialog.
 */
package com.example.yuwentianxia;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.DaggerBaseFragmentComponent;
import com.example.yuwentianxia.custemview.LoadingDialog;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.scope.Type;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaActivity;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiListActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.JingDianMingZhuActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiListActivity;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.XunYuanJieZiActivity;
import com.example.yuwentianxia.ui.activity.self.IdentityAuthenticationActivity;
import com.example.yuwentianxia.ui.activity.self.RegisteredActivity;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import javax.inject.Inject;

import retrofit2.Retrofit;

public
abstract class BaseFragment extends Fragment {
    /**
     * Bundle key under which onSaveInstanceState stores isHidden() and onCreate reads it back.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    @Inject
    public Retrofit retrofit;
    /**
     * The "user" qualifier picks which SharedPreferences binding is injected; every login,
     * verification and grade flag below lives in this one store.
     */
    @Inject@Type("user")
    public SharedPreferences userSharedPreferences;

    /**
     * Called from onCreate after the base fields are injected, so subclasses can already use
     * retrofit and userSharedPreferences inside it.
     */
    public abstract void setAppComponent(AppComponent appComponent);
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity's Application to be App; the fragment is attached by
        // onCreate, so getActivity() is available here.
        DaggerBaseFragmentComponent.builder()
                .appComponent(((App) getActivity().getApplication()).getAppComponent())
                .build()
                .inject(this);
        setAppComponent(((App) getActivity().getApplication()).getAppComponent());
        // Runs only on recreation and reapplies the saved hidden flag, so a fragment hidden before
        // recreation comes back hidden; a missing key reads as false and shows it.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            // Uses the parent manager because that manager holds this fragment; commit is
            // asynchronous, so the hide or show takes effect when the transaction runs.
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Blank placeholder view for subclasses that do not override this.
        return new TextView(getActivity());
    }

    public void setActivityInAnim() {
        getActivity().overridePendingTransition(R.anim.activity_out_right_anim, R.anim.activity_out_left_anim);
    }

    public void setActivityOutAnim() {
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    public void showToast(String value){
        Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
    }
    /**
     * Navigation gate. An extra "main" or "pass" equal to its own name skips all checks; otherwise
     * the same intent, extras included, may be retargeted. Example: yanzheng "1" and grade "0"
     * opens RegisteredActivity, yanzheng "0" opens IdentityAuthenticationActivity whatever the
     * grade, and both "1" opens the intended screen.
     */
    public void startActivity(Intent intent){
        if (intent.getStringExtra("main")!=null&&intent.getStringExtra("main").equals("main")){
            super.startActivity(intent);
        }else if(intent.getStringExtra("pass")!=null&&intent.getStringExtra("pass").equals("pass")){
            super.startActivity(intent);
        }else {
            if (yanzheng()){
                if (flagGrade()){
                    super.startActivity(intent);
                }else {
                    intent.setClass(getActivity(),RegisteredActivity.class);
                    super.startActivity(intent);
                }
            }else {
                intent.setClass(getActivity(),IdentityAuthenticationActivity.class);
                super.startActivity(intent);
            }
        }

    }

    /**
     * Same gate as startActivity; the request code is kept on redirects, so onActivityResult gets
     * the redirected screen's result under the caller's code.
     */
    public void startActivityForResult(Intent intent, int requestCode){
        if (intent.getStringExtra("main")!=null&&intent.getStringExtra("main").equals("main")){
            super.startActivityForResult(intent,requestCode);
        }else if(intent.getStringExtra("pass")!=null&&intent.getStringExtra("pass").equals("pass")){
            super.startActivityForResult(intent,requestCode);
        }else {
            if (yanzheng()){
                if (flagGrade()){
                    super.startActivityForResult(intent,requestCode);
                }else {
                    intent.setClass(getActivity(),RegisteredActivity.class);
                    super.startActivityForResult(intent,requestCode);
                }
            }else {
                intent.setClass(getActivity(),IdentityAuthenticationActivity.class);
                super.startActivityForResult(intent,requestCode);
            }
        }
    }
    /**
     * Two separate edits, each committed synchronously; commit blocks the calling thread until its
     * write finishes.
     */
    public void saveUser(String userId,String userPwd){
        userSharedPreferences.edit().putString("userId",userId).commit();
        userSharedPreferences.edit().putString("userPwd",userPwd).commit();
    }
    /**
     * The flags are stored as the string "1", which the flag* checks and yanzheng compare against
     * as text rather than as booleans.
     */
    public void saveLogin(){
        userSharedPreferences.edit().putString("login","1").commit();
    }
    public void saveYanZheng(){
        userSharedPreferences.edit().putString("yanzheng","1").commit();
    }
    public void saveGrade(){
        userSharedPreferences.edit().putString("grade","1").commit();
    }
    /**
     * A missing key reads as the default "0" and so returns false; only the exact string "1"
     * counts as logged in.
     */
    public boolean flagLogin(){
        if (userSharedPreferences.getString("login","0")!=null&&
                userSharedPreferences.getString("login","0").equals("1")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Verification flag checked first by the startActivity gate: "1" means verified, while
     * anything else, including a missing key, sends navigation to IdentityAuthenticationActivity.
     */
    public boolean yanzheng(){
        String yanzhengflag = userSharedPreferences.getString("yanzheng", "0");
        if (userSharedPreferences.getString("yanzheng", "0")!=null&&
                userSharedPreferences.getString("yanzheng", "0").equals("1")){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Grade flag, checked by the gate only after verification passes; any value but "1" sends
     * navigation to RegisteredActivity.
     */
    public boolean flagGrade(){
        if (userSharedPreferences.getString("grade","0")!=null&&
                userSharedPreferences.getString("grade","0").equals("1")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * The model code selects the course screen. A null model makes the String switch throw
     * NullPointerException, and an unmatched code leaves the intent without a target class. The
     * intent then goes through this class's gated startActivity, so an unverified user lands on
     * IdentityAuthenticationActivity with the course id attached. The returned intent is the one
     * that was started, possibly retargeted.
     */
    public Intent toStudy(CourseBean bean) {
        Intent intent = new Intent();
        switch (bean.getModel()){
            case "CM_XYJZ":
                intent.setClass(getActivity(), XunYuanJieZiActivity.class);
                break;
            case "CM_GXJC":
                intent.setClass(getActivity(), GuoXueJingCuiListActivity.class);
                break;
            case "CM_WYQS":
                intent.setClass(getActivity(), WenYanQuanShiActivity.class);
                break;
            case "CM_TSSC":
                intent.setClass(getActivity(), TangShiSongCiListActivity.class);
                break;
            case "CM_CTWH":
                intent.setClass(getActivity(), ChuanTongWenHuaActivity.class);
                break;
            case "CM_JDMZ":
                intent.setClass(getActivity(), JingDianMingZhuActivity.class);
                break;
        }
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        return intent;
    }
    /**
     * Returns the same component instance used for injection in onCreate.
     */
    public AppComponent getAppComponent() {
        return ((App) getActivity().getApplication()).getAppComponent();
    }
    /**
     * Holds only the most recent dialog: each showProgressDialog overwrites it, so
     * hideProgressDialog dismisses just the last one shown.
     */
    Dialog progressDialog;

    public void showProgressDialog(String content) {
        progressDialog = LoadingDialog.createLoadingDialog(getActivity(), content);
        progressDialog.show();
    }
  /**
   * The null check lets this run before any dialog was shown, and isShowing skips a dialog already
   * dismissed.
   */
  public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the picker first and then sets its callback; the web card is built only when the user
     * picks. The picked value selects the platform: shareweixin gives WEIXIN, sharepengyouquan
     * gives WEIXIN_CIRCLE, shareQQ gives QQ, shareweibo gives SINA and sharekongjian gives QZONE.
     * Null or any other value shares nothing.
     */
    public void share(String url, String title, UMImage thumb, String description){

        StudyDetailShareDialogFragment shareDialogFragment = new StudyDetailShareDialogFragment();
        shareDialogFragment.show(getChildFragmentManager(),null);
        shareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String value, String name){
                // A new card is built for each pick from the url, title, thumbnail and description
                // captured from share's arguments.
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(description);//描述

                if(value!=null&&value.equals("shareweixin")){
                    // The branches differ only in the SHARE_MEDIA platform passed to setPlatform.
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .share();
                }else if(value!=null&&value.equals("sharepengyouquan")){
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .share();
                }else if(value!=null&&value.equals("shareQQ")){
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .share();
                }else if(value!=null&&value.equals("shareweibo")){
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .share();
                }else if(value!=null&&value.equals("sharekongjian")){
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            })
                            .share();
                }
            }
        });
    }
}
