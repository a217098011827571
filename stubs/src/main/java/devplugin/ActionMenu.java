package devplugin;

import javax.swing.Action;

/**
 * Stand-in for TV-Browser's menu entry of a plug-in: one action.
 */
public class ActionMenu {

  private final Action action;

  /**
   * Holds one action only; TV-Browser's ActionMenu can also hold sub-menus.
   */
  public ActionMenu(Action action) {
    this.action = action;
  }

  public Action getAction() {
    return action;
  }
}
