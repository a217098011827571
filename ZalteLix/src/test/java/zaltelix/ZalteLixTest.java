/*
 * Runs ZalteLix end to end against a real server process and a local web server, then tests the
 * data handler alone against data files the test writes itself. Class setup starts a Python static
 * web server for the site folder and the TV data server process. It then waits until the server
 * has produced its part data file and answers its WSDL, and class teardown stops both processes.
 * The host test loads channels, runs an update and reads back day programs and IxdaNex's tree. The
 * other tests cover the settings panel, the dialog shown for an empty answer, network failures,
 * and readFromFile's filtering and field mapping.
 */
package zaltelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.syvaTo.xmg.tvData.entity.BewertungEntity;
import com.syvaTo.xmg.tvData.entity.DarstellerEntity;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.entity.StabEntity;
import com.syvaTo.xmg.tvData.entity.TexteEntity;

import devplugin.Channel;
import devplugin.ChannelDayProgram;
import devplugin.Date;
import devplugin.PluginTreeNode;
import devplugin.Program;
import devplugin.ProgramFieldType;
import devplugin.ProgressMonitor;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tvbrowser.TVBrowserHost;
import tvdataservice.SettingsPanel;

import util.exc.TvBrowserException;

/**
 * ZalteLix in the TV-Browser stand-in against the server, started as its own process by its start
 * class with the example data, and the vendor's site served by a static web server.
 */
public class ZalteLixTest {

	/**
	 * The parent of the working directory: the root that holds both modules, the site folder and
	 * the stubs.
	 */
	static final File ROOT = new File("..").getAbsoluteFile();
	static Process site;
	static Process server;

	/**
	 * Progress reports are ignored.
	 */
	static final ProgressMonitor MONITOR = new ProgressMonitor() {
		public void setMessage(String msg) {
		}

		public void setMaximum(int maximum) {
		}

		public void setValue(int value) {
		}
	};

	@BeforeClass
	public static void start() throws Exception {
		// Serves the site folder on port 80 of a loopback address and discards its output.
		site = new ProcessBuilder("python3", "-m", "http.server", "80", "--bind", "127.0.0.2", "--directory", "site")
				.directory(ROOT).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Deleting the part file first means its reappearance shows that the newly started server
		// has written it.
		new File(ROOT, "site/tvdata/KINOPart.dat").delete();
		// The server classpath is the compiled EJB classes plus the dependency list kept in
		// server.classpath, trimmed of its trailing line break.
		String classpath = "TVDataEJB/target/classes" + File.pathSeparator
				+ new String(Files.readAllBytes(new File(ROOT, "TVDataEJB/target/server.classpath").toPath())).trim();
		// The server resolves host names through the hosts file under stubs and runs on an
		// in-memory H2 database, which DB_CLOSE_DELAY=-1 keeps alive between connections. It loads
		// the example SQL script and logs to server.log.
		server = new ProcessBuilder("java", "-Djdk.net.hosts.file=stubs/hosts", "-cp", classpath,
				"com.syvaTo.xmg.tvData.TVDataServer", "jdbc:h2:mem:zaltelix;DB_CLOSE_DELAY=-1", "TVDataEJB/example-data.sql")
				.directory(ROOT).redirectErrorStream(true).redirectOutput(new File(ROOT, "ZalteLix/target/server.log")).start();
		// Polls for the part file every 100 ms, at most 900 times, so for about 90 seconds.
		for (int i = 0; i < 900 && !new File(ROOT, "site/tvdata/KINOPart.dat").exists(); i++)
			Thread.sleep(100);
		// Opening the WSDL throws if the web service is not reachable yet, so setup fails early
		// instead of every test failing.
		new URL("http://www.tvdata-service.example/TVDataEAR-TVDataEJB-1.0/WSTVDataRequestBean?wsdl").openStream().close();
	}

	@AfterClass
	public static void stop() {
		server.destroy();
		site.destroy();
	}

	/**
	 * A null iterator, as for a day without data, gives an empty list.
	 */
	static List<String> titles(Iterator<Program> programs) {
		List<String> titles = new ArrayList<String>();
		while (programs != null && programs.hasNext())
			titles.add(programs.next().getTitle());
		return titles;
	}

