/*
 * Builds a Swing panel for composing a three-part DVD cover (back, spine and front, shown side by
 * side under a toolbar) and exports the three cover images to a PDF. Each constructor stores its
 * parent and, where given, a Sendung (built from a SendungEntity by createSendung), then calls
 * init() to lay out toolbar and panels, then calls fillWithData() to put HTML text on the back and
 * the title on the spine. The mouse handlers on the three cover parts share the selectedPanel
 * index (0 back, 1 middle, 2 front), which drives the red selection border, the edit button and
 * the full-size button. Font, picture folder and PDF folder are kept in a per-user Preferences
 * node between sessions. The back has two editing modes: a plain text pane when there is no
 * Sendung, and EditorBack2 when there is one.
 */
package com.teldalor.xmg.xcover;

import com.syvaTo.xmg.tvData.entity.DarstellerEntity;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.entity.StabEntity;
import com.teldalor.xmg.xcover.editor.EditorBack;
import com.teldalor.xmg.xcover.editor.EditorBack2;
import com.teldalor.xmg.xcover.template.DVDCover;
import com.teldalor.xmg.xcover.template.DVDCoverBack;
import com.teldalor.xmg.xcover.template.DVDCoverFront;
import com.teldalor.xmg.xcover.template.DVDCoverMiddle;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.l2fprod.common.swing.JDirectoryChooser;
import com.l2fprod.common.util.JVM;
import com.l2fprod.common.util.OS;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class CoverPanel extends JPanel {

	/**
	 * The DVDCover sizes are handed to the cover objects and to the back text-pane image as their
	 * full size. The DVDPanel sizes are the on-screen preferred sizes, so the preview is smaller
	 * (370 by 525 against 570 by 810, and 40 against 60 for the spine).
	 */
	private static final int DVDCoverWidth = 570;
	private static final int DVDCoverHeight = 810;
	private static final int DVDCoverWidthMiddle = 60;
	private static final int DVDPanelWidth = 370;
	private static final int DVDPanelHeight = 525;
	private static final int DVDPanelWidthMiddle = 40;

	/**
	 * One node holds the keys coverFont, coverDir and pdfPath, so every value chosen here is
	 * restored the next time a panel is built.
	 */
	Preferences preferences = Preferences.userRoot().node("com/syvaTo/xmg/model/settings");

	JButton pbGeneratePdf;
	JButton pbColor;
	JButton pbEdit;
	JComboBox comboFont;
	JButton pbPdfPathChooser;
	JButton pbSubmit;
	JButton pbFullScreen;

	/**
	 * Used only when sendung is null: it is replaced by whatever EditorBack.start returns, and it
	 * is repainted into the back image when the background colour changes.
	 */
	JTextPane tpBack = new JTextPane();
	/**
	 * Created on the first back edit when a sendung exists, then reused, so later edits and font
	 * changes see its current text and checkbox states.
	 */
	EditorBack2 editor;
	
	// panels
	JPanel panelWrapperFront;
	JPanel panelWrapperMiddle;
	JPanel panelWrapperBack;
	JPanel panelActions;

	JPanel panelTitle;

	/**
	 * Starts at 0 to match the red border that getPanelWrapperBack gives the back wrapper at
	 * creation.
	 */
	int selectedPanel = 0;
	String title = "";

	// image
	DVDCover panelImageFront;
	DVDCover panelImageMiddle;
	DVDCover panelImageBack;

	Border selectedBorder = BorderFactory.createLineBorder(Color.RED, 1);
	Border defaultBorder = BorderFactory.createLineBorder(Color.BLACK, 1);

	JToolBar toolbar;

	JPanel panelMain;
	
	/**
	 * Null means there is no programme data: the toolbar has no font box, and the back is edited
	 * through tpBack instead of EditorBack2.
	 */
	Sendung sendung;
	Dialog parentDialog;
	Frame parentFrame;
	
	/**
	 * Fallback output folder, used whenever no pdfPath preference has been saved.
	 */
	String defaultPdfPath = System.getProperty("user.home") + File.separator + ".xmg";

	public CoverPanel(Dialog parent) {
		// The null argument resolves to the SendungEntity constructor, which turns null into a
		// null sendung, so the panel starts empty.
		this(null, parent);
	}
	
	public CoverPanel(Frame parent) {
		this(null, parent);
	}

	/**
	 * Takes a ready Sendung. As in the entity constructors, the field is set before init() so that
	 * the toolbar sees it.
	 */
	public CoverPanel(Dialog parent, Sendung sendung) {		
		parentDialog = parent;
		this.sendung = sendung;
		init();
		fillWithData(sendung);
	}

	public CoverPanel(SendungEntity sendungEntity, Frame parent) {
		parentFrame = parent;
		// This must run before init(). getToolbar() reads sendung to decide whether the font
		// combo box is added.
		sendung = createSendung(sendungEntity);
		init();
		fillWithData(sendung);
	}

	public CoverPanel(SendungEntity sendungEntity, Dialog parent) {
		parentDialog = parent;
		sendung = createSendung(sendungEntity);
		init();
		fillWithData(sendung);
	}

	/**
	 * Copies the entity into a Sendung. Each flag stored as "J" becomes true regardless of case,
	 * and any other value, including null, becomes false. For example, a Breitbild value of "j"
	 * gives true and "N" gives false. Crew and cast become two-element arrays, [name, function]
	 * and [actor, role], in the set's iteration order. A null or empty set yields an empty list,
	 * never null.
	 */
	private Sendung createSendung(SendungEntity sendungEntity) {
		if (sendungEntity == null) {
			return null;
		}
		Sendung sendung = new Sendung();
		sendung.setAltersempfehlung(sendungEntity.getAltersempfehlung());
		sendung.setBreitbild("J".equalsIgnoreCase(sendungEntity.getBreitbild()));
		sendung.setDolbyDigital("J".equalsIgnoreCase(sendungEntity.getDolbyDigital()));
		sendung.setDolbySurround("J".equalsIgnoreCase(sendungEntity.getDolbySurround()));
		sendung.setJahr(sendungEntity.getJahr());
		sendung.setLand(sendungEntity.getLand());
		sendung.setUntertitel("J".equalsIgnoreCase(sendungEntity.getGehoerlosenuntertitel()));
		sendung.setOriginalTitel(sendungEntity.getOriginaltitel());
		sendung.setSw("J".equalsIgnoreCase(sendungEntity.getSW()));
		sendung.setTitel(sendungEntity.getTitel());
		if (sendungEntity.getTexte() != null) {
			sendung.setText(sendungEntity.getTexte().getInhalt());
		}

		ArrayList<String[]> stabList = new ArrayList<String[]>();
		Set<StabEntity> stabSet = sendungEntity.getStab();
		if (stabSet != null && stabSet.size() > 0) {
			for (StabEntity stabEntity : stabSet) {
				String[] stab = new String[2];
				stab[0] = stabEntity.getName();
				stab[1] = stabEntity.getFunktion();
				stabList.add(stab);
			}
		}
		sendung.setStab(stabList);

		ArrayList<String[]> actorList = new ArrayList<String[]>();
		Set<DarstellerEntity> actorSet = sendungEntity.getDarsteller();
		if (actorSet != null && actorSet.size() > 0) {
			for (DarstellerEntity actorEntity : actorSet) {
				String[] actor = new String[2];
				actor[0] = actorEntity.getDarstellername();
				actor[1] = actorEntity.getRollenname();
				actorList.add(actor);
			}
		}
		sendung.setDarsteller(actorList);

		return sendung;
	}

	/**
	 * A null sendung leaves both panels blank. Otherwise the text falls back to an empty string,
	 * and the HTML uses the saved font, or the look-and-feel editor font, with all four content
	 * flags on: the same settings updateHtmlText uses before the editor exists.
	 */
	private void fillWithData(Sendung sendung) {
		if (sendung != null) {
			title = sendung.getTitel();

			String text = "";
			if (sendung.getText() != null) {
				text = sendung.getText();
			}

			String html = new HtmlCreator(sendung, preferences.get("coverFont", UIManager.getFont("EditorPane.font")
					.getName()), text, true, true, true, true).createHTML();

			getPanelImageBack().setText(html);
			getPanelImageMiddle().setText(title);
			repaint();
		}
	}

	private void init() {
		// One column with three rows: toolbar, a 10-pixel gap, then the cover area.
		FormLayout layout = new FormLayout("pref", "pref, 10, pref");
		PanelBuilder builder = new PanelBuilder(layout, this);
		CellConstraints cc = new CellConstraints();

		builder.add(getToolbar(), cc.xy(1, 1));
		builder.add(getPanelMain(), cc.xy(1, 3));
	}

	private JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			// Three columns separated by 10-pixel gaps hold back, spine and front from left to
			// right, so they lie in the order of an unfolded cover.
			FormLayout layout = new FormLayout("pref, 10, pref, 10, pref", "pref");
			PanelBuilder builder = new PanelBuilder(layout, panelMain);
			builder.setDefaultDialogBorder();
			CellConstraints cc = new CellConstraints();

			builder.add(getPanelWrapperBack(), cc.xy(1, 1));
			builder.add(getPanelWrapperMiddle(), cc.xy(3, 1));
			builder.add(getPanelWrapperFront(), cc.xy(5, 1));
		}
		return panelMain;
	}

	public DVDCover getPanelImageFront() {
		if (panelImageFront == null) {
			panelImageFront = new DVDCoverFront(this, DVDCoverWidth, DVDCoverHeight, DVDPanelWidth, DVDPanelHeight,
					Color.WHITE);
			panelImageFront.setPreferredSize(new Dimension(DVDPanelWidth, DVDPanelHeight));

			// The popup trigger is checked on both press and release because look-and-feels report
			// it on different events.
			panelImageFront.addMouseListener(new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent me) {
					if (me.isPopupTrigger()) {
						showImagePopup(panelImageFront, 2, me);
					} else {
						// A double click first opens the picture chooser and then selects the
						// front; a single click only selects it.
						if (me.getClickCount() == 2) {
							actionAddPic(null, panelImageFront);
						}
						checkPanelSelection(2);
					}
				}

				@Override
				public void mouseReleased(MouseEvent me) {
					if (me.isPopupTrigger()) {
						showImagePopup(panelImageFront, 2, me);
					} else {
						// Selecting again on release is harmless, because checkPanelSelection does
						// nothing when the index has not changed.
						checkPanelSelection(2);
					}
				}
			});
		}
		return panelImageFront;
	}

	public DVDCover getPanelImageBack() {
		if (panelImageBack == null) {
			panelImageBack = new DVDCoverBack(this, DVDCoverWidth, DVDCoverHeight, DVDPanelWidth, DVDPanelHeight,
					Color.WHITE);
			panelImageBack.setTextColor(Color.BLACK);
			panelImageBack.setPreferredSize(new Dimension(DVDPanelWidth, DVDPanelHeight));

			panelImageBack.addMouseListener(new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent me) {
					if (me.isPopupTrigger()) {
						showImagePopup(panelImageBack, 0, me);
					} else {
						// A double click opens the back editor, in whichever mode the sendung
						// allows.
						if (me.getClickCount() == 2) {
							editBack();
						}
						checkPanelSelection(0);
					}
				}

				@Override
				public void mouseReleased(MouseEvent me) {
					if (me.isPopupTrigger()) {
						showImagePopup(panelImageBack, 0, me);
					} else {
						checkPanelSelection(0);
					}
				}
			});
		}
		return panelImageBack;
	}

	/**
	 * Without a sendung, EditorBack edits tpBack, and start() returns the pane that replaces it;
	 * any image it produced becomes the back's text-pane image. With a sendung, the single
	 * EditorBack2 instance is reused, and a null HTML result leaves the back unchanged.
	 */
	private void editBack() {
		if (sendung == null) {
			EditorBack frame = null;
			if (parentDialog != null) { 
				frame = new EditorBack(parentDialog, tpBack, DVDCoverWidth,
						DVDCoverHeight);
			} else {
				frame = new EditorBack(parentFrame, tpBack, DVDCoverWidth,
						DVDCoverHeight);
			}
			frame.setLocationRelativeTo(this);
			tpBack = frame.start();

			if (frame.getTextPaneImage() != null) {
				((DVDCoverBack) panelImageBack).setTextPaneImage(frame
						.getTextPaneImage());
				repaint();
			}
		} else {
			if (editor == null) {
				if (parentDialog != null) { 
					editor = new EditorBack2(sendung, this, parentDialog);
				} else {
					editor = new EditorBack2(sendung, this, parentFrame);
				}					
			}
			editor.setLocationRelativeTo(this);
			String html = editor.start();
			if (html != null) {
				getPanelImageBack().setText(html);
				repaint();
			}
		}
	}

	private void editMiddle() {
		// Cancelling returns null and keeps the old title; an empty entry is accepted and clears
		// the spine.
		String t = JOptionPane.showInputDialog(
				"Titel", title);
		if (t != null) {
			title = t;
			getPanelImageMiddle().setText(t);
			repaint();
		}

	}

	public DVDCover getPanelImageMiddle() {
		if (panelImageMiddle == null) {
			panelImageMiddle = new DVDCoverMiddle(this, DVDCoverWidthMiddle,
					DVDCoverHeight, DVDPanelWidthMiddle, DVDPanelHeight,
					Color.WHITE);
			// The spine reads the same saved font as the back HTML, so the two stay matched until
			// the font box changes it.
			panelImageMiddle.setTextFont(preferences.get("coverFont",UIManager
					.getFont("EditorPane.font").getName()));
			panelImageMiddle.setTextColor(Color.BLACK);
			panelImageMiddle.setPreferredSize(new Dimension(
					DVDPanelWidthMiddle, DVDPanelHeight));

			panelImageMiddle.addMouseListener(new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent me) {
					if (me.isPopupTrigger()) {
						showImagePopup(panelImageMiddle, 1, me);
					} else {
						if (me.getClickCount() == 2) {
							editMiddle();
						}
						checkPanelSelection(1);
					}
				}

				@Override
				public void mouseReleased(MouseEvent me) {
					if (me.isPopupTrigger()) {
						showImagePopup(panelImageMiddle, 1, me);
					} else {
						checkPanelSelection(1);
					}
				}
			});
		}
		return panelImageMiddle;
	}

	/**
	 * Any value other than 0 or 1 is treated as the front. The early test skips the border updates
	 * when the selection is unchanged.
	 */
	private void checkPanelSelection(int panel) {
		if (panel != selectedPanel) {
			selectedPanel = panel;

			if (panel == 0) {
				// back image
				getPanelWrapperBack().setBorder(selectedBorder);
				getPanelWrapperFront().setBorder(defaultBorder);
				getPanelWrapperMiddle().setBorder(defaultBorder);
			} else if (panel == 1) {
				// middle image
				getPanelWrapperMiddle().setBorder(selectedBorder);
				getPanelWrapperBack().setBorder(defaultBorder);
				getPanelWrapperFront().setBorder(defaultBorder);
			} else {
				// front image
				getPanelWrapperFront().setBorder(selectedBorder);
				getPanelWrapperBack().setBorder(defaultBorder);
				getPanelWrapperMiddle().setBorder(defaultBorder);
			}
		}
	}

	private void showImagePopup(final DVDCover panelImage, final int panelId,
			MouseEvent me) {
		JPopupMenu m = new JPopupMenu();

		// Only the front (id 2) gets the set-picture and remove-picture items. Every part gets
		// edit and full-size.
		if (panelId == 2) {
			m.add(new JMenuItem(new AbstractAction("Bild einstellen...") {
				public void actionPerformed(ActionEvent e) {
					actionAddPic(null, panelImage);
				}
			}));

			m.add(new JMenuItem(new AbstractAction("Bild entfernen") {
				public void actionPerformed(ActionEvent e) {
					// A null image clears the picture; the full-size action later ignores the
					// null.
					panelImage.setImage(null);
					repaint();
				}
			}));
		}

		m.add(new JMenuItem(new AbstractAction("Bearbeiten") {
			public void actionPerformed(ActionEvent e) {
				actionEdit(panelId);
			}
		}));
		m.add(new JMenuItem(new AbstractAction("Vollbild") {
			public void actionPerformed(ActionEvent e) {
				showImageFullSize(panelImage.getImage());
			}
		}));

		m.show(panelImage, me.getX(), me.getY());
	}

	/**
	 * A null file opens the chooser, and cancelling it does nothing. ImageIO.read returns null for
	 * formats it cannot read, which also leaves the picture unchanged without a message; only
	 * exceptions show the error dialog.
	 */
	public void actionAddPic(File picFile, DVDCover panelImage) {
		if (picFile == null) {
			picFile = openPicFileChooser();
		}
		try {
			BufferedImage image;
			if (picFile != null && (image = ImageIO.read(picFile)) != null) {
				panelImage.setImage(image);
				repaint();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this,
					"Fehler beim Verarbeiten der Bilddatei!");
			e.printStackTrace();
		}
	}

	private File openPicFileChooser() {
		// Opens in the folder saved under coverDir; each approved file's parent folder is saved
		// back as the next starting point.
		JFileChooser fc = new JFileChooser(preferences.get("coverDir", ""));
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setApproveButtonText("Ausw\ufffdhlen");
		fc.setApproveButtonToolTipText("Bilddatei ausw\ufffdhlen");

		int returnVal = fc.showDialog(null, "Ausw\ufffdhlen");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			preferences.put("coverDir", fc.getSelectedFile().getParentFile()
					.getAbsolutePath());
			return fc.getSelectedFile();
		}
		return null;
	}

	public JComboBox getComboFont() {
		if (comboFont == null) {
			GraphicsEnvironment ge = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			// Lists every installed font family. Selecting a saved name that is not in the list
			// leaves the first entry selected.
			comboFont = new JComboBox(ge.getAvailableFontFamilyNames());
			comboFont.setSelectedItem(preferences.get("coverFont",UIManager
					.getFont("EditorPane.font").getName()));
			// Caps the width at the preferred size so the toolbar does not stretch the box.
			comboFont.setMaximumSize(comboFont.getPreferredSize());
			comboFont.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// A change fires DESELECTED for the old item and then SELECTED for the new
					// one, so reacting only to SELECTED handles each change once. The new font is
					// saved, applied to the spine, and the back HTML is rebuilt with it.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						String newFont = (String) comboFont.getSelectedItem();
						preferences.put("coverFont", newFont);
						getPanelImageMiddle().setTextFont(newFont);
						getPanelImageBack().setText(updateHtmlText());
						repaint();
					}
				}
			});
		}

		return comboFont;
	}

	private String updateHtmlText() {
		// Until the editor has been opened, this rebuilds the same content as fillWithData. Once
		// it has been opened, the editor's current text and checkbox choices are used. The
		// sendung must be non-null here, which holds because the font box only exists in
		// that case.
		if (editor == null) {
			// back side not edited yet: same content as the initial fill
			String text = sendung.getText() != null ? sendung.getText() : "";
			return new HtmlCreator(sendung, preferences.get(
					"coverFont", UIManager.getFont("EditorPane.font").getName()),
					text, true, true, true, true).createHTML();
		}
		// The editor's text and its four checkboxes map, in order, to the text, crew, audio/video
		// and details flags of HtmlCreator.
		return new HtmlCreator(sendung, preferences.get(
				"coverFont", UIManager
						.getFont("EditorPane.font").getName()), editor
				.getTaText().getText(), editor.getCbText().isSelected(), editor
				.getCbStab().isSelected(),
				editor.getCbAudioVideo().isSelected(),
				editor.getCbDetails().isSelected()).createHTML();
	}

	public JButton getPbFullScreen() {
		if (pbFullScreen == null) {
			pbFullScreen = new JButton("Vollbild", SerIconManager.getInstance().getIcon("window_16x16.png"));
			pbFullScreen.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Shows the image of the selected cover; showImageFullSize ignores a null
					// image.
					showImageFullSize(getSelectedCover().getImage());
				}
			});
		}
		return pbFullScreen;

	}

	private DVDCover getSelectedCover() {
		switch (selectedPanel) {
		case 0:
			return getPanelImageBack();
		case 1:
			return getPanelImageMiddle();
		case 2:
			return getPanelImageFront();
		}
		// Reached only for an unexpected index, which falls back to the front, as
		// checkPanelSelection does.
		return getPanelImageFront();
	}

	public JButton getPbGeneratePdf() {
		if (pbGeneratePdf == null) {
			pbGeneratePdf = new JButton("Generiere PDF-Datei", SerIconManager.getInstance()
					.getIcon("app_16x16.png"));
			pbGeneratePdf.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						// With no saved folder this gives user.home/.xmg/cover.pdf. The file name
						// is fixed, so every export writes the same file in the chosen folder.
						String pdfPath = preferences.get("pdfPath",
								defaultPdfPath)
								+ File.separator + "cover.pdf";

						// The front's background colour is passed along with the three cover
						// images.
						ITextHandler.generate(pdfPath,
								getPanelImageFront().getBackground(),
								getPanelImageFront().getImage(),
								getPanelImageMiddle().getImage(),
								getPanelImageBack().getImage());
						// The PDF is opened automatically only when this JVM version check passes.
						// Failures are printed and shown to the user.
						if (JVM.current().isOrLater(16)) {
							Desktop.getDesktop().open(new File(pdfPath));
						}
					} catch (Exception e1) {
						JOptionPane.showMessageDialog(CoverPanel.this,
								"Fehler beim Erzeugen der PDF-Datei!");
						e1.printStackTrace();
					}
				}
			});
		}
		return pbGeneratePdf;
	}

	public JButton getPbColor() {
		if (pbColor == null) {
			pbColor = new JButton("Hintergrundfarbe", SerIconManager.getInstance()
					.getIcon("paint_16x16.png"));
			pbColor.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// The dialog opens with the front's current colour, and the chosen colour is
					// applied to all three parts so that the cover stays uniform.
					Color newColor = JColorChooser.showDialog(CoverPanel.this,
							"W\ufffdhle neue Farbe", panelImageFront
									.getBackgroundColor());
					if (newColor != null) {
						panelImageFront.setBackgroundColor(newColor);
						panelImageBack.setBackgroundColor(newColor);
						panelImageMiddle.setBackgroundColor(newColor);

						// Without a sendung, the back text lives in tpBack, so the pane is
						// recoloured and repainted into a new full-size image that replaces the
						// stored one; TYPE_INT_RGB has no alpha, so the colour fills the whole
						// image.
						if (sendung == null) {
							tpBack.setBackground(newColor);
							BufferedImage textPaneImage = new BufferedImage(
									DVDCoverWidth, DVDCoverHeight,
									BufferedImage.TYPE_INT_RGB);
							tpBack.paint(textPaneImage.getGraphics());
							((DVDCoverBack) panelImageBack)
									.setTextPaneImage(textPaneImage);
						}
						repaint();
					}
				}
			});
		}
		return pbColor;
	}

	public JButton getPbEdit() {
		if (pbEdit == null) {
			pbEdit = new JButton("Bearbeiten", SerIconManager.getInstance()
					.getIcon("edit-script_16x16.png"));
			pbEdit.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Edits whichever part was last clicked, by the same route as the popup's edit
					// item.
					actionEdit(selectedPanel);
				}
			});
		}
		return pbEdit;
	}

	/**
	 * Index 0 opens the back editor, 1 opens the title dialog, and 2 opens the picture chooser;
	 * any other value does nothing.
	 */
	private void actionEdit(int panel) {
		switch (panel) {
		case 0:
			editBack();
			break;
		case 1:
			editMiddle();
			break;
		case 2:
			actionAddPic(null, panelImageFront);
			break;
		}

	}

	public JButton getPbPdfPathChooser() {
		if (pbPdfPathChooser == null) {
			pbPdfPathChooser = new JButton("Ausgabeverzeichnis", SerIconManager.getInstance()
					.getIcon("Open16.gif"));
			pbPdfPathChooser.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Starts in the saved output folder or the default. On macOS the two client
					// properties let application bundles and packages be browsed as folders.
					JDirectoryChooser chooser = new JDirectoryChooser(
							preferences.get("pdfPath", defaultPdfPath));
					if (OS.isMacOSX()) {
						chooser.putClientProperty(
								"JFileChooser.appBundleIsTraversable", "always");
						chooser.putClientProperty(
								"JFileChooser.packageIsTraversable", "always");
					}
					chooser.setApproveButtonText("Ausw\ufffdhlen");
					chooser.setApproveButtonToolTipText("PDF Ausgabeverzeichnis ausw\ufffdhlen");
					int choice = chooser.showOpenDialog(CoverPanel.this);
					// The folder is saved only when approved; the next export reads it from the
					// preferences.
					if (choice == JDirectoryChooser.APPROVE_OPTION) {
						String path = chooser.getSelectedFile().toString();
						preferences.put("pdfPath", path);
					}
				}
			});
		}
		return pbPdfPathChooser;
	}

	public JToolBar getToolbar() {
		if (toolbar == null) {
			toolbar = new JToolBar();

			toolbar.add(getPbGeneratePdf());
			toolbar.add(getPbPdfPathChooser());
			toolbar.addSeparator();
			toolbar.add(getPbEdit());
			toolbar.add(getPbFullScreen());
			toolbar.add(getPbColor());
			// The font box is left out without a sendung, since its listener rebuilds HTML from
			// the sendung.
			if (sendung != null) {
				toolbar.add(getComboFont());
			}
		}
		return toolbar;
	}

	public JPanel getPanelWrapperFront() {
		if (panelWrapperFront == null) {
			panelWrapperFront = new JPanel();
			panelWrapperFront.setBorder(defaultBorder);
			panelWrapperFront.add(getPanelImageFront());
		}
		return panelWrapperFront;
	}

	public JPanel getPanelWrapperBack() {
		if (panelWrapperBack == null) {
			panelWrapperBack = new JPanel();
			// The back starts with the red border, matching the initial selectedPanel of 0.
			panelWrapperBack.setBorder(selectedBorder);
			panelWrapperBack.add(getPanelImageBack());
		}
		return panelWrapperBack;
	}

	public JPanel getPanelWrapperMiddle() {
		if (panelWrapperMiddle == null) {
			panelWrapperMiddle = new JPanel();
			panelWrapperMiddle.setBorder(defaultBorder);
			panelWrapperMiddle.add(getPanelImageMiddle());
		}
		return panelWrapperMiddle;
	}

	/**
	 * Builds a non-modal preview owned by whichever parent was given, and pack() sizes it to the
	 * image. It is centred relative to parentDialog, or on the screen when that is null; closing
	 * it disposes it.
	 */
	public void showImageFullSize(Image image) {
		if (image != null) {			
			JDialog dlg;
			if (parentDialog != null) {
			 dlg = new JDialog(parentDialog);
			} else {
				dlg = new JDialog(parentFrame);
			}
			
			
			JLabel label = new JLabel(new ImageIcon(image));
			label.setSize(image.getWidth(null), image.getHeight(null));
			dlg.getContentPane().add(label);
			dlg.pack();
			dlg.setLocationRelativeTo(parentDialog);
			dlg.setTitle("Vorschau");
			dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dlg.setVisible(true);
		}
	}

	/**
	 * Starts the panel on its own in an unowned dialog with no programme data.
	 */
	public static void main(String[] args) {

		System.out.println(new File(
				"D:\\workspace\\XMGCover\\target\\XMGCover-1.1.jar").length());
		JDialog frame = new JDialog();
		frame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// Passing a JDialog selects the Dialog constructor, so parentDialog is the owner of later
		// dialogs.
		frame.getContentPane().add(new CoverPanel(frame));
		frame.pack();

		frame.setVisible(true);
	}
}
