package com.renberen.mp3recorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.renberen.mp3recorder.R;

/**
 * Binds the list, the progress bar and the shuffle button of RecordingsList, on top of the base
 * activity's banner and toolbar, and makes the shuffle button shuffle the list.
 */
public class RecordingsList_ViewBinding extends BaseActivity_ViewBinding {
  private RecordingsList target;

  private View shuffleView;

  @UiThread
  public RecordingsList_ViewBinding(RecordingsList target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordings_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.recordings_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.recordings_shuffle, "field 'mShuffleButton' and method 'shuffleRecordingsList'");
    target.mShuffleButton = Utils.castView(view, R.id.recordings_shuffle, "field 'mShuffleButton'", FloatingActionButton.class);
    shuffleView = view;
    view.setOnClickListener(new ShuffleRecordingsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mShuffleButton = null;

    shuffleView.setOnClickListener(null);
    shuffleView = null;

    super.unbind();
  }
}
