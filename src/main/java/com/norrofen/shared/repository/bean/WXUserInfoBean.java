package com.norrofen.shared.repository.bean;

/** Result of a server call that no screen reads. */
public class WXUserInfoBean {
}
