/*
 * Plain getters and setters over the envelope's four fields; T is the type of result for the call.
 */
package com.beldetec.farmingworkhelp.http.bean;

/**
 * Envelope of every server answer: {success, code, message, result}.
 */
public class HttpResult<T> {
    private boolean success;
    /**
     * Boxed, so it stays null when no code is set.
     */
    private Integer code;
    private String message;
    private T result;

    /**
     * The field is named success but is read as isSuccessful; it is false until set.
     */
    public boolean isSuccessful() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
