/*
 * Writes a switch's checked state back into the view model for two-way binding: kind 0 copies
 * rectangleSwitch into isRangeEnabled, and any other kind copies squareSwitch into
 * isFilterEnabled. Both the view model and the target LiveData are null-checked, so a change made
 * before either exists is dropped.
 */
package jalvevel.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;

public final class ToggleInverseListener implements InverseBindingListener {

    /**
     * Selects the switch and target pair; only 0 is distinguished, so every nonzero value behaves
     * the same way.
     */
    public final int kind;
    public final MovieEditBindingImpl binding;

    public ToggleInverseListener(final MovieEditBindingImpl binding, final int kind) {
      this.kind = kind;
      this.binding = binding;
    }

    @Override
    public final void onChange() {
      switch (kind) {
        case 0: {
          // check if switch is checked
          final Boolean rectangleSwitchSquareboxSquareSwitch8 = binding.rectangleSwitch.isChecked();

          // read viewModel
          final JalveVelViewModel viewModel = binding.mViewModel;
          final Boolean viewModelExists = (viewModel != null);

          if (viewModelExists) {
            // viewModel.isRangeEnabled
            final MutableLiveData<Boolean> isRangeEnabled = viewModel.isRangeEnabled;
            final Boolean isRangeEnabledExists = (isRangeEnabled != null);

            if (isRangeEnabledExists) {
              // MutableLiveData.setValue must be called on the main thread and dispatches the new
              // value to active observers immediately.
              isRangeEnabled.setValue(rectangleSwitchSquareboxSquareSwitch8);
            }
          }
          return;
        }

        default: {
          // check if switch is checked
          final Boolean squareSwitchSquareboxSquareSwitch9 = binding.squareSwitch.isChecked();

          // read viewModel
          final JalveVelViewModel viewModel = binding.mViewModel;
          final Boolean viewModelExists = (viewModel != null);

          if (viewModelExists) {
            // viewModel.isFilterEnabled
            final MutableLiveData<Boolean> isFilterEnabled = viewModel.isFilterEnabled;
            final Boolean isFilterEnabledExists = (isFilterEnabled != null);

            if (isFilterEnabledExists) {
              // The same main-thread rule applies here; a null isFilterEnabled skips the write
              // without error.
              isFilterEnabled.setValue(squareSwitchSquareboxSquareSwitch9);
            }
          }
          return;
        }
      }
    }
}
