/*
 * Thread that sends the elapsed seconds through the activity's uihand about once a second while
 * isrecording stays true.
 */
package welrovex.livemic;

import android.os.Message;
import android.util.Log;
import android.widget.TextView;

public class timer extends Thread {
    LiveMicActivity myActivity;
    public static final int SAMPLING_RATE = 44100;
    public static boolean timeon = false;
    public  TextView timeview;

    public timer(LiveMicActivity activity) {
        myActivity = activity;
    }

    @Override
    public void run() {
        int i = 0;

        while (myActivity.isrecording) {
            Message timemess = new Message();
            // i grows by 1000 on each pass, so arg1 reads 0, 1, 2 and so on, and the first message
            // goes out at once.
            timemess.arg1 = i / 1000;
            myActivity.uihand.sendMessage(timemess);
            i = i + 1000;
            try {
                sleep(999);
            } catch (InterruptedException e) {
                Log.e("recoder media", "prepare() failed");
            }
        }
    }

}
