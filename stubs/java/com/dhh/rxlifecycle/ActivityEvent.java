/*
 * Stand-in for com.dhh.rxlifecycle.ActivityEvent (dhh RxLifecycle), which is not served here.
 * BaseActivity pushes these events into its lifecycle subject; only the two it uses are here
 * (the spelling onDestory is the library's).
 */
package com.dhh.rxlifecycle;

public enum ActivityEvent {
    onCreate,
    onDestory
}
