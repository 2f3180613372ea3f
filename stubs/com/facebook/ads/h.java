package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the second ads SDK's interstitial: a load loads it at once; showing it displays
 * nothing and tells the listener that it closed.
 */
public class h implements a_2 {
    private k listener;
    private boolean loaded;

    public h(Context context, String placementId) {
    }

    public void a(k listener) {
        this.listener = listener;
    }

    public void a() {
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        if (listener != null) {
            listener.b(this);
        }
    }
}
