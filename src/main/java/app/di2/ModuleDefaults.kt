package app.di2

import jp.co.oblato.fenleno.data.entity.SongCategoriesProvider
import jp.co.oblato.fenleno.data.entity.SongCategory

/** The song categories that song search shows: every category, in declaration order. */
class ModuleDefaults : SongCategoriesProvider {
    override fun getSongCategories(): List<SongCategory> = SongCategory.entries
}
