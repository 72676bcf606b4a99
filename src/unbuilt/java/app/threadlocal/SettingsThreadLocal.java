/*
 * Gives each thread its own MockConfig built from one shared MockKInitializer. All but one of the
 * config's parts are taken from the initializer's fields. The remaining part is a new
 * AnimateStartStep for each thread.
 */
package app.threadlocal;

import app.assets.MockConfig;

/**
 * Creates a per-thread configuration from the settings instance.
 */
public final class SettingsThreadLocal extends ThreadLocal {
	public final MockKInitializer settings;
	
	public SettingsThreadLocal(MockKInitializer settings) {
		super();
		this.settings = settings;
	}
	
	@Override
	public final Object initialValue() {
		// Runs on a thread's first get when no value has been set, and reads the settings fields
		// at that moment.
		return new MockConfig(settings.stubRepository, settings.instantiator, settings.logFactory, settings.proxyMaker,
				settings.stubCallback, settings.logger, settings.verificationRecorder,
				new AnimateStartStep(settings, 0), settings.stubRepositoryHolder);
	}
}
