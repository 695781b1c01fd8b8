/*
 * View component built for views both in activities and in fragments; it keeps only the singleton
 * component passed in.
 */
package app.di2;

public final class ViewComponentImpl implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewComponent, dagger.hilt.android.components.ViewWithFragmentComponent, views.ViewInjector {
   public final SingletonComponentImpl singletonComponent;

   public ViewComponentImpl(SingletonComponentImpl singletonC) {
      this.singletonComponent = singletonC;
   }
}
