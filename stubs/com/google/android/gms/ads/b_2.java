/*
 * Hands its listener one fixed test ad at once and ignores the request, options, ad listener and
 * unit id, whereas the real loader fetches ads over the network and reports later, failures
 * included.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.b;
import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.l;

import java.util.Collections;

/** Stand-in for the mobile ads SDK's native ad loader: a request hands its listener one test ad. */
public class b_2 {
    private final l.a_2 listener;

    b_2(l.a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        b.b_2 image = new b.b_2() {
            @Override
            public Drawable a() {
                return new ColorDrawable(0xFFFFB300);
            }
        };
        listener.a(new l("Test ad", "A native ad from the stand-in loader.", "Open",
                Collections.singletonList(image)));
    }

    /** The loader's builder. */
    public static class a_2 {
        private l.a_2 listener;

        public a_2(Context context, String unitId) {
        }

        public a_2 a(l.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(c options) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.a_2 adListener) {
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
