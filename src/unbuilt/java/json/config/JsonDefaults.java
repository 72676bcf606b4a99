/*
 * Builds one shared serializer at class load from an AdapterBuilder holding a single
 * AdapterFactory, built for Object with the default adapter set.
 */
package json.config;

import app.ui2.AdapterBuilder;

import serial.AdapterFactory;
import serial.JsonAdapterHolder;
import serial.MoshiHolder;

import serialutil.JsonAdapterSet;

public abstract class JsonDefaults {

    public static final JsonAdapterHolder serializer;

    static {
        AdapterBuilder builder = new AdapterBuilder();
        builder.add(new AdapterFactory(6));
        serializer = new MoshiHolder(builder).build(Object.class, JsonAdapterSet.DEFAULT, null);
    }
}
