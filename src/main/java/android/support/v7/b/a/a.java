/*
 * Wraps another Drawable held in a_4 and forwards nearly every Drawable call to it. The wrapper
 * registers itself as the inner drawable's callback, so invalidate and schedule requests from the
 * inner drawable surface through this wrapper's own callback. Tinting, auto-mirroring, hotspots
 * and jumpToCurrentState go through static helpers in android.support.v4.b.a.a instead of calling
 * the inner drawable directly. a(Drawable) swaps the inner drawable and moves the callback with
 * it. Constructing with null leaves a_4 null, and forwarded calls then throw NullPointerException.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class a extends Drawable implements Drawable.Callback {
    private Drawable a_4;

    public a(Drawable drawable) {
        a(drawable);
    }

    public void draw(Canvas canvas) {
        this.a_4.draw(canvas);
    }

    /**
     * setBounds on the wrapper lands here, which keeps the inner drawable's bounds equal to the
     * wrapper's.
     */
    protected void onBoundsChange(Rect bounds) {
        this.a_4.setBounds(bounds);
    }

    public void setChangingConfigurations(int configs) {
        this.a_4.setChangingConfigurations(configs);
    }

    public int getChangingConfigurations() {
        return this.a_4.getChangingConfigurations();
    }

    public void setDither(boolean dither) {
        this.a_4.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        this.a_4.setFilterBitmap(filter);
    }

    public void setAlpha(int alpha) {
        this.a_4.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.a_4.setColorFilter(colorFilter);
    }

    public boolean isStateful() {
        return this.a_4.isStateful();
    }

    public boolean setState(int[] stateSet) {
        return this.a_4.setState(stateSet);
    }

    public int[] getState() {
        return this.a_4.getState();
    }

    public void jumpToCurrentState() {
        android.support.v4.b.a.a.a(this.a_4);
    }

    public Drawable getCurrent() {
        return this.a_4.getCurrent();
    }

    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.a_4.setVisible(visible, restart);
    }

    public int getOpacity() {
        return this.a_4.getOpacity();
    }

    public Region getTransparentRegion() {
        return this.a_4.getTransparentRegion();
    }

    public int getIntrinsicWidth() {
        return this.a_4.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.a_4.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return this.a_4.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return this.a_4.getMinimumHeight();
    }

    public boolean getPadding(Rect padding) {
        return this.a_4.getPadding(padding);
    }

    /**
     * Re-issued as the wrapper's own invalidation, so the host sees the wrapper, not the inner
     * drawable, as the source.
     */
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    /**
     * Scheduling is routed through the wrapper's callback in the same way, so animations of the
     * inner drawable keep running.
     */
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * setLevel on the wrapper calls this; returning the inner drawable's result means a redraw
     * happens only when the inner drawable reacted to the new level.
     */
    protected boolean onLevelChange(int level) {
        return this.a_4.setLevel(level);
    }

    public void setAutoMirrored(boolean mirrored) {
        android.support.v4.b.a.a.a(this.a_4, mirrored);
    }

    public boolean isAutoMirrored() {
        return android.support.v4.b.a.a.b(this.a_4);
    }

    public void setTint(int tint) {
        android.support.v4.b.a.a.a(this.a_4, tint);
    }

    public void setTintList(ColorStateList tint) {
        android.support.v4.b.a.a.a(this.a_4, tint);
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        android.support.v4.b.a.a.a(this.a_4, tintMode);
    }

    public void setHotspot(float x, float y) {
        android.support.v4.b.a.a.a(this.a_4, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        android.support.v4.b.a.a.a(this.a_4, left, top, right, bottom);
    }

    /**
     * Returns the current inner drawable, which is null if one was never set or was cleared.
     */
    public Drawable a() {
        return this.a_4;
    }

    public void a(Drawable drawable) {
        // The old drawable's callback is cleared first so it can no longer invalidate or schedule
        // through this wrapper.
        if (this.a_4 != null) {
            this.a_4.setCallback(null);
        }
        this.a_4 = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }
}
