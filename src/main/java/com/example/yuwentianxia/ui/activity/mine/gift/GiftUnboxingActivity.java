/*
 * Lets the user post a review of one gift from an order, with up to nine photos. mPhotoList holds
 * the chosen photo files followed by one trailing placeholder for the add tile, and every insert
 * goes just before that placeholder. The counts in hasPermissions, leave and photoParts all rely
 * on that layout. Photos come from the camera through CameraUtil, or from the gallery through the
 * TakePhoto picker, where they are compressed before being added. Submitting sends the gift id,
 * text, order id and photos as one multipart upload. Leaving with text or photos asks for
 * confirmation first.
 */
package com.example.yuwentianxia.ui.activity.mine.gift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecyclerTakePicAdapter;
import com.example.yuwentianxia.apis.GiftShoppingApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.SelectImgOrFileDialogFragment;
import com.example.yuwentianxia.custemview.TakePhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.ui.fragment.self.SelfUnboxingLeaveFragment;
import com.example.yuwentianxia.utils.CameraUtil;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 晒单：给订单里的一件礼品（extras giftId、orderId）写评价并配图（最多九张），用 uploadFiles 提交。
 * 已写内容或已选图片时，返回要先确认（SelfUnboxingLeaveFragment）。
 */
public class GiftUnboxingActivity extends TakePhotoActivity implements BaseRecylerAdapter.ItemClickListener, RecyclerTakePicAdapter.TakePicClickListener {
    private EditText edtContent;
    private RecyclerView imageList;
    private RecyclerTakePicAdapter photoAdapter;
    /**
     * 最后一项是"添加"占位，照片插在它前面
     */
    private List<File> mPhotoList = new ArrayList<>();
    private CameraUtil cameraUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_unboxing_post);
        edtContent = findViewById(R.id.edt_unboxing_content);
        imageList = findViewById(R.id.image_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        findViewById(R.id.tv_unboxing_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        cameraUtil = new CameraUtil(this);
        // The placeholder is added first, so the list is never empty and size minus one is always
        // the photo count.
        mPhotoList.add(new File(cameraUtil.getFilepath()));
        photoAdapter = new RecyclerTakePicAdapter(context, mPhotoList, 0, 9, this, this);
        imageList.setLayoutManager(new GridLayoutManager(context, 3));
        imageList.setAdapter(photoAdapter);
        cameraUtil.setOnImageResultListener(new CameraUtil.OnImageResultListener() {
            @Override
            public void complete(File file) {
                // Inserting at size - 1 keeps the placeholder last. For example, with two photos
                // plus the placeholder (size 3), the new file goes to index 2 and the placeholder
                // moves to 3.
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
                    return;
                }
                // Remaining slots are nine minus the photo count, which is 10 minus size because
                // of the placeholder. With 4 photos, size is 5 and left is 5, which also caps the
                // gallery pick.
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

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken over so it goes through the same confirmation as the on-screen
        // back button. Other keys return false and are left unhandled.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return false;
    }

    private void leave() {
        // size <= 1 means only the placeholder is left. With empty text as well, nothing would be
        // lost, so the screen closes without asking.
        if (edtContent.getText().length() == 0 && mPhotoList.size() <= 1) {
            finish();
            setActivityOutAnim();
            return;
        }
        SelfUnboxingLeaveFragment leaveFragment = new SelfUnboxingLeaveFragment();
        leaveFragment.setListener(new SelfUnboxingLeaveFragment.UnboxingLeaveListener() {
            @Override
            public void unboxingLeave(String result) {
                // Any answer delivered by the dialog closes the screen; the result string is not
                // read.
                finish();
                setActivityOutAnim();
            }
        });
        leaveFragment.show(getSupportFragmentManager(), null);
    }

    private void submit() {
        String content = edtContent.getText().toString().trim();
        // Text is required but photos are not, so photoParts may return an empty list.
        if (TextUtils.isEmpty(content)) {
            showError("请填写晒单内容");
            return;
        }
        String giftId = getIntent().getStringExtra("giftId");
        String orderId = getIntent().getStringExtra("orderId");
        MediaType text = MediaType.parse("text/plain");
        showProgressDialog("发送中");
        // A missing gift or order id is sent as an empty string, so each text part always has
        // content.
        retrofit.create(GiftShoppingApiService.class)
                .uploadFiles(RequestBody.create(text, giftId == null ? "" : giftId),
                        RequestBody.create(text, content),
                        RequestBody.create(text, orderId == null ? "" : orderId),
                        photoParts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The dialog closes on any reply. Only a reported success shows a message
                        // and closes the screen, so on failure the text and photos stay for
                        // another try.
                        hideProgressDialog();
                        if (baseBean.getSuccess()) {
                            showSuccess("晒单成功");
                            finish();
                            setActivityOutAnim();
                        }
                    }
                });
    }

    /**
     * 不含最后的"添加"占位；已不存在的文件跳过
     */
    private List<MultipartBody.Part> photoParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The loop stops before the last index to skip the placeholder.
        for (int i = 0; i < mPhotoList.size() - 1; i++) {
            File file = mPhotoList.get(i);
            if (file.exists()) {
                // Every photo is labelled image/png and sent under the same form field name,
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
        // Gallery picks are turned into files by their original path and compressed through
        // CameraUtil before being inserted. Camera shots arrive through complete instead.
        List<File> files = new ArrayList<>();
        for (TImage image : result.getImages()) {
            files.add(new File(image.getOriginalPath()));
        }
        cameraUtil.compressWithLbs(files, new CameraUtil.OnLubanFinishListener() {
            @Override
            public void finish(List<File> files) {
                for (File file : files) {
                    // Each compressed file goes in before the placeholder, in the order it comes
                    // back.
                    mPhotoList.add(mPhotoList.size() - 1, file);
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results reach CameraUtil only through this forwarding, after the base class has
        // handled the result.
        cameraUtil.onActivityResult(requestCode, resultCode, data);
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
        // pos is used directly as an index into mPhotoList, so it has to point at a photo and not
        // at the trailing placeholder.
        mPhotoList.remove(pos);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAdd(Object item, int pos) {
        SelectImgOrFileDialogFragment dialog = new SelectImgOrFileDialogFragment();
        dialog.show(getSupportFragmentManager(), null);
        dialog.setListener(new SelectImgOrFileDialogFragment.tabClickListener() {
            @Override
            public void tabClickComplete(String type) {
                // The type strings map to the actions read in hasPermissions: "paizhao" is 1
                // (camera) and "tuku" is 2 (gallery). Any other value does nothing.
                if ("paizhao".equals(type)) {
                    cameraUtil.getRequestPermissions(1);
                } else if ("tuku".equals(type)) {
                    cameraUtil.getRequestPermissions(2);
                }
            }
        });
    }
}
