package app.di2;

import injection.Provider2;
import retained.RetainedComponent;
import injection.ScopedProvider;

public final class ComponentManagerImpl implements RetainedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, provider.GeneratedComponent {
   public final SingletonComponentImpl singletonComponent;
   public final ComponentManagerImpl self;
   public Provider2 retainedStateProvider;

   public ComponentManagerImpl(SingletonComponentImpl singletonComponent) {
      this.self = this;
      this.singletonComponent = singletonComponent;
      // Wrapped once here, per manager instance; the bare ComponentProvider would hand out a new
      // RetainedState on every get().
      this.retainedStateProvider = ScopedProvider.of(new ComponentProvider());
   }
}
