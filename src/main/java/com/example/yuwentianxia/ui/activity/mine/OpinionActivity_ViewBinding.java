/*
 * Looks up the feedback screen's views by id and stores them in the OpinionActivity fields, then
 * clears those fields again on unbind. A constructor must run before the activity touches the
 * fields, and unbind works once per binding.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent; the typed lookups also
    // check the view's class.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tiele = Utils.findRequiredViewAsType(source, R.id.tiele, "field 'tiele'", LinearLayout.class);
    target.edittextOpinion = Utils.findRequiredViewAsType(source, R.id.edittext_opinion, "field 'edittextOpinion'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'title'", TextView.class);
    target.edittextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'edittextPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields makes a second unbind call hit the exception
    // above instead of clearing again.
    this.target = null;

    target.titleView = null;
    target.back = null;
    target.tiele = null;
    target.edittextOpinion = null;
    target.tvSubmit = null;
    target.title = null;
    target.edittextPhone = null;
  }
}
