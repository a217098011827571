package devplugin;

/**
 * Stand-in for TV-Browser's channel group, which a data service offers its channels in.
 */
public interface ChannelGroup {

  public String getName();
}
