/*
 * Lets the user write a short text, attach up to nine photos taken with the camera or picked from
 * the gallery, and send both for the topic id in the intent's "id" extra. mPhotoList holds the
 * grid's entries: mStartFile is added first and new images are inserted ahead of it. The adapter,
 * the camera listener, takeSuccess and onItemRemove all edit or redraw that shared list. Camera
 * and gallery requests pass through cameraUtil's permission callback, which decides how many more
 * images fit. save filters the list and uploads it with the text as multipart parts.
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
import com.example.yuwentianxia.component.mine.xiezuo.DaggerLaoShiDianPingComponent;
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

public class LaoShiDianPingActivity extends TakePhotoActivity implements BaseRecylerAdapter.ItemClickListener, RecyclerTakePicAdapter.TakePicClickListener {

    @BindView(R.id.edt_context)
    EditText edtContext;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.tv_send)
    TextView tvSend;

    RecyclerTakePicAdapter photoAdapter;

    private Dialog dialog;

    private TakePhoto takePhoto;
    //文件列表
    private List<File> mPhotoList = new ArrayList<>();

    private CameraUtil cameraUtil;
    // The starting entry of mPhotoList, which is not an image to upload.
    private File mStartFile;
    /**
     * Free slots are computed in hasPermissions as 10 minus the list size, because the list also
     * holds mStartFile: the start entry plus 3 images gives size 4, so 6 more are allowed.
     */
    private int PhotoNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao_shi_dian_ping);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLaoShiDianPingComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    private void initView() {
        //初始化拍照类
        takePhoto = getTakePhoto();
        dialog = LoadingDialog.createLoadingDialog(LaoShiDianPingActivity.this, "正在上传附件中,请耐心等待~~~");
        //初始化拍照工具类
        cameraUtil = new CameraUtil(LaoShiDianPingActivity.this);
        // save excludes this entry by object identity, not by path, so it only matches this exact
        // File instance.
        File file = new File(cameraUtil.getFilepath());
        mStartFile = file;
        mPhotoList.add(file);
        // Both listener arguments are this activity, so adding and removing grid items come back
        // through onItemAdd and onItemRemove.
        photoAdapter = new RecyclerTakePicAdapter(context, mPhotoList, 0, 9, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        imageList.setLayoutManager(gridLayoutManager);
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

                // The send label turns the app colour once any text is typed and goes back to the
                // content colour when the text is emptied. The photo count does not affect it,
                // even though sending also needs an image.
                if (edtContext.getText().length() > 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.text_color_content_text));
                }
            }
        });

        //拍照监听
        cameraUtil.setOnImageResultListener(new CameraUtil.OnImageResultListener() {
            @Override
            public void complete(File file) {
                //拍照完成
                mPhotoList.add(0, file);
                // A camera shot is inserted at the front, so mStartFile keeps its place behind all
                // images.
                photoAdapter.notifyDataSetChanged();
                if (edtContext.getText().length() > 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.text_color_content_text));
                }
            }

            @Override
            public void error(String message) {
                showToast(message);
            }

            @Override
            public void hasPermissions(int type, boolean result) {
                if (result) {
                    // Type 1 comes from the camera choice in onItemAdd and any other type from the
                    // gallery choice. The nine-image limit is checked only after permission is
                    // granted.
                    if (1 == type) {
                        PhotoNum = 10 - mPhotoList.size();
                        if(PhotoNum>0){
                            cameraUtil.camera("com.example.yuwentianxia.fileprovider");
                        }else{
                            showToast("最多上传九张图片");
                        }
                    } else {
                        PhotoNum = 10 - mPhotoList.size();
                        if (PhotoNum > 0) {
                            // The gallery picker is capped at the remaining count; for example, 8
                            // images plus the start entry make size 9, which leaves 1.
                            takePhoto.onPickMultiple(PhotoNum);
                        }else{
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
        // The picked images' original paths are compressed first, and only the files cameraUtil
        // returns are added to the list.
        for (TImage image : result.getImages()) {
            files.add(new File(image.getOriginalPath()));
        }
        cameraUtil.compressWithLbs(files, new CameraUtil.OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                // Inserting each file at index 0 reverses their order: returned files a, b end up
                // as b, a, ahead of earlier images.
                for ( int i=0;i<files.size();i++){
                    mPhotoList.add(0,files.get(i));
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
        // super runs first, then the result is forwarded so cameraUtil also sees the results of
        // the requests it started.
        cameraUtil.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                LaoShiDianPingActivity.this.finish();
                LaoShiDianPingActivity.this.setActivityOutAnim();
                break;
            case R.id.tv_send:
                save();
                break;
        }
    }

    /**
     * 保存文字  和资料
     */
    private void save() {
        Map<String, String> map = new HashMap<>();
        String timu = getIntent().getStringExtra("id");
        // An empty or missing topic id leaves timu out of the request rather than sending an empty
        // value.
        if (timu != null && !timu.equals(""))
            map.put("timu", timu);
        // The text is sent as typed, untrimmed, and may be empty; only the image count is checked.
        map.put("zuowen", edtContext.getText().toString());
        List<File> images = new ArrayList<>();
        for (File f : mPhotoList) {
            // This is an identity comparison: the list [a, b, start] yields [a, b], while a
            // different File with the same path as mStartFile would be uploaded.
            if (f != mStartFile) images.add(f);
        }
        if (images.size() == 0) {
            showError("请至少添加一张图片");
            return;
        }
        showProgressDialog("发送中");

        // Every entry of mPhotoList is uploaded, except the starting one.
        Observable<BaseBean> observable = retrofit.create(XieZuoService.class).saveFile(map, imgFilesToMultipartBodyParts(images));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A false success flag leaves the screen open with nothing shown here.
                        if (baseBean.getSuccess()) {
                            showSuccess("提交成功");
                            LaoShiDianPingActivity.this.finish();
                        }
                    }
                });
    }


    /**
     * Turns each file into one multipart part under the form name "files", keeping its file name
     * and labelling it image/png whatever its real format. An empty list gives an empty result.
     */
    private static List<MultipartBody.Part> imgFilesToMultipartBodyParts(List<File> shootImgs) {
        //创建一个列表
        List<MultipartBody.Part> parts = new ArrayList<>(shootImgs.size());
        if (shootImgs.size() > 0) {//如果图片列表不为空
            //遍历要上传的图片文件
            for (int i = 0; i < shootImgs.size(); i++) {
                //创建一个请求文件体
                RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), shootImgs.get(i));
                //创建一个表单文件体的部分
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", shootImgs.get(i).getName(), imgBody);
                //加入文件体到文件体列表
                parts.add(part);
            }
        }
        return parts;
    }

    @Override
    public void onItemClick(Object model) {

    }

    @Override
    public void onItemDelete(Object model, int position) {

    }

    @Override
    public void onItemRemove(Object model, int position) {
        // The adapter's position is used directly as an index into mPhotoList, so the adapter's
        // positions must match the list's order.
        mPhotoList.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAdd(Object model, int position) {
        SelectImgOrFileDialogFragment selectImgOrFileDialogFragment = new SelectImgOrFileDialogFragment();
        selectImgOrFileDialogFragment.show(getSupportFragmentManager(), null);
        // The dialog reports "paizhao" or "tuku", which map to permission requests of type 1 and
        // 2; a null or any other tag does nothing.
        selectImgOrFileDialogFragment.setListener(new SelectImgOrFileDialogFragment.tabClickListener() {
            @Override
            public void tabClickComplete(String tag) {
                if (tag != null) {
                    switch (tag) {
                        case "paizhao":
                            cameraUtil.getRequestPermissions(1);
                            break;
                        case "tuku":
                            cameraUtil.getRequestPermissions(2);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onItemCancel(Object model, int position) {

    }
}
