// Stand-in for the GL renderer (not rebuilt here): it reads an asset's size and gives the
// power-of-two texture size that the renderer would upload; it draws nothing.
package com.obvetor.framework;

import android.graphics.BitmapFactory;

import com.ly.j13.cmcc.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class GraphicsCG {
	public static final GraphicsCG inst = new GraphicsCG();

	public ImageInfo nativeLoadBmp(String path, int depth, boolean flag) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = MainActivity.getScrMgr().getAssetManager().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		ImageInfo info = new ImageInfo();
		info.path = path;
		info.width = options.outWidth;
		info.height = options.outHeight;
		info.tex_w = Image.get2n(info.width);
		info.tex_h = Image.get2n(info.height);
		return info;
	}

	public void deleteImage(Image image) {
		image.ref = null;
	}
}
