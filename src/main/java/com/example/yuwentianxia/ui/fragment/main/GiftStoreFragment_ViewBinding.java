/*
 * Connects the fragment's view fields and its onViewClicked handler to the views of the inflated
 * layout, and undoes both on unbind. The constructor looks up each id in the source view and
 * assigns the view to the fragment with a type check. It also keeps a private reference to every
 * clickable view and wraps onViewClicked in a debouncing listener. unbind nulls the fragment
 * fields and detaches each listener, and it can succeed only once per instance.
 */
package com.example.yuwentianxia.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class GiftStoreFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also serves as the already-unbound
   * flag.
   */
  private GiftStoreFragment target;

  /**
   * Each view that has a click handler is held here so that unbind can remove its listener after
   * the fragment fields are nulled.
   */
  private View giftNewView;

  private View giftZongheView;

  private View giftSalesView;

  private View giftPricView;

  private View giftPricImgView;

  private View rlGiftPricView;

  private View rulerView;

  @UiThread
  public GiftStoreFragment_ViewBinding(final GiftStoreFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout, and the typed form also throws when the view has a different class.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_new, "field 'giftNew' and method 'onViewClicked'");
    target.giftNew = Utils.castView(view, R.id.gift_new, "field 'giftNew'", RadioButton.class);
    giftNewView = view;
    // DebouncingOnClickListener ignores a click that comes before it re-enables itself after the
    // previous one, using a flag shared by every such listener. It passes the rest to
    // onViewClicked with the clicked view, so that the switch there can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_zonghe, "field 'giftZonghe' and method 'onViewClicked'");
    target.giftZonghe = Utils.castView(view, R.id.gift_zonghe, "field 'giftZonghe'", RadioButton.class);
    giftZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_sales, "field 'giftSales' and method 'onViewClicked'");
    target.giftSales = Utils.castView(view, R.id.gift_sales, "field 'giftSales'", RadioButton.class);
    giftSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_pric, "field 'giftPric' and method 'onViewClicked'");
    target.giftPric = Utils.castView(view, R.id.gift_pric, "field 'giftPric'", RadioButton.class);
    giftPricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_pric_img, "field 'giftPricImg' and method 'onViewClicked'");
    target.giftPricImg = Utils.castView(view, R.id.gift_pric_img, "field 'giftPricImg'", ImageView.class);
    giftPricImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gift_pric, "field 'rlGiftPric' and method 'onViewClicked'");
    target.rlGiftPric = Utils.castView(view, R.id.rl_gift_pric, "field 'rlGiftPric'", RelativeLayout.class);
    rlGiftPricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rules text view has no fragment field and only its click is bound, so unbind detaches
    // its listener but nulls nothing on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_gift_ruler, "method 'onViewClicked'");
    rulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftStoreFragment target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the destroyed view hierarchy.
    target.relHead = null;
    target.giftNew = null;
    target.giftZonghe = null;
    target.giftSales = null;
    target.giftPric = null;
    target.giftPricImg = null;
    target.rlGiftPric = null;

    // The listeners reach the fragment through target, so they are detached as well.
    giftNewView.setOnClickListener(null);
    giftNewView = null;
    giftZongheView.setOnClickListener(null);
    giftZongheView = null;
    giftSalesView.setOnClickListener(null);
    giftSalesView = null;
    giftPricView.setOnClickListener(null);
    giftPricView = null;
    giftPricImgView.setOnClickListener(null);
    giftPricImgView = null;
    rlGiftPricView.setOnClickListener(null);
    rlGiftPricView = null;
    rulerView.setOnClickListener(null);
    rulerView = null;
  }
}
