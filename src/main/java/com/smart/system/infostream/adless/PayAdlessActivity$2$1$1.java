/*
 * Confirm handler for a dialog that repeats the purchase: its button calls handleApply with the
 * activity, pay type and combo held by the callback reached through parent.this$1.
 */
package com.smart.system.infostream.adless;

import dialoglistener.PositiveClickListener;

class PayAdlessActivity$2$1$1 extends PositiveClickListener {

    final PayAdlessActivity$2$1 parent;

    PayAdlessActivity$2$1$1(PayAdlessActivity$2$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveClick() {
        parent.this$1.outer.handleApply(parent.this$1.activity, parent.this$1.payType, parent.this$1.comboBean);
    }
}
