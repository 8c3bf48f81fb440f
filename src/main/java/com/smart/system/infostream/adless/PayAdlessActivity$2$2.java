/*
 * Retry button handler for the network-error dialog of PayAdlessActivity$2; its button posts a new
 * order with that callback's activity, pay type and combo.
 */
package com.smart.system.infostream.adless;

import dialoglistener.PositiveClickListener;

class PayAdlessActivity$2$2 extends PositiveClickListener {

    final PayAdlessActivity$2 parent;

    PayAdlessActivity$2$2(PayAdlessActivity$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveClick() {
        parent.outer.handleApply(parent.activity, parent.payType, parent.comboBean);
    }
}
