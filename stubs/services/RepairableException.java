/*
 * Compile-only stand-in for Play services' GooglePlayServicesRepairableException.
 * Only library-internal code that nothing in the app starts uses it.
 */
package services;

public class RepairableException extends Exception {
}
