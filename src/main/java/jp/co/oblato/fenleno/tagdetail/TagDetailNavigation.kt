package jp.co.oblato.fenleno.tagdetail

/** Where a hashtag page opens from a link: the tag's slug in the path. */
object TagDetailNavigation {
    const val TAG_DETAIL_PATH = "fenleno://tags/{slug}"
}
