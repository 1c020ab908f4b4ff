// Stand-in for the Kakao AdFit ad SDK: shows no ads and makes no network calls.
package com.kakao.adfit.loader;

/** Loads ads for a view; here only the home of the callback types that banner listeners implement. */
public class AdLoader {
    public interface OnRequestListener {
    }

    public interface OnLoadListener {
    }

    public interface OnErrorListener {
    }

    public interface OnClickListener {
    }
}
