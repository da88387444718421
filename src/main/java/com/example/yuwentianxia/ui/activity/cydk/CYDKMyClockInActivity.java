/*
 * Builds a clock-in post from typed text, an optional audio recording, up to nine photos, an
 * address and a grade, then uploads it as one multipart request. mPhotoList ends with a
 * placeholder file that serves as the add item. Photos from the camera callback and from the
 * gallery picker are inserted just before that placeholder, and the upload leaves it out. The
 * grade comes from the launching intent and can be replaced by the grade picker's result. Photo
 * taking goes through CameraUtil: a permission check first, then the camera or a multi-pick, and
 * picked images are compressed before they join the list.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecyclerTakePicAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.SelectImgOrFileDialogFragment;
import com.example.yuwentianxia.custemview.TakePhotoActivity;
import com.example.yuwentianxia.data.IdiomUserAnswerSaveStructureBean;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKRecordDialogFragment;
import com.example.yuwentianxia.utils.CameraUtil;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交我的打卡：文字、照片（最多九张）、录音、所在地区、年级（extras activityId、activityName、gradeId、
 * gradeName；年级可在 CYDKClockInSelectGroupActivity 重选），用 idiomUserAnswerSave 提交。
 */
public class CYDKMyClockInActivity extends TakePhotoActivity implements View.OnClickListener, BaseRecylerAdapter.ItemClickListener, RecyclerTakePicAdapter.TakePicClickListener {
    /**
     * Lets onActivityResult tell the grade picker's result apart from results that are forwarded
     * to CameraUtil.
     */
    private static final int REQUEST_GRADE = 2;

    @Inject
    Retrofit appRetrofit;
    @Inject
    Context appContext;

