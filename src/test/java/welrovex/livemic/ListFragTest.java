/*
 * Tests the file list dialog that the list button opens over the folder at LiveMicActivity.Dpath.
 * An empty folder gives a toast and no dialog. A tap moves the selection, and closing the dialog
 * loads the selected file into the player. Share sends a content URI through a chooser, but only
 * while the file exists. Each test starts from Host.start. openList creates empty files, taps the
 * list button and runs the main looper, so the dialog's view exists before the test reads it.
 */
package welrovex.livemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ListFragTest {
    LiveMicActivity activity;

    @Before
    public void setUp() {
        // Host.start grants the permissions and builds the activity through setup, so each test
        // gets a fresh, resumed activity.
        activity = Host.start();
    }

    @Test
    public void emptyFolderShowsToast() {
        activity.findViewById(R.id.button_list).performClick();
        // With no files there is a toast instead of a dialog, so no fragment is registered under
        // the tag ff.
        assertEquals("List is Empty", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentByTag("ff"));
    }

    @Test
    public void listSelectsAndLoadsTheChosenFile() throws Exception {
        View list = openList("LiveMic20240101120000.wav", "LiveMic20240101130000.wav");
        ListView files = list.findViewById(R.id.musiclistview2);
        assertEquals(2, files.getAdapter().getCount());
        // The first entry is selected on opening, so the label shows it before any tap.
        assertEquals(files.getAdapter().getItem(0), selected(list).toString());
        String second = (String) files.getAdapter().getItem(1);
        // Position 1 with id 1 stands for a user tap on the second row, and the label must follow
        // it.
        files.performItemClick(files, 1, 1);
        assertEquals(second, selected(list).toString());

        list.findViewById(R.id.closelist).performClick();
        // Idling the main looper lets any work queued by the close run before the player's data
        // source is read.
        shadowOf(activity.getMainLooper()).idle();
        // The player's source must be the folder path plus the chosen name, here the second file.
        assertEquals(DataSource.toDataSource(LiveMicActivity.Dpath + second),
                shadowOf(activity.mplayer).getDataSource());
    }

    @Test
    public void shareSendsTheSelectedFileUnlessItIsGone() throws Exception {
        View list = openList("LiveMic20240101120000.wav");
        // Four bytes are written so the shared file has a known size for the query below.
        Files.write(new File(LiveMicActivity.Dpath, "LiveMic20240101120000.wav").toPath(),
                "RIFF".getBytes());
        list.findViewById(R.id.sharelist).performClick();
        // The activity started a chooser, and the chooser wraps the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Column 0 of the query holds the file name and column 1 its size, which must equal the
        // four bytes written.
        try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals("LiveMic20240101120000.wav", file.getString(0));
            assertEquals(4, file.getLong(1));
        }

        // Once the file is deleted, share must start nothing.
        new File(LiveMicActivity.Dpath, "LiveMic20240101120000.wav").delete();
        list.findViewById(R.id.sharelist).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private View openList(String... names) throws Exception {
        for (String name : names) {
            // Empty files are enough, because the list needs only the names.
            new File(LiveMicActivity.Dpath, name).createNewFile();
        }
        activity.findViewById(R.id.button_list).performClick();
        // The dialog is shown through the fragment manager, and idling runs the pending
        // transaction so findFragmentByTag and getView return it.
        shadowOf(activity.getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("ff")).getView();
    }

    /**
     * The sel_item label shows the name currently selected.
     */
    private static CharSequence selected(View list) {
        return ((TextView) list.findViewById(R.id.sel_item)).getText();
    }
}
