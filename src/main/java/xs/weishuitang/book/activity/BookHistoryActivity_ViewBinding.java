/*
 * Binds BookHistoryActivity's eighteen view fields to the views with matching ids in its layout
 * and clears them again on unbind. Every lookup is required, so the layout must hold each id with
 * a view of the stated class, or construction fails. This binding attaches no listeners, so unbind
 * only has fields to clear.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class BookHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private BookHistoryActivity target;

    public BookHistoryActivity_ViewBinding (BookHistoryActivity target) {
        // Searches from the window's decor view, so call it only after setContentView; before
        // that, the first lookup throws IllegalStateException for linearMainTitleLeft.
        this(target, target.getWindow().getDecorView());
    }

    public BookHistoryActivity_ViewBinding (BookHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view's
        // class differs. For example, if recycler_bookshelf_collect were a plain RecyclerView
        // rather than a MyRecyclerView, the class check would fail and the message would name
        // field 'recyclerBookshelfCollect'.
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.icTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'icTitleHome'", ImageView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.myLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'myLevel'", TextView.class);
        target.managerTextView = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'managerTextView'", TextView.class);
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", RelativeLayout.class);
        // Typed as MyRecyclerView here and SpringView below, so the layout must declare those
        // classes, or subclasses of them, for these ids.
        target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
        target.textTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
        target.linearBookShelfNoHave = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_no_have, "field 'linearBookShelfNoHave'", LinearLayout.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
        target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
        target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
        target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
        target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
        target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind () {
        // Copied into a local before the field is nulled, so the fields below can still be cleared
        // through it.
        BookHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling first means a second unbind call throws instead of silently repeating.
        this.target = null;

        // Dropping these references lets the views be collected even if the activity object is
        // still referenced.
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.icTitleHome = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.myLevel = null;
        target.managerTextView = null;
        target.titleContainer = null;
        target.recyclerBookshelfCollect = null;
        target.textTips = null;
        target.linearBookShelfNoHave = null;
        target.linearContent = null;
        target.springBookshelfCollect = null;
        target.imagesSelectBookShelfAll = null;
        target.linearSelectBookShelfAll = null;
        target.textSelectBookShelfDeleteNum = null;
        target.linearSelectBookShelfDelete = null;
        // This list must match every field bound in the constructor; a field added there but not
        // here keeps its view after unbind.
        target.relativeBookShelfBottom = null;
    }
}
