/*
 * Collects a report against a book. The user picks exactly one reason from a fixed list, may add a
 * description and a phone number, and submits them with the book_id extra. The reason list is
 * built locally, selection is kept as a flag on each entry, and submit reads it back from the
 * adapter. A successful submit shows a modal dialog whose close button also ends the activity.
 */
package xs.weishuitang.book.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.BookReportAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.entitty.BaseResp;
import xs.weishuitang.book.entitty.BookReportData;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 举报: one reason, an optional description and phone; extra book_id.
 */
public class BookReportActivity extends BaseActivity {

    /**
     * Fixed reason texts; the chosen one is sent unchanged in the "reason" field.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "抄袭侵权", "错别字多", "章节缺失", "其他"};

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_book_report)
    MyRecyclerView recyclerBookReport;
    @BindView(R.id.ic_title_home)
    ImageView mIcTitleHome;
    @BindView(R.id.edit_feed_content)
    EditText mEditFeedContent;
    @BindView(R.id.num_of_content)
    TextView mNumOfContent;
    @BindView(R.id.edit_feed_phone)
    EditText mEditFeedPhone;
    @BindView(R.id.submit)
    TextView mSubmit;

    private BookReportAdapter reportAdapter;
    /**
     * Read from the intent extra; it may be null and is passed unchanged into the request map.
     */
    private String book_id;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_book_report;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("举报");
        book_id = getIntent().getStringExtra("book_id");
        List<BookReportData> reasons = new ArrayList<>();
        for (String name : REASONS) {
            BookReportData data = new BookReportData();
            data.setName(name);
            // Flag 2 means unselected and 1 means selected; every reason starts unselected.
            data.setFlag(2);
            reasons.add(data);
        }
        reportAdapter = new BookReportAdapter(this);
        reportAdapter.setData(reasons);
        // Radio-style selection: the tapped entry gets 1 and every other entry gets 2, so at most
        // one reason is selected at a time.
        reportAdapter.setOnItemClickListener((posttion, view) -> {
            for (int i = 0; i < reasons.size(); i++) {
                reasons.get(i).setFlag(i == posttion ? 1 : 2);
            }
            reportAdapter.notifyDataSetChanged();
        });
        recyclerBookReport.setLayoutManager(new LinearLayoutManager(this));
        recyclerBookReport.setAdapter(reportAdapter);
        mEditFeedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, for example "37/200"; this listener only
                // displays the count.
                mNumOfContent.setText(s.length() + "/200");
            }
        });
        mSubmit.setOnClickListener(v -> submit());
    }

    public void onViewClicked() {
        finish();
    }

    private void submit() {
        String reason = null;
        // Takes the entry flagged 1. The click listener keeps at most one such entry, so a null
        // result means no reason was chosen.
        for (BookReportData data : reportAdapter.getDataList()) {
            if (data.getFlag() == 1) {
                reason = data.getName();
            }
        }
        if (reason == null) {
            ToastUtils.getInstance().showToast("请选择举报原因");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("reason", reason);
        // Description and phone are optional and are sent trimmed, possibly empty.
        map.put("content", mEditFeedContent.getText().toString().trim());
        map.put("phone", mEditFeedPhone.getText().toString().trim());
        RxRequestManager.getInstance().getBookDoComplaint(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Only code 1 counts as success; other responses leave the form as it is.
                if (JSON.parseObject(body, BaseResp.class).getCode() == 1) {
                    showSuccess();
                }
            }
        });
    }

    private void showSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report_success, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // Not cancelable, so back or an outside tap can't dismiss it. The close icon is the only
        // way out, and it also finishes the activity.
        dialog.setCancelable(false);
        new ReportSucessHolder(view).imagesDialogClose.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Binds the close icon of the inflated success layout via ButterKnife.
     */
    public static class ReportSucessHolder {
        @BindView(R.id.images_dialog_close)
        ImageView imagesDialogClose;

        ReportSucessHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
