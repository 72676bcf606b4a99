/*
 * Implements the cache contract with the shared preferences and Gson inherited from BaseStorage,
 * but only for GetAccountInformation, which it stores as JSON under its class name. Other types
 * are ignored on save and clear and give null on get. getInstance shares one lazily created
 * instance.
 */
package com.ixlera.sdk.core.persistence.manager;

import com.ixlera.sdk.BaseStorage;
import com.ixlera.sdk.client.model.GetAccountInformation;

public final class CacheManager<T> extends BaseStorage implements ICacheManager<T> {

    private static ICacheManager instance;

    private CacheManager() {
    }

    private void saveAccountInformation(GetAccountInformation getAccountInformation) {
        String accountInformationPreferenceString = gson.toJson(getAccountInformation);

        // The key is the runtime class name, which equals GetAccountInformation.class.getName()
        // because save calls this only for that exact class, so load and remove find the same
        // entry.
        sharedPreferences.edit().putString(getAccountInformation.getClass().getName(), accountInformationPreferenceString).apply();
    }

    private void removeAccountInformation() {
        sharedPreferences.edit().remove(GetAccountInformation.class.getName()).apply();
    }

    private GetAccountInformation loadAccountInformation() {
        // With no stored entry the string is null, and Gson's fromJson then returns null.
        String accountInformationPreferenceString = sharedPreferences.getString(GetAccountInformation.class.getName(), null);
        return gson.fromJson(accountInformationPreferenceString, GetAccountInformation.class);
    }

    public static <T> ICacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager<T>();
        }
        return instance;
    }

    @Override
    public void clear(T object) {
        // The exact class comparison skips subclasses, and a null object throws
        // NullPointerException here. save behaves the same way.
        if (object.getClass() == GetAccountInformation.class) {
            removeAccountInformation();
        }
    }

    @Override
    public T get(Class<T> clazz) {
        if (clazz == GetAccountInformation.class) {
            return (T) loadAccountInformation();
        }
        return null;
    }

    @Override
    public void save(T object) {
        if (object.getClass() == GetAccountInformation.class) {
            saveAccountInformation((GetAccountInformation) object);
        }
    }

}
