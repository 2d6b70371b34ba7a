/*
 * Binds Id3Tagger's five tag EditTexts by resource id after the base class binds the optional
 * banner and toolbar. Every lookup here is required, so a layout missing any of these ids fails at
 * bind time rather than leaving a null field for onCreate to hit.
 */
package com.renberen.mp3recorder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.renberen.mp3recorder.R;

public class Id3Tagger_ViewBinding extends BaseActivity_ViewBinding {
  private Id3Tagger target;

  @UiThread
  public Id3Tagger_ViewBinding(Id3Tagger id3Tagger, View view) {
    // Runs first so that BaseActivity's fields are set as well.
    super(id3Tagger, view);
    this.target = id3Tagger;
    id3Tagger.etId3Title = Utils.findRequiredViewAsType(view, R.id.et_id3_title, "field 'etId3Title'", 
        EditText.class);
    id3Tagger.etId3Artist = Utils.findRequiredViewAsType(view, R.id.et_id3_artist, "field 'etId3Artist'", 
        EditText.class);
    id3Tagger.etId3Album = Utils.findRequiredViewAsType(view, R.id.et_id3_album, "field 'etId3Album'", 
        EditText.class);
    id3Tagger.etId3Comment = Utils.findRequiredViewAsType(view, R.id.et_id3_comment, "field 'etId3Comment'", 
        EditText.class);
    id3Tagger.etId3Year = Utils.findRequiredViewAsType(view, R.id.et_id3_year, "field 'etId3Year'", 
        EditText.class);
  }
}
