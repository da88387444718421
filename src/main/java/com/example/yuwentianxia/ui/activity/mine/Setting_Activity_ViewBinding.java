/*
 * Binds the settings screen's eleven views from the layout into Setting_Activity's fields and
 * clears them on unbind. The ButterKnife.bind call in Setting_Activity.onCreate creates this
 * binding, so the fields are set before the activity registers listeners or sets text.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class Setting_Activity_ViewBinding implements Unbinder {
  private Setting_Activity target;

  @UiThread
  public Setting_Activity_ViewBinding(Setting_Activity target) {
    // Searches the window's decor view, which holds the layout set just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_Activity_ViewBinding(Setting_Activity target, View source) {
    this.target = target;

    // titleView is kept as a plain View; the other lookups also cast and check the class, and a
    // missing id throws with the quoted field name in its message.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rlGerenziliao = Utils.findRequiredViewAsType(source, R.id.rl_gerenziliao, "field 'rlGerenziliao'", RelativeLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlShouhuodizhi = Utils.findRequiredViewAsType(source, R.id.rl_shouhuodizhi, "field 'rlShouhuodizhi'", RelativeLayout.class);
    target.xiugaimima = Utils.findRequiredViewAsType(source, R.id.rl_xiugaimima, "field 'xiugaimima'", RelativeLayout.class);
    target.qingchuhuancun = Utils.findRequiredViewAsType(source, R.id.rl_qingchuhuancun, "field 'qingchuhuancun'", RelativeLayout.class);
    target.dangqianbanben = Utils.findRequiredViewAsType(source, R.id.rl_dangqianbanben, "field 'dangqianbanben'", RelativeLayout.class);
    target.banbenName = Utils.findRequiredViewAsType(source, R.id.banben_name, "field 'banbenName'", TextView.class);
    target.huancunName = Utils.findRequiredViewAsType(source, R.id.huancun_name, "field 'huancunName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a repeated unbind throw instead of clearing the
    // fields twice.
    this.target = null;

    // Nulling every field drops the binding's references to the views.
    target.titleView = null;
    target.back = null;
    target.rlGerenziliao = null;
    target.tvExit = null;
    target.tvCancel = null;
    target.rlShouhuodizhi = null;
    target.xiugaimima = null;
    target.qingchuhuancun = null;
    target.dangqianbanben = null;
    target.banbenName = null;
    target.huancunName = null;
  }
}
