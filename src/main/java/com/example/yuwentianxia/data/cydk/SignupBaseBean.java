/*
 * Holds an error string, an error_code string and a success flag, and enforces no link between
 * them.
 */
package com.example.yuwentianxia.data.cydk;

public class SignupBaseBean {
    private String error;
    private String error_code;
    private boolean success;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    /**
     * isSuccess and getSuccess read the same field, which stays false until setSuccess(true) is
     * called.
     */
    public boolean isSuccess() {
        return success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
