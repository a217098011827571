/*
 * Declares an empty JDialog subclass with no fields or behavior.
 */
package ixdanex;

import javax.swing.JDialog;

public class GuiOnlineEPGRatingDialog extends JDialog {

}
