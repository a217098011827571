package devplugin;

/**
 * Stand-in for TV-Browser's plug-in version: major and minor number.
 */
public class Version {

  private final int major;
  private final int minor;

  public Version(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }

  public String toString() {
    return major + "." + minor;
  }
}
