/*
 * Holds one SingViewModel reference, set in the constructor and final afterwards.
 */
package app.sing;

import org.jetbrains.annotations.NotNull;

import jp.co.oblato.fenleno.sing.SingViewModel;

@SuppressWarnings("WeakerAccess")
public final class SingViewModelHolder {

    @NotNull
    public final SingViewModel viewModel;

    public SingViewModelHolder(@NotNull final SingViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
