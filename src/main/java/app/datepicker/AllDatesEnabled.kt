/*
 * Date predicate that accepts every millisecond timestamp, returning true.
 */
package app.datepicker

public object AllDatesEnabled: (Long) -> Boolean {
    override fun invoke(dateMillis: Long): Boolean {
        return true
    }
}
