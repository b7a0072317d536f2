/*
 * Plays the bundled background track from a started service. onCreate builds the MediaPlayer. Each
 * start command applies the music volume stored in preferences and starts playback if the track is
 * not already playing. onDestroy stops and releases the player. On completion the track is started
 * again, so it repeats until the service ends; on error the player is released.
 */
package com.symero.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import karma.core.AppPrefs as KarmaPrefs
import playgame.free.win.dolphin.R
import java.io.IOException

class BGMService : Service() {
    /**
     * Stays null when MediaPlayer.create fails, and onStartCommand then returns early without
     * playing.
     */
    private var player: MediaPlayer? = null
    override fun onCreate() {
        try {
            player = MediaPlayer.create(this, R.raw.bgm)
            player?.prepare()
            player?.setOnPreparedListener { mp ->
                applyStoredVolume(mp)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        super.onCreate()
    }

    override fun onDestroy() {
        try {
            // stop throws IllegalStateException when the player never reached a playable state; it
            // is ignored so that release still runs.
            player?.stop()
        } catch (e: IllegalStateException) {
        }
        player?.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // 每次启动 Service 都应用最新音量
            applyStoredVolume(player ?: return@onStartCommand super.onStartCommand(intent, flags, startId))

            // An already playing track is left alone, so repeated start commands only refresh the
            // volume.
            if (player?.isPlaying == false) {
                player?.start()
                player?.setOnCompletionListener { mp ->
                    restartOnCompletion(mp)
                }
                player?.setOnErrorListener { mp, _, _ ->
                    releaseOnError(mp)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private fun applyStoredVolume(mp: MediaPlayer) {
            // Defaults to 1f (full volume); the same value is set on the left and right channels.
            val volume = KarmaPrefs.instance.getFloat("key_music_volume", 1f)
            mp.setVolume(volume, volume)
        }

        private fun restartOnCompletion(mp: MediaPlayer) {
            try {
                // start after completion plays the track again from its beginning, which makes it
                // loop.
                mp.start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        /**
         * 错误后释放资源。返回 true 表示错误已处理，不再触发 [OnCompletionListener]。
         */
        private fun releaseOnError(mp: MediaPlayer): Boolean {
            try {
                mp.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }
}
