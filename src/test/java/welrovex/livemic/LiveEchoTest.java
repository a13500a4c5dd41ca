/*
 * Tests the live stream. The microphone must reach the speaker sample for sample, and the scope
 * must get bars. The settings dialog restarts a running session with the chosen microphone and
 * echo. Closing the screen ends live and still saves its recording, and SoundBars heights grow
 * with the input. Host.feed scripts each microphone's samples and Host.playedSamples reads back
 * what each AudioTrack was given, so the tests compare numbers rather than sound. liveEcho.isecho
 * is static and survives across tests, so setUp clears it before the activity starts.
 */
package welrovex.livemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import welrovex.livemic.audiotools.SoundBars;
import welrovex.livemic.audiotools.liveEcho;

@RunWith(RobolectricTestRunner.class)
public class LiveEchoTest {
    LiveMicActivity activity;

    @Before
    public void setUp() {
        liveEcho.isecho = false;
        activity = Host.start();
    }

    @Test
    public void streamPlaysMicrophoneDrawsBarsAndStopsOnSecondTap() throws Exception {
        // Sample k is k*3 cut to 16 bits, so every played sample can be checked against its own
        // index.
        Host.feed(k -> (short) (k * 3));
        activity.findViewById(R.id.button_stream).performClick();
        assertEquals("Stop stream", LiveMicActivityTest.text(activity, R.id.text_stream));
        ImageView scope = activity.findViewById(R.id.lscopeview);
        // liveEcho sends to scophand only after track.write, so a drawable on the scope means at
        // least one buffer has already reached the track.
        Host.waitFor(() -> scope.getDrawable() != null);
        short[] out = Host.playedSamples(0);
        for (int k = 0; k < out.length; k++) {
            // With echo off liveEcho leaves the buffer as read, so the track must get the ramp
            // exactly from index 0.
            assertEquals((short) (k * 3), out[k]);
        }
        // Requiring more than 4000 samples keeps the loop above from passing on a nearly empty
        // track.
        assertTrue(out.length > 4000);

        activity.findViewById(R.id.button_stream).performClick();
        // The second tap must end the thread before it returns, so isAlive is already false.
        assertFalse(activity.livecho.isAlive());
        assertEquals("Tap to stream", LiveMicActivityTest.text(activity, R.id.text_stream));
        assertEquals(1, Host.sources.size());
        // One microphone was opened, with source 1, MediaRecorder.AudioSource.MIC.
        assertEquals(1, (int) Host.sources.get(0));
    }

