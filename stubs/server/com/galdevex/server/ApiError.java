// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

/** A refused call, answered as {code, message} (see BackendServer). */
public class ApiError extends Exception {
    final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiError(String message) {
        this(BackendServer.FAIL, message);
    }
}
