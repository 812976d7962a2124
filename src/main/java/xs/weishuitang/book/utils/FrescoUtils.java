/*
 * Points a SimpleDraweeView at a network image that Fresco loads with progressive rendering, so
 * partial scans of the image show as they arrive.
 */
package xs.weishuitang.book.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco 图片加载
 */
public class FrescoUtils {

    /**
     * 渐进式加载网络图片
     */
    public static void showProgressivePic(String url, SimpleDraweeView view) {
        // A null url becomes an empty Uri, because Uri.parse would throw on null. The view then
        // simply gets no image.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Passing in the view's old controller lets Fresco reuse it, for example when the view is
        // recycled, instead of building one from scratch.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
