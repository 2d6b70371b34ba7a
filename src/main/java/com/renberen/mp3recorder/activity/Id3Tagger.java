/*
 * Screen for editing the tag values stored in preferences under the id3_ keys. onCreate loads them
 * into the five fields, which Id3Tagger_ViewBinding fills when setContentView binds the layout.
 * onDestroy writes them back.
 */
package com.renberen.mp3recorder.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import app.util.AppUtils;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.settings.PreferencesHelper;

public class Id3Tagger extends BaseActivity {
  EditText etId3Title;

  EditText etId3Artist;

  EditText etId3Album;

  EditText etId3Comment;

  EditText etId3Year;

  /**
   * Empty text removes the key instead of storing "", so the next load falls back to the defaults
   * again.
   */
  private void saveTag(String key, String value) {
    if (!TextUtils.isEmpty(value)) {
      PreferencesHelper.putString(key, value);
    } else {
      PreferencesHelper.remove(key);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before the setText calls, because the fields stay null until the binding runs.
    setContentView(R.layout.activity_id3_tagger);

    etId3Title.setText(PreferencesHelper.getString("id3_title", null));
    etId3Artist.setText(PreferencesHelper.getString("id3_artist",
            PreferencesHelper.DefaultValues.defaultArtist));
    etId3Album.setText(PreferencesHelper.getString("id3_album",
            PreferencesHelper.DefaultValues.defaultAlbum));
    etId3Comment.setText(PreferencesHelper.getString("id3_comment", null));
    // The year defaults to today's date formatted with the pattern "yyyy". Title and comment
    // default to null, which leaves those fields empty.
    etId3Year.setText(PreferencesHelper.getString("id3_year",
            AppUtils.formatDateNow("yyyy")));
  }

  @Override
  protected void onDestroy() {
    saveTag("id3_title", etId3Title.getText().toString());
    saveTag("id3_artist", etId3Artist.getText().toString());
    saveTag("id3_album", etId3Album.getText().toString());
    saveTag("id3_comment", etId3Comment.getText().toString());
    saveTag("id3_year", etId3Year.getText().toString());

    super.onDestroy();
  }
}
