/*
 * Shows a dialog at the bottom of the screen listing the files in the recordings folder. The user
 * can pick one and share it through the system chooser, and the pick is reported to the host when
 * the dialog stops. newInstance stores the context in a static field that onViewCreated passes to
 * the list adapter. setCommunicator must be called before the dialog stops, because onStop sends
 * the selected file to it. The name list is built from the same File array that item clicks index,
 * so list positions and files stay aligned.
 */
package welrovex.livemic;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class ListFrag extends DialogFragment {

    /**
     * Static, so each newInstance call replaces it for every instance; read when the adapter is
     * built in onViewCreated.
     */
    static Context mcont;
    private ListView mylistview;
    private ArrayList<String> mylist;
    private File sfile;
    private TextView sel_item;
    /**
     * Read once in onViewCreated; click positions index straight into this array.
     */
    private File[] filelist;
    DialogInterface communicator;
    private Button closebutt;
    View lastpressview;
    private Button sharebutt;

    public void setCommunicator(DialogInterface communicator) {
        this.communicator = communicator;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transblack);
        window.setWindowAnimations(R.style.DialogAnimation);
        return inflater.inflate(R.layout.list_layout, container);
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mylistview = view.findViewById(R.id.musiclistview2);

        closebutt = view.findViewById(R.id.closelist);
        sharebutt = view.findViewById(R.id.sharelist);
        sel_item = view.findViewById(R.id.sel_item);
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        closebutt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        sharebutt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharefile();
            }
        });




        // listFiles returns null when the path is not a readable directory, hence the null check
        // before the names are copied.
        filelist = new File(LiveMicActivity.Dpath).listFiles();
        mylist = new ArrayList<>();
        if (filelist != null) {

            // Names are added in array order with no filtering, which keeps list position i
            // pointing at filelist[i].
            for (int i = 0; i < filelist.length; i++) {
                mylist.add(filelist[i].getName());
            }
        }
            mylistview.setAdapter(new mlistadapter(mcont,mylist));


        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks only change the selection; sharing and the report to the host both use
                // sfile later.
                sfile = filelist[position];
                sel_item.setText(sfile.getName());
                Log.i("fraggg",position+" positionnnnnn");
            }
        });
        // Preselects the first file so share and onStop have a file without a click. The host
        // opens this dialog only when the folder is non-empty, so index 0 exists then.
        sfile = filelist[0];
        sel_item.setText(sfile.getName());
    }

    /**
     * Builds a content URI through the app's FileProvider, whose authority is the package name
     * plus ".fileprovider". The read-permission flag lets the chosen app open the audio through
     * that URI. Nothing happens if the selected file no longer exists.
     */
    public void sharefile(){
        if (sfile.exists()) {
            Uri uri = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", sfile);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("audio/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null chooser title leaves the system's default title in place.
            startActivity(Intent.createChooser(shareIntent,null));
        }

    }


    /**
     * The context goes into a static field rather than the arguments bundle, so only the title is
     * kept in the arguments.
     */
    public static ListFrag newInstance(String title, Context cnt){
        ListFrag frag = new ListFrag();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        mcont = cnt;
        return frag;
    }




    @Override
    public void onStop() {
        Log.i("onStop", "frag onStop");

        // Runs each time the dialog stops, whether it was closed by the button or some other way;
        // the host loads this file into its player.
        communicator.fragmentDetached(sfile);

        super.onStop();
    }



}
