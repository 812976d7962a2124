/*
 * Connects the eleven views of a NewBookSelectionHolder to its fields: rank icon and rank text, a
 * left RelativeLayout, cover, title, summary, status and category tags, read count, and the
 * chapter count with its container. The constructor resolves each one by id within the item view.
 * unbind drops every reference and may run once.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class NewBookSelectionAdapter$NewBookSelectionHolder_ViewBinding implements Unbinder {
  private NewBookSelectionAdapter.NewBookSelectionHolder target;

  public NewBookSelectionAdapter$NewBookSelectionHolder_ViewBinding(
      NewBookSelectionAdapter.NewBookSelectionHolder target, View source) {
    this.target = target;

    // The rank ImageView and the rank TextView are separate views; the adapter makes exactly one
    // of them visible per row.
    target.itemFictionHotChampion = Utils.findRequiredViewAsType(source, R.id.item_fiction_hot_champion, "field 'itemFictionHotChampion'", ImageView.class);
    target.textFictionHotChampion = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_champion, "field 'textFictionHotChampion'", TextView.class);
    target.relativeLeft = Utils.findRequiredViewAsType(source, R.id.relative_left, "field 'relativeLeft'", RelativeLayout.class);
    // Each of these lookups throws IllegalStateException, naming the field, if the item layout
    // lacks the id or holds a view of another type.
    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    target.textHotBoutiqueTagsType = Utils.findRequiredViewAsType(source, R.id.text_hot_boutique_tags_type, "field 'textHotBoutiqueTagsType'", TextView.class);
    target.textHotBoutiqueBooksType = Utils.findRequiredViewAsType(source, R.id.text_hot_boutique_books_type, "field 'textHotBoutiqueBooksType'", TextView.class);
    target.textHotBoutiqueBooksRead = Utils.findRequiredViewAsType(source, R.id.text_hot_boutique_books_read, "field 'textHotBoutiqueBooksRead'", TextView.class);
    target.textComicDetailsSetNum = Utils.findRequiredViewAsType(source, R.id.text_comic_details_set_num, "field 'textComicDetailsSetNum'", TextView.class);
    // linearDetailsNum wraps the chapter count so the adapter can hide the whole group when there
    // is no chapter total.
    target.linearDetailsNum = Utils.findRequiredViewAsType(source, R.id.linear_details_num, "field 'linearDetailsNum'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    NewBookSelectionAdapter.NewBookSelectionHolder target = this.target;
    // A second unbind throws IllegalStateException. target is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFictionHotChampion = null;
    target.textFictionHotChampion = null;
    target.relativeLeft = null;
    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.textHotBoutiqueTagsType = null;
    target.textHotBoutiqueBooksType = null;
    target.textHotBoutiqueBooksRead = null;
    target.textComicDetailsSetNum = null;
    target.linearDetailsNum = null;

  }
}
