package com.lornenex.baselib.http;

/**
 * The server's reply envelope: error 0 means success; message is the server's text; data the
 * payload.
 */
public class BaseResponse<T> {

    public int error;
    public String message;
    public T data;
}
