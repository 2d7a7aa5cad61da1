// Stand-in for the ad service's interstitial ad type: MainActivity only declares a field of it.
package com.google.android.gms.ads;

public class InterstitialAd {
}
