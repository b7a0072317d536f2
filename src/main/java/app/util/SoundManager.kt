/*
 * Plays a fixed set of short sound effects through one app-wide SoundPool. init must run first. It
 * builds the pool on the music stream with up to 10 simultaneous streams and registers raw
 * resources under small integer keys in soundIds. It then loads each one and stores the returned
 * pool ID in streamIds under the same key. playSound looks up that ID, plays it at soundVolume
 * while sound is enabled, and records the active stream in playingStreams. The enabled flag and
 * the volume are read from AppPrefs when the object is first used.
 */
package app.util

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.util.SparseIntArray
import com.symero.SymeRoApplication
import karma.core.AppPrefs
import playgame.free.win.dolphin.R

object SoundManager : SoundPool.OnLoadCompleteListener {

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, so playSound
     * depends on init.
     */
    lateinit var mSoundPool: SoundPool

    private var soundEnabled = AppPrefs.getBoolean2("key_switch_sound", true)
    var soundVolume = AppPrefs.getFloat2("key_sound_volume", 1.0f)

    val soundIds = SparseIntArray()
    val streamIds = SparseIntArray()
    val playingStreams = SparseIntArray()

    fun init() {
        val builder = SoundPool.Builder()
        val attributes = AudioAttributes.Builder()
        attributes.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        builder.setAudioAttributes(attributes.build())
        builder.setMaxStreams(10)
        mSoundPool = builder.build()
        mSoundPool.setOnLoadCompleteListener(this)

        soundIds.put(1, R.raw.audio_click)
        soundIds.put(2, R.raw.audio_merge)
        soundIds.put(3, R.raw.audio_recycle)
        soundIds.put(7, R.raw.audio_reward_coin)
        soundIds.put(8, R.raw.audio_reward_coin_upwards)

        val context = SymeRoApplication.getInstance()

        streamIds.put(1, mSoundPool.load(context, soundIds[1], 1))
        streamIds.put(2, mSoundPool.load(context, soundIds[2], 1))
        streamIds.put(3, mSoundPool.load(context, soundIds[3], 1))
        streamIds.put(7, mSoundPool.load(context, soundIds[7], 1))
        streamIds.put(8, mSoundPool.load(context, soundIds[8], 1))
    }

    /**
     * loop follows SoundPool rules: 0 plays once and -1 repeats forever. For an unknown key,
     * streamIds returns 0, play then returns 0, and nothing is recorded. A later play of the same
     * key replaces the stream ID stored in playingStreams.
     */
    fun playSound(soundId: Int, loop: Int) {
        if (!soundEnabled) return
        val streamId = streamIds[soundId]
        val playingStreamId = mSoundPool.play(streamId, soundVolume, soundVolume, 0, loop, 1.0f)
        if (playingStreamId != 0) {
            playingStreams.put(soundId, playingStreamId)
        }
    }

    /**
     * Only changes the in-memory flag that playSound checks.
     */
    fun setSoundEnabled(enabled: Boolean) {
        this.soundEnabled = enabled
    }

    override fun onLoadComplete(pool: SoundPool, sampleId: Int, status: Int) {

    }

}
