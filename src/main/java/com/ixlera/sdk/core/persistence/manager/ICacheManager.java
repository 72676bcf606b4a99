/*
 * Generic contract for saving, reading and clearing a cached object by type.
 */
package com.ixlera.sdk.core.persistence.manager;

public interface ICacheManager<T> {

    void save(T object);

    T get(Class<T> object);

    void clear(T object);
}
