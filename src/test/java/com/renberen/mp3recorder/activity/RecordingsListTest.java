/*
 * Drives the recordings list screen under Robolectric against real files written into the
 * configured record folder. Helpers write sample recordings with set modified times and with
 * durations fed to the metadata shadow. They open the screen either directly or through the
 * recorder's folder button, then read back rows, popups and dialogs. Background tasks run inline,
 * so a reload has read the folder when the call returns, while the adapter's change notice still
 * waits for the main looper. Tests cover grouping, sorting and the saved sort choice, the empty
 * state, opening the player, rename, delete, share, and setting a ringtone after the
 * write-settings grant.
 */
package com.renberen.mp3recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.service.RecorderService;
import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.DefaultValues;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordingsListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the screen lists; record() writes into it and every expected path is built from
     * it.
     */
    private File folder;
    /**
     * Set by open or openFromTheRecorder; each call replaces the screen under test.
     */
    private RecordingsList list;

    @Before
    public void setUp() {
        // Background work runs at once, as if the device were quick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Resolved once per test from the saved record path or its default, so it must be the same
        // folder the screen reads.
        folder = new File(PreferencesHelper.getString(PreferenceKeys.recordPathKey, DefaultValues.defaultRecordPath));
    }

    /** alpha and Bravo were recorded on 9 July 2021, charlie on 5 March 2020. */
    private void record() throws Exception {
        // GregorianCalendar months count from zero, so 6 and 2 are the seventh and third months,
        // the ones the header titles below show. The durations make Bravo the shortest and alpha
        // the longest.
        record("alpha.mp3", new GregorianCalendar(2021, 6, 9, 10, 0).getTimeInMillis(), "3000");
        record("Bravo.wav", new GregorianCalendar(2021, 6, 9, 12, 0).getTimeInMillis(), "1000");
        record("charlie.mp3", new GregorianCalendar(2020, 2, 5, 8, 0).getTimeInMillis(), "2000");
        // A subfolder and a hidden .nomedia file sit beside the recordings; the three-recording
        // row lists in the tests show neither is listed.
        new File(folder, "notes").mkdirs();
        new FileOutputStream(new File(folder, ".nomedia")).close();
    }

    private void record(String name, long time, String duration) throws Exception {
        // mkdirs does nothing when the folder already exists, so each sample can be written on its
        // own.
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // The file's own name is its content, so every file is non-empty; the share test compares
        // the provider's size with length().
        out.write(name.getBytes());
        out.close();
        // The modified time is what the date headers and the date order in the tests follow.
        file.setLastModified(time);
        // The metadata shadow answers by path, so a duration read for this file returns the given
        // milliseconds string; the duration sort follows these values.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
    }

    private void open() {
        // setup runs create through resume and visible, and the idle then lets the posted load and
        // adapter notice finish.
        list = Robolectric.buildActivity(RecordingsList.class).setup().get();
        idle();
    }

    /** Taps the recorder's folder button, with a bound service and the permissions granted. */
    private void openFromTheRecorder() {
        // Binding to RecorderService returns this instance's binder, so the recorder screen
        // connects to a real service without a looper-driven start.
        ComponentName name = new ComponentName(app, RecorderService.class);
        RecorderService service = Robolectric.buildService(RecorderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoiceRecorder recorder = Robolectric.buildActivity(VoiceRecorder.class).setup().get();
        idle();
        recorder.findViewById(R.id.btn_folder).performClick();
        idle();
        // The intent the folder button started is used to build the list, so whatever it carries
        // reaches the list as it would on a device.
        Intent intent = shadowOf(recorder).getNextStartedActivity();
        assertEquals(RecordingsList.class.getName(), intent.getComponent().getClassName());
        list = Robolectric.buildActivity(RecordingsList.class, intent).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows as shown: "#" and the title for a header, the file name for a recording. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Headers are plain titles and recordings are full paths, so a slash tells them apart:
        // folder/alpha.mp3 becomes alpha.mp3, and a title T becomes #T.
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            String item = list.adapter.getItem(i);
            rows.add(item.contains("/") ? new File(item).getName() : "#" + item);
        }
        return rows;
    }

    private View row(String name) {
        // indexOfItem takes the full path, the same form the adapter holds for recordings.
        int position = list.adapter.indexOfItem(new File(folder, name).getPath());
        // Nothing lays the RecyclerView out here, so it is measured and laid out by hand at 480 by
        // 2000 pixels; without this no view holder is bound and the lookup below returns null.
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 480, 2000);
        return list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's more icon and the popup's item at the given position. */
    private void popup(String name, int item) {
        row(name).findViewById(R.id.item_more_icon).performClick();
        // The popup's content is a ListView, and performItemClick with an index acts as a tap on
        // that entry; the tests use 1 for share, 2 for rename, 3 for delete and 4 for ringtone.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, item, 0);
        idle();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void sort(int radio, int reverseBox, boolean reverse) {
        // Opens the sort dialog from the options menu; the dialog is looked up again after the
        // clicks.
        shadowOf(list).clickMenuItem(R.id.action_sort);
        Dialog dialog = dialog();
        dialog.findViewById(radio).performClick();
        CheckBox box = dialog.findViewById(reverseBox);
        // The reverse box is clicked only when it differs from the wanted state, because it opens
        // on the last saved choice.
        if (box.isChecked() != reverse) box.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void showsTheRecordingsGroupedAndSortsThem() throws Exception {
        record();
        // A nonzero badge count before opening from the recorder; the next assertion shows that
        // opening the list resets it to zero.
        PreferencesHelper.putInt("badge_count", 2);
        openFromTheRecorder();
        assertEquals(0, PreferencesHelper.getInt("badge_count", -1));
        // The default order puts date groups newest first and rows within a group newest first, so
        // Bravo at 12:00 comes before alpha at 10:00.
        assertEquals(Arrays.asList("#09 July 2021", "Bravo.wav", "alpha.mp3", "#05 March 2020", "charlie.mp3"), rows());

        sort(R.id.sort_name, R.id.sort_name_reverse, true);
        // A reversed name sort groups by first letter and compares without case, so Bravo falls
        // between charlie and alpha.
        assertEquals(Arrays.asList("#C", "charlie.mp3", "#B", "Bravo.wav", "#A", "alpha.mp3"), rows());

        sort(R.id.sort_type, R.id.sort_type_reverse, false);
        // A type sort groups by upper-cased extension in forward order.
        assertEquals(Arrays.asList("#MP3", "alpha.mp3", "charlie.mp3", "#WAV", "Bravo.wav"), rows());

        sort(R.id.sort_duration, R.id.sort_duration_reverse, false);
        // A duration sort has no headers and runs 1000, 2000, 3000 ms.
        assertEquals(Arrays.asList("Bravo.wav", "charlie.mp3", "alpha.mp3"), rows());

        // The choice is kept: a new screen shows the same order, and the dialog opens on it.
        open();
        assertEquals(Arrays.asList("Bravo.wav", "charlie.mp3", "alpha.mp3"), rows());
        shadowOf(list).clickMenuItem(R.id.action_sort);
        assertTrue(dialog().<RadioButton>findViewById(R.id.sort_duration).isChecked());
        assertFalse(dialog().<RadioButton>findViewById(R.id.sort_name).isChecked());
        // The name reverse box is still checked from the earlier name sort, so each reverse box is
        // saved on its own.
        assertTrue(dialog().<CheckBox>findViewById(R.id.sort_name_reverse).isChecked());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyState() {
        folder.mkdirs();
        open();
        assertEquals(View.VISIBLE, list.findViewById(R.id.recordings_empty).getVisibility());
        // isShown is false if the button or any of its parents is hidden.
        assertFalse(list.mShuffleButton.isShown());
    }

    @Test
    public void aRowTapAndTheShuffleButtonOpenThePlayer() throws Exception {
        record();
        open();
        row("alpha.mp3").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordingsPlayer.class.getName(), intent.getComponent().getClassName());
        // The player gets the tapped path and only the recording paths, three entries, although
        // five rows with headers are shown.
        assertEquals(new File(folder, "alpha.mp3").getPath(), intent.getStringExtra("extra_recording_path"));
        assertEquals(Arrays.asList(list.adapter.getRecordItemsArray()), Arrays.asList(intent.getStringArrayExtra("extra_recordings")));
        assertEquals(3, intent.getStringArrayExtra("extra_recordings").length);

        list.mShuffleButton.performClick();
        idle();
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordingsPlayer.class.getName(), intent.getComponent().getClassName());
        // Shuffle sends the same recordings with the shuffle flag set instead of a chosen path.
        assertTrue(intent.getBooleanExtra("extra_shuffle", false));
        assertEquals(3, intent.getStringArrayExtra("extra_recordings").length);
    }

    @Test
    public void renamesFromThePopupUnlessTheNameIsEmptyOrTaken() throws Exception {
        record();
        open();
        popup("alpha.mp3", 2);
        AlertDialog dialog = dialog();
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        // The input starts with the name without its extension.
        assertEquals("alpha", input.getText().toString());
        // Both an empty name and CHARLIE, which clashes with charlie.mp3 only when case is
        // ignored, are refused: the dialog stays open with an error and nothing is renamed.
        for (String refused : new String[]{"", "CHARLIE"}) {
            input.setText(refused);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(dialog.isShowing());
            assertNotNull(input.getError());
        }
        assertTrue(new File(folder, "alpha.mp3").exists());

        input.setText("delta");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload has read the folder, but the shown rows change only with the adapter's notice.
        assertEquals(Arrays.asList("#09 July 2021", "Bravo.wav", "alpha.mp3", "#05 March 2020", "charlie.mp3"), rows());
        // The adapter's notice runs on the main looper; after it the dialog is gone and the
        // renamed row keeps alpha's place.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(folder, "alpha.mp3").exists());
        assertTrue(new File(folder, "delta.mp3").exists());
        assertEquals(Arrays.asList("#09 July 2021", "Bravo.wav", "delta.mp3", "#05 March 2020", "charlie.mp3"), rows());
    }

    @Test
    public void deletesFromThePopupAndTheSelection() throws Exception {
        record();
        open();
        // Delete from the popup takes effect with no confirm dialog, unlike deleting a selection
        // below.
        popup("charlie.mp3", 3);
        assertFalse(new File(folder, "charlie.mp3").exists());
        // Its header, left empty, goes too.
        assertEquals(Arrays.asList("#09 July 2021", "Bravo.wav", "alpha.mp3"), rows());

        View bravo = row("Bravo.wav");
        // A long click starts the action mode with that row selected.
        bravo.performLongClick();
        assertEquals("1 selected", list.actionMode.getTitle().toString());
        // Select all counts recordings only, so the title reads two although a header row remains.
        list.actionMode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals("2 selected", list.actionMode.getTitle().toString());
        // A tap before the rows are laid out again has no position and is ignored.
        bravo.performClick();
        assertEquals("2 selected", list.actionMode.getTitle().toString());
        // Deleting a selection asks first; the files stay until the positive button is tapped.
        list.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertTrue(new File(folder, "alpha.mp3").exists());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(folder, "alpha.mp3").exists());
        assertFalse(new File(folder, "Bravo.wav").exists());
        // With every recording gone, the header goes too, the action mode ends and is cleared to
        // null, and the empty state shows.
        assertTrue(rows().isEmpty());
        assertNull(list.actionMode);
        assertEquals(View.VISIBLE, list.findViewById(R.id.recordings_empty).getVisibility());
    }

    @Test
    public void sharesTheFileThroughTheProvider() throws Exception {
        record();
        open();
        popup("alpha.mp3", 1);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content uri from the app's provider, not a file path.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.renberen.mp3recorder.provider", uri.getAuthority());
        // A query with no projection through the resolver returns the openable name and size
        // columns of the shared file.
        Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("alpha.mp3", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        assertEquals(new File(folder, "alpha.mp3").length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        cursor.close();
    }

    /** The media scanner of a device: it answers the scan with the file's media uri. */
    static final Uri SCANNED = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7);

    /**
     * Stands in for the static MediaScannerConnection.scanFile only in tests that name it in
     * Config, answering at once instead of after a real scan.
     */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Without a listener there is nothing to answer; otherwise each path gets the same
            // uri.
            if (callback != null) for (String path : paths) callback.onScanCompleted(path, SCANNED);
        }
    }

    @Test
    @Config(shadows = AnsweringScanner.class)
    public void setsTheRingtoneOnceWritingSettingsIsAllowed() throws Exception {
        // Writing settings is left to the user's grant, which is not given yet.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        record();
        open();
        popup("alpha.mp3", 4);
        // Without the grant, the screen asks for it by starting the manage-write-settings screen
        // for a result, and no ringtone is set yet.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        Intent settings = request.intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals(13, request.requestCode);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        // The grant comes first, so replaying the settings result finds writing allowed;
        // receiveResult matches the request by its intent.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        shadowOf(list).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        // The recording is copied into the public ringtones folder under its own name.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "alpha.mp3");
        assertTrue(copy.exists());
        // The copy, once scanned, is the ringtone.
        assertEquals(SCANNED, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        // The success message is searched for as text in the activity window's view tree, so it
        // must be a view there.
        assertTrue(shows(list.getWindow().getDecorView(), app.getString(R.string.msg_change_ringtone_successful)));
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for any TextView whose text equals the given string exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
