package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.j;

import java.util.List;

/**
 * Stand-in for the mobile ads SDK's unified native ad: headline, body, call to action and images;
 * no icon, advertiser, rating, store, price or video.
 */
public class l {
    private final String headline, body, callToAction;
    private final List<b.b_2> images;

    public l(String headline, String body, String callToAction, List<b.b_2> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
    }

    /** Receives a loaded ad. */
    public interface a_2 {
        void a(l ad);
    }

    public String a() {
        return headline;
    }

    public List<b.b_2> b() {
        return images;
    }

    public String c() {
        return body;
    }

    public b.b_2 d() {
        return null;
    }

    public String e() {
        return callToAction;
    }

    public String f() {
        return null;
    }

    public Double g() {
        return null;
    }

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }

    public j j() {
        return new j();
    }
}
