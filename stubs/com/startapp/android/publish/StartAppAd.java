/* Stand-in for the second ad service: it does nothing and never makes a network call. */
package com.startapp.android.publish;

import android.content.Context;

/**
 * Nothing here is kept or run. The real class uses the Context to load and show its ads.
 */
public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void onResume() {
    }
}
