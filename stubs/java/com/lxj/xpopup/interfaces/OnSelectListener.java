/*
 * Stand-in for com.lxj.xpopup.interfaces.OnSelectListener (XPopup).
 * Not served here: XPopup (com.lxj:xpopup / com.github.li-xiaojun:XPopup) is in no reachable
 * registry. Written from this project's callers.
 */
package com.lxj.xpopup.interfaces;

/**
 * Told which list item was chosen.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
