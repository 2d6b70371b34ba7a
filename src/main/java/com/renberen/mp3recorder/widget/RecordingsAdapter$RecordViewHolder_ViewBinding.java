/*
 * Looks up the seven views of a recording row by id and stores them on the RecordViewHolder, then
 * nulls them all in unbind so the holder stops referring to the row.
 */
package com.renberen.mp3recorder.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberen.mp3recorder.R;

public class RecordingsAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordingsAdapter.RecordViewHolder target;

  @UiThread
  public RecordingsAdapter$RecordViewHolder_ViewBinding(RecordingsAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the row layout lacks that id, so
    // the holder never keeps a null view.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.item_icon_container, "field 'iconContainer'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_avatar_front, "field 'avatar'", TextView.class);
    // avatarChecked is the back avatar view, which the adapter shows in place of the front avatar
    // while a row is selected.
    target.avatarChecked = Utils.findRequiredViewAsType(source, R.id.item_avatar_back, "field 'avatarChecked'", ImageView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.item_more_icon, "field 'moreIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'duration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsAdapter.RecordViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.iconContainer = null;
    target.avatar = null;
    target.avatarChecked = null;
    target.moreIcon = null;
    target.name = null;
    target.duration = null;
  }
}
