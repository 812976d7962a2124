/*
 * Hosts a single details fragment and passes it the book id, type, number and optional book data
 * taken from the launching intent. initData registers with EventBus before building the fragment,
 * and onDestroy unregisters. While registered, any FinishEvent posted anywhere closes this screen.
 */
package xs.weishuitang.book.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.event.FinishEvent;
import xs.weishuitang.book.fragment.FictionAndComicDetailsTableFragment;

/**
 * 小说详情目录页
 */
public class FictionAndComicDetailsTableActivity extends BaseActivity {

    /**
     * Created and configured in initData; it is the only content this activity adds.
     */
    FictionAndComicDetailsTableFragment fictionDetailsTableFragment;
    NewBookInfoData bookInfoData;
    private String type;


    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_noveloutline;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without that call EventBus would keep this
        // activity referenced after it is destroyed.
        EventBus.getDefault().register(this);
        String bookid = getIntent().getStringExtra("bookid");
        bookInfoData = getIntent().getParcelableExtra("bookdata");
        type = getIntent().getStringExtra("type");
        // Falls back to 1 when the launcher supplies no number extra.
        int number = getIntent().getIntExtra("number", 1);
        fictionDetailsTableFragment = new  FictionAndComicDetailsTableFragment();
        fictionDetailsTableFragment.setBook_id(bookid);
        fictionDetailsTableFragment.setType(type);
        fictionDetailsTableFragment.setNumber(number);
        // The parcelable extra is optional; when it is missing, setInfoData is skipped and the
        // fragment keeps whatever default it has.
        if (bookInfoData != null) {
            fictionDetailsTableFragment.setInfoData(bookInfoData);
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fictionDetailsTableFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes finish() run on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinish(FinishEvent eventFinish) {
            finish();
    }
}
