package app.transition

import com.google.android.material.transition.Hold

/** Exit transition of a search page while a detail screen's container transform runs over it. */
class ExitTransition : Hold()
