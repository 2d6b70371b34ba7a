/*
 * Drives the recorder screen in Robolectric to check its banner ad, the step before the ID3
 * editor, and the remove-ads entry. Each test registers the recorder service's binder before the
 * screen opens. ProPurchaseHelper.paid is static and lasts across tests in the same JVM, so it is
 * set back to unpaid after each test. The helpers open the screen or click an entry, then run the
 * main looper so posted work is done before anything is asserted.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.promo.AppPromoHelper;

import com.google.android.gms.ads.AdView;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.activity.Id3Tagger;
import com.renberen.mp3recorder.activity.VoiceRecorder;
import com.renberen.mp3recorder.service.RecorderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ads and the remove-ads purchase on the recorder screen, with the stand-in SDKs that load no ad.
 * In this package because only a test may set the billing stand-in to paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindRecorderService() {
        // Registers the service's binder for this component, so the screen's bindService call
        // connects.
        ComponentName name = new ComponentName(app, RecorderService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                Robolectric.buildService(RecorderService.class).create().get().onBind(new Intent()));
    }

    @After
    public void unpaid() {
        // Without this reset, a test that sets paid would make every later test open a paid screen
        // with an empty banner.
        ProPurchaseHelper.paid = false;
    }

    private VoiceRecorder openRecorder() {
        VoiceRecorder recorder = Robolectric.buildActivity(VoiceRecorder.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /**
     * True only when the banner container holds exactly one child and that child is an AdView; a
     * paid screen leaves the container empty.
     */
    private static boolean requestsBannerAd(VoiceRecorder recorder) {
        ViewGroup banner = recorder.findViewById(R.id.banner_ads);
        return banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView;
    }

    private static void click(VoiceRecorder recorder, int id) {
        recorder.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOpensWithItsBannerRequestingAnAd() {
        assertTrue(requestsBannerAd(openRecorder()));
    }

    @Test
    public void id3EntryGoesOnAfterTheInterstitialWithNoAdLoaded() {
        VoiceRecorder recorder = openRecorder();
        click(recorder, R.id.pref_id3_tag);
        // With no interstitial loaded, the click goes straight on to the ID3 editor instead of
        // waiting for an ad to close.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Id3Tagger.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void removeAdsAnswersUnpaidUnlessATestSetsPaid() {
        VoiceRecorder recorder = openRecorder();
        View entry = recorder.findViewById(R.id.pref_remove_ads);
        assertEquals(View.VISIBLE, entry.getVisibility());

        // While unpaid, the purchase click changes nothing: the entry stays visible and the banner
        // keeps its AdView.
        click(recorder, R.id.pref_remove_ads);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertFalse(AppPromoHelper.isProVersionPurchased(recorder));
        assertTrue(requestsBannerAd(recorder));

        ProPurchaseHelper.paid = true;
        click(recorder, R.id.pref_remove_ads);
        assertEquals(View.GONE, entry.getVisibility());
        assertTrue(AppPromoHelper.isProVersionPurchased(recorder));
        // A newly opened screen reads the paid state when it starts and adds no AdView to its
        // banner.
        assertFalse(requestsBannerAd(openRecorder()));
    }
}
