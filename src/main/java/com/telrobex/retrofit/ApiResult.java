package com.telrobex.retrofit;

/**
 * The envelope every backend answer comes in:
 * <pre>
 * {"code": "success", "message": "...", "result": ...}
 * </pre>
 * The call succeeded when code is "success"; any other code is a failure the server reports
 * (for example "1003", "2063"), and message then says why. "result" holds the payload, shaped as
 * the endpoint's bean, or null; on a failure it may carry extra data, which callers read from
 * {@link #getJsonStr()}. Failures that never reach the server are built locally with
 * {@link Status#ERROR_NET} or {@link Status#ERROR_DATA}.
 */
public class ApiResult<T> {

    public static final String CODE_SUCCESS = "success";

    /**
     * Code of the answer to a request of a session that ended because the same account logged in on
     * another device.
     */
    public static final String CODE_LOGGED_IN_ELSEWHERE = "logged_in_elsewhere";

    /**
     * Code of the results built locally, when no answer from the server could be read.
     */
    public static final String CODE_LOCAL_ERROR = "-1";

    public enum Status {
        /**
         * The server answered with code "success".
         */
        TYPE_TRUE,
        /**
         * The server answered with another code.
         */
        TYPE_FALSE,
        /**
         * No answer: the connection failed or the HTTP status was not 2xx.
         */
        ERROR_NET,
        /**
         * An answer that could not be read as this envelope.
         */
        ERROR_DATA
    }

    private String code;

    private String message;

    private T result;

    /**
     * Set only on results built locally; a server answer takes its status from the code.
     */
    private transient Status status;

    /**
     * The whole answer as received.
     */
    private transient String jsonStr;

    public ApiResult() {
    }

    ApiResult(Status status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public Status getStatus() {
        if (status != null) {
            return status;
        }
        return CODE_SUCCESS.equals(code) ? Status.TYPE_TRUE : Status.TYPE_FALSE;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
