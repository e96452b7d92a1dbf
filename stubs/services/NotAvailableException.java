/*
 * Compile-only stand-in for Play services' GooglePlayServicesNotAvailableException.
 * Only library-internal code that nothing in the app starts uses it.
 */
package services;

public class NotAvailableException extends Exception {
}
