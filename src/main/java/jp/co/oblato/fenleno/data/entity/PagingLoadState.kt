/*
 * Models paging as loading, failed with a throwable, or idle, each with an end-of-pagination flag;
 * Loading and Error always set it to false, and only NotLoading takes it from the caller.
 */
package jp.co.oblato.fenleno.data.entity

sealed class PagingLoadState(val endOfPaginationReached: Boolean) {
    object Loading : PagingLoadState(endOfPaginationReached = false) {
        override fun equals(other: Any?): Boolean =
            other is Loading && endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()
    }

    class Error(val error: Throwable) : PagingLoadState(endOfPaginationReached = false) {
        /**
         * Equality also compares the throwables with their own equals, which for a Throwable that
         * does not override it means the same instance.
         */
        override fun equals(other: Any?): Boolean =
            other is Error &&
                endOfPaginationReached == other.endOfPaginationReached &&
                error == other.error

        override fun hashCode(): Int = endOfPaginationReached.hashCode() + error.hashCode()
    }

    class NotLoading(endOfPaginationReached: Boolean) :
        PagingLoadState(endOfPaginationReached = endOfPaginationReached) {
        override fun equals(other: Any?): Boolean =
            other is NotLoading && endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()
    }
}
