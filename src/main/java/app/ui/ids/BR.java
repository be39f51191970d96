package app.ui.ids;

/**
 * Data-binding variable and property ids, as the data-binding build generates them for this
 * module. _all (0) stands for a change of the whole observable; item, viewModel, state and enabled
 * agree with the literal ids the binding classes pass to setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;
  public static final int enabled = 16;
  public static final int handler = 19;
  public static final int item = 7;
  public static final int model = 20;
  public static final int state = 13;
  public static final int title = 21;
  public static final int viewModel = 11;
  public static final int viewState = 22;
}
