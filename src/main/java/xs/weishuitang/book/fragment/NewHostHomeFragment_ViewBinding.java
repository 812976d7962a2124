/*
 * Binds NewHostHomeFragment's view fields by id and routes clicks on three of them (the search
 * icon, the read button and the book card) to the fragment's single onClick. The binding keeps
 * those three views so unbind can detach their listeners. It also clears every fragment field and
 * refuses a second unbind.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import xs.weishuitang.book.R;

public class NewHostHomeFragment_ViewBinding implements Unbinder {
  private NewHostHomeFragment target;

  /**
   * These three fields exist only so unbind can reach the clickable views and remove their
   * listeners.
   */
  private View searchIconView;

  private View bookReadView;

  private View bookCardView;

  public NewHostHomeFragment_ViewBinding(final NewHostHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The fragment field is named viewpager, but it is bound to the viewpager_bookshelf id.
    // Renaming either side breaks the lookup.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpager'", ViewPager.class);
    target.rlHostHomeBg = Utils.findRequiredViewAsType(source, R.id.rl_host_home_bg, "field 'rlHostHomeBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchIconView = view;
    // Clicks are debounced and then passed to onClick with the clicked view. All three listeners
    // share this method, so the fragment distinguishes them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sdvBookCover = Utils.findRequiredViewAsType(source, R.id.sdv_host_home_book_cover, "field 'sdvBookCover'", SimpleDraweeView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_host_home_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookChapter = Utils.findRequiredViewAsType(source, R.id.tv_host_home_book_chapter, "field 'tvBookChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_host_home_book_read, "field 'tvBookRead' and method 'onClick'");
    target.tvBookRead = Utils.castView(view, R.id.tv_host_home_book_read, "field 'tvBookRead'", SuperTextView.class);
    bookReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_host_home_book, "field 'cvBook' and method 'onClick'");
    target.cvBook = Utils.castView(view, R.id.cv_host_home_book, "field 'cvBook'", CardView.class);
    bookCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHostHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.rlHostHomeBg = null;
    target.ivSearch = null;
    target.sdvBookCover = null;
    target.tvBookName = null;
    target.tvBookChapter = null;
    target.tvBookRead = null;
    target.cvBook = null;

    // Removing the listeners drops the anonymous objects that capture the fragment. A view that
    // survives the binding then no longer refers to it.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    bookReadView.setOnClickListener(null);
    bookReadView = null;
    bookCardView.setOnClickListener(null);
    bookCardView = null;
  }
}
