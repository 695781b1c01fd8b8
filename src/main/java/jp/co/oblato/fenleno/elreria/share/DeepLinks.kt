package jp.co.oblato.fenleno.elreria.share

/** The deep links of the share screen shown after a movie is posted; {id} is the movie id. */
object DeepLinks {
    const val SING_SHARE = "fenleno://movies/{id}/share"
}
