/*
 * Writes a string to a file path and reads a file back as a string. Neither method throws: each
 * prints the stack trace and reports failure as false or null.
 */
package com.lannerio.sent.basic.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.StringWriter;

/**
 * 本地io获取保存
 */

public class CacheFile {

    /**
     * Overwrites any existing file at filePath, encoding the content with the platform default
     * charset, and returns false if opening or writing throws.
     */
    public static boolean saveLocal(String content, String filePath) {
        boolean ret = true;
        File file = new File(filePath);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes());
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public static String loadLocal(String filePath) {
        String ret = null;
        File file = new File(filePath);
        // A missing file and a read failure both give null, while an existing empty file gives "".
        if (!file.exists() )
            return null;
        try (BufferedReader bufReader = new BufferedReader(new FileReader(file))) {
            StringWriter sw = new StringWriter();

            char[] buf = new char[4096];
            // Copies up to 4096 chars per read until read returns -1 at the end of the stream.
            for(int len = bufReader.read(buf); len != -1; len = bufReader.read(buf)) {
                sw.write(buf, 0, len);
            }
            ret = sw.toString();

        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

}
