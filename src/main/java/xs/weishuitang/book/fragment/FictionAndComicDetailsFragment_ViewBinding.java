/*
 * Binds FictionAndComicDetailsFragment's view fields by id and routes clicks on seven views to its
 * single onViewClicked method. The constructor looks up each view, assigns the matching field, and
 * for the clickable ones keeps the view in a private field and attaches a debouncing click
 * listener. unbind sets every target field to null, then detaches those listeners, and may run
 * only once per binding.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

import xs.weishuitang.book.R;

public class FictionAndComicDetailsFragment_ViewBinding implements Unbinder {
  private FictionAndComicDetailsFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; two of them, the back
   * and score views, have no field in the target.
   */
  private View llDetaliRecentView;
  private View llDetailRewardView;
  private View llCommentView;
  private View llMoreView;
  private View tvDownView;
  private View ivFictionBackView;
  private View llDetailScoreView;

  @UiThread
  public FictionAndComicDetailsFragment_ViewBinding(final FictionAndComicDetailsFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view while it is looked up, cast, stored and given its listener.
    View view;
    target.simpleComicCover = Utils.findRequiredViewAsType(source, R.id.simple_comic_cover, "field 'simpleComicCover'", SimpleDraweeView.class);
    target.textComicTitleName = Utils.findRequiredViewAsType(source, R.id.text_comic_title_name, "field 'textComicTitleName'", TextView.class);
    target.tvAuthorname = Utils.findRequiredViewAsType(source, R.id.tv_authorname, "field 'tvAuthorname'", TextView.class);
    target.textComicStatus = Utils.findRequiredViewAsType(source, R.id.text_comic_status, "field 'textComicStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.tvDetailCategory = Utils.findRequiredViewAsType(source, R.id.tv_detail_category, "field 'tvDetailCategory'", TextView.class);
    target.rvDetailTag = Utils.findRequiredViewAsType(source, R.id.rv_detail_tag, "field 'rvDetailTag'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_detail_score, "field 'tvScore'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_detail_score, "field 'rbScore'", ScaleRatingBar.class);
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tv_detail_honor, "field 'tvHonor'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_detail_ranking, "field 'tvRanking'", TextView.class);
    // Bound as a plain View, so no type check is made on the divider.
    target.vHonorDivide = Utils.findRequiredView(source, R.id.v_detail_honor_divide, "field 'vHonorDivide'");
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both uses.
    view = Utils.findRequiredView(source, R.id.ll_detali_recent, "field 'llDetaliRecent' and method 'onViewClicked'");
    target.llDetaliRecent = Utils.castView(view, R.id.ll_detali_recent, "field 'llDetaliRecent'", LinearLayout.class);
    llDetaliRecentView = view;
    // ButterKnife's DebouncingOnClickListener drops a click while an earlier click on any such
    // listener is still waiting for its reset to be posted, which prevents double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so that method
        // must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_reward, "field 'llDetailReward' and method 'onViewClicked'");
    target.llDetailReward = Utils.castView(view, R.id.ll_detail_reward, "field 'llDetailReward'", LinearLayout.class);
    llDetailRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCelerityChapter = Utils.findRequiredViewAsType(source, R.id.tv_detail_celerity_chapter, "field 'tvCelerityChapter'", TextView.class);
    target.tvCelerityContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_celerity_content, "field 'tvCelerityContent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_reward_list_comment, "field 'tvComment'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_list_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward_list_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_reward_list_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_reward_list_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward_list_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_reward_list_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvDetailCelerity = Utils.findRequiredViewAsType(source, R.id.cv_detail_celerity, "field 'cvDetailCelerity'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_fiction_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_fiction_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found with findRequiredView and not cast, because the back button has only a click binding
    // and no field.
    view = Utils.findRequiredView(source, R.id.iv_fiction_back, "method 'onViewClicked'");
    ivFictionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The score row, like the back button, has a click binding only.
    view = Utils.findRequiredView(source, R.id.ll_detail_score, "method 'onViewClicked'");
    llDetailScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FictionAndComicDetailsFragment target = this.target;
    // Throws on a second unbind; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment does not keep the destroyed view tree.
    target.simpleComicCover = null;
    target.textComicTitleName = null;
    target.tvAuthorname = null;
    target.textComicStatus = null;
    target.tvDes = null;
    target.tvRecent = null;
    target.tvDetailCategory = null;
    target.rvDetailTag = null;
    target.tvScore = null;
    target.rbScore = null;
    target.tvHonor = null;
    target.tvRanking = null;
    target.vHonorDivide = null;
    target.llDetaliRecent = null;
    target.llDetailReward = null;
    target.tvCelerityChapter = null;
    target.tvCelerityContent = null;
    target.tvComment = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.rvComment = null;
    target.llMore = null;
    target.cvDetailCelerity = null;
    target.tvDown = null;

    // Removing each listener drops its reference to target, so the stored views no longer lead
    // back to the fragment.
    llDetaliRecentView.setOnClickListener(null);
    llDetaliRecentView = null;
    llDetailRewardView.setOnClickListener(null);
    llDetailRewardView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    ivFictionBackView.setOnClickListener(null);
    ivFictionBackView = null;
    llDetailScoreView.setOnClickListener(null);
    llDetailScoreView = null;
  }
}
