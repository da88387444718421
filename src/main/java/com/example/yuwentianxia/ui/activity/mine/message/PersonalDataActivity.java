/*
 * Edits the user's profile. loadMessage fills the name, grade text and head image from getMessage.
 * The head image is uploaded on its own through saveIcon as soon as a photo is taken or picked,
 * separately from saving. Grade and region are chosen in dialogs and kept in gradeId and the
 * region text. save sends the name plus whichever of those were set, through saveMessage. Both
 * camera and gallery first go through CameraUtil's permission request, and gallery picks are
 * compressed before upload.
 */
package com.example.yuwentianxia.ui.activity.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.TakePhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.ui.fragment.self.GradeSelectDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.SelfSelectIconFragment;
import com.example.yuwentianxia.utils.CameraUtil;
import com.example.yuwentianxia.utils.GlideUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料：头像（拍照或相册，选好即上传 saveIcon）、姓名、年级（findGrade 选择）、地区（城市选择），
 * "保存" 用 saveMessage 提交姓名及改过的年级、地区。
 */
public class PersonalDataActivity extends TakePhotoActivity implements View.OnClickListener {
    private ImageView ivHead;
    private EditText edtName;
    private TextView tvGrade;
    private TextView tvRegion;
    private CameraUtil cameraUtil;
    /**
     * 选过年级才有值，未选时不提交年级
     */
    private String gradeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data_edit);
        ivHead = findViewById(R.id.iv_personal_head);
        edtName = findViewById(R.id.edt_personal_name);
        tvGrade = findViewById(R.id.tv_personal_grade);
        tvRegion = findViewById(R.id.tv_personal_region);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rl_personal_head).setOnClickListener(this);
        findViewById(R.id.rl_personal_grade).setOnClickListener(this);
        findViewById(R.id.rl_personal_region).setOnClickListener(this);
        findViewById(R.id.tv_personal_save).setOnClickListener(this);
        cameraUtil = new CameraUtil(this);
        // Camera shots arrive in complete and go straight to upload. Gallery picks come back
        // through takeSuccess instead.
        cameraUtil.setOnImageResultListener(new CameraUtil.OnImageResultListener() {
            @Override
            public void complete(File file) {
                uploadIcon(file);
            }

            @Override
            public void error(String msg) {
                showToast(msg);
            }

            @Override
            public void hasPermissions(int action, boolean has) {
                if (has) {
                    if (1 == action) {
                        cameraUtil.camera("com.example.yuwentianxia.fileprovider");
                    } else {
                        // The gallery pick is limited to one image, matching takeSuccess, which
                        // uses only the first.
                        getTakePhoto().onPickMultiple(1);
                    }
                }
            }
        });
        loadMessage();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void loadMessage() {
        retrofit.create(UserService.class)
                .getMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<UserMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<UserMessageBean> response) {
                        // Only a successful reply with data fills the fields. The grade is shown
                        // as text only, so gradeId stays null and the grade is not resent unless
                        // one is picked here.
                        if (response.getSuccess() && response.getRows() != null) {
                            UserMessageBean bean = response.getRows();
                            edtName.setText(bean.getName());
                            tvGrade.setText(bean.getGrade());
                            GlideUtils.loadCircleImagePlaceholder(PersonalDataActivity.this, bean.getPicture(), ivHead, R.mipmap.user_head);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_personal_head:
                SelfSelectIconFragment selectIconFragment = new SelfSelectIconFragment();
                selectIconFragment.setListener(new SelfSelectIconFragment.SelectIconListener() {
                    @Override
                    public void selectIcon(String type) {
                        // 1 拍照，2 相册；权限齐了会回到 hasPermissions
                        cameraUtil.getRequestPermissions("paizhao".equals(type) ? 1 : 2);
                    }
                });
                selectIconFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.rl_personal_grade:
                // The keyboard for the name field is closed before the grade dialog is fetched and
                // shown.
                hideSoftInput();
                getGrade();
                break;
            case R.id.rl_personal_region:
                hideSoftInput();
                selectRegion();
                break;
            case R.id.tv_personal_save:
                save();
                break;
        }
    }

    private void getGrade() {
        showProgressDialog("获取中");
        retrofit.create(UserService.class)
                .findGrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GradeBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<GradeBean>> response) {
                        // A new dialog is built on each tap from the fetched rows. Picking a row
                        // sets both the shown name and gradeId, which save then sends.
                        GradeSelectDialogFragment gradeSelectDialogFragment = new GradeSelectDialogFragment<>();
                        gradeSelectDialogFragment.setData(response.getRows());
                        gradeSelectDialogFragment.show(getSupportFragmentManager(), null);
                        gradeSelectDialogFragment.setOnItemClickListener(new GradeSelectDialogFragment.TestSelectItemListener() {
                            @Override
                            public void onItemClick(Object item, int position) {
                                GradeBean row = (GradeBean) item;
                                tvGrade.setText(row.getName());
                                gradeId = row.getId();
                            }
                        });
                    }
                });
    }

    private void selectRegion() {
        // onLocate is empty, so no location is looked up; the located city is only the one given
        // here. Just the picked city's name is kept, in tvRegion, which save reads.
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity("", "", "0"))
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick leaves the previous region in place.
                        if (data != null) {
                            tvRegion.setText(data.getName());
                        }
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    private void save() {
        String name = edtName.getText().toString().trim();
        // The name is required. Empty after trimming, it stops the save before any request is
        // made.
        if (TextUtils.isEmpty(name)) {
            showError("请填写名字");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // Grade is sent only after a pick in this session. Region is sent whenever its text is
        // non-empty, and loadMessage never sets that text.
        if (!TextUtils.isEmpty(gradeId)) {
            params.put("grade", gradeId);
        }
        if (!TextUtils.isEmpty(tvRegion.getText())) {
            params.put("region", tvRegion.getText().toString());
        }
        retrofit.create(UserService.class)
                .saveMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On failure the screen stays open with the edits intact.
                        if (baseBean.getSuccess()) {
                            showSuccess("保存成功");
                            finish();
                            setActivityOutAnim();
                        }
                    }
                });
    }

    private void uploadIcon(final File file) {
        // A null or missing file is dropped without a message, before the progress dialog opens.
        if (file == null || !file.exists()) {
            return;
        }
        showProgressDialog("上传中");
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        retrofit.create(UserService.class)
                .saveIcon(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideProgressDialog();
                        if (baseBean.getSuccess()) {
                            // The local file is shown only after the server reports success, so
                            // the head image changes only when the upload is accepted.
                            GlideUtils.loadCircleImagePlaceholder(PersonalDataActivity.this, file, ivHead, R.mipmap.user_head);
                            showSuccess("头像已更新");
                        }
                    }
                });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // An empty or missing result ends here. Otherwise only the first image is compressed and
        // uploaded.
        if (result == null || result.getImages() == null || result.getImages().isEmpty()) {
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(new File(result.getImages().get(0).getOriginalPath()));
        cameraUtil.compressWithLbs(files, new CameraUtil.OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                // If compression returns no files, nothing is uploaded.
                if (!files.isEmpty()) {
                    uploadIcon(files.get(0));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results reach CameraUtil only through this forwarding, which ends in complete and
        // then uploadIcon.
        cameraUtil.onActivityResult(requestCode, resultCode, data);
    }
}
