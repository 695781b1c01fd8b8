/*
 * Copies every entry of a SharedPreferences view into a DataStore Preferences snapshot and returns
 * the merged result. invoke binds the view and the current preferences to a fresh instance and
 * runs the body at once. The body filters out the -1 user-id entries, then writes each remaining
 * value under a key typed to match its Java class.
 */
package app.db.migration;

import androidx.datastore.migrations.SharedPreferencesView;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lambda.FunctionLambda;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsToPreferencesMigration extends FunctionLambda implements Function3<Object, Object, Object, Object> {
   public SharedPreferencesView view;
   /**
    * This is the current DataStore state. It is copied before editing, so the instance passed in
    * is not changed.
    */
   public Preferences preferences;

   public SharedPrefsToPreferencesMigration(Continuation continuation) {
      super(3, continuation);
   }

   @Override
   public final Object invoke(Object view, Object preferences, Object continuation) {
      SharedPrefsToPreferencesMigration migration = new SharedPrefsToPreferencesMigration((Continuation) continuation);
      migration.view = (SharedPreferencesView) view;
      migration.preferences = (Preferences) preferences;
      return migration.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SharedPreferencesView view = this.view;
      // Existing keys stay unless a copied entry of the same name and type overwrites them.
      MutablePreferences preferences = this.preferences.toMutablePreferences();
      Map<String, Object> all = view.getAll();
      Map<String, Object> filtered = new LinkedHashMap<>();

      // Skip user ids that still hold the -1 placeholder
      for (Map.Entry<String, Object> entry : all.entrySet()) {
         // Equality is by value and type, so only an Integer -1 is dropped. For example,
         // {"userId": -1, "volume": 0.5f} keeps just volume, and a Long -1 under "userId" would
         // still be copied.
         if (!(Intrinsics.areEqual(entry.getKey(), "userId")
            && Intrinsics.areEqual(entry.getValue(), new Integer(-1))
            || Intrinsics.areEqual(entry.getKey(), "lockedUserId") && Intrinsics.areEqual(entry.getValue(), new Integer(-1)))) {
            // A LinkedHashMap keeps the view's iteration order, so later writes follow that order.
            filtered.put(entry.getKey(), entry.getValue());
         }
      }

      Iterator<Map.Entry<String, Object>> iterator = filtered.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry<String, Object> entry = iterator.next();
         String key = entry.getKey();
         Object value = entry.getValue();
         // Only Boolean, Float, Integer, Long and String values are written. Any other type, such
         // as a string set, falls through every branch and is not copied.
         if (value instanceof Boolean) {
            preferences.set(PreferencesKeys.booleanKey(key), (Boolean) value);
         } else if (value instanceof Float) {
            preferences.set(PreferencesKeys.floatKey(key), (Float) value);
         } else if (value instanceof Integer) {
            preferences.set(PreferencesKeys.intKey(key), (Integer) value);
         } else if (value instanceof Long) {
            preferences.set(PreferencesKeys.longKey(key), (Long) value);
         } else if (value instanceof String) {
            preferences.set(PreferencesKeys.stringKey(key), (String) value);
         }
      }

      // Hands back a read-only snapshot of the edited copy.
      return preferences.toPreferences();
   }
}
