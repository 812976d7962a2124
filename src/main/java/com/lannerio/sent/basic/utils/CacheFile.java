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

    public static boolean saveLocal(String content, String filePath) {
        boolean ret = true;
        File file = new File(filePath);
        try {
            FileOutputStream localFOS = new FileOutputStream(file);
            localFOS.write(content.getBytes());
            localFOS.close();

        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public static String loadLocal(String filePath) {
        String ret = null;
        File file = new File(filePath);
        if (!file.exists() )
            return null;
        try {
            FileReader localFR = new FileReader(file);
            BufferedReader bufReader = new BufferedReader(localFR);
            StringWriter sw = new StringWriter();

            for(String line = bufReader.readLine(); line != null; line = bufReader.readLine()) {
                sw.write(line);
            }
            ret = sw.toString();

        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

}
