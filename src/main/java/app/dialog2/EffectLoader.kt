package app.dialog2

import app.sing.BeautyLevel
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel

/** Publishes the stored beauty effect, falling back to [BeautyLevel.BEAUTY_PLUS] for an unknown id. */
class EffectLoader(private val model: VisualEffectsViewModel) {
    suspend operator fun invoke() {
        val id: String = model.repository.getVisualEffectBeauty()
        // If several levels share an id, the first in declaration order wins.
        val beautyLevelType: BeautyLevel = BeautyLevel.values().firstOrNull { it.id == id }
            ?: BeautyLevel.BEAUTY_PLUS
        model.selectedBeautyEffect.value = beautyLevelType
    }
}
