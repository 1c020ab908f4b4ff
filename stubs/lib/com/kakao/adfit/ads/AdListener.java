// Stand-in for the Kakao AdFit ad SDK: shows no ads and makes no network calls.
package com.kakao.adfit.ads;

/** Told what became of an ad request; the stand-in never loads an ad, so nothing calls it. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }
}
