/*
 * Requests and releases media audio focus for a caller-supplied listener, choosing the API by
 * platform version. On Android O and later the constructor builds one AudioFocusRequest that both
 * calls reuse, and focus changes arrive on the given handler; older versions pass the listener
 * directly.
 */
package com.renberen.mp3recorder.settings;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;

public class AudioFocusHelper {

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;

    // Only built on Oreo and above
    private AudioFocusRequest focusRequest;

    public AudioFocusHelper(@NonNull Context context, @NonNull AudioManager.OnAudioFocusChangeListener focusListener, @NonNull Handler handler) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusListener = focusListener;

        // Asks for full gain with media usage and music content, and accepts delayed gain, so the
        // system may grant focus later through the listener instead of at request time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener, handler)
                    .build();

    }

    /**
     * Abandoning matches on the same request object or listener used by requestFocus, which is why
     * both are kept as fields.
     */
    public void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            audioManager.abandonAudioFocusRequest(focusRequest);
        else
            audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * The request's result is discarded, so callers learn whether focus was granted or delayed
     * only through the listener.
     */
    public void requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            audioManager.requestAudioFocus(focusRequest);
        else
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
}
