package app.di2;

import components.RetainedState;
import injection.Provider2;

/**
 * Builds a new RetainedState on every call and does no caching of its own.
 */
public final class ComponentProvider implements Provider2 {
   @Override
   public final Object get() {
      return new RetainedState();
   }
}
