package book_reader.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.learn.exo.player.readerlibrary.R;

/**
 * 阅读设置：字号、背景、日夜间、翻页模式，保存在 SharedPreferences 中
 */
public class Config {
    private static final String SP_NAME = "reader_config";
    private static final String FONT_SIZE_KEY = "fontsize";
    private static final String NIGHT_KEY = "night";
    private static final String BOOK_BG_KEY = "bookbg";
    private static final String PAGE_MODE_KEY = "pagemode";

    private static Config config;
    private static Context appContext;

    private Config() {
    }

    /**
     * 设置所用的 Context；实例只有一个（PageFactory 持有它），换了 Application 时读写跟着换
     */
    public static synchronized Config createConfig(Context context) {
        appContext = context.getApplicationContext();
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    public static synchronized Config getInstance() {
        return config;
    }

    private static SharedPreferences sp() {
        return appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public float getFontSize() {
        return sp().getFloat(FONT_SIZE_KEY, appContext.getResources().getDimension(R.dimen.reading_default_text_size));
    }

    public void setFontSize(float fontSize) {
        sp().edit().putFloat(FONT_SIZE_KEY, fontSize).apply();
    }

    /**
     * true 为夜间模式
     */
    public boolean getDayOrNight() {
        return sp().getBoolean(NIGHT_KEY, false);
    }

    public void setDayOrNight(boolean isNight) {
        sp().edit().putBoolean(NIGHT_KEY, isNight).apply();
    }

    public int getBookBgType() {
        return sp().getInt(BOOK_BG_KEY, 0);
    }

    public void setBookBg(int type) {
        sp().edit().putInt(BOOK_BG_KEY, type).apply();
    }

    /**
     * 0 仿真，1 覆盖，2 平移，3 无
     */
    public int getPageMode() {
        return sp().getInt(PAGE_MODE_KEY, 0);
    }

    public void setPageMode(int pageMode) {
        sp().edit().putInt(PAGE_MODE_KEY, pageMode).apply();
    }
}
