/** Stand-in for AlertView (com.bigkoo:alertview): dismiss callback (not served by the registry). */
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
