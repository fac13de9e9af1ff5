package com.rent.zona.baselib.network.httpbean;

/**
 * A request that failed: the server refused it (its status and msg) or it never got an answer.
 */
public class TaskException extends Exception {
    private final String code;
    private final String desc;

    public TaskException(String code, String desc) {
        super(desc);
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    /** The text to show the user. */
    public String getDesc() {
        return desc;
    }
}
