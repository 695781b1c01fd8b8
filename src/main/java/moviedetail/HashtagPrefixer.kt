/*
 * Prefixes one # to any string, so cats becomes #cats.
 */
package moviedetail

object HashtagPrefixer : (String) -> String {
    override fun invoke(p1: String): String {
        return "#$p1"
    }
}
