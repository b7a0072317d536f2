package com.symero.framework.glide;

import a4.e_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;

import h3.d_2;

import r3.l_2;

/**
 * Same pattern as GlideRequestOptions: each override delegates to j_2 and casts, so chained calls
 * keep the GlideRequestBuilder type together with its TranscodeType.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> {
    /**
     * All four arguments pass straight to the superclass; transcodeClass fixes TranscodeType for
     * every call made on this instance.
     */
    public GlideRequestBuilder(c_2 glide, k_2 requestMa, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestMa, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(e_2<TranscodeType> requestListener) {
        // Only the raw GlideRequestBuilder part of these casts is checked at runtime; the
        // TranscodeType argument is erased and unchecked.
        return (GlideRequestBuilder<TranscodeType>) super.m0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(a4.a_2<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.b(other);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(Class<?> aClass) {
        return (GlideRequestBuilder<TranscodeType>) super.f(aClass);
    }

    /**
     * Written as k3.j_2 because j_2 alone already names the imported superclass.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> g(k3.j_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.g(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(l_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.i(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.j(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.k(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.l(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> B0(Object o) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(o);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> C0(String s) {
        return (GlideRequestBuilder<TranscodeType>) super.C0(s);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(int i, int i1) {
        return (GlideRequestBuilder<TranscodeType>) super.W(i, i1);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.X(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Z(g_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(value);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> d0(d_2<Y> option, Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(option, y);
    }

    /**
     * h3.c_2 here and h3.g_2 in h0 are qualified because c_2 and g_2 are already imported from
     * com.bumptech.glide.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> e0(h3.c_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(float v) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(v);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(h3.g_2<Bitmap> value) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(b);
    }
}
