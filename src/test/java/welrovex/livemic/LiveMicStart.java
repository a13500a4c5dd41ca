/*
 * The start: does the host's part and no more. Grants the permissions as the user would, starts
 * LiveMicActivity from the manifest, prints the words of the main screen and saves it as
 * target/livemic-main.png. Run with: mvn test -Dtest=LiveMicStart
 */
package welrovex.livemic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveMicStart {

    @Test
    public void start() throws Exception {
        // These are the same three grants as in Host.start, so setup reaches the main screen
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK);
        // Unlike Host.start, the storage path and the media player's info are left as Robolectric
        // gives them.
        LiveMicActivity activity = Robolectric.buildActivity(LiveMicActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        printWords(screen);
        // setup has laid out the decor view, so its width and height give the bitmap's size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Class-level NATIVE graphics mode makes draw produce real pixels.
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/livemic-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved as target/livemic-main.png");
    }

    private static void printWords(View view) {
        // Only shown TextViews are printed, so hidden labels are left out; buttons are TextViews
        // and print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWords(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
