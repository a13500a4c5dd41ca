/*
 * Thread that records the microphone into filepath + LiveMicActivity.extensionraw as raw 16-bit
 * PCM while the activity's isrecording stays true. Each buffer goes straight to the file, so the
 * length that stoprec reads holds every buffer written before the stop.
 */
package welrovex.livemic.audiotools;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

import welrovex.livemic.LiveMicActivity;
import welrovex.livemic.timer;

public class AudioRecorder extends Thread {
    LiveMicActivity myActivity;
    private String filepath;

    public AudioRecorder(LiveMicActivity activity, String filepath) {
        myActivity = activity;
        this.filepath = filepath;
    }

    @Override
    public void run() {
        int bufsize = AudioRecord.getMinBufferSize(timer.SAMPLING_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, timer.SAMPLING_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufsize);
        byte[] buffer = new byte[bufsize];
        recorder.startRecording();
        try (FileOutputStream os = new FileOutputStream(filepath + LiveMicActivity.extensionraw)) {
            while (myActivity.isrecording) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (n > 0) os.write(buffer, 0, n);
            }
        } catch (final IOException e) {
            e.printStackTrace();
            // Nothing more can be written: the recording stops as the record button would stop it.
            myActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (myActivity.isrecording) myActivity.onrecord(null);
                    Toast.makeText(myActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        recorder.stop();
        recorder.release();
    }
}
