package com.symero.framework.glide;

import a4.f_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.g_2;

import h3.c_2;
import h3.d_2;

import k3.j_2;

import r3.l_2;

/**
 * Every override here only calls the superclass method and casts the result, so chained calls keep
 * the GlideRequestOptions type instead of f_2. No override adds behaviour of its own.
 */
public final class GlideRequestOptions extends f_2 {

    @Override
    public GlideRequestOptions h() {
        // A cast that fails throws ClassCastException at the call site, so each superclass method
        // must return an instance of this class for chaining to work.
        return (GlideRequestOptions) super.h();
    }

    @Override
    public GlideRequestOptions i(l_2 value) {
        return (GlideRequestOptions) super.i(value);
    }

    @Override
    public GlideRequestOptions j(int i) {
        return (GlideRequestOptions) super.j(i);
    }

    @Override
    public GlideRequestOptions k(Drawable drawable) {
        return (GlideRequestOptions) super.k(drawable);
    }

    @Override
    public GlideRequestOptions l(int i) {
        return (GlideRequestOptions) super.l(i);
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions W(int i, int i1) {
        return (GlideRequestOptions) super.W(i, i1);
    }

    @Override
    public GlideRequestOptions X(int i) {
        return (GlideRequestOptions) super.X(i);
    }

    @Override
    public GlideRequestOptions Y(Drawable drawable) {
        return (GlideRequestOptions) super.Y(drawable);
    }

    @Override
    public GlideRequestOptions Z(g_2 value) {
        return (GlideRequestOptions) super.Z(value);
    }

    /**
     * The type parameter Y ties the value to the option, so a mismatched value is rejected at
     * compile time.
     */
    @Override
    public <Y> GlideRequestOptions d0(d_2<Y> option, Y y) {
        return (GlideRequestOptions) super.d0(option, y);
    }

    @Override
    public GlideRequestOptions e0(c_2 value) {
        return (GlideRequestOptions) super.e0(value);
    }

    @Override
    public GlideRequestOptions f0(float v) {
        return (GlideRequestOptions) super.f0(v);
    }

    @Override
    public GlideRequestOptions g0(boolean b) {
        return (GlideRequestOptions) super.g0(b);
    }

    @Override
    public GlideRequestOptions h0(h3.g_2<Bitmap> value) {
        return (GlideRequestOptions) super.h0(value);
    }

    @Override
    public GlideRequestOptions l0(boolean b) {
        return (GlideRequestOptions) super.l0(b);
    }

    @Override
    public GlideRequestOptions b(a4.a_2<?> other) {
        return (GlideRequestOptions) super.b(other);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions f(Class<?> aClass) {
        return (GlideRequestOptions) super.f(aClass);
    }

    @Override
    public GlideRequestOptions g(j_2 value) {
        return (GlideRequestOptions) super.g(value);
    }
}
