/*
 * Callback with two outcomes: onGranted, or onDenide, which receives the denied permission names.
 */
package xs.weishuitang.book.base;

import java.util.List;

public interface PermissonListener {

    void onGranted();

    void onDenide(List<String> deniedPermission);
}