	@Test
	public void tvBrowserGetsChannelsWithLogosAndTheUpdatedProgramsWithRatings() throws Exception {
		File workDir = Files.createTempDirectory("tvb").toFile();
		TVBrowserHost host = new TVBrowserHost(workDir);
		// ZalteLix is the data service and IxdaNex the only plugin, which is why it is plugin 0
		// below.
		host.start("zaltelix.ZalteLix", Arrays.asList("ixdanex.IxdaNex"));
		Channel[] channels = host.loadChannels();
		assertEquals(2, channels.length);
		assertEquals("ZDF", channels[0].getId());
		assertEquals("Kinokanal", channels[1].getName());
		assertNotNull(channels[1].getIcon());
		// The channel logo is stored under the data service's folder in the working directory, in
		// a folder spelled chanelLogos.
		assertTrue(new File(workDir, "zaltelix.ZalteLix/chanelLogos/KINO.tv.gif").exists());

		// Updates three days starting today.
		host.update(3);
		Date today = new Date();
		Iterator<Program> programs = host.getChannelDayProgram(today, channels[1]);
		Program restaurant = programs.next();
		assertEquals("Das Restaurant", restaurant.getTitle());
		assertEquals(21 * 60, restaurant.getStartTime());
		// The rating line comes first, then the channel's text, because showChannelText defaults
		// to true.
		assertEquals("Bewertung: 8/10\nKomödie mit Herz.", restaurant.getDescription());
		assertEquals("Paul Klee", restaurant.getTextField(ProgramFieldType.CAMERA_TYPE));
		assertEquals(Arrays.asList("Der Marsianer"), titles(host.getChannelDayProgram(today.addDays(1), channels[1])));
		// Part data only: today and tomorrow.
		assertNull(host.getChannelDayProgram(today.addDays(2), channels[0]));
		// Exactly one entry is expected in the service's folder after the update.
		assertEquals(1, new File(workDir, "zaltelix.ZalteLix").listFiles().length);

		// The Top Filme folder is the third child of IxdaNex's root.
		PluginTreeNode top = host.getPlugins().get(0).getRootNode().getChildren().get(2);
		assertEquals("Top Filme", top.getTitle());
		assertEquals("Der Marsianer", top.getChildren().get(0).getTitle());
	}

	@Test
	public void settingsPanelKeepsWhatWasEnteredAndSettingsComeBack() throws Exception {
		ZalteLix zalteLix = new ZalteLix();
		zalteLix.setWorkingDirectory(Files.createTempDirectory("zaltelix").toFile());
		zalteLix.loadSettings(new Properties());
		SettingsPanel panel = zalteLix.getSettingsPanel();
		List<JTextField> fields = new ArrayList<JTextField>();
		for (java.awt.Component c : panel.getComponents()) {
			if (c instanceof JTextField) fields.add((JTextField) c);
			// Choosing the editorial-text radio button must store showChannelText as false.
			if (c instanceof JRadioButton && ((JRadioButton) c).getText().startsWith("Redaktionell"))
				((JRadioButton) c).setSelected(true);
		}
		fields.get(0).setText("anna");
		fields.get(1).setText("geheim");
		// ok() takes over the entered values; the channel check then runs with them and must
		// succeed.
		panel.ok();
		zalteLix.checkForAvailableChannels(zalteLix.getAvailableGroups()[0], MONITOR);
		Properties stored = zalteLix.storeSettings();
		assertEquals("anna", stored.getProperty("username"));
		assertEquals("geheim", stored.getProperty("password"));
		assertEquals("false", stored.getProperty("showChannelText"));

		ZalteLix again = new ZalteLix();
		// A fresh instance given only the stored properties must list the same two channels, with
		// their names and icon.
		again.loadSettings(stored);
		Channel[] channels = again.getAvailableChannels(null);
		assertEquals(2, channels.length);
		assertEquals("KINO", channels[1].getId());
		assertEquals("Kinokanal", channels[1].getName());
		assertNotNull(channels[1].getIcon());
	}

