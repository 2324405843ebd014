/*
 * An empty class with no fields, methods or constructors of its own.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

public class ChildrenListBean {
}
