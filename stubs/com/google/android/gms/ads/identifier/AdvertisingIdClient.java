/*
 * Stand-in for Google Play services' advertising id (play-services-ads-identifier is not served by
 * the registry; ad services are not rebuilt). It answers as a device whose user has reset and
 * limited ad tracking does: the zeroed id.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
	public static final class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	public static Info getAdvertisingIdInfo(Context context) {
		return new Info("00000000-0000-0000-0000-000000000000");
	}
}