    /** An impulse comes back one delay later at the echo level only while echo is on. */
    @Test
    public void settingsSwitchMicrophoneAndEchoOfRunningSession() throws Exception {
        // A single impulse of 16000 at sample 0 and silence after it, so any echo shows as one
        // sample DELAY later.
        Host.feed(k -> k == 0 ? 16000 : 0);
        activity.findViewById(R.id.button_stream).performClick();
        Host.waitFor(() -> Host.playedSamples(0).length > liveEcho.DELAY);
        // With echo off, nothing comes back at DELAY.
        assertEquals(0, Host.playedSamples(0)[liveEcho.DELAY]);

        View settings = openSettings();
        Switch echo = settings.findViewById(R.id.echoswitch);
        SeekBar level = settings.findViewById(R.id.seekBar);
        // The level bar stays disabled while echo is off, and turning echo on enables it.
        assertFalse(level.isEnabled());
        ((Switch) settings.findViewById(R.id.mySwitch)).setChecked(true);
        echo.setChecked(true);
        assertTrue(level.isEnabled());
        // Progress 20 leads to the level 0.25 checked at the end, so the echo of 16000 is 4000.
        level.setProgress(20);
        // The running thread is kept, to check that closing the dialog replaces it.
        liveEcho first = activity.livecho;
        settings.findViewById(R.id.closelist).performClick();
        shadowOf(activity.getMainLooper()).idle();

        // Closing the dialog while live starts a new liveEcho, and live stays on.
        assertNotSame(first, activity.livecho);
        assertTrue(activity.islive);
        // Track 1 belongs to the new session. Its microphone keeps its own counter in Host.feed
        // and starts again at k=0, so the impulse is at index 0.
        Host.waitFor(() -> Host.playedSamples(1).length > liveEcho.DELAY);
        short[] out = Host.playedSamples(1);
        assertEquals(16000, out[0]);
        // At index DELAY, past[pos] holds the impulse: 0 + round(16000 * 0.25) = 4000.
        assertEquals(4000, out[liveEcho.DELAY]);
        // Sample DELAY+1 meets input sample 1, which is 0, so the echo is one sample wide.
        assertEquals(0, out[liveEcho.DELAY + 1]);
        // With the microphone switch on, the second session opened its microphone with
        // VOICE_COMMUNICATION.
        assertEquals(MediaRecorder.AudioSource.VOICE_COMMUNICATION, (int) Host.sources.get(1));
        activity.onlive(null);

        settings = openSettings();
        // Reopening the dialog shows the switches and level as they were saved.
        assertTrue(((Switch) settings.findViewById(R.id.mySwitch)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.echoswitch)).isChecked());
        assertEquals(20, ((SeekBar) settings.findViewById(R.id.seekBar)).getProgress());
        settings.findViewById(R.id.closelist).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // The level is stored as a float under save_eccolevel_key.
        assertEquals(0.25f, activity.getPreferences(Context.MODE_PRIVATE)
                .getFloat(activity.getString(R.string.save_eccolevel_key), 0), 0.001f);
    }

    @Test
    public void closingTheScreenEndsLiveKeepsItsRecordingAndReleasesThePlayer() throws Exception {
        Host.feed(k -> k);
        activity.findViewById(R.id.button_stream).performClick();
        // Recording starts while live, so liveEcho writes each buffer to the activity's os as
        // well.
        activity.findViewById(R.id.button_rec).performClick();
        // 200 ms of input puts some data in the recording before destroy.
        Thread.sleep(200);
        // Pause, stop and destroy act as closing the screen. After them, live's thread must have
        // ended and the player must be at END.
        Host.controller.pause().stop().destroy();
        assertFalse(activity.livecho.isAlive());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mplayer).getState());
        // rawtowav runs on its own thread, so joining waits for the WAV. Idling then runs its UI
        // step, which skips the player because the activity is destroyed.
        activity.mrawtowave.join();
        shadowOf(activity.getMainLooper()).idle();
        // rawtowav deleted the raw file, so the only file left is the WAV.
        assertTrue(new File(LiveMicActivity.Dpath).listFiles()[0].getName().endsWith(".wav"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void louderInputGivesTallerBars() {
        // A detached ImageView has size 0, so SoundBars keeps the 64 by 100 given here: 32 bars, 2
        // pixels each.
        SoundBars bars = new SoundBars(activity, 64, 100, new ImageView(activity));
        // Silence gives a peak of 0, hence a bar of zero height and no pixels drawn.
        assertEquals(0, barHeight(bars.OVALBARS(samples(0))));
        // 8000 of 32767 gives a bar of about 24 of 100 pixels, and the range 15 to 35 allows for
        // antialiasing. Math.abs(-32000) gives 100 * 32000 / 32767, about 97.
        int quiet = barHeight(bars.OVALBARS(samples(8000)));
        int loud = barHeight(bars.OVALBARS(samples(-32000)));
        assertTrue(quiet > 15 && quiet < 35);
        assertTrue(loud > 90);
    }

    private View openSettings() {
        activity.findViewById(R.id.button_setting).performClick();
        shadowOf(activity.getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("ff")).getView();
    }

    /**
     * 1024 samples, all of the given value, stored little-endian as SoundBars reads them.
     */
    private static byte[] samples(int value) {
        byte[] bytes = new byte[2048];
        for (int i = 0; i < bytes.length; i += 2) {
            bytes[i] = (byte) value;
            bytes[i + 1] = (byte) (value >> 8);
        }
        return bytes;
    }

    private static int barHeight(Bitmap bitmap) {
        int height = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // Counts non-transparent pixels in column 33. With 2-pixel bars trimmed by an eighth
            // on each side, bar 16 covers 32.25 to 33.75, so column 33 lies inside it.
            if (Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2 + 1, y)) != 0) height++;
        }
        return height;
    }
}
