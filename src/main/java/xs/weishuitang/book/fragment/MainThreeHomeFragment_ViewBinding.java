/*
 * Assigns MainThreeHomeFragment's six @BindView fields from the inflated layout by id, and nulls
 * them on unbind. Each lookup requires the id to exist and the view to have the declared class, or
 * it throws IllegalStateException.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import xs.weishuitang.book.R;

public class MainThreeHomeFragment_ViewBinding implements Unbinder {
  private MainThreeHomeFragment target;

  public MainThreeHomeFragment_ViewBinding(MainThreeHomeFragment target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textThreeHomeSelectBookshelf = Utils.findRequiredViewAsType(source, R.id.text_three_home_select_bookshelf, "field 'textThreeHomeSelectBookshelf'", TextView.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
  }

  /**
   * Clearing this.target before the fields makes a second call throw rather than null the fields
   * twice. No listeners were set, so only fields are cleared.
   */
  @Override
  public void unbind() {
    MainThreeHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.tabLayout = null;
    target.textThreeHomeSelectBookshelf = null;
    target.viewpagerBookshelf = null;
  }
}
