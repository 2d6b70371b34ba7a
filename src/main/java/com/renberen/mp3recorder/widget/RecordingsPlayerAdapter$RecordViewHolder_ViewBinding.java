/*
 * Looks up the seven views of a player row by id, stores them on RecordingsPlayerAdapter's holder,
 * and nulls them all again in unbind.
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

public class RecordingsPlayerAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordingsPlayerAdapter.RecordViewHolder target;

  @UiThread
  public RecordingsPlayerAdapter$RecordViewHolder_ViewBinding(
      RecordingsPlayerAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, when the row layout lacks the id, so no bound view is
    // left null.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.item_icon_container, "field 'iconContainer'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_avatar_front, "field 'avatar'", TextView.class);
    // equalizer is the back avatar view; the adapter shows it in place of the letter avatar on the
    // current track's row.
    target.equalizer = Utils.findRequiredViewAsType(source, R.id.item_avatar_back, "field 'equalizer'", ImageView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.item_more_icon, "field 'moreIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'duration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsPlayerAdapter.RecordViewHolder target = this.target;
    // Taking target and clearing it first makes a repeated unbind throw instead of nulling the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.iconContainer = null;
    target.avatar = null;
    target.equalizer = null;
    target.moreIcon = null;
    target.name = null;
    target.duration = null;
  }
}
