/*
 * Exercises the recorder's drawer settings end to end. Each test clicks an entry and checks the
 * stored preference or the window and audio state, then records with the record and stop buttons
 * and inspects the file written. setUp grants the recording and storage permissions and gives
 * ShadowAudioRecord a source that returns a sine tone at a real-time pace. It also binds a created
 * RecorderService and opens VoiceRecorder. Recording runs on another thread, so waitFor polls a
 * condition while running the main looper. record treats a rise in the badge count as the sign
 * that the file is finished. Files are checked through the WAV header, MP3 frame side info, the
 * ID3v1 tag, or by decoding them with jump3r.
 */
package com.renberen.mp3recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.service.RecorderService;
import com.renberen.mp3recorder.settings.PreferencesHelper;

import de.sciss.jump3r.Main;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** The settings drawer of VoiceRecorder, driven as a user does, with the recorder service bound. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private VoiceRecorder recorder;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The microphone: a 440 Hz tone of amplitude 8000 at about real-time pace.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // A sample counter kept across reads, so the tone runs on unbroken across buffer
            // boundaries.
            long n;
            @Override public int readInShortArray(short[] audioData, int off, int size, boolean blocking) {
                for (int i = 0; i < size; i++) audioData[off + i] = (short) (8000 * Math.sin(n++ * 0.0627));
                // Sleeps for the length of the samples at 44100 Hz mono (4410 shorts take 100 ms),
                // so half a second of recording yields about half a second of audio.
                sleep(size * 1000L / 44100);
                return size;
            }
            @Override public int readInByteArray(byte[] audioData, int off, int size, boolean blocking) {
                for (int i = 0; i < size; i++) audioData[off + i] = (byte) (i * 7);
                // Two bytes make one 16-bit sample, so size*500/44100 ms is real time for byte
                // reads.
                sleep(size * 500L / 44100);
                return size;
            }
        });
        RecorderService service = Robolectric.buildService(RecorderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RecorderService.class), service.onBind(null));
        recorder = Robolectric.buildActivity(VoiceRecorder.class).setup().get();
        idle();
    }

    private static void sleep(long millis) {
        try {
            // Sleeps at least 1 ms even for a tiny read, so the reading loop never runs on without
            // pausing.
            Thread.sleep(Math.max(1, millis));
        } catch (InterruptedException ignored) {
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) {
        // Gives up after 20 s. Each pass sleeps 10 ms, then runs the main looper so callbacks
        // posted from other threads reach the activity.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(10);
            idle();
        }
    }

    private void click(int id) {
        recorder.findViewById(id).performClick();
        idle();
    }

    private <T extends View> T view(int id) {
        return recorder.findViewById(id);
    }

    /** Picks the entry at position in the single-choice dialog the preference opens. */
    private AlertDialog choose(int prefId, int position) {
        click(prefId);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(position);
        idle();
        return dialog;
    }

    /** Records about half a second with the record and stop buttons; returns the file kept. */
    private File record(Runnable whileRecording) {
        // The badge count before recording; the stop has finished once the count rises by one.
        int badge = PreferencesHelper.getInt("badge_count", 0);
        click(R.id.btn_record_pause);
        waitFor(() -> recorder.recorderService.isRecording());
        sleep(500);
        whileRecording.run();
        click(R.id.btn_stop);
        waitFor(() -> PreferencesHelper.getInt("badge_count", 0) == badge + 1);
        // Dismisses the dialog shown after stopping, so the next click reaches the screen.
        ShadowDialog.getLatestDialog().dismiss();
        return recorder.recorderService.getOutputFile();
    }

    private File record() {
        return record(() -> { });
    }

    private static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    @Test
    public void audioSettingIsChosenInItsDialogAndTheServiceFollows() throws Exception {
        click(R.id.pref_audio_format);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(Arrays.asList("MP3", "WAV"), Arrays.asList(
                list.getAdapter().getItem(0).toString(), list.getAdapter().getItem(1).toString()));
        // MP3 is the entry checked at first.
        assertEquals(0, list.getCheckedItemPosition());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.ic_dialog_audiotrack, shadowOf(icon.getDrawable()).getCreatedFromResId());
        shadowOf(list).performItemClick(1);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("wav", pref("key_audio_format"));
        // Choosing WAV hides the volume boost entry.
        assertEquals(View.GONE, view(R.id.pref_increase_volume).getVisibility());

        // Position 4 of the sample rate list stores "16000".
        choose(R.id.pref_audio_sample_rate, 4);
        assertEquals("16000", pref("key_audio_sample_rate"));
        File file = record();
        assertTrue(file.getName().endsWith(".wav"));
        byte[] wav = Files.readAllBytes(file.toPath());
        // Bytes 24 to 27 of a canonical WAV header hold the sample rate, little-endian; three
        // bytes suffice for 16000 (0x3E80).
        assertEquals(16000, (wav[24] & 0xff) | (wav[25] & 0xff) << 8 | (wav[26] & 0xff) << 16);
    }

    @Test
    public void switchesKeepTheScreenOnMuteWhileRecordingAndHideTheNoiseSuppressor() {
        click(R.id.pref_keep_screen_on);
        // The first click turns keeping the screen on off, so the setting starts on.
        assertEquals(0, recorder.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        click(R.id.pref_keep_screen_on);
        assertTrue((recorder.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        // Nonzero volumes, so the test can see both muted during recording and restored
        // afterwards.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        click(R.id.pref_lower_audio_channels);
        record(() -> {
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        });
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Under Robolectric no noise suppressor is reported as supported, and the entry is hidden.
        assertFalse(RecorderService.isNoiseSuppressionSupported());
        assertEquals(View.GONE, view(R.id.pref_noise_suppressor).getVisibility());
    }

    /** Median global gain of the MP3's granules: it rises with the encoder's input scale. */
    private static int medianGain(File mp3File) throws Exception {
        byte[] mp3 = Files.readAllBytes(mp3File.toPath());
        List<Integer> gains = new ArrayList<>();
        // Steps through constant 128 kbps, 44100 Hz frames: 144*128000/44100 = 417 bytes, plus 1
        // when the padding bit (bit 1 of header byte 2) is set. Side info follows the 4-byte
        // header, so 39 bits in, global_gain takes the last bit of byte 8 and seven bits of byte
        // 9. The last 128 bytes, where an ID3v1 tag goes, are left out of the scan.
        for (int at = 0; at < mp3.length - 128; at += 144 * 128000 / 44100 + ((mp3[at + 2] >> 1) & 1)) {
            // Mono side info: 9 + 5 + 4 + 12 + 9 bits come before global_gain (8 bits).
            gains.add(((mp3[at + 8] & 0xff) << 8 | (mp3[at + 9] & 0xff)) >> 1 & 0xff);
        }
        Collections.sort(gains);
        // The median keeps a few quiet or loud frames at the start and end from moving the result.
        return gains.get(gains.size() / 2);
    }

    @Test
    public void volumeBoostReachesTheEncoder() throws Exception {
        int plain = medianGain(record());
        SeekBar seekBar = findSeekBar(view(R.id.pref_increase_volume));
        // The seek bar at its maximum stores a boost of 5.
        seekBar.setProgress(seekBar.getMax());
        assertEquals(5, PreferencesHelper.getInt("key_increase_volume", 1));
        // Each global_gain step is a factor of 2^(1/4) in amplitude; the assertion asks for only 5
        // steps, leaving a margin.
        int boosted = medianGain(record());
        // Five times the amplitude: about 4 * log2(5) = 9 steps more.
        assertTrue(plain + " -> " + boosted, boosted >= plain + 5);
    }

    /** Zero crossings in the middle half of one channel of 16-bit stereo PCM, as a frequency in Hz. */
    private static double frequency(ByteBuffer pcm, int channel, int frames) {
        int crossings = 0;
        // Counts sign changes from frames/4 to 3*frames/4, away from the encoder's start-up delay
        // and the end. The sample of channel c in frame i sits at byte 4i+2c.
        for (int i = frames / 4 + 1; i < frames * 3 / 4; i++) {
            if ((pcm.getShort(4 * (i - 1) + 2 * channel) < 0) != (pcm.getShort(4 * i + 2 * channel) < 0)) crossings++;
        }
        // There are two crossings per cycle over frames/2 - 1 intervals. For example, 44100 frames
        // at 523 Hz give about 523 crossings over 22049 intervals, and 523*44100/22049/2 ≈ 523 Hz.
        return crossings * 44100.0 / (frames / 2 - 1) / 2;
    }

    @Test
    public void stereoMp3KeepsTheLengthAndEachChannelsTone() throws Exception {
        // Two microphones: 523 Hz on the left, 330 Hz on the right, interleaved.
        AtomicLong frames = new AtomicLong();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] audioData, int off, int size, boolean blocking) {
                // size counts the shorts of both channels, so size/2 frames are written, left at
                // even and right at odd indexes.
                for (int i = 0; i < size / 2; i++) {
                    long n = frames.getAndIncrement();
                    audioData[off + 2 * i] = (short) (8000 * Math.sin(2 * Math.PI * 523 * n / 44100));
                    audioData[off + 2 * i + 1] = (short) (8000 * Math.sin(2 * Math.PI * 330 * n / 44100));
                }
                // size shorts hold size/2 frames, so size*500/44100 ms is real time.
                sleep(size * 500L / 44100);
                // Returns an even count so a half frame is never reported; a size of 1025 gives
                // 1024.
                return size / 2 * 2;
            }
        });
        choose(R.id.pref_audio_channel, 1);
        assertEquals("stereo", pref("key_audio_channel"));
        File mp3 = record();
        File wav = new File(mp3.getPath() + ".wav");
        // jump3r decodes the MP3 back to WAV; the test expects 0 as its result.
        assertEquals(0, new Main().run(new String[] {"--decode", mp3.getPath(), wav.getPath()}));

        byte[] bytes = Files.readAllBytes(wav.toPath());
        // Skips the 44-byte canonical header. Samples are little-endian 16-bit, 4 bytes per stereo
        // frame; byte 22 of the header holds the channel count.
        ByteBuffer pcm = ByteBuffer.wrap(bytes, 44, bytes.length - 44).slice().order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, bytes[22]);
        // Decoded frame count, compared with the frames the source produced.
        int decoded = pcm.remaining() / 4;
        // The encoder adds at most its delay and the padding of the last frame.
        assertTrue(frames.get() + " -> " + decoded, Math.abs(decoded - frames.get()) < 3500);
        assertEquals(523, frequency(pcm, 0, decoded), 20);
        assertEquals(330, frequency(pcm, 1, decoded), 20);
    }

    /**
     * A depth-first search that returns the first SeekBar found, or null if there is none.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recordingsFolderIsPickedAndUsed() {
        File root = Environment.getExternalStorageDirectory();
        // mkdirs returns true only when it creates the folders, so the test starts with them
        // absent.
        assertTrue(new File(root, "Music/Notes").mkdirs());
        click(R.id.pref_recordings_path);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.file_list);
        TextView path = picker.findViewById(R.id.tv_dir_path);
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        // At the storage root the list has no ".." row; inside a folder it is row 0.
        assertEquals(-1, rowOf(list, ".."));
        shadowOf(list).performItemClick(rowOf(list, "Music"));
        assertEquals(0, rowOf(list, ".."));
        shadowOf(list).performItemClick(rowOf(list, "Notes"));
        assertEquals(root + "/Music/Notes", path.getText().toString());
        shadowOf(list).performItemClick(rowOf(list, ".."));
        assertEquals(root + "/Music", path.getText().toString());
        shadowOf(list).performItemClick(rowOf(list, "Notes"));
        // Notes is opened again, and the select button picks the folder on show.
        picker.findViewById(R.id.btn_select).performClick();
        idle();
        assertFalse(picker.isShowing());
        assertEquals(root + "/Music/Notes", pref("key_record_path"));
        assertEquals(new File(root, "Music/Notes"), record().getParentFile());
    }

    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row fresh from the adapter to read its name text; returns -1 when no row
            // matches.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.fname)).getText().toString())) return i;
        }
        return -1;
    }

    @Test
    public void id3TagsAreEditedAndWrittenIntoTheNextMp3() throws Exception {
        click(R.id.pref_id3_tag);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Id3Tagger.class.getName(), intent.getComponent().getClassName());
        ActivityController<Id3Tagger> controller = Robolectric.buildActivity(Id3Tagger.class, intent).setup();
        Id3Tagger tagger = controller.get();
        // The defaults: an empty title, the app name as artist, a fixed album, and the current
        // year.
        assertEquals("", tagger.etId3Title.getText().toString());
        assertEquals("MP3 Voice Recorder", tagger.etId3Artist.getText().toString());
        assertEquals("Voice Recordings", tagger.etId3Album.getText().toString());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), tagger.etId3Year.getText().toString());
        tagger.etId3Artist.setText("Ann");
        tagger.etId3Album.setText("");
        tagger.etId3Comment.setText("Minutes");
        // Closing the screen stores the fields; the emptied album removes its key instead of
        // storing "".
        controller.pause().stop().destroy();
        assertEquals("Ann", pref("id3_artist"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("id3_album"));

        byte[] mp3 = Files.readAllBytes(record().toPath());
        // The ID3v1 tag is the last 128 bytes: "TAG", title 3-32, artist 33-62, album 63-92, year
        // 93-96, comment from 97.
        String tag = new String(mp3, mp3.length - 128, 128, StandardCharsets.ISO_8859_1);
        assertTrue(tag.startsWith("TAG"));
        assertEquals("Ann", tag.substring(33, 63).trim());
        // With its key removed, the album falls back to its default in the tag.
        assertEquals("Voice Recordings", tag.substring(63, 93).trim());
        assertEquals("Minutes", tag.substring(97, 125).trim());
    }

    @Test
    public void storeAndShareEntriesStartTheirIntents() {
        // Set first, so the test can see the store entry clear it.
        PreferencesHelper.putBoolean("show_rate", true);
        click(R.id.pref_rate_app);
        assertEquals("market://details?id=com.renberen.mp3recorder", shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(PreferencesHelper.getBoolean("show_rate", true));
        click(R.id.pref_share_app);
        // Each entry's intent is recorded by the shadow application and read back in order.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.renberen.mp3recorder"));
        click(R.id.pref_more_apps);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://dev?id="));
        click(R.id.pref_privacy_policy);
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertNotNull(policy.getData());
    }
}
