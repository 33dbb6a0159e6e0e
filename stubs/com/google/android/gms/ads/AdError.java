// Stand-in for AdMob's error, handed to a failed show.
package com.google.android.gms.ads;

/**
 * Empty, unlike AdMob's AdError, which has a code and message.
 */
public class AdError {
}
