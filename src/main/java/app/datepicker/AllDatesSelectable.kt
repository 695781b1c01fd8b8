/*
 * Date predicate returning true for any millisecond value, so no date is excluded.
 */
package app.datepicker

public object AllDatesSelectable: (Long) -> Boolean {
    override fun invoke(dateMillis: Long): Boolean {
        return true
    }
}
