/*
 * Tests the activity's lifecycle and wiring. It checks the main screen's texts, the music folder,
 * and a wake lock that is held until destroy. It checks the permission request and how its answer
 * decides whether the activity finishes, muting when audio becomes noisy, and the generated view
 * bindings against their layouts. The helper text reads a TextView's text by id, and the other
 * test classes use it too.
 */
package welrovex.livemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;

import welrovex.livemic.databinding.ActivityLiveMicBinding;
import welrovex.livemic.databinding.ListLayoutBinding;
import welrovex.livemic.databinding.ListitemLayoutBinding;
import welrovex.livemic.databinding.ListitemLayoutSelBinding;
import welrovex.livemic.databinding.SettingLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class LiveMicActivityTest {

    @Test
    public void startShowsMainScreenHoldsWakeLockAndMakesFolder() {
        // Host.start grants the permissions first, so no request is made, as the null check below
        // shows.
        LiveMicActivity activity = Host.start();
        assertEquals("Tap to stream", text(activity, R.id.text_stream));
        assertEquals("Record", text(activity, R.id.textrec));
        assertEquals("Play", text(activity, R.id.text_play));
        assertEquals("00:00:00", text(activity, R.id.ltimer));
        // The folder is made at start under the public Music folder, which Host places in external
        // storage.
        assertTrue(new File(LiveMicActivity.Dpath).isDirectory());
        assertTrue(LiveMicActivity.Dpath.endsWith("/Music/LiveMic files/"));
        // A wake lock is held while the activity lives.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        // Running the lifecycle down to destroy is what frees the wake lock.
        Host.controller.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void deniedOrCancelledPermissionRequestFinishes() {
        // Without Host.start no permission is granted, so the activity asks for them, the
        // microphone first.
        LiveMicActivity activity = Robolectric.buildActivity(LiveMicActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        // Three grants keep the activity running.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        // An empty result, as when the request is cancelled, finishes the activity.
        activity.onRequestPermissionsResult(1, asked, new int[0]);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(LiveMicActivity.class).setup().get();
        // A denied microphone finishes the activity even when the other two are granted.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpluggingHeadphonesMutesMusic() {
        LiveMicActivity activity = Host.start();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // The system sends this broadcast when audio output is about to become noisy; idling
        // delivers it before the mute is checked.
        activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    /**
     * Each binding is inflated and its fields are checked against the layout's ids from R.
     */
    @Test
    public void bindingsBindTheirLayouts() {
        LiveMicActivity activity = Host.start();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ActivityLiveMicBinding main = ActivityLiveMicBinding.inflate(inflater);
        assertEquals(R.id.lscopeview, main.lscopeview.getId());
        assertEquals(R.id.adView, main.adView.getId());
        assertEquals("Tap to stream", main.textStream.getText().toString());
        ListLayoutBinding list = ListLayoutBinding.inflate(inflater);
        // The list layout's root view is the field DialogmainLay.
        assertEquals(list.getRoot(), list.DialogmainLay);
        assertEquals(R.id.musiclistview2, list.musiclistview2.getId());
        SettingLayoutBinding settings = SettingLayoutBinding.inflate(inflater);
        assertEquals(R.id.echoswitch, settings.echoswitch.getId());
        assertEquals(R.id.seekBar, settings.seekBar.getId());
        assertNotNull(ListitemLayoutBinding.inflate(inflater).textitemid);
        LinearLayout parent = new LinearLayout(activity);
        // Inflating with attachToParent set to true must add the item to the parent.
        ListitemLayoutSelBinding item = ListitemLayoutSelBinding.inflate(inflater, parent, true);
        assertEquals(parent, item.getRoot().getParent());

        try {
            // Binding a view without textitemid throws a NullPointerException that names the
            // missing id with its package.
            ListitemLayoutBinding.bind(new LinearLayout(activity));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: welrovex.livemic:id/textitemid",
                    e.getMessage());
        }
    }

    /**
     * Reads the text of the TextView with this id as a String.
     */
    static String text(LiveMicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
