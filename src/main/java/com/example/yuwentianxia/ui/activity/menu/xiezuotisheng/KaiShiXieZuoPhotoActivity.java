/*
 * Lets the user write an essay, attach up to nine photos and submit both. mPhotoList holds the
 * chosen images followed by one trailing file made at startup, which serves as the add button. New
 * images are inserted at the front so that entry stays last. onItemAdd offers camera or gallery,
 * and CameraUtil checks permissions and answers through hasPermissions. Results come back through
 * complete, or through takeSuccess after compression. save posts the text, the optional topic id
 * from the intent and every list entry except the last as multipart parts.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecyclerTakePicAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerKaiShiXieZuoPhotoComponent;
import com.example.yuwentianxia.custemview.LoadingDialog;
import com.example.yuwentianxia.custemview.SelectImgOrFileDialogFragment;
import com.example.yuwentianxia.custemview.TakePhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.utils.CameraUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc：写一写页面
 */
public class KaiShiXieZuoPhotoActivity extends TakePhotoActivity implements BaseRecylerAdapter.ItemClickListener, RecyclerTakePicAdapter.TakePicClickListener {


    /**
     * Its colour tracks whether the text box is empty, but the send click itself does not check
     * the text.
     */
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edt_context)
    EditText edtContext;
    @BindView(R.id.image_list)
    RecyclerView imageList;

    RecyclerTakePicAdapter photoAdapter;
    private Dialog dialog;
    /**
     * The last element is always the add-button entry, so a size of 1 means no photos are chosen.
     */
    private List<File> mPhotoList = new ArrayList<>();//存放图片的List
    private TakePhoto takePhoto;
    /**
     * Computed as 10 - mPhotoList.size(). Because the list includes the trailing entry, this
     * equals nine minus the photos already chosen.
     */
    private int PhotoNum;//最多可选取的图片数量（根据点击图片数量剩下的）
    private CameraUtil cameraUtil;//拍照工具类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_kai_shi_xie_zuo_photo);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerKaiShiXieZuoPhotoComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        takePhoto = getTakePhoto();
        // Created here but not shown in this class; save uses showProgressDialog instead.
        dialog = LoadingDialog.createLoadingDialog(this, "正在上传中,请耐心等待~~~");
        cameraUtil = new CameraUtil(this);
        //创建文件路径
        File file = new File(cameraUtil.getFilepath());
        //存入集合
        mPhotoList.add(file);
        photoAdapter = new RecyclerTakePicAdapter(context, mPhotoList, 0, 9, this, this);
        // Lays the photos out in three columns.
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

            @Override
            public void afterTextChanged(Editable s) {
                // The same emptiness check is repeated after each image result, so the colour
                // stays in step with the text.
                if (edtContext.getText().length() > 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.text_color_content_text));
                }
            }
        });

        cameraUtil.setOnImageResultListener(new CameraUtil.OnImageResultListener() {
            @Override
            public void complete(File file) {
                //插到最前，加号留在最后一位
                mPhotoList.add(0, file);
                photoAdapter.notifyDataSetChanged();
                if (edtContext.getText().length() > 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.text_color_content_text));
                }
            }

            @Override
            public void error(String msg) {
                showToast(msg);
            }

            @Override
            public void hasPermissions(int action, boolean has) {
                if (has) {
                    // Action 1 comes from the "paizhao" choice in onItemAdd and opens the camera.
                    // Any other action, here 2 from "tuku", opens the gallery.
                    if (1 == action) {
                        //判断已选的数量
                        PhotoNum = 10 - mPhotoList.size();
                        // With 3 photos the list size is 4 and PhotoNum is 6. With 9 photos the
                        // size is 10, PhotoNum is 0 and only the toast is shown.
                        if (PhotoNum > 0) {
                            cameraUtil.camera("com.example.yuwentianxia.fileprovider");
                        } else {
                            showToast("最多上传九张图片");
                        }
                    } else {
                        //判断已选的数量
                        PhotoNum = 10 - mPhotoList.size();
                        if (PhotoNum > 0) {
                            // Capping the pick at PhotoNum keeps the total at nine or below.
                            takePhoto.onPickMultiple(PhotoNum);
                        } else {
                            showToast("最多上传九张图片");
                        }
                    }
                } else {
                    showToast("获取权限失败");
                }
            }
        });
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<File> files = new ArrayList<>();
        // 获取选择的图片
        for (TImage image : result.getImages()) {
            // Original paths are collected and compressed before any of them enter the list.
            files.add(new File(image.getOriginalPath()));
        }
        cameraUtil.compressWithLbs(files, new CameraUtil.OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                for (int i = 0; i < files.size(); i++) {
                    // Each file is inserted at index 0, so a batch lands reversed in front. [x, +]
                    // with [a, b] becomes [a, x, +] and then [b, a, x, +].
                    mPhotoList.add(0, files.get(i));
                }
                if (edtContext.getText().length() > 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.text_color_content_text));
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to CameraUtil, which then reports a captured photo through complete
        // or error.
        cameraUtil.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_send:
                save();
                break;
        }
    }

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
        // pos indexes mPhotoList directly, so the adapter's positions must match the list order.
        mPhotoList.remove(pos);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAdd(Object item, int pos) {
        SelectImgOrFileDialogFragment s = new SelectImgOrFileDialogFragment();
        // The dialog is shown before its listener is set. The choice strings are mapped to
        // CameraUtil's permission actions below.
        s.show(getSupportFragmentManager(), null);
        s.setListener(new SelectImgOrFileDialogFragment.tabClickListener() {
            @Override
            public void tabClickComplete(String mActivityName) {
                if (mActivityName != null) {
                    switch (mActivityName) {
                        case "paizhao":
                            //拍摄照片
                            cameraUtil.getRequestPermissions(1);
                            break;
                        case "tuku":
                            //选择图库照片
                            cameraUtil.getRequestPermissions(2);
                            break;
                    }
                }
            }
        });
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        //题目ID
        String id = getIntent().getStringExtra("id");
        // "timu" is sent only for a non-empty id extra; otherwise the request has no topic field.
        if (id != null && !id.equals("")) {
            params.put("timu", id);
        }
        //作文
        params.put("zuowen", edtContext.getText().toString());
        // Only the add-button entry is left, so an error is shown and no request is made.
        if (mPhotoList.size() == 1) {
            showError("请至少添加一张图片");
            return;
        }
        showProgressDialog("发送中");
        Observable<BaseBean> observable = retrofit.create(XieZuoService.class).saveFile(params, imgFilesToMultipartBodyParts(mPhotoList));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The progress dialog is hidden on every response. On success the screen
                        // closes; otherwise the base subscriber's onNext handles the bean.
                        hideProgressDialog();
                        if (bean.getSuccess()) {
                            showSuccess("提交成功");
                            finish();
                        } else {
                            super.onNext(bean);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }
                });
    }

    // 最后一项是添加按钮占位，不上传
    private static List<MultipartBody.Part> imgFilesToMultipartBodyParts(List<File> imgFiles) {
        // Skips the final add-button entry and any file that does not exist. Each remaining file
        // is sent as image/png under the part name "files". [b, a, +] yields two parts, b then a,
        // and an empty list yields an empty result.
        List<MultipartBody.Part> files = new ArrayList<>(imgFiles.size());
        if (imgFiles.size() > 0) {
            for (int i = 0; i < imgFiles.size() - 1; i++) {
                if (imgFiles.get(i).exists()) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/png"), imgFiles.get(i));
                    files.add(MultipartBody.Part.createFormData("files", imgFiles.get(i).getName(), body));
                }
            }
        }
        return files;
    }
}
