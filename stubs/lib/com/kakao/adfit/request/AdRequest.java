// Stand-in for the Kakao AdFit ad SDK: shows no ads and makes no network calls.
package com.kakao.adfit.request;

/** One ad request; it carries nothing, as no request is ever sent. */
public class AdRequest {
}
