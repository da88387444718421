/*
 * Binds the two views of a lyric row holder by id from the inflated row, and clears them again on
 * unbind. The constructor fails at once, through Utils.findRequiredViewAsType, if either id is
 * missing or has the wrong type. Unbind can run only once, because target is nulled on the first
 * call and a second call throws IllegalStateException.
 */
package com.example.yuwentianxia.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yuwentianxia.R;

public class RecycleLRCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleLRCAdapter.ViewHolder target;

  @UiThread
  public RecycleLRCAdapter$ViewHolder_ViewBinding(RecycleLRCAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rcyLrcWord = Utils.findRequiredViewAsType(source, R.id.rcy_lrc_word, "field 'rcyLrcWord'", RecyclerView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleLRCAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyLrcWord = null;
    target.listItem = null;
  }
}
