/*
 * Runs the recorder screen against a real RecorderService, whose recording thread reads a sine
 * wave from the AudioRecord shadow paced roughly to real time. That thread runs on its own, so
 * steps that depend on it go through waitFor, which polls a condition while sleeping and moving
 * the main looper on in 10 ms steps; plain taps run the looper just once. Each test starts with a
 * fresh temporary record folder and the permissions granted. tearDown discards any recording still
 * running so its thread ends before the next test.
 */
package com.renberen.mp3recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.service.RecorderService;
import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;
import com.renberen.mp3recorder.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The recorder screen as a user drives it, with the recorder service bound as Android binds it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    /**
     * A new folder for each test, removed once the test is done.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<VoiceRecorder> controller;
    private VoiceRecorder activity;
    private RecorderService service;
    private File dir;

    @Before public void setUp() throws Exception {
        // Fills each read with a sine of amplitude 8000, then sleeps for the time the samples
        // would take at 44100 Hz, at least 1 ms; 4410 samples sleep 100 ms. Returning size reports
        // a full read.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] audioData, int off, int size, boolean blocking) {
                for (int i = 0; i < size; i++) audioData[off + i] = (short) (8000 * Math.sin(i * 0.06));
                sleep(Math.max(1, size * 1000L / 44100));
                return size;
            }
        });
        dir = tmp.newFolder("records");
        // The record path preference points at the temporary folder, so output files land there.
        PreferencesHelper.putString(PreferenceKeys.recordPathKey, dir.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service = Robolectric.buildService(RecorderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RecorderService.class), service.onBind(null));
        // The controller is kept so tests can send the screen new intents.
        controller = Robolectric.buildActivity(VoiceRecorder.class).setup();
        activity = controller.get();
        idle();
    }

    @After public void tearDown() {
        // A recording left running keeps its thread writing; discarding it and waiting for the
        // stop ends the thread before the rule removes the folder.
        if (!service.isStopped()) {
            service.discardRecording();
            waitFor(service::isStopped);
        }
    }

    private static void sleep(long millis) {
        try {
            // An interrupt only cuts the sleep short; callers poll again or accept a shorter
            // pause.
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock keeping pace with the recording thread's. */
    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds of wall time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A last idle runs anything the final step posted.
        idle();
    }

    /** The drawer slides as frames are drawn. */
    private void drawFrames() {
        // 60 frames of 16 ms make about one second of looper time, enough for the drawer to finish
        // sliding.
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void record() {
        click(R.id.btn_record_pause);
        // The enabled stop button shows that the screen, not only the service, has seen the
        // recording start.
        waitFor(() -> service.isRecording() && activity.mBtnStop.isEnabled());
    }

    private File stopAndKeep() {
        // Read before the stop, as the path of the file that should be kept.
        File file = service.getOutputFile();
        click(R.id.btn_stop);
        // The badge becomes visible once the stopped recording has been kept.
        waitFor(() -> activity.mTvBadge.getVisibility() == View.VISIBLE);
        return file;
    }

    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message names the dialog in a failure; a null dialog throws on isShowing instead.
        assertTrue(String.valueOf(dialog), dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView depth-first, so a preference row's title and summary can
     * be matched.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test public void recordPauseResumeStopThenRename() throws Exception {
        record();
        // The pulsator's private animator field is set while recording and cleared on pause.
        assertNotNull(ReflectionHelpers.getField(activity.mPulsatorLayout, "animator"));
        // The timer leaving zero shows it ticks with the recording thread.
        waitFor(() -> !activity.mTvTimer.getText().toString().equals("00:00:00"));

        click(R.id.btn_record_pause);
        waitFor(service::isPaused);
        assertNull(ReflectionHelpers.getField(activity.mPulsatorLayout, "animator"));
        click(R.id.btn_record_pause);
        waitFor(service::isRecording);

        File recorded = stopAndKeep();
        // The sine samples give a non-empty output file.
        assertTrue(recorded.length() > 0);
        assertEquals("1", activity.mTvBadge.getText().toString());
        assertEquals(View.VISIBLE, activity.mTvBadge.getVisibility());

        AlertDialog rename = latestDialog();
        EditText input = find(rename.getWindow().getDecorView(), EditText.class);
        input.setText("");
        ok(rename);
        assertEquals(app.getString(R.string.ex_msg_text_input_dialog_empty), String.valueOf(input.getError()));
        // An existing Taken.mp3 refuses TAKEN, so the taken check ignores case and adds the .mp3
        // extension.
        assertTrue(new File(dir, "Taken.mp3").createNewFile());
        input.setText("TAKEN");
        ok(rename);
        assertEquals(app.getString(R.string.file_already_exists), String.valueOf(input.getError()));
        assertTrue(rename.isShowing());

        // A valid name closes the dialog and moves the file to memo.mp3.
        input.setText("memo");
        ok(rename);
        assertFalse(rename.isShowing());
        assertFalse(recorded.exists());
        assertTrue(new File(dir, "memo.mp3").exists());
    }

    @Test public void restartAsksThenDiscards() {
        record();
        File file = service.getOutputFile();
        click(R.id.btn_restart);
        // Restart asks before it discards; the positive answer stops the recording and deletes its
        // file.
        ok(latestDialog());
        waitFor(() -> service.isStopped() && !file.exists());
        // No badge shows, as nothing was kept.
        assertEquals(View.GONE, activity.mTvBadge.getVisibility());
    }

    @Test public void autoStopDialogStoresMillisecondsAndSummary() {
        click(R.id.pref_auto_stop);
        AlertDialog dialog = latestDialog();
        find(dialog.getWindow().getDecorView(), SwitchCompat.class).setChecked(true);
        // Wheel position 4 is stored as 5 minutes in milliseconds: 5 * 60 * 1000 = 300000.
        find(dialog.getWindow().getDecorView(), WheelView.class).setSelectedPosition(4);
        ok(dialog);
        assertEquals(5 * 60 * 1000, PreferencesHelper.getInt("auto_stop", 0));
        assertTrue(texts(activity.mAutoStopPreference).contains(app.getString(R.string.minutes, 5)));

        click(R.id.pref_auto_stop);
        dialog = latestDialog();
        find(dialog.getWindow().getDecorView(), SwitchCompat.class).setChecked(false);
        // Turning the switch off stores 0, shown as unlimited.
        ok(dialog);
        assertEquals(0, PreferencesHelper.getInt("auto_stop", -1));
        assertTrue(texts(activity.mAutoStopPreference).contains(app.getString(R.string.unlimited)));
    }

    @Test public void defaultFileNameNamesTheNextRecording() {
        click(R.id.pref_default_file_name);
        AlertDialog dialog = latestDialog();
        Spinner patterns = find(dialog.getWindow().getDecorView(), Spinner.class);
        // The pattern spinner offers 40 entries.
        assertEquals(40, patterns.getAdapter().getCount());
        // The spaces around the typed name are trimmed, and the summary joins the name and the
        // pattern with one space.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(" Memo ");
        patterns.setSelection(7); // ddMMyyyy-HHmmss
        ok(dialog);
        assertTrue(texts(activity.mDefaultFileNamePreference).contains("Memo ddMMyyyy-HHmmss"));

        record();
        assertTrue(service.getOutputFile().getName().matches("Memo \\d{8}-\\d{6}\\.mp3"));
    }

    @Test public void backClosesTheDrawerThenKeepsRecordingInTheBackground() {
        click(R.id.btn_nav);
        DrawerLayout drawer = activity.mDrawerLayout;
        drawFrames();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        drawFrames();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        // While recording, back moves the task to the back instead of finishing, and a toast says
        // recording goes on.
        record();
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.msg_recording_in_the_background), ShadowToast.getTextOfLatestToast());
    }

    @Test public void notificationStopCommandStopsAndKeepsTheRecording() {
        record();
        File file = service.getOutputFile();
        // extra_command 3, sent through newIntent, is the command this test expects to stop the
        // recording and keep its file.
        controller.newIntent(new Intent(app, VoiceRecorder.class).putExtra("extra_command", 3));
        waitFor(() -> activity.mTvBadge.getVisibility() == View.VISIBLE);
        assertTrue(file.exists());
        assertEquals("1", activity.mTvBadge.getText().toString());
    }

    @Test public void stopCommandBeforeTheServiceConnectsStillStops() {
        record();
        File file = service.getOutputFile();
        // A recorder screen opened again, whose binding has not connected yet.
        ActivityController<VoiceRecorder> again = Robolectric.buildActivity(VoiceRecorder.class).create();
        // The command arrives before any looper run, so it reaches the screen while the binding is
        // still unconnected.
        again.newIntent(new Intent(app, VoiceRecorder.class).putExtra("extra_command", 3));
        waitFor(() -> again.get().mTvBadge.getVisibility() == View.VISIBLE);
        assertTrue(service.isStopped());
        assertTrue(file.exists());
    }

    @Test public void closingBeforeTheServiceConnectsReleasesTheBinding() {
        // Destroyed right after create, so the binding never connected and the screen must not be
        // left among the bound connections.
        VoiceRecorder closed = Robolectric.buildActivity(VoiceRecorder.class).create().destroy().get();
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(closed));
    }

    @Test public void recorderThatCannotStartShowsTheToast() throws Exception {
        // The record path names a plain file, not a folder, so the recorder cannot write its
        // output there.
        PreferencesHelper.putString(PreferenceKeys.recordPathKey, tmp.newFile("not-a-folder").getPath());
        click(R.id.btn_record_pause);
        // The toast comes from the failed start, so the test waits for it the way it waits for the
        // recording thread.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.msg_can_not_record), ShadowToast.getTextOfLatestToast());
        assertTrue(service.isStopped());
    }
}
