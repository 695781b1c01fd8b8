package app.startlive

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType

// Accepts any match type without further checks.
object AllowLiveMatchTypeValidator2 : (AllowLiveMatchType) -> Unit {
    /**
     * As an object, this one shared instance serves every caller.
     */
    override fun invoke(matchType: AllowLiveMatchType) {
    }
}
