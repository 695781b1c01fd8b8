package transition

import androidx.transition.Fade

/** The exit transition of a list screen: the list fades out. */
class ListExitTransition : Fade(OUT)
