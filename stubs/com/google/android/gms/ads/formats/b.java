package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for the mobile ads SDK's native ad base; b_2 is one of its images. */
public class b {
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
