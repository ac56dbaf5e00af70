/*
 * Stand-in for the uTakePhoto library (not served by any registry): why taking a photo failed.
 */
package com.sl.utakephoto.exception;

public class TakeException extends Exception {

    public TakeException(String message) {
        super(message);
    }
}
