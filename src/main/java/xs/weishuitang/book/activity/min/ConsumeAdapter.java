/*
 * Pager adapter for the consume history screen. It adds nothing to ComicDetailsAdapter and passes
 * the fragment manager straight to it.
 */
package xs.weishuitang.book.activity.min;

import androidx.fragment.app.FragmentManager;

import xs.weishuitang.book.adapter.ComicDetailsAdapter;

/**
 * 消费记录页的分页适配器，与书架的 ComicDetailsAdapter 相同
 */
public class ConsumeAdapter extends ComicDetailsAdapter {
    public ConsumeAdapter(FragmentManager fm) {
        super(fm);
    }
}
