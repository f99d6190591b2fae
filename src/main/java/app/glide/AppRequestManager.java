/*
 * Subclass of Glide's o_2 whose overrides cast the builders they return to AppRequestBuilder and
 * keep stored options as AppRequestOptions.
 */
package app.glide;

import bg.f_2;

import com.bumptech.glide.l_2;
import com.bumptech.glide.o_2;

import java.io.File;

public final class AppRequestManager extends o_2 {
    @Override
    public final AppRequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final l_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final AppRequestBuilder q(String str) {
        return (AppRequestBuilder) super.q(str);
    }

    @Override
    public final void t(f_2 requestOptions) {
        // Options of another type are applied onto a new AppRequestOptions through a, so the
        // superclass always receives the app's options type.
        if (requestOptions instanceof AppRequestOptions) {
            super.t(requestOptions);
        } else {
            super.t(new AppRequestOptions().a(requestOptions));
        }
    }

    @Override
    public final l_2 p(File file) {
        return (AppRequestBuilder) super.p(file);
    }

    @Override
    public final l_2 l(Class cls) {
        // Builds a new AppRequestBuilder directly from C, this manager, the class and D instead of
        // calling the superclass.
        return new AppRequestBuilder(C, this, cls, D);
    }

    protected AppRequestManager() {
        super(null, null, null, null);
    }
}
