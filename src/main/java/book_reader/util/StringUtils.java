package book_reader.util;

/**
 * 阅读排版用的字符串工具
 */
public class StringUtils {

    /**
     * 半角转全角：空格转为全角空格，其余可见 ASCII 字符加上 65248；换行等控制字符不变
     */
    public static String halfToFull(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}
