/*
 * Loads effects into a SoundPool that plays at most 8 streams at once, keyed by indexes the caller
 * chooses, and plays them at the current music-stream volume. Call initSounds first, then addSound
 * once for each index.
 */
package drowning.zebra.allmyenemiespriv;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Efectos de sonido del juego sobre un SoundPool
 */
public class SoundManager {

	SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager mAudioManager;
	private Context mContext;

	public void initSounds(Context theContext) {
		mContext = theContext;
		mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index, int soundID) {
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundID, 1));
	}

	public void playSound(int index) {
		// Casting to float before dividing avoids integer division: a volume of 10 out of 15 gives
		// about 0.67 for both channels.
		float volumen = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// If an index was never added, get returns null, and unboxing it throws.
		mSoundPool.play(mSoundPoolMap.get(index), volumen, volumen, 1, 0, 1f);
	}
}
