package app.collections2;

import components.CityComponentType;

public final class MapEntry {
    public final Object key;
    public final Object value;

    public MapEntry(Object k, Object v) {
        this.key = k;
        this.value = v;
    }

    /**
     * A missing key or value becomes CityComponentType.INSTANCE, never null.
     */
    public MapEntry() {
        this(CityComponentType.INSTANCE, CityComponentType.INSTANCE);
    }

    public MapEntry(Object k) {
        this(k, CityComponentType.INSTANCE);
    }
}
