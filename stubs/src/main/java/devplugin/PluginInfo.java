package devplugin;

/**
 * Stand-in for TV-Browser's plug-in description: keeps what it is given.
 */
public class PluginInfo {

  private final String name;
  private final String description;

  public PluginInfo(Class<?> pluginClass, String name, String description, String author, String license,
          String helpUrl) {
    this.name = name;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }
}
