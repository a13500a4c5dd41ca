/*
 * Thread that turns a raw 16-bit mono recording into filepath + ".wav", deletes the raw file and
 * hands the WAV to the activity's player, as the file list does.
 */
package welrovex.livemic.audiotools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import welrovex.livemic.LiveMicActivity;
import welrovex.livemic.timer;

public class rawtowav extends Thread {
    LiveMicActivity myActivity;
    private String filepath;
    private int awavlength;

    public rawtowav(String filepath, int awavlength, LiveMicActivity activity) {
        this.filepath = filepath;
        this.awavlength = awavlength;
        myActivity = activity;
    }

    @Override
    public void run() {
        File raw = new File(filepath + LiveMicActivity.extensionraw);
        final File wav = new File(filepath + ".wav");
        // RIFF header for PCM, 1 channel, 16 bits, awavlength bytes of data.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + awavlength)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1)
                .putInt(timer.SAMPLING_RATE).putInt(timer.SAMPLING_RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(awavlength);

        try (InputStream in = new FileInputStream(raw);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
            out.write(header.array());
            byte[] buffer = new byte[8192];
            int left = awavlength;
            int n;
            while (left > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, left))) > 0) {
                out.write(buffer, 0, n);
                left -= n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        raw.delete();
        myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After onDestroy the player is released: the WAV stays in the folder for the list.
                if (!myActivity.isDestroyed()) myActivity.fragmentDetached(wav);
            }
        });
    }
}
