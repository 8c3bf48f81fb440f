/*
 * Dialog subclass with a protected no-argument constructor and an overridden dismiss.
 */
package app.dialog2;

import android.app.Dialog;

public class UnusableDialog extends Dialog {
    @Override
    public void dismiss() {
        super.dismiss();
        throw null;
    }

    protected UnusableDialog() {
        super(null);
    }
}
