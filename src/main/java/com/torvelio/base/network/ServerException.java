/*
 * Checked exception carrying only a message; CommonObserver maps it to the service-error string.
 */
package com.torvelio.base.network;

/**
 * 自定义Exception
 */

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}
