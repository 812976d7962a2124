/*
 * Renders home-page sections: each DataBean becomes a row with an area title, a "more" tap
 * reported to an optional listener, and a nested RecyclerView whose adapter and layout are chosen
 * by the item's layout code. Every bind builds a new inner adapter and layout manager and sets
 * them on the inner list. Only item decorations survive from the previous bind, so they are
 * removed first. A tap on an inner book is dropped when BookUtil.isFastDoubleClick2000 returns
 * true. Otherwise it opens FictionAndComicDetailsActivity with the book id and the constructor's
 * type, then logs a home book-list event for the whole section.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.utils.UmengEventUtil;
import xs.weishuitang.book.view.CustomGridLayoutManager;
import xs.weishuitang.book.view.CustomLinearLayoutManager;

public class AreaTypeAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean> {
    /**
     * Passed unchanged to FictionAndComicDetailsActivity.skipToThe on every book tap, whichever
     * layout the section uses.
     */
    private String type = "";
    private Map<String, Object> intent_map = new HashMap<>();

    public AreaTypeAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    /**
     * Receives the whole section item, not a single book, when its "more" area is tapped.
     */
    public interface OnMoreClickListener {
        public void onClick(BookNovelAreaData.DataBean item);
    }

    /**
     * Null until set; while null, taps on "more" do nothing.
     */
    private OnMoreClickListener mOnMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FicetionTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder creates only FicetionTypeHolder instances.
        FicetionTypeHolder ficetionTypeHolder= (FicetionTypeHolder) holder;

        // A null or empty area name clears the title, so a recycled row shows no stale title.
        if(dataList.get(position).getArea()!=null && !TextUtils.isEmpty(dataList.get(position).getArea())){
            ficetionTypeHolder.textLinearFictionMainType.setText(dataList.get(position).getArea());
        }else{
            ficetionTypeHolder.textLinearFictionMainType.setText("");
        }

        // Each bind sets a new listener that replaces the old one, capturing this bind's position.
        ficetionTypeHolder.linearFeaturedMore.setOnClickListener(v->{
            if (mOnMoreClickListener != null) {
                mOnMoreClickListener.onClick(dataList.get(position));
            }
        });
        // A recycled row keeps the decorations of its last bind; they are dropped before the
        // layout adds its own.
        while (ficetionTypeHolder.recyclerFictionSearchBoutique.getItemDecorationCount() > 0) {
            ficetionTypeHolder.recyclerFictionSearchBoutique.removeItemDecorationAt(0);
        }
        // Layout codes are 0 for the hot grid, 1 for the score grid and 2 for the vertical list.
        // Any other value, negative ones included, falls to the two-column new-book grid.
        if(dataList.get(position).getLayout()==0){
            onBookRackHotAdapter(ficetionTypeHolder,position);
        }else if(dataList.get(position).getLayout()==1){
            onBookRackScoreAdapter(ficetionTypeHolder,position);
        }else if(dataList.get(position).getLayout()==2){
            onBookRackVerticalAdapter(ficetionTypeHolder,position);
        }else {
            onBookRackNewBookAdapter(ficetionTypeHolder,position);
        }
    }


    /***首页-热销新品区*/
    private void onBookRackHotAdapter(FicetionTypeHolder ficetionMainHolder,int position) {
        // A fresh inner adapter per bind means books from an earlier section bound to this
        // recycled row are not carried over.
        BookRackHotAdapter bookRackHotAdapter = new BookRackHotAdapter(context);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 4);
        gridLayoutManager.setScrollEnabled(false);
        // With five books, book 0 spans all four columns of the first row, and books 1 to 4 take
        // one column each on the second row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {//第一个item参数决定它占几个位置
                    return 4;
                } else {//其他的item都是占一个位置
                    return 1;
                }
            }
        });
        ficetionMainHolder.recyclerFictionSearchBoutique.setLayoutManager(gridLayoutManager);
        ficetionMainHolder.recyclerFictionSearchBoutique.setAdapter(bookRackHotAdapter);

        // Dereferenced without a null check, so every section needs a book list, even an empty
        // one.
        List<BookNovelAreaData.DataBean.ChildBean> data = dataList.get(position).getBook_list();
        // Shows at most five books. With seven, subList(0,5) gives a view of the first five, while
        // with three all three are shown.
        bookRackHotAdapter.addData((data.size()>5?data.subList(0,5):data));
        // bookPosition indexes the inner adapter's list, whereas position still indexes the outer
        // section list used for the event.
        bookRackHotAdapter.setOnItemClickListener((bookPosition, view) -> {
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            FictionAndComicDetailsActivity.skipToThe(context, bookRackHotAdapter.getDataList().get(bookPosition).getId(),type);
            // The event is logged after the detail screen is requested, and it receives the
            // section item rather than the tapped book.
            UmengEventUtil.onHomeBookListEvent(context,dataList.get(position));
        });
    }

    /***首页-评分榜*/
    private void onBookRackScoreAdapter(FicetionTypeHolder ficetionMainHolder,int position) {
        BookRackScoreAdapter bookRackScoreAdapter = new BookRackScoreAdapter(context);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 4);
        gridLayoutManager.setScrollEnabled(false);
        ficetionMainHolder.recyclerFictionSearchBoutique.setLayoutManager(gridLayoutManager);
        ficetionMainHolder.recyclerFictionSearchBoutique.setAdapter(bookRackScoreAdapter);
        List<BookNovelAreaData.DataBean.ChildBean> data = dataList.get(position).getBook_list();
        // Shows at most eight books, which fill two rows of four one-span cells because no span
        // lookup is set here.
        bookRackScoreAdapter.addData((data.size()>8?data.subList(0,8):data));
        bookRackScoreAdapter.setOnItemClickListener((bookPosition, view) -> {
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            FictionAndComicDetailsActivity.skipToThe(context, bookRackScoreAdapter.getDataList().get(bookPosition).getId(),type);
            UmengEventUtil.onHomeBookListEvent(context,dataList.get(position));
        });
    }

    /***首页-书籍封面列表*/
    private void onBookRackVerticalAdapter(FicetionTypeHolder ficetionMainHolder,int position) {
        BookRackVerticalAdapter bookRackVerticalAdapter = new BookRackVerticalAdapter(context);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setScrollEnabled(false);
        ficetionMainHolder.recyclerFictionSearchBoutique.setLayoutManager(linearLayoutManager);
        // Added after the removal loop in onBindViewHolder, so the row holds exactly one such
        // decoration.
        ficetionMainHolder.recyclerFictionSearchBoutique.addItemDecoration(new VerticaMarginDecoration(15));
        ficetionMainHolder.recyclerFictionSearchBoutique.setAdapter(bookRackVerticalAdapter);
        // The whole book list is passed with no cap, so every book in the section is shown.
        bookRackVerticalAdapter.addData(dataList.get(position).getBook_list());
        bookRackVerticalAdapter.setOnItemClickListener((bookPosition, view) -> {
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            FictionAndComicDetailsActivity.skipToThe(context, bookRackVerticalAdapter.getDataList().get(bookPosition).getId(),type);
            UmengEventUtil.onHomeBookListEvent(context,dataList.get(position));
        });
    }

    /**
     * Gives each vertical-list item a bottom gap, with no gap after the last one.
     */
    class VerticaMarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public VerticaMarginDecoration(int margin) {
            // The dp value is converted to pixels once, using the adapter's context, when the
            // decoration is built.
            this.margin = DensityUtil.dip2px(context, margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = margin;
            // With three items, positions 0 and 1 get the gap and position 2 gets 0.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = 0;
            }

        }
    }
    /***首页-书籍臻品*/
    private void onBookRackNewBookAdapter(FicetionTypeHolder ficetionMainHolder,int position) {
        BookRackNewBookAdapter newBookAdapter = new BookRackNewBookAdapter(context);
        // Two columns, with no span lookup, so each book takes one cell.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context,2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setScrollEnabled(false);
        ficetionMainHolder.recyclerFictionSearchBoutique.setLayoutManager(gridLayoutManager);
        // Like the vertical layout, it relies on the earlier removal loop so the decorations do
        // not pile up across rebinds.
        ficetionMainHolder.recyclerFictionSearchBoutique.addItemDecoration(new NewBookMarginDecoration(8));
        ficetionMainHolder.recyclerFictionSearchBoutique.setAdapter(newBookAdapter);
        newBookAdapter.addData(dataList.get(position).getBook_list());
        newBookAdapter.setOnItemClickListener((bookPosition, view) -> {
            if (BookUtil.isFastDoubleClick2000()) {
                return;
            }
            FictionAndComicDetailsActivity.skipToThe(context, newBookAdapter.getDataList().get(bookPosition).getId(),type);
            UmengEventUtil.onHomeBookListEvent(context,dataList.get(position));
        });

    }

    /**
     * Spacing for a two-column grid: bottom gap except on the last row, and a right gap on the
     * left column.
     */
    class NewBookMarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public NewBookMarginDecoration(int margin) {
            this.margin = DensityUtil.dip2px(context, margin);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = margin;
            // Two items a row: the items in the last item's row get no bottom gap.
            if (parent.getChildAdapterPosition(view) / 2 == (state.getItemCount() - 1) / 2) {
                outRect.bottom = 0;
            }
            // Even positions form the left column and get a fixed 20dp right gap, independent of
            // the margin passed to the constructor.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = DensityUtil.dip2px(context, 20.0F);
            }

        }
    }

    @Override
    public int getItemLayoutId() {
        // Layout inflated for every section row, whatever inner layout code the section has.
        return R.layout.item_main_fiction_type;
    }

    /**
     * Holds the title, "more" area, inner list and header container of one section row.
     */
    class FicetionTypeHolder extends BaseItemHolder {
        @BindView(R.id.text_linear_fiction_main_type)
        TextView textLinearFictionMainType;
        @BindView(R.id.linear_featured_more)//更多
        LinearLayout linearFeaturedMore;
        @BindView(R.id.recycler_fiction_search_boutique)
        MyRecyclerView recyclerFictionSearchBoutique;
        @BindView(R.id.linear_fiction_main_type_one)
        RelativeLayout linearFictionMainTypeOne;

        FicetionTypeHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // AreaTypeAdapter$FicetionTypeHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
