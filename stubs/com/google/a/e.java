package com.google.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under its shrunk name: hands on to com.google.gson.Gson. */
public class e {
    private final Gson gson = new Gson();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson; a null string gives null. */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
