/*
 * Stand-in for the support library's context helper under its obfuscated name: hands on to the
 * framework.
 */
package android.support.v4.a;

import android.content.Context;
import android.content.res.ColorStateList;

public class a_2 {

    /**
     * The colour state list for an id, a plain colour as a one-colour list.
     */
    public static ColorStateList b(Context context, int resId) {
        return context.getResources().getColorStateList(resId);
    }
}
