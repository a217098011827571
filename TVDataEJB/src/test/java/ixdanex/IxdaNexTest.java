/*
 * Tests the IxdaNex plugin with hand-built Program objects. It covers the rating read from a
 * description that starts with "Bewertung: n/10", the table icon and the Top Filme tree that
 * rating drives, the two minimum-rating settings, and the context-menu action that opens the cover
 * editor with fields taken from the program. Editor dialogs are answered through Dialogs.answer,
 * and the Sendung the panel received is read by reflection.
 */
package ixdanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldalor.xmg.xcover.CoverPanel;
import com.teldalor.xmg.xcover.Dialogs;
import com.teldalor.xmg.xcover.Sendung;

import devplugin.Channel;
import devplugin.ChannelDayProgram;
import devplugin.Date;
import devplugin.PluginTreeNode;
import devplugin.Program;
import devplugin.ProgramFieldType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.junit.Test;

public class IxdaNexTest {

  /**
   * One shared channel; every program in these tests belongs to it.
   */
  static final Channel KINO = new Channel(null, "Kinokanal", "KINO", TimeZone.getDefault(), "de", "", "", null, null, 1);

  static Program program(String title, String description) {
    // Starts at minute 20*60 = 1200, which is 20:00, today.
    Program program = new Program(KINO, new Date(), 20 * 60);
    program.setTitle(title);
    program.setDescription(description);
    return program;
  }

  static IxdaNex plugin(Properties settings) {
    IxdaNex plugin = new IxdaNex();
    // Null settings leave every setting at its default.
    plugin.loadSettings(settings);
    return plugin;
  }

  static String iconName(Icon icon) {
    String description = ((ImageIcon) icon).getDescription();
    // Keeps only the file name after the last slash of the icon description, so the checks do not
    // depend on where the icons are loaded from.
    return description.substring(description.lastIndexOf('/') + 1);
  }

  @Test
  public void ratedProgramsGetTheirRatingIconFromMinRatingMainOn() {
    IxdaNex plugin = plugin(null);
    // With the default main minimum, a rating of 8 gives one icon named after the rating. A
    // missing or non-numeric rating line gives no icon, and raising minRatingMain to 9 hides the
    // 8.
    Icon[] icons = plugin.getProgramTableIcons(program("Film", "Bewertung: 8/10\nText"));
    assertEquals("top8klein.png", iconName(icons[0]));
    assertEquals(0, plugin.getProgramTableIcons(program("Film", "Ohne Bewertung")).length);
    assertEquals(0, plugin.getProgramTableIcons(program("Film", "Bewertung: gut")).length);
    Properties settings = new Properties();
    settings.setProperty("minRatingMain", "9");
    assertEquals(0, plugin(settings).getProgramTableIcons(program("Film", "Bewertung: 8/10\nText")).length);
  }

  @Test
  public void topFilmeTreeListsTitlesFromMinRatingTreeBestFirst() {
    IxdaNex plugin = plugin(null);
    ChannelDayProgram day = new ChannelDayProgram(new Date(), KINO);
    day.addProgram(program("Gut", "Bewertung: 8/10\n"));
    day.addProgram(program("Mittel", "Bewertung: 7/10\n"));
    day.addProgram(program("Beste", "Bewertung: 9/10\n"));
    day.addProgram(program("Kaputt", "Bewertung: x/10\n"));
    // Programs become tree entries only after the data-added call and then the update-finished
    // call, in that order.
    plugin.handleTvDataAdded(day);
    plugin.handleTvDataUpdateFinished();
    List<String> leaves = new ArrayList<String>();
    PluginTreeNode top = null;
    for (PluginTreeNode node : plugin.getRootNode().getChildren()) {
      if (node.getProgram() != null) leaves.add(node.getTitle());
      else top = node;
    }
    // The test expects two program leaves beside the Top Filme folder. The folder lists the 9
    // before the 8 and leaves out the 7 and the unparsable rating.
    assertEquals(2, leaves.size());
    assertEquals("Top Filme", top.getTitle());
    assertEquals("Beste", top.getChildren().get(0).getTitle());
    assertEquals("top9klein.png", iconName(top.getChildren().get(0).getIcon()));
    assertEquals("Gut", top.getChildren().get(1).getTitle());
    assertEquals(2, top.getChildren().size());
  }

