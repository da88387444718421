/*
 * Serves as the base RxJava 1 Subscriber for requests started from an Activity. onStart cancels
 * the request and completes at once when there is no network; otherwise it can show a loading
 * dialog. onNext inspects BaseBean error codes, sends session problems to the BaseActivity, and
 * otherwise passes the value to the abstract onSuccess. onCompleted and onError both close the
 * activity's progress dialog and the loading dialog. The activity is held through a WeakReference
 * for UI calls, and also as a plain Context for the network check and toast.
 */
package com.example.yuwentianxia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.yuwentianxia.custemview.LoadingDialog;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.internet.NetWork;
import com.example.yuwentianxia.utils.ButtonUtils;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public abstract  class BaseSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "BaseSubsribe";
    private WeakReference<Activity> mContext;
    private boolean showFlag;
    private Dialog dialog;
    private Context context;

    public BaseSubscriber(Activity cxt, boolean showFalg) {

        mContext = new WeakReference<>(cxt);
        this.showFlag = showFalg;
        this.context = cxt;

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetWork.isNetworkConnected(context)) {

            // The toast is shown only when ButtonUtils.isFastDoubleClick(8888, 5000L) returns
            // false. onCompleted is then called directly so any progress dialog is hidden even
            // though no request ran.
            if (!isUnsubscribed()) {
                unsubscribe();
            }
            if (!ButtonUtils.isFastDoubleClick(8888, 5000L)) {
                Toast.makeText(context, "请检查网络连接后重试~", Toast.LENGTH_SHORT).show();
            }
            onCompleted();
            return;
        }
        // The loading dialog is created only when requested, and only shown if LoadingDialog
        // returned one.
        if (showFlag) {
            dialog = LoadingDialog.createLoadingDialog(mContext.get(), "拼命加载中 ～(￣▽￣～)  ");
            if (dialog != null)
                dialog.show();
        }

    }

    @Override
    public void onNext(T t) {
        if (mContext.get() instanceof BaseActivity) {
            ((BaseActivity) mContext.get()).hideProgressDialog();
        }
        if (t instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) t;
            // Codes 1005 and 1006 return early only when the activity is a BaseActivity, and
            // otherwise break to the onSuccess call below. Code 1007 shows the error, sends the
            // user to login, then still reaches onSuccess. Under default, a successful bean
            // returns after onSuccess, while a failed one shows its error and also falls through
            // to onSuccess.
            switch (baseBean.getErrorCode()) {
                case 1005:
                    //过期
                    if (mContext.get() instanceof BaseActivity) {
                        ((BaseActivity) mContext.get()).showGuoQi(baseBean.getError());
                        return;
                    }
                    break;
                case 1006:
                    if (mContext.get() instanceof BaseActivity) {
                        ((BaseActivity) mContext.get()).showUserError();
                        return;
                    }
                    break;
                case 1007:
                    if (!TextUtils.isEmpty(baseBean.getError()))
                        ((BaseActivity) mContext.get()).showError(baseBean.getError());
                    //重新登录
                    ((BaseActivity) mContext.get()).toLogin();

                    break;
                default:
                   if(baseBean.getSuccess()){
                        onSuccess(t);
                        return;
                    }else {
                       if (!TextUtils.isEmpty(baseBean.getError()))
                           ((BaseActivity) mContext.get()).showError(baseBean.getError());

                    }
                    break;
            }


        } 
        // Reached by every value that is not a BaseBean, and by any BaseBean that breaks out of
        // the switch, whether successful or not.
        onSuccess(t);

    }

    @Override
    public void onCompleted() {
        if (mContext.get() instanceof BaseActivity) {
            ((BaseActivity) mContext.get()).hideProgressDialog();
        }
        // The loading dialog is dismissed only while the activity reference is still live.
        if (mContext.get() != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        if (mContext.get() instanceof BaseActivity) {
            ((BaseActivity) mContext.get()).hideProgressDialog();
        }
        Log.i(TAG, "onError--" + e.getMessage());
        if (mContext.get() != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

}
