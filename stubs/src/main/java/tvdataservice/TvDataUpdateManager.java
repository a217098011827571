package tvdataservice;

import devplugin.ChannelDayProgram;

/**
 * Stand-in for TV-Browser's update manager, which takes the day programs a data service delivers.
 */
public interface TvDataUpdateManager {

  public void updateDayProgram(ChannelDayProgram program);
}
