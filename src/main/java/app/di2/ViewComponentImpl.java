package app.di2;

/**
 * Like the fragment-level object, it keeps only the app-wide component.
 */
public final class ViewComponentImpl implements provider.GeneratedComponent, views.ViewInjector {
   public final SingletonComponentImpl singletonComponent;

   public ViewComponentImpl(SingletonComponentImpl singletonC) {
      this.singletonComponent = singletonC;
   }
}
