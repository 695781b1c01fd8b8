package dalnobex

import jp.co.oblato.fenleno.live.LiveActivity

/** What a background-music row of the live settings reports a tap to: the live screen. */
class LiveSongHandler(@JvmField val context: LiveActivity)
