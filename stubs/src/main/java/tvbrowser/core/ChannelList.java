package tvbrowser.core;

import devplugin.Channel;

/**
 * Stand-in for TV-Browser's list of subscribed channels: the host puts them in.
 */
public class ChannelList {

  private static Channel[] subscribedChannels = new Channel[0];

  public static Channel[] getSubscribedChannels() {
    return subscribedChannels;
  }

  public static void setSubscribedChannels(Channel[] channels) {
    subscribedChannels = channels;
  }
}
