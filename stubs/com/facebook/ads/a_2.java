package com.facebook.ads;

/** Stand-in for the second ads SDK's ad interface. */
public interface a_2 {
}
