package app.di2;

/**
 * Holds only the app-wide component, with no link to an activity-level parent.
 */
public final class FragmentComponentImpl implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent, GroupDetailUpdateLambda, coreservice.CoreServiceComponent, liveservice.LiveServiceComponent {
   public final SingletonComponentImpl singletonComponent;

   public FragmentComponentImpl(SingletonComponentImpl singletonC) {
      this.singletonComponent = singletonC;
   }
}
