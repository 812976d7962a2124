/*
 * Shows one book's details from a NewBookInfoData handed in by the hosting screen, and loads its
 * comments five at a time. setInfoData and initData may come in either order; whichever runs
 * second calls showInfo, with tvDes being non-null taken to mean the views are bound.
 * onViewClicked routes taps to the contents, reward, comment, more-comments, download and score
 * actions, and every action except going back needs infoData. The fragment registers on EventBus
 * in initData and unregisters in onDestroyView; in between, reading-progress events keep
 * readNumber current for the contents link. downloadBook is static and needs only a context, a
 * book id and an optional label to update.
 */
package xs.weishuitang.book.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.willy.ratingbar.ScaleRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xs.weishuitang.book.DownedBookFileUtil;
import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.ToCommentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.BookDetailTagAdapter;
import xs.weishuitang.book.adapter.CommentAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.BookGetChapterListData;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.entitty.DownloadedBookInfo;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.entitty.NewCommentDatas;
import xs.weishuitang.book.event.FictionEvaluateEvent;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.view.dialog.RewardDialog;

/**
 * 书籍详情: cover, info, score, latest chapter, first chapter preview and comments.
 */
public class FictionAndComicDetailsFragment extends BaseFragment {

    @BindView(R.id.simple_comic_cover)
    SimpleDraweeView simpleComicCover;
    @BindView(R.id.text_comic_title_name)
    TextView textComicTitleName;
    @BindView(R.id.tv_authorname)
    TextView tvAuthorname;
    @BindView(R.id.text_comic_status)
    TextView textComicStatus;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.tv_detail_category)
    TextView tvDetailCategory;
    @BindView(R.id.rv_detail_tag)
    RecyclerView rvDetailTag;
    @BindView(R.id.tv_detail_score)
    TextView tvScore;
    @BindView(R.id.rb_detail_score)
    ScaleRatingBar rbScore;
    @BindView(R.id.tv_detail_honor)
    TextView tvHonor;
    @BindView(R.id.tv_detail_ranking)
    TextView tvRanking;
    @BindView(R.id.v_detail_honor_divide)
    View vHonorDivide;
    @BindView(R.id.ll_detali_recent)
    LinearLayout llDetaliRecent;
    @BindView(R.id.ll_detail_reward)
    LinearLayout llDetailReward;
    @BindView(R.id.tv_detail_celerity_chapter)
    TextView tvCelerityChapter;
    @BindView(R.id.tv_detail_celerity_content)
    TextView tvCelerityContent;
    @BindView(R.id.tv_reward_list_comment)
    TextView tvComment;
    @BindView(R.id.tv_reward_list_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_reward_list_comment)
    LinearLayout llComment;
    @BindView(R.id.rv_reward_list_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_reward_list_more)
    LinearLayout llMore;
    @BindView(R.id.cv_detail_celerity)
    CardView cvDetailCelerity;
    @BindView(R.id.tv_fiction_down)
    TextView tvDown;

    /**
     * Stays null until setInfoData; showInfo and every click action except back read it.
     */
    private NewBookInfoData infoData;
    private BookDetailTagAdapter tagAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Last comment page that returned items; "more" asks for the page after it.
     */
    private int commentPage = 1;
    /**
     * Chapter to open the contents at; it comes from stored progress in showInfo and is then
     * updated by progress events.
     */
    private int readNumber;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fiction_and_comic_details, container, false);
    }

    @Override
    public void initView() {
        rvDetailTag.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        tagAdapter = new BookDetailTagAdapter(getActivity());
        rvDetailTag.setAdapter(tagAdapter);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new CommentAdapter(new ArrayList<>());
        commentAdapter.setActivity(getActivity());
        rvComment.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Data that arrived before the views were bound is shown now.
        if (infoData != null) {
            showInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setInfoData(NewBookInfoData infoData) {
        this.infoData = infoData;
        // tvDes is null until the views are bound; in that case initData shows the data later.
        if (tvDes != null) {
            showInfo();
        }
    }

    private void showInfo() {
        NewBookInfoData.DataBean data = infoData.getData();
        // Taken before anything is drawn, so the contents link opens at the last chapter read.
        readNumber = FictionAndComicDetailsActivity.getReadNumber(data.getId());
        simpleComicCover.setImageURI(data.getCover());
        textComicTitleName.setText(data.getName());
        tvAuthorname.setText(data.getAuthor());
        // An over_type of 1 shows 连载, and any other value shows 完结.
        textComicStatus.setText(data.getOver_type() == 1 ? "连载" : "完结");
        tvDes.setText(data.getSummary());
        tvRecent.setText(data.getNew_chapter());
        // Only the first category is shown; a null or empty list gives empty text.
        tvDetailCategory.setText(data.getCategory() == null || data.getCategory().isEmpty() ? "" : data.getCategory().get(0));
        tagAdapter.setData(data.getTags() == null ? new ArrayList<>() : data.getTags());
        tvScore.setText(data.getScore());
        // The score string is halved onto the five-star bar, so "8.6" becomes 4.3 stars; an empty
        // score gives 0.
        rbScore.setRating(TextUtils.isEmpty(data.getScore()) ? 0 : Float.parseFloat(data.getScore()) / 2);
        tvHonor.setText(data.getHonor());
        tvRanking.setText(data.getRanking());
        tvRanking.setVisibility(TextUtils.isEmpty(data.getRanking()) ? View.GONE : View.VISIBLE);
        // The divider is shown or hidden together with the ranking text.
        vHonorDivide.setVisibility(tvRanking.getVisibility());
        tvCelerityChapter.setText(data.getFirst_chapter());
        tvCelerityContent.setText(data.getFirst_content());
        // The first-chapter preview card is hidden when there is no preview text.
        cvDetailCelerity.setVisibility(TextUtils.isEmpty(data.getFirst_content()) ? View.GONE : View.VISIBLE);
        // Books with type "2" get no download button.
        tvDown.setVisibility("2".equals(data.getType()) ? View.GONE : View.VISIBLE);
        tvComment.setText("书友评论");
        tvCommentNum.setText(data.getComment_num() + "条");
        // Each showInfo restarts the comments from page 1, replacing any pages loaded before.
        loadComments(1);
    }

    /**
     * Page 1 replaces the list; a later page is appended, or a toast appears if it comes back
     * empty. commentPage moves only on a non-empty page, so after the end each tap of "more" asks
     * for the same page again; for example, with commentPage 3 an empty page 4 keeps it at 3.
     */
    private void loadComments(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", infoData.getData().getId());
        map.put("page", page + "");
        map.put("limit", "5");
        RxRequestManager.getInstance().getBookGetCommonList(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                List<NewCommentDatas.DataBean> list = JSON.parseObject(body, NewCommentDatas.class).getData();
                // A null tvDes means the views are gone, so the result is dropped.
                if (tvDes == null || list == null) {
                    return;
                }
                if (page == 1) {
                    commentAdapter.setNewData(list);
                } else if (list.isEmpty()) {
                    ToastUtils.getInstance().showToast("没有更多评论了");
                } else {
                    commentAdapter.addData(list);
                }
                if (!list.isEmpty()) {
                    commentPage = page;
                }
            }
        });
    }

    /**
     * Back works even before any data arrives; every other action returns early while infoData is
     * null.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_fiction_back) {
            getActivity().finish();
            return;
        }
        if (infoData == null) {
            return;
        }
        NewBookInfoData.DataBean data = infoData.getData();
        switch (view.getId()) {
            case R.id.ll_detali_recent:
                // With no recorded progress (readNumber 0 or less), the contents open at chapter
                // 1.
                FictionAndComicDetailsActivity.skipToTable(getActivity(), data.getId(), data.getType(), readNumber > 0 ? readNumber : 1, infoData);
                break;
            case R.id.ll_detail_reward:
                // Rewarding needs a login; otherwise the login prompt is shown and no dialog
                // opens.
                if (!isLogin()) {
                    nologin("您尚未登录，是否前往登录？");
                    return;
                }
                new RewardDialog(getActivity(), infoData).show();
                break;
            case R.id.ll_reward_list_comment:
                Intent comment = new Intent(getActivity(), ToCommentActivity.class);
                comment.putExtra("book_id", data.getId());
                comment.putExtra("name", data.getName());
                comment.putExtra("cover", data.getCover());
                startActivity(comment);
                break;
            case R.id.ll_reward_list_more:
                // Asks for the page after the last one that returned comments.
                loadComments(commentPage + 1);
                break;
            case R.id.tv_fiction_down:
                // The label is passed along so it can read 已下载 once the download finishes.
                downloadBook(getActivity(), data.getId(), tvDown);
                break;
            case R.id.ll_detail_score:
                if (!isLogin()) {
                    nologin("您尚未登录，是否前往登录？");
                    return;
                }
                showScoreDialog(data.getId());
                break;
        }
    }

    /**
     * A five-star bar with step 1, so the rating read on submit is a whole number from 0 to 5.
     */
    private void showScoreDialog(String bookId) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        RatingBar ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(getActivity())
                .setTitle("为本书评分")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> setScore(bookId, (int) ratingBar.getRating()))
                .show();
    }

    /**
     * Sends 1-5 stars as a score of 2-10; the details page reloads through FictionEvaluateEvent.
     */
    private void setScore(String bookId, int stars) {
        // 0 means no star was chosen, so nothing is sent.
        if (stars <= 0) {
            ToastUtils.getInstance().showToast("请选择评分");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        // This doubling mirrors the halving in showInfo; for example, 4 stars sends "8".
        map.put("score", stars * 2 + "");
        RxRequestManager.getInstance().setBookScore(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Code 3 opens the login prompt, and no reload event is posted.
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                ToastUtils.getInstance().showToast(object.getString("msg"));
                EventBus.getDefault().post(new FictionEvaluateEvent());
            }
        });
    }

    /**
     * Downloads the chapters the book offers for offline reading: each text to
     * &lt;book dir&gt;/&lt;number&gt;.txt, the chapter list to the book's store and the book to the
     * downloaded list.
     */
    public static void downloadBook(Context context, String bookId, TextView downView) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        RxRequestManager.getInstance().getDownNovelBookInfo(context, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // A response without "data" does nothing: no files are written and no toast is
                // shown.
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                if (data == null) {
                    return;
                }
                JSONArray chapters = data.getJSONArray("chapters");
                ArrayList<BookGetChapterListData.ListBean> list = new ArrayList<>();
                // Chapter files go in the folder that holds the book's info location, and that
                // folder is created if it does not exist.
                File dir = DownedBookFileUtil.downFileDirectoryInfoLocation(bookId).getParentFile();
                dir.mkdirs();
                try {
                    for (int i = 0; i < chapters.size(); i++) {
                        JSONObject chapter = chapters.getJSONObject(i);
                        list.add(chapter.toJavaObject(BookGetChapterListData.ListBean.class));
                        // Chapters without content still go into the stored list but get no file.
                        if (chapter.getString("content") != null) {
                            // Files are named after the chapter number, not the position; chapter
                            // 12 becomes 12.txt, replacing any earlier copy. Each stream is closed
                            // by try-with-resources.
                            try (FileOutputStream out = new FileOutputStream(new File(dir, chapter.getIntValue("number") + ".txt"))) {
                                out.write(chapter.getString("content").getBytes(StandardCharsets.UTF_8));
                            }
                        }
                    }
                } catch (IOException e) {
                    // A failed write stops the loop; the chapter list and the downloaded list are
                    // not updated, though files already written stay.
                    ToastUtils.getInstance().showToast("下载失败,请重试");
                    return;
                }
                BookGetChapterListData.writeStoreInfo(list, bookId);
                // Per List.remove, an entry equal to the new one under DownloadedBookInfo.equals
                // is dropped, and then the new entry is put first.
                ArrayList<DownloadedBookInfo> infos = DownloadedBookInfo.readStoreInfo();
                DownloadedBookInfo info = new DownloadedBookInfo(data.getString("name"), data.getString("cover"), list.size(), bookId,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()),
                        list.isEmpty() ? "" : list.get(list.size() - 1).getName());
                infos.remove(info);
                infos.add(0, info);
                DownloadedBookInfo.writeStoreInfo(infos);
                // Callers without a label pass null, and only the toast is shown.
                if (downView != null) {
                    downView.setText("已下载");
                }
                ToastUtils.getInstance().showToast("下载完成");
            }
        });
    }

    /**
     * Runs on the main thread. Events for another book are ignored, but an event with no book id,
     * or one that arrives before infoData, is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BookReadScheduleDataEvent(BookReadScheduleData event) {
        if (infoData != null && event.getBookId() != null && !event.getBookId().equals(infoData.getData().getId())) {
            return;
        }
        readNumber = event.getChapterIndex();
    }
}
