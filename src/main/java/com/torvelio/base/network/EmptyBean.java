/*
 * Empty class with no fields, usable as a placeholder type argument.
 */
package com.torvelio.base.network;

public class EmptyBean {
}
