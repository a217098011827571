/*
 * Reads film ratings from program descriptions that begin with "Bewert" and shows them in the
 * program table and the plugin tree. It also builds a DVD cover from a program's fields. Ratings
 * are collected into programRatingMap from 15 days of every subscribed channel when startup
 * finishes, and again from each data batch during an update. updateRootNode turns that map into
 * tree nodes. The thresholds minRatingMain and minRatingTree come from the shared settings, so
 * loadSettings must run before icons or the tree are built. The context menu action turns a
 * Program into a Sendung and opens it in a modal cover editor.
 */
package ixdanex;

import com.teldalor.xmg.xcover.CoverPanel;
import com.teldalor.xmg.xcover.Sendung;
import com.teldalor.xmg.xcover.SerIconManager;

import devplugin.ActionMenu;
import devplugin.Channel;
import devplugin.ChannelDayProgram;
import devplugin.Date;
import devplugin.Plugin;
import devplugin.PluginInfo;
import devplugin.PluginTreeNode;
import devplugin.Program;
import devplugin.ProgramFieldType;
import devplugin.ProgramInfoHelper;
import devplugin.SettingsTab;
import devplugin.Version;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JDialog;

import tvbrowser.core.ChannelList;

public class IxdaNex extends Plugin {

  /** The version of the plugin. */
  private static final Version mVersion = new Version(1, 5);

  private PluginInfo mPluginInfo;

  private Icon mPluginIcon;

  private SettingsTab settingsTab;

  private Properties settings;

  /**
   * Maps each rated program to the first rating parsed for it. It is replaced with an empty map
   * when an update starts.
   */
  private HashMap<Program, Integer> programRatingMap;

  /**
   * True from the first handleTvDataAdded of an update until handleTvDataUpdateFinished, so later
   * batches of the same update do not clear the map again.
   */
  private boolean updateRunning;

  public IxdaNex() {
    mPluginInfo = new PluginInfo(IxdaNex.class,
            "CleverEPG Addons",
            "Anzeige von Filmbewertungen, Gestaltung von DVD-Cover",
            "www.plugin-vendor.example", null, "http://www.plugin-vendor.example");
    mPluginIcon = SerIconManager.getInstance().getIcon("favorites_16x16.png");
    programRatingMap = new HashMap<Program, Integer>();
    updateRunning = false;
  }
  
  public PluginInfo getInfo() {
    return mPluginInfo;
  }

  /**
   * @see devplugin.Plugin#getVersion()
   */
  public static Version getVersion() {
    return mVersion;
  }

  @Override
public Icon[] getProgramTableIcons(Program program) {
    if (program != null && program.getDescription() != null) {
      try {
        if (program.getDescription().startsWith("Bewert")) {
          // The rating is the text between index 11 and the first "/". For "Bewertung: 8/10" this
          // gives "8". A missing "/" makes indexOf return -1 and substring throw, and the
          // catch swallows it.
          int rating = Integer.parseInt(program.getDescription().substring(
                  11,
                  program.getDescription().indexOf("/")));
          // Needs loadSettings to have stored minRatingMain. A rating below it, such as 3 against
          // a threshold of 5, gives no icon.
          if (rating >= Integer.parseInt(settings.getProperty("minRatingMain"))) {
            // A rating of 8 selects "top8klein.png".
            return new Icon[] { SerIconManager.getInstance().getIcon(
                    "top" + rating + "klein.png") };
          }
        }
      } catch (Exception e) {
        // A rating text that is not a number, or settings not yet loaded, ends here and gives no
        // icon.
        e.printStackTrace();
      }
    }
    return new Icon[0];
  }

  @Override
public String getProgramTableIconText() {
    return "CleverEPG Addons";
  }

