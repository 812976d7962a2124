/*
 * Lets the user write a comment on one book and sends it to the server. initData reads the
 * book_id, name and cover extras into the header. A tap on publish first checks that the trimmed
 * text is not empty and that a user token is stored, and only then sends book_id and content. A
 * response code of 3 opens the login prompt. Any other code shows the server's msg, posts a
 * FictionEvaluateEvent so screens such as the book details page reload the book info, and then
 * closes this screen.
 */
package xs.weishuitang.book.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.event.FictionEvaluateEvent;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 写评论: extras book_id, name and cover of the book.
 */
public class ToCommentActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.simple_books_comments)
    SimpleDraweeView simpleBooksComments;
    @BindView(R.id.text_books_comments_name)
    TextView textBooksCommentsName;
    @BindView(R.id.edit_comments_bottom)
    EditText editCommentsBottom;
    @BindView(R.id.linear_comments_publish)
    LinearLayout linearCommentsPublish;
    @BindView(R.id.status_text_view)
    TextView mStatusTextView;

    /**
     * Read once from the intent in initData and sent unchanged with the comment. It is null if the
     * extra was not given.
     */
    private String book_id;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_to_comment;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("写评论");
        book_id = getIntent().getStringExtra("book_id");
        textBooksCommentsName.setText(getIntent().getStringExtra("name"));
        // The cover is set only when the extra has text, so an absent cover leaves the drawee's
        // default image.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cover"))) {
            simpleBooksComments.setImageURI(getIntent().getStringExtra("cover"));
        }
    }

    /**
     * Dispatches by view id: the title's back area closes the screen, and the publish area sends
     * the comment. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_comments_publish:
                publish();
                break;
        }
    }

    private void publish() {
        // Trimmed, so a comment made only of spaces or newlines counts as empty and is refused.
        String content = editCommentsBottom.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showToast("请输入评论内容");
            return;
        }
        // Checked before any request, so a logged-out user is asked to log in instead of the
        // comment being sent without a token.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("content", content);
        RxRequestManager.getInstance().postBookDoCommont(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Code 3 means the server refused the session; the prompt is opened with a null
                // message.
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                // Every other code reaches this point, so the toast shows whatever msg the server
                // returned.
                ToastUtils.getInstance().showToast(object.getString("msg"));
                EventBus.getDefault().post(new FictionEvaluateEvent());
                finish();
            }
        });
    }
}
