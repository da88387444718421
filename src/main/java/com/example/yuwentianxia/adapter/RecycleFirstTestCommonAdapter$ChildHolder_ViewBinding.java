/*
 * Connects each view field of the question-row holder to its view inside an inflated row, then
 * lets those references be released again. The constructor looks up each id under the given source
 * view and stores the typed view in the holder. unbind first clears the stored target and then
 * nulls every field, so the holder keeps no view references afterward. ButterKnife.bind in the
 * holder's constructor reaches this class, and unbind may succeed only once per binding instance.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class RecycleFirstTestCommonAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private RecycleFirstTestCommonAdapter.ChildHolder target;

  @UiThread
  public RecycleFirstTestCommonAdapter$ChildHolder_ViewBinding(
      RecycleFirstTestCommonAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing view or one of the wrong
    // type fails with an error that points at that field. All seventeen fields are required.
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.webTestQuestion = Utils.findRequiredViewAsType(source, R.id.web_test_question, "field 'webTestQuestion'", WebView.class);
    target.ivTestSelectA = Utils.findRequiredViewAsType(source, R.id.iv_test_selectA, "field 'ivTestSelectA'", ImageView.class);
    target.webQuestionA = Utils.findRequiredViewAsType(source, R.id.web_questionA, "field 'webQuestionA'", WebView.class);
    target.llQuestionA = Utils.findRequiredViewAsType(source, R.id.ll_questionA, "field 'llQuestionA'", LinearLayout.class);
    target.ivTestSelectB = Utils.findRequiredViewAsType(source, R.id.iv_test_selectB, "field 'ivTestSelectB'", ImageView.class);
    target.webQuestionB = Utils.findRequiredViewAsType(source, R.id.web_questionB, "field 'webQuestionB'", WebView.class);
    target.llQuestionB = Utils.findRequiredViewAsType(source, R.id.ll_questionB, "field 'llQuestionB'", LinearLayout.class);
    target.ivTestSelectC = Utils.findRequiredViewAsType(source, R.id.iv_test_selectC, "field 'ivTestSelectC'", ImageView.class);
    target.webQuestionC = Utils.findRequiredViewAsType(source, R.id.web_questionC, "field 'webQuestionC'", WebView.class);
    target.llQuestionC = Utils.findRequiredViewAsType(source, R.id.ll_questionC, "field 'llQuestionC'", LinearLayout.class);
    target.ivTestSelectD = Utils.findRequiredViewAsType(source, R.id.iv_test_selectD, "field 'ivTestSelectD'", ImageView.class);
    target.webQuestionD = Utils.findRequiredViewAsType(source, R.id.web_questionD, "field 'webQuestionD'", WebView.class);
    target.llQuestionD = Utils.findRequiredViewAsType(source, R.id.ll_questionD, "field 'llQuestionD'", LinearLayout.class);
    target.webJiexi = Utils.findRequiredViewAsType(source, R.id.web_jiexi, "field 'webJiexi'", WebView.class);
    target.llJiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'llJiexi'", LinearLayout.class);
    // The footer is kept as a plain View because only its visibility is changed by the adapter.
    target.vFoot = Utils.findRequiredView(source, R.id.v_foot, "field 'vFoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleFirstTestCommonAdapter.ChildHolder target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so even a partly finished
    // unbind cannot be repeated.
    this.target = null;

    target.tvQuestionNum = null;
    target.webTestQuestion = null;
    target.ivTestSelectA = null;
    target.webQuestionA = null;
    target.llQuestionA = null;
    target.ivTestSelectB = null;
    target.webQuestionB = null;
    target.llQuestionB = null;
    target.ivTestSelectC = null;
    target.webQuestionC = null;
    target.llQuestionC = null;
    target.ivTestSelectD = null;
    target.webQuestionD = null;
    target.llQuestionD = null;
    target.webJiexi = null;
    target.llJiexi = null;
    target.vFoot = null;
  }
}