  @Override
  public ActionMenu getButtonAction() {
    // Firing the action does nothing; it only carries the plugin name and icon for the button.
    AbstractAction action = new AbstractAction() {
      private static final long serialVersionUID = 1L;
      public void actionPerformed(final ActionEvent e) {
        //empty
      }
    };
    action.putValue(Action.NAME, mPluginInfo.getName());
    action.putValue(Action.SMALL_ICON, mPluginIcon);
    // The "BigIcon" entry reuses the small icon.
    action.putValue("BigIcon", mPluginIcon);
    return new ActionMenu(action);
  }

  @Override
  public void handleTvBrowserStartFinished() {
    Channel[] channelList = ChannelList.getSubscribedChannels();
    Channel channel;
    Iterator<Program> data;
    Program program;
    for (int c = 0; c < channelList.length; c++) {
      channel = channelList[c];
      // The date restarts at today for each channel. Days 0 to 14 cover today and the next 14
      // days, 15 days in all.
      Date date = new Date();
      for (int daysAdded = 0; daysAdded <= 14; daysAdded++) {
        if (daysAdded > 0) date = date.addDays(1);
        data = getPluginManager().getChannelDayProgram(date, channel);
        // A null iterator means no data for that day, and the day is skipped.
        if (data != null) {
          while (data.hasNext()) {
            program = data.next();
            if (program.getDescription() != null && program.getDescription().startsWith("Bewert")) {
              try {
                String rating = program.getDescription().substring(11,
                        program.getDescription().indexOf("/"));
                // Uses the same parse as getProgramTableIcons. A description with no "/" or no
                // number at that place is skipped silently.
                appendTopProgram(program, Integer.parseInt(rating));
              } catch (Exception e) {
                //kein Rating
              }
            }
          }
        }
      }
    }
    updateRootNode();
  }

  @Override
public void handleTvDataAdded(ChannelDayProgram newProg) {
    // Only the first batch of an update replaces the map. Ratings from startup or an earlier
    // update are dropped and rebuilt from the new data alone.
    if (!updateRunning) {
      updateRunning = true;
      programRatingMap = new HashMap<Program, Integer>();
    }
    Iterator<Program> it = newProg.getPrograms();
    Program program;
    while (it.hasNext()) {
      program = it.next();
      if (program.getDescription() != null && program.getDescription().startsWith("Bewert")) {
        try {
          String rating = program.getDescription().substring(11,
                  program.getDescription().indexOf("/"));
          appendTopProgram(program, Integer.parseInt(rating));
        } catch (Exception e) {
          //kein Rating vorhanden
        }
      }
    }
  }

  @Override
public void handleTvDataUpdateFinished() {
    // Clearing the flag lets the next update start a fresh map, and the tree is rebuilt once,
    // after all batches.
    updateRunning = false;
    updateRootNode();
  }

  @Override
public boolean canUseProgramTree() {
    return true;
  }

  /**
   * Rebuilds the plugin tree from programRatingMap. Every program at or above minRatingTree
   * appears directly under the root with its rating icon. It appears again under a per-title node
   * in the "Top Filme" folder, where the title nodes are ordered by rating, highest first.
   */
  protected void updateRootNode() {
    PluginTreeNode rootNode = getRootNode();
    rootNode.removeAllChildren();
    rootNode.getMutableTreeNode().setShowLeafCountEnabled(false);
    HashMap<String, RatingTreeNode> titleNodes = new HashMap<String, RatingTreeNode>();
    Set<Program> topList = programRatingMap.keySet();
    RatingTreeNode titleNode;
    for (Program program : topList) {
      Integer rating = programRatingMap.get(program);
      if (rating >= Integer.parseInt(settings.getProperty("minRatingTree"))) {
        titleNode = titleNodes.get(program.getTitle());
        // The first program seen for a title fixes the node's rating and icon. Later programs with
        // that title join the node even if their rating differs, and HashMap order decides which
        // program comes first.
        if (titleNode == null) {
          titleNode = new RatingTreeNode(program.getTitle());
          titleNode.setRating(rating);
          titleNode.getMutableTreeNode().setIcon(
                  SerIconManager.getInstance().getIcon(
                          "top" + rating + "klein.png"));
          titleNodes.put(program.getTitle(), titleNode);
        }
        titleNode.addProgramWithoutCheck(program);
        PluginTreeNode node = rootNode.addProgramWithoutCheck(program);
        node.getMutableTreeNode().setIcon( SerIconManager.getInstance().getIcon(
                          "top" + rating + "klein.png"));
      }
    }
    PluginTreeNode topOverall = rootNode.addNode("Top Filme");
    Collection<RatingTreeNode> nodes = titleNodes.values();
    RatingTreeNode[] ratingNodes = new RatingTreeNode[nodes.size()];
    nodes.toArray(ratingNodes);
    // Comparing o2 with o1 sorts in descending order, so ratings 7 and 9 put 9 first.
    Arrays.sort(ratingNodes, new Comparator<RatingTreeNode>() {
      public int compare(RatingTreeNode o1, RatingTreeNode o2) {
        return o2.getRating().compareTo(o1.getRating());
      }});
    for (RatingTreeNode ratingTreeNode : ratingNodes) {
      topOverall.add(ratingTreeNode);
    }
    rootNode.update();
  }

