/*
 * Runs with SDK_INT lowered to LOLLIPOP_MR1 and expects b.a to return the identical ColorStateList
 * object for a repeated resource id until the configuration changes. It also expects b.a and b.b
 * to yield black for android.R.color.black.
 */
package android.support.v7.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BTest {

    /**
     * Sets SDK_INT back after each test so the LOLLIPOP_MR1 value set inside the test does not
     * stay in place for later ones.
     */
    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }

    @Test
    public void belowApi23ListsAreCachedUntilTheConfigurationChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        ColorStateList first = b.a(context, android.R.color.primary_text_dark);
        assertTrue(first.isStateful());
        assertSame(first, b.a(context, android.R.color.primary_text_dark));
        assertEquals(Color.BLACK, b.a(context, android.R.color.black).getDefaultColor());
        assertEquals(Color.BLACK, ((ColorDrawable) b.b(context, android.R.color.black)).getColor());

        // Adding the land qualifier changes the configuration, after which a fresh object is
        // expected for the same id.
        RuntimeEnvironment.setQualifiers("+land");
        assertNotSame(first, b.a(context, android.R.color.primary_text_dark));
    }
}
