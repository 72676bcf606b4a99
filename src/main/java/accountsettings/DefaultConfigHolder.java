/*
 * Holds a single shared AccountSettingsScreenState, created at class load and returned by the
 * getter.
 */
package accountsettings;

public abstract class DefaultConfigHolder {
   public static final AccountSettingsScreenState defaultConfig = new AccountSettingsScreenState();

   public static final AccountSettingsScreenState getDefaultConfig() {
      return defaultConfig;
   }
}
