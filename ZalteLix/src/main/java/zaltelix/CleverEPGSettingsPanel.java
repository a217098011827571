/*
 * Swing settings form that shows the username, password and preferred text type from a shared
 * Properties object and writes the edited values back into that same object when ok() is called.
 * Values are read only once, in createGui during construction, so later changes to the properties
 * do not show until a new panel is built.
 */
package zaltelix;

import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import tvdataservice.SettingsPanel;

public class CleverEPGSettingsPanel extends SettingsPanel {
	private Properties mProperties;
	private JTextField mUsername,mPassword;
	
	 /**
	  * Holds the two radio buttons so that selecting one clears the other; createGui always
	  * selects one of them at the start.
	  */
	 ButtonGroup gr = new ButtonGroup();
	 JRadioButton rbChannelText= new JRadioButton("Sender Text");
	 JRadioButton rbRedText= new JRadioButton("Redaktioneller Text");

	public CleverEPGSettingsPanel(Properties p) {
    	mProperties = p;

    	createGui();
    }
	private void createGui(){
	    // Three columns (label, gap, growing field) and eleven rows; components sit only in odd
	    // rows from 3 on, and the wider 12dlu gap before row 7 sets the radio section apart.
	    FormLayout layout = new FormLayout("pref, 3dlu, fill:200:grow", "pref, 3dlu, pref, 3dlu, pref, 12dlu, pref, 3dlu, pref, 3dlu, pref");
	    CellConstraints cc = new CellConstraints();
	    
	    setLayout(layout);
		add(new JLabel("Benutzername:"), cc.xy(1, 3));
		
		mUsername = new JTextField();
		mUsername.setText(mProperties.getProperty("username", ""));
		add(mUsername, cc.xy(3, 3));
		
		add(new JLabel("Passwort:"), cc.xy(1, 5));
		
		mPassword = new JTextField();
		mPassword.setText(mProperties.getProperty("password", ""));
		add(mPassword, cc.xy(3, 5));
		
		 gr.add(rbChannelText);
		 gr.add(rbRedText);
		 
		 // A missing key counts as "true"; any stored value other than exactly "true" selects the
		 // editorial-text option.
		 if(mProperties.getProperty("showChannelText", "true").equals("true"))
			 rbChannelText.setSelected(true);
		 else
		   rbRedText.setSelected(true);
		 
		 add(DefaultComponentFactory.getInstance().createSeparator("Texte bevorzugt anzeigen (Änderung nach Datenaktualisierung wirksam):"), cc.xyw(1, 7, 3));
		 add(rbChannelText, cc.xyw(1, 9, 3));
		 add(rbRedText, cc.xyw(1, 11, 3));
	}

	public void ok() {
		mProperties.setProperty("username",mUsername.getText());
		mProperties.setProperty("password",mPassword.getText());
		
		// Saved as "true" or "false", which matches the test in createGui; the second button needs
		// no key of its own because it is the only other choice.
		mProperties.setProperty("showChannelText",Boolean.toString(rbChannelText.isSelected()));
	}
}
