package ixdanex;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import devplugin.SettingsTab;

import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Settings tab of IxdaNex: the lowest rating that gets an icon in the program table
 * (minRatingMain) and the lowest rating listed under "Top Filme" (minRatingTree), each 1 to 10.
 */
public class SettingsDialog implements SettingsTab {

  private Properties settings;

  private IxdaNex plugin;

  private JSpinner spMinRatingMain;

  private JSpinner spMinRatingTree;

  public SettingsDialog(Properties settings, IxdaNex plugin) {
    this.settings = settings;
    this.plugin = plugin;
  }

  public JPanel createSettingsPanel() {
    spMinRatingMain = createSpinner("minRatingMain");
    spMinRatingTree = createSpinner("minRatingTree");
    JPanel panel = new JPanel();
    PanelBuilder builder = new PanelBuilder(new FormLayout("pref, 5dlu, pref", "pref, 3dlu, pref"), panel);
    builder.setDefaultDialogBorder();
    CellConstraints cc = new CellConstraints();
    builder.add(new JLabel("Mindestbewertung f\u00fcr Symbole in der Programmtabelle:"), cc.xy(1, 1));
    builder.add(spMinRatingMain, cc.xy(3, 1));
    builder.add(new JLabel("Mindestbewertung f\u00fcr \"Top Filme\":"), cc.xy(1, 3));
    builder.add(spMinRatingTree, cc.xy(3, 3));
    return panel;
  }

  private JSpinner createSpinner(String key) {
    // The stored value must be a whole number from 1 to 10. A missing or non-numeric property
    // makes parseInt throw, and a value outside 1 to 10 makes the model's constructor throw.
    return new JSpinner(new SpinnerNumberModel(Integer.parseInt(settings.getProperty(key)), 1, 10, 1));
  }

  public void saveSettings() {
    // This must run after createSettingsPanel, because the spinners exist only from then on. It
    // stores their Integer values as decimal strings, the form createSpinner parses back.
    settings.setProperty("minRatingMain", spMinRatingMain.getValue().toString());
    settings.setProperty("minRatingTree", spMinRatingTree.getValue().toString());
  }

  public Icon getIcon() {
    return plugin.getPluginIcon();
  }

  public String getTitle() {
    return plugin.getInfo().getName();
  }
}
