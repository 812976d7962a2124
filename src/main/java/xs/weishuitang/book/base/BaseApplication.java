/*
 * Sets up process-wide state in onCreate: the default EventBus with its generated index, the
 * WeChat API handle, two image libraries, the database layer and the cached screen width. It also
 * clears the stored daily read time when the saved day differs from today. Analytics, ads and push
 * start through initSdk. onCreate calls initSdk only when the showedPrivacy preference is
 * non-empty, and other code can call it later. Static accessors expose the instance, the WeChat
 * API and a lazily created preferences helper. Four filter strings default to "0" and live in
 * memory only.
 */
package xs.weishuitang.book.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.bravarix.a.good.MyEventBusAppIndex;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.litepal.LitePalApplication;

import xs.weishuitang.book.R;

public class BaseApplication extends LitePalApplication {
    /**
     * Set first in onCreate; getInstance and getContext return null before then.
     */
    private static BaseApplication mInstance;
    private static IWXAPI iwxapi;
    /**
     * Created lazily by getSharedHelper.
     */
    private static ObtainSharedData sharedhelper;
    private int screenWidth;
    /**
     * 1024 × 1024 × 20 = 20,971,520 bytes (20 MiB). getConfigureCaches uses it for both Fresco
     * byte limits.
     */
    private static int MAX_MEM = 1024 * 1024 * 20;
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Preference keys. DAY_TIME holds the last launch time in epoch milliseconds, and READ_TIME is
     * reset to an empty string on the first launch of a new day.
     */
    public static final String FREE_TIME_START = "free_time_start";
    public static final String START_READ_TIME = "read_time_start";
    public static final String READ_TIME = "read_time";
    public static final String DAY_TIME = "day_time";
    public static final String TURN_PAGE = "turn_page";
    public static final String IS_VIP = "is_fuck_vip";


    public static final String Umeng_App_Key = "YOUR_UMENG_APP_KEY";
    public static final String Umeng_App_Channel = "vivo";


    public static final String pangleAppId = "YOUR_PANGLE_APP_ID";
    public static final String appName = "易推小说_android";
    public static final boolean Is_Oceanengine = false;

    public static final String AD_CODE_RE_V_1 = "YOUR_AD_CODE_RE_V_1";//部分小说激励
    public static final String AD_CODE_RE_V_2 = "YOUR_AD_CODE_RE_V_2";//部分小说激励
    public static final String AD_CODE_BANNER = "YOUR_AD_CODE_BANNER";//banner
    public static final String AD_CODE_XX = "YOUR_AD_CODE_XX";//信息流广告
    public static final String AD_CODE_FULL_OPEN = "YOUR_AD_CODE_FULL_OPEN";//开屏

    public static final int AD_TIME_OUT = 3000;


    /**
     * Filter values kept only in this process; each returns to "0" whenever the process restarts.
     */
    private String over_type = "0";
    private String free_type = "0";
    private String category = "0";
    private String gender_type = "0";
    private String TAG = "BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        try {
            // This must run before any EventBus.getDefault call so that the default bus uses the
            // generated subscriber index.
            EventBus.builder().addIndex(new MyEventBusAppIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // the default bus of this process was already built (the host re-creates the application)
        }
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        iwxapi.registerApp(APP_ID);
        // Read here so the check at the end of onCreate uses the value stored at launch; any
        // non-empty value triggers initSdk.
        String status = getSharedHelper().getValue("showedPrivacy");

        String mChannel = HumeSDK.getChannel(this);
        Log.i(TAG, "mChannel:" + mChannel);
        ToastUtils.init(this);
        initImageLoader(this);
        Fresco.initialize(this, getConfigureCaches(this));
        FlowManager.init(this);
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.V);

        // Detects a day change by comparing day-of-year numbers. For example, a save on day 60 and
        // a launch on day 61 give days_between = 1, so READ_TIME is cleared.
        String day = getSharedHelper().getValue(DAY_TIME, "");
        if (!TextUtils.isEmpty(day)) {
            long time = Long.parseLong(day);
            Date date = new Date(time);

            //定义一个新Date

            Date now = new Date();
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            int saved_day = instance.get(Calendar.DAY_OF_YEAR);

            instance.setTime(now);
            int today = instance.get(Calendar.DAY_OF_YEAR);

            //返回日期间隔天数
            int days_between = today - saved_day;
            // Any non-zero gap clears READ_TIME, including a negative one such as 1 − 365 = −364
            // across a year boundary.
            if (days_between != 0) {
                getSharedHelper().setValue(READ_TIME, "");
            }

        }
        // Written on every launch, so the comparison above always uses the previous launch time.
        getSharedHelper().setValue(DAY_TIME, System.currentTimeMillis() + "");


        // Caches the display width for getScreenWidth.
        getWindow();
        // On every activity start, wires the shared title bar's left area to finish that activity.
        // The listener is set again on each return to the activity, with the same effect each
        // time.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.d("onActivityCreated", "onActivityCreated");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (activity.findViewById(R.id.linear_main_title_left) != null) {
                    activity.findViewById(R.id.linear_main_title_left)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    activity.finish();
                                }
                            });
                }

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

