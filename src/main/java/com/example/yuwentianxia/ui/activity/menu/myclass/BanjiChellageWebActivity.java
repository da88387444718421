/*
 * Shows a class challenge page for one task in a WebView and links that page with native screens.
 * initView reads the taskId extra, wipes the WebView cache and cookies, copies the app's stored
 * HTTP cookies onto the challenge URL, then loads it. The page calls back through the JavaScript
 * object "demo" to open sharing or start the challenge. Back presses go to the page's goBack
 * script, and MyWebViewClient closes the activity when the page navigates to a URL containing
 * "goBack". Two EventBus handlers also finish the activity on a challenge-finish or task-success
 * event.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.NullScrollWebView;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.event.ChallengeFinishEventMessage;
import com.example.yuwentianxia.event.TaskSuccess;
import com.example.yuwentianxia.ui.activity.dayi.DyPutQuestionActivity;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import okhttp3.Cookie;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BanjiChellageWebActivity extends BaseActivity implements View.OnClickListener, UMShareListener {
    /**
     * The one WebView that holds the challenge page; it is bound in onCreate and set to null in
     * onDestroy.
     */
    @BindView(R.id.web_activity_chellage_content)
    NullScrollWebView webActivityChellageContent;
    /**
     * Task id from the launching intent; it is appended to the challenge URL and passed on to the
     * question screen.
     */
    private String mTaskId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ChallengeFinishEventMessage message) {
        // Finishes only when the event carries the CHALLENGE_FINISH code and its finish flag is
        // true; other codes on this event type are ignored.
        if (message.getEventCode() == EventBusCode.CHALLENGE_FINISH&&message.isFinish()) {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banji_chellage_web);
        // Binding must happen before initView, which uses the WebView field at once.
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initView() {
        // If the extra is missing, mTaskId is null and string concatenation puts the text "null"
        // at the end of the URL.
        mTaskId = getIntent().getStringExtra("taskId");
        //清除缓存
        webActivityChellageContent.clearCache(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //先移除session再移除全部
        cookieManager.removeSessionCookie();
        // The wipe has to come before syncCookie below, otherwise the cookies copied there would
        // be removed again.
        cookieManager.removeAllCookie();
        WebSettings settings = webActivityChellageContent.getSettings();
        //允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许JavaScript执行
        settings.setJavaScriptEnabled(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //不显示缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        //允许访问文件
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // File access is on for the view, but pages loaded from file URLs may not read other file
        // URLs or any other origin.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        webActivityChellageContent.setWebViewClient(new MyWebViewClient());
        //等比例缩放
        settings.setLoadWithOverviewMode(true);
        //js调用Android接口
        webActivityChellageContent.addJavascriptInterface(this, "demo");
        //同步cookie
        syncCookie(Constant.APP_CHALLENGE + mTaskId);
        webActivityChellageContent.loadUrl(Constant.APP_CHALLENGE + mTaskId);
    }

    /**
     * Copies every cookie in the app's persistent cookie store into the WebView cookie jar under
     * the given URL. Each one is rewritten as name=value;domain=...;path=/; so a cookie sid=1 for
     * domain d becomes sid=1;domain=d;path=/; whatever its own path was, and its expiry and secure
     * flags are not carried over.
     */
    private void syncCookie(String challending) {
        // Any exception from the cookie store or the managers is printed and swallowed, so
        // initView still loads the page, just without the copied cookies.
        try {
            CookieSyncManager.createInstance(BanjiChellageWebActivity.this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            persistentCookieStore = getAppComponent().getPersistentCookieStore();
            List<Cookie> cookies = persistentCookieStore.getCookies();
            Log.e("XLL", "size:" + cookies.size());
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    //cookie拼成字符串
                    String cookieString = cookie.name() + "=" + cookie.value() + ";domain=" + cookie.domain() + ";path=/;";
                    Log.e("XLL", "cookie:" + cookie.name() + ";domain=" + cookie.domain());
                    //设置cookie到webview
                    cookieManager.setCookie(challending, cookieString);
                }
                // Flushes the cookies set above through the CookieSyncManager created at the start
                // of this method.
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View view) {

    }

    //调用分享
    @JavascriptInterface
    public void shareApp() {
        // The dialog delivers the chosen button name to the callback later; the callback then
        // builds the shared web link with title, thumbnail and description and picks the platform.
        final StudyDetailShareDialogFragment studyDetailShareDialogFragment = new StudyDetailShareDialogFragment();
        studyDetailShareDialogFragment.show(getSupportFragmentManager(), null);
        studyDetailShareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String btnname, String sharetype) {
                UMWeb web = new UMWeb("https://share.example/code/code.html");
                UMImage imageurl = new UMImage(context, R.mipmap.ic_launcher);

                web.setTitle("邀请你来书香园一起学习");
                web.setThumb(imageurl);
                web.setDescription("书香园致力于营造一个大的教育平台，成为学生最喜欢的学习帮手，教师最贴心的得力助教，家长最及时的信息反馈");

                // Button names map to platforms: shareweixin to WEIXIN, sharepengyouquan to
                // WEIXIN_CIRCLE, shareQQ to QQ, shareweibo to SINA, sharekongjian to QZONE. A null
                // or any other name shares nothing, and share results go to this activity's
                // UMShareListener methods.
                if (btnname != null && btnname.equals("shareweixin")) {
                    new ShareAction(BanjiChellageWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(BanjiChellageWebActivity.this).share();
                } else if (btnname != null && btnname.equals("sharepengyouquan")) {
                    new ShareAction(BanjiChellageWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(BanjiChellageWebActivity.this).share();
                } else if (btnname != null && btnname.equals("shareQQ")) {
                    new ShareAction(BanjiChellageWebActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(BanjiChellageWebActivity.this).share();
                } else if (btnname != null && btnname.equals("shareweibo")) {
                    new ShareAction(BanjiChellageWebActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(BanjiChellageWebActivity.this).share();
                } else if (btnname != null && btnname.equals("sharekongjian")) {
                    new ShareAction(BanjiChellageWebActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(BanjiChellageWebActivity.this).share();
                }
            }
        });
    }

    //开始挑战
    @JavascriptInterface
    public void beganToChallenge() {
        // Opens the question screen with source "class" and the same task id, without finishing
        // this page.
        Intent intentZuoji = new Intent(BanjiChellageWebActivity.this, DyPutQuestionActivity.class);
        intentZuoji.putExtra("source","class");
        intentZuoji.putExtra("taskId", mTaskId);
        startActivity(intentZuoji);
        setActivityInAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both clients, blanks the content and clears history before destroy, so no page
        // callback reaches this activity after it is gone; the field is then nulled.
        if (webActivityChellageContent != null) {
            webActivityChellageContent.setWebViewClient(null);
            webActivityChellageContent.setWebChromeClient(null);
            webActivityChellageContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webActivityChellageContent.clearHistory();
            webActivityChellageContent.destroy();
            webActivityChellageContent = null;
        }
    }

    //返回键交给H5处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back-key press is sent to the page's goBack script. The method returns false for
        // every key and never calls the superclass, so nothing here closes the activity itself.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                back();
            }
        }
        return false;
    }

    private void back() {
        //H5无法返回，这里调用js方法
        webActivityChellageContent.loadUrl("javascript:goBack('')");
    }

    /**
     * Keeps navigation inside this WebView, refuses pages with certificate errors, and shows a
     * progress dialog while a page loads.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();      // 证书错误时中止加载
        }

        /**
         * Any URL containing "goBack" closes the activity and returns true, so the WebView does
         * not load it; any other URL returns false and loads in this same WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //js返回判断
            if (url.contains("goBack")) {
                finish();
                setActivityOutAnim();
            } else {
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start shows the progress dialog and onPageFinished hides it.
            showProgressDialog("Loading");
        }

        @Override
        public void onPageFinished(WebView paramWebView, String paramString) {
            super.onPageFinished(paramWebView, paramString);
            hideProgressDialog();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also hands every result to UMShareAPI, so the share library gets the results of screens
        // it opened.
        UMShareAPI.get(BanjiChellageWebActivity.this).onActivityResult(requestCode, resultCode, data);
    }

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
    //任务完成后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handelSuccess(TaskSuccess taskSuccess) {
        // Only an exact "ok" sets result code 1 for the caller and closes the screen; a null
        // success value would throw here.
        if (taskSuccess.getSuccess().equals("ok")) {
            setResult(1);
            BanjiChellageWebActivity.this.finish();
        }
    }
}
