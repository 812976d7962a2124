/*
 * Saves and loads a single Java-serialized object per file path. Every failure is turned into a
 * printed stack trace instead of a thrown exception.
 */
package xs.weishuitang.book.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化到文件
 */
public class SerializationUtil {

    /**
     * 文件不存在或读取失败时返回 null
     */
    public static Object readObject(String path) {
        if (!new File(path).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            // Any read or class problem, such as a truncated file or a class that no longer
            // matches, also returns null. Callers must cast the result themselves.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeObject(Object obj, String path) {
        // Any existing file is overwritten. obj must be Serializable; otherwise the write fails
        // and only a stack trace is printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
