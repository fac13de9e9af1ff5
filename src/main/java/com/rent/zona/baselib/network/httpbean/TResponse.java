package com.rent.zona.baselib.network.httpbean;

/**
 * The envelope of every answer from the server: status "y" for success, "n" for a refusal whose
 * msg says why, and the payload in data.
 */
public class TResponse<T> {
    public static final String STATUS_OK = "y";

    public String status;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return STATUS_OK.equals(status);
    }
}
