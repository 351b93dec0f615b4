/*
 * Wraps an image held either as a native texture reference (ref) or as an Android Bitmap (bmp),
 * chosen by DeviceConfig.SUPPORT_GL. createImage fills one of them, the size getters read the
 * active one, and destroy releases it.
 */
package com.obvetor.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ly.a13.tools.DeviceConfig;
import com.ly.j13.cmcc.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	private static final String SUFFIX_TEX = ".tex";

	boolean m_bDestroy = true;

	ImageInfo ref = null;

	public Bitmap bmp = null;

	Image() {
	}

	public static Image createImage(String resPath, int depth) {
		Image img = new Image();

		if (DeviceConfig.SUPPORT_GL)
			img.ref = GraphicsCG.inst.nativeLoadBmp(resPath, depth, false);
		else
			try (InputStream in = MainActivity.getScrMgr().getAssetManager()
					.open(resPath)) {
				// On IOException the trace is printed and bmp stays null, yet the image is still
				// returned marked as not destroyed.
				img.bmp = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		img.m_bDestroy = false;
		return img;
	}

	public static int get2n(int n) {
		// Returns the smallest power of two not below n, with 2 as the minimum. For example, 100
		// gives 128 and 1 gives 2.
		int p = 2;
		while (p < n) {
			p <<= 1;
		}
		return p;
	}

	public int getWidth() {
		if (DeviceConfig.SUPPORT_GL)
			return ref != null ? ref.width : 0;
		return bmp.getWidth();
	}

	public int getHeight() {
		if (DeviceConfig.SUPPORT_GL)
			return ref != null ? ref.height : 0;
		return bmp.getHeight();
	}

	public int getTexWidth() {

		// The texture size may exceed the image size. It is 0 when no native reference exists.
		return ref != null ? ref.tex_w : 0;
	}

	public int getTexHeight() {
		return ref != null ? ref.tex_h : 0;
	}

	public void destroy() {
		m_bDestroy = true;
		if (DeviceConfig.SUPPORT_GL)
			GraphicsCG.inst.deleteImage(this);
		else {
			// In the bitmap branch, ref is dropped only when it carries no path.
			if (ref != null && ref.path == null)
				ref = null;
			if (bmp != null) {
				bmp.recycle();
				
				bmp = null;
				
			}
		}

	}

}
