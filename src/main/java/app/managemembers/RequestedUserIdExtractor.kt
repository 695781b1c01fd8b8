package app.managemembers

/**
 * Gives the LazyList key for member rows. A duplicate userId makes Compose throw.
 */
object RequestedUserIdExtractor : (Member) -> String {
    override fun invoke(it: Member): String {
        return it.userId
    }
}
