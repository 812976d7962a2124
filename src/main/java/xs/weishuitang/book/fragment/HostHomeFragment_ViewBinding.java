/*
 * Connects HostHomeFragment's fields and click handling to the views of an inflated layout found
 * under source. The constructor looks up each view by id and stores it in the fragment. Nine
 * clickable views also get a listener that forwards to the single target.onViewClicked, so the
 * fragment must tell the clicks apart by the view it receives. unbind reverses all of this: it
 * clears the fragment's view fields, detaches every listener and drops the binding's own view
 * references. It can run only once per binding.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;

import xs.weishuitang.book.R;

public class HostHomeFragment_ViewBinding implements Unbinder {
  private HostHomeFragment target;

  /**
   * The nine View fields below keep each clicked view so unbind can remove its listener. Three of
   * them (the girl channel, boy channel and hot-more views) have no matching field on the
   * fragment, so these fields are their only references here.
   */
  private View libraryBookView;

  private View listBookView;

  private View publishBookView;

  private View relativeTopSearchView;

  private View activityContainerView;

  private View limitFreeView;

  private View girlChannelLinearView;

  private View boyChannelLinearView;

  private View linearHotMoreView;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted description (for example "field 'editFictionSearch'")
   * names the failing member in the message. The target parameter is final because the anonymous
   * listeners capture it.
   */
  public HostHomeFragment_ViewBinding(final HostHomeFragment target, View source) {
    this.target = target;

    View view;
    target.editFictionSearch = Utils.findRequiredViewAsType(source, R.id.edit_fiction_search, "field 'editFictionSearch'", TextView.class);
    target.bannerFictionSearchTop = Utils.findRequiredViewAsType(source, R.id.banner_fiction_search_top, "field 'bannerFictionSearchTop'", Banner.class);
    target.recyclerMainTwoFictionType = Utils.findRequiredViewAsType(source, R.id.recycler_main_two_fiction_type, "field 'recyclerMainTwoFictionType'", MyRecyclerView.class);
    target.recyclerFictionHotBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_hot_boutique, "field 'recyclerFictionHotBoutique'", MyRecyclerView.class);
    target.simpleTwoHomeBottomCode = Utils.findRequiredViewAsType(source, R.id.simple_two_home_bottom_code, "field 'simpleTwoHomeBottomCode'", SimpleDraweeView.class);
    target.springMainTwoHome = Utils.findRequiredViewAsType(source, R.id.spring_main_two_home, "field 'springMainTwoHome'", SpringView.class);
    target.mBoyChannel = Utils.findRequiredViewAsType(source, R.id.boy_channel, "field 'mBoyChannel'", TextView.class);
    target.mGirlChannel = Utils.findRequiredViewAsType(source, R.id.girl_channel, "field 'mGirlChannel'", TextView.class);
    // For clickable views, findRequiredView fetches the untyped view and castView then checks its
    // class. The untyped reference keeps the listener, and the cast copy goes into the fragment
    // field.
    view = Utils.findRequiredView(source, R.id.library_book, "field 'mLibraryBook' and method 'onViewClicked'");
    target.mLibraryBook = Utils.castView(view, R.id.library_book, "field 'mLibraryBook'", LinearLayout.class);
    libraryBookView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. Here and in the
    // eight similar listeners, the click goes to the same onViewClicked, passing the clicked view
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_book, "field 'mListBook' and method 'onViewClicked'");
    target.mListBook = Utils.castView(view, R.id.list_book, "field 'mListBook'", LinearLayout.class);
    listBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_book, "field 'mPublishBook' and method 'onViewClicked'");
    target.mPublishBook = Utils.castView(view, R.id.publish_book, "field 'mPublishBook'", LinearLayout.class);
    publishBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoreRecommend = Utils.findRequiredViewAsType(source, R.id.more_recommend, "field 'mMoreRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_top_search, "field 'mRelativeTopSearch' and method 'onViewClicked'");
    target.mRelativeTopSearch = Utils.castView(view, R.id.relative_top_search, "field 'mRelativeTopSearch'", RelativeLayout.class);
    relativeTopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_container, "field 'mActivityContainer' and method 'onViewClicked'");
    target.mActivityContainer = Utils.castView(view, R.id.activity_container, "field 'mActivityContainer'", LinearLayout.class);
    activityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_free, "field 'mLimitFree' and method 'onViewClicked'");
    target.mLimitFree = Utils.castView(view, R.id.limit_free, "field 'mLimitFree'", LinearLayout.class);
    limitFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChoicenessTextview = Utils.findRequiredViewAsType(source, R.id.choiceness_textview, "field 'mChoicenessTextview'", TextView.class);
    target.searchLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLinearLayout'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.logo_tv, "field 'textView'", TextView.class);
    // Only a click handler is bound for this id, so the description mentions just the method, and
    // the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.girl_channel_linear, "method 'onViewClicked'");
    girlChannelLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boy_channel_linear, "method 'onViewClicked'");
    boyChannelLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hot_more, "method 'onViewClicked'");
    linearHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment reference is copied to a local and the field is cleared before anything else. A
   * second call therefore finds null and throws IllegalStateException instead of dereferencing
   * cleared views.
   */
  @Override
  public void unbind() {
    HostHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eighteen fields set in the constructor are cleared. The three listener-only views
    // never reached the fragment.
    target.editFictionSearch = null;
    target.bannerFictionSearchTop = null;
    target.recyclerMainTwoFictionType = null;
    target.recyclerFictionHotBoutique = null;
    target.simpleTwoHomeBottomCode = null;
    target.springMainTwoHome = null;
    target.mBoyChannel = null;
    target.mGirlChannel = null;
    target.mLibraryBook = null;
    target.mListBook = null;
    target.mPublishBook = null;
    target.mMoreRecommend = null;
    target.mRelativeTopSearch = null;
    target.mActivityContainer = null;
    target.mLimitFree = null;
    target.mChoicenessTextview = null;
    target.searchLinearLayout = null;
    target.textView = null;

    // Each anonymous listener captures the fragment. Setting the listener to null stops a view
    // that outlives this binding from keeping the fragment reachable. The local reference is then
    // dropped as well.
    libraryBookView.setOnClickListener(null);
    libraryBookView = null;
    listBookView.setOnClickListener(null);
    listBookView = null;
    publishBookView.setOnClickListener(null);
    publishBookView = null;
    relativeTopSearchView.setOnClickListener(null);
    relativeTopSearchView = null;
    activityContainerView.setOnClickListener(null);
    activityContainerView = null;
    limitFreeView.setOnClickListener(null);
    limitFreeView = null;
    girlChannelLinearView.setOnClickListener(null);
    girlChannelLinearView = null;
    boyChannelLinearView.setOnClickListener(null);
    boyChannelLinearView = null;
    linearHotMoreView.setOnClickListener(null);
    linearHotMoreView = null;
  }
}
