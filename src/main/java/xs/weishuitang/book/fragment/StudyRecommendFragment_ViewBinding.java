/*
 * Stores three views of the recommend layout, a MyRecyclerView, a SimpleDraweeView and a
 * SpringView, into a StudyRecommendFragment's fields; no click handlers are attached, so unbind
 * only has to clear those fields.
 */
package xs.weishuitang.book.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class StudyRecommendFragment_ViewBinding implements Unbinder {
  private StudyRecommendFragment target;

  public StudyRecommendFragment_ViewBinding(StudyRecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is not of the requested class,
    // so construction fails rather than leaving a field null.
    target.recyclerMainTwoFictionType = Utils.findRequiredViewAsType(source, R.id.recycler_main_two_fiction_type, "field 'recyclerMainTwoFictionType'", MyRecyclerView.class);
    target.simpleTwoHomeBottomCode = Utils.findRequiredViewAsType(source, R.id.simple_two_home_bottom_code, "field 'simpleTwoHomeBottomCode'", SimpleDraweeView.class);
    target.springMainTwoHome = Utils.findRequiredViewAsType(source, R.id.spring_main_two_home, "field 'springMainTwoHome'", SpringView.class);
  }

  @Override
  public void unbind() {
    StudyRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a repeated unbind fail on the null check
    // instead of running twice.
    this.target = null;

    target.recyclerMainTwoFictionType = null;
    target.simpleTwoHomeBottomCode = null;
    target.springMainTwoHome = null;
  }
}
