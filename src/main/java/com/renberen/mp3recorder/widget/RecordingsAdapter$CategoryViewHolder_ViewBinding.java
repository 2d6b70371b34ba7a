/*
 * Binds the category header holder's text view from its row layout at construction and clears it
 * again in unbind.
 */
package com.renberen.mp3recorder.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberen.mp3recorder.R;

public class RecordingsAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private RecordingsAdapter.CategoryViewHolder target;

  @UiThread
  public RecordingsAdapter$CategoryViewHolder_ViewBinding(RecordingsAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.category = Utils.findRequiredViewAsType(source, R.id.item_category, "field 'category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsAdapter.CategoryViewHolder target = this.target;
    // The target is taken and cleared before the field is reset, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
  }
}
