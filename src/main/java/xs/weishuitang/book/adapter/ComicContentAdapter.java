/*
 * Shows comic pages, one image URL per row, at full screen width. Each bind first resets the row
 * to a placeholder half the screen height, then stops if the Activity is finishing or destroyed.
 * Otherwise it tags the row with its URL and has Glide load a bitmap. When the bitmap arrives for
 * the URL still tagged, the row is resized to screen width with the image's aspect ratio and shows
 * it.
 */
package xs.weishuitang.book.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yancy.gallerypick.utils.ScreenUtils;

import xs.weishuitang.book.R;

public class ComicContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Must be an Activity, because convert casts it to one before every load.
     */
    private Context mContext;
    private String TAG = "ComicContentAdapter";
    /**
     * The wait image is used both while loading and when the load fails.
     */
    private RequestOptions options = new RequestOptions().error(R.mipmap.icon_rea_content_comic_wait)
            .placeholder(R.mipmap.icon_rea_content_comic_wait);
    public ComicContentAdapter(Context context) {
        super(R.layout.comic_content_item_layout);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // indexOf returns the first equal entry, so a URL that appears twice logs the same index
        // for both rows.
        Log.i(TAG,"load "+getData().indexOf(item));
        final ImageView imageView = helper.getView(R.id.image_view);
        // The placeholder and a half-screen height give the row a fixed size before the bitmap
        // arrives, and they replace any image left from recycling.
        imageView.setImageResource(R.mipmap.icon_rea_content_comic_wait);
        RecyclerView.LayoutParams recyclerViewLp = (RecyclerView.LayoutParams) imageView.getLayoutParams();
        recyclerViewLp.height = ScreenUtils.getScreenHeight(mContext)/2;
        imageView.setLayoutParams(recyclerViewLp);

        // Glide is not started for an Activity that is finishing or destroyed, so the row keeps
        // only the placeholder.
        boolean isDestroy = isDestroy((Activity) mContext);

        if (isDestroy)
            return;

        // The row remembers the page it shows now, so a load started for an earlier page of a
        // recycled row is dropped when it finishes.
        imageView.setTag(R.id.image_view, item);
        Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .load(item)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!item.equals(imageView.getTag(R.id.image_view))) {
                            return;
                        }
                        RecyclerView.LayoutParams recyclerViewLp1 = (RecyclerView.LayoutParams) imageView.getLayoutParams();
                        recyclerViewLp1.width = ScreenUtils.getScreenWidth(mContext);
                        // Height follows the bitmap's aspect ratio: a 1080-pixel-wide screen and
                        // an 800x1600 bitmap give 1080 * 1600 / 800 = 2160.
                        recyclerViewLp1.height = (int) ((recyclerViewLp1.width * resource.getHeight()) / (resource.getWidth() * 1.0f));
                        imageView.setLayoutParams(recyclerViewLp1);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    private boolean isDestroy(Activity activity) {

        // && binds tighter than ||, and isDestroyed is only checked on API 17 and above, where it
        // exists.
        return activity == null || activity.isFinishing()||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();

    }
}
