/*
 * Records audio on a background thread, either into an MP3 file through the LAME encoder or into a
 * WAV file, and drives a foreground notification with pause, record and open-screen actions. The
 * state field (stopped, recording, paused) is shared. The main thread and the notification
 * commands change it, and RecordingThread's loop polls it to decide whether to read, skip reads or
 * finish. Work that touches the listener, wake lock or notification is posted to the main-thread
 * handler as small task objects. Settings are read from preferences in onCreate, and keepFile
 * decides whether RecordingThread deletes the file once state returns to stopped.
 */
package com.renberen.mp3recorder.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.util.AppUtils;

import com.renberen.androidlame.AndroidLame;
import com.renberen.androidlame.LameBuilder;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.activity.VoiceRecorder;
import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.DefaultValues;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;
import com.renberen.mp3recorder.settings.Stopwatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

public class RecorderService extends Service {

    public interface RecorderListener {

        void onRecordingStarted();

        void onRecordingResumed();

        void onRecordingPaused();

        void onRecordingFailed();

        void onTimerTick(long durationMillis);

        void onRecordingFinished(boolean hasResult);
    }

    public class RecorderBinder extends Binder {

        public RecorderService getService() {
            return RecorderService.this;
        }
    }

    /**
     * Used for startForeground, notify and cancel alike, so all of them address the same
     * notification.
     */
    static final int notificationId = 13;

    private final IBinder binder = new RecorderBinder();

    Handler handler = new Handler();

    RecorderListener listener;

    private Runnable progressTask = new RecorderProgressTask(this);

    /**
     * Posted with the auto-stop delay when capture starts and removed again when the session
     * finishes or fails.
     */
    private Runnable autoStopTask = new AutoStopTask(this);

    File outputFile;

    /**
     * Started, paused, resumed and stopped along with the recording state; the ticks and the
     * notification text read it.
     */
    Stopwatch elapsedTimer = new Stopwatch();

    /**
     * RecordingThread reads this after the session: false makes it delete outputFile.
     */
    boolean keepFile = true;

    /**
     * Copied from preferences by the load methods: sampleRate and bitRate are parsed integers,
     * while channelConfig and audioSource hold AudioFormat and MediaRecorder constants.
     */
    private int sampleRate;
    private int channelConfig;
    private int bitRate;
    private int autoStopMillis;
    private int audioSource;

    private PowerManager.WakeLock wakeLock;

    private NotificationManager notificationManager;

    // 0 = stopped, 1 = recording, 2 = paused; volatile, as the recording thread polls it
    private volatile int state = 0;

    /**
     * True between a startForeground call and the matching stopForeground.
     */
    boolean foreground;

    private boolean channelCreated;

    /**
     * The format preference value: the WAV default selects WAV, and anything else records MP3.
     */
    String format;

    /**
     * Alarm and music volumes saved while muting, keyed by stream, and restored when unmuting.
     */
    private SparseIntArray savedVolumes = new SparseIntArray();

    public static boolean isNoiseSuppressionSupported() {
        // NoiseSuppressor exists from API 16 on; the version check runs first, so isAvailable is
        // never called on older systems.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && NoiseSuppressor.isAvailable();
    }

    private PendingIntent createActionIntent(int command) {
        // The request code equals the command, so each command gets its own PendingIntent rather
        // than reusing one that carries another command's extra.
        Intent intent = new Intent(this, RecorderService.class);
        intent.putExtra("extra_command", command);
        return PendingIntent.getService(this, command, intent, 0);
    }

    private void writeWavHeader() throws IOException {
        // The raw PCM was written from byte 0, so the file length is the whole size; the header is
        // written over the first 44 bytes in place.
        RandomAccessFile wavFile = new RandomAccessFile(outputFile, "rw");
        wavFile.seek(0);
        WavHeader wavHeader = new WavHeader(sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, outputFile.length());
        wavFile.write(wavHeader.getHeaderBytes());
        wavFile.close();
    }

    class WavHeader {

        private final int sampleRate;
        private final int channelMask;
        private final int encoding;
        private final long dataLength;

