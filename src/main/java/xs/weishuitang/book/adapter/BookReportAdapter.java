/*
 * Lists report options, each row showing the option's name and, based on its flag, a right icon
 * and text colour. getViewHolder always returns a BookReportHolder. onBindViewHolder casts to it
 * and uses the dataList entry at the same position. Marking a row as chosen or not chosen is
 * expressed only through the flag values 1 and 2.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookReportData;

public class BookReportAdapter extends BaseItemClickAdapter<BookReportData> {
    public BookReportAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookReportHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BookReportHolder) holder).textBookReportSelectType.setText(dataList.get(position).getName());
        // Flag 1 shows the icon and uses R.color.font_color_blue. Flag 2 hides the icon with GONE,
        // so it takes no space, and uses R.color.font_color_2e. Any other flag value changes
        // neither, so the row keeps whatever icon visibility and colour its view already had.
        if (dataList.get(position).getFlag()==1) {
            ((BookReportHolder) holder).right_icon.setVisibility(View.VISIBLE);
            ((BookReportHolder) holder).textBookReportSelectType.setTextColor(context.getResources().getColor(R.color.font_color_blue));

        } else if (dataList.get(position).getFlag()==2){
            ((BookReportHolder) holder).right_icon.setVisibility(View.GONE);
            ((BookReportHolder) holder).textBookReportSelectType.setTextColor(context.getResources().getColor(R.color.font_color_2e));

        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_report_adapter;
    }

    /**
     * Holds the label and icon views of one report option row; ButterKnife fills them from
     * itemView in the constructor.
     */
    class BookReportHolder extends BaseItemHolder {

        @BindView(R.id.text_book_report_select_type)
        TextView textBookReportSelectType;
        @BindView(R.id.right_icon)
        View right_icon;

        BookReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
