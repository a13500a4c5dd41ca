/*
 * Main screen that switches between live microphone monitoring through liveEcho, recording, and
 * playback of a saved file. The flags islive, isrecording and isplaying block one another. Live
 * mode will not start while recording or playing, and playback runs only when neither live mode
 * nor recording is active and a file is ready. Recording while live opens the public os stream for
 * other code to write into; otherwise an AudioRecorder thread records to filepath, and stopping
 * passes the result to rawtowav. uihand and scophand, created on the main thread, turn elapsed
 * seconds and byte frames into the timer text and a bar image. Dialogs report back through
 * DialogInterface so the activity can reload settings or load a chosen file into the MediaPlayer.
 */
package welrovex.livemic;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import welrovex.livemic.audiotools.AudioRecorder;
import welrovex.livemic.audiotools.SoundBars;
import welrovex.livemic.audiotools.liveEcho;
import welrovex.livemic.audiotools.rawtowav;

public class LiveMicActivity extends Activity implements DialogInterface {

    /**
     * Registered in onCreate and unregistered in onDestroy, so it is active for the activity's
     * whole lifetime.
     */
    private IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private BecomingNoisyReceiver myNoisyAudioStreamReceiver = new BecomingNoisyReceiver();
    private SharedPreferences sharedPref;


    ImageView ScopeV;
    ImageView button_stream;
    ImageView button_rec;
    ImageView button_playback;
    TextView butt_live;
    TextView butt_rec;
    TextView butt_play;
    public TextView timeview;
    private LinearLayout scoplay;
    AudioManager mgr;
    PowerManager.WakeLock wlock;

    public Handler uihand;
    public  Handler scophand;
    /**
     * Suffix added to filepath both when opening the live recording stream and when reading its
     * length in stoprec.
     */
    public static String extensionraw = ".mp3";
    public MediaPlayer mplayer;
    private Bitmap bitmap_scope;
    private String filepath;
    Animation blinkAnimation;
    Animation DigAnimation;
    public boolean isrecording = false;
    /**
     * Opened by startrec only in live mode and closed by stoprec; public so other code can write
     * audio bytes into it while isrecording is true.
     */
    public BufferedOutputStream os = null;
    /**
     * Static so ListFrag can list the folder; it ends in a slash, so a file name can be appended
     * directly.
     */
    public static String Dpath;
    public boolean islive=false;
    private boolean isfile =false;
    private boolean isplaying=false;
    private int MicMode = MediaRecorder.AudioSource.MIC;
    rawtowav mrawtowave;
    AudioRecorder MAudioRec;
    liveEcho livecho;
    /**
     * Same default that fragmentDetached uses when no setting has been saved.
     */
    private float echo =0.15f;
    private SeekBar EchoSeekbar =null;
    private int count =0 ;

    private final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 1;
    private final int MY_PERMISSIONS_REQUEST_Write_HDD = 2;

