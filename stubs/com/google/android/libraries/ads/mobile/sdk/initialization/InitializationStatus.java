/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The state reached by initialization (the stand-in has no mediation adapters to report).
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
