/*
 * Bottom-anchored settings dialog for choosing the microphone source and turning echo on with a
 * level slider, saved in the host activity's private preferences. onViewCreated attaches the
 * switch listeners, then initseekbars restores the saved values, so those listeners copy them into
 * the fields. MicMode, misChecked, echo and meccolevel hold the current choices until onStop
 * writes them with savesettings and then calls the communicator, which must be set through
 * setCommunicator before the dialog stops.
 */
package welrovex.livemic;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

public class SettFrag extends DialogFragment {
    /**
     * Static, so every instance shares whichever context was last passed to newInstance.
     */
    static Context mcont;
    DialogInterface communicator;
    public void setCommunicator(DialogInterface communicator) {
        this.communicator = communicator;
    }

    private SharedPreferences sharedPref;

    private SeekBar EchoSeekbar;
    private Switch mySwitch;
    private Switch mEchoswitch;
    private Button closebutt;
    private int echo = 15;
    /**
     * Audio source value that gets saved: 1 for the microphone, 7 for voice communication.
     */
    private int MicMode  = MediaRecorder.AudioSource.MIC;
    private boolean misChecked= false;
    /**
     * meccolevel is restored from the saved level and derived from the slider as progress/100 + 0.05
     * when it moves.
     */
    private float  meccolevele=0 , meccolevel=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window is set up before inflation, so the dialog opens at the bottom of the screen
        // over a translucent background, using the DialogAnimation transitions.
        Window window  = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transblack);
        window.setWindowAnimations(R.style.DialogAnimation);

        return inflater.inflate(R.layout.setting_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        mEchoswitch = view.findViewById(R.id.echoswitch);
        EchoSeekbar = view.findViewById(R.id.seekBar);
        // The slider stays disabled until the echo switch turns on, and the echo listener keeps
        // the two in step.
        EchoSeekbar.setEnabled(false);
        mySwitch = view.findViewById(R.id.mySwitch);
        closebutt = view.findViewById(R.id.closelist);

        getDialog().setTitle("Title");
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        sharedPref  = getActivity().getPreferences(Context.MODE_PRIVATE);

        closebutt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mEchoswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                misChecked = isChecked;
                if (isChecked) {
                    EchoSeekbar.setEnabled(true);
                }
                else {
                    EchoSeekbar.setEnabled(false);
                }
            }
        });

        // When initseekbars restores a saved voice-communication choice, this listener fires and
        // sets MicMode to match.
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                if (isChecked) {
                    MicMode = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                }
                else {
                    MicMode = MediaRecorder.AudioSource.MIC;
                }
            }
        });

        // This must run after both switch listeners are attached, because setChecked then updates
        // MicMode, misChecked and whether the slider is enabled. The defaults 1 and false already
        // match unchecked switches, so nothing is lost when no callback fires.
        initseekbars();
    }

    public static SettFrag newInstance(String title, Context context) {
        SettFrag frag = new SettFrag();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        mcont = context;
        return frag;
    }

    @Override
    public void onStop() {

        Log.i("onStop", "frag onStop");
        // Settings are written first, and apply updates the in-memory preferences at once, so they
        // already hold the new values when fragmentDetached runs.
        savesettings();
         communicator.fragmentDetached();
        super.onStop();
    }


    private void initseekbars() {



        // Falls back to MediaRecorder.AudioSource.MIC, which is 1, the same as MicMode's default.
        int dnoise = sharedPref.getInt(getString(R.string.save_noise_key) , MediaRecorder.AudioSource.MIC);
        boolean decho = sharedPref.getBoolean(getString(R.string.save_ecco_key) ,false);
        echo = sharedPref.getInt(getString(R.string.save_ecco_bar_prog) ,15);
        meccolevel = sharedPref.getFloat(getString(R.string.save_eccolevel_key), 0.15f);
        mySwitch.setChecked(dnoise == MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        mEchoswitch.setChecked(decho) ;




        try {
            // The listener is attached after setProgress, so restoring the saved progress does not
            // go through onProgressChanged and meccolevel keeps the saved level.
            EchoSeekbar.setMax(30);
            EchoSeekbar.setProgress(echo);
            EchoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    echo = progress;
                    // Example: progress 15 gives 0.15 + 0.05 = 0.20, so the range 0 to 30 maps to
                    // 0.05 to 0.35.
                    meccolevel = progress / 100f + 0.05f;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }catch ( Exception e) {e.printStackTrace();}

    }

    public void savesettings()   {
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt(getString(R.string.save_noise_key) , MicMode);
        editor.putBoolean(getString(R.string.save_ecco_key) , misChecked) ;
        editor.putInt(getString(R.string.save_ecco_bar_prog) , echo);
        editor.putFloat(getString(R.string.save_eccolevel_key) , meccolevel);
        editor.apply();

    }


}
