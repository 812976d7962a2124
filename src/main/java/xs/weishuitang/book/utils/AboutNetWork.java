/*
 * Signs request parameters: adds api_key to the map, joins every entry in key order and hashes the
 * result with md5.
 */
package xs.weishuitang.book.utils;

import com.lannerio.sent.basic.utils.StringUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class AboutNetWork {
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * 当前 Unix 时间（秒）
     */
    public int dateStamp() {
        // Seconds since the epoch, truncated to int.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 放入 api_key 后按 key 排序拼成 key=value&key=value，取 md5。map 中保留 api_key，由调用方移除
     */
    public String signatureMap(Map<String, String> map) {
        map.put("api_key", API_KEY);
        StringBuilder builder = new StringBuilder();
        // A TreeMap copy sorts the keys. For {b=2, a=1}, the string is a=1, then api_key, then
        // b=2, joined by &.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // A null value becomes empty, leaving just key= in the string.
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return StringUtils.md5(builder.toString());
    }
}
