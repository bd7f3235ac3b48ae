// Stand-in for Google Mobile Ads' start-up status; it carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * This is a concrete empty class, whereas the real InitializationStatus is an interface that
 * offers a map of adapter statuses.
 */
public class InitializationStatus {
}
