/*
 * Binds FragmentOrderList's xRecyclerView field to the view with id xRecyclerView in the given
 * root, failing if that view is missing or is not an XRecyclerView; unbind clears the field again.
 */
package com.zalrevan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentOrderList_ViewBinding implements Unbinder {
  private FragmentOrderList target;

  @UiThread
  public FragmentOrderList_ViewBinding(FragmentOrderList target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderList target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
