/*
 * Binds GiftAddressAddActivity to its layout. The constructor finds the title, the name, phone,
 * street, edt_ems and detail fields, the city text, the default switch and the delete button under
 * the root view. It then attaches a debouncing click listener to the delete, back, save and
 * city-row views, each passing the click to onViewClicked, which switches on the view id. unbind
 * undoes this: it sets the activity's fields to null, removes each listener and drops the views,
 * and it can run only once.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GiftAddressAddActivity_ViewBinding implements Unbinder {
  private GiftAddressAddActivity target;

  /**
   * These four views are the clickable ones, kept so unbind can remove their listeners. The back
   * button and the city row have no matching field in the activity.
   */
  private View viewDeleteAddress;

  private View viewBack;

  private View viewSave;

  private View viewCity;

  @UiThread
  public GiftAddressAddActivity_ViewBinding(GiftAddressAddActivity target) {
    // The decor view is used as the search root, so binding must happen after setContentView, as
    // the activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAddressAddActivity_ViewBinding(final GiftAddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has a different type, so
    // a missing or retyped widget fails at bind time rather than on first use.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhonenum = Utils.findRequiredViewAsType(source, R.id.edt_phonenum, "field 'edtPhonenum'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.edtStreet = Utils.findRequiredViewAsType(source, R.id.edt_street, "field 'edtStreet'", EditText.class);
    target.edtEms = Utils.findRequiredViewAsType(source, R.id.edt_ems, "field 'edtEms'", EditText.class);
    target.edtAddressMore = Utils.findRequiredViewAsType(source, R.id.edt_address_more, "field 'edtAddressMore'", EditText.class);
    target.ckMorenDizhi = Utils.findRequiredViewAsType(source, R.id.ck_moren_dizhi, "field 'ckMorenDizhi'", Switch.class);
    // The delete button is both a field and a click target, so the view is found once, cast into
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
    target.tvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
    viewDeleteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // save reaches onViewClicked, and the request, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_City is the clickable row around the city text; a click on it opens the
    // province-city-area picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_City, "method 'onViewClicked'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAddressAddActivity target = this.target;
    // Checking target before setting it to null makes a second unbind throw IllegalStateException
    // instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.edtName = null;
    target.edtPhonenum = null;
    target.tvCity = null;
    target.edtStreet = null;
    target.edtEms = null;
    target.edtAddressMore = null;
    target.ckMorenDizhi = null;
    target.tvDeleteAddress = null;

    // The anonymous listeners capture target, so removing them stops the views from holding a
    // reference back to the activity.
    viewDeleteAddress.setOnClickListener(null);
    viewDeleteAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
  }
}
