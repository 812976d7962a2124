/*
 * Wires FictionReadContentActivity to its reading screen layout through ButterKnife's Unbinder
 * contract. The constructor finds every view by id, stores most of them in the activity's fields
 * and gives fifteen of them a debounced listener that forwards to one onViewClicked method, which
 * must branch on the clicked view. Six of those clickable views (night, collect, read-aloud
 * settings, recommend more, settings, read aloud) have no field in the activity and are held only
 * here. unbind undoes the fields and listeners and may run only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import book_reader.view.PageWidget;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class FictionReadContentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null is what marks the binding as
   * already released.
   */
  private FictionReadContentActivity target;

  /**
   * Each private View field like this mirrors one clickable view so unbind can detach its
   * listener; they are kept here because some of these views have no field in the activity.
   */
  private View linearMainTitleLeftView;

  private View linearMainTitleRightView;

  private View downNovelTextViewView;

  private View textPreviousChapterView;

  private View textNextChapterView;

  private View linearTableOfContentsView;

  private View otherPopIvView;

  private View tvRecommendSwitchView;

  private View tvDataReloadView;

  private View linearNightView;

  private View linearCollectView;

  private View linearReadAloudSettingsView;

  private View tvRecommendMoreView;

  private View linearSettingsView;

  /**
   * Last of the fifteen listener holders; unbind uses all of them without null checks, which works
   * because the constructor either sets every one or throws.
   */
  private View linearReadAloudView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first required lookup throws.
   */
  public FictionReadContentActivity_ViewBinding(FictionReadContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped view, leaving the
   * fields assigned before it set and the rest untouched.
   */
  public FictionReadContentActivity_ViewBinding(final FictionReadContentActivity target, View source
      ) {
    this.target = target;

    View view;
    // The description string, naming the field and method, only feeds the exception message thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws with the field description on
    // a mismatch, rather than letting a ClassCastException surface later.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // Clicks are debounced: a repeat arriving before the listener re-enables is dropped, so rapid
    // taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_main_title_right, "field 'linearMainTitleRight' and method 'onViewClicked'");
    target.linearMainTitleRight = Utils.castView(view, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    linearMainTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the title areas: the view is stored in the activity and also routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.down_novel_text_view, "field 'downNovelTextView' and method 'onViewClicked'");
    target.downNovelTextView = Utils.castView(view, R.id.down_novel_text_view, "field 'downNovelTextView'", TextView.class);
    downNovelTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fictionReadBottom = Utils.findRequiredViewAsType(source, R.id.fiction_read_bottom, "field 'fictionReadBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_previous_chapter, "field 'textPreviousChapter' and method 'onViewClicked'");
    target.textPreviousChapter = Utils.castView(view, R.id.text_previous_chapter, "field 'textPreviousChapter'", TextView.class);
    textPreviousChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next_chapter, "field 'textNextChapter' and method 'onViewClicked'");
    target.textNextChapter = Utils.castView(view, R.id.text_next_chapter, "field 'textNextChapter'", TextView.class);
    textNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTopTitleTwo = Utils.findRequiredViewAsType(source, R.id.linear_top_title_two, "field 'linearTopTitleTwo'", LinearLayout.class);
    // The page widget is bound by type only and gets no click listener here.
    target.mPageWidget = Utils.findRequiredViewAsType(source, R.id.page_widget, "field 'mPageWidget'", PageWidget.class);
    target.mTextTableOfContents = Utils.findRequiredViewAsType(source, R.id.text_table_of_contents, "field 'mTextTableOfContents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_table_of_contents, "field 'mLinearTableOfContents' and method 'onViewClicked'");
    target.mLinearTableOfContents = Utils.castView(view, R.id.linear_table_of_contents, "field 'mLinearTableOfContents'", LinearLayout.class);
    linearTableOfContentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers use findRequiredView without a type argument, so any view with the id
    // is accepted and no cast check happens.
    target.mTopContainer = Utils.findRequiredView(source, R.id.top_container, "field 'mTopContainer'");
    target.mTipContainer = Utils.findRequiredView(source, R.id.tip_container, "field 'mTipContainer'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.settingsTextView = Utils.findRequiredViewAsType(source, R.id.text_settings, "field 'settingsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_pop_iv, "field 'otherPopIv' and method 'onViewClicked'");
    target.otherPopIv = Utils.castView(view, R.id.other_pop_iv, "field 'otherPopIv'", ImageView.class);
    otherPopIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageNight, textNight and imageCollect below get no listener here; clicks are attached to
    // the separate linear_night and linear_collect views further down.
    target.fictionReadAd = Utils.findRequiredViewAsType(source, R.id.fiction_read_ad, "field 'fictionReadAd'", FrameLayout.class);
    target.imageNight = Utils.findRequiredViewAsType(source, R.id.image_night, "field 'imageNight'", ImageView.class);
    target.textNight = Utils.findRequiredViewAsType(source, R.id.text_night, "field 'textNight'", TextView.class);
    // Only the reference is stored; no seek listener is attached here.
    target.seekbarChapter = Utils.findRequiredViewAsType(source, R.id.seekbar_chapter, "field 'seekbarChapter'", SeekBar.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_switch, "field 'tvRecommendSwitch' and method 'onViewClicked'");
    target.tvRecommendSwitch = Utils.castView(view, R.id.tv_recommend_switch, "field 'tvRecommendSwitch'", TextView.class);
    tvRecommendSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", MyRecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    // castView checks this view against the library's SuperTextView class, so a layout that gives
    // this id to a plain TextView fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_fiction_no_data_reload, "field 'mTvDataReload' and method 'onViewClicked'");
    target.mTvDataReload = Utils.castView(view, R.id.tv_fiction_no_data_reload, "field 'mTvDataReload'", SuperTextView.class);
    tvDataReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_fiction_no_data, "field 'mLlNoData'", LinearLayout.class);
    // A method-only binding: the description mentions just onViewClicked, nothing is written into
    // the activity, and the view is remembered solely in linearNightView for unbind.
    view = Utils.findRequiredView(source, R.id.linear_night, "method 'onViewClicked'");
    linearNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_collect, "method 'onViewClicked'");
    linearCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_read_aloud_settings, "method 'onViewClicked'");
    linearReadAloudSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_more, "method 'onViewClicked'");
    tvRecommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_settings, "method 'onViewClicked'");
    linearSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If this lookup throws, the constructor never returns, so no Unbinder exists to detach the
    // listeners already set above.
    view = Utils.findRequiredView(source, R.id.linear_read_aloud, "method 'onViewClicked'");
    linearReadAloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fails fast with IllegalStateException on a second call, because the first call cleared target.
   */
  @Override
  public void unbind() {
    FictionReadContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeat call is caught by the check above; the rest of
    // the method works on the local copy.
    this.target = null;

    // Nulls every field the constructor assigned, including the ones that carry listeners, so the
    // activity holds no view references after unbind.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.downNovelTextView = null;
    target.fictionReadBottom = null;
    target.textPreviousChapter = null;
    target.textNextChapter = null;
    target.linearTopTitleTwo = null;
    target.mPageWidget = null;
    target.mTextTableOfContents = null;
    target.mLinearTableOfContents = null;
    target.mTopContainer = null;
    target.mTipContainer = null;
    target.mRootView = null;
    target.settingsTextView = null;
    target.otherPopIv = null;
    target.fictionReadAd = null;
    target.imageNight = null;
    target.textNight = null;
    target.seekbarChapter = null;
    target.imageCollect = null;
    target.tvRecommendSwitch = null;
    target.recyclerRecommend = null;
    target.llRecommend = null;
    target.mTvDataReload = null;
    target.mLlNoData = null;

    // Removing listeners matters because each anonymous listener captures the activity; left in
    // place, they would keep it reachable from the views.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearMainTitleRightView.setOnClickListener(null);
    linearMainTitleRightView = null;
    downNovelTextViewView.setOnClickListener(null);
    downNovelTextViewView = null;
    textPreviousChapterView.setOnClickListener(null);
    textPreviousChapterView = null;
    textNextChapterView.setOnClickListener(null);
    textNextChapterView = null;
    linearTableOfContentsView.setOnClickListener(null);
    linearTableOfContentsView = null;
    otherPopIvView.setOnClickListener(null);
    otherPopIvView = null;
    tvRecommendSwitchView.setOnClickListener(null);
    tvRecommendSwitchView = null;
    tvDataReloadView.setOnClickListener(null);
    tvDataReloadView = null;
    // The six method-only views are detached here too, since only this binding references them.
    linearNightView.setOnClickListener(null);
    linearNightView = null;
    linearCollectView.setOnClickListener(null);
    linearCollectView = null;
    linearReadAloudSettingsView.setOnClickListener(null);
    linearReadAloudSettingsView = null;
    tvRecommendMoreView.setOnClickListener(null);
    tvRecommendMoreView = null;
    linearSettingsView.setOnClickListener(null);
    linearSettingsView = null;
    linearReadAloudView.setOnClickListener(null);
    linearReadAloudView = null;
  }
}
