/*
 * Checks TorchActivity under Robolectric: given an int extra "type", it shows that type's page in
 * its content frame and finishes on a back press; given none, it finishes as soon as it is
 * created.
 */
package com.ak.torch.shell.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TorchActivityTest {

    @Test
    public void aTypeShowsTheCoresPageUntilBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TorchActivity.class).putExtra("type", 7);
        // setup() drives create, start and resume, so the page's view is already in the content
        // frame when it is read below.
        TorchActivity activity = Robolectric.buildActivity(TorchActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("Landing page 7", ((TextView) content.getChildAt(0)).getText().toString());
        assertFalse(activity.isFinishing());

        // Finishing is checked only after both events, since one back press sends a down and then
        // an up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATypeItFinishes() {
        assertTrue(Robolectric.buildActivity(TorchActivity.class).create().get().isFinishing());
    }
}
