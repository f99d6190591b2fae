/*
 * Callback that receives progress as an int.
 */
package app.progress;

public interface ProgressListener {
    void onProgress(int progress);
}