  /**
   * A program already in the map keeps its first rating, and any later rating for it is ignored.
   */
  private void appendTopProgram(Program program, Integer rating) {
    if (!programRatingMap.containsKey(program)) {
      programRatingMap.put(program, rating);
    }
  }

    public Properties storeSettings() {
        return settings;
    }

    /**
     * The given object is kept and filled in place, so storeSettings returns it with the defaults.
     * A null argument gets a fresh Properties. A missing or empty value becomes 1 for
     * minRatingMain and 8 for minRatingTree.
     */
    public void loadSettings(Properties settings) {
      if(settings==null) {
        settings=new Properties();
      }
      this.settings=settings;
      String minRatingMain=settings.getProperty("minRatingMain");
      if(minRatingMain==null||minRatingMain.length()==0) {
        settings.setProperty("minRatingMain", "1");
      }
      String minRatingTree=settings.getProperty("minRatingTree");
      if(minRatingTree==null||minRatingTree.length()==0) {
        settings.setProperty("minRatingTree", "8");
      }
    }

    @Override
    public SettingsTab getSettingsTab() {
      // Created on the first call with the settings object held at that time, then reused.
      if (settingsTab==null) settingsTab = new SettingsDialog(settings, this);
      return settingsTab;
    }
  /**
   * @return the mPluginIcon
   */
  public Icon getPluginIcon() {
    return mPluginIcon;
  }

  @Override
public ActionMenu getContextMenuActions(final Program program) {
    AbstractAction action;

    action = new AbstractAction() {
      public void actionPerformed(ActionEvent evt) {
        // createSendung returns null when reading the program fails, and then no dialog opens.
        Sendung sendung = createSendung(program);
        if (sendung != null) {
          JDialog frame = new JDialog(getParentFrame());
          frame.setTitle("CleverEPG DVD-Cover Editor");
          frame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
          frame.getContentPane().add(new CoverPanel(frame,sendung));
          frame.pack();
          frame.setLocationRelativeTo(getParentFrame());
          // The dialog is set modal before setVisible, so setVisible blocks until the editor is
          // closed. Closing disposes the dialog.
          frame.setModal(true);
          frame.setVisible(true);
        }
      }
    };
    action.putValue(Action.NAME, "DVD-Cover gestalten");
    action.putValue(Action.SMALL_ICON, createImageIcon("ico/cd_16x16.png"));
    return new ActionMenu(action);
  }

