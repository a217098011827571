/*
 * Runs once, in the fixed order main calls it: start must come first, because it sets the data
 * service and the plug-in list that every later step uses. Day programs go into a map from Date to
 * Channel to ChannelDayProgram, and lookups rely on Date equality (year, month, day) and Channel
 * equality (id). A second day program for the same day and channel therefore replaces the first.
 * Settings live in the working directory as the owner's class name plus .properties, and a null
 * from storeSettings leaves the old file as it was. Only a TvBrowserException from loading
 * channels or updating is caught, so printing, the settings dialogs and storing still follow it.
 */
package tvbrowser;

import devplugin.AbstractTvDataService;
import devplugin.ActionMenu;
import devplugin.Channel;
import devplugin.ChannelDayProgram;
import devplugin.ChannelGroup;
import devplugin.Date;
import devplugin.Plugin;
import devplugin.PluginManager;
import devplugin.PluginTreeNode;
import devplugin.Program;
import devplugin.ProgressMonitor;
import devplugin.SettingsTab;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tvbrowser.core.ChannelList;
import tvdataservice.SettingsPanel;
import tvdataservice.TvDataUpdateManager;

import util.exc.TvBrowserException;

/**
 * Stand-in for the TV-Browser program: does its part for one data service and the plug-ins named
 * by class. It keeps each one's settings in the working directory, gets the channels, runs the
 * update of N days into its own store of day programs (handing each to the plug-ins, as TV-Browser
 * does), tells the plug-ins the start is finished, and prints the channels, the programs with the
 * plug-ins' table icons and the plug-in trees. On request it opens the settings panels or a
 * program's context menu actions, then stores the settings.
 *
 * Arguments: workdir dataServiceClass days [pluginClass...] [--settings] [--context title]
 */
public class TVBrowserHost implements PluginManager, TvDataUpdateManager, ProgressMonitor {

  private final Map<Date, Map<Channel, ChannelDayProgram>> store = new HashMap<Date, Map<Channel, ChannelDayProgram>>();

  private final List<Plugin> plugins = new ArrayList<Plugin>();

  private final File workDir;

  private AbstractTvDataService service;

  public TVBrowserHost(File workDir) {
    this.workDir = workDir;
    workDir.mkdirs();
  }

  public Iterator<Program> getChannelDayProgram(Date date, Channel channel) {
    Map<Channel, ChannelDayProgram> day = store.get(date);
    ChannelDayProgram program = day == null ? null : day.get(channel);
    return program == null ? null : program.getPrograms();
  }

  public void updateDayProgram(ChannelDayProgram program) {
    Map<Channel, ChannelDayProgram> day = store.get(program.getDate());
    if (day == null) {
      day = new LinkedHashMap<Channel, ChannelDayProgram>();
      store.put(program.getDate(), day);
    }
    day.put(program.getChannel(), program);
    for (Plugin plugin : plugins) {
      plugin.handleTvDataAdded(program);
    }
  }

  public void setMessage(String msg) {
    if (msg.length() > 0) System.out.println("  " + msg);
  }

  public void setMaximum(int maximum) {
  }

  public void setValue(int value) {
  }