        WavHeader(int sampleRate, int channelMask, int encoding, long dataLength) {
            this.sampleRate = sampleRate;
            this.channelMask = channelMask;
            this.encoding = encoding;
            this.dataLength = dataLength;
        }

        private byte getBitsPerSample() {
            // Only 8-bit PCM gives 8; every other encoding, including the 16-bit one this class
            // passes, gives 16.
            return (byte) (encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16);
        }

        byte[] getHeaderBytes() {
            // Any channel mask other than mono counts as two channels.
            int channels = channelMask == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
            byte bitsPerSample = getBitsPerSample();
            // The 44 header bytes overwrite the start of the written data
            long chunkSize = dataLength - 44 + 36;
            // For an 88,244-byte file this gives a data size of 88,200 and a RIFF chunk size of
            // 88,236, which is the length minus 8.
            long subChunkSize = dataLength - 44;
            // Bytes per second, e.g. 44,100 Hz × 16 bits × 2 channels / 8 = 176,400.
            long byteRate = sampleRate * bitsPerSample * channels / 8L;
            return buildHeader(subChunkSize, chunkSize, sampleRate, channels, byteRate, bitsPerSample);
        }

        private byte[] buildHeader(
                long subChunkSize,
                long chunkSize,
                long sampleRate,
                int channelCount,
                long byteRate,
                byte bitsPerSample) {
            // Multi-byte fields are written little-endian by shifting and truncating to bytes;
            // BlockAlign is channels times bytes per sample, e.g. 2 × 2 = 4.
            return new byte[]{
                    // RIFF header
                    'R', 'I', 'F', 'F', // ChunkID
                    (byte) chunkSize, (byte) (chunkSize >> 8),
                    (byte) (chunkSize >> 16), (byte) (chunkSize >> 24), // ChunkSize
                    'W', 'A', 'V', 'E', // Format

                    // fmt subChunk
                    'f', 'm', 't', ' ', // Subchunk1ID
                    16, 0, 0, 0, // Subchunk1Size
                    1, 0, // AudioFormat, 1 = PCM
                    (byte) channelCount, 0, // NumChannels
                    (byte) sampleRate, (byte) (sampleRate >> 8),
                    (byte) (sampleRate >> 16), (byte) (sampleRate >> 24), // SampleRate
                    (byte) byteRate, (byte) (byteRate >> 8),
                    (byte) (byteRate >> 16), (byte) (byteRate >> 24), // ByteRate
                    (byte) (channelCount * (bitsPerSample / 8)), 0, // BlockAlign
                    bitsPerSample, 0, // BitsPerSample

                    // data subChunk
                    'd', 'a', 't', 'a', // Subchunk2ID
                    (byte) subChunkSize, (byte) (subChunkSize >> 8),
                    (byte) (subChunkSize >> 16), (byte) (subChunkSize >> 24), // Subchunk2Size
            };
        }
    }

    public static boolean isOpenUiCommand(Intent intent) {
        // Command 3 is the one the notification's stop action sends, and -1 means the intent
        // carries no command.
        return intent != null && intent.getIntExtra("extra_command", -1) == 3;
    }

