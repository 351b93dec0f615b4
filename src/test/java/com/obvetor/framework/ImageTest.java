/*
 * Loads a 48 by 32 asset through Image, with and without GL. It checks sizes, texture sizes
 * rounded up to powers of two, and the cleanup done by destroy. It also checks that a missing
 * asset gives an empty Image rather than an exception.
 */
package com.obvetor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.ly.a13.tools.DeviceConfig;
import com.ly.j13.cmcc.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
	@Test
	public void loadsAssetsWithAndWithoutGlAndSurvivesAMissingOne() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Image image = Image.createImage("placeholder.png", 0);
		assertEquals(48, image.getWidth());
		assertEquals(32, image.getHeight());
		Bitmap bmp = image.bmp;
		image.destroy();
		// destroy recycles the bitmap and drops the reference to it.
		assertTrue(bmp.isRecycled());
		assertNull(image.bmp);

		// A missing asset yields an Image whose bmp is null instead of throwing.
		assertNull(Image.createImage("missing.png", 0).bmp);

		DeviceConfig.SUPPORT_GL = true;
		try {
			image = Image.createImage("placeholder.png", 0);
			assertEquals(48, image.getWidth());
			assertEquals(32, image.getHeight());
			// Texture sizes round up to a power of two, so 48 becomes 64 and 32 stays 32.
			assertEquals(64, image.getTexWidth());
			assertEquals(32, image.getTexHeight());
			image.destroy();
			// Destroying a GL image resets its texture size to 0.
			assertEquals(0, image.getTexWidth());
		} finally {
			// The flag is static, so it is turned off again even if an assertion fails.
			DeviceConfig.SUPPORT_GL = false;
		}
	}
}
