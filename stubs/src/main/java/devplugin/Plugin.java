package devplugin;

import java.awt.Frame;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Stand-in for TV-Browser's plug-in base class. The host sets the plug-in manager and the main
 * window; the defaults below are what a plug-in gets when it does not override a method.
 */
public abstract class Plugin {

  private static PluginManager pluginManager;

  private static Frame parentFrame;

  private PluginTreeNode rootNode;

  public static PluginManager getPluginManager() {
    return pluginManager;
  }

  public static void setPluginManager(PluginManager manager) {
    pluginManager = manager;
  }

  public static void setParentFrame(Frame frame) {
    parentFrame = frame;
  }

  public Frame getParentFrame() {
    return parentFrame;
  }

  public abstract PluginInfo getInfo();

  public Icon[] getProgramTableIcons(Program program) {
    return null;
  }

  public String getProgramTableIconText() {
    return null;
  }

  public ActionMenu getButtonAction() {
    return null;
  }

  public ActionMenu getContextMenuActions(Program program) {
    return null;
  }

  public void handleTvBrowserStartFinished() {
  }

  public void handleTvDataAdded(ChannelDayProgram newProg) {
  }

  public void handleTvDataUpdateFinished() {
  }

  public boolean canUseProgramTree() {
    return false;
  }

  public PluginTreeNode getRootNode() {
    if (rootNode == null) {
      rootNode = new PluginTreeNode(getInfo().getName());
    }
    return rootNode;
  }

  public SettingsTab getSettingsTab() {
    return null;
  }

  public Properties storeSettings() {
    return null;
  }

  public void loadSettings(Properties settings) {
  }

  /** Loads an image from the plug-in's class path. */
  protected ImageIcon createImageIcon(String fileName) {
    return new ImageIcon(getClass().getClassLoader().getResource(fileName));
  }
}
