/*
 * A background task asks Google Play services for the advertising id and writes it, then writes a
 * fresh random UUID as the UID, both through Utils.write.
 */
package com.cyvatro.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

/**
 * Stores the advertising id and a new UID off the UI thread. Without Google Play services the
 * advertising id is not stored; the UID always is.
 */
class GetADIDAndUID extends AsyncTask<Void, Void, Void> {
	private static final String TAG = "Cyvatro SDK";
	private final Context context;

	GetADIDAndUID(final Context context) {
		// Keeping the application context means the task does not hold the caller, such as an
		// Activity, for as long as it runs.
		this.context = context.getApplicationContext();
	}

	@Override
	protected Void doInBackground(final Void... params) {
		try {
			String adid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
			if (adid != null) {
				Utils.write(context, Utils.ADID_KEY, adid);
			}
		} catch (Exception e) {
			Log.w(TAG, "advertising id unavailable: " + e);
		}
		// This runs after the try, so a failed advertising-id lookup still stores a UID, and every
		// run writes a new random UUID.
		Utils.write(context, Utils.UID_KEY, UUID.randomUUID().toString());
		return null;
	}
}
