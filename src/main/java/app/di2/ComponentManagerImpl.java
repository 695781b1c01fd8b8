/*
 * Retained component for activities. It owns one ActivityRetainedLifecycle and builds a
 * ViewModelKeysProvider for each activity, passing on the shared singleton component and itself.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentManagerImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   public final SingletonComponentImpl singletonComponent;
   public final ComponentManagerImpl self;
   public Provider<ActivityRetainedLifecycle> retainedStateProvider;

   public ComponentManagerImpl(SingletonComponentImpl singletonComponent) {
      // The anonymous builder below needs this instance, and inside it the keyword this would mean
      // the builder, so the reference is stored up front.
      this.self = this;
      this.singletonComponent = singletonComponent;
      // DoubleCheck memoizes the provider, so the first getActivityRetainedLifecycle call creates
      // a RetainedLifecycleImpl and later calls return that same one.
      this.retainedStateProvider = DoubleCheck.provider(new ComponentProvider());
   }

   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return retainedStateProvider.get();
   }

   /** Hilt's activity component of each activity: one ViewModelKeysProvider. */
   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            // The activity is not kept, so every build gives a new ViewModelKeysProvider that
            // shares this manager.
            return this;
         }

         @Override
         public ActivityComponent build() {
            return new ViewModelKeysProvider(singletonComponent, self);
         }
      };
   }
}
