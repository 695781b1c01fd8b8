/*
 * A singleton callback that receives a CachedMovie and does nothing with it.
 */
package profile.uploadedcontent.ui

import app.event.CachedMovie

object MovieDetailIgnoredLambda : Function1<CachedMovie, Unit> {
    override fun invoke(p1: CachedMovie) {}
}
