/*
 * Thread that plays the microphone through the speaker while the activity's islive stays true,
 * adding an echo when isecho is on, writing the sound to the activity's os while it records and
 * sending each buffer to scophand for the bars.
 */
package welrovex.livemic.audiotools;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Message;

import java.io.IOException;
import java.util.Arrays;

import welrovex.livemic.LiveMicActivity;
import welrovex.livemic.timer;

public class liveEcho extends Thread {
    /**
     * Set from the saved settings when the settings dialog closes.
     */
    public static boolean isecho = false;
    /**
     * The echo comes back a quarter of a second after the sound.
     */
    public static final int DELAY = timer.SAMPLING_RATE / 4;
    LiveMicActivity myActivity;
    private float echolevel;
    private int audiosource;

    public liveEcho(float echo, int MicMode, LiveMicActivity activity) {
        echolevel = echo;
        audiosource = MicMode;
        myActivity = activity;
    }

    @Override
    public void run() {
        int bufsize = AudioRecord.getMinBufferSize(timer.SAMPLING_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(audiosource, timer.SAMPLING_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufsize);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, timer.SAMPLING_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufsize,
                AudioTrack.MODE_STREAM);
        byte[] buffer = new byte[bufsize];
        // The samples of the last DELAY, in a ring, so each sample meets the one DELAY earlier.
        short[] past = new short[DELAY];
        int pos = 0;
        recorder.startRecording();
        track.play();

        while (myActivity.islive) {
            int n = recorder.read(buffer, 0, buffer.length);
            if (n <= 0) continue;
            for (int i = 0; i + 1 < n; i += 2) {
                short sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                if (isecho) {
                    int out = sample + Math.round(past[pos] * echolevel);
                    out = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, out));
                    buffer[i] = (byte) out;
                    buffer[i + 1] = (byte) (out >> 8);
                }
                past[pos] = sample;
                pos = (pos + 1) % DELAY;
            }
            track.write(buffer, 0, n);
            if (myActivity.isrecording) {
                try {
                    myActivity.os.write(buffer, 0, n);
                } catch (IOException e) {
                    // stoprec closed the stream: the live session goes on without recording.
                }
            }
            Message msg = myActivity.scophand.obtainMessage();
            msg.obj = Arrays.copyOf(buffer, n);
            myActivity.scophand.sendMessage(msg);
        }

        recorder.stop();
        recorder.release();
        track.stop();
        track.release();
    }
}
