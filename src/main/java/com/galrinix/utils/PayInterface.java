/*
 * Callback pair that reports whether a purchase succeeded or failed.
 */
package com.galrinix.utils;

public interface PayInterface {
	void success();

	void fail();
}