  @Test
  public void contextMenuOpensTheCoverEditorWithTheProgramsFields() throws Exception {
    Program program = program("Der Marsianer", "Bewertung: 9/10\nEin Astronaut strandet.");
    program.setTextField(ProgramFieldType.ORIGINAL_TITLE_TYPE, "The Martian");
    program.setIntField(ProgramFieldType.PRODUCTION_YEAR_TYPE, 2015);
    program.setTextField(ProgramFieldType.DIRECTOR_TYPE, "Ridley Scott");
    program.setTextField(ProgramFieldType.MUSIC_TYPE, "Harry Gregson");
    program.setTextField(ProgramFieldType.ACTOR_LIST_TYPE, "Matt Damon-Mark Watney\nJean-Luc Nom-Rolle");
    // Info bits 2, 128, 8 and 2048 are set; the test expects black and white, widescreen and
    // subtitles on the Sendung, and Dolby Digital off.
    program.setInfo(2 | 128 | 8 | 2048);
    Sendung[] shown = new Sendung[1];
    Dialogs.answer(JDialog.class, dialog -> {
      try {
        // CoverPanel keeps its Sendung in a private field, so reflection is used to read what the
        // context-menu action handed to it.
        Field field = CoverPanel.class.getDeclaredField("sendung");
        field.setAccessible(true);
        shown[0] = (Sendung) field.get(Dialogs.find(dialog.getContentPane(), CoverPanel.class));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      dialog.dispose();
    }, () -> plugin(null).getContextMenuActions(program).getAction().actionPerformed(null));
    Sendung sendung = shown[0];
    assertNotNull(sendung);
    assertEquals("The Martian", sendung.getOriginalTitel());
    assertEquals("2015", sendung.getJahr());
    // The rating line is removed from the text, but the line break that followed it stays.
    assertEquals("\nEin Astronaut strandet.", sendung.getText());
    assertTrue(sendung.isSw() && !sendung.isDolbyDigital() && sendung.isBreitbild() && sendung.isUntertitel());
    assertEquals("Regie", sendung.getStab().get(0)[1]);
    assertEquals("Musik", sendung.getStab().get(1)[1]);
    // Of the two actor lines only one becomes a cast entry, with its role taken from after the
    // hyphen.
    assertEquals(1, sendung.getDarsteller().size());
    assertEquals("Mark Watney", sendung.getDarsteller().get(0)[1]);
  }

  @Test
  public void contextMenuOpensTheCoverEditorForAProgramWithoutDescription() throws Exception {
    boolean[] shown = new boolean[1];
    Dialogs.answer(JDialog.class, dialog -> {
      shown[0] = Dialogs.find(dialog.getContentPane(), CoverPanel.class) != null;
      dialog.dispose();
    }, () -> plugin(null).getContextMenuActions(program("Ohne Text", null)).getAction().actionPerformed(null));
    assertTrue(shown[0]);
  }

  @Test
  public void settingsTabSavesBothMinimumRatings() {
    IxdaNex plugin = plugin(null);
    JPanel panel = plugin.getSettingsTab().createSettingsPanel();
    List<JSpinner> spinners = new ArrayList<JSpinner>();
    // Spinners are collected in component order: the first is minRatingMain, which starts at 1,
    // and the second is minRatingTree.
    for (java.awt.Component c : panel.getComponents())
      if (c instanceof JSpinner) spinners.add((JSpinner) c);
    assertEquals(1, spinners.get(0).getValue());
    spinners.get(0).setValue(6);
    spinners.get(1).setValue(10);
    plugin.getSettingsTab().saveSettings();
    assertEquals("6", plugin.storeSettings().getProperty("minRatingMain"));
    assertEquals("10", plugin.storeSettings().getProperty("minRatingTree"));
  }
}
