/*
 * Runs the feedback form: a text watcher keeps the length counter current while typing. Submitting
 * trims the message, stops with a toast if nothing is left, and posts the message with the
 * optional phone number. A code of 1 closes the screen; any other reply goes to nologin with the
 * server's msg.
 */
package xs.weishuitang.book.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 提交反馈
 */
public class CommintFeedBackActivity extends BaseActivity {
    /**
     * Used only to build the counter text, so 57 typed characters show as "57/200".
     */
    private static final int MAX_LENGTH = 200;
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    EditText editFeedBackMessage;
    EditText editFeedPhone;
    TextView textFeedBackEdit;
    TextView mTextNumTipTextView;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_commint_feed_back;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("我要反馈");
        editFeedBackMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions and pastes, so the counter always
                // reflects the current full length.
                mTextNumTipTextView.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.text_feed_back_edit:
                commitFeedback();
                break;
        }
    }

    private void commitFeedback() {
        // Trimming first makes a message of only spaces or newlines count as empty and be rejected
        // by the check below.
        String content = editFeedBackMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showToast("请输入反馈内容");
            return;
        }
        // net_map is the inherited shared request map, so it is cleared first to keep keys from an
        // earlier request out of this post.
        net_map.clear();
        net_map.put("content", content);
        // The phone is sent even when blank; only the content is required.
        net_map.put("phone", editFeedPhone.getText().toString().trim());
        RxRequestManager.getInstance().postUserDoFeedback(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Only code 1 counts as success; the screen closes only in that case, so a failed
                // post keeps the typed text.
                if (object.getIntValue("code") == 1) {
                    ToastUtils.getInstance().showToast("提交成功");
                    finish();
                } else {
                    nologin(object.getString("msg"));
                }
            }
        });
    }
}
