/*
 * Connects the fields of ShareStudyAdapter.ViewHolder to the views of one inflated row and later
 * clears them. The constructor looks up five views in the source view by id, checks each one's
 * type and stores it on the holder. unbind drops the holder reference and nulls the same five
 * fields, so it can run once per binding.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ShareStudyAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ShareStudyAdapter.ViewHolder target;

    @UiThread
    public ShareStudyAdapter$ViewHolder_ViewBinding(ShareStudyAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the view has another type, and
        // the quoted field name appears in the message, so the row layout must contain all five
        // ids.
        target.shareStudyItemUsernameTv = Utils.findRequiredViewAsType(source, R.id.share_study_item_username_tv, "field 'shareStudyItemUsernameTv'", TextView.class);
        target.shareStudyItemDateTv = Utils.findRequiredViewAsType(source, R.id.share_study_item_date_tv, "field 'shareStudyItemDateTv'", TextView.class);
        target.shareStudyItemCourseNameTv = Utils.findRequiredViewAsType(source, R.id.share_study_item_course_name_tv, "field 'shareStudyItemCourseNameTv'", TextView.class);
        target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", LinearLayout.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.share_study_item_head_iv, "field 'userImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareStudyAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareStudyItemUsernameTv = null;
        target.shareStudyItemDateTv = null;
        target.shareStudyItemCourseNameTv = null;
        target.listItem = null;
        target.userImage = null;
    }
}
