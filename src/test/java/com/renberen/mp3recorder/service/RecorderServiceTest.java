/*
 * Exercises the recording service under Robolectric against a shadow AudioRecord source that makes
 * synthetic samples instead of reading a microphone. All six tests follow the same order: setUp
 * installs the source and preferences, bind() gets the service and sets the listener, record()
 * starts recording, and the test acts and then polls with waitFor. The listener appends to events
 * and ticks, and the assertions read those lists. tearDown discards a recording that a test left
 * running.
 */
package com.renberen.mp3recorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioRecord;
import android.os.IBinder;
import android.os.Looper;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.DefaultValues;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

/** Drives RecorderService as VoiceRecorder does: bound, with a listener, through its calls. */
@RunWith(RobolectricTestRunner.class)
public class RecorderServiceTest {
  /**
   * TemporaryFolder makes a fresh folder for each test and deletes it afterwards, so output files
   * never carry over between tests.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The conditions use contains, so an event logged earlier in the same test still matches; each
   * test waits for each event name once.
   */
  private final List<String> events = new ArrayList<>();
  /**
   * Holds the durations from onTimerTick; the pause test reads the last one.
   */
  private final List<Long> ticks = new ArrayList<>();
  private ServiceController<RecorderService> controller;
  private RecorderService service;
  private File dir;

  private final RecorderService.RecorderListener listener = new RecorderService.RecorderListener() {
    @Override public void onRecordingStarted() { events.add("start"); }
    @Override public void onRecordingResumed() { events.add("resume"); }
    @Override public void onRecordingPaused() { events.add("pause"); }
    @Override public void onRecordingFailed() { events.add("failed"); }
    @Override public void onTimerTick(long durationMillis) { ticks.add(durationMillis); }
    @Override public void onRecordingFinished(boolean hasResult) { events.add("finished:" + hasResult); }
  };

