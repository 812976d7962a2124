/*
 * Binds ComicReadContentActivity's twenty-six view fields to the views with matching ids in its
 * layout and nulls them all on unbind. No click listeners are set here, so unbind has only fields
 * to clear. Every id is required: a missing id, or a view of the wrong class, makes the
 * constructor throw IllegalStateException naming the field. The one-argument constructor searches
 * the window's decor view and therefore needs the content view to be set already.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import xs.weishuitang.book.R;

public class ComicReadContentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
     * were already cleared.
     */
    private ComicReadContentActivity target;

    public ComicReadContentActivity_ViewBinding (ComicReadContentActivity target) {
        // Delegates with the decor view as the root, so it works only once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public ComicReadContentActivity_ViewBinding (ComicReadContentActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and then checks the class.
        // For example, if linear_top_title were laid out as a LinearLayout, the RelativeLayout
        // check below would fail and construction would stop there.
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.imagesTopLeftBook = Utils.findRequiredViewAsType(source, R.id.images_top_left_book, "field 'imagesTopLeftBook'", ImageView.class);
        target.textComicContentChapterTitle = Utils.findRequiredViewAsType(source, R.id.text_comic_content_chapter_title, "field 'textComicContentChapterTitle'", TextView.class);
        target.imagesComicBackHall = Utils.findRequiredViewAsType(source, R.id.images_comic_back_hall, "field 'imagesComicBackHall'", ImageView.class);
        // Unlike linearTopTitleTwo, this id must resolve to a RelativeLayout, so changing its
        // layout type means changing this field's type here too.
        target.linearTopTitle = Utils.findRequiredViewAsType(source, R.id.linear_top_title, "field 'linearTopTitle'", RelativeLayout.class);
        target.textComicBottomOn = Utils.findRequiredViewAsType(source, R.id.text_comic_bottom_on, "field 'textComicBottomOn'", TextView.class);
        target.linearComicBottomOn = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_on, "field 'linearComicBottomOn'", LinearLayout.class);
        target.linearComicBottomTable = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_table, "field 'linearComicBottomTable'", LinearLayout.class);
        target.iconComicBottomCollect = Utils.findRequiredViewAsType(source, R.id.icon_comic_bottom_collect, "field 'iconComicBottomCollect'", ImageView.class);
        target.iconComicBottomCollectText = Utils.findRequiredViewAsType(source, R.id.icon_comic_bottom_collect_text, "field 'iconComicBottomCollectText'", TextView.class);
        target.linearComicBottomCollect = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_collect, "field 'linearComicBottomCollect'", LinearLayout.class);
        target.linearComicBottomComments = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_comments, "field 'linearComicBottomComments'", LinearLayout.class);
        target.textComicBottomLast = Utils.findRequiredViewAsType(source, R.id.text_comic_bottom_last, "field 'textComicBottomLast'", TextView.class);
        target.linearComicBottomLast = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_last, "field 'linearComicBottomLast'", LinearLayout.class);
        target.linearComicContentBottom = Utils.findRequiredViewAsType(source, R.id.linear_comic_content_bottom, "field 'linearComicContentBottom'", LinearLayout.class);
        // Bound apart from the other title views; order does not matter because each lookup is
        // independent of the others.
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        // Expects an androidx RecyclerView or a subclass, whereas other activities in this package
        // bind MyRecyclerView; the layout must use a matching class.
        target.recyclerComicReward = Utils.findRequiredViewAsType(source, R.id.recycler_comic_reward, "field 'recyclerComicReward'", RecyclerView.class);
        target.linearTopTitleTwo = Utils.findRequiredViewAsType(source, R.id.linear_top_title_two, "field 'linearTopTitleTwo'", LinearLayout.class);
        target.linearChasingBooks = Utils.findRequiredViewAsType(source, R.id.linear_chasing_books, "field 'linearChasingBooks'", LinearLayout.class);
        target.linearChasingReport = Utils.findRequiredViewAsType(source, R.id.linear_chasing_report, "field 'linearChasingReport'", LinearLayout.class);
        target.linearChasingBooksAll = Utils.findRequiredViewAsType(source, R.id.linear_chasing_books_all, "field 'linearChasingBooksAll'", LinearLayout.class);
        target.linearImagesTopLeftBook = Utils.findRequiredViewAsType(source, R.id.linear_images_top_left_book, "field 'linearImagesTopLeftBook'", LinearLayout.class);
        target.linearImagesComicBackHall = Utils.findRequiredViewAsType(source, R.id.linear_images_comic_back_hall, "field 'linearImagesComicBackHall'", LinearLayout.class);
        // The view under smart_refresh_layout must be a SmartRefreshLayout or a subclass, or the
        // class check throws.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind () {
        // Kept in a local so the fields can be cleared after this.target has been set to null.
        ComicReadContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set before the fields are cleared, so a second unbind call throws rather than running
        // again.
        this.target = null;

        // Clearing all twenty-six references lets the view tree be collected even while the
        // activity object is still referenced.
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.imagesTopLeftBook = null;
        target.textComicContentChapterTitle = null;
        target.imagesComicBackHall = null;
        target.linearTopTitle = null;
        target.textComicBottomOn = null;
        target.linearComicBottomOn = null;
        target.linearComicBottomTable = null;
        target.iconComicBottomCollect = null;
        target.iconComicBottomCollectText = null;
        target.linearComicBottomCollect = null;
        target.linearComicBottomComments = null;
        target.textComicBottomLast = null;
        target.linearComicBottomLast = null;
        target.linearComicContentBottom = null;
        target.textMainTitleRight = null;
        target.recyclerComicReward = null;
        target.linearTopTitleTwo = null;
        target.linearChasingBooks = null;
        target.linearChasingReport = null;
        target.linearChasingBooksAll = null;
        target.linearImagesTopLeftBook = null;
        target.linearImagesComicBackHall = null;
        // This list must cover every field bound in the constructor; a field added there but not
        // here keeps its view after unbind.
        target.mSmartRefreshLayout = null;
    }
}
