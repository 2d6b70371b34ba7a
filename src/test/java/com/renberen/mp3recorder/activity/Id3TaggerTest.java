package com.renberen.mp3recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Id3TaggerTest {

    /** Defaults load, an edited field is stored, an emptied field removes its key and falls back. */
    @Test
    public void editsTheStoredTags() {
        ActivityController<Id3Tagger> controller = Robolectric.buildActivity(Id3Tagger.class).setup();
        Id3Tagger tagger = controller.get();
        assertEquals("", tagger.etId3Title.getText().toString());
        assertEquals("MP3 Voice Recorder", tagger.etId3Artist.getText().toString());
        assertEquals("Voice Recordings", tagger.etId3Album.getText().toString());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), tagger.etId3Year.getText().toString());

        tagger.etId3Title.setText("Interview");
        tagger.etId3Album.setText("");
        controller.pause().stop().destroy();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Interview", prefs.getString("id3_title", null));
        assertFalse(prefs.contains("id3_album"));

        tagger = Robolectric.buildActivity(Id3Tagger.class).setup().get();
        assertEquals("Interview", tagger.etId3Title.getText().toString());
        assertEquals("Voice Recordings", tagger.etId3Album.getText().toString());
    }
}
