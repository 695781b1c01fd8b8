/*
 * Declares START_STATE, an interface constant initialised to zero through initialStartState.
 */
package app.initializer;

public interface StartStateHolder {
   int START_STATE = initialStartState();

   static int initialStartState() {
      return 0;
   }
}
