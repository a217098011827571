package devplugin;

import java.util.TimeZone;

import javax.swing.Icon;

/**
 * Stand-in for TV-Browser's channel: keeps what its data service gives it. Two channels with the
 * same id are the same channel.
 */
public class Channel {

  private final String name;
  private final String id;
  private final Icon icon;

  /**
   * Only name, id and icon are kept, unlike TV-Browser's Channel.
   */
  public Channel(AbstractTvDataService dataService, String name, String id, TimeZone timeZone, String country,
          String copyright, String webpage, ChannelGroup group, Icon icon, int categories) {
    this.name = name;
    this.id = id;
    this.icon = icon;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Icon getIcon() {
    return icon;
  }

  public boolean equals(Object o) {
    return o instanceof Channel && ((Channel) o).id.equals(id);
  }

  public int hashCode() {
    return id.hashCode();
  }
}
