/*
 * Mutable settings holder for a loading dialog. Its public fields carry defaults that callers
 * either overwrite one at a time or set together through the full constructor.
 */
package app.loading.model;

import app.loading.anim.LoadingDialog;

public class LoadingConfig {
  public boolean enabled = true;
  public int color = -1;
  public int width = -1;
  public long timeout = -1;
  public boolean showProgress = true;
  public String loadingText = "加载中...";
  public String successText = "加载成功";
  public String failureText = "加载失败";
  public int status = 0;
  public int type;

  /**
   * Leaves every field at its declared default; AnalyticsActivity uses this form and then assigns
   * fields one by one.
   */
  public LoadingConfig() {
  }

  public LoadingConfig(boolean enabled, int type, LoadingDialog.LoadingSpeed loadingSpeed,
                       int color, int width, long timeout, boolean showProgress,
                       String loadingText, String successText, String failureText) {
    this.enabled = enabled;
    this.type = type;
    this.color = color;
    this.width = width;
    this.timeout = timeout;
    this.showProgress = showProgress;
    this.loadingText = loadingText;
    this.successText = successText;
    this.failureText = failureText;
  }
}
