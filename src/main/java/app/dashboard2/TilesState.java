/*
 * Immutable value holding six on/off flags for dashboard features, compared, hashed and printed
 * field by field. The constructor takes the flags in the order video, play, survey, shoot, snap,
 * coupon, which differs from the field declaration order, so positional arguments must follow the
 * parameter list.
 */
package app.dashboard2;

public final class TilesState {
  private final boolean isCouponFeatureEnabled;
  
  private final boolean isShootFeatureEnabled;
  
  private final boolean isVideoFeatureEnabled;
  
  private final boolean isPlayFeatureEnabled;
  
  private final boolean isSnapFeatureEnabled;
  
  private final boolean isSurveyFeatureEnabled;
  
  public final boolean isCouponFeatureEnabled() {
    return this.isCouponFeatureEnabled;
  }
  
  /**
   * Two states are equal only when all six flags match; the order of the checks does not change
   * the result.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof TilesState))
      return false; 
    TilesState that = (TilesState)other;
    if (this.isVideoFeatureEnabled != that.isVideoFeatureEnabled)
      return false; 
    if (this.isPlayFeatureEnabled != that.isPlayFeatureEnabled)
      return false; 
    if (this.isSurveyFeatureEnabled != that.isSurveyFeatureEnabled)
      return false; 
    if (this.isShootFeatureEnabled != that.isShootFeatureEnabled)
      return false; 
    if (this.isSnapFeatureEnabled != that.isSnapFeatureEnabled)
      return false; 
    if (this.isCouponFeatureEnabled != that.isCouponFeatureEnabled)
      return false; 
    return true;
  }
  
  /**
   * Folds each flag in as 0 or 1 with factor 31, in constructor order, so each of the 64 flag
   * combinations gets its own hash: only video enabled gives 31^5 = 28629151, only coupon gives 1,
   * and all off gives 0.
   */
  public int hashCode() {
    int result = (this.isVideoFeatureEnabled ? 1 : 0) * 31;
    result = (result + (this.isPlayFeatureEnabled ? 1 : 0)) * 31;
    result = (result + (this.isSurveyFeatureEnabled ? 1 : 0)) * 31;
    result = (result + (this.isShootFeatureEnabled ? 1 : 0)) * 31;
    result = (result + (this.isSnapFeatureEnabled ? 1 : 0)) * 31;
    return result + (this.isCouponFeatureEnabled ? 1 : 0);
  }
  
  /**
   * Lists the flags by name in constructor order, which helps when matching them to positional
   * arguments.
   */
  public String toString() {
    return "TilesState(isVideoFeatureEnabled=" + this.isVideoFeatureEnabled + ", isPlayFeatureEnabled=" + this.isPlayFeatureEnabled + ", isSurveyFeatureEnabled=" + this.isSurveyFeatureEnabled + ", isShootFeatureEnabled=" + this.isShootFeatureEnabled + ", isSnapFeatureEnabled=" + this.isSnapFeatureEnabled + ", isCouponFeatureEnabled=" + this.isCouponFeatureEnabled + ')';
  }
  
  public final boolean isPlayFeatureEnabled() {
    return this.isPlayFeatureEnabled;
  }
  
  public final boolean isVideoFeatureEnabled() {
    return this.isVideoFeatureEnabled;
  }
  
  public final boolean isShootFeatureEnabled() {
    return this.isShootFeatureEnabled;
  }
  
  public final boolean isSnapFeatureEnabled() {
    return this.isSnapFeatureEnabled;
  }
  
  public final boolean isSurveyFeatureEnabled() {
    return this.isSurveyFeatureEnabled;
  }
  
  public TilesState(boolean isVideoFeatureEnabled, boolean isPlayFeatureEnabled, boolean isSurveyFeatureEnabled, boolean isShootFeatureEnabled, boolean isSnapFeatureEnabled, boolean isCouponFeatureEnabled) {
    this.isVideoFeatureEnabled = isVideoFeatureEnabled;
    this.isPlayFeatureEnabled = isPlayFeatureEnabled;
    this.isSurveyFeatureEnabled = isSurveyFeatureEnabled;
    this.isShootFeatureEnabled = isShootFeatureEnabled;
    this.isSnapFeatureEnabled = isSnapFeatureEnabled;
    this.isCouponFeatureEnabled = isCouponFeatureEnabled;
  }
}