  @Before public void setUp() throws Exception {
    // The microphone: a 440 Hz tone at about real-time pace (44.1 kHz, 16 bit).
    ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
      // The counter lives across reads, so the tone goes on without a phase jump; 0.0627 is about
      // 2π·440/44100, and the amplitude of 8000 stays well under the 16-bit limit of 32767.
      long n;
      @Override public int readInShortArray(short[] audioData, int off, int size, boolean blocking) {
        for (int i = 0; i < size; i++) audioData[off + i] = (short) (8000 * Math.sin(n++ * 0.0627));
        // Without this sleep the source would fill buffers as fast as the service asks; for
        // example 4096 samples sleep 92 ms.
        pace(size);
        return size;
      }
    });
    dir = tmp.newFolder("records");
    // The preferences are written before bind(), so the service finds them when it starts; the
    // first test expects the "yyyy" postfix to come out as the current year.
    PreferencesHelper.putString(PreferenceKeys.recordPathKey, dir.getPath());
    PreferencesHelper.putString("file_name_prefix", "Take");
    PreferencesHelper.putString("file_name_postfix", "yyyy");
  }

  @After public void tearDown() {
    // Only a test that ends mid-recording, such as the notification test, needs this. Waiting for
    // finished:false lets the recording stop before TemporaryFolder deletes the folder.
    if (service != null && !service.isStopped()) {
      service.discardRecording();
      waitFor(() -> events.contains("finished:false"));
    }
  }

  private static void pace(int samples) {
    try {
      // Sleeps samples/44100 seconds, in whole milliseconds and at least 1: 441 → 10 ms, 13000 →
      // 294 ms, 30000 → 680 ms, 66000 → 1496 ms.
      Thread.sleep(Math.max(1, samples * 1000L / 44100));
    } catch (InterruptedException ignored) {
    }
  }

  /** As VoiceRecorder.bindRecorderService and onServiceConnected. */
  private void bind() {
    controller = Robolectric.buildService(RecorderService.class).create();
    // Registers the created service's binder with the shadow application, so the bindService call
    // below hands that binder to the connection.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, RecorderService.class), controller.get().onBind(null));
    app.bindService(new Intent(app, RecorderService.class), new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((RecorderService.RecorderBinder) binder).getService();
        service.setListener(listener);
      }
      @Override public void onServiceDisconnected(ComponentName name) {}
    }, Context.BIND_AUTO_CREATE);
    // The connection callback is queued on the main looper; until it runs, service stays null.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void waitFor(BooleanSupplier condition) {
    // Gives up after 20 s of real time. Each pass runs the queued main-looper work first, so
    // listener callbacks posted there arrive, and then sleeps 10 ms.
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      pace(441);
    }
    throw new AssertionError("timed out; events " + events);
  }

  private void record() {
    service.startOrResume();
    waitFor(() -> events.contains("start"));
    assertTrue(service.isRecording());
  }

  private Notification notification() {
    // Fetches whatever notification is posted under the service's notification id from the shadow
    // NotificationManager.
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(RecorderService.notificationId);
  }

  private static int littleEndian(byte[] data, int at, int bytes) {
    int v = 0;
    // Builds the value from the highest byte down; bytes 0x44 0xAC 0x00 0x00 give 0xAC44 = 44100.
    for (int i = bytes - 1; i >= 0; i--) v = (v << 8) | (data[at + i] & 0xff);
    return v;
  }

  @Test public void recordsMp3WithId3TagIntoAFreeName() throws Exception {
    String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    // A file "take <year>.MP3" already exists. The expected name "Take <year>1.mp3" requires the
    // service to treat it as taken despite the different case and then add a number.
    assertTrue(new File(dir, "take " + year + ".MP3").createNewFile());
    PreferencesHelper.putString("id3_artist", "Ann Artist");
    PreferencesHelper.putString("id3_album", "Demo Album");
    PreferencesHelper.putString("id3_comment", "Hello");
    PreferencesHelper.putString("id3_year", "1999");
    bind();
    record();
    // Records for about 680 ms. The test then relies on setKeepFile(true) leading to
    // onRecordingFinished(true).
    pace(30000);
    service.setKeepFile(true);
    waitFor(() -> events.contains("finished:true"));

    File file = service.getOutputFile();
    assertEquals(new File(dir, "Take " + year + "1.mp3"), file);
    assertFalse(ticks.isEmpty());
    byte[] mp3 = Files.readAllBytes(file.toPath());
    // MPEG-1 layer III frames at 128 kbps, 44.1 kHz, mono, one after another up to the ID3v1 tag.
    int at = 0;
    int frames = 0;
    // Frames are walked up to the last 128 bytes, which hold the ID3v1 tag.
    while (at < mp3.length - 128) {
      assertEquals(0xff, mp3[at] & 0xff);
      assertEquals(0xfb, mp3[at + 1] & 0xff);
      // 0x90 under the mask means bitrate index 9 (128 kbps) and sampling index 0 (44.1 kHz); the
      // next check needs channel mode 11, which is mono.
      assertEquals(0x90, mp3[at + 2] & 0xfc);
      assertEquals(0xc0, mp3[at + 3] & 0xc0);
      // The frame length is 144·128000/44100 = 417 (truncated from 417.96), plus 1 when the
      // padding bit is set.
      at += 144 * 128000 / 44100 + ((mp3[at + 2] >> 1) & 1);
      frames++;
    }
    // The frames have to end exactly where the tag begins, with no gap or overrun.
    assertEquals(mp3.length - 128, at);
    assertTrue(frames > 10);
    String tag = new String(mp3, at, 128, StandardCharsets.ISO_8859_1);
    assertTrue(tag.startsWith("TAG"));
    // ID3v1 layout: title at 3..33, artist at 33..63, album at 63..93, year at 93..97, and the
    // comment's first 28 bytes at 97..125 (the ID3v1.1 length).
    assertEquals("Ann Artist", tag.substring(33, 63).trim());
    assertEquals("Demo Album", tag.substring(63, 93).trim());
    assertEquals("1999", tag.substring(93, 97));
    assertEquals("Hello", tag.substring(97, 125).trim());
  }

  @Test public void recordsWavWithItsHeaderAndGoesOnAfterAFailedRead() throws Exception {
    // An array, so that the anonymous source can change the count.
    int[] reads = {0};
    ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
      @Override public int readInByteArray(byte[] audioData, int off, int size, boolean blocking) {
        for (int i = 0; i < size; i++) audioData[off + i] = (byte) (i * 7);
        pace(size / 2);
        // Only the first read fails. The recording must still go on and finish with a file.
        return reads[0]++ == 0 ? AudioRecord.ERROR_INVALID_OPERATION : size;
      }
    });
    PreferencesHelper.putString(PreferenceKeys.audioFormatKey, DefaultValues.formatWav);
    bind();
    record();
    pace(20000);
    service.setKeepFile(true);
    waitFor(() -> events.contains("finished:true"));

    byte[] wav = Files.readAllBytes(service.getOutputFile().toPath());
    assertTrue(service.getOutputFile().getName().endsWith(".wav"));
    assertTrue(wav.length > 44);
    assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
    assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
    // Channels are at offset 22 and the sample rate at 24; the byte rate at 28 must be 44100 × 1
    // channel × 2 bytes = 88200.
    assertEquals(1, littleEndian(wav, 22, 2));
    assertEquals(44100, littleEndian(wav, 24, 4));
    assertEquals(88200, littleEndian(wav, 28, 4));
    assertEquals("data", new String(wav, 36, 4, StandardCharsets.US_ASCII));
    // The data size excludes the 44-byte header, and the RIFF size excludes its own 8-byte chunk
    // header.
    assertEquals(wav.length - 44, littleEndian(wav, 40, 4));
    assertEquals(wav.length - 8, littleEndian(wav, 4, 4));
  }

  @Test public void pauseAndResumeLeaveThePauseOutOfTheElapsedTime() {
    bind();
    long begin = System.currentTimeMillis();
    record();
    pace(13000);
    service.pauseRecording();
    waitFor(() -> events.contains("pause"));
    assertTrue(service.isPaused());
    // While paused, the notification text must be the paused string.
    assertEquals(app.getString(R.string.paused),
        notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    long paused = service.elapsedTimer.getElapsed();
    // Waits about 1.5 s while paused; the elapsed time must not move.
    pace(66000);
    assertEquals(paused, service.elapsedTimer.getElapsed());
    service.startOrResume();
    waitFor(() -> events.contains("resume"));
    assertTrue(service.isRecording());
    pace(13000);
    // Advances the main looper clock by one second and runs the work that comes due, so a delayed
    // timer tick gets delivered.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    long elapsed = ticks.get(ticks.size() - 1);
    long total = System.currentTimeMillis() - begin;
    // Two recorded stretches of about 294 ms each must give at least 500 ms. The about 1496 ms
    // pause must be left out, hence the upper bound of total − 1400 with some slack.
    assertTrue("elapsed " + elapsed + " of " + total, elapsed >= 500 && elapsed <= total - 1400);
    service.setKeepFile(true);
    waitFor(() -> events.contains("finished:true"));
  }

  @Test public void discardDeletesTheFile() {
    bind();
    record();
    pace(10000);
    service.discardRecording();
    // Both conditions are checked together, because the file may still exist when the callback
    // arrives.
    waitFor(() -> events.contains("finished:false") && !service.getOutputFile().exists());
  }

  @Test public void autoStopEndsTheRecordingAndKeepsTheFile() {
    PreferencesHelper.putInt("auto_stop", 500);
    bind();
    record();
    // Moves the main looper clock by 500 ms, the auto_stop value, and then waits in real time for
    // the finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    waitFor(() -> events.contains("finished:true"));
    assertTrue(service.getOutputFile().length() > 0);
    assertTrue(service.isStopped());
  }

  @Test public void notificationCommandsPauseAndResume() {
    bind();
    record();
    Intent command = new Intent(app, RecorderService.class);
    // Command 2 must pause and command 1 must resume. The first notification action's title must
    // switch between the record and pause strings.
    controller.withIntent(command.putExtra("extra_command", 2)).startCommand(0, 1);
    waitFor(() -> events.contains("pause"));
    assertTrue(service.isPaused());
    assertEquals(app.getString(R.string.record), notification().actions[0].title.toString());
    controller.withIntent(command.putExtra("extra_command", 1)).startCommand(0, 2);
    waitFor(() -> events.contains("resume"));
    assertTrue(service.isRecording());
    assertEquals(app.getString(R.string.pause), notification().actions[0].title.toString());
  }
}
