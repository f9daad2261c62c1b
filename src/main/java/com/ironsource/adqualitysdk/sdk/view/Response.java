/*
 * Holds one HTTP exchange, fixed at construction; the code and message are grouped into a nested
 * Status object that the constructor creates.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * An HTTP answer: its body, its status and how long it took.
 */
final class Response {
    private final String body;
    private final Status status;
    private final long duration;

    /**
     * The body and message are stored as given, null included, and the duration is kept in
     * whatever unit the caller measured.
     */
    Response(String body, int code, String message, long duration) {
        this.body = body;
        this.status = new Status(code, message);
        this.duration = duration;
    }

    String getBody() {
        return body;
    }

    Status getStatus() {
        return status;
    }

    long getDuration() {
        return duration;
    }

    /** The status line: code and message. */
    static final class Status {
        private final int code;
        private final String message;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        int getCode() {
            return code;
        }

        String getMessage() {
            return message;
        }
    }
}
