/*
 * Robolectric tests for the wrapper a around a Drawable. One checks that setters called on the
 * wrapper reach the wrapped drawable. The other checks that the wrapped drawable's invalidate and
 * schedule requests reach the wrapper's callback with the wrapper named as their source, and that
 * replacing the drawable moves the callback to the new one.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ATest {

    /**
     * Records what reaches it of the calls the framework's Drawable does not keep.
     */
    private static class Wrapped extends ColorDrawable {
        /**
         * Each override appends one formatted entry, so the list order is the order the calls
         * arrived.
         */
        final List<String> calls = new ArrayList<>();

        Wrapped() {
            super(Color.BLACK);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            // Integer.toHexString of Color.RED, 0xFFFF0000, gives ffff0000, the entry the first
            // test expects after setTint(Color.RED).
            calls.add("tint " + Integer.toHexString(tint.getDefaultColor()));
        }

        @Override
        public void setTintMode(PorterDuff.Mode tintMode) {
            calls.add("mode " + tintMode);
        }

        @Override
        public void setAutoMirrored(boolean mirrored) {
            calls.add("mirrored " + mirrored);
        }

        @Override
        public void setHotspot(float x, float y) {
            // Float concatenation prints setHotspot(3, 4) as 3.0,4.0.
            calls.add("hotspot " + x + "," + y);
        }

        @Override
        public void setHotspotBounds(int left, int top, int right, int bottom) {
            // Rect.toShortString prints [left,top][right,bottom], so bounds 1, 2, 3, 4 become
            // [1,2][3,4].
            calls.add("hotspot bounds " + new Rect(left, top, right, bottom).toShortString());
        }
    }

    /**
     * Records each request with the simple class name of the drawable that made it, so a request
     * credited to the wrapper appears as invalidate a.
     */
    private static class Callback implements Drawable.Callback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void invalidateDrawable(Drawable who) {
            calls.add("invalidate " + who.getClass().getSimpleName());
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            calls.add("schedule " + who.getClass().getSimpleName());
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            calls.add("unschedule " + who.getClass().getSimpleName());
        }
    }

    @Test
    public void forwardsToTheWrappedDrawable() {
        Wrapped wrapped = new Wrapped();
        a wrapper = new a(wrapped);
        wrapper.setBounds(1, 2, 30, 40);
        wrapper.setLevel(7);
        int[] pressed = {android.R.attr.state_pressed};
        wrapper.setState(pressed);
        wrapper.setAlpha(0);
        wrapper.setTint(Color.RED);
        wrapper.setTintMode(PorterDuff.Mode.SRC_IN);
        wrapper.setHotspot(3, 4);
        wrapper.setHotspotBounds(1, 2, 3, 4);
        wrapper.setAutoMirrored(true);

        assertEquals(new Rect(1, 2, 30, 40), wrapped.getBounds());
        assertEquals(7, wrapped.getLevel());
        assertArrayEquals(pressed, wrapped.getState());
        assertEquals(0, wrapped.getAlpha());
        // Expected entries follow the order of the setter calls above; bounds, level, state and
        // alpha are read from the drawable's own fields instead, since Wrapped records none of
        // them.
        assertEquals(List.of("tint ffff0000", "mode SRC_IN", "hotspot 3.0,4.0", "hotspot bounds [1,2][3,4]", "mirrored true"),
                wrapped.calls);
    }

    @Test
    public void passesTheWrappedDrawablesInvalidationOnAsItsOwn() {
        Wrapped wrapped = new Wrapped();
        a wrapper = new a(wrapped);
        Callback callback = new Callback();
        wrapper.setCallback(callback);
        Runnable what = new Runnable() {
            @Override
            public void run() {
            }
        };
        // The requests come from the wrapped drawable itself, but the test callback is registered
        // only on the wrapper, so each entry means the wrapper passed the request on.
        wrapped.invalidateSelf();
        wrapped.scheduleSelf(what, 1);
        wrapped.unscheduleSelf(what);
        assertEquals(List.of("invalidate a", "schedule a", "unschedule a"), callback.calls);

        // A replaced drawable no longer reaches the wrapper.
        wrapper.a(new ColorDrawable());
        assertNull(wrapped.getCallback());
        // The drawable a() now returns must call back to the wrapper.
        assertSame(wrapper, wrapper.a().getCallback());
    }
}
