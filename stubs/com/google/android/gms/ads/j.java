package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's video controller: the test ad has no video content. */
public class j {
    /** Video lifecycle callbacks. */
    public static class a_2 {
        public void a() {
        }
    }

    public boolean b() {
        return false;
    }

    public void a(a_2 callbacks) {
    }
}
