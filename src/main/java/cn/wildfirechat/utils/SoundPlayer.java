package cn.wildfirechat.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

/**
 * Plays raw sound resources through one SoundPool and remembers the latest stream ID per resource
 * ID, so pause, resume and stop act on the stream started most recently for that resource.
 */
public class SoundPlayer {
    private Context appContext;
    private SoundPool soundPool;
    private static final String TAG = "SoundPlayer";
    /**
     * At most three streams play at once; starting a fourth stops a lower-priority one.
     */
    private static final int MAX_SOUNDS = 3;
    private HashMap<Integer, Integer> soundMap = new HashMap<>();

    public SoundPlayer(Context appContext) {
        this.appContext = appContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().
                    setMaxStreams(MAX_SOUNDS).
                    build();
        } else{
            // Older platforms lack the builder, so the stream type is given here as music.
            soundPool = new SoundPool(MAX_SOUNDS, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * time is the SoundPool loop count: -1 loops forever, 0 plays once, 2 plays three times.
     */
    public void play(int res, int time){
        final int soundID = soundPool.load(appContext, res, 1        );
        // Start and loop sound after loading
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            int mStreamID = soundPool.play(soundID, 1.0f, 1.0f, 1,  time, 1.0f);
            // Nothing is stored until loading completes, so pause, resume or stop called before
            // then does nothing.
            soundMap.put(res, mStreamID);

        });

    }
    public void play(int res){
        final int soundID = soundPool.load(appContext, res, 1        );
        // Start sound once after loading
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            int mStreamID = soundPool.play(soundID, 1.0f, 1.0f, 1,  0, 1.0f);
            soundMap.put(res, mStreamID);

        });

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
            // Pauses every active stream before the pool's native resources are freed.
            soundPool.autoPause();
            soundPool.release();
        }
    }
}
