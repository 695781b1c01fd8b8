package app.editgroup

import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

/**
 * As a (Boolean) -> Unit, it fits a switch's change callback.
 */
internal class EditGroupFlagSetter(
    private val viewModel: EditGroupViewModel,
    private val flag: Int,
) : Function1<Boolean, Unit> {

    public override fun invoke(checked: Boolean) {
        // 0 sets the public flag, any other value the live-limited flag
        when (flag) {
            // The value is stored as received; any inversion happens in the caller.
            0 -> viewModel.onPublicChange(checked)
            else -> viewModel.onLiveLimitedChange(checked)
        }
    }
}
