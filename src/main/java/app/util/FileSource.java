/*
 * Combines Source and FileLister into one type without adding members.
 */
package app.util;

import xg.Source;

public interface FileSource extends Source, FileLister {
}
