/*
 * Plays short sounds from resources through one SoundPool, sized for three simultaneous streams.
 * play loads the resource and records it in pending under the sample ID the pool returns. When
 * that load finishes, the pool's listener takes the entry out, starts playback with the stored
 * loop count and saves the resulting stream ID in soundMap under the resource ID. pause, resume
 * and stop look up that stream ID, so they act only once the load has finished and playback has
 * started.
 */
package cn.wildfirechat.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

public class SoundPlayer {
    private Context appContext;
    private SoundPool soundPool;
    private static final String TAG = "SoundPlayer";
    private static final int MAX_SOUNDS = 3;
    /**
     * Maps each resource ID to the stream ID of its latest playback. Playing the same resource
     * again replaces the entry, so later pause, resume and stop calls reach only the newest
     * stream.
     */
    private HashMap<Integer, Integer> soundMap = new HashMap<>();
    /**
     * Loads not yet complete: sound ID to {resource ID, loop count}.
     */
    private HashMap<Integer, int[]> pending = new HashMap<>();

    public SoundPlayer(Context appContext) {
        this.appContext = appContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().
                    setMaxStreams(MAX_SOUNDS).
                    build();
        } else{
            soundPool = new SoundPool(MAX_SOUNDS, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            int[] load = pending.remove(sampleId);
            if (load != null) {
                // Plays at volume 1.0 on both channels, priority 1 and rate 1.0. load[1] is
                // SoundPool's loop count, so 0 plays once and -1 repeats until stopped.
                soundMap.put(load[0], soundPool.play(sampleId, 1.0f, 1.0f, 1, load[1], 1.0f));
            }
        });
    }

    public void play(int res, int time){
        // Start and loop sound after loading; the pool's one listener finds what each load was for.
        pending.put(soundPool.load(appContext, res, 1), new int[]{res, time});
    }
    public void play(int res){
        play(res, 0);
    }


    public void pause(int res){

        if (soundPool != null){
            Integer mStreamID = soundMap.get(res);
            if (mStreamID != null) {
                soundPool.pause(mStreamID);
            }
        }
    }

    public void resume(int res){

        if (soundPool != null){
            Integer mStreamID = soundMap.get(res);
            if (mStreamID != null) {
                soundPool.resume(mStreamID);
            }
        }
    }

    public void stop(int res){

        if (soundPool != null){
            Integer mStreamID = soundMap.get(res);
            if (mStreamID != null) {
                soundPool.stop(mStreamID);
            }
        }
    }

    public void release(){
        Log.d(TAG, "Cleaning resources..");
        if(soundPool!=null){
            soundPool.autoPause();
            soundPool.release();
        }
    }
}
