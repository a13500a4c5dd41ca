/*
 * The host's part for the tests: starts the activity with the permissions granted, feeds the
 * microphone in real time and keeps what the speaker is given, track by track.
 */
package welrovex.livemic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntUnaryOperator;

class Host {
    /** The audio source of each microphone opened, in order. */
    static final List<Integer> sources = new ArrayList<>();
    /** What each track was given, in the order the tracks were made. */
    static final Map<AudioTrack, ByteArrayOutputStream> played = new LinkedHashMap<>();

    private static final ShadowAudioTrack.OnAudioDataWrittenListener speaker =
            (track, data, format) -> {
                synchronized (played) {
                    played.computeIfAbsent(track, t -> new ByteArrayOutputStream()).writeBytes(data);
                }
            };

    static ActivityController<LiveMicActivity> controller;

    static LiveMicActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK);
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // As on a device, the public folders lie in external storage, where the shared paths start.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC).getParentFile().toPath());
        sources.clear();
        played.clear();
        ShadowAudioTrack.removeAudioDataListener(speaker);
        ShadowAudioTrack.addAudioDataListener(speaker);
        controller = Robolectric.buildActivity(LiveMicActivity.class).setup();
        return controller.get();
    }

    /** Each microphone opened gives signal(k) as its k-th sample, at 44100 samples a second. */
    static void feed(IntUnaryOperator signal) {
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> mics = new HashMap<>();
        // Robolectric asks for the source at each read: each microphone keeps its own.
        ShadowAudioRecord.setSourceProvider(record -> mics.computeIfAbsent(record, r -> {
            sources.add(r.getAudioSource());
            return new ShadowAudioRecord.AudioRecordSource() {
                int k;

                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    for (int i = 0; i + 1 < size; i += 2, k++) {
                        int sample = signal.applyAsInt(k);
                        data[offset + i] = (byte) sample;
                        data[offset + i + 1] = (byte) (sample >> 8);
                    }
                    try {
                        Thread.sleep(size * 1000L / (2 * timer.SAMPLING_RATE));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return size;
                }
            };
        }));
    }

    /** The samples that the n-th track made was given. */
    static short[] playedSamples(int n) {
        byte[] bytes;
        synchronized (played) {
            if (played.size() <= n) return new short[0];
            bytes = new ArrayList<>(played.values()).get(n).toByteArray();
        }
        short[] samples = new short[bytes.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return samples;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