    SoundBars SoundBar = null;
    AdView adView;
    String AdID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_mic);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // An interstitial is requested here and again in each onResume; showintad shows whichever
        // one has loaded.
        loadAd();

        sharedPref = getPreferences(Context.MODE_PRIVATE);


        PowerManager pm = (PowerManager)
                getSystemService(Context.POWER_SERVICE);
        // A proximity wake lock turns the screen off while the sensor is covered. It is held from
        // creation until onDestroy.
        wlock = pm.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "live:wakelock");
        wlock.acquire();

        Dpath=  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath()+"/LiveMic files/";
        File dir = new File(Dpath);
        // mkdir returns false if the folder already exists or cannot be created; the result is
        // only logged.
        boolean fdir = dir.mkdir();

        Log.v("Mainn startrec", "fdirectory:"+Dpath+"//"+fdir);

       mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        registerReceiver(myNoisyAudioStreamReceiver, intentFilter);

        ScopeV = findViewById(R.id.lscopeview);
        button_stream = findViewById(R.id.button_stream);
        button_rec = findViewById(R.id.button_rec);
        button_playback = findViewById(R.id.button_playback);
        butt_live = findViewById(R.id.text_stream);
        butt_rec = findViewById(R.id.textrec);
        butt_play= findViewById(R.id.text_play);
       timeview = findViewById(R.id.ltimer);
        scoplay = findViewById(R.id.ScopLay);


        uihand = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                // Worked example: arg1 = 3725 gives secc 5, minn (3720/60)%60 = 2, hou
                // (3725-5-120)/3600 = 1, displayed as 01:02:05.
                int seconds = msg.arg1;

                String sec_t ;
                String min_t;
                String hou_t;

                int secc = seconds % 60;
                sec_t =secc+"";

                if ( secc< 10) sec_t= "0"+secc;

                // Taking away the seconds first makes the division exact; %60 wraps whole hours
                // out of the minutes.
                int minn = (seconds - secc) / 60 % 60;
                min_t= minn+"";

                if ( minn< 10) min_t= "0"+minn;

                // Hours are not wrapped, so 100 hours or more shows three digits.
                int hou = (seconds - secc - minn * 60) / 3600;
                hou_t= hou+"";
                if ( hou< 10) hou_t= "0"+hou;

                timeview.setText(hou_t + ":" + min_t + ":" + sec_t);

            }

        };

        scophand = new Handler() {

            @Override
            public void handleMessage(Message msg) {
              // Expects a byte array in obj. It relies on SoundBar, which only startlive creates.
              byte[] pts = (byte[]) msg.obj;


                 bitmap_scope = SoundBar.OVALBARS(pts);

                ScopeV.setImageBitmap(bitmap_scope);


            }

        };

        mplayer = new MediaPlayer();
        // When a file finishes playing, the same steps as a manual stop run, which re-enables the
        // record and live buttons.
        mplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    audioPlayer(false);
                    isplaying=false;
                    pressanim(3,false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });





        checkpermission();
        DigAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.dialog_anim_in);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blinkanimbutton);

    }

    /**
     * Loads asynchronously; on failure the field is set to null so showintad skips showing.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,AdID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    public void showintad(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(LiveMicActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    private void checkpermission (){

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the three results is
        // non-zero when any one is denied.
        int permissioncheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
               |ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                |ContextCompat.checkSelfPermission(this,Manifest.permission.WAKE_LOCK);
        if( permissioncheck != PackageManager.PERMISSION_GRANTED){
            // Both branches request the same three permissions; the rationale check only changes
            // what is logged.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {

                Log.i("permisionnnnnnnnnnnnn","with explain");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.WAKE_LOCK},
                        MY_PERMISSIONS_REQUEST_RECORD_AUDIO);

            } else {
                Log.i("permisionnnnnnnnnnnnn","no explain");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.WAKE_LOCK},
                        MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
            }
        }


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {
                    finish();
                }
                return;
        }
    }

    /**
     * A press toggles live mode off, or turns it on only when neither recording nor playback is
     * running.
     */
    public void onlive(View view){

        if(islive){
            stoplive();
        }else if(!(isrecording|isplaying)){
            startlive();
        }

    }

    private void startlive() {

        // The bar renderer is created on the first start and reused after that.
        if(SoundBar==null){
            SoundBar = new SoundBars(this,  1,1, ScopeV);
        }

            pressanim(1, true);

        islive=true;
        // A new thread is made on every start with the current echo level and mic source, which is
        // how a settings change takes effect.
        livecho = new liveEcho(echo,MicMode, this);
        livecho.start();

    }

    private void stoplive() {
            pressanim(1, false);
        // A live recording writes through os, so it is finished before live mode ends.
        if(isrecording){
            stoprec();
            pressanim(2, false);
        }
        islive=false;
        try {
            // join blocks the calling UI thread until the liveEcho thread has ended.
            livecho.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void onrecord(View view) {

        if (isrecording) {
            stoprec();
            pressanim(2, false);
        }else {
            pressanim(2, true);
            Log.e("Audio Liveee", isrecording+" butt_rec.setAnimation");
            startrec();
        }
    }

    private void startrec() {
        // The 14-digit stamp has one-second resolution, so two starts within the same second
        // produce the same path.
        String mtime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        filepath=Dpath + "LiveMic" + mtime;
        Log.v("Mainn startrec", "file path:"+filepath);

        if (islive){
            try {
                // If the file cannot be opened, isrecording stays false, the button is reset, and
                // the early return skips the timer.
                os = new BufferedOutputStream(new FileOutputStream(filepath + extensionraw ));
                isrecording =true;

            }catch (FileNotFoundException e){
                e.printStackTrace();
                pressanim(2, false);
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            isrecording =true;
            MAudioRec = new AudioRecorder(this, filepath);
            MAudioRec.start();
        }
        // The timer starts for both recording paths once isrecording is true.
        new welrovex.livemic.timer(this).start();
    }

    /**
     * isrecording is cleared before closing os, so writers see that recording has stopped. Outside
     * live mode the recorder thread is awaited, so the length read below holds all it wrote.
     */
    private void stoprec() {
        isrecording=false;
        if (islive){
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            try {
                MAudioRec.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        // The file length in bytes is cast to an int before being passed to rawtowav, so it holds
        // up to Integer.MAX_VALUE.
        int awavlength = (int) new File(filepath + extensionraw).length();
        mrawtowave = new rawtowav(filepath,awavlength, this );
        mrawtowave.start();
        // Enables the play button's check in onplay.
        isfile=true;
    showintad();



    }

    public void onplay(View view){
        // Non-short-circuit & on booleans gives the same result as &&; all three conditions must
        // hold.
        if(!isrecording&!islive  &isfile ) {
            // A press while playing stops and rewinds; otherwise playback starts.
            if (isplaying) {
                audioPlayer(false);
                isplaying = false;
                pressanim(3, false);
            } else {
                isplaying = true;
                pressanim(3, true);
                audioPlayer(true);
            }
        }

    }

    public void onsett(View view){

        // Shows the settings dialog with this activity as its callback.
        SettFrag frag = SettFrag.newInstance("Some Title",this);

        frag.setCommunicator(this);
        frag.show(getFragmentManager(), "ff");



    }
    public void onlist (View view){
        File dir = new File(Dpath);
        File[] dirlist = dir.listFiles();
               // The list dialog is opened only when the folder has files, because ListFrag
               // preselects the first entry.
               if(dirlist!= null && dirlist.length>0){
                   ListFrag frag = ListFrag.newInstance("Some Title",this);

                   frag.setCommunicator(this);
                   frag.show(getFragmentManager(), "ff");


               }else {
                   Toast.makeText(getApplicationContext(), "List is Empty"  , Toast.LENGTH_SHORT).show();
               }
    }

    @Override
    public void fragmentDetached() {
        Log.i("fragmentDetachedddd", "fragmentDetached in actv");

        // Settings are read back with the same defaults as the field initialisers, so an unsaved
        // preference leaves the behaviour unchanged.
        MicMode = sharedPref.getInt(getString(R.string.save_noise_key), MediaRecorder.AudioSource.MIC);
        liveEcho.isecho = sharedPref.getBoolean(getString(R.string.save_ecco_key), false);
        echo = sharedPref.getFloat(getString(R.string.save_eccolevel_key), 0.15f);

        // A running live session is restarted so the new thread picks up the new mic source and
        // echo level.
        if(islive) {
            stoplive();
            startlive();
        }


    }

    @Override
    public void fragmentDetached(File sfile) {
           // reset returns the player to its idle state, which setDataSource requires when a
           // source was set before.
           mplayer.reset();
        try {
            mplayer.setDataSource(sfile.getPath());
            // prepare runs synchronously, so the file is ready to start as soon as this returns.
            mplayer.prepare();
            isfile=true;
            button_playback.setImageDrawable(getDrawable(R.drawable.ic_playbackon));

        } catch (IOException e) {
            // A file that cannot be loaded clears isfile, which blocks onplay.
            isfile=false;
            e.printStackTrace();
        }


    }

    /**
     * Stopping pauses and seeks to 0 rather than calling stop, so the prepared player can start
     * again from the beginning without a new prepare.
     */
    public void audioPlayer(boolean state){

        if(state){
            try {
                mplayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            if (mplayer.isPlaying()){
                mplayer.pause();
                mplayer.seekTo(0);
            }

        }
    }

    /**
     * pos selects the control group: 1 live, 2 record, 3 playback; stateon picks the active or
     * idle look.
     */
    public void pressanim (int pos,boolean stateon){

        switch (pos){
//stream
            case 1: if(stateon){
                butt_live.setText(R.string.stop_stream);
                button_stream.setImageDrawable(getDrawable(R.drawable.puasemain));
            }else{
                butt_live.setText(R.string.tap_to_stream);
                button_stream.setImageDrawable(getDrawable(R.drawable.ic_mic));
            }

                break;
//rec
            case 2: if(stateon){
                butt_rec.setText(R.string.butt_rec_t);
                button_rec.setImageDrawable(getDrawable(R.drawable.puase));
            }else{

                // Ending a recording also sets the play button back to its idle icon.
                button_playback.setImageDrawable(getDrawable(R.drawable.ic_playbackon));
                butt_rec.setText(R.string.butt_rec_f);
                button_rec.setImageDrawable(getDrawable(R.drawable.ic_icon_record));
            }

                break;
//playback
            case 3: if(stateon){
                // During playback the record and live buttons are disabled; idling restores them.
                button_rec.setEnabled(false);
                button_stream.setEnabled(false);
                butt_play.setText(R.string.butt_play_t);
                button_playback.setImageDrawable(getDrawable(R.drawable.puase));

            }else{
                button_rec.setEnabled(true);
                button_stream.setEnabled(true);
                butt_play.setText(R.string.butt_play_f);
                button_playback.setImageDrawable(getDrawable(R.drawable.ic_playbackon));
            }
                break;


        }




    }

    @Override
    public void onResume() {
        super.onResume();
        loadAd();
        Log.i("onResumeeee", "onResume");

    }

    @Override
    public void onStop() {

            super.onStop();

        Log.i("OnStop", "OnStop");

    }



    @Override
    protected void onDestroy() {
        // The microphone threads end and the player is released with the activity.
        if (islive) {
            // stoplive also ends any recording in progress, so the else-if only has to handle
            // recording without live mode.
            stoplive();
        } else if (isrecording) {
            stoprec();
        }
        mplayer.release();
        wlock.release();
        unregisterReceiver(myNoisyAudioStreamReceiver);
        Log.i("OnDestroy", "OnDestroy");
        super.onDestroy();
    }


    /**
     * ACTION_AUDIO_BECOMING_NOISY is sent when audio output is about to move to the speaker, for
     * example when headphones are unplugged.
     */
    private class BecomingNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Mute the music stream
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_MUTE, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

}
