/*
 * Drives a screen where the user answers a class challenge with typed text and at most one
 * attachment: a photo from the camera or gallery, a recorded audio file, or a short video. Taps on
 * the preview area open a chooser dialog, which leads through a runtime permission check to one
 * capture path. Each capture path reports back through onActivityResult, takeSuccess or a dialog
 * callback. Each path stores its file in one of the mLoad*File fields and sets mType to a tag, and
 * initImgView then redraws the preview area for that tag. The submit button only goes ahead once
 * text or an attachment exists, and the delete button clears the attachment state.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.event.ChallengeFinishEventMessage;
import com.example.yuwentianxia.ui.activity.TakePhotoActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKListenerActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKVideoActivity;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKRecordDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKSelectDialogFragment;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 班级-开始答题
 * */

public class BanJiBeginChallengeActivity extends TakePhotoActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * ButterKnife.bind in onCreate fills these view fields by id, so they stay null until that
     * call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.edt_context)
    EditText edtContext;
    @BindView(R.id.iv_pic_bg)
    ImageView ivPicBg;
    @BindView(R.id.iv_clock_in_bg)
    ImageView ivClockInBg;
    @BindView(R.id.iv_clock_in_delete)
    ImageView ivClockInDelete;
    private TakePhoto takePhoto;
    /**
     * The attachment kind now held: "" means none, otherwise "相片", "视频" or "录音". Click routing and
     * initImgView switch on it, and it is only ever given literal values, so those String switches
     * never see null.
     */
    private String mType = "";
    /**
     * Read from the "taskId" intent extra in initView.
     */
    private String mTaskId;


    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera result from the
     * video result by these values.
     */
    public static final int RECORD_SYSTEM_VIDEO = 3;
    public static final int CAMERA_RESULT = 1;
    /**
     * Set in loadVideo before the recorder starts, because onActivityResult reads the preview
     * frame from this path and gets no file back from the recorder.
     */
    private File mLoadVideoFile;
    /**
     * Set from the path that the record dialog returns when the user confirms.
     */
    private File mLoadRecordFile;
    /**
     * Holds the original picked photo first, and is replaced by the compressed copy when Luban
     * finishes.
     */
    private File mLoadPhotoFile;
    private File mPhotoFile;
    /**
     * Kept between loadCamear and the CAMERA_RESULT branch of onActivityResult, which decodes the
     * photo from this path.
     */
    private String mPhotoPath;
    public static final int CODE_GALLERY_REQUEST = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find views, and bind must run before
        // initView, which uses edtContext and tvComment.
        setContentView(R.layout.activity_ban_ji_begin_challenge);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        takePhoto = getTakePhoto();
        mTaskId = getIntent().getStringExtra("taskId");
        edtContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The submit label turns the accent colour as soon as any text exists; initImgView's
            // default branch repeats this rule when an attachment is removed.
            @Override
            public void afterTextChanged(Editable s) {
                if (edtContext.getText().length() > 0) {
                    tvComment.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tvComment.setTextColor(getResources().getColor(R.color.searchtext));
                }
            }
        });
    }

    private void setListener() {
        ivBack.setOnClickListener(this);
        ivPicBg.setOnClickListener(this);
        ivClockInBg.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivClockInDelete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every click listener set in setListener lands here, and the view id picks the action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_comment:
                if (isTiWenTrue()) {
                    createQuestion();
                }
                break;
            case R.id.iv_pic_bg:
                // With no attachment the preview opens the chooser. With a photo it opens a
                // one-item viewer. With a video or recording this tap does nothing, and
                // iv_clock_in_bg handles those instead.
                if (TextUtils.isEmpty(mType)) {
                    onItemAdd();
                } else if (!TextUtils.isEmpty(mType) && "相片".equals(mType)) {
                    List<String> pics = new ArrayList<>();
                    pics.add(mLoadPhotoFile.getPath());
                    Intent intent = new Intent(this, PhotoActivity.class);
                    // An ArrayList is Serializable, so the cast picks the Serializable overload of
                    // putExtra.
                    intent.putExtra("pic", (Serializable) pics);
                    intent.putExtra("num", 1);
                    startActivity(intent);
                }
                break;
            case R.id.iv_clock_in_bg:
                // This overlay is only visible for video or recording (see initImgView), so only
                // those two tags are handled here.
                switch (mType) {
                    case "视频":
                        Intent intent = new Intent(this, CYDKVideoActivity.class);
                        intent.putExtra("mVideo", mLoadVideoFile.getPath());
                        startActivity(intent);
                        setActivityInAnim();
                        break;
                    case "录音":
                        Intent intent1 = new Intent(this, CYDKListenerActivity.class);
                        intent1.putExtra("loadfile", mLoadRecordFile.getPath());
                        startActivity(intent1);
                        setActivityInAnim();
                        break;
                }
                break;
            case R.id.iv_clock_in_delete:
                // Clearing the tag and all three file fields together keeps mType from pointing at
                // a stale file.
                mType = "";
                 mLoadVideoFile = null;
                 mLoadPhotoFile = null;
                 mLoadRecordFile = null;

                // "gone" matches none of initImgView's tags, so the default branch runs and
                // restores the empty placeholder state.
                initImgView("gone");
                break;

        }

    }


    /*检测提文*/
    private boolean isTiWenTrue() {

        // Passes when either the answer text or an attachment is present. With neither, it shows a
        // toast and returns false.
        if (!TextUtils.isEmpty(edtContext.getText().toString()) ||
                !TextUtils.isEmpty(mType)) {
            return true;
        } else {
            Toast.makeText(this, "请先输入答案描述或添加文件", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /*
     * 用isFinish判断任务是完成或退出
     * */
    private void closeChallenge(boolean isFinish) {
        // Listeners get the finish code along with isFinish before the screen closes.
        EventBus.getDefault().post(new ChallengeFinishEventMessage(EventBusCode.CHALLENGE_FINISH, isFinish));
        this.finish();
        setActivityOutAnim();
    }

    /**
     * 获取内存卡路径
     */
    public String getSDPath() {
        File sdDir = null;
        // Gives the external storage root path when the medium is mounted.
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();

    }

    //用当前时间给取得的图片命名
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text, followed by an underscore and a timestamp down to the
        // second, so two captures in the same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    //弹出背景选择框
    private void onItemAdd() {
        CYDKSelectDialogFragment fragment = new CYDKSelectDialogFragment();
        fragment.show(getSupportFragmentManager(), null);
        // The listener is attached after show(); it fires on a later tab tap, so the order is
        // harmless.
        fragment.setListener(new CYDKSelectDialogFragment.tabClickListener() {
            @Override
            public void tabClickComplete(String string) {
                // A null or unrecognised key is ignored. Each known key goes to a permission check
                // before its capture action.
                if (string != null) {
                    switch (string) {
                        case "paizhao":
                            getCameraRequiresPermission();
                            break;
                        case "tuku":
                            getRequiresPermission();
                            break;
                        case "yuyin":
                            getRecordRequiresPermission();
                            break;
                        case "shipin":
                            getVideoRequiresPermission();
                            break;
                    }
                }
            }
        });
    }

    private void getRecordRequiresPermission() {
        // Each get*RequiresPermission method either runs its action at once or requests the
        // permissions under its own code. Here the codes are 5 for recording, 3 for video, 1 for
        // camera and 2 for gallery, and onPermissionsGranted maps them back to the same actions.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            initRecord();
        } else {
            EasyPermissions.requestPermissions(this, "允许将访问您的话筒（没有此权限无法录音）", 5, perms);
        }
    }

    private void getVideoRequiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadVideo();
        } else {
            EasyPermissions.requestPermissions(this, "允许将访问您的相机（没有此权限无法录制视频）", 3, perms);
        }
    }

    private void getCameraRequiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadCamear();
        } else {
            EasyPermissions.requestPermissions(this, "允许将访问您的相机（没有此权限无法发图片）", 1, perms);
        }
    }

    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            load();
        } else {
            EasyPermissions.requestPermissions(this, "允许将访问您的文件夹", 2, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The codes must match those passed in the get*RequiresPermission methods, or a granted
        // request would start nothing.
        switch (requestCode){
            case 5:
                initRecord();
                break;
            case 3:
                loadVideo();
                break;
            case  1:
                loadCamear();
                break;
            case 2:
                load();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(context, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    //拍照
    private void loadCamear() {
        // Capture needs mounted external storage, because the photo is written under its root.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mPhotoPath = getSDPath() + "/" + getPhotoFileName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPhotoFile = new File(mPhotoPath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mPhotoFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            mPhotoFile = new File(mPhotoPath);
            if (!mPhotoFile.exists()) {
                try {
                    mPhotoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        }
        startActivityForResult(intent, CAMERA_RESULT);
    }

    //相册
    private void load() {
        // Limits the gallery pick to one image; the result comes back through takeSuccess.
        takePhoto.onPickMultiple(1);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original image is shown and stored at once, then compressed in the background. Until
        // Luban succeeds, mLoadPhotoFile points at the uncompressed original.
        String mPath = result.getImage().getOriginalPath();
        File mPhotoFile = new File(mPath);
        Bitmap bitmap1 = BitmapFactory.decodeFile(mPath);
        ivPicBg.setImageBitmap(bitmap1);
        mLoadPhotoFile = mPhotoFile;
        mType = "相片";
        initImgView(mType);
        compressWithLs(mPhotoFile);
    }

    /*
    * 录音
    */
    private void initRecord() {
        // Shows the record dialog 100 ms later, on the looper of the calling thread; both callers
        // run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /** 弹出录音对话框
                 */
                CYDKRecordDialogFragment fragment = new CYDKRecordDialogFragment();
                fragment.show(getSupportFragmentManager(), null);
                fragment.setListener(new CYDKRecordDialogFragment.tabRecordClickListener() {
                    @Override
                    public void tabRecordClickComplete(String requestType, String filePath, String duration) {
                        if (requestType != null) {
                            // Only a "yes" result records the file. Any other result leaves the
                            // previous attachment state untouched.
                            if (requestType.equals("yes")) {
                                if ("mounted".equals(Environment.getExternalStorageState())) {
                                    mLoadRecordFile = new File(filePath);
                                    mType = "录音";
                                    initImgView(mType);
                                } else {
                                    Toast.makeText(BanJiBeginChallengeActivity.this, "请检查SDCard！", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        }
                    }
                });
            }
        }, 100);

    }

    //录制视频
    private void loadVideo() {
        // Unlike loadCamear, this always passes a FileProvider URI with grant flags, whatever the
        // API level.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            //获取视频文件夹
            File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "云学社");
            //文件夹路径
            if (!videoDir.exists()) {
                // Creates the "云学社" folder under DCIM on first use, so the recorder has a parent
                // directory to write into.
                videoDir.mkdirs();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String fileName = format.format(new Date());
            //视频文件名
            mLoadVideoFile = new File(videoDir.getPath() + File.separator + "VID_" + fileName + ".mp4");
            Uri uriForFile = FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mLoadVideoFile);
            //系统录像Intent传递文件名
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //限定时长
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            //开始录像
            startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
        } else {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
        }
    }

    //图片压缩
    private void compressWithLs(File file) {
        // launch() compresses in the background and reports back through the listener. On success
        // the compressed file replaces mLoadPhotoFile and the tag is set again. On error nothing
        // changes, so the earlier file stays.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File fileCompress) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        mLoadPhotoFile = fileCompress;
                        mType = "相片";
                        initImgView(mType);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //重写activity回调方法，：获取返回参数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result also goes to the UMeng share SDK before this screen handles its
        // own codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are skipped, so the preview and mType keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //获取拍照结果
                case CAMERA_RESULT:
                    // The preview shows the full-size capture at once. For camera photos mType is
                    // only set later, when compressWithLs succeeds.
                    Bitmap bitmap = BitmapFactory.decodeFile(mPhotoPath);
                    ivPicBg.setImageBitmap(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mPhotoFile);
                        compressWithLs(mPhotoFile);
                    } else {
                        compressWithLs(new File(mPhotoPath));
                    }
                    break;
                //获取录像结果
                case RECORD_SYSTEM_VIDEO:
                    // One frame of the recorded file becomes the still preview. release() sits in
                    // its own try so a failure there cannot stop the preview from showing.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(mLoadVideoFile.getPath());
                    Bitmap captureFrame = retriever.getFrameAtTime();
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ivPicBg.setImageBitmap(captureFrame);
                    mType = "视频";
                    initImgView(mType);
                    break;
            }
        }
    }

    /**
     * The parameter shadows the mType field. Any value other than the three tags falls to the
     * default branch.
     */
    private void initImgView(String mType) {
        switch (mType) {
            // ivPicBg already shows the photo, so only the play overlay is hidden and the delete
            // button shown.
            case "相片":
                tvComment.setTextColor(getResources().getColor(R.color.colorAccent));
                ivClockInBg.setVisibility(View.GONE);
                ivClockInDelete.setVisibility(View.VISIBLE);
                break;
            // The video overlay is drawn over the frame preview that onActivityResult put in
            // ivPicBg.
            case "视频":
                tvComment.setTextColor(getResources().getColor(R.color.colorAccent));
                ivClockInBg.setVisibility(View.VISIBLE);
                ivPicBg.setVisibility(View.VISIBLE);
                ivClockInBg.setImageResource(R.mipmap.cydk_video_bg);
                ivClockInDelete.setVisibility(View.VISIBLE);
                break;
            case "录音":
                tvComment.setTextColor(getResources().getColor(R.color.colorAccent));
                ivClockInBg.setVisibility(View.VISIBLE);
                ivClockInBg.setImageResource(R.mipmap.cydk_record_bg);
                // INVISIBLE rather than GONE keeps ivPicBg's layout space while it is hidden
                // behind the recording overlay.
                ivPicBg.setVisibility(View.INVISIBLE);
                ivClockInDelete.setVisibility(View.VISIBLE);
                break;
            // Back to the empty state: placeholder camera image, no overlay or delete button, and
            // the label colour follows the text as in the TextWatcher.
            default:
                if (edtContext.getText().length() > 0) {
                    tvComment.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tvComment.setTextColor(getResources().getColor(R.color.searchtext));
                }
                ivClockInBg.setVisibility(View.GONE);
                ivClockInDelete.setVisibility(View.GONE);

                ivPicBg.setVisibility(View.VISIBLE);
                ivPicBg.setImageResource(R.mipmap.post_camera);
                break;
        }
    }

    // 将图片保存到SD卡
    public String saveBitmapToSDCard(Bitmap bitmap) {
        // Writes the bitmap as JPEG at quality 90 under the storage root and returns the path, or
        // null if anything throws.
        String filepath = getSDPath() + "/" + getPhotoFileName();
        try {
            FileOutputStream fos = new FileOutputStream(filepath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            filepath = null;
        }
        return filepath;
    }

    //创建命题
    private void createQuestion() {


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing for a null view or a drawable that is not a BitmapDrawable. The drawable is
     * cleared right after recycle(), because a recycled bitmap must not be drawn again.
     */
    public static void cleanImageView(ImageView imageView) {
        if (imageView != null && (imageView.getDrawable() instanceof BitmapDrawable)) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            bitmapDrawable.getBitmap().recycle();//释放图片内存
            imageView.setImageDrawable(null);
        }
    }


}
