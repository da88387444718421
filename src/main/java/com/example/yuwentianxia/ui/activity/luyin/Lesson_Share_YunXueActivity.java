/*
 * Lets the user share a recorded lesson to a class. onCreate reads the recording path, course
 * name, content, type and path from the launching Intent. Tapping the share row opens
 * Lesson_Share_Select_ClassActivity with request code 1, and onActivityResult stores the chosen id
 * in mClessId and shows the class name. Pressing publish checks through isTure that a class is
 * set, then commit builds a parameter map and passes it to getShareUrl, closing the screen when
 * the callback reports success. publish and publishWeb send the share through ClassService, as a
 * multipart file upload or as a path string.
 */
package com.example.yuwentianxia.ui.activity.luyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.luyin.DaggerLessonShareComponent;
import com.example.yuwentianxia.data.BaseBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Lesson_Share_YunXueActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_clessName)
    TextView tvClessName;

    /**
     * Read from the "FilePath" extra. It is used as resourcePath in commit and as the file to
     * upload in publish.
     */
    private String FilePath;//课程录音文件
    private String CourseId;
    /**
     * Null until the class screen returns data. isTure and isWebTrue block sending while it is
     * null.
     */
    private String mClessId;//课程分享到的班级id
    private String mCourseName;
    private String mCourseContent;
    private String mType;
    private String mPath;
    @Inject
    Retrofit apiRetrofit;
    @Inject
    Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson__share__yun_xue);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLessonShareComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void initView() {
        Intent intent = getIntent();
        FilePath = intent.getStringExtra("FilePath");
        CourseId = intent.getStringExtra("CourseId");
        mCourseName = intent.getStringExtra("CourseName");
        mCourseContent = intent.getStringExtra("CourseContent");
        mType = intent.getStringExtra("type");


        // A missing extra leaves any of these fields null. publishWeb sends mPath as it is.
        mPath = intent.getStringExtra("path");

        tvCourseName.setText(mCourseName);
    }

    private void setListener() {
        back.setOnClickListener(this);
        publish.setOnClickListener(this);
        rlShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                setActivityOutAnim();
                break;

            case R.id.publish:
                // commit runs only when a class has been chosen. Otherwise isTure shows a toast
                // asking for a class and nothing is sent.
                if(isTure()){
                    commit();
                }
                break;

            case R.id.rl_share:
                Intent intent = new Intent(this, Lesson_Share_Select_ClassActivity.class);
                intent.putExtra("pass", "pass");
                // Request code 1 is the value onActivityResult checks before reading the returned
                // id and name.
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;

        }
    }

    /**
     * Same class check as isTure, with the same toast and the same false result while mClessId is
     * null.
     */
    private boolean isWebTrue() {
        if (mClessId == null) {
            Toast.makeText(appContext, "请选择要分享到的班级", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isTure() {
        if (mClessId == null) {
            Toast.makeText(appContext, "请选择要分享到的班级", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void publish() {

        showProgressDialog("分享中");

        // new File throws NullPointerException if FilePath is null, which happens when the
        // launching Intent had no "FilePath" extra.
        File file = new File(FilePath);
        //封装文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //封装成MultipartBody.Part类型
        MultipartBody.Part part = MultipartBody.Part.createFormData("record", file.getName(), requestFile);

        apiRetrofit.create(ClassService.class)
                .classShare(mCourseName, mClessId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {

                        // The dialog is hidden before the branch, so it closes on both the success
                        // and the failure reply.
                        hideProgressDialog();

                        if (bean.getSuccess()) {

                            Toast.makeText(appContext, "分享成功~", Toast.LENGTH_SHORT).show();
                            finish();
                            setActivityOutAnim();
                        } else {
                            Toast.makeText(appContext, "分享失败~", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    private void publishWeb() {

        showProgressDialog("分享中");


        apiRetrofit.create(ClassService.class)
                .classShareWeb(mCourseName, mClessId, mPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {

                        hideProgressDialog();

                        if (bean.getSuccess()) {

                            Toast.makeText(appContext, "分享成功~", Toast.LENGTH_SHORT).show();
                            finish();
                            setActivityOutAnim();
                        } else {
                            Toast.makeText(appContext, "分享失败~", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    public void commit(){
        Map<String, Object> map = new HashMap<>();
        map.put("title","我分享了一段录音，来试听吧！");
        map.put("classId",mClessId);
        map.put("resourcePath",FilePath);
        // TextUtils.isEmpty is true for both null and "". A missing "CourseContent" extra
        // therefore becomes an empty string, not a null map value.
        map.put("content",TextUtils.isEmpty(mCourseContent)?"":mCourseContent);
        map.put("sharePlatform",getSharePlatform("shareyuwentianxia"));
        // The map and the key "shareyuwentianxia" go to getShareUrl. The screen closes only when
        // the callback reports true; on false the user stays and can try again.
        getShareUrl(map, "shareyuwentianxia", new ShareCallBack() {
            @Override
            public void shareBack(boolean isOk) {
                if(isOk){
                    finish();
                    setActivityOutAnim();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A tapped class returns data with "id" and "name", so mClessId
        // and the label update. Backing out returns null data, so the earlier choice stays.
        if (requestCode == 1 && data != null) {
            mClessId = data.getStringExtra("id");
            tvClessName.setText(data.getStringExtra("name"));
        }
    }
}
