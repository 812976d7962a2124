/** Stand-in for material-dialogs 0.9.x: the button a callback reports (0.9.6.0 needs the unserved support library). */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
