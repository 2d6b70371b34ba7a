/*
 * Collects feedback text, a name and an email from three text fields, then posts them through
 * FeedbackApi together with the device model, the app label and the package name. A send can start
 * from the floating button or from a toolbar menu item, and both routes go through onClick.
 * AppBarStateListener reads sendMenuItem and shows that item only while the app bar reports
 * VISIBLE; the field stays null until the menu is created. After the request is enqueued, a
 * non-cancelable thank-you dialog appears, and dismissing it finishes the activity.
 */
package com.renberen.feedback;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private TextInputLayout feedbackLayout, nameLayout, emailLayout;
    private EditText feedbackField, nameField, emailField;
    /**
     * Created along with the activity, so it posts to the thread that constructed it. It is used
     * only to clear field errors after a delay.
     */
    private Handler handler = new Handler();
    /**
     * Package-private so AppBarStateListener can toggle it; it stays null until
     * onCreateOptionsMenu runs.
     */
    MenuItem sendMenuItem;

    /**
     * Send feedback only when valid fields are filled
     *
     * @param view {@link ViewId#fab}, or {@code null} when sent from {@link ViewId#action_send_feedback} in menu
     */
    @Override
    public void onClick(View view) {
        // Fields are checked in a fixed order: feedback, then name, then email. The first empty
        // one stops the send, so only that field shows an error and takes focus.
        String feedback = validateField(feedbackField, feedbackLayout);
        if (TextUtils.isEmpty(feedback)) {
            return;
        }

        String name = validateField(nameField, nameLayout);
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String email = validateField(emailField, emailLayout);
        if (TextUtils.isEmpty(email)) {
            return;
        }

        // enqueue returns at once and the request completes later. FeedbackCallback gets the
        // outcome, but nothing it does changes what the user sees.
        FeedbackApi
                .getService()
                .submitFeedback(name, email, Build.MODEL, getAppName(), getPackageName(), feedback)
                .enqueue(new FeedbackCallback(this));

        // The dialog is shown right after enqueue, without waiting for a reply.
        // setCancelable(false) ignores back presses and outside taps, so OK is the way out. Its
        // null listener just dismisses the dialog, and FinishOnDismissListener then closes the
        // activity.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(StringId.thank_you_for_your_feedback)
                .setPositiveButton(StringId.ok, null)
                .setOnDismissListener(new FinishOnDismissListener(this))
                .show();
    }

    /* ------------- lifecycle methods ------------- */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because those lookups search this layout.
        setContentView(LayoutId.activity_feedback);
        // Lets the toolbar host the menu built in onCreateOptionsMenu.
        setSupportActionBar(findViewById(ViewId.toolbar));
        findViewById(ViewId.fab).setOnClickListener(this);

        feedbackField = findViewById(ViewId.et_feedback);
        nameField = findViewById(ViewId.et_name);
        emailField = findViewById(ViewId.et_email);

        feedbackLayout = findViewById(ViewId.til_feedback);
        nameLayout = findViewById(ViewId.til_name);
        emailLayout = findViewById(ViewId.til_email);

        AppBarLayout appBarLayout = findViewById(ViewId.app_bar);
        // The listener is told every scroll offset but forwards only changes between its three
        // states.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener(this));
    }

    /* ------------- menu actions ------------- */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuId.feedback, menu);
        // Kept so AppBarStateListener can change the item's visibility later.
        sendMenuItem = menu.findItem(ViewId.action_send_feedback);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == ViewId.action_send_feedback) {
            // Passing null is fine because onClick never reads its view argument.
            onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* ------------- helper methods ------------- */

    /**
     * @return trimmed version of field's text. Show {@link TextInputLayout#setError(CharSequence)
     * error} if field is empty.
     */
    private String validateField(EditText field, TextInputLayout layout) {
        // Trimming makes whitespace-only input count as empty. For example, "  Ann " yields "Ann",
        // while "   " fails.
        String text = field.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            layout.setError(getString(StringId.not_be_empty));
            // Drops only this field's pending clear timer, so another field's timer still runs.
            handler.removeCallbacksAndMessages(layout);
            handler.postAtTime(new ClearErrorRunnable(this, layout), layout,
                    SystemClock.uptimeMillis() + 1500L);
            field.requestFocus();
            // Callers test the result with TextUtils.isEmpty, which treats null as empty.
            return null;
        }

        return text;
    }

    /**
     * @return label of application (not package name)
     */
    private String getAppName() {
        ApplicationInfo ai = getApplicationInfo();
        int labelRes = ai.labelRes;
        // labelRes is 0 when the label was given as literal text instead of a string resource; in
        // that case nonLocalizedLabel holds it.
        return labelRes == 0 ? ai.nonLocalizedLabel.toString() : getString(labelRes);
    }

}
