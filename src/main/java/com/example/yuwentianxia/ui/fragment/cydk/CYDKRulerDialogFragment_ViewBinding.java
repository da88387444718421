/*
 * Assigns the fragment's three @BindView fields from the inflated view by id, requiring each one
 * to exist with its declared type. unbind clears those fields and the target, and it throws
 * IllegalStateException if called again.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.richtext.RichText;

public class CYDKRulerDialogFragment_ViewBinding implements Unbinder {
    private CYDKRulerDialogFragment target;

    @UiThread
    public CYDKRulerDialogFragment_ViewBinding(CYDKRulerDialogFragment target, View source) {
        this.target = target;

        // The view behind tv_ruler must be the RichText custom view, or the lookup fails naming
        // the field.
        target.tvRuler = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'tvRuler'", RichText.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", ConstraintLayout.class);
        target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CYDKRulerDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRuler = null;
        target.rlMessage = null;
        target.ivDismiss = null;
    }
}
