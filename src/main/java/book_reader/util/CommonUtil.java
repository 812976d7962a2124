package book_reader.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算与标题截断
 */
public class CommonUtil {

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 按宽度截断：全角字符算 2，半角算 1，超出 length 时截断并加 "..."
     */
    public static String subString(String text, int length) {
        if (text == null) {
            return "";
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += text.charAt(i) < 128 ? 1 : 2;
            if (count > length) {
                return text.substring(0, i) + "...";
            }
        }
        return text;
    }
}
