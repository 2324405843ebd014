/*
 * Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.constant.SpinnerStyle.
 * Not served here: no registry serves the 1.0.x artifact (the served 2.x kernel lives in another
 * package). Written from this project's callers, which only pass Translate.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while it is pulled. The stand-in layout shows every header and
 * footer the same way, so the style is only kept.
 */
public enum SpinnerStyle {
    /** The header or footer moves along with the content. */
    Translate
}
