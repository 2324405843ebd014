/*
 * Stand-in for com.youth.banner.BannerConfig (banner 1.4.x API).
 * Not served here: com.youth.banner:banner 1.4.x is in no registry, and the served 2.x artifact
 * has another API without this class. Written from this project's callers, which also pass the
 * same values as plain numbers (style 1, gravity 6).
 */
package com.youth.banner;

/**
 * Values for Banner.setBannerStyle and Banner.setIndicatorGravity.
 */
public class BannerConfig {

    /** Banner style: an indicator of the current page. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
