/*
 * Binds the two views of a ranking list layout, a MyRecyclerView and a SpringView, into a
 * RankingListFragment's fields when constructed, and nulls both fields again in unbind so the
 * fragment keeps no views after release.
 */
package xs.weishuitang.book.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    target.recyclerRankingListOrder = Utils.findRequiredViewAsType(source, R.id.recycler_ranking_list_order, "field 'recyclerRankingListOrder'", MyRecyclerView.class);
    target.mSpringRankingListOrder = Utils.findRequiredViewAsType(source, R.id.spring_ranking_list_order, "field 'mSpringRankingListOrder'", SpringView.class);
  }

  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRankingListOrder = null;
    target.mSpringRankingListOrder = null;
  }
}
