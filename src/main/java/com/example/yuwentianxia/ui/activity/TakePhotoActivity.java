/*
 * Base activity for screens that pick or shoot images with the TakePhoto library. It creates one
 * TakePhotoImpl bound to itself as both host and result listener. It forwards onCreate,
 * onSaveInstanceState and onActivityResult to that instance and receives outcomes through the
 * three TakeResultListener methods.
 */
package com.example.yuwentianxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.component.AppComponent;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/**
 * 需要选图片的页面的基类：持有 TakePhoto，把页面的生命周期转给它，
 * 选图结果通过 takeSuccess / takeFail / takeCancel 回来，子类重写 takeSuccess 处理图片。
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private static final String TAG = TakePhotoActivity.class.getName();
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto receives the saved state before BaseActivity's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * context、retrofit 等字段 BaseActivity 已经注入，这里没有别的要注入；有自己组件的子类重写它。
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the same bundle before the superclass saves its
        // state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to TakePhoto first, whatever its requestCode, and then
        // to the superclass.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取 TakePhoto 实例，第一次调用时创建
     */
    public TakePhoto getTakePhoto() {
        // Created lazily, so lifecycle forwarding and subclasses all use the same instance.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only logs how many images came back; subclasses override this to use them.
        Log.i(TAG, "takeSuccess：" + result.getImages().size());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail：" + msg);
        // The library's message is shown to the user as it is.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
