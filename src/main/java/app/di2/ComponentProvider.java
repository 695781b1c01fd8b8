/*
 * Makes a new RetainedLifecycleImpl on each get; ComponentManagerImpl wraps it in DoubleCheck so
 * only the first one is kept.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ComponentProvider implements Provider<ActivityRetainedLifecycle> {
   @Override
   public final ActivityRetainedLifecycle get() {
      return new RetainedLifecycleImpl();
   }
}
