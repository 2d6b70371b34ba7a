/*
 * Follows the app from its launcher intent to the screen a user reaches, with every service listed
 * in the manifest registered for binding first. Each started activity is built and set up. If it
 * shows a grant-permissions button and has started nothing yet, the button is clicked, every
 * requested permission is granted, and the result goes back to the activity as granted. The next
 * explicit intent the app started is taken in turn until none is left, and the last activity must
 * be VoiceRecorder.
 */
package com.renberen.mp3recorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberen.mp3recorder.activity.VoiceRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start with Robolectric as its host: the manifest's application and launcher activity,
 * the permissions granted as a user accepting the prompt, the services bound as Android binds
 * them, and each activity the app starts followed. Prints the screen reached with its visible
 * texts and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startReachesTheRecorder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindServicesOf(app);
        // The launcher activity from the manifest, as a home screen would start it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity shadow = shadowOf(activity);
            View grant = activity.findViewById(R.id.btn_grant_permissions);
            // Clicks grant only when the activity has not already moved on, so a screen that
            // starts the next activity itself is left alone.
            if (grant != null && shadow.peekNextStartedActivity() == null) {
                grant.performClick();
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so
                // every permission reads as granted.
                int[] results = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                shadowOf(Looper.getMainLooper()).idle();
            }
            intent = nextAppActivity(app);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        saveScreen(activity.getWindow().getDecorView(), new File("target/start-screen.png"));
        assertEquals(VoiceRecorder.class, activity.getClass());
    }

    /**
     * The next activity of this app that was started; the system's permission prompt, answered
     * above, is passed over.
     */
    private static Intent nextAppActivity(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Intents with no component, such as the one the permission request starts, are passed
        // over; null ends the loop in the test.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    private static void bindServicesOf(Application app) throws Exception {
        // The services the manifest lists; each is created and its binder is registered, so an
        // activity's bindService for it connects.
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
            ComponentName name = new ComponentName(app, cls);
            Intent intent = new Intent().setComponent(name);
            Service service = Robolectric.buildService(cls, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        }
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped along with its children, so only texts visible on
        // screen are printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void saveScreen(View view, File file) throws Exception {
        // Draws the decor view at its laid-out size; with the NATIVE graphics mode the drawing
        // produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the target folder when it is missing, so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
    }
}
