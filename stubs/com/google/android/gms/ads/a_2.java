package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's ad listener; b() means the ad was closed. */
public class a_2 {
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void i_() {
    }
}
