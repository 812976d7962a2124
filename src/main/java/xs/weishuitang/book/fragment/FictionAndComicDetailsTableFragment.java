/*
 * Shows a book's table of contents in ranges of 100 chapters, with a drop-down list for picking a
 * range, and opens the reader at a tapped chapter. The hosting code must call the setters before
 * the views are created, since initView and initData read book_id, type, number and infoData.
 * initData fetches the chapter list; on a network error it falls back to the stored list when the
 * book was downloaded. showChapters builds the range labels and opens the range that holds chapter
 * number, and showRange marks that range and chapter and scrolls to it.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.FictionAndComicChapterAdapter;
import xs.weishuitang.book.adapter.FictionDirectionChooseAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.BookGetChapterListData;
import xs.weishuitang.book.entitty.DirectionShowedBean;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 目录: the chapters in ranges of 100, the current chapter marked; a tap opens the reader there.
 */
public class FictionAndComicDetailsTableFragment extends BaseFragment {

    /**
     * Chapters per range, used for the labels and for slicing chapters.
     */
    private static final int RANGE = 100;

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_current_container)
    View tvCurrentContainer;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_direction_choose)
    RecyclerView mRvDirectionChoose;
    @BindView(R.id.rv_direction_choose_container)
    FrameLayout mRvDirectionChooseContainer;

    private String book_id;
    private String type;
    /**
     * Chapter to mark as current, matched against each chapter's own number rather than its
     * position.
     */
    private int number = 1;
    private NewBookInfoData infoData;
    /**
     * Full chapter list, replaced by each showChapters and cut into slices by showRange.
     */
    private List<BookGetChapterListData.ListBean> chapters = new ArrayList<>();
    private FictionAndComicChapterAdapter chapterAdapter;
    private FictionDirectionChooseAdapter directionAdapter;

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setInfoData(NewBookInfoData infoData) {
        this.infoData = infoData;
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fiction_and_comic_details_table, container, false);
    }

    @Override
    public void initView() {
        // Without book data the title falls back to 目录.
        textMainTitleCenter.setText(infoData != null && infoData.getData() != null ? infoData.getData().getName() : "目录");
        linearMainTitleLeft.setOnClickListener(v -> getActivity().finish());
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        chapterAdapter = new FictionAndComicChapterAdapter(new ArrayList<>());
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the reader at the tapped chapter's number and closes the contents.
            FictionAndComicDetailsActivity.skipToRead(getActivity(), book_id, type, chapterAdapter.getItem(position).getNumber());
            getActivity().finish();
        });
        rvContent.setAdapter(chapterAdapter);
        mRvDirectionChoose.setLayoutManager(new LinearLayoutManager(getActivity()));
        directionAdapter = new FictionDirectionChooseAdapter(new ArrayList<>());
        directionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a range shows its chapters and closes the drop-down list.
            showRange(position);
            showDirectionChoose(false);
        });
        mRvDirectionChoose.setAdapter(directionAdapter);
        // Tapping the current-range label opens the drop-down list if it is hidden and closes it
        // otherwise.
        tvCurrentContainer.setOnClickListener(v -> showDirectionChoose(mRvDirectionChooseContainer.getVisibility() != View.VISIBLE));
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetChapterList(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetChapterListData data = JSON.parseObject(body, BookGetChapterListData.class);
                // A null tvCount means the views are not bound, so the list is not shown.
                if (data.getCode() == 1 && data.getData() != null && tvCount != null) {
                    showChapters(data.getData());
                }
            }

            @Override
            public void onNetError() {
                // A downloaded book still shows its stored contents offline.
                if (tvCount != null && BookGetChapterListData.isDirectoryExist(book_id)) {
                    showChapters(BookGetChapterListData.readStoreInfo(book_id));
                }
            }
        }, true);
    }

    private void showChapters(List<BookGetChapterListData.ListBean> list) {
        chapters = list;
        tvCount.setText("共" + list.size() + "章");
        List<DirectionShowedBean> ranges = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < list.size(); i++) {
            // One label per 100 chapters; 250 chapters give "1-100", "101-200" and "201-250".
            if (i % RANGE == 0) {
                ranges.add(new DirectionShowedBean((i + 1) + "-" + Math.min(i + RANGE, list.size()), false));
            }
            // The range holding the current chapter; if none matches, it stays 0. For example,
            // number 150 at index 149 gives range 1.
            if (list.get(i).getNumber() == number) {
                current = i / RANGE;
            }
        }
        directionAdapter.setNewData(ranges);
        // An empty list shows no range, and the chapter list is left as it was.
        if (!ranges.isEmpty()) {
            showRange(current);
        }
    }

    private void showRange(int range) {
        for (int i = 0; i < directionAdapter.getData().size(); i++) {
            // Only the chosen range is marked selected; all others are cleared.
            directionAdapter.getData().get(i).setSelected(i == range);
        }
        directionAdapter.notifyDataSetChanged();
        tvCurrent.setText(directionAdapter.getData().get(range).getShowedContent());
        // A new list, but it holds the same chapter objects as chapters, so the selected flags set
        // below are kept on those objects. Range 2 of 250 takes indices 200 to 249.
        List<BookGetChapterListData.ListBean> shown = new ArrayList<>(chapters.subList(range * RANGE, Math.min((range + 1) * RANGE, chapters.size())));
        int selected = 0;
        // If the current chapter is not in this range, selected stays 0 and the list scrolls to
        // its top.
        for (int i = 0; i < shown.size(); i++) {
            shown.get(i).setSelected(shown.get(i).getNumber() == number);
            if (shown.get(i).isSelected()) {
                selected = i;
            }
        }
        chapterAdapter.setNewData(shown);
        rvContent.scrollToPosition(selected);
    }

    private void showDirectionChoose(boolean show) {
        mRvDirectionChooseContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The arrow turns 180 degrees while the drop-down list is open.
        ivArrow.setRotation(show ? 180 : 0);
    }
}
