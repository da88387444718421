/*
 * Builds a screen where the user writes a question, or an answer to a task when launched with
 * source "class", and may attach one kind of media: several photos from the camera or gallery, one
 * recorded video with a cover frame, or one audio recording. The field mType records which kind is
 * attached and is the state every path shares. Picker dialogs, permission checks, activity results
 * and compression callbacks set mType, and the submit button reads it to choose which endpoint and
 * multipart fields to send. mPhotoList keeps a placeholder file as its last entry because new
 * photos are always inserted at the front, and the upload helper drops that last entry for image
 * lists. After a successful upload a dialog is shown, and its callback closes the screen.
 */
package com.example.yuwentianxia.ui.activity.dayi;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecyclerTakePicAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.apis.DaYiApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.dayi.DaggerDaYiPutQuestionComponent;
import com.example.yuwentianxia.custemview.TakePhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.event.TaskSuccess;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKRecordDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKSelectDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.DYPublishSuccessDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Extends TakePhotoActivity, which supplies getTakePhoto and the takeSuccess callback used for
 * gallery picks. The adapter interfaces route the grid's add and remove taps here, and the
 * EasyPermissions callbacks resume the pending media action once access is granted.
 */
public class DyPutQuestionActivity extends TakePhotoActivity
        implements BaseRecylerAdapter.ItemClickListener, RecyclerTakePicAdapter.TakePicClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_content)
    TextView titleContent;
    @BindView(R.id.iv_clock_in_bg)
    ImageView ivClockInBg;
    @BindView(R.id.iv_pic_bg)
    ImageView ivPicBg;
    @BindView(R.id.iv_clock_in_delete)
    ImageView ivClockInDelete;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.edt_context)
    EditText edtContext;
    @BindView(R.id.list_item)
    RelativeLayout listItem;
    /**
     * Kind of attachment present: "" means none, "录音" is set by the recording dialog, "视频" after a
     * video capture and "相片" after photo compression. The submit methods switch on exactly these
     * values, and the pick dialog only allows video or recording while it is "".
     */
    private String mType = "";
    private List<GradeBean> gradeList = new ArrayList<GradeBean>();
    /**
     * Number of photo slots still free, recomputed as 10 minus mPhotoList.size() before each
     * camera or gallery request. The placeholder counts toward that size, so at most nine real
     * photos fit.
     */
    private int PhotoNum;
    private TakePhoto takePhoto;
    /**
     * Target file for the camera intent. It is set in loadCamear before the camera starts and read
     * back in onActivityResult on API 24 and above.
     */
    private File mPhotoFile;
    /**
     * JPEG of a frame from the recorded video, uploaded as the videoCover part.
     */
    private File mLoadVideoFileCover;
    /**
     * Audio file returned by the record dialog. Its duration string is kept in mLoadRecordFileTime
     * and uploaded alongside it.
     */
    private File mLoadRecordFile;
    private File mLoadVideoFile;
    private File mLoadPhotoFile;
    private String mLoadRecordFileTime;
    /**
     * Path that mPhotoFile was built from. Below API 24 the camera result is read back through
     * this string instead of the File field.
     */
    private String mPhotoPath;
    /**
     * Photos shown in the grid, newest first, with the placeholder made in initView as the last
     * element. The adapter holds this same list, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<File> mPhotoList = new ArrayList<>();
    /**
     * Intent extra "source". The value "class" switches the screen to answer mode, and anything
     * else, including null, keeps question mode.
     */
    private String sourceType;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int CAMERA_RESULT = 1;
    public static final int CODE_GALLERY_REQUEST = 2;
    public static final int RECORD_SYSTEM_VIDEO = 3;
    RecyclerTakePicAdapter photoAdapter;

    /**
     * Releases the cover bitmap held by ivPicBg when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanImageView(ivPicBg);
    }

    /**
     * Only bitmap-backed drawables are touched. Other drawable types and a null view are ignored.
     */
    public static void cleanImageView(ImageView imageView) {
        if (imageView != null && imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            // The view is cleared right after recycling so it never tries to draw a recycled
            // bitmap.
            bitmapDrawable.getBitmap().recycle();
            imageView.setImageDrawable(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera or recorder result leaves every field unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Both branches point at the same path that loadCamear stored. The compressed copy is
        // added to the grid asynchronously in compressWithLs.
        if (requestCode == CAMERA_RESULT) {
            if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mPhotoFile);
                compressWithLs(mPhotoFile);
            } else {
                compressWithLs(new File(mPhotoPath));
            }
        }
        // 录像
        if (requestCode == RECORD_SYSTEM_VIDEO) {
            // A video replaces the photo grid. The grid comes back only through the delete button
            // or a failed cover save.
            imageList.setVisibility(View.GONE);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(mLoadVideoFile.getPath());

            //获得第一帧图片
            Bitmap bitmap = media.getFrameAtTime();
            // The retriever is released as soon as the frame is taken. A failure during release is
            // only logged.
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivPicBg.setImageBitmap(bitmap);
            // If getFrameAtTime returned null, compress throws inside saveBitmapToSDCard, which
            // then returns null. In that case the grid is shown again and mType stays unchanged,
            // so no video is attached.
            String coverPath = saveBitmapToSDCard(bitmap);
            if (coverPath == null) {
                imageList.setVisibility(View.VISIBLE);
                return;
            }
            mLoadVideoFileCover = new File(coverPath);
            // After a successful save the file already exists. This only creates an empty file
            // when it is missing.
            if (!mLoadVideoFileCover.exists()) {
                try {
                    mLoadVideoFileCover.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The video counts as attached only after the cover is saved, because createQuestion
            // needs both files in its video case.
            mType = "视频";
            initImgView(mType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_put_question);
        ButterKnife.bind(this);
        // In answer mode only labels, colours, the back icon and the hint change. The attachment
        // flow stays the same, and the click handler later sends the data to a different endpoint.
        sourceType = getIntent().getStringExtra("source");
        if (sourceType != null && sourceType.equals("class")) {
            tvComment.setText("提交");
            tvComment.setTextColor(getResources().getColor(R.color.searchtext));
            titleContent.setText("");
            ivBack.setImageResource(R.mipmap.study_group_delete);
            edtContext.setHint("我的答案是..");
        }
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerDaYiPutQuestionComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }


    /**
     * Creates the TakePhoto helper before any gallery pick can happen, sets up the photo grid and
     * ties the submit button colour to the text field.
     */
    private void initView() {
        //设置图片列表
        takePhoto = getTakePhoto();
        // This file only marks the end of the list and is never written. Photos are inserted
        // before it, and filesToMultipartBodyParts skips it for image uploads.
        final String headPath = DyPutQuestionActivity.this.getSDPath() + "/"
                + DyPutQuestionActivity.this.getPhotoFileName();
        File file = new File(headPath);
        mPhotoList.add(file);
        photoAdapter = new RecyclerTakePicAdapter(context, mPhotoList, 0, 9, this, DyPutQuestionActivity.this);
        // Three columns per row in the photo grid.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        imageList.setLayoutManager(manager);
        imageList.setAdapter(photoAdapter);
        edtContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The colour depends only on the text length, not on mType. Clearing the text turns
            // the button black even while an attachment is set.
            @Override
            public void afterTextChanged(Editable s) {
                if (edtContext.getText().length() > 0) {
                    tvComment.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    tvComment.setTextColor(getResources().getColor(R.color.text_color_black));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_clock_in_delete, R.id.tv_comment, R.id.iv_clock_in_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The exit animation is applied after finish so it replaces the default transition.
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            // Removes a video or recording: it clears the type and file fields, hides the preview
            // views, recycles the cover bitmap and shows the grid again. mPhotoList is left as it
            // is.
            case R.id.iv_clock_in_delete:
                //clean data and restore it
                mType = "";
                mLoadVideoFile = null;
                mLoadPhotoFile = null;
                mLoadRecordFile = null;
                initImgView("gone");
                DyPutQuestionActivity.cleanImageView(ivPicBg);
                imageList.setVisibility(View.VISIBLE);
                break;
            // Both modes use the same check, which needs text or an attachment. Only the request
            // that follows differs.
            case R.id.tv_comment:
                if (sourceType != null && sourceType.equals("class")) {
                    if (isTiWenTrue()) {
                        createAnswer();
                    }
                } else {
                    if (isTiWenTrue()) {
                        createQuestion();
                    }
                }
                break;
        }
    }

    /**
     * Returns the external storage root when it is mounted, otherwise the app cache directory.
     * Camera photos and video covers are written there.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir != null ? sdDir.toString() : getCacheDir().toString();
    }

    /**
     * Builds the literal IMG, an underscore, the date and time down to the second, and .jpg. Two
     * calls in the same second produce the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Sends a new question. The description always goes as a text part. mType then picks one of
     * three media endpoints, or a text-only call when it is empty.
     */
    private void createQuestion() {
        String content = "";
        if (TextUtils.isEmpty(edtContext.getText().toString())) {
            content = "";
        } else {
            content = edtContext.getText().toString();
        }
        // Both branches leave content as the field text, and an empty field still sends an empty
        // description part.
        RequestBody desc = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        if (!TextUtils.isEmpty(mType)) {
            switch (mType) {
                case "录音":
                    // The recording goes under the part name "voice" together with its duration
                    // string. Both fields were set together in the record dialog callback.
                    RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), mLoadRecordFile);
                    MultipartBody.Part file = MultipartBody.Part.createFormData("voice", mLoadRecordFile.getName(), filePart);
                    RequestBody longTime = RequestBody.create(MediaType.parse("multipart/form-data"), mLoadRecordFileTime);
                    retrofit.create(DaYiApiService.class).createVoiceQuestion(desc, longTime, file)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    // The success dialog is only shown when the server reports
                                    // success. Its callback closes the screen only for a non-empty
                                    // result, so the user stays on the screen otherwise.
                                    if (baseBean.getSuccess()) {
                                        DYPublishSuccessDialogFragment s = new DYPublishSuccessDialogFragment();
                                        s.show(getSupportFragmentManager(), null);
                                        s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                            @Override
                                            public void callBack(String success) {
                                                if (!TextUtils.isEmpty(success)) {
                                                    finish();
                                                    setActivityOutAnim();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    break;
                case "视频":
                    // Video upload: the mp4 goes under "video" and the saved JPEG frame under
                    // "videoCover". Both are guaranteed once mType is "视频".
                    filePart = RequestBody.create(MediaType.parse("multipart/form-data"), mLoadVideoFile);
                    file = MultipartBody.Part.createFormData("video", mLoadVideoFile.getName(), filePart);
                    RequestBody filePartCover = RequestBody.create(MediaType.parse("image/png"), mLoadVideoFileCover);
                    MultipartBody.Part files = MultipartBody.Part.createFormData("videoCover", mLoadVideoFileCover.getName(), filePartCover);
                    retrofit.create(DaYiApiService.class).createVideoQuestion(desc, files, file)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        DYPublishSuccessDialogFragment s = new DYPublishSuccessDialogFragment();
                                        s.show(getSupportFragmentManager(), null);
                                        s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                            @Override
                                            public void callBack(String success) {
                                                if (!TextUtils.isEmpty(success)) {
                                                    finish();
                                                    setActivityOutAnim();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    break;
                case "相片":
                    // Every photo except the trailing placeholder is sent, each under the repeated
                    // part name "pictures".
                    retrofit.create(DaYiApiService.class).createPicsQuestion(desc, filesToMultipartBodyParts("image/png", mPhotoList, "pictures"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        DYPublishSuccessDialogFragment s = new DYPublishSuccessDialogFragment();
                                        s.show(getSupportFragmentManager(), null);
                                        s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                            @Override
                                            public void callBack(String success) {
                                                if (!TextUtils.isEmpty(success)) {
                                                    finish();
                                                    setActivityOutAnim();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    break;
            }
        } else {
            // No attachment, so only the description is posted. isTiWenTrue has already ensured it
            // is non-empty.
            retrofit.create(DaYiApiService.class).createQuestion(desc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getSuccess()) {
                                DYPublishSuccessDialogFragment s = new DYPublishSuccessDialogFragment();
                                s.show(getSupportFragmentManager(), null);
                                s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                    @Override
                                    public void callBack(String success) {
                                        if (!TextUtils.isEmpty(success)) {
                                            finish();
                                            setActivityOutAnim();
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Sends an answer to the task whose id comes from the "taskId" intent extra. Every attachment
     * kind goes through one endpoint under the part name "files", and an empty mType uses the
     * file-less variant.
     */
    private void createAnswer() {
        RequestBody taskId = RequestBody.create(MediaType.parse("multipart/form-data"), getIntent().getStringExtra("taskId"));
        String content = "";
        if (TextUtils.isEmpty(edtContext.getText().toString())) {
            content = "";
        } else {
            content = edtContext.getText().toString();
        }
        RequestBody desc = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        // Recording and video wrap their single file in this list. Their media-type strings do not
        // contain "image", so filesToMultipartBodyParts sends every entry.
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(mType)) {
            switch (mType) {
                case "录音":
                    files.add(mLoadRecordFile);
                    // A one-element list yields exactly one "files" part.
                    retrofit.create(ClassService.class).createTaskAnswer(taskId, desc, filesToMultipartBodyParts("mp3", files, "files"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        DYPublishSuccessDialogFragment s = DYPublishSuccessDialogFragment.newInstance("挑战发送成功,等待老师批阅");
                                        s.show(getSupportFragmentManager(), null);
                                        s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                            @Override
                                            public void callBack(String success) {
                                                if (!TextUtils.isEmpty(success)) {
                                                    // Other screens learn the task was answered through
                                                    // this EventBus post, which is made before the
                                                    // screen closes.
                                                    TaskSuccess taskSuccess = new TaskSuccess();
                                                    taskSuccess.setSuccess("ok");
                                                    EventBus.getDefault().post(taskSuccess);
                                                    finish();
                                                    setActivityOutAnim();
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                    break;
                case "视频":
                    files.add(mLoadVideoFile);
                    retrofit.create(ClassService.class).createTaskAnswer(taskId, desc, filesToMultipartBodyParts("mp4", files, "files"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        DYPublishSuccessDialogFragment s = DYPublishSuccessDialogFragment.newInstance("挑战发送成功,等待老师批阅");
                                        s.show(getSupportFragmentManager(), null);
                                        s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                            @Override
                                            public void callBack(String success) {
                                                if (!TextUtils.isEmpty(success)) {
                                                    TaskSuccess taskSuccess = new TaskSuccess();
                                                    taskSuccess.setSuccess("ok");
                                                    EventBus.getDefault().post(taskSuccess);
                                                    finish();
                                                    setActivityOutAnim();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    break;
                case "相片":
                    // Photos reuse mPhotoList, so the image media type makes the helper skip the
                    // placeholder, just as in question mode.
                    retrofit.create(ClassService.class).createTaskAnswer(taskId, desc, filesToMultipartBodyParts("image/png", mPhotoList, "files"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.getSuccess()) {
                                        DYPublishSuccessDialogFragment s = DYPublishSuccessDialogFragment.newInstance("挑战发送成功,等待老师批阅");
                                        s.show(getSupportFragmentManager(), null);
                                        s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                            @Override
                                            public void callBack(String success) {
                                                if (!TextUtils.isEmpty(success)) {
                                                    TaskSuccess taskSuccess = new TaskSuccess();
                                                    taskSuccess.setSuccess("ok");
                                                    EventBus.getDefault().post(taskSuccess);
                                                    finish();
                                                    setActivityOutAnim();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    break;
            }
        } else {
            // Text-only answer, sent with no files part at all.
            retrofit.create(ClassService.class).createTaskAnswerNoFile(taskId, desc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean>(this, true) {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getSuccess()) {
                                DYPublishSuccessDialogFragment s = DYPublishSuccessDialogFragment.newInstance("挑战发送成功,等待老师批阅");
                                s.show(getSupportFragmentManager(), null);
                                s.setCallBack(new DYPublishSuccessDialogFragment.DYPublishSuccessCallBack() {
                                    @Override
                                    public void callBack(String success) {
                                        if (!TextUtils.isEmpty(success)) {
                                            TaskSuccess taskSuccess = new TaskSuccess();
                                            taskSuccess.setSuccess("ok");
                                            EventBus.getDefault().post(taskSuccess);
                                            finish();
                                            setActivityOutAnim();
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Turns files into form parts that share one field name. An image media type is treated as a
     * photo list whose last entry is the placeholder, so a list of size 1 or 0 yields no parts.
     * Example: [p1, p2, placeholder] with "image/png" gives two parts named after p1 and p2. For
     * any other media type every file becomes a part.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(String mediaType, List<File> files, String keyname) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        if (mediaType.contains("image")) {
            // the last entry of the photo list is the placeholder file, skip it
            if (1 < files.size()) {
                for (int i = 0; i < files.size() - 1; i++) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), files.get(i));
                    MultipartBody.Part part = MultipartBody.Part.createFormData(keyname, files.get(i).getName(), requestBody);
                    parts.add(part);
                }
            }
        } else {
            // For non-image types an empty list returns an empty parts list.
            if (files.size() > 0) {
                for (int i = 0; i < files.size(); i++) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), files.get(i));
                    MultipartBody.Part part = MultipartBody.Part.createFormData(keyname, files.get(i).getName(), requestBody);
                    parts.add(part);
                }
            }
        }
        return parts;
    }


    //-----------------校验-----------------------//
    private boolean isTiWenTrue() {
        // The input counts as valid if either text or an attachment is present. A photo only
        // counts once compression has set mType, so a photo still being compressed does not count
        // yet.
        String content = edtContext.getText().toString();
        if (TextUtils.isEmpty(mType) && TextUtils.isEmpty(content)) {
            showToast("请输入问题描述。");
            return false;
        } else {
            return true;
        }
    }

    private boolean isDaAnTrue() {
        if (TextUtils.isEmpty(edtContext.getText().toString())
                && TextUtils.isEmpty(mType)) {
            Toast.makeText(this, "请先输入答案描述或添加文件", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Runs when the grid's add tile is tapped. A dialog returns a tab key, which leads to the
     * matching permission check and then the media action.
     */
    @Override
    public void onItemAdd(Object data, int position) {
        CYDKSelectDialogFragment f = new CYDKSelectDialogFragment();
        f.show(getSupportFragmentManager(), null);
        f.setListener(new CYDKSelectDialogFragment.tabClickListener() {
            @Override
            public void tabClickComplete(String data) {
                if (data != null) {
                    switch (data) {
                        // The camera and gallery tabs first reset the video or recording preview
                        // views, but they do not clear mType or the stored files.
                        case "paizhao":
                            initImgView("gone");
                            getCameraRequiresPermission();
                            break;
                        // The video and recording tabs only open when nothing is attached, so at
                        // most one of these attachments exists at a time.
                        case "shipin":
                            if ("".equals(mType)) {
                                getVideoRequiresPermission();
                            } else {
                                showToast("视频和照片/语音只能选择一种!");
                            }
                            break;
                        case "yuyin":
                            if ("".equals(mType)) {
                                getRecordRequiresPermission();
                            } else {
                                showToast("语音和照片/视频只能选择一种!");
                            }
                            break;
                        case "tuku":
                            initImgView("gone");
                            getRequiresPermission();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onItemDelete(Object data, int position) {

    }

    @Override
    public void onItemCancel(Object data, int position) {

    }

    @Override
    public void onItemClick(Object data) {

    }

    /**
     * Removes the tapped photo. When only the placeholder is left, the attachment type is cleared
     * so submitting requires text again.
     */
    @Override
    public void onItemRemove(Object data, int position) {
        mPhotoList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (1 == mPhotoList.size()) {
            mType = "";
            tvComment.setTextColor(getResources().getColor(R.color.text_color_black));
        }
    }


    /**
     * Each permission helper runs its action at once if access is already held. Otherwise it
     * requests access with a code that onPermissionsGranted maps back: 5 for recording, 3 for
     * video, 1 for camera, 2 for gallery.
     */
    private void getRecordRequiresPermission() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            initRecord();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许将访问您的话筒（没有此权限无法录音）",
                    5, perms);
        }
    }

    private void getVideoRequiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadVideo();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许将访问您的相机（没有此权限无法录制视频）",
                    3, perms);
        }
    }

    private void getCameraRequiresPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadCamear();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许将访问您的相机（没有此权限无法发图片）",
                    1, perms);
        }
    }

    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            load();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许将访问您的文件夹",
                    2, perms);
        }
    }

    /**
     * Resumes the action whose request code matches the codes used by the four permission helpers.
     * Other codes are ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1:
                loadCamear();
                break;
            case 2:
                load();
                break;
            case 3:
                loadVideo();
                break;
            case 5:
                initRecord();
                break;
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    //PIC(FROM CAMEAR)
    private void loadCamear() {
        // Example: with three photos plus the placeholder the size is 4, so PhotoNum is 6 and a
        // shot is allowed. At size 10, meaning nine photos, PhotoNum is 0 and the limit toast is
        // shown.
        PhotoNum = 10 - mPhotoList.size();
        if (PhotoNum > 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mPhotoPath = getSDPath() + "/" + getPhotoFileName();
            if (Build.VERSION.SDK_INT >= 24) {
                mPhotoFile = new File(mPhotoPath);
                Uri uriForFile = FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                //添加读写权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Older versions receive a plain file URI. The file is created first so the path
                // exists before the camera writes to it.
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
        } else {
            showToast("最多上传九张图片呦");
        }
    }

    //pic (from gallery)
    private void load() {
        // The same 10-minus-size rule as the camera path caps the multi-pick count. The picked
        // images return in takeSuccess.
        PhotoNum = 10 - mPhotoList.size();
        if (PhotoNum > 0) {
            takePhoto.onPickMultiple(PhotoNum);
        } else {
            showToast("最多上传九张图片呦");
        }
    }

    /**
     * Collects the original paths of the picked images and compresses them all. The grid is
     * refreshed only after the last compression reports back.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<File> fileList = new ArrayList<>();
        for (TImage image : result.getImages()) {
            fileList.add(new File(image.getOriginalPath()));
        }
        compressWithLbs(fileList, new OnLubanFinishListener() {
            @Override
            public void finish(List<File> fileList) {
                // Each file is inserted at index 0 in turn, so the order is reversed. Compressed
                // [a, b, c] ends up as [c, b, a, older photos..., placeholder].
                for (int i = 0; i < fileList.size(); i++) {
                    mPhotoList.add(0, fileList.get(i));
                }
                photoAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 压缩单张图片 图片压缩调用这个方法
     */
    private void compressWithLs(File file) {
        // Compresses one camera photo asynchronously. A failed compression adds the photo as it
        // was taken.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Inserting at the front keeps the placeholder last. The button colour and
                        // mType are set here rather than when the camera returns, so validation
                        // only sees the photo once it is in the list.
                        mPhotoList.add(0, file);
                        photoAdapter.notifyDataSetChanged();
                        tvComment.setTextColor(getResources().getColor(R.color.appColor));
                        mType = "相片";
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess(file);
                    }
                }).launch();
    }

    /**
     * Callback that receives the full compressed list in the same order as the input.
     */
    private interface OnLubanFinishListener {
        void finish(List<File> fileList);
    }

    /**
     * 压缩多张图片 图片压缩调用这个方法
     */
    private void compressWithLbs(List<File> files, OnLubanFinishListener onLubanFinishListener) {
        // Starts one compression per file and gathers the results by index. An empty list starts
        // nothing, so the listener is never called.
        if (files.size() > 0) {
            // Starts as a copy of the inputs, so each slot already has a value and result order
            // does not depend on which compression finishes first.
            final List<File> compressed = new ArrayList<>(files);
            // A one-element array gives the anonymous callbacks a counter they can change, since
            // captured locals must be effectively final.
            final int[] done = {0};
            for (int i = 0; i < files.size(); i++) {
                final File file = files.get(i);
                final int index = i;
                Luban.with(context)
                        .load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The listener fires once every file has compressed or failed. A
                                // file that fails keeps its slot with the picked original.
                                compressed.set(index, file);
                                // Example: with three files the listener runs on the third
                                // callback, whatever order the callbacks arrive in.
                                if (++done[0] == files.size()) {
                                    mType = "相片";
                                    tvComment.setTextColor(getResources().getColor(R.color.appColor));
                                    onLubanFinishListener.finish(compressed);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Here file is the captured original, not a compression result, so
                                // a failure puts the picked image in its slot.
                                onSuccess(file);
                            }
                        }).launch();
            }
        }
    }

    /**
     * Records a video into a DCIM subfolder through the system recorder. The result is handled in
     * onActivityResult under RECORD_SYSTEM_VIDEO.
     */
    private void loadVideo() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            showToast("请检查SDCard！");
            return;
        }
        //视频文件路径
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "云学社");
        // mkdirs also creates any missing parent folders. Its result is not checked.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Timestamped to the second, like the photo names. The field must stay set until the
        // result arrives, because onActivityResult reads the frame from this path.
        mLoadVideoFile = new File(directory.getPath() + File.separator + "VID_" + timeStamp + ".mp4");

        Uri uriForFile = FileProvider.getUriForFile(this, "com.example.yuwentianxia.fileprovider", mLoadVideoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        //添加读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //限制时长

        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // The duration extra set above caps the recording at 10 seconds.
        startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
    }

    //RECORD
    private void initRecord() {
        //延时提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is posted 100 ms later on the current thread's looper rather than
                // shown at once.
                CYDKRecordDialogFragment d = new CYDKRecordDialogFragment();
                d.show(getSupportFragmentManager(), null);
                d.setListener(new CYDKRecordDialogFragment.tabRecordClickListener() {
                    @Override
                    public void tabRecordClickComplete(String success, String recordFile, String recordLongTime) {
                        // Only the "yes" result with mounted storage attaches anything. Any other
                        // result, or unmounted storage, leaves the previous state unchanged.
                        if (success != null && success.equals("yes")) {
                            //判断存储卡是否可以用，可用进行存储
                            if (!Environment.MEDIA_MOUNTED.equals(Environment
                                    .getExternalStorageState())) {
                                showToast("请检查SDCard！");
                                return;
                            } else {
                                // Like a video, a recording hides the photo grid. The file path
                                // and duration string are stored together because the voice upload
                                // sends both.
                                imageList.setVisibility(View.GONE);
                                mLoadRecordFile = new File(recordFile);
                                mLoadRecordFileTime = recordLongTime;
                                mType = "录音";
                                initImgView(mType);
                            }
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * Switches the preview area between three layouts. A recording shows the background and delete
     * button but no cover. A video also shows the cover frame in ivPicBg. Any other value, such as
     * "gone", hides them all.
     */
    private void initImgView(String pathForView) {
        switch (pathForView) {
            case "录音":
                tvComment.setTextColor(getResources().getColor(R.color.appColor));
                ivClockInBg.setVisibility(View.VISIBLE);
                ivClockInBg.setImageResource(R.mipmap.cydk_video_bg);
                ivPicBg.setVisibility(View.GONE);
                ivClockInDelete.setVisibility(View.VISIBLE);
                break;
            case "视频":
                tvComment.setTextColor(getResources().getColor(R.color.appColor));
                ivClockInBg.setVisibility(View.VISIBLE);
                ivPicBg.setVisibility(View.VISIBLE);
                ivClockInBg.setImageResource(R.mipmap.cydk_video_bg);
                ivClockInDelete.setVisibility(View.VISIBLE);
                break;
            // This is also the reset path, so the submit button goes back to the unhighlighted
            // colour.
            default:
                tvComment.setTextColor(getResources().getColor(R.color.text_color_black));
                ivClockInBg.setVisibility(View.GONE);
                ivClockInDelete.setVisibility(View.GONE);
                ivPicBg.setVisibility(View.GONE);
                break;
        }
    }

    //把生成的位图保存到SD卡上，filePath就是位图存储的地址
    public String saveBitmapToSDCard(Bitmap bitmap) {
        // Writes the bitmap as a JPEG next to the camera photos and returns its path. Any
        // exception, including a null bitmap, returns null.
        String filePath = getSDPath() + "/" + getPhotoFileName();
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            // Quality 90 on a 0 to 100 scale, so the cover is lightly compressed rather than
            // lossless.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return filePath;
    }
}
