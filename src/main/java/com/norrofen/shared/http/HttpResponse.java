package com.norrofen.shared.http;

/**
 * The app server's answer: {"code":0,"message":"...","data":...}. code 0 is success; the register
 * endpoint uses 1000 (code does not exist) and 1001 (code in use).
 */
public class HttpResponse<T> {
    public int code;
    public String message;
    public T data;
}
