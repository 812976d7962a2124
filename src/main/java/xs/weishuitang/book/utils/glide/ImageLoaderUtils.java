package xs.weishuitang.book.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

/**
 * Static helpers that start Glide requests; every method needs a Context Glide can bind to, and
 * each call issues a fresh request.
 */
public class ImageLoaderUtils {
    private static final String TAG = "ImageLoaderUtils";

    /**
     * 加载图片
     * @param context 上下文
     * @param imageView  imageview
     * @param url       url
     */
    public static void load(Context context,
                            ImageView imageView,
                            String url) {
         // Disk cache keeps only the transformed result, so the same url with a different crop or
         // transform is decoded again.
         RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param imageView  imageview
     * @param url       url
     */
    public static void load(Context context,
                            ImageView imageView,
                            String url,
                            int placeholder,
                            int error,
                            int roundingRadius) {
        // The corner transform is applied after the centre crop, so corners are cut on the already
        // cropped image; placeholder and error are resource ids.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CenterCrop(), new CornersTranform(context, roundingRadius));

        // Cross-fade runs from the placeholder to the loaded drawable.
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);

    }

    /**
     * 加载图片资源ID
     *
     * @param context 上下文
     * @param imageView  imageview
     * @param id       id
     */
    public static void loadImgId(Context context,
                                 ImageView imageView,
                                 int id,
                                 int placeholder,
                                 int error,
                                 int roundingRadius) {
        // Same options as the url overload, but the source is a resource id.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CenterCrop(), new CornersTranform(context, roundingRadius));

        Glide.with(context)
                .load(id)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);

    }

    /**
     * 加载图片（圆形图片）
     *
     * @param context   上下文
     * @param imageView imgeview
     * @param url       图片url
     */
    public static void loadCircle(Context context,
                                  final  ImageView imageView,
                                  String url,
                                  int placeholder,
                                  int error) {
        // dontAnimate decodes an animated image as a still one; the crossFade set below fades the
        // loaded image in over the placeholder.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .dontAnimate()
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .transform(new GlideCircleTransform(context));

        // Loading into the view itself replaces a pending load of a recycled view, and shows the
        // placeholder and error drawables there.
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }


    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     url
     * @return bitmap
     */
    public static Bitmap downloadAsBitmap(final Context context,
                                          String url) {
        // Skips both caches, so every call fetches the url again.
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Bitmap bitmap = null;
        // get() blocks until the load finishes, so this must not run on the main thread.
        try {
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .submit()
                    .get();

        } catch (InterruptedException | ExecutionException e) {
            // On interruption or load failure the caller gets null, so it must check before use.
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

}
