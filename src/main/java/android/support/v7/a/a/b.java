/*
 * Resolves a ColorStateList for a resource id. On API 23 and later the context does the work;
 * below that, a per-context cache is checked first, then the resource is inflated as XML unless it
 * is a plain color, and anything still unresolved goes to a_2.b. Cache entries live in a
 * WeakHashMap keyed by Context and are always touched under the lock c. Each entry stores a
 * Configuration snapshot, so a configuration change makes it stale. Drawables are handed straight
 * to h.
 */
package android.support.v7.a.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.a.a_2;
import android.support.v7.widget.h;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b {
    /**
     * Each thread gets its own TypedValue through a(), so e reuses one object per thread instead
     * of allocating on every check.
     */
    private static final ThreadLocal<TypedValue> a_4 = new ThreadLocal<>();
    /**
     * Weak keys let a Context that nothing else references drop out together with its entries.
     */
    private static final WeakHashMap<Context, SparseArray<a>> b = new WeakHashMap<>(0);
    private static final Object c = new Object();

    /**
     * The order is: framework on M and later, then the cache, then XML inflation, then a_2.b. Only
     * XML-inflated results are stored, so fallback results are looked up again on every call.
     */
    public static ColorStateList a(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = d(context, resId);
        if (csl != null) {
            return csl;
        }
        csl = c(context, resId);
        // Null here means e found a plain color value or inflation threw.
        if (csl == null) {
            return a_2.b(context, resId);
        }
        a(context, resId, csl);
        return csl;
    }

    public static Drawable b(Context context, int resId) {
        return h.a().a(context, resId);
    }

    private static ColorStateList c(Context context, int resId) {
        ColorStateList colorStateList = null;
        // Plain color values have no XML behind them, so parsing is skipped and null sends the
        // caller to the fallback.
        if (!e(context, resId)) {
            Resources r = context.getResources();
            XmlResourceParser xml = r.getXml(resId);
            try {
                colorStateList = android.support.v7.a.a.a.a(r, xml, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                // Closed in finally so the parser is released even when inflation throws.
                xml.close();
            }
        }
        return colorStateList;
    }

    /**
     * Returns a cached list only while the stored configuration equals the current one. For
     * example, after a rotation the orientation differs, equals fails, and null is returned.
     */
    private static ColorStateList d(Context context, int resId) {
        synchronized (c) {
            SparseArray<a> entries = b.get(context);
            if (entries == null || entries.size() <= 0) {
                return null;
            }
            a entry = entries.get(resId);
            if (entry == null) {
                return null;
            } else if (entry.b.equals(context.getResources().getConfiguration())) {
                return entry.a;
            } else {
                // Dropping the stale entry makes a re-inflate, whose result is appended again with
                // a fresh snapshot.
                entries.remove(resId);
            }
        }
        return null;
    }

    private static void a(Context context, int resId, ColorStateList colorStateList) {
        synchronized (c) {
            SparseArray<a> entries = b.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                b.put(context, entries);
            }
            // A copy of the configuration is stored so later changes to the live object cannot
            // alter the snapshot that d compares against.
            entries.append(resId, new a(colorStateList, new Configuration(context.getResources().getConfiguration())));
        }
    }

    private static boolean e(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = a();
        // Passing true resolves references, so an id pointing at another color resource reports
        // the final value type.
        r.getValue(resId, value, true);
        // The range covers every packed color type (ARGB8, RGB8, ARGB4, RGB4).
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static TypedValue a() {
        TypedValue tv = a_4.get();
        if (tv != null) {
            return tv;
        }
        tv = new TypedValue();
        a_4.set(tv);
        return tv;
    }

    /**
     * Cache entry pairing an inflated list with the configuration it was inflated under.
     */
    private static class a {
        final ColorStateList a;
        final Configuration b;

        a(ColorStateList csl, Configuration config) {
            this.a = csl;
            this.b = config;
        }
    }
}
