/* Stand-in for the ad service's listener: the ad service is not rebuilt here. */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here, while the real listener also has load and failure callbacks.
 */
public abstract class AdListener {
    /** Never called: no ad ever loads, so none is ever closed. */
    public void onAdClosed() {
    }
}
