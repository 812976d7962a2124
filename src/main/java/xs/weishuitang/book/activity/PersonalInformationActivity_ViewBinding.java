/*
 * Binds PersonalInformationActivity's profile-editing views: the title bar, avatar image, nickname
 * field, male and female choices with their icons, and the next button. Five of them share one
 * handler, onViewClicked(View), which receives the tapped view: the left title area, the avatar,
 * both gender rows and the next button. Each clickable view is also remembered in its own field,
 * so unbind can remove all five listeners after the activity's fields are cleared.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * These five fields mirror the clickable views one to one; they live only in the binding and are
   * set to null in unbind.
   */
  private View linearMainTitleLeftClickView;

  private View simplePersonalInformationHeadClickView;

  private View linearSelectMaleClickView;

  private View linearSelectFemaleClickView;

  private View linearResigsterNextClickView;

  /**
   * Uses the window's decor view as the lookup root, so call it after the layout is set.
   */
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks that the view is a
    // LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view, so one handler serves all five clickable views.
        target.onViewClicked(clickedView);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.simple_personal_information_head, "field 'simplePersonalInformationHead' and method 'onViewClicked'");
    // The avatar is a Fresco SimpleDraweeView; the cast fails with an exception if the layout uses
    // another view type.
    target.simplePersonalInformationHead = Utils.castView(view, R.id.simple_personal_information_head, "field 'simplePersonalInformationHead'", SimpleDraweeView.class);
    simplePersonalInformationHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The nickname field and the two gender icons get no listener; taps for gender go to the
    // linear_select_* rows.
    target.editInputNickname = Utils.findRequiredViewAsType(source, R.id.edit_input_nickname, "field 'editInputNickname'", EditText.class);
    target.imagesSelectMale = Utils.findRequiredViewAsType(source, R.id.images_select_male, "field 'imagesSelectMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_male, "field 'linearSelectMale' and method 'onViewClicked'");
    target.linearSelectMale = Utils.castView(view, R.id.linear_select_male, "field 'linearSelectMale'", LinearLayout.class);
    linearSelectMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imagesSelectFemale = Utils.findRequiredViewAsType(source, R.id.images_select_female, "field 'imagesSelectFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_female, "field 'linearSelectFemale' and method 'onViewClicked'");
    target.linearSelectFemale = Utils.castView(view, R.id.linear_select_female, "field 'linearSelectFemale'", LinearLayout.class);
    linearSelectFemaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearResigsterNext' and method 'onViewClicked'");
    // This view is cast to TextView, so the layout entry for linear_resigster_next must be a
    // TextView or a subclass.
    target.linearResigsterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearResigsterNext'", TextView.class);
    linearResigsterNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.simplePersonalInformationHead = null;
    target.editInputNickname = null;
    target.imagesSelectMale = null;
    target.linearSelectMale = null;
    target.imagesSelectFemale = null;
    target.linearSelectFemale = null;
    target.linearResigsterNext = null;

    // Each saved view drops its listener and its reference, so the views no longer hold listeners
    // that capture the activity.
    linearMainTitleLeftClickView.setOnClickListener(null);
    linearMainTitleLeftClickView = null;
    simplePersonalInformationHeadClickView.setOnClickListener(null);
    simplePersonalInformationHeadClickView = null;
    linearSelectMaleClickView.setOnClickListener(null);
    linearSelectMaleClickView = null;
    linearSelectFemaleClickView.setOnClickListener(null);
    linearSelectFemaleClickView = null;
    linearResigsterNextClickView.setOnClickListener(null);
    linearResigsterNextClickView = null;
  }
}
