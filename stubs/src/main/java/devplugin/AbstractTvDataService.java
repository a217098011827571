/*
 * Declares only abstract methods; updateTvData's Date is this package's day date, not
 * java.util.Date.
 */
package devplugin;

import java.io.File;
import java.util.Properties;

import tvdataservice.SettingsPanel;
import tvdataservice.TvDataUpdateManager;

import util.exc.TvBrowserException;

/**
 * Stand-in for TV-Browser's data service base class: what the host calls on a data service.
 */
public abstract class AbstractTvDataService {

  public abstract PluginInfo getInfo();

  public abstract void setWorkingDirectory(File dataDir);

  public abstract void loadSettings(Properties settings);

  public abstract Properties storeSettings();

  public abstract ChannelGroup[] checkForAvailableChannelGroups(ProgressMonitor monitor) throws TvBrowserException;

  public abstract Channel[] checkForAvailableChannels(ChannelGroup group, ProgressMonitor monitor)
          throws TvBrowserException;

  public abstract void updateTvData(TvDataUpdateManager updateManager, Channel[] channels, Date startDate,
          int days, ProgressMonitor monitor) throws TvBrowserException;

  public abstract boolean hasSettingsPanel();

  public abstract SettingsPanel getSettingsPanel();
}
