package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;

/**
 * Subclasses share the "IxleraSDKPrefs" file and the SDK Gson; Ixlera's application context
 * must exist before construction.
 */
public abstract class BaseStorage {

	protected final SharedPreferences sharedPreferences = Ixlera.getApplicationContext().getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE);
	protected final Gson gson = SdkConfiguration2.getInstance().getGson();

}
