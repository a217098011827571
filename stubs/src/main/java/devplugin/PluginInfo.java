package devplugin;

/**
 * Stand-in for TV-Browser's plug-in description: keeps the name the host shows.
 */
public class PluginInfo {

  private final String name;

  /**
   * Only the name is kept, unlike TV-Browser's PluginInfo, which keeps every argument.
   */
  public PluginInfo(Class<?> pluginClass, String name, String description, String author, String license,
          String helpUrl) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
