/*
 * ButterKnife binding that assigns the popup's lvCtwhCatalog from the inflated layout and clears
 * it again on unbind. The popup's constructor creates it through ButterKnife.bind and keeps it as
 * unbinder.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class ChuanTongWenHuaCatalogFragment_ViewBinding implements Unbinder {
  private ChuanTongWenHuaCatalogFragment target;

  @UiThread
  public ChuanTongWenHuaCatalogFragment_ViewBinding(ChuanTongWenHuaCatalogFragment target,
      View source) {
    this.target = target;

    // Throws if lv_ctwh_catalog is missing from the layout or is not a ListView.
    target.lvCtwhCatalog = Utils.findRequiredViewAsType(source, R.id.lv_ctwh_catalog, "field 'lvCtwhCatalog'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuanTongWenHuaCatalogFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCtwhCatalog = null;
  }
}