    private void setVolumeMuted(boolean mute) {
        AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (manager == null) {
            return;
        }
        // Muting happens only when the lower-audio-channels preference is on. Any unmute, or a
        // mute with the preference off, restores saved volumes if there are any and then clears
        // them.
        if (PreferencesHelper.getBoolean(PreferencesHelper.PreferenceKeys.lowerAudioChannelsKey, false) && mute) {
            savedVolumes.put(AudioManager.STREAM_ALARM, manager.getStreamVolume(AudioManager.STREAM_ALARM));
            savedVolumes.put(AudioManager.STREAM_MUSIC, manager.getStreamVolume(AudioManager.STREAM_MUSIC));

            // Flags 0 change the volume without showing the volume UI.
            manager.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else if (savedVolumes.size() != 0) {
            manager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolumes.get(AudioManager.STREAM_ALARM), 0);
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolumes.get(AudioManager.STREAM_MUSIC), 0);

            savedVolumes.clear();
        }
    }

    public void clearNotification() {
        // Leaves the foreground state if needed, then cancels the notification outright.
        if (foreground) {
            stopForeground(true);
            foreground = false;
        }
        getNotificationManager().cancel(notificationId);
    }

    public void discardRecording() {
        // Ends the session with keepFile false, so RecordingThread deletes the file.
        setKeepFile(false);
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Settings are read only here; a later preference change needs the matching load method
        // before the next recording.
        super.onCreate();
        loadAudioSource();
        loadSampleRate();
        loadBitRate();
        loadChannelConfig();
        loadFormat();
        loadAutoStop();
    }

    @Override
    public void onDestroy() {
        // Discarding first ends the recording loop and marks the file for deletion; only then is
        // the notification removed.
        discardRecording();

        clearNotification();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Commands come from the notification's PendingIntents: 1 acts only when not recording, 2
        // only while recording, and 3 only during an active session. Intents without a command are
        // ignored.
        if (intent != null) {
            int command = intent.getIntExtra("extra_command", -1);
            switch (command) {
                case 1: // start or resume
                    if (!isRecording()) startOrResume();
                    break;
                case 2: // pause
                    if (isRecording()) pauseRecording();
                    break;
                case 3: // open the recorder screen
                    if (!isStopped()) {
                        // close the notification bar
                        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        startActivity(new Intent(this, VoiceRecorder.class)
                                .putExtra("extra_command", 3)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    break;
            }
        }
        return START_NOT_STICKY; // don't keep the service if killed by system
    }

    public void startOrResume() {
        // A stopped service starts a new RecordingThread, which sets the recording state itself
        // once capture begins. A paused one resumes in place, and one that is already recording is
        // left alone.
        if (isStopped()) {
            new RecordingThread(this).start();
        } else if (isPaused()) {
            // Setting state to recording makes the polling loop read again; the listener and
            // notification update is posted to run on the main thread.
            state = 1;
            elapsedTimer.resume();
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
            setVolumeMuted(true);
            handler.post(new ResumeTask(this));
        }
    }

    final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager mgr = (PowerManager) getSystemService(POWER_SERVICE);
            // The tag includes the creation time, so each new lock gets its own name.
            wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "wake_lock_" + System.currentTimeMillis());
        }

        // Each acquire times out after two hours.
        wakeLock.acquire(TimeUnit.HOURS.toMillis(2));
    }

    private File createOutputFile() {
        // The folder comes from the record-path preference; mkdirs creates missing parents and
        // does nothing if the folder exists.
        File recordPath = new File(PreferencesHelper.getString(PreferenceKeys.recordPathKey,
                DefaultValues.defaultRecordPath));
        recordPath.mkdirs();
        try {
            // Create a no media file so that the folder will not show up in audio lists
            File noMedia = new File(recordPath, ".nomedia");
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String prefix = PreferencesHelper.getString("file_name_prefix", "Recording");
        String postfix = PreferencesHelper.getString("file_name_postfix", "HHmmss-MMddyy");

        // An id3_title preference overrides the generated name; otherwise the name is the prefix,
        // a space, and the current time formatted with the postfix pattern.
        String baseName = PreferencesHelper.getString("id3_title", (TextUtils.isEmpty(prefix) ? "" : prefix + " ") +
                AppUtils.formatDateNow(postfix));

        String extension = DefaultValues.formatWav.equals(format) ? ".wav" : ".mp3";

        // Listed once, so names are checked against the folder as it is now; if listing returns
        // null, every non-empty name counts as available.
        File[] existingFiles = recordPath.listFiles();

        String dest = baseName;
        int index = 1;
        // Appends a counter straight to the base name until no file matches case-insensitively: if
        // Memo.mp3 exists the next is Memo1.mp3, then Memo2.mp3. An empty base name is never
        // available, so it becomes 1.
        while (!isNameAvailable(existingFiles, dest, extension)) {
            dest = baseName + index++;
        }

        return new File(recordPath, dest + extension);
    }

    final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public String getElapsedText() {
        return elapsedTimer.toString();
    }

    public boolean isPaused() {
        return state == 2;
    }

    public boolean isRecording() {
        return state == 1;
    }

    public boolean isStopped() {
        return state == 0;
    }

    public void loadChannelConfig() {
        // Only the exact stereo value selects stereo; anything else, including the default, means
        // mono.
        final boolean stereo = PreferencesHelper.getString(PreferenceKeys.audioChannelKey,
                DefaultValues.channelMono).equals(DefaultValues.channelStereo);
        channelConfig = stereo ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }

    public void loadFormat() {
        format = PreferencesHelper.getString(PreferenceKeys.audioFormatKey, DefaultValues.formatMp3);
    }

    public void loadAudioSource() {
        final boolean camcorder = PreferencesHelper.getString(PreferenceKeys.audioSourceKey,
                DefaultValues.sourceMic).equals(DefaultValues.sourceCamera);
        // Only the camera value picks the camcorder source; every other value uses the microphone.
        audioSource = camcorder ? MediaRecorder.AudioSource.CAMCORDER : MediaRecorder.AudioSource.MIC;
    }

    public void loadBitRate() {
        final String bitRate = PreferencesHelper.getString(PreferenceKeys.audioBitRateKey,
                DefaultValues.bitRate128);
        // parseInt throws NumberFormatException on a non-numeric preference, as does the
        // sample-rate parse.
        this.bitRate = Integer.parseInt(bitRate);
    }

    public void loadAutoStop() {
        // Used directly as milliseconds; 0 or less schedules no auto-stop.
        autoStopMillis = PreferencesHelper.getInt("auto_stop", 0);
    }

    public void loadSampleRate() {
        final String sampleRate = PreferencesHelper.getString(PreferenceKeys.audioSampleRateKey,
                DefaultValues.sampleRate44100);
        this.sampleRate = Integer.parseInt(sampleRate);
    }

    public void pauseRecording() {
        // The polling loop sees state 2 and stops reading without closing the file. The listener
        // call, wake-lock release and notification update follow on the main thread.
        state = 2;
        elapsedTimer.pause();
        handler.removeCallbacks(progressTask);
        setVolumeMuted(false);
        handler.post(new PauseTask(this));
    }

    private boolean isNameAvailable(File[] files, String name, String extension) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (files != null) {
            for (File file : files) {
                if (file.getName().equalsIgnoreCase(name + extension)) {
                    return false;
                }
            }
        }
        return true;
    }

    final void recordMp3() throws IOException {
        // Both record methods lock the service, so two sessions never record at the same time; a
        // second thread waits here.
        synchronized (this) {
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                    channelConfig, AudioFormat.ENCODING_PCM_16BIT);

            // Holds ten seconds of samples, e.g. 441,000 shorts at 44,100 Hz; each read fills at
            // most minBufferSize of them.
            short[] audioData = new short[sampleRate * 10];

            // MP3 output buffer: 2.5 bytes per input sample plus 7200 bytes
            int mp3BufferSize = (int) (7200 + (audioData.length * 2 * 1.25));
            // At 44,100 Hz this is 7,200 + 441,000 × 2.5 = 1,109,700 bytes.
            byte[] mp3Buffer = new byte[mp3BufferSize];

            // Stereo reads interleave the channels: LAME takes one array each.
            boolean stereo = channelConfig != AudioFormat.CHANNEL_IN_MONO;
            // For stereo, a read of up to minBufferSize interleaved shorts yields at most
            // minBufferSize / 2 frames, which the split arrays hold. For mono, both arrays are
            // audioData itself.
            short[] left = stereo ? new short[minBufferSize / 2] : audioData;
            short[] right = stereo ? new short[minBufferSize / 2] : audioData;

            AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate,
                    channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
            enableNoiseSuppressor(audioRecord);

            LameBuilder builder = new LameBuilder();
            builder.setInSampleRate(sampleRate);
            builder.setOutChannels(channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2);
            builder.setMode(channelConfig == AudioFormat.CHANNEL_IN_MONO ? LameBuilder.Mode.MONO : LameBuilder.Mode.STEREO);
            builder.setOutBitrate(bitRate);
            builder.setOutSampleRate(sampleRate);
            // The increase-volume preference, default 1, is passed as LAME's input scale factor.
            builder.setScaleInput(PreferencesHelper.getInt(PreferenceKeys.increaseVolumeKey, 1));

            // ID3 tags come from preferences: title and comment default to null, and the year
            // defaults to the current year.
            builder.setId3tagTitle(PreferencesHelper.getString("id3_title", null));
            builder.setId3tagArtist(PreferencesHelper.getString("id3_artist", DefaultValues.defaultArtist));
            builder.setId3tagAlbum(PreferencesHelper.getString("id3_album", DefaultValues.defaultAlbum));
            builder.setId3tagComment(PreferencesHelper.getString("id3_comment", null));
            builder.setId3tagYear(PreferencesHelper.getString("id3_year", AppUtils.formatDateNow("yyyy")));

            AndroidLame androidLame = builder.build();

            outputFile = createOutputFile();

            FileOutputStream fos = new FileOutputStream(outputFile);

            audioRecord.startRecording();
            // If capture did not actually start, the session counts as failed; stopRecording
            // clears keepFile, so RecordingThread deletes the empty file.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {

                // Switching to the recording state here, on the recording thread, is what lets the
                // loop below read and lets the UI learn that the session started.
                markRecording();

                // Runs until something sets state to stopped; while paused it skips reads and
                // keeps re-checking the volatile state.
                while (!isStopped()) {
                    if (isRecording()) {
                        int shortsRead = audioRecord.read(audioData, 0, minBufferSize);

                        if (shortsRead > 0) {
                            int samples = shortsRead;
                            if (stereo) {
                                // A stereo read of 2,048 shorts holds 1,024 frames: even indexes
                                // go to left and odd ones to right.
                                samples = shortsRead / 2;
                                for (int i = 0; i < samples; i++) {
                                    left[i] = audioData[2 * i];
                                    right[i] = audioData[2 * i + 1];
                                }
                            }
                            // samples is the per-channel count LAME expects; the encoder may
                            // buffer input and return 0 bytes.
                            int bytesEncoded = androidLame.encode(left, right, samples, mp3Buffer);

                            if (bytesEncoded > 0) {
                                fos.write(mp3Buffer, 0, bytesEncoded);
                            }
                        }
                    }
                }
                // Flushing writes the frames LAME still buffers, so the file ends with all the
                // recorded audio.
                int flushedBytes = androidLame.flush(mp3Buffer);
                if (flushedBytes > 0) {
                    fos.write(mp3Buffer, 0, flushedBytes);
                }
                fos.close();
                audioRecord.stop();
                audioRecord.release();
                androidLame.close();

                // Posts StopRecordingRunnable to the main thread after every resource is released.
                finishRecording();

            } else {
                fos.close();
                audioRecord.release();
                stopRecording();
            }
        }
    }

    /**
     * Uses the same state loop as recordMp3, but writes raw 16-bit PCM bytes straight to the file
     * and patches in a WAV header at the end.
     */
    final synchronized void recordWav() throws IOException {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT);

        byte[] audioData = new byte[minBufferSize];

        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

        enableNoiseSuppressor(audioRecord);

        outputFile = createOutputFile();

        FileOutputStream fos = new FileOutputStream(outputFile);

        audioRecord.startRecording();
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            markRecording();

            while (!isStopped()) {
                if (isRecording()) {
                    int bytesRead = audioRecord.read(audioData, 0, audioData.length);

                    if (bytesRead > 0) {
                        fos.write(audioData, 0, bytesRead);
                    }
                }
            }
            // The stream is closed before writeWavHeader reopens the file, so the header sees the
            // final length.
            fos.flush();
            fos.close();

            audioRecord.stop();
            audioRecord.release();

            // The header is written over the first 44 bytes of audio once the data length is
            // known.
            writeWavHeader();

            finishRecording();

        } else {
            fos.close();
            audioRecord.release();
            stopRecording();
        }
    }

    private void enableNoiseSuppressor(AudioRecord audioRecord) {
        // Runs only where the effect is supported and the noise-suppressor preference (default on)
        // is set; create returns null when the effect cannot be attached.
        if (isNoiseSuppressionSupported() && PreferencesHelper.getBoolean(PreferenceKeys.noiseSuppressorKey, true)) {

            NoiseSuppressor noiseSuppressor = NoiseSuppressor.create(
                    audioRecord.getAudioSessionId());
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(true);
            }
        }
    }

    final void releaseWakeLock() {
        // Does nothing when there is no lock; clearing the field makes the next acquire build a
        // new lock.
        if (wakeLock == null) {
            return;
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    /**
     * Both the auto-stop task (true) and discard (false) end a session here: state 0 stops the
     * recording loop, which finishes normally, and RecordingThread then keeps or deletes the file.
     */
    public void setKeepFile(boolean keepFile) {
        this.keepFile = keepFile;
        state = 0;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    final void stopRecording() {
        // Failure path: stopping with keepFile false makes RecordingThread delete the partial
        // file, and RecordingFailedTask is posted to the main thread.
        state = 0;
        keepFile = false;
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(autoStopTask);
        elapsedTimer.stop();
        setVolumeMuted(false);
        handler.post(new RecordingFailedTask(this));
    }

    private void markRecording() {
        // The state becomes recording before the tasks are posted, so the first progress tick
        // already sees it.
        state = 1;
        setVolumeMuted(true);
        handler.post(new StartTask(this));
        elapsedTimer.start();
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);

        handler.removeCallbacks(autoStopTask);
        if (autoStopMillis > 0) {
            handler.postDelayed(autoStopTask, autoStopMillis);
        }
    }

    private void finishRecording() {
        // Normal end: it cancels the ticks and auto-stop, stops the timer, restores volumes and
        // posts StopRecordingRunnable to the main thread.
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(autoStopTask);
        elapsedTimer.stop();
        setVolumeMuted(false);
        handler.post(new StopRecordingRunnable(this));
    }

    final void updateNotification() {
        // On Android 8 and later a notification needs a channel; it is created once per service
        // instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelCreated) {
            NotificationChannel channel = new NotificationChannel(
                    "com.renberen.mp3recorder.channel", getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(channel);
            channelCreated = true;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.renberen.mp3recorder.channel");

        Intent intent = new Intent(this, VoiceRecorder.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the notification opens the recorder screen; request code 13 with
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent that is updated each time.
        builder.setContentIntent(PendingIntent.getActivity(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContentTitle(getString(R.string.app_name));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_notification_recorder);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if (isRecording()) {

            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setContentText(getElapsedText());
            // The stop action sends command 3, which opens the recorder screen rather than
            // stopping here.
            builder.addAction(R.drawable.ic_notification_pause,
                    getString(R.string.pause), createActionIntent(2));
            builder.addAction(R.drawable.ic_notification_stop,
                    getString(R.string.stop), createActionIntent(3));

        } else if (isPaused()) {

            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setContentText(getString(R.string.paused));
            builder.addAction(R.drawable.ic_notification_record,
                    getString(R.string.record), createActionIntent(1));
            builder.addAction(R.drawable.ic_notification_stop,
                    getString(R.string.stop), createActionIntent(3));

        } else if (isStopped()) {

            // Once stopped, the notification can be dismissed and cancels itself when tapped.
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            builder.setContentText(getString(R.string.stopped));

        }
        Notification notification = builder.build();
        // When stopped, the service leaves the foreground but keeps the notification and posts the
        // stopped version. When active, the first call promotes the service with startForeground,
        // and later calls only update the same notification id.
        if (isStopped()) {
            if (foreground) {
                stopForeground(false);
                foreground = false;
            }
            getNotificationManager().notify(notificationId, notification);
        } else {
            if (foreground) {
                getNotificationManager().notify(notificationId, notification);
            } else {
                startForeground(notificationId, notification);
                foreground = true;
            }
        }
    }
}
