/*
 * Stand-in for the support library's activity base under its obfuscated name (that library is not
 * served under these names): a plain framework Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class d extends Activity {
}
