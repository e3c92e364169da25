/*
 * File helpers: a recursive delete of a file or directory tree, and a file copy through IOUtils.
 */
package drug.vokrug.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Throws if file does not exist. Once any delete fails, && short-circuits: later children are
     * skipped, the directory itself is kept, and false is returned.
     */
    public static boolean deleteRecursively(File file) throws FileNotFoundException {
        // если файл не существует
        if (! file.exists())
            throw new FileNotFoundException(file.getAbsolutePath());

        boolean res = true;
        // если нужно удалить папку вместе с содержимым
        if (file.isDirectory()) {
            // для каждого вложенного каталога/файла
            for (File child : file.listFiles())
                res = res && deleteRecursively(child);
        }

        return res && file.delete();		// удаляем данный файл/папку
    }

    public static void copyFile(File src, File dst) throws IOException {
        // try-with-resources closes both streams even if the copy fails; dst is created or
        // overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            IOUtils.copy(in, out);
        }
    }
}