  private Properties loadSettings(Object owner) throws IOException {
    Properties settings = new Properties();
    File file = new File(workDir, owner.getClass().getName() + ".properties");
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        settings.load(in);
      }
    }
    return settings;
  }

  private void storeSettings(Object owner, Properties settings) throws IOException {
    if (settings == null) return;
    try (OutputStream out = new FileOutputStream(new File(workDir, owner.getClass().getName() + ".properties"))) {
      settings.store(out, null);
    }
  }

  /** Starts the data service and the plug-ins with their stored settings. */
  public void start(String serviceClass, List<String> pluginClasses) throws Exception {
    Plugin.setPluginManager(this);
    service = (AbstractTvDataService) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
    File dataDir = new File(workDir, serviceClass);
    dataDir.mkdirs();
    service.setWorkingDirectory(dataDir);
    service.loadSettings(loadSettings(service));
    for (String pluginClass : pluginClasses) {
      Plugin plugin = (Plugin) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
      plugin.loadSettings(loadSettings(plugin));
      plugins.add(plugin);
    }
  }

  /** Gets the channels of all groups of the data service and subscribes them. */
  public Channel[] loadChannels() throws Exception {
    List<Channel> channels = new ArrayList<Channel>();
    for (ChannelGroup group : service.checkForAvailableChannelGroups(this)) {
      setMessage("Sendergruppe " + group.getName());
      for (Channel channel : service.checkForAvailableChannels(group, this)) {
        channels.add(channel);
      }
    }
    ChannelList.setSubscribedChannels(channels.toArray(new Channel[channels.size()]));
    return ChannelList.getSubscribedChannels();
  }

  /** Updates the TV data of the subscribed channels from today on, then starts the plug-ins' work. */
  public void update(int days) throws Exception {
    service.updateTvData(this, ChannelList.getSubscribedChannels(), new Date(), days, this);
    for (Plugin plugin : plugins) {
      plugin.handleTvDataUpdateFinished();
    }
    for (Plugin plugin : plugins) {
      plugin.handleTvBrowserStartFinished();
    }
  }

  public List<Plugin> getPlugins() {
    return plugins;
  }

  public void storeAllSettings() throws IOException {
    storeSettings(service, service.storeSettings());
    for (Plugin plugin : plugins) {
      storeSettings(plugin, plugin.storeSettings());
    }
  }

  private static String iconName(Icon icon) {
    if (!(icon instanceof ImageIcon) || ((ImageIcon) icon).getDescription() == null) return String.valueOf(icon);
    String description = ((ImageIcon) icon).getDescription();
    return description.substring(description.lastIndexOf('/') + 1);
  }

  public void print(int days) {
    System.out.println("Sender:");
    for (Channel channel : ChannelList.getSubscribedChannels()) {
      System.out.println("  " + channel.getId() + " \"" + channel.getName() + "\" Logo: "
              + (channel.getIcon() != null ? "ja" : "nein"));
    }
    Date date = new Date();
    for (int d = 0; d < days; d++, date = date.addDays(1)) {
      for (Channel channel : ChannelList.getSubscribedChannels()) {
        Iterator<Program> it = getChannelDayProgram(date, channel);
        while (it != null && it.hasNext()) {
          Program program = it.next();
          StringBuilder line = new StringBuilder(String.format("  %s %02d:%02d %-6s %s", date,
                  program.getStartTime() / 60, program.getStartTime() % 60, channel.getId(), program.getTitle()));
          for (Plugin plugin : plugins) {
            Icon[] icons = plugin.getProgramTableIcons(program);
            for (int i = 0; icons != null && i < icons.length; i++) {
              line.append(" [").append(iconName(icons[i])).append(']');
            }
          }
          System.out.println(line);
        }
      }
    }
    for (Plugin plugin : plugins) {
      if (plugin.canUseProgramTree()) {
        System.out.println("Baum von " + plugin.getInfo().getName() + ":");
        printNode(plugin.getRootNode(), "  ");
      }
    }
  }

  private static void printNode(PluginTreeNode node, String indent) {
    for (PluginTreeNode child : node.getChildren()) {
      Program program = child.getProgram();
      System.out.println(indent + child.getTitle()
              + (program != null ? " (" + program.getChannel().getId() + ", " + program.getDate() + ")" : "")
              + (child.getIcon() != null ? " [" + iconName(child.getIcon()) + "]" : ""));
      printNode(child, indent + "  ");
    }
  }

  /** Shows the settings panels of the data service and the plug-ins; OK stores what was entered. */
  public void showSettings() {
    if (service.hasSettingsPanel()) {
      SettingsPanel panel = service.getSettingsPanel();
      if (JOptionPane.showConfirmDialog(null, panel, service.getInfo().getName(),
              JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
        panel.ok();
      }
    }
    for (Plugin plugin : plugins) {
      SettingsTab tab = plugin.getSettingsTab();
      if (tab != null && JOptionPane.showConfirmDialog(null, tab.createSettingsPanel(), tab.getTitle(),
              JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, tab.getIcon()) == JOptionPane.OK_OPTION) {
        tab.saveSettings();
      }
    }
  }

  /** Runs the plug-ins' context menu actions for the first program with that title. */
  public void runContextMenu(String title) {
    for (Map<Channel, ChannelDayProgram> day : store.values()) {
      for (ChannelDayProgram dayProgram : day.values()) {
        for (Iterator<Program> it = dayProgram.getPrograms(); it.hasNext();) {
          Program program = it.next();
          if (title.equals(program.getTitle())) {
            for (Plugin plugin : plugins) {
              ActionMenu menu = plugin.getContextMenuActions(program);
              if (menu != null) {
                menu.getAction().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, title));
              }
            }
            return;
          }
        }
      }
    }
    System.out.println("Keine Sendung \"" + title + "\"");
  }

  public static void main(String[] args) throws Exception {
    TVBrowserHost host = new TVBrowserHost(new File(args[0]));
    int days = Integer.parseInt(args[2]);
    List<String> pluginClasses = new ArrayList<String>();
    boolean settings = false;
    String context = null;
    for (int i = 3; i < args.length; i++) {
      if (args[i].equals("--settings")) settings = true;
      else if (args[i].equals("--context")) context = args[++i];
      else pluginClasses.add(args[i]);
    }
    JFrame frame = null;
    if (settings || context != null) {
      frame = new JFrame("TV-Browser");
      Plugin.setParentFrame(frame);
    }
    host.start(args[1], pluginClasses);
    try {
      host.loadChannels();
      host.update(days);
    } catch (TvBrowserException e) {
      // TV-Browser shows the error and goes on.
      System.out.println("Fehler: " + e.getMessage());
    }
    host.print(days);
    if (settings) host.showSettings();
    if (context != null) host.runContextMenu(context);
    host.storeAllSettings();
    if (frame != null) frame.dispose();
    System.exit(0);
  }
}
