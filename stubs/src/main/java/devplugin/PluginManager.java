package devplugin;

import java.util.Iterator;

/**
 * Stand-in for what TV-Browser's Plugin.getPluginManager() returns: the host's store of day programs.
 */
public interface PluginManager {

  /** The programs of the channel on that day, or null when no data is loaded for it. */
  public Iterator<Program> getChannelDayProgram(Date date, Channel channel);
}
