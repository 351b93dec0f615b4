/*
 * Global switch for the GL image path, off by default; ImageTest turns it on and off.
 */
package com.ly.a13.tools;

public class DeviceConfig {
	public static boolean SUPPORT_GL = false;
}
