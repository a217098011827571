package tvdataservice;

import javax.swing.JPanel;

/**
 * Stand-in for TV-Browser's settings panel of a data service; ok() stores what was entered.
 */
public abstract class SettingsPanel extends JPanel {

  public abstract void ok();
}
