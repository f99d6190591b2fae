/*
 * Subclass of the options class f_2 whose overrides call the superclass and cast the result back
 * to AppRequestOptions, so chained option calls keep the app's type. Each cast holds only while
 * the superclass call returns an AppRequestOptions.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import bg.f_2;

import nf.i_2;
import nf.l_2;
import nf.q_2;

import pf.p_2;

import wf.m_2;

public final class AppRequestOptions extends f_2 {
    @Override
    public final bg.a_2 B(q_2 transformation) {
        // Calls C with true as its second argument rather than a superclass B.
        return (AppRequestOptions) C(transformation, true);
    }

    @Override
    public final bg.a_2 G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public final AppRequestOptions a(bg.a_2 baseRequestOptions) {
        // AppRequestManager.t calls this on a fresh instance to turn options of another type into
        // this type.
        return (AppRequestOptions) super.a(baseRequestOptions);
    }

    @Override
    public final AppRequestOptions x(i_2 key) {
        return (AppRequestOptions) super.x(key);
    }

    @Override
    public final AppRequestOptions z(Resources.Theme theme) {
        return (AppRequestOptions) super.z(theme);
    }

    @Override
    public final bg.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone() goes through super.d_4(), the same path as the d_4 override, so both copy the
        // same way.
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final bg.a_2 d_4() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public final bg.a_2 e(Class cls) {
        return (AppRequestOptions) super.e(cls);
    }

    @Override
    public final bg.a_2 f(p_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final bg.a_2 g(m_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public final bg.a_2 h(int value) {
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public final bg.a_2 j() {
        // Sets V and returns this without calling the superclass.
        V = true;
        return this;
    }

    @Override
    public final bg.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final bg.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final bg.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final bg.a_2 q(int width, int height) {
        return (AppRequestOptions) super.q(width, height);
    }

    @Override
    public final bg.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final bg.a_2 s(Drawable drawable) {
        return (AppRequestOptions) super.s(drawable);
    }

    @Override
    public final bg.a_2 t() {
        return (AppRequestOptions) super.t();
    }

    @Override
    public final bg.a_2 w(l_2 key, Object obj) {
        return (AppRequestOptions) super.w(key, obj);
    }

    @Override
    public final bg.a_2 y() {
        return (AppRequestOptions) super.y();
    }
}
