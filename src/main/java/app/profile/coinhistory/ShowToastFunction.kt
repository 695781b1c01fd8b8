/*
 * Shows a throwable as an error toast in the given context.
 */
package app.profile.coinhistory

import android.content.Context
import app.ui.showErrorToast

public class ShowToastFunction(private val context: Context) : Function1<Throwable, Unit> {
  public override operator fun invoke(error: Throwable) {
    context.showErrorToast(error)
  }
}
