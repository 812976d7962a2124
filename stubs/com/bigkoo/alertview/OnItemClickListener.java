/** Stand-in for AlertView (com.bigkoo:alertview): button callback; cancel gives -1, the other buttons count from 0 (not served by the registry). */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
