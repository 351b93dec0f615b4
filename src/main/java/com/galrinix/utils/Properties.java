/*
 * Loads one billing table from the app's assets when built, then looks up an item's comma-split
 * fields by id.
 */
package com.galrinix.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads billing table number {@code table}, the asset jifei{table}.properties: each item's id
 * maps to its comma separated fields.
 */
public class Properties {
	private final java.util.Properties entries = new java.util.Properties();

	public Properties(Context context, int table) {
		try (InputStream in = context.getAssets().open("jifei" + table + ".properties")) {
			entries.load(in);
		} catch (IOException e) {
			// A missing or unreadable asset is only logged, so the table stays empty and every
			// lookup gives null.
			e.printStackTrace();
		}
	}

	public String[] getJiFei(String payId) {
		String entry = entries.getProperty(payId);
		// An unknown id gives null rather than an empty array.
		return entry == null ? null : entry.split(",");
	}
}
