package pl.jaltavik.data.di

import android.app.Application

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory

import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.io.File

import javax.inject.Singleton

import pl.jaltavik.data.proto.ProtoHelper
import pl.jaltavik.data.proto.Settings
import pl.jaltavik.data.proto.SettingsSerializer

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Singleton
    @Provides
    fun provideAead(application: Application): Aead {
        // AEAD key managers must be registered before the keyset is built and getPrimitive is
        // called.
        ProtoHelper.execute {
            AeadConfig.register()
        }

        return ProtoHelper.execute {
            val gcmTemplate = AesGcmKeyManager.aes256GcmTemplate()
            // The AES-256-GCM keyset is stored in shared preferences, encrypted by an Android
            // Keystore master key. It is created on first run and reused afterwards.
            AndroidKeysetManager.Builder()
                .withSharedPref(application, "master_keyset", "master_key_preference")
                .withKeyTemplate(gcmTemplate)
                .withMasterKeyUri("android-keystore://master_key")
                .build()
                .keysetHandle
                .getPrimitive(Aead::class.java)
        }
    }
    /**
     * Only one DataStore may be active per file, so this stays a singleton.
     */
    @Singleton
    @Provides
    fun provideSettingsDataStore(
        application: Application,
        aead: Aead
    ): DataStore<Settings> {
        return DataStoreFactory.create(
            serializer = SettingsSerializer(aead),
            produceFile = {
                File(application.filesDir, "datastore/settings_prefs.pb")
            }
        )
    }
}
