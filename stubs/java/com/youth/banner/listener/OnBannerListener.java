/*
 * Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.4.x API).
 * Not served here: com.youth.banner:banner 1.4.x is in no registry, and the served 2.x artifact
 * has another API. Written from this project's callers.
 */
package com.youth.banner.listener;

/**
 * Told which page of the banner was tapped.
 */
public interface OnBannerListener {

    /** @param position index of the tapped image in the list given to setImages, from 0 */
    void OnBannerClick(int position);
}
