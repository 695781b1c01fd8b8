package dalnobex

import jp.co.oblato.fenleno.live.LiveActivity

/** Where the broadcaster's camera preview (CameraPreviewView) reports the camera's state: the live screen. */
class BroadcasterListener(@JvmField val activity: LiveActivity)