  /**
   * Copies title, age limit, year, origin, original title, info flags, description, crew and
   * actors into a new Sendung. Each value is set only when it is non-null and non-empty. Any
   * exception is printed and yields null.
   */
  private Sendung createSendung(Program program){
    try{
      Sendung sendung = new Sendung();
      sendung.setTitel(program.getTitle());
      String temp = program.getIntFieldAsString(ProgramFieldType.AGE_LIMIT_TYPE);
      if(temp!=null&&temp.length()>0) sendung.setAltersempfehlung(temp);
      temp = program.getIntFieldAsString(ProgramFieldType.PRODUCTION_YEAR_TYPE);
      if(temp!=null&&temp.length()>0) sendung.setJahr(temp);
      temp = program.getTextField(ProgramFieldType.ORIGIN_TYPE);
      if(temp!=null&&temp.length()>0) sendung.setLand(temp);
      temp = program.getTextField(ProgramFieldType.ORIGINAL_TITLE_TYPE);
      if(temp!=null&&temp.length()>0) sendung.setOriginalTitel(temp);
      int info = program.getInfo();
      // Masks 2 and 128 exclude each other. With info 130 both bits are set, but only setSw is
      // called.
      if(ProgramInfoHelper.bitSet(info, 2)) {
        sendung.setSw(true);
      } else if (ProgramInfoHelper.bitSet(info, 128)) {
        sendung.setDolbyDigital(true);
      }
      if (ProgramInfoHelper.bitSet(info, 64)) {
        sendung.setDolbySurround(true);
      }
      if (ProgramInfoHelper.bitSet(info, 8)) {
        sendung.setBreitbild(true);
      }
      if (ProgramInfoHelper.bitSet(info, 2048)) {
        sendung.setUntertitel(true);
      }
      // A null description sets no text. For rated descriptions,
      // only the text from the first line break on is kept. The newline is included and the rating
      // line is dropped; with no line break, no text is set.
      if(program.getDescription()!=null&&program.getDescription().startsWith("Bewert")) {
        int ind=program.getDescription().indexOf("\n");
        if(ind>-1) {
          sendung.setText(program.getDescription().substring(program.getDescription().indexOf("\n")));
        }
      }
      else sendung.setText(program.getDescription());
      // Each crew entry is a pair of name and role label, added in the order director, moderation,
      // camera, script, music.
      ArrayList<String[]> stabList = new ArrayList<String[]>();
      temp = program.getTextField(ProgramFieldType.DIRECTOR_TYPE);
      String[] stab;
      if(temp!=null&&temp.length()>0) {
        stab = new String[2];
        stab[0] = temp;
        stab[1] = "Regie";
        stabList.add(stab);
      }
      temp = program.getTextField(ProgramFieldType.MODERATION_TYPE);
      if(temp!=null&&temp.length()>0) {
        stab = new String[2];
        stab[0] = temp;
        stab[1] = "Moderator";
        stabList.add(stab);
      }
      temp = program.getTextField(ProgramFieldType.CAMERA_TYPE);
      if(temp!=null&&temp.length()>0) {
        stab = new String[2];
        stab[0] = temp;
        stab[1] = "Kamera";
        stabList.add(stab);
      }
      temp = program.getTextField(ProgramFieldType.SCRIPT_TYPE);
      if(temp!=null&&temp.length()>0) {
        stab = new String[2];
        stab[0] = temp;
        stab[1] = "Drehbuch";
        stabList.add(stab);
      }
      temp = program.getTextField(ProgramFieldType.MUSIC_TYPE);
      if(temp!=null&&temp.length()>0) {
        stab = new String[2];
        stab[0] = temp;
        stab[1] = "Musik";
        stabList.add(stab);
      }
      sendung.setStab(stabList);
      String schau = program.getTextField(ProgramFieldType.ACTOR_LIST_TYPE);
      ArrayList<String[]> actorList = new ArrayList<String[]>();
      String[] actor;
      if(schau!=null&&schau.length()>0) {
        // Each line of the actor list is split on "-", and only lines with exactly one "-" are
        // kept. "A-B" becomes [A, B], while "A-B-C" or a line with no dash is dropped.
        String[] actors = schau.split("\n");
        for (String string : actors) {
          actor = string.split("-");
          if(actor.length==2) actorList.add(actor);
        }
      }
      sendung.setDarsteller(actorList);

      return sendung;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }
}
