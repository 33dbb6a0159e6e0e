// Stand-in for AdMob's load error, handed to a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
