/*
 * A Runnable that, when run, calls one of two static DownloadButtonProgress hooks on the stored
 * button: runPostedUpdate for mode 0, runPostedRefresh for any other mode.
 */
package app.ui.widgets;

import com.branelor.core.ui.customviews.DownloadButtonProgress;

public final class DownloadProgressRunnable implements Runnable {
  public final DownloadButtonProgress progressButton;

  public final int mode;

  public DownloadProgressRunnable(DownloadButtonProgress progressButton, int mode) {
    this.mode = mode;
    this.progressButton = progressButton;
  }

  @Override
  public void run() {
    switch (this.mode) {
      case 0: DownloadButtonProgress.runPostedUpdate(progressButton);
      break;
      default: DownloadButtonProgress.runPostedRefresh(progressButton);
      break;
    }
  }
}
