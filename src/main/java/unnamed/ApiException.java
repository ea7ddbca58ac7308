package unnamed;

/** A failed backend call: status 0 means no answer (network), else the HTTP status with the body's error code. */
public final class ApiException extends RuntimeException {
    public final int status;
    public final String code;
    public final Long retryAfter;

    public ApiException(int status, String code, Long retryAfter, Throwable cause) {
        super(status + " " + code, cause);
        this.status = status;
        this.code = code;
        this.retryAfter = retryAfter;
    }

    public final boolean isNetworkError() {
        return status == 0;
    }

    public final boolean isUnauthorized() {
        return status == 401;
    }

    /** A missing endpoint (404) is not worth a message. */
    public final boolean shouldReport() {
        return status != 404;
    }
}
