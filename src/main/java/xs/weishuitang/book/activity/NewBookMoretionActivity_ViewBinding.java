/*
 * Connects NewBookMoretionActivity's title bar, book list, refresh container and the textLookType
 * label to their layout views, with the left title area calling onViewClicked on tap. Lookups run
 * in the order written, so the first missing view stops the constructor with an exception and
 * leaves later fields unset.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class NewBookMoretionActivity_ViewBinding implements Unbinder {
  private NewBookMoretionActivity target;

  /**
   * Holds the clickable view past the nulling of linearMainTitleLeft so unbind can detach its
   * listener.
   */
  private View linearMainTitleLeftClickView;

  public NewBookMoretionActivity_ViewBinding(NewBookMoretionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBookMoretionActivity_ViewBinding(final NewBookMoretionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftClickView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final;
    // detaching it in unbind drops that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Called with no argument; the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerNewBookSelection = Utils.findRequiredViewAsType(source, R.id.recycler_new_book_selection, "field 'recyclerNewBookSelection'", MyRecyclerView.class);
    target.springBookSelect = Utils.findRequiredViewAsType(source, R.id.spring_book_select, "field 'springBookSelect'", SpringView.class);
    // textMainTitleRight is looked up after the list views here; when all views exist, the lookup
    // order has no effect on the result.
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
  }

  @Override
  public void unbind() {
    NewBookMoretionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.recyclerNewBookSelection = null;
    target.springBookSelect = null;
    target.textMainTitleRight = null;
    target.textLookType = null;

    // Calling unbind twice fails at the null check above before reaching this line.
    linearMainTitleLeftClickView.setOnClickListener(null);
    linearMainTitleLeftClickView = null;
  }
}
