package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status: a status code and its message.
 */
public final class Status {

    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getStatusCode() {
        return code;
    }

    /** Codes up to 0 are successes. */
    public boolean isSuccess() {
        return code <= 0;
    }

    /** getStatusMessage */
    public String P2() {
        return message;
    }
}
