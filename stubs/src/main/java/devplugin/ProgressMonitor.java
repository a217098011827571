package devplugin;

/**
 * Stand-in for TV-Browser's progress display during a data service's work.
 */
public interface ProgressMonitor {

  public void setMessage(String msg);

  public void setMaximum(int maximum);

  public void setValue(int value);
}
