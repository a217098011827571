package devplugin;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Stand-in for TV-Browser's settings tab of a plug-in.
 */
public interface SettingsTab {

  public JPanel createSettingsPanel();

  public void saveSettings();

  public Icon getIcon();

  public String getTitle();
}
