/*
 * Binds the shelf's collected books to grid rows, plus an "add more" tile at the end. That tile is
 * one shared entry with item_type 1, and clicking it runs the Runnable from setToAddMore. Every
 * other row shows the cover, title, reading progress, an optional selection marker, a red update
 * dot and a shortened collection count. When an entry has no schedule, convert works out progress
 * from the locally saved chapter index and stores the text on the entry. Later binds then reuse
 * that text. Call addFooterBean after changing the data to move the tile back to the end.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.entitty.UserGetMyCollectData;
import xs.weishuitang.book.utils.FrescoUtils;

/**
 *  书架收藏的书籍的适配器
 */
public class BookShelfCollectAdapter extends BaseQuickAdapter<UserGetMyCollectData.DataBean , BaseViewHolder> {

    /**
     * One shared footer entry marked by item_type 1; because it is always the same instance,
     * addFooterBean can find it in the list and remove it before adding it again.
     */
    private UserGetMyCollectData.DataBean footerBean = new UserGetMyCollectData.DataBean();
    /**
     * A value of 1 shows the selection markers and any other value hides them; it starts at 2, so
     * markers are hidden.
     */
    private int is_delete ;

    public BookShelfCollectAdapter() {
        super(R.layout.item_book_shelf_collect);
        footerBean.item_type = 1;
        is_delete = 2 ;
    }

    /**
     * Only stores the mode, so rows change only when they are next bound; the caller must refresh
     * the adapter.
     */
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Removes the footer from wherever it is and then appends it, so calling this after each load
     * keeps it as the last row instead of adding a second copy. It then redraws every row.
     */
    public void addFooterBean()
    {
        List<UserGetMyCollectData.DataBean> dataBeans = getData();
        dataBeans.remove(footerBean);
        dataBeans.add(dataBeans.size(),footerBean);
        notifyDataSetChanged();
    }

    /**
     * Run when the footer tile is clicked; while it is null, clicks do nothing.
     */
    private Runnable toAddMore ;
    public void setToAddMore(Runnable runnable)
    {
        this.toAddMore = runnable ;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGetMyCollectData.DataBean item) {
        View addMore = helper.getView(R.id.add_more);

        // Holders are recycled between the footer and book rows, so each branch sets the
        // visibility of every view the other branch changes.
        if (item.item_type == 1)
        {
            // 底部的加载更多
            addMore.setVisibility(View.VISIBLE);
            helper.getView(R.id.content).setVisibility(View.GONE);
            helper.getView(R.id.text_book_shelf_title).setVisibility(View.INVISIBLE);
            helper.getView(R.id.text_book_shelf_schedule).setVisibility(View.INVISIBLE);
            helper.getView(R.id.images_book_shelf_dot_red).setVisibility(View.GONE);

            addMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toAddMore != null)
                    {
                        toAddMore.run();
                    }
                }
            });
        }
        else
        {
            TextView text_book_shelf_schedule = helper.getView(R.id.text_book_shelf_schedule);
            addMore.setVisibility(View.GONE);
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_book_shelf_title).setVisibility(View.VISIBLE);
            text_book_shelf_schedule.setVisibility(View.VISIBLE);

            FrescoUtils.showProgressivePic(item.getCover(),helper.getView(R.id.simple_book_shelf_images));

            ((TextView)helper.getView(R.id.text_book_shelf_title)).setText(item.getName());

            View images_select = helper.getView(R.id.images_select_book_shelf);

            // 总章节
            int allChapterNumber = Integer.parseInt(item.getTotal_chapter());

            // 设置当前读到的章节
            if (item.getSchedule() == null){
                // 如果这个地方为空，先看看本地有没有存阅读进度
                int readNumber ;
                // Saved progress is a JSON string keyed by book id; an empty string means no
                // progress was saved and reading counts as chapter 0.
                String readingSchedule =  BaseApplication.getSharedHelper().getBookReadingschedule(item.getBook_id());
                // 如果取出的阅读进度不是空的就装到对象里面
                if (!readingSchedule.isEmpty()){
                    // 把对象从字串变为JavaBean对象
                    BookReadScheduleData bookReadScheduleData = JSON.parseObject(readingSchedule, BookReadScheduleData.class) ;
                    readNumber = bookReadScheduleData.getChapterIndex();
                }else {
                    readNumber = 0 ;
                }

                String schedule ;
                // A book with zero chapters shows "未读" instead of dividing by zero.
                if (allChapterNumber != 0)
                {
                    // The int cast truncates the percentage: chapter index 30 of 120 gives 0.25 *
                    // 100, shown as "已读25%", and 1 of 3 gives 33.
                    schedule = "已读"+(int)((readNumber / Double.valueOf(allChapterNumber)) * 100)+"%";
                }
                else
                {
                    schedule = "未读";
                }

                // Caching the text on the entry skips the stored-progress lookup on later binds,
                // but the text no longer follows local progress until the entry is replaced.
                item.setSchedule(schedule);
            }

            text_book_shelf_schedule.setText(item.getSchedule());
            if (is_delete == 1)
            {
                images_select.setVisibility(View.VISIBLE);
            }
            else
            {
                images_select.setVisibility(View.GONE);
            }

            if (item.getFlag_select() == 1)
            {
                images_select.setBackgroundResource(R.mipmap.icon_is_moren);
            }
            else
            {
                images_select.setBackgroundResource(R.drawable.icon_is_more_select);
            }

            // 是否显示红点
            boolean isExistRed = BaseApplication.getSharedHelper().getBookShelfBookUpdateState(item.getBook_id()) ;

            // Whether the dot shows comes from shared storage, keyed by book id.
            if (isExistRed){
                helper.getView(R.id.images_book_shelf_dot_red).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.images_book_shelf_dot_red).setVisibility(View.GONE);
            }

            String text_num = "0";
            // 收藏量达到1000或10000时换算成k或w显示
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                text_num = item.getHot_num();
                int number = Integer.parseInt(text_num);
                // 999 stays "999", 1234 becomes 1.234 and shows as "1.23k", and 25000 becomes
                // "2.50w"; the "#.00" pattern always keeps two decimals.
                if (number >= 1000 && number<10000){
                    text_num = decimalFormat.format(number*1.0f/1000)+"k";
                }else if( number >= 10000){
                    text_num = decimalFormat.format(number*1.0f/10000)+"w";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }finally {
                ((TextView)helper.getView(R.id.text_book_shelf_collect_num)).setText(text_num);
            }

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns the adapter's own backing list, with the footer included if it was added, so
     * changing it changes what the adapter shows.
     */
    public List<UserGetMyCollectData.DataBean> getDataList()
    {
        return getData();
    }

    /**
     * Clears the footer as well, so call addFooterBean again if the tile is wanted.
     */
    public void ClearData()
    {
        getData().clear();
        notifyDataSetChanged();
    }

}
