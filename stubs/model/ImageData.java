/*
 * Compile-only stand-in for Firebase In-App Messaging's ImageData model.
 * Only library-internal code that nothing in the app starts uses it.
 */
package model;

public class ImageData {
    public String imageUrl;
}
