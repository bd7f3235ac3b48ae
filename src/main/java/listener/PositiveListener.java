/*
 * A named subclass of PositiveClickListener with no behaviour of its own; both arguments pass
 * straight up.
 */
package listener;

import android.app.Activity;

import dialogs.PositiveClickListener;

/** The rate prompt's positive button: opens the app's store page, as the weekly prompt does. */
public class PositiveListener extends PositiveClickListener {
    public PositiveListener(int kind, Activity activity) {
        super(kind, activity);
    }
}
