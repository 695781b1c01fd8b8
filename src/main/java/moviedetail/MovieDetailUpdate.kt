/*
 * Acts as a no-argument callback that writes a new value into viewModel.state, so observers of
 * that state see the change. The new value is built from the [state] snapshot captured at
 * construction, not from the current viewModel value. Any property changed in the view model after
 * this callback was created is therefore overwritten with the snapshot's value.
 */
package moviedetail

import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

// Publishes a copy of [state] in which one nullable property is reset to null;
// [mode] picks the 18th, 19th or (any other value) 20th constructor property.
internal class MovieDetailUpdate(val viewModel: MovieDetailViewModel, val state: MovieDetailUiState, val mode: Int) : () -> Unit {
    override fun invoke() {
        // For example, mode 5 matches neither 0 nor 1 and clears the 20th property.
        when (mode) {
            0 -> {
                viewModel.state.value = with(state) {
                    // Properties 1 to 17 are passed back positionally, and the null fills the 18th
                    // parameter. The copy parameters that are left out default to the receiver's
                    // values, so properties after the 18th also keep their [state] values.
                    copy(
                        component1(), component2(), component3(), component4(), component5(),
                        component6(), component7(), component8(), component9(), component10(),
                        component11(), component12(), component13(), component14(), component15(),
                        component16(), component17(), null,
                    )
                }
            }
            1 -> {
                viewModel.state.value = with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(),
                        component6(), component7(), component8(), component9(), component10(),
                        component11(), component12(), component13(), component14(), component15(),
                        component16(), component17(), component18(), null,
                    )
                }
            }
            else -> {
                // Passing 19 components keeps everything before the 20th property, and the
                // trailing null clears it.
                viewModel.state.value = with(state) {
                    copy(
                        component1(), component2(), component3(), component4(), component5(),
                        component6(), component7(), component8(), component9(), component10(),
                        component11(), component12(), component13(), component14(), component15(),
                        component16(), component17(), component18(), component19(), null,
                    )
                }
            }
        }
    }
}
