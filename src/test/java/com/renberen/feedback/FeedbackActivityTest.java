/*
 * Checks the feedback form: errors for empty fields, the POST with its six fields, the thank-you
 * dialog that closes the screen, and the send action moving between the floating button and the
 * menu. setUp reads FeedbackApi's private static Retrofit through reflection and replaces it with
 * a copy whose OkHttp client records each request and answers it with an empty 200. tearDown
 * clears that field after each test. idle moves the main looper's clock forward, so delayed work
 * runs before it is asserted; that includes clearing an error and the app bar settling.
 */
package com.renberen.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * The interceptor need not run on the test thread. Requests are therefore kept in a
     * thread-safe list, and the test awaits a one-count latch.
     */
    private final List<Request> sent = new CopyOnWriteArrayList<>();
    private final CountDownLatch sentLatch = new CountDownLatch(1);
    private Field retrofitField;
    private FeedbackActivity activity;

    /** Keeps FeedbackApi's Retrofit (base URL, service) but answers every call locally: no network. */
    @Before
    public void setUp() throws Exception {
        retrofitField = FeedbackApi.class.getDeclaredField("retrofit");
        retrofitField.setAccessible(true);
        // Called first so the static field holds a built Retrofit to copy; tearDown leaves the
        // field null between tests.
        FeedbackApi.getService();
        Retrofit real = (Retrofit) retrofitField.get(null);
        OkHttpClient offline = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            sentLatch.countDown();
            // Every call gets a 200 with an empty body and no media type, so no request reaches
            // the network.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create(null, "")).build();
        }).build();
        retrofitField.set(null, real.newBuilder().client(offline).build());

        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle(0);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the offline copy so it does not stay in the static field after this test.
        retrofitField.set(null, null);
    }

    @Test
    public void blankFieldShowsErrorSendsNothingAndErrorClears() {
        type(ViewId.et_feedback, "Works well");
        // A name of only spaces must count as empty, like an untyped field.
        type(ViewId.et_name, "   ");
        activity.findViewById(ViewId.fab).performClick();

        TextInputLayout nameLayout = activity.findViewById(ViewId.til_name);
        assertEquals(activity.getString(StringId.not_be_empty), String.valueOf(nameLayout.getError()));
        assertNull(((TextInputLayout) activity.findViewById(ViewId.til_feedback)).getError());
        // No dialog and no request: the form is checked before anything is sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(sent.isEmpty());

        // After 1.5 s of looper time, the error on the name field has been cleared.
        idle(1500);
        assertNull(nameLayout.getError());
    }

    @Test
    public void filledFormPostsSixFieldsThanksAndCloses() throws Exception {
        // The leading and trailing spaces are trimmed before sending, as the last expected field
        // shows.
        type(ViewId.et_feedback, " Great recorder ");
        type(ViewId.et_name, "Ann");
        type(ViewId.et_email, "ann@example.com");
        activity.findViewById(ViewId.fab).performClick();

        // Waits up to 10 s for the intercepted request, because the call may finish off the test
        // thread.
        assertTrue(sentLatch.await(10, TimeUnit.SECONDS));
        Request request = sent.get(0);
        assertEquals("POST", request.method());
        assertTrue(request.url().toString(), request.url().toString()
                .matches("https://docs\\.google\\.com/forms/d/e/[^/]+/formResponse"));
        FormBody body = (FormBody) request.body();
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        // Field names and values in the order the body must hold them: name, email, device model,
        // app label, package name, then the trimmed feedback.
        String[][] expected = {
                {"entry.490487531", "Ann"},
                {"entry.2038304398", "ann@example.com"},
                {"entry.1743568336", Build.MODEL},
                {"entry.1714725428", label},
                {"entry.517043849", activity.getPackageName()},
                {"entry.1734910345", "Great recorder"}};
        assertEquals(expected.length, body.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(Arrays.toString(expected[i]), expected[i][0], body.name(i));
            assertEquals(Arrays.toString(expected[i]), expected[i][1], body.value(i));
        }

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(StringId.thank_you_for_your_feedback),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button of the thank-you dialog finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collapsingAppBarMovesSendFromFabToMenu() {
        AppBarLayout appBar = activity.findViewById(ViewId.app_bar);
        View fab = activity.findViewById(ViewId.fab);
        assertTrue(fab.isShown());
        assertFalse(activity.sendMenuItem.isVisible());

        // Collapses without animation; a second of looper time then lets the layout settle before
        // the send action is checked in the menu.
        appBar.setExpanded(false, false);
        idle(1000);
        assertTrue(activity.sendMenuItem.isVisible());
        assertFalse(fab.isShown());
        // the menu item now sends: with the form empty it flags the feedback field
        shadowOf(activity).clickMenuItem(ViewId.action_send_feedback);
        assertEquals(activity.getString(StringId.not_be_empty),
                String.valueOf(((TextInputLayout) activity.findViewById(ViewId.til_feedback)).getError()));

        appBar.setExpanded(true, false);
        idle(1000);
        assertFalse(activity.sendMenuItem.isVisible());
        assertTrue(fab.isShown());
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void idle(long millis) {
        // Runs every task due within the given time and advances the clock; 0 runs only the tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
