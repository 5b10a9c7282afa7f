/*
 * Unchecked exception that carries only a message string, passed straight to RuntimeException.
 */
package com.brileto.www.baserx;

public class ServerException extends RuntimeException {
    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
