/*
 * Compile-only stand-in for Firebase In-App Messaging's MessageType (not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
