package com.norrofen.shared.repository.bean;

/** One of the other apps that the server's "app" endpoint lists. */
public class AppBean {
    public String name;
    public String url;
}
