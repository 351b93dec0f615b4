/*
 * Abstract base declaring the lifecycle and resource hooks that each game element must implement.
 */
package com.ly.a13.element;

public abstract class StandardElement {
	public abstract void initAll();

	public abstract void destroyAll();

	public abstract void resetAll();

	public abstract void loadRes();

	public abstract void releaseRes();
}
