package ua.com.wl.data.system

import android.media.MediaPlayer

/** Releases the player once its sound has played. */
class PlayerCompletionListener(private val player: MediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) = player.release()
}
