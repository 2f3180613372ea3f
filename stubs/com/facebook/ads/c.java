package com.facebook.ads;

/** Stand-in for the second ads SDK's ad error. */
public class c {
}
