/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it from the owner
 * each time invoke runs.
 */
package dalnobex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultViewModelProviderFactoryLazy(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
