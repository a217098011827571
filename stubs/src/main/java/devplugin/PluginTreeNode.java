package devplugin;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Stand-in for TV-Browser's plug-in tree node: a titled folder or a program leaf, keeping its
 * children in the order added. It is its own mutable tree node (icon, leaf count display).
 */
public class PluginTreeNode {

  private final String title;
  private final Program program;
  private final List<PluginTreeNode> children = new ArrayList<PluginTreeNode>();
  private Icon icon;

  public PluginTreeNode(String title) {
    this.title = title;
    this.program = null;
  }

  private PluginTreeNode(Program program) {
    this.title = program.getTitle();
    this.program = program;
  }

  public void add(PluginTreeNode node) {
    children.add(node);
  }

  public PluginTreeNode addNode(String title) {
    PluginTreeNode node = new PluginTreeNode(title);
    add(node);
    return node;
  }

  public PluginTreeNode addProgramWithoutCheck(Program program) {
    PluginTreeNode node = new PluginTreeNode(program);
    add(node);
    return node;
  }

  public void removeAllChildren() {
    children.clear();
  }

  public List<PluginTreeNode> getChildren() {
    return children;
  }

  public Program getProgram() {
    return program;
  }

  public String getTitle() {
    return title;
  }

  public PluginTreeNode getMutableTreeNode() {
    return this;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  /** The stand-in shows no view, so the leaf count has nowhere to show. */
  public void setShowLeafCountEnabled(boolean enabled) {
  }

  /** The stand-in shows no view to refresh; the host prints the tree when asked. */
  public void update() {
  }
}
