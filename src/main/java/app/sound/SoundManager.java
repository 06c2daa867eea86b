package app.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import app.sudoku.layout.SettingsPrefs;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.drarenex.sudokupro.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundManager {
    private static final String TAG = "SoundManager";

    /**
     * Context used to read the audio setting.
     */
    private static Context appContext;

    /**
     * The legacy stream type of the SoundPool.
     */
    public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

    public static final int MAX_STREAMS = 4;

    public static final int LOOP_COUNT = 2;

    public static final int POOL_SIZE = MAX_STREAMS;

    public static final int PRIORITY = 2;

    /**
     * Priority passed to {@link SoundPool#load}.
     */
    public static final int QUALITY = 1;

    /**
     * The ringtone type.
     */
    private int ringtoneType = 2;

    /**
     * {@link Map} of sound names to SoundPool sound ids.
     */
    private Map<String, Integer> soundIds;

    /**
     * The instance.
     */
    private static volatile SoundManager instance;

    /**
     * The SoundPool, which lets us play sounds.
     *
     * @see SoundPool
     */
    private SoundPool soundPool;

    /**
     * How many more sounds may be loaded; counts down as sounds are loaded.
     */
    private int remainingStreams;

    /**
     * Source-only markers. The compiler discards them, so nothing can check them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoopMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface RingtoneType {}

    /**
     * Initialize the {@link SoundManager} and {@link SoundPool} instances.
     * @param maxStreams The maximum number of sounds that may be loaded.
     */
    private SoundManager(int maxStreams, int streamType) {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // 4 / 4 is 1, so the pool plays at most one sound at a time.
        soundPoolBuilder.setMaxStreams(MAX_STREAMS / 4);
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
        audioAttributesBuilder.setLegacyStreamType(SoundManager.STREAM_TYPE);
        AudioAttributes audioAttribs = audioAttributesBuilder.build();
        soundPoolBuilder.setAudioAttributes(audioAttribs);
        this.soundPool = soundPoolBuilder.build();

        this.remainingStreams = maxStreams;
        this.soundIds = new HashMap<String, Integer>();
    }

    /**
     * Returns the shared instance, creating it and loading all sounds on first use.
     * @param appContext
     */
    public static SoundManager getInstance(Context appContext) {
        // Overwritten on every call. play reads the audio setting through whichever context was
        // passed last.
        SoundManager.appContext = appContext;
        // Double-checked locking. It relies on instance being volatile so other threads never see
        // a half-built manager.
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {

                    // MAX_STREAMS * 4 gives 16 load slots, and exactly 16 sounds are loaded below.
                    // Once this chain runs, remainingStreams is 0 and any later load call is
                    // ignored.
                    instance = new SoundManager(SoundManager.MAX_STREAMS * 4, SoundManager.STREAM_TYPE)
                            .setRingtoneType(4)
                            .load(appContext, "splash", R.raw.splash)
                            .load(appContext, "grid1", R.raw.grid1)
                            .load(appContext, "grid2", R.raw.grid2)
                            .load(appContext, "grid3", R.raw.grid3)
                            .load(appContext, "grid4", R.raw.grid4)
                            .load(appContext, "grid5", R.raw.grid5)
                            .load(appContext, "grid6", R.raw.grid6)
                            .load(appContext, "grid7", R.raw.grid7)
                            .load(appContext, "grid8", R.raw.grid8)
                            .load(appContext, "trash", R.raw.trash)
                            .load(appContext, "success", R.raw.success)
                            .load(appContext, "pop1", R.raw.pop1)
                            .load(appContext, "pop2", R.raw.pop2)
                            .load(appContext, "button", R.raw.button)
                            .load(appContext, "slide1", R.raw.slide1)
                            .load(appContext, "slide2", R.raw.slide2)
                    ;
                }
            }
        }
        return instance;
    }

    /**
     * Load a raw resource sound track and store it in the Sounds {@link HashMap}.
     */
    public SoundManager load(Context context, @NonNull String track, @RawRes int assetId) {
        // When the budget is used up, the track is silently not registered, and play with that
        // name does nothing.
        if (this.remainingStreams == 0) {
            // Do nothing.
            return this;
        }

        // Decrement index.
        --this.remainingStreams;

        // Load and add to HashMap.
        this.soundIds.put(track, this.soundPool.load(context, assetId, SoundManager.QUALITY));

        return this;
    }

    /**
     * Load from file path a sound track and store it in the Sounds {@link HashMap}.
     */
    public SoundManager loadFromPath(Context context, @NonNull String track, @NonNull String uriString) {
        if (this.remainingStreams == 0) {
            // Do nothing.
            return this;
        }

        // Decrement index.
        --this.remainingStreams;

        // Load and add to HashMap.
        this.soundIds.put(track, this.soundPool.load(uriString, SoundManager.QUALITY));

        return this;
    }

    /**
     * Plays a loaded sound if audio is enabled in the settings.
     * @param track The name of the sound that we wish to play back.
     * @param loop true loops forever, false plays once.
     */
    public void play(@NonNull String track, boolean loop) {
        // Unknown names are ignored. The audio setting is read on every call, so a change applies
        // at once.
        if(soundIds.containsKey(track) && soundIds.get(track) != null) {
            // Check user preference.
            if(SettingsPrefs.getBooleanSetting(R.string.settings_audio, appContext)){
                // A loop value of -1 repeats until stopped, and 0 plays once. Volume, priority and
                // rate are fixed.
                soundPool.play(soundIds.get(track), 1f, 1f, 1, loop ? -1 : 0, 1f);
            }
        }
    }

    /**
     * Plays the sound named "default".
     */
    public void playDefault() {
        // Plays only if a sound was registered under "default".
        this.play("default", false);
    }

    /**
     * Play a random grid sound.
     */
    public void playRandomGrid(boolean loop){
        // nextInt(8) + 1 gives 1 to 8, which matches the names grid1 to grid8 registered in
        // getInstance.
        int index = new Random().nextInt(8) + 1;
        String track = "grid" + index;
        if(soundIds.containsKey(track) && soundIds.get(track) != null) {
            // Check user preference.
            boolean isSoundOn = SettingsPrefs.getBooleanSetting(R.string.settings_audio, appContext);
            if (isSoundOn) {
                soundPool.play(soundIds.get(track), 1f, 1f, 1, loop ? -1 : 0, 1f);
            }

        }
    }

    /**
     * Clearing instance makes the next getInstance build a new pool and reload every sound. This
     * object's pool stays released.
     */
    public void release() {
        if (this.soundPool != null) {
            this.soundPool.release();
            SoundManager.instance = null;
        }
    }

    public void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener completeListener) {
        this.soundPool.setOnLoadCompleteListener(completeListener);
    }

    /**
     * Sets the ringtone type.
     * @param mRingtoneType The ringtone type to be used.
     */
    public SoundManager setRingtoneType(int mRingtoneType) {
        // Returns this so it can be chained while building.
        this.ringtoneType = mRingtoneType;
        return this;
    }
}