//初始化预加载
        UMConfigure.preInit(getApplicationContext(),
                BaseApplication.Umeng_App_Key,
                BaseApplication.Umeng_App_Channel);

        // Only a stored, non-empty showedPrivacy value starts the SDKs here; otherwise another
        // caller must invoke initSdk.
        if (!TextUtils.isEmpty(status)) {
            initSdk();
        }

    }

    /**
     * Umeng, Pangle and JPush: at start once the privacy policy was accepted, or right when it is
     * (MainActivity).
     */
    public void initSdk() {
        initUMeng();
        initTTAdSdk();
        initJPush();
    }


    private void initUMeng() {

        UMConfigure.setLogEnabled(true);

        UMConfigure.init(this,
                BaseApplication.Umeng_App_Key,
                BaseApplication.Umeng_App_Channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initJPush() {
        JPushInterface.init(this);
        Set<String> tags = new HashSet<>();
        tags.add("bookuser");
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志

        // Tags this device with bookuser, using 0 as the sequence number of the call.
        JPushInterface.setTags(this, 0, tags);

        // The registration ID can still be empty right after init, and the log then shows an empty
        // value.
        String registrationID = JPushInterface.getRegistrationID(this);

        Log.i(TAG, "registerId:" + registrationID);
    }

    private void initTTAdSdk() {
        // Multi-process support is off, so the ad SDK runs in this process only. pangleAppId and
        // appName identify the app to it.
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId(pangleAppId)
                        .useTextureView(true)
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .build());
    }

    /**
     * Only screenWidth is kept; density and height are computed and discarded.
     */
    public void getWindow() {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float density = metrics.density;
        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
    }


    /**
     * Zero until onCreate has called getWindow.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public static IWXAPI getWXapi() {
        return iwxapi;
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    /**
     * Double-checked locking creates one ObtainSharedData per process on first use, bound to the
     * application instance. Calling it before onCreate sets mInstance would pass null to the
     * constructor.
     */
    public static ObtainSharedData getSharedHelper() {
        if (sharedhelper == null) {
            synchronized (BaseApplication.class) {
                if (sharedhelper == null) {
                    sharedhelper = new ObtainSharedData(BaseApplication.getInstance(), null);
                }
            }
        }
        return sharedhelper;
    }


    /**
     * Loader threads run at NORM_PRIORITY − 2 = 3, memory keeps one size per image, and disk files
     * use MD5 names in a 50 × 1024 × 1024 = 52,428,800-byte cache. Newest requests are served
     * first (LIFO).
     */
    public static void initImageLoader(Context context) {
        // 设置缓存的详细参数，ImageLoader的初始化
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs(); // Remove for release app
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * fresco库缓存初始化
     *
     * @param context
     */
    private ImagePipelineConfig getConfigureCaches(Context context) {
        // Both byte caps are MAX_MEM (20 MiB), while the count limits and the per-image limit are
        // Integer.MAX_VALUE. In practice, only total bytes bound the bitmap cache.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEM, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                MAX_MEM, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        // 设置内存图片缓存数量，大小，总数量
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        // Builds from this application rather than from the context argument.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
        builder.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams);

        return builder.build();
    }


    /**
     * Plain accessors for the in-memory filters; callers share one value per process through
     * getInstance. Setters accept any string, including null.
     */
    public String getOver_type() {
        return over_type;
    }

    public void setOver_type(String over_type) {
        this.over_type = over_type;
    }

    public String getFree_type() {
        return free_type;
    }

    public void setFree_type(String free_type) {
        this.free_type = free_type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGender_type() {
        return gender_type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }
}
