/*
 * Creates the single shared instance at class load and gives its inherited field b a new Container
 * before publishing it.
 */
package datastore.prefs;

import androidx.datastore.preferences.protobuf.l_2;

import containers.Container;

public final class PreferencesHolder extends l_2 {
   public static final PreferencesHolder instance;

   static {
      PreferencesHolder holder = new PreferencesHolder();
      holder.b = new Container<>();
      instance = holder;
   }
}
