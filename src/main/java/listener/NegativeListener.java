/*
 * Adds nothing to NegativeClickListener; the kind passes straight to it.
 */
package listener;

import dialogs.NegativeClickListener;

/** The rate prompt's negative button: closes the prompt. */
public class NegativeListener extends NegativeClickListener {
    public NegativeListener(int kind) {
        super(kind);
    }
}
