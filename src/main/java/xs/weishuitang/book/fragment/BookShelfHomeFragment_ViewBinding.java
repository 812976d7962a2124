/*
 * Binds BookShelfHomeFragment's five annotated view fields by id from the inflated view and sets
 * them to null again in unbind.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import xs.weishuitang.book.R;

public class BookShelfHomeFragment_ViewBinding implements Unbinder {
  private BookShelfHomeFragment target;

  @UiThread
  public BookShelfHomeFragment_ViewBinding(BookShelfHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so the layout must contain all five views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textThreeHomeSelectBookshelf = Utils.findRequiredViewAsType(source, R.id.text_three_home_select_bookshelf, "field 'textThreeHomeSelectBookshelf'", TextView.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfHomeFragment target = this.target;
    // A second unbind throws, so every binding can be unbound only once; clearing target first is
    // what marks it as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.textThreeHomeSelectBookshelf = null;
    target.viewpagerBookshelf = null;
    target.banner_container = null;
    target.llContentView = null;
  }
}
