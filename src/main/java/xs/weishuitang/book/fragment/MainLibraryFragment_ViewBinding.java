/*
 * Binds MainLibraryFragment's fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. No click listeners are attached, so the binding holds only the fragment
 * reference. The constructor must run before the fragment reads any of these fields, and after
 * unbind they are null again. Calling unbind a second time throws.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.utils.MyScrollView;

public class MainLibraryFragment_ViewBinding implements Unbinder {
  private MainLibraryFragment target;

  /**
   * Each id must exist in source and match the requested class. Otherwise the lookup throws
   * IllegalStateException, and the message includes the quoted field description. Assignments
   * happen in order, so a failure part-way leaves the earlier fields set.
   */
  public MainLibraryFragment_ViewBinding(MainLibraryFragment target, View source) {
    this.target = target;

    target.recyclerFourHomeTypeAll = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_all, "field 'recyclerFourHomeTypeAll'", MyRecyclerView.class);
    target.recyclerFourHomeTypeStyle = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_style, "field 'recyclerFourHomeTypeStyle'", MyRecyclerView.class);
    target.recyclerFourHomeTypeStatus = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_status, "field 'recyclerFourHomeTypeStatus'", MyRecyclerView.class);
    // This view is bound with findRequiredView and no class argument, so any view type under this
    // id is accepted. The same holds for linear_main_home_search and allTypeChoose.
    target.viewTopNext = Utils.findRequiredView(source, R.id.view_top_next, "field 'viewTopNext'");
    target.recyclerFourHomeTypeContent = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_content, "field 'recyclerFourHomeTypeContent'", MyRecyclerView.class);
    target.linearNoHaveCommentsMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_comments_msg, "field 'linearNoHaveCommentsMsg'", LinearLayout.class);
    target.scrollvireMainType = Utils.findRequiredViewAsType(source, R.id.scrollvire_main_type, "field 'scrollvireMainType'", MyScrollView.class);
    target.springFourHomeTypeContent = Utils.findRequiredViewAsType(source, R.id.spring_four_home_type_content, "field 'springFourHomeTypeContent'", SpringView.class);
    target.linear_main_home_search = Utils.findRequiredView(source, R.id.linear_main_home_search, "field 'linear_main_home_search'");
    target.btnMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.btn_main_home_recommend, "field 'btnMainHomeRecommend'", Button.class);
    target.btnMainHomeType = Utils.findRequiredViewAsType(source, R.id.btn_main_home_type, "field 'btnMainHomeType'", Button.class);
    target.allTypeChoose = Utils.findRequiredView(source, R.id.all_type_choose, "field 'allTypeChoose'");
    target.mEditFictionSearch = Utils.findRequiredViewAsType(source, R.id.edit_fiction_search, "field 'mEditFictionSearch'", TextView.class);
    target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabContainer'", LinearLayout.class);
    target.mTextTypeTags = Utils.findRequiredViewAsType(source, R.id.text_type_tags, "field 'mTextTypeTags'", TextView.class);
  }

  /**
   * No listeners were set, so unbinding only nulls the fields. Clearing this.target first makes
   * any repeated call fail with IllegalStateException.
   */
  @Override
  public void unbind() {
    MainLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFourHomeTypeAll = null;
    target.recyclerFourHomeTypeStyle = null;
    target.recyclerFourHomeTypeStatus = null;
    target.viewTopNext = null;
    target.recyclerFourHomeTypeContent = null;
    target.linearNoHaveCommentsMsg = null;
    target.scrollvireMainType = null;
    target.springFourHomeTypeContent = null;
    target.linear_main_home_search = null;
    target.btnMainHomeRecommend = null;
    target.btnMainHomeType = null;
    target.allTypeChoose = null;
    target.mEditFictionSearch = null;
    target.mTabContainer = null;
    target.mTextTypeTags = null;
  }
}
