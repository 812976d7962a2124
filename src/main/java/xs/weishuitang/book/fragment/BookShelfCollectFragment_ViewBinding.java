/*
 * Uses Butter Knife to find seventeen views in a given root view and assign them to fields of a
 * BookShelfCollectFragment. Clicks on the search, add and history image views are sent to the
 * fragment's onClick. The constructor does all lookup and wiring. unbind nulls every fragment
 * field and detaches the three listeners, and it can run only once per instance.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;

import xs.weishuitang.book.R;

public class BookShelfCollectFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * cleared.
   */
  private BookShelfCollectFragment target;

  /**
   * Kept only so unbind can detach the click listeners; each refers to the same view as the
   * matching fragment field, e.g. ivSearchView and ivSearch.
   */
  private View ivSearchView;
  private View ivAddView;
  private View ivHistoryView;

  /**
   * Each required lookup throws if its id is absent from source or the view is not the declared
   * type, so the layout must provide all seventeen ids.
   */
  public BookShelfCollectFragment_ViewBinding(final BookShelfCollectFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings come first: found and cast in one call because no listener is attached
    // to them.
    target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
    target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
    target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    target.mMyLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'mMyLevel'", TextView.class);
    // Found as a plain View and then cast, because the same view fills the typed field ivSearch
    // and the untyped ivSearchView used to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_book_shelf_collect_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_book_shelf_collect_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // All three clickable views call the same onClick with the clicked view, so the handler
    // distinguishes them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_shelf_collect_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_book_shelf_collect_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_shelf_collect_history, "field 'ivHistory' and method 'onClick'");
    target.ivHistory = Utils.castView(view, R.id.iv_book_shelf_collect_history, "field 'ivHistory'", ImageView.class);
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are display containers bound without listeners.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_book_shelf_top, "field 'llTop'", LinearLayout.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
    target.rlBookShelfContainer = Utils.findRequiredViewAsType(source, R.id.rl_book_shelf_container, "field 'rlBookShelfContainer'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_bookshelf_collect_top, "field 'banner'", Banner.class);
  }

  /**
   * Reads and clears target first; a second call finds null and throws IllegalStateException
   * instead of nulling fields again.
   */
  @Override
  public void unbind() {
    BookShelfCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all seventeen view references the constructor gave the fragment.
    target.recyclerBookshelfCollect = null;
    target.imagesSelectBookShelfAll = null;
    target.linearSelectBookShelfAll = null;
    target.textSelectBookShelfDeleteNum = null;
    target.linearSelectBookShelfDelete = null;
    target.relativeBookShelfBottom = null;
    target.springBookshelfCollect = null;
    target.linearContent = null;
    target.manager_text_view = null;
    target.mMyLevel = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.ivHistory = null;
    target.llTop = null;
    target.banner_container = null;
    target.rlBookShelfContainer = null;
    target.banner = null;

    // Removing the listeners matters because each one captured the fragment; leaving them attached
    // would keep the fragment reachable through the views.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
  }
}
