/*
 * Shows a web page in a WebView and lets the page's script start native actions: it calls methods
 * exposed under the name "demo", or navigates to URLs that contain marker words. Most of these
 * actions get runtime permissions first, then record audio, take a photo or video, or pick album
 * images. Camera and album images are compressed before upload, while audio and video go up as
 * they are. Files are uploaded through the UserService multipart endpoints, and the returned
 * server paths go back to the page as a JSON array through a JavaScript callback. Share requests
 * open a dialog, send a link through the share library and report success to the page. Fields
 * carry state between these asynchronous steps: the recorder and its output name, the pending
 * photo or video file, the requested album count and the last uploaded path that record sharing
 * reads.
 */
package com.example.yuwentianxia.ui.activity.huodong;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.huodong.DaggerActivityAreaWebComponent;
import com.example.yuwentianxia.custemview.NullScrollWebView;
import com.example.yuwentianxia.data.user.SaveFileDetailStructure;
import com.example.yuwentianxia.data.user.SaveFilesDetailStructure;
import com.example.yuwentianxia.ui.activity.TakePhotoActivity;
import com.example.yuwentianxia.ui.activity.luyin.Lesson_Share_YunXueActivity;
import com.example.yuwentianxia.ui.fragment.luyin.LessonRecordShareDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the click, share-result and permission-result callbacks itself, so the activity is
 * passed as the listener for each of them.
 */