    @BindView(R.id.iv_cydk_clock_in_back)
    ImageView ivBack;
    @BindView(R.id.tv_cydk_join_in_title)
    TextView tvCydkJoinInTitle;
    @BindView(R.id.tv_cydk_join_in_submit)
    TextView tvCydkJoinInSubmit;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_clock_in)
    ImageView ivClockIn;
    @BindView(R.id.iv_clock_in_delete)
    ImageView ivClockInDelete;
    @BindView(R.id.iv_clock_in_bg)
    ImageView ivClockInBg;
    @BindView(R.id.rl_clock_in_grade)
    RelativeLayout rlClockInGrade;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_clock_in_address)
    EditText tvClockInAddress;
    @BindView(R.id.rl_clock_in_address)
    RelativeLayout rlClockInAddress;
    @BindView(R.id.tv_cydk_grade_more)
    TextView tvCydkGradeMore;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.list_item)
    RelativeLayout listItem;

    private RecyclerTakePicAdapter photoAdapter;
    /**
     * 最后一项是"添加"占位，照片插在它前面
     */
    private List<File> mPhotoList = new ArrayList<>();
    /**
     * Shared by the permission callback, camera capture, compression of picked images and the
     * forwarded activity results.
     */
    private CameraUtil cameraUtil;
    /**
     * Required before submit: a null or empty value blocks the upload.
     */
    private String gradeId;
    /**
     * 录音（CYDKRecordDialogFragment 录下的文件），随图片一起提交，排在最前
     */
    private String recordPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydk_my_clock_in_post);
        ButterKnife.bind(this);
        String activityName = getIntent().getStringExtra("activityName");
        // A missing or empty activityName falls back to a default title.
        tvCydkJoinInTitle.setText(TextUtils.isEmpty(activityName) ? "我要打卡" : activityName);
        gradeId = getIntent().getStringExtra("gradeId");
        tvCydkGradeMore.setText(getIntent().getStringExtra("gradeName"));
        ivBack.setOnClickListener(this);
        tvCydkJoinInSubmit.setOnClickListener(this);
        rlClockInGrade.setOnClickListener(this);
        ivClockIn.setOnClickListener(this);
        ivClockInDelete.setOnClickListener(this);
        // The delete icon is shown only while a recording is attached.
        ivClockInDelete.setVisibility(View.GONE);

        cameraUtil = new CameraUtil(this);
        // Seeds the list with the placeholder built from CameraUtil's file path before the adapter
        // is created, so the add item is the last position from the start.
        mPhotoList.add(new File(cameraUtil.getFilepath()));
        // Both listener arguments are this activity, which implements the item-click and take-pic
        // interfaces.
        photoAdapter = new RecyclerTakePicAdapter(context, mPhotoList, 0, 9, this, this);
        // Three columns: nine photos plus the add item make ten entries, which is at most four
        // rows.
        imageList.setLayoutManager(new GridLayoutManager(context, 3));
        imageList.setAdapter(photoAdapter);
        cameraUtil.setOnImageResultListener(new CameraUtil.OnImageResultListener() {
            @Override
            public void complete(File file) {
                // Inserting at size - 1 puts the photo just before the placeholder. With only the
                // placeholder present, the photo goes to index 0.
                mPhotoList.add(mPhotoList.size() - 1, file);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showToast(msg);
            }

            @Override
            public void hasPermissions(int action, boolean has) {
                if (!has) {
                    // A denied permission ends the action without a message.
                    return;
                }
                // The placeholder counts toward the size, so left is the number of photos still
                // allowed. A size of 1 gives 9; a size of 10 gives 0 and the limit message.
                int left = 10 - mPhotoList.size();
                if (left <= 0) {
                    showToast("最多上传九张图片");
                } else if (1 == action) {
                    cameraUtil.camera("com.example.yuwentianxia.fileprovider");
                } else {
                    getTakePhoto().onPickMultiple(left);
                }
            }
        });
    }

    /**
     * 本页还没有自己的 Dagger 组件：appRetrofit、appContext 直接取自 AppComponent
     * （与已提交的 CYDKMyClockInActivity_MembersInjector 注入的是同一来源）。
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        appRetrofit = appComponent.getRetrofit();
        appContext = appComponent.getContext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cydk_clock_in_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_clock_in_grade:
                Intent intent = new Intent(this, CYDKClockInSelectGroupActivity.class);
                // The chosen grade comes back in onActivityResult under REQUEST_GRADE.
                startActivityForResult(intent, REQUEST_GRADE);
                setActivityInAnim();
                break;
            case R.id.tv_cydk_join_in_submit:
                submit();
                break;
            case R.id.iv_clock_in:
                // Each tap creates a new recording dialog, and its listener is attached right
                // after show.
                CYDKRecordDialogFragment record = new CYDKRecordDialogFragment();
                record.show(getSupportFragmentManager(), null);
                record.setListener(new CYDKRecordDialogFragment.tabRecordClickListener() {
                    @Override
                    public void tabRecordClickComplete(String value, String absolutePath, String time) {
                        // Only "yes" with a non-empty path replaces the stored recording and
                        // switches to the recording background. Any other result keeps the
                        // previous recording and background.
                        if ("yes".equals(value) && !TextUtils.isEmpty(absolutePath)) {
                            recordPath = absolutePath;
                            ivClockInBg.setImageResource(R.mipmap.cydk_record_bg);
                            ivClockInDelete.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.iv_clock_in_delete:
                // Clearing recordPath drops the audio from the next upload and restores the
                // default background.
                recordPath = null;
                ivClockInBg.setImageResource(R.mipmap.cydk_video_bg);
                ivClockInDelete.setVisibility(View.GONE);
                break;
        }
    }

    private void submit() {
        String content = edtContent.getText().toString().trim();
        // The grade is checked first, so a post that has content but no grade is still rejected.
        if (TextUtils.isEmpty(gradeId)) {
            showError("请选择年级");
            return;
        }
        // A size of 1 or less means only the placeholder is left. The post is rejected only when
        // text, photos and recording are all missing; any one of them is enough.
        if (TextUtils.isEmpty(content) && mPhotoList.size() <= 1 && recordPath == null) {
            showError("请填写打卡内容或添加图片");
            return;
        }
        // A missing activityId is sent as an empty text part rather than null.
        String activityId = getIntent().getStringExtra("activityId");
        MediaType text = MediaType.parse("text/plain");
        // The dialog opened here is closed at the start of onSuccess.
        showProgressDialog("发送中");
        // All fields go as text/plain parts in the order grade, address, content, activity id,
        // followed by the file parts. The request runs on the IO scheduler and the result is
        // handled on the main thread.
        appRetrofit.create(CYDKApiService.class)
                .idiomUserAnswerSave(RequestBody.create(text, gradeId),
                        RequestBody.create(text, tvClockInAddress.getText().toString().trim()),
                        RequestBody.create(text, content),
                        RequestBody.create(text, activityId == null ? "" : activityId),
                        photoParts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IdiomUserAnswerSaveStructureBean>(this, false) {
                    @Override
                    public void onSuccess(IdiomUserAnswerSaveStructureBean bean) {
                        hideProgressDialog();
                        // An unsuccessful response closes the dialog but keeps the page and its
                        // input, so the user can submit again.
                        if (!bean.getSuccess()) {
                            return;
                        }
                        showSuccess("打卡成功");
                        finish();
                        setActivityOutAnim();
                    }
                });
    }

    /**
     * 不含最后的"添加"占位；已不存在的文件跳过
     */
    private List<MultipartBody.Part> photoParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The recording goes first among the file parts, and only if its file still exists.
        if (recordPath != null && new File(recordPath).exists()) {
            File record = new File(recordPath);
            parts.add(MultipartBody.Part.createFormData("file", record.getName(), RequestBody.create(MediaType.parse("audio/mpeg"), record)));
        }
        // The loop stops one short of the end to skip the placeholder. With photos A and B, the
        // list is [A, B, placeholder] and the loop sends A, then B.
        for (int i = 0; i < mPhotoList.size() - 1; i++) {
            File file = mPhotoList.get(i);
            if (file.exists()) {
                // Photos are sent as image/png and, like the recording, under the form field name
                // "file".
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
            }
        }
        return parts;
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Each picked image becomes a file from its original path, and the whole batch is
        // compressed before it is shown.
        List<File> files = new ArrayList<>();
        for (TImage image : result.getImages()) {
            files.add(new File(image.getOriginalPath()));
        }
        cameraUtil.compressWithLbs(files, new CameraUtil.OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                for (File file : files) {
                    // Each compressed file is inserted before the placeholder, which keeps the
                    // pick order.
                    mPhotoList.add(mPhotoList.size() - 1, file);
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A grade result is handled here and never reaches CameraUtil; a cancel or a null intent
        // keeps the current grade. Every other request code is forwarded to CameraUtil.
        if (requestCode == REQUEST_GRADE) {
            if (resultCode == RESULT_OK && data != null) {
                gradeId = data.getStringExtra("id");
                tvCydkGradeMore.setText(data.getStringExtra("name"));
            }
            return;
        }
        cameraUtil.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Item clicks, deletes and cancels from the adapter do nothing on this page.
     */
    @Override
    public void onItemClick(Object item) {

    }

    @Override
    public void onItemDelete(Object item, int pos) {

    }

    @Override
    public void onItemCancel(Object item, int pos) {

    }

    @Override
    public void onItemRemove(Object item, int pos) {
        // pos is used directly as an index into mPhotoList.
        mPhotoList.remove(pos);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAdd(Object item, int pos) {
        // The chooser maps "paizhao" to permission action 1, which opens the camera, and "tuku" to
        // action 2, which opens the gallery. The permission callback set in onCreate then starts
        // the matching flow.
        SelectImgOrFileDialogFragment dialog = new SelectImgOrFileDialogFragment();
        dialog.show(getSupportFragmentManager(), null);
        dialog.setListener(new SelectImgOrFileDialogFragment.tabClickListener() {
            @Override
            public void tabClickComplete(String type) {
                if ("paizhao".equals(type)) {
                    cameraUtil.getRequestPermissions(1);
                } else if ("tuku".equals(type)) {
                    cameraUtil.getRequestPermissions(2);
                }
            }
        });
    }
}
