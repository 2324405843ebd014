/*
 * Show and hide contract for views such as ViewLeft.
 */
package com.norvovel.android.tuba40.widget;

public interface ViewBaseAction {
	public void show();
	public void hide();
}
