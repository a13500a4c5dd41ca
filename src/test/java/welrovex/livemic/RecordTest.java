/*
 * Tests recording to WAV and playing it back. It covers recording alone through AudioRecorder and
 * recording while live through liveEcho. It checks that play stays idle while live, while
 * recording or when nothing is loaded. It checks that a recording that cannot be written stops and
 * shows a toast. Every microphone gives the ramp k*5, so stopRecording can check that the saved
 * WAV has a header with the right sizes and samples that rise by 5 with no gap.
 */
package welrovex.livemic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import welrovex.livemic.audiotools.liveEcho;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    LiveMicActivity activity;
    View record;
    View play;
    View stream;

    @Before
    public void setUp() {
        // isecho is static; if another test left it on, the added echo would break the ramp.
        liveEcho.isecho = false;
        activity = Host.start();
        // Each microphone opened gives sample k as k*5, cut to 16 bits.
        Host.feed(k -> (short) (k * 5));
        record = activity.findViewById(R.id.button_rec);
        play = activity.findViewById(R.id.button_playback);
        stream = activity.findViewById(R.id.button_stream);
    }

    @Test
    public void recordWithoutLiveThenPlayToTheEnd() throws Exception {
        record.performClick();
        assertEquals("Stop recording", LiveMicActivityTest.text(activity, R.id.textrec));
        // Waiting on the timer text lets the recording run for a second while the main looper is
        // idled.
        Host.waitFor(() -> LiveMicActivityTest.text(activity, R.id.ltimer).equals("00:00:01"));
        // Recording without live opens a fresh microphone, which starts at k=0, so the first
        // sample is 0.
        assertEquals(0, stopRecording());

        play.performClick();
        assertTrue(activity.mplayer.isPlaying());
        assertEquals("Stop", LiveMicActivityTest.text(activity, R.id.text_play));
        // While playing, the record button is disabled.
        assertFalse(record.isEnabled());
        // Live must not start while the player plays.
        activity.onlive(stream);
        assertFalse(activity.islive);

        // Advancing a second passes the 500 ms length that Host gives every media file, so
        // playback completes and the buttons are enabled again.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.mplayer.isPlaying());
        assertEquals("Play", LiveMicActivityTest.text(activity, R.id.text_play));
        assertTrue(record.isEnabled());
        assertTrue(stream.isEnabled());
    }

    @Test
    public void recordWhileLive() throws Exception {
        stream.performClick();
        // Waiting for the first played buffer makes sure live is running before recording starts.
        Host.waitFor(() -> Host.playedSamples(0).length > 0);
        record.performClick();
        Thread.sleep(600);
        // The first sample depends on when recording joined the stream, so only the ramp is
        // checked.
        stopRecording();
        // Stopping the recording leaves live on.
        assertTrue(activity.islive);
        stream.performClick();
    }

    @Test
    public void playActsOnlyWhenNotLiveNotRecordingAndLoaded() throws Exception {
        play.performClick();
        // Nothing is loaded yet, so play does nothing.
        assertPlayIdle();
        record.performClick();
        // Data in the raw file shows that recording is under way.
        Host.waitFor(() -> {
            File[] files = new File(LiveMicActivity.Dpath).listFiles();
            return files.length > 0 && files[0].length() > 0;
        });
        // While recording, play stays idle.
        play.performClick();
        assertPlayIdle();
        stopRecording();
        stream.performClick();
        play.performClick();
        // stopRecording loaded a WAV, but while live, play still stays idle.
        assertPlayIdle();
        stream.performClick();
    }

    @Test
    public void recordingThatCannotBeWrittenStopsAndSaysWhy() throws Exception {
        // Deleting the empty folder makes the raw file impossible to open.
        new File(LiveMicActivity.Dpath).delete();
        stream.performClick();
        record.performClick();
        // Recording while live fails at once: isrecording is off again and the toast text contains
        // LiveMic.
        assertFalse(activity.isrecording);
        assertEquals("Record", LiveMicActivityTest.text(activity, R.id.textrec));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("LiveMic"));
        stream.performClick();

        ShadowToast.reset();
        // Without live the failure comes from AudioRecorder's thread, which posts onrecord(null)
        // and the toast to the UI thread, so the test waits for the toast.
        record.performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.isrecording);
        assertEquals("Record", LiveMicActivityTest.text(activity, R.id.textrec));
    }

    private void assertPlayIdle() {
        assertFalse(activity.mplayer.isPlaying());
        assertEquals("Play", LiveMicActivityTest.text(activity, R.id.text_play));
    }

    /** Stops the recording, waits for its WAV and checks it holds the microphone's samples. */
    private short stopRecording() throws Exception {
        record.performClick();
        assertEquals("Record", LiveMicActivityTest.text(activity, R.id.textrec));
        // The stop tap must not return while a recorder thread is still running.
        assertFalse(activity.MAudioRec != null && activity.MAudioRec.isAlive());
        // Joining the converter and idling the looper lets rawtowav finish the WAV, delete the raw
        // file and pass the WAV to the player.
        activity.mrawtowave.join();
        shadowOf(activity.getMainLooper()).idle();
        File[] files = new File(LiveMicActivity.Dpath).listFiles();
        // rawtowav deleted the raw file, so only the WAV is left.
        assertEquals(1, files.length);
        File wav = files[0];
        assertTrue(wav.getName().matches("LiveMic\\d{14}\\.wav"));
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        // The data length is the file size less the 44-byte header.
        int length = bytes.limit() - 44;
        assertTrue(length > 0);
        assertArrayEquals("RIFF".getBytes(), read(bytes, 0));
        // The RIFF size counts the data plus the 36 header bytes that follow the first 8.
        assertEquals(36 + length, bytes.getInt(4));
        assertArrayEquals("WAVE".getBytes(), read(bytes, 8));
        assertArrayEquals("fmt ".getBytes(), read(bytes, 12));
        assertEquals(16, bytes.getInt(16));
        assertEquals(1, bytes.getShort(20));
        assertEquals(1, bytes.getShort(22));
        assertEquals(44100, bytes.getInt(24));
        // A byte rate of 88200 is 44100 samples a second times 2 bytes, and the block align is 2.
        assertEquals(88200, bytes.getInt(28));
        assertEquals(2, bytes.getShort(32));
        assertEquals(16, bytes.getShort(34));
        assertArrayEquals("data".getBytes(), read(bytes, 36));
        assertEquals(length, bytes.getInt(40));
        short first = bytes.getShort(44);
        // Every sample is 5 more than the one before, wrapping at 16 bits, so no buffer was lost
        // or repeated.
        for (int i = 1; i < length / 2; i++) {
            assertEquals((short) (first + 5 * i), bytes.getShort(44 + 2 * i));
        }
        // The WAV is also loaded into the player.
        assertEquals(DataSource.toDataSource(wav.getPath()),
                shadowOf(activity.mplayer).getDataSource());
        return first;
    }

    /**
     * Reads the four-byte tag at an absolute offset, moving the buffer's position.
     */
    private static byte[] read(ByteBuffer bytes, int at) {
        byte[] tag = new byte[4];
        bytes.position(at);
        bytes.get(tag);
        return tag;
    }
}
