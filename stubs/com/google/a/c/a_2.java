package com.google.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gson's type token under its shrunk name: an anonymous subclass captures its type argument. */
public abstract class a_2<T> {
    /** The type argument of the anonymous subclass. */
    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
