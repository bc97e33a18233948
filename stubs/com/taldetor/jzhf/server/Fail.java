// Stands in for the app's server: an answer with an error status instead of data.
package com.taldetor.jzhf.server;

/**
 * Thrown by a route to answer with the envelope status the app maps to its exceptions: 0 a failed
 * request (its info is shown), 2 a missing or expired token, 3 the account logged in elsewhere,
 * 4 an app too old to serve.
 */
final class Fail extends RuntimeException {
    final int status;

    Fail(int status, String info) {
        super(info);
        this.status = status;
    }
}
