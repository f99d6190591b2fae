/*
 * Subclass of Glide's l_2 whose overrides call the superclass and cast the result back to
 * AppRequestBuilder, so chained option calls keep the app's type. Each cast succeeds only while
 * the superclass call returns an AppRequestBuilder, such as this instance or a copy of it.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import bg.e_2;

import com.bumptech.glide.l_2;

import java.io.File;

import nf.i_2;
import nf.q_2;

import pf.p_2;

import wf.m_2;

public final class AppRequestBuilder extends l_2 {
    @Override
    public final bg.a_2 B(q_2 transformation) {
        // C is called with true as its second argument, and the result is cast like the others.
        return (AppRequestBuilder) C(transformation, true);
    }

    @Override
    public final AppRequestBuilder c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public final l_2 I_2(bg.a_2 baseRequestOptions) {
        return (AppRequestBuilder) super.I_2(baseRequestOptions);
    }

    @Override
    public final l_2 N(z4.e_2 value) {
        return (AppRequestBuilder) super.N(value);
    }

    @Override
    public final l_2 O(Uri uri) {
        return (AppRequestBuilder) super.O(uri);
    }

    @Override
    public final l_2 P(File file) {
        // File, String and model inputs all go through the same T call, differing only in argument
        // type.
        return (AppRequestBuilder) T(file);
    }

    @Override
    public final l_2 Q(String str) {
        return (AppRequestBuilder) T(str);
    }

    @Override
    public final l_2 R(mf.a_2 modelValue) {
        return (AppRequestBuilder) T(modelValue);
    }

    @Override
    public final AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final l_2 H(e_2 transitionOptions) {
        return (AppRequestBuilder) super.H(transitionOptions);
    }

    @Override
    public final bg.a_2 x(i_2 key) {
        return (AppRequestBuilder) super.x(key);
    }

    @Override
    public final bg.a_2 z(Resources.Theme theme) {
        return (AppRequestBuilder) super.z(theme);
    }

    @Override
    public final bg.a_2 a(bg.a_2 baseRequestOptions) {
        // Delegates to I_2 rather than to a superclass a, so both entry points apply the given
        // options the same way.
        return (AppRequestBuilder) super.I_2(baseRequestOptions);
    }

    @Override
    public final bg.a_2 d_4() {
        // Copying goes through clone(), so the copy keeps the AppRequestBuilder type.
        return clone();
    }

    @Override
    public final bg.a_2 e(Class cls) {
        return (AppRequestBuilder) super.e(cls);
    }

    @Override
    public final bg.a_2 f(p_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final bg.a_2 g(m_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    public final bg.a_2 h(int value) {
        return (AppRequestBuilder) super.h(value);
    }

    @Override
    public final bg.a_2 j() {
        // Sets V directly and returns this, not a copy, without a superclass call.
        V = true;
        return this;
    }

    @Override
    public final bg.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final bg.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final bg.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final bg.a_2 q(int width, int height) {
        return (AppRequestBuilder) super.q(width, height);
    }

    @Override
    public final bg.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final bg.a_2 s(Drawable drawable) {
        return (AppRequestBuilder) super.s(drawable);
    }

    @Override
    public final bg.a_2 t() {
        return (AppRequestBuilder) super.t();
    }

    @Override
    public final bg.a_2 w(nf.l_2 key, Object obj) {
        return (AppRequestBuilder) super.w(key, obj);
    }

    @Override
    public final bg.a_2 y() {
        return (AppRequestBuilder) super.y();
    }

    @Override
    public final bg.a_2 F(q_2[] transformations) {
        return (AppRequestBuilder) super.F(transformations);
    }

    @Override
    public final bg.a_2 G() {
        return (AppRequestBuilder) super.G();
    }

    /**
     * Passes null for all four superclass arguments.
     */
    protected AppRequestBuilder() {
        super(null, null, null, null);
    }
}
