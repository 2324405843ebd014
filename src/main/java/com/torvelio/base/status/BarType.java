/*
 * Three bar choices: status bar, navigation bar, or all bars.
 */
package com.torvelio.base.status;

public enum  BarType {
    STATUS_BAR,
    NAVIGATION_BAR,
    ALL_BAR
}
