package com.google.firebase.encoders;

/**
 * Stand-in for Firebase encoders' exception (firebase-encoders is not in the build): an object
 * could not be encoded.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
