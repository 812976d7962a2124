/*
 * Connects a StudyMaleAndFemaleFragment to its layout: a banner, two MyRecyclerViews, a
 * SimpleDraweeView, a SpringView and several LinearLayouts and TextViews are found by id in source
 * and stored in the fragment's fields. Six views send their clicks through debouncing listeners to
 * the single onViewClicked method, which must branch on the view it is given. Each clickable view
 * is also kept in a binding field, so unbind can first null the fragment's fields and then detach
 * every listener; a second unbind throws.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;

import xs.weishuitang.book.R;

public class StudyMaleAndFemaleFragment_ViewBinding implements Unbinder {
  private StudyMaleAndFemaleFragment target;

  /**
   * The six click fields are the only handles unbind uses to detach listeners; each is set in the
   * constructor right before its listener is attached.
   */
  private View clickLibraryBook;

  private View clickListBook;

  private View clickPublishBook;

  private View clickActivityContainer;

  private View clickLimitFree;

  /**
   * Unlike the other five, this view has no matching fragment field, so this reference is the only
   * way the binding can reach it again.
   */
  private View clickLinearHotMore;

  public StudyMaleAndFemaleFragment_ViewBinding(final StudyMaleAndFemaleFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing from source or holds another view type, so a layout
    // lacking any of these views fails at binding time rather than on first use.
    target.bannerFictionSearchTop = Utils.findRequiredViewAsType(source, R.id.banner_fiction_search_top, "field 'bannerFictionSearchTop'", Banner.class);
    target.recyclerMainTwoFictionType = Utils.findRequiredViewAsType(source, R.id.recycler_main_two_fiction_type, "field 'recyclerMainTwoFictionType'", MyRecyclerView.class);
    target.recyclerFictionHotBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_hot_boutique, "field 'recyclerFictionHotBoutique'", MyRecyclerView.class);
    target.simpleTwoHomeBottomCode = Utils.findRequiredViewAsType(source, R.id.simple_two_home_bottom_code, "field 'simpleTwoHomeBottomCode'", SimpleDraweeView.class);
    target.springMainTwoHome = Utils.findRequiredViewAsType(source, R.id.spring_main_two_home, "field 'springMainTwoHome'", SpringView.class);
    // The untyped view is fetched once and reused both for the cast into mLibraryBook and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.library_book, "field 'mLibraryBook' and method 'onViewClicked'");
    target.mLibraryBook = Utils.castView(view, R.id.library_book, "field 'mLibraryBook'", LinearLayout.class);
    clickLibraryBook = view;
    // The anonymous listener captures the final target and forwards the clicked view, so one
    // handler serves all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_book, "field 'mListBook' and method 'onViewClicked'");
    target.mListBook = Utils.castView(view, R.id.list_book, "field 'mListBook'", LinearLayout.class);
    clickListBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_book, "field 'mPublishBook' and method 'onViewClicked'");
    target.mPublishBook = Utils.castView(view, R.id.publish_book, "field 'mPublishBook'", LinearLayout.class);
    clickPublishBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mMoreRecommend is bound only as a field and gets no click listener here.
    target.mMoreRecommend = Utils.findRequiredViewAsType(source, R.id.more_recommend, "field 'mMoreRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_container, "field 'mActivityContainer' and method 'onViewClicked'");
    target.mActivityContainer = Utils.castView(view, R.id.activity_container, "field 'mActivityContainer'", LinearLayout.class);
    clickActivityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_free, "field 'mLimitFree' and method 'onViewClicked'");
    target.mLimitFree = Utils.castView(view, R.id.limit_free, "field 'mLimitFree'", LinearLayout.class);
    clickLimitFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChoicenessTextview = Utils.findRequiredViewAsType(source, R.id.choiceness_textview, "field 'mChoicenessTextview'", TextView.class);
    // Bound for its click alone: the description names only the method, and no cast or fragment
    // assignment follows.
    view = Utils.findRequiredView(source, R.id.linear_hot_more, "method 'onViewClicked'");
    clickLinearHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyMaleAndFemaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before anything else turns a repeated unbind into the exception above
    // instead of a null dereference on the click fields.
    this.target = null;

    target.bannerFictionSearchTop = null;
    target.recyclerMainTwoFictionType = null;
    target.recyclerFictionHotBoutique = null;
    target.simpleTwoHomeBottomCode = null;
    target.springMainTwoHome = null;
    target.mLibraryBook = null;
    target.mListBook = null;
    target.mPublishBook = null;
    target.mMoreRecommend = null;
    target.mActivityContainer = null;
    target.mLimitFree = null;
    target.mChoicenessTextview = null;

    // Listeners are removed after the fields are cleared; each anonymous listener holds target, so
    // until this runs the views keep the fragment reachable.
    clickLibraryBook.setOnClickListener(null);
    clickLibraryBook = null;
    clickListBook.setOnClickListener(null);
    clickListBook = null;
    clickPublishBook.setOnClickListener(null);
    clickPublishBook = null;
    clickActivityContainer.setOnClickListener(null);
    clickActivityContainer = null;
    clickLimitFree.setOnClickListener(null);
    clickLimitFree = null;
    clickLinearHotMore.setOnClickListener(null);
    clickLinearHotMore = null;
  }
}
