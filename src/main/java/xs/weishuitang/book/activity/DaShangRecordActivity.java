/*
 * Lists the records for one book given in the launching intent, which startDaShangRecordActivity
 * builds with a NewBookInfoData parcelable under the key "data". initData sets the title and gives
 * up with a toast when the book data is missing. Otherwise it sets up the RecyclerView with an
 * empty adapter and sends a single request to "Textbook/getRewardList" for page 1 with a limit of
 * 1000. The JSON response is parsed with fastjson into RecordGiftsData, and when its code is 1 the
 * list goes into the adapter, with an empty-state layout when the list is empty.
 */
package xs.weishuitang.book.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.DashangRecordAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.entitty.RecordGiftsData;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

public class DaShangRecordActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.ic_title_home)
    ImageView icTitleHome;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SpringView refresh;
    private List<String> datas = new ArrayList<>();
    private DashangRecordAdapter dashangRecordAdapter;
    private NewBookInfoData infoData;


    @Override
    protected void initData() {
        // The key "data" matches the one used by startDaShangRecordActivity.
        infoData = getIntent().getParcelableExtra("data");
        textMainTitleCenter.setText("打赏记录");
        // On this early return no adapter is set and no request is sent, so the list stays blank.
        if (infoData == null || infoData.getData() == null) {
            ToastUtils.getInstance().showToast("未取到打赏记录");
            return;
        }
        initRecylerView();
        loadData();

    }

    private void initRecylerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Starts empty and is filled by setNewData when the response arrives.
        dashangRecordAdapter = new DashangRecordAdapter(new ArrayList<>());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(dashangRecordAdapter);
    }

    private void loadData() {
        getBoutyList();
    }
    /**
     * Puts the book under "data", the key initData reads back.
     */
    public static void startDaShangRecordActivity(Context context, NewBookInfoData newBookInfoData) {
        Intent intent = new Intent(context, DaShangRecordActivity.class);
        intent.putExtra("data", newBookInfoData);
        context.startActivity(intent);
    }
    private void getBoutyList() {
        Map<String, String> map = new HashMap<>();
        // infoData and its data are non-null here because initData returns before loadData when
        // either is null.
        map.put("book_id", infoData.getData().getId());
        map.put("page", "1");
        // Just one page is requested, so at most 1000 records are shown and nothing asks for more.
        map.put("limit", "1000");
        RxRequestManager.getInstance().getNetData(DaShangRecordActivity.this, "Textbook/getRewardList", map, new BaserxManager.INetCallBack() {
            @Override
            public void onProgress(int progress, String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccessResponse(String response) {
                RecordGiftsData giftsData = JSON.parseObject(response, RecordGiftsData.class);
                // Only code 1 counts as success; any other code leaves the list as it is.
                if (giftsData.getCode() == 1) {

                    if (giftsData.getData().size() == 0) {
                        // The empty layout is set before setNewData, so an empty list shows it.
                        dashangRecordAdapter.setEmptyView(R.layout.empty_big_view, rvContent);
                    }
                    dashangRecordAdapter.setNewData(giftsData.getData());

                }
            }

            // Failure and network-error callbacks do nothing, so a failed request leaves the list
            // empty with no message.
            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void OnFiled(String message) {

            }

            @Override
            public void onNetError() {

            }
        });
    }

    @Override
    protected int getContentViewResId() {
        // Layout holding the title bar, the SpringView and the RecyclerView.
        return R.layout.activity_dashang_record;
    }
}
