package app.startlive

import jp.co.oblato.fenleno.data.entity.LiveCategory

// Accepts any category without further checks.
object LiveCategoryValidator : (LiveCategory) -> Unit {
    /**
     * As an object, this one shared instance serves every caller.
     */
    override fun invoke(category: LiveCategory) {
    }
}
