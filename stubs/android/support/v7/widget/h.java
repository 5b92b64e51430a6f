/*
 * Stand-in for the support library's drawable manager under its obfuscated name: hands on to the
 * framework.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class h {

    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    public Drawable a(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
