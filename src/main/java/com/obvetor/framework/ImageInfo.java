/*
 * Plain holder for an image's pixel size, its texture size and its asset path.
 */
package com.obvetor.framework;

public class ImageInfo {
	public int width;
	public int height;
	public int tex_w;
	public int tex_h;
	public String path;
}