	@Test
	public void anEmptyAnswerIsReportedAndLoadsNothing() throws Exception {
		ZalteLix zalteLix = new ZalteLix();
		zalteLix.setWorkingDirectory(Files.createTempDirectory("zaltelix").toFile());
		zalteLix.loadSettings(new Properties());
		List<ChannelDayProgram> loaded = new ArrayList<ChannelDayProgram>();
		String[] message = new String[1];
		// Acts as the user: for up to 200 rounds of 50 ms it looks for a showing dialog, reads the
		// option pane's message and closes the dialog, which releases the update call waiting on
		// it.
		Thread user = new Thread(() -> {
			for (int i = 0; i < 200 && message[0] == null; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						message[0] = ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage().toString();
						window.dispose();
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		user.start();
		// The update runs on the event thread, so its modal message blocks there until the helper
		// thread closes it; the checked exception is wrapped because a Runnable cannot throw it.
		SwingUtilities.invokeAndWait(() -> {
			try {
				// No channels are requested; the test expects the answer to be a message about
				// updating at most twice a day, and nothing to be loaded.
				zalteLix.updateTvData(loaded::add, new Channel[0], new Date(), 1, MONITOR);
			} catch (TvBrowserException e) {
				throw new IllegalStateException(e);
			}
		});
		user.join();
		assertTrue(message[0], message[0].startsWith("TV-Daten können nur 2x pro Tag aktualisiert werden."));
		assertTrue(loaded.isEmpty());
	}

	@Test
	public void aNetworkFailureIsReportedForChannelsAndUpdate() throws Exception {
		ZalteLix zalteLix = new ZalteLix();
		zalteLix.setWorkingDirectory(Files.createTempDirectory("zaltelix").toFile());
		zalteLix.loadSettings(new Properties());
		// HTTP goes through a proxy port where the test expects no answer, so the channel check
		// and the update must both fail with TvBrowserException and load nothing.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			assertThrows(TvBrowserException.class,
					() -> zalteLix.checkForAvailableChannels(zalteLix.getAvailableGroups()[0], MONITOR));
			List<ChannelDayProgram> loaded = new ArrayList<ChannelDayProgram>();
			assertThrows(TvBrowserException.class,
					() -> zalteLix.updateTvData(loaded::add, new Channel[0], new Date(), 1, MONITOR));
			assertTrue(loaded.isEmpty());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	static SendungEntity sendung(String sid, String sender, Date day, String time) {
		SendungEntity s = new SendungEntity();
		s.setSID(sid);
		s.setSender(sender);
		// The day is stored as the milliseconds of that date's calendar, which readFromFile
		// compares by year and day of year.
		s.setTag(day.getCalendar().getTimeInMillis());
		s.setStartzeit(time);
		s.setTitel("Titel " + sid);
		return s;
	}

	static File dataDir(ArrayList<SendungEntity> broadcasts) throws Exception {
		File dir = Files.createTempDirectory("data").toFile();
		// One zip entry holding one serialized list, the layout readFromFile expects in every .dat
		// file.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "A.dat")))) {
			zip.putNextEntry(new ZipEntry("1"));
			ObjectOutputStream out = new ObjectOutputStream(zip);
			out.writeObject(broadcasts);
			// Flushes the object stream's buffer into the entry before the zip stream is closed.
			out.flush();
		}
		// A folder beside the data file checks that readFromFile skips anything that is not a
		// file.
		new File(dir, "chanelLogos").mkdir();
		return dir;
	}

	static Program read(File dir, Channel channel, Date day, String showChannelText) throws Exception {
		List<ChannelDayProgram> loaded = new ArrayList<ChannelDayProgram>();
		Properties props = new Properties();
		props.setProperty("showChannelText", showChannelText);
		// The same date is used both for matching and for stamping the day program.
		new CleverEPGDataHandler().readFromFile(loaded::add, channel, day, dir, day, props);
		// Nothing loaded means the handler found no matching broadcast and did not call the
		// manager.
		if (loaded.isEmpty()) return null;
		assertEquals(1, loaded.size());
		assertEquals(day, loaded.get(0).getDate());
		Iterator<Program> it = loaded.get(0).getPrograms();
		Program program = it.next();
		assertFalse(it.hasNext());
		return program;
	}

	@Test
	public void readFromFileTakesTheChannelsBroadcastsOfThatDayWithTheirFields() throws Exception {
		Date today = new Date();
		Channel a = new Channel(null, "A", "A", TimeZone.getDefault(), "de", "", "", null, null, 1);
		Channel c = new Channel(null, "C", "C", TimeZone.getDefault(), "de", "", "", null, null, 1);
		// The film carries every flag, a rating, both texts, one mapped and one unmapped crew
		// function, and one actor. A2 is on the next day and B1 on another channel, so each read
		// below must yield exactly one program or none.
		SendungEntity film = sendung("A1", "A", today, "20:15");
		film.setJahr("1999");
		film.setAltersempfehlung("ab 12");
		film.setSW("J");
		film.setBreitbild("J");
		film.setDolbySurround("J");
		film.setDolbyDigital("j");
		film.setGehoerlosenuntertitel("J");
		film.setStereo("J");
		BewertungEntity bewertung = new BewertungEntity();
		bewertung.setWertung("7");
		film.setBewertung(new HashSet<BewertungEntity>(Collections.singleton(bewertung)));
		TexteEntity texte = new TexteEntity();
		texte.setSenderText("Sendertext");
		texte.setInhalt("Inhalt");
		film.setTexte(texte);
		StabEntity regie = new StabEntity();
		regie.setFunktion("Regie");
		regie.setName("Ridley Scott");
		StabEntity sonst = new StabEntity();
		sonst.setFunktion("Produzent");
		sonst.setName("Niemand");
		film.setStab(new HashSet<StabEntity>(Arrays.asList(regie, sonst)));
		DarstellerEntity darsteller = new DarstellerEntity();
		darsteller.setDarstellername("Matt Damon");
		darsteller.setRollenname("Mark Watney");
		film.setDarsteller(new HashSet<DarstellerEntity>(Collections.singleton(darsteller)));
		ArrayList<SendungEntity> broadcasts = new ArrayList<SendungEntity>(Arrays.asList(film,
				sendung("A2", "A", today.addDays(1), "10:00"), sendung("B1", "B", today, "10:00")));
		File dir = dataDir(broadcasts);

		Program program = read(dir, a, today, "true");
		assertEquals("Titel A1", program.getTitle());
		assertEquals(20 * 60 + 15, program.getStartTime());
		assertEquals("Bewertung: 7/10\nSendertext", program.getDescription());
		// 2 + 8 + 64 + 128 + 2048 = 2250; the lower-case "j" for Dolby Digital counts, and stereo
		// adds nothing.
		assertEquals(2 | 8 | 64 | 128 | 2048, program.getInfo());
		assertEquals("1999", program.getIntFieldAsString(ProgramFieldType.PRODUCTION_YEAR_TYPE));
		assertNull(program.getIntFieldAsString(ProgramFieldType.AGE_LIMIT_TYPE));
		assertEquals("Ridley Scott", program.getTextField(ProgramFieldType.DIRECTOR_TYPE));
		assertEquals("Matt Damon-Mark Watney", program.getTextField(ProgramFieldType.ACTOR_LIST_TYPE));
		assertEquals("Bewertung: 7/10\nInhalt", read(dir, a, today, "false").getDescription());
		assertEquals("Titel A2", read(dir, a, today.addDays(1), "true").getTitle());
		// There is no broadcast two days ahead and none at all for channel C, so both reads return
		// null.
		assertNull(read(dir, a, today.addDays(2), "true"));
		assertNull(read(dir, c, today, "true"));

		// The fixture objects are changed in place and written out again; with no channel text and
		// no rating value, the description is just the editorial text.
		texte.setSenderText(null);
		bewertung.setWertung(null);
		program = read(dataDir(broadcasts), a, today, "true");
		assertEquals("Inhalt", program.getDescription());
	}
}
