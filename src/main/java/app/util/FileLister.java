/*
 * Returns a List for a given File through its single method.
 */
package app.util;

import java.io.File;
import java.util.List;

public interface FileLister {
    List listFiles(File file);
}
