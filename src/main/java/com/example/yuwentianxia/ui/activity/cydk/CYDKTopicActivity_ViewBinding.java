/*
 * Binds CYDKTopicActivity's three view fields to their layout ids and clears them again on unbind.
 * Each lookup uses ButterKnife's findRequiredViewAsType, which fails if the id is missing or the
 * view has another type.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class CYDKTopicActivity_ViewBinding implements Unbinder {
  private CYDKTopicActivity target;

  @UiThread
  public CYDKTopicActivity_ViewBinding(CYDKTopicActivity target) {
    // Uses the window's decor view as the search root, so it only finds views after
    // setContentView, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYDKTopicActivity_ViewBinding(CYDKTopicActivity target, View source) {
    this.target = target;

    target.ivCydkTopicBack = Utils.findRequiredViewAsType(source, R.id.iv_cydk_topic_back, "field 'ivCydkTopicBack'", ImageView.class);
    target.lvTopic = Utils.findRequiredViewAsType(source, R.id.lv_topic, "field 'lvTopic'", ListView.class);
    target.lvTest = Utils.findRequiredViewAsType(source, R.id.lv_test, "field 'lvTest'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYDKTopicActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCydkTopicBack = null;
    target.lvTopic = null;
    target.lvTest = null;
  }
}