public class ActivityAreaWebContentActivity extends TakePhotoActivity implements View.OnClickListener, UMShareListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_head)
    RelativeLayout head;
    @BindView(R.id.web_activity_area_content)
    NullScrollWebView webActivityAreaContent;

    /**
     * Absolute path of the audio recording output, set by record() and read by finishRecord(true)
     * when the recording is uploaded.
     */
    private String FileName = null;
    /**
     * Server path from the last successful single-file upload through commentFile; batch uploads
     * do not set it. shareWX does nothing while it is null, and shareYunXue passes it on as it
     * stands.
     */
    private String FilePath = null;
    /**
     * Non-null only between a successful record() and the next stop; every path that stops it also
     * releases it and resets it to null.
     */
    private MediaRecorder mRecorder = null;
    /**
     * Starting URL, taken from the "path" extra or, when that is empty, from the "id" extra;
     * onKeyDown compares the current URL against it.
     */
    private String path;
    /**
     * Reused buffer for album picks, cleared at the start of each takeSuccess.
     */
    private List<File> mPhotoFileList = new ArrayList<>();
    private TakePhoto takePhoto;

    /**
     * These codes serve both as EasyPermissions request codes and as startActivityForResult codes.
     * The audio permission uses the literal 5, so all four values stay distinct and
     * onPermissionsGranted can dispatch on them.
     */
    public static final int RECORD_SYSTEM_VIDEO = 0x003;
    public static final int CAMERA_RESULT = 0x001;
    public static final int CODE_GALLERY_REQUEST = 0x002;
    /**
     * Target the camera writes into; it must still be set when onActivityResult runs for
     * CAMERA_RESULT.
     */
    private File mPhotoFile;
    private String mPhotoPath;
    /**
     * Album pick count, kept so the pick can be replayed from onPermissionsGranted after storage
     * permission is granted.
     */
    private int PhotoNum;
    private File mLoadPhotoFile;
    private File mLoadRecordFile;
    private File mLoadVideoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_web_content);
        // Binding must come before init and setListener, because both dereference the bound views.
        ButterKnife.bind(this);
        // Only the exact value "none" hides the header bar; a missing or different value leaves it
        // visible.
        if (getIntent().getStringExtra("head") != null) {
            if (getIntent().getStringExtra("head").equals("none")) {
                head.setVisibility(View.GONE);
            }
        }
        // The title is replaced only by a non-empty "name" extra; otherwise the layout's own text
        // stays.
        if (getIntent().getStringExtra("name") != null) {
            if (!getIntent().getStringExtra("name").equals("")) {
                tvTitle.setText(getIntent().getStringExtra("name"));
            }
        }

        init();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityAreaWebComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }


    /**
     * Alternative setup: zoom on, and a client that answers every link navigation by reloading the
     * starting URL, so in-page links never leave path.
     */
    private void initView() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            path = intent.getStringExtra("id");
        }
        final WebSettings webSettings = webActivityAreaContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webActivityAreaContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(path);  // 加载新的url
                return true;  // 返回true, 代表事件已处理, 事件流到此终止
            }
        });

        //拦截移动事件
        webActivityAreaContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true only for ACTION_MOVE consumes drags so the page cannot be
                // scrolled by touch, while taps and other actions still reach the WebView.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        webActivityAreaContent.loadUrl(path);
    }


    /**
     * Reads the starting URL, configures the WebView, installs the page client, download handler
     * and script bridge, copies cookies, then loads the page.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        //通过传过来的id都url地址显示相应详情
        takePhoto = getTakePhoto();
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            path = intent.getStringExtra("id");
        }
        WebSettings webSettings = webActivityAreaContent.getSettings();
        // The mixed-content setting exists only from API 21; this mode lets http resources load
        // inside https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //关闭webview中缩放按钮
        webSettings.setSupportZoom(false);
        //设置是否支持变焦
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);  //支持 viewport属性，resize页面到一个合适的大小，让页面不会溢出屏幕；

        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // This later setSupportZoom(true) overrides the earlier false, so zoom support ends up on
        // while the built-in controls stay off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        webActivityAreaContent.setWebViewClient(new MyWebViewClient());

        webActivityAreaContent.setDownloadListener(new MyWebViewDownLoadListener());
        webSettings.setLoadWithOverviewMode(true);

        // The page reaches this activity as window.demo; on API 17 and later only the methods
        // marked @JavascriptInterface are callable from script.
        webActivityAreaContent.addJavascriptInterface(this, "demo");//第一个参数为对象，第二个为设置的名字

        // Cookies are copied before loadUrl so that the first request for the page already carries
        // them.
        syncCookie(path);
        webActivityAreaContent.loadUrl(path);
    }


    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.back:

                finish();
                setActivityOutAnim();

                break;
        }
    }


    /**
     * Calls the page's goBack function with an empty string argument.
     */
    private void back() {
        webActivityAreaContent.loadUrl("javascript:goBack('" + "" + "')");
    }


    /**
     * Copies each cookie from the persistent store obtained through the app component into the
     * WebView cookie manager for url. Each one is rewritten with only its name, value and domain,
     * and the path is forced to "/". For example, name sid, value abc and domain example.org give
     * "sid=abc;domain=example.org;path=/;".
     */
    private void syncCookie(String url) {
        try {
            // createInstance must run before CookieSyncManager.getInstance() below, which throws
            // if no instance exists.
            CookieSyncManager.createInstance(this);
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            persistentCookieStore = getAppComponent().getPersistentCookieStore();
            List<Cookie> cookies = persistentCookieStore.getCookies();
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    String cookieStr = cookie.name() + "=" + cookie.value() + ";domain=" + cookie.domain() + ";path=/" + ";";
                    instance.setCookie(url, cookieStr);
                }
                // The flush runs only when the store returned a list; any exception in this method
                // is printed and the page then loads without the copied cookies.
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 需要记录声音的权限
     */
    private void getRequiresPermission() {
        // Storage permission is requested together with the microphone because record() writes its
        // output to the root of external storage.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {//有权限
            record();
        } else {
            // Request code 5 is matched in onPermissionsGranted, which resumes record() once the
            // user grants access.
            EasyPermissions.requestPermissions(this, "\u83b7\u53d6\u5f55\u97f3\u6743\u9650\uff08\u6ca1\u6709\u6b64\u6743\u9650\u5c06\u65e0\u6cd5\u5f55\u97f3~\uff09", 5, perms);
        }
    }

    /**
     * 需要录制视频和声音的权限
     */
    private void getVideoRequiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {//有权限
            loadVideo();
        } else {
            EasyPermissions.requestPermissions(this, "\u5141\u8bb8\u5c06\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\uff08\u6ca1\u6709\u6b64\u6743\u9650\u65e0\u6cd5\u5f55\u5236\u89c6\u5c4f\uff09", RECORD_SYSTEM_VIDEO, perms);
        }
    }

    /**
     * 需要打开相机和外部存储的权限
     */
    private void getCameraRequiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {//有权限
            loadCamear();
        } else {
            EasyPermissions.requestPermissions(this, "\u5141\u8bb8\u5c06\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\uff08\u6ca1\u6709\u6b64\u6743\u9650\u65e0\u6cd5\u53d1\u56fe\u7247\uff09", CAMERA_RESULT, perms);
        }
    }

    /**
     * PhotoNum is stored before the permission check so the granted callback can replay load with
     * the same count.
     */
    private void getFileRequiresPermission(int num) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PhotoNum = num;
        if (EasyPermissions.hasPermissions(this, perms)) {//有权限
            load(num);
        } else {
            EasyPermissions.requestPermissions(this, "\u5141\u8bb8\u5c06\u8bbf\u95ee\u60a8\u7684\u6587\u4ef6\u5939", CODE_GALLERY_REQUEST, perms);
        }
    }

    // 权限结果的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 其中的第二个参数会自动设置为：EasyPermissions.PermissionCallbacks。加入到权限的结果回调中来即可
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Each branch repeats the action that was waiting for its permission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 5:
                record();
                break;
            case RECORD_SYSTEM_VIDEO:
                loadVideo();
                break;
            case CAMERA_RESULT:
                loadCamear();
                break;
            case CODE_GALLERY_REQUEST:
                load(PhotoNum);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denial for any request code shows the same toast and starts nothing.
        Toast.makeText(context, "\u6743\u9650\u83b7\u53d6\u5931\u8d25~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops any recorder still running, then records AAC in an ADTS stream to a fixed file name in
     * the external storage root, so each recording overwrites the one before it.
     */
    private void record() {

        try {
            // stop throws IllegalStateException on a recorder that never started; catching it lets
            // the new recording still begin.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileName += "/sitdiarecordtest.mp3";
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source before output format, format before
            // output file and encoder, and all of them before prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);

            mRecorder.setOutputFile(FileName);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            try {
                // If prepare fails, the recorder is released and nothing is started, and the page
                // is not told.
                mRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mRecorder.release();
                mRecorder = null;
                return;
            }

            mRecorder.start();
            // The page hears file_start only after start() succeeded.
            recordStart();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the recorder. With isCommit true the recording is uploaded; with false it
     * is discarded, which onDestroy uses. When no recorder exists, nothing happens. If stop throws
     * (for example, when it is called right after start, before any audio was captured), the
     * recorder is released and nothing is uploaded.
     */
    private void finishRecord(boolean isCommit) {
        try {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
                // The field is already null here, so later calls before the next record() do
                // nothing.
                if (!isCommit) {
                    return;
                }
                mLoadRecordFile = new File(FileName);
                commentFile(mLoadRecordFile);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
        }
    }

    /**
     * Uploads one file as the multipart field "file". On success the server path is kept in
     * FilePath and sent to the page as a one-element JSON array, for example path /a/b.aac gives
     * ["/a/b.aac"]. A null file sends nothing.
     */
    private void commentFile(File file) {
        if (file != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // The request runs on the IO scheduler and the result comes back on the main thread,
            // where commentSuccess can touch the WebView.
            retrofit.create(UserService.class).saveFile(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SaveFileDetailStructure>(this, true) {
                        @Override
                        public void onSuccess(SaveFileDetailStructure structure) {
                            // When the server reports failure, nothing is stored and the page is
                            // not called back.
                            if (structure.getSuccess()) {
                                FilePath = structure.getPath();
                                List<String> list = new ArrayList<>();
                                list.add(structure.getPath());
                                String s = JSON.toJSONString(list);
                                commentSuccess(s);
                            }
                        }
                    });
        }
    }

    /**
     * 上传文件
     *
     * @param files
     */
    private void commentFiles(List<File> files) {
        // Uploads several files in one request; the page receives the server's paths list
        // serialised as JSON. FilePath is not updated here.
        if (files != null) {
            retrofit.create(UserService.class).saveFiles(filesToMultipartBodyParts(files))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SaveFilesDetailStructure>(this, true) {
                        @Override
                        public void onSuccess(SaveFilesDetailStructure structure) {
                            if (structure.getSuccess()) {
                                String s = JSON.toJSONString(structure.getPaths());
                                commentSuccess(s);
                            }
                        }
                    });
        }
    }

    /**
     * 上传多个图片
     *
     * @param files
     * @return
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    private void loadCamear() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is "IMG_" followed by the date, "_", the time to the second and ".jpg", so two
        // photos taken in the same second share a name.
        mPhotoPath = getSDPath() + "/" + getPhotoFileName();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mPhotoFile = new File(mPhotoPath);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(ActivityAreaWebContentActivity.this,
                            "com.example.yuwentianxia.fileprovider",
                            mPhotoFile));
            cameraIntent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
            cameraIntent.addFlags(
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
        } else {
            //获取拍照后图片的绝对路径
            mPhotoFile = new File(mPhotoPath);
            if (!mPhotoFile.exists()) {
                try {
                    mPhotoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        }
        cameraIntent.putExtra("pass", "pass");
        // The captured photo is handled in onActivityResult under CAMERA_RESULT.
        startActivityForResult(cameraIntent, CAMERA_RESULT);
    }

    /**
     * 打开系统录制视屏界面获取视频
     */
    private void loadVideo() {
        // Records a video of at most 10 seconds into a subfolder of the public DCIM directory,
        // created if absent, named "VID_" plus a second-resolution timestamp plus ".mp4". Unlike
        // the camera path, a FileProvider URI is used on every API level.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "\u8bf7\u68c0\u67e5SDCard\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取SDCard指定目录下
        File videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "\u8bed\u6587\u5929\u4e0b");
//创建保存录像视频文件夹
        if (!videoDirectory.exists()) videoDirectory.mkdirs();
//给新录的视频文件命名
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String videoName = "VID_" + format.format(new Date()) + ".mp4";
//新建文件夹+文件名
        mLoadVideoFile = new File(videoDirectory.getPath() + File.separator + videoName);
        Uri mImageCaptureUri = FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mLoadVideoFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //指定视频的存储路径
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //指定录制的视频时长，10s
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        captureIntent.putExtra("pass", "pass");
        // The result is handled in onActivityResult, which uploads mLoadVideoFile without
        // compression.
        startActivityForResult(captureIntent, RECORD_SYSTEM_VIDEO);
    }

    /**
     * Resolves a Uri to a file path. Null gives null; a Uri without a scheme or with the file
     * scheme gives its path; a content Uri gives the DATA column of the first row. Any other
     * scheme, an empty cursor or a missing column gives null. The cursor is closed once it has
     * been read.
     */
    public static String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals(scheme) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals(scheme) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 获取SD卡根目录
     *
     * @return
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }

    /**
     * 用当前时间给取得的图片命名
     *
     * @return
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text and the underscore passes through unchanged, so the
        // name is IMG_ followed by yyyyMMdd_HHmmss.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }


    /**
     * A count of zero does nothing; otherwise it opens the multi-image picker limited to num, and
     * the picked images arrive in takeSuccess.
     */
    private void load(int num) {
        if (num != 0) {
            takePhoto.onPickMultiple(num);
        }
    }

    /**
     * Collects the original path of each picked image, compresses them all and uploads them as one
     * batch once every compression has finished.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        mPhotoFileList.clear();
        for (TImage image : result.getImages()) {
            File file = new File(image.getOriginalPath());
            mPhotoFileList.add(file);
        }
        compressWithLbs(mPhotoFileList, new OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                commentFiles(files);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, before the RESULT_OK check, so share callbacks
        // still arrive when the result is cancelled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_RESULT) {
            // Both branches compress the photo the camera wrote; mPhotoFile and mPhotoPath name
            // the same file.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(ActivityAreaWebContentActivity.this, "com.example.yuwentianxia.fileprovider", mPhotoFile);
                compressWithLs(mPhotoFile);
            } else {
                compressWithLs(new File(mPhotoPath));
            }
        } else if (requestCode == RECORD_SYSTEM_VIDEO) {
            commentFile(mLoadVideoFile);
        }
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private void compressWithLs(File file) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        mLoadPhotoFile = file;
                        commentFile(mLoadPhotoFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess(file);
                    }
                }).launch();
    }

    /**
     * 压缩多张图片 Listener 方式
     */
    private void compressWithLbs(List<File> files, OnLubanFinishListener listener) {
        if (files.size() > 0) {
            List<File> compressed = new ArrayList<>(files);
            final int[] done = {0};
            for (int i = 0; i < files.size(); i++) {
                final int index = i;
                File file = files.get(i);
                Luban.with(context)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                compressed.set(index, file);
                                // The listener fires once, when the success and error count
                                // reaches the list size.
                                if (++done[0] == files.size()) {
                                    listener.finish(compressed);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (++done[0] == files.size()) {
                                    listener.finish(compressed);
                                }
                            }
                        }).launch();
            }
        }
    }

    /**
     * Receives the full list after all compressions in compressWithLbs have finished, successful
     * or not.
     */
    private interface OnLubanFinishListener {
        void finish(List<File> files);
    }

    /**
     * Callable from the page. It shows the share dialog; when the user chooses a platform, it
     * shares the given url with its title, its description and the launcher icon as thumbnail.
     */
    @JavascriptInterface
    public void commentShare(final String url, final String description, final String title) {
        StudyDetailShareDialogFragment fragment = new StudyDetailShareDialogFragment();
        fragment.show(getSupportFragmentManager(), null);
        fragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String platformstring, String Frommember) {
                UMWeb umWeb = new UMWeb(url);
                UMImage image = new UMImage(ActivityAreaWebContentActivity.this, R.mipmap.ic_launcher);
                umWeb.setTitle(title);
                umWeb.setThumb(image);
                umWeb.setDescription(description);
                // Keys must match exactly, case included; this dialog uses "shareweibo" while the
                // record-share dialog uses "shareWeiBo". A null or unknown key shares nothing.
                if (platformstring != null) {
                    if (platformstring.equals("shareweixin")) {
                        new ShareAction(ActivityAreaWebContentActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umWeb)
                                .setCallback(ActivityAreaWebContentActivity.this)
                                .share();

                    } else if (platformstring != null && platformstring.equals("sharepengyouquan")) {
                        new ShareAction(ActivityAreaWebContentActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(umWeb)
                                .setCallback(ActivityAreaWebContentActivity.this)
                                .share();
                    } else if (platformstring != null && platformstring.equals("shareQQ")) {
                        new ShareAction(ActivityAreaWebContentActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(umWeb)
                                .setCallback(ActivityAreaWebContentActivity.this)
                                .share();

                    } else if (platformstring != null && platformstring.equals("shareweibo")) {
                        new ShareAction(ActivityAreaWebContentActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(umWeb)
                                .setCallback(ActivityAreaWebContentActivity.this)
                                .share();
                    } else if (platformstring != null && platformstring.equals("sharekongjian")) {
                        new ShareAction(ActivityAreaWebContentActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(umWeb)
                                .setCallback(ActivityAreaWebContentActivity.this)
                                .share();
                    }
                }
            }
        });

    }

    //拍照
    @JavascriptInterface
    public void takePhoto() {
        getCameraRequiresPermission();
    }

    //从相册选择照片
    @JavascriptInterface
    public void takePhotoToAlbum(int num) {
        getFileRequiresPermission(num);
    }

    /**
     * 拍视频
     */
    @JavascriptInterface
    public void takeVideo() {
        getVideoRequiresPermission();
    }

    /**
     * Escapes single quotes with a backslash so the JSON can sit inside the single-quoted argument
     * of files_success. For example, ["it's"] becomes ["it\'s"]. The Java literal "\\\\'" is the
     * regex replacement \\', which outputs one backslash and a quote.
     */
    private void commentSuccess(String s) {
        String data;
        if (s.contains("'")) {
            data = s.replaceAll("'", "\\\\'");
        } else {
            data = s;
        }
        webActivityAreaContent.loadUrl("javascript:files_success('" + data + "')");
    }

    /**
     * 录音分享
     *
     * @param courseId
     */
    @JavascriptInterface
    public void syntext_share(final String courseId, final String courseName) {

        LessonRecordShareDialogFragment fragment = new LessonRecordShareDialogFragment();
        fragment.show(getSupportFragmentManager(), null);
        fragment.setListener(new LessonRecordShareDialogFragment.lessonRecordShareListener() {
            @Override
            public void lessonRecordShareListener(String sharefriends) {
                if (sharefriends != null && sharefriends.equals("shareweixin")) {
                    //微信好友
                    shareWX(sharefriends, courseName);
                } else if (sharefriends != null && sharefriends.equals("sharepengyouquan")) {
                    //朋友圈
                    shareWX(sharefriends, courseName);
                } else if (sharefriends != null && sharefriends.equals("shareWeiBo")) {
                    //微博
                    shareWX(sharefriends, courseName);
                } else if (sharefriends != null && sharefriends.equals("sharekongjian")) {
                    //QQ空间
                    shareWX(sharefriends, courseName);
                } else if (sharefriends != null && sharefriends.equals("shareQQ")) {
                    //QQ
                    shareWX(sharefriends, courseName);
                } else if (sharefriends != null && sharefriends.equals("shareYunXue")) {
                    shareYunXue(courseId, courseName);
                }
            }
        });
    }

    /**
     * Shares a link made of Constant.SHARE_RECORD followed by the last uploaded path, with fixed
     * title and description; nothing happens before a single-file upload has succeeded.
     */
    private void shareWX(String sharefriends, String courseName) {
        if (FilePath != null) {
            UMWeb umWeb = new UMWeb(Constant.SHARE_RECORD + FilePath);
            UMImage image = new UMImage(context, R.mipmap.ic_launcher);
            umWeb.setTitle("\u9080\u8bf7\u4f60\u6765\u4e91\u5b66\u793e\u4e00\u8d77\u5b66\u4e60");
            umWeb.setThumb(image);
            umWeb.setDescription("\u4e91\u5b66\u793e\u81f4\u529b\u4e8e\u8425\u9020\u4e00\u4e2a\u5927\u7684\u6559\u80b2\u5e73\u53f0\uff0c\u6210\u4e3a\u5b66\u751f\u6700\u559c\u6b22\u7684\u5b66\u4e60\u5e2e\u624b\uff0c\u6559\u5e08\u6700\u8d34\u5fc3\u7684\u5f97\u529b\u52a9\u6559\uff0c\u5bb6\u957f\u6700\u53ca\u65f6\u7684\u4fe1\u606f\u53cd\u9988");
            if (sharefriends.equals("shareweixin")) {
                new ShareAction(ActivityAreaWebContentActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .setCallback(ActivityAreaWebContentActivity.this)
                        .share();
            } else if (sharefriends.equals("sharepengyouquan")) {
                new ShareAction(ActivityAreaWebContentActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .setCallback(ActivityAreaWebContentActivity.this)
                        .share();
            } else if (sharefriends.equals("shareWeiBo")) {
                new ShareAction(ActivityAreaWebContentActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(umWeb)
                        .setCallback(ActivityAreaWebContentActivity.this)
                        .share();
            } else if (sharefriends.equals("sharekongjian")) {
                new ShareAction(ActivityAreaWebContentActivity.this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(umWeb)
                        .setCallback(ActivityAreaWebContentActivity.this)
                        .share();
            } else if (sharefriends.equals("shareQQ")) {
                new ShareAction(ActivityAreaWebContentActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .setCallback(ActivityAreaWebContentActivity.this)
                        .share();
            }
        }
    }

    /**
     * 跳转云学社
     *
     * @param courseId
     */
    private void shareYunXue(String courseId, String courseName) {
        Intent intent = new Intent(this, Lesson_Share_YunXueActivity.class);
        intent.putExtra("path", FilePath);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("CourseName", courseName);
        intent.putExtra("type", "Web");
        intent.putExtra("pass", "pass");
        startActivity(intent);
        setActivityInAnim();
    }

    //返回
    @JavascriptInterface
    public void goBack() {
        finish();
        setActivityOutAnim();
    }

    /**
     * Tells the page that recording has started by calling its file_start function.
     */
    private void recordStart() {
        webActivityAreaContent.loadUrl("javascript:file_start('" + "" + "')");
    }

    /**
     * Uses the same quote escaping as commentSuccess before calling the page's shareSuccess with
     * the platform's string form.
     */
    private void ShareSuccess(final String s) {
        String data;
        if (s.contains("'")) {
            data = s.replaceAll("'", "\\\\'");
        } else {
            data = s;
        }
        webActivityAreaContent.loadUrl("javascript:shareSuccess('" + data + "')");
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ShareSuccess(platform.toString());
    }

    /**
     * Errors, cancels and starts are ignored, so the page hears only about successful shares.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * An unfinished recording is discarded, not uploaded. The WebView then loses its clients,
     * loads an empty page and is destroyed, and the null field keeps later code from using it.
     */
    @Override
    protected void onDestroy() {
        finishRecord(false);
        super.onDestroy();

        if (webActivityAreaContent != null) {
            webActivityAreaContent.setWebViewClient(null);
            webActivityAreaContent.setWebChromeClient(null);
            webActivityAreaContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webActivityAreaContent.destroy();
            webActivityAreaContent = null;

        }
    }

    /**
     * Hands each download URL to whichever app handles ACTION_VIEW for it. When external storage
     * is not mounted, it shows a long centred toast instead.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Toast toast = Toast.makeText(ActivityAreaWebContentActivity.this,
                        "\u9700\u8981SD\u5361\u3002", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("pass", "pass");
            startActivity(intent);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels on any certificate error, so such pages stop loading instead of continuing.
            handler.cancel();   //拒绝无效证书
        }

        /**
         * Reads page navigations as commands by substring, checked in order: goBack, record_start,
         * then record_end, anywhere in the URL. For example, a URL containing record_start asks
         * for permission and starts recording. Any other URL returns false and loads normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("goBack")) {
                finish();
                setActivityOutAnim();
                return true;
            } else if (url.contains("record_start")) {
                getRequiresPermission();
                return true;
            } else if (url.contains("record_end")) {
                finishRecord(true);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * The back key closes the activity when the page is at the starting URL or at either fixed
     * address below; otherwise it steps back in the WebView's history. Every key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (webActivityAreaContent.getUrl().equals("http://203.0.113.10/userAgreement/")) {
                finish();
            } else if (webActivityAreaContent.getUrl().equals(path)) {
                finish();
            } else {
                if (webActivityAreaContent.getUrl().equals("http://203.0.113.10/qwxx/")) {
                    finish();
                } else {
                    webActivityAreaContent.goBack();
                }
            }
        }
        return false;
    }

}
