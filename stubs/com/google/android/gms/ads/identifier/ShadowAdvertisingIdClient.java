// Stand-in for Google Play services, the on-device service that answers AdvertisingIdClient:
// a Robolectric shadow, named in robolectric.properties. The id is made once per app data and
// kept in the "advertising_id" preferences; the limit flag is read from the same store.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {

	public static final String STORE = "advertising_id";
	public static final String ID = "id";
	public static final String LIMIT_AD_TRACKING = "limit_ad_tracking";

	@Implementation
	protected static synchronized AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
		SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
		String id = store.getString(ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			store.edit().putString(ID, id).commit();
		}
		return new AdvertisingIdClient.Info(id, store.getBoolean(LIMIT_AD_TRACKING, false));
	}
}
