/*
 * Fetches channel groups and the locations of TV data files from two web services, downloads those
 * files, and turns the broadcast lists inside them into TV-Browser programs for one channel and
 * day. Every web service request carries a ticket built from the username and password settings.
 * readFromFile treats each .dat file in the data folder as a zip whose entries each hold one
 * serialized ArrayList of SendungEntity. It filters those by channel id and calendar day and hands
 * the host a ChannelDayProgram only when something matched. createProgram and its helpers map
 * entity fields, crew functions, cast and yes/no flags onto program fields and info bits.
 */
package zaltelix;

import com.syvaTo.xmg.tvData.entity.BewertungEntity;
import com.syvaTo.xmg.tvData.entity.DarstellerEntity;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.entity.StabEntity;
import com.syvaTo.xmg.tvData.entity.TexteEntity;
import com.syvaTo.xmg.tvData.ws.SparteEntity;
import com.syvaTo.xmg.tvData.ws.WSChannelMappingBeanService;
import com.syvaTo.xmg.tvData.ws.WSTVDataRequestBeanService;
import com.syvaTo.xmg.tvData.ws.WsChannelsRequest;
import com.syvaTo.xmg.tvData.ws.WsTicket;
import com.syvaTo.xmg.tvData.ws.WstvDataInfo;
import com.syvaTo.xmg.tvData.ws.WstvDataRequest;

import devplugin.Channel;
import devplugin.ChannelDayProgram;
import devplugin.Date;
import devplugin.Program;
import devplugin.ProgramFieldType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipInputStream;

import tvdataservice.TvDataUpdateManager;

/**
 * The connection to the CleverEPG server: channels and TV data infos from its web services, the
 * data files from the addresses it names, and their broadcasts as TV-Browser programs.
 */
public class CleverEPGDataHandler {

	/** The channel groups the server gives the ticket of the settings. */
	public List<SparteEntity> readChannels(Properties props) {
		WsChannelsRequest request = new WsChannelsRequest();
		request.setTicket(createTicket(props));
		return new WSChannelMappingBeanService().getWSChannelMappingBeanPort().readChannelMapping(request).getSparten();
	}

	/** Where the data files of the channels are; empty when the server gives none. */
	public List<WstvDataInfo> readTVInfoData(Channel[] channels, Properties props) {
		WstvDataRequest request = new WstvDataRequest();
		request.setTicket(createTicket(props));
		for (Channel channel : channels) {
			// The server is asked for data files by channel id.
			request.getSender().add(channel.getId());
		}
		return new WSTVDataRequestBeanService().getWSTVDataRequestBeanPort().readTVData(request).getTvChannelData();
	}

	private WsTicket createTicket(Properties props) {
		WsTicket ticket = new WsTicket();
		// Missing credentials are sent as empty strings, and the version is always the fixed value
		// TVB.
		ticket.setAuthUser(props.getProperty("username", ""));
		ticket.setAuthPwd(props.getProperty("password", ""));
		ticket.setVersion("TVB");
		return ticket;
	}

	/** Downloads the file at url into dataDir under its own name. */
	public void loadAndStoreTVData(String url, File dataDir) throws IOException {
		URL source = new URL(url);
		// The file name is the last segment of the URL path, so a query string never becomes part
		// of it; an existing file with that name is replaced.
		String name = source.getPath().substring(source.getPath().lastIndexOf('/') + 1);
		try (InputStream in = source.openStream()) {
			Files.copy(in, new File(dataDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/**
	 * Reads the downloaded data files and hands the host the channel's programs of that day.
	 */
	@SuppressWarnings("unchecked")
	public void readFromFile(TvDataUpdateManager mgr, Channel channel, Date date, File dataDir, Date programDate,
			Properties props) throws IOException, ClassNotFoundException {
		// Broadcasts are matched against date, but the day program and each program are stamped
		// with programDate.
		Calendar day = date.getCalendar();
		ChannelDayProgram dayProgram = new ChannelDayProgram(programDate, channel);
		boolean found = false;
		for (File file : dataDir.listFiles()) {
			// Skips folders, such as the logo folder, and any file without the .dat suffix.
			if (!file.isFile() || !file.getName().endsWith(".dat")) continue;
			try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
				while (zip.getNextEntry() != null) {
					// A new ObjectInputStream is opened for each entry, because each entry was
					// written with its own stream header.
					ArrayList<SendungEntity> list = (ArrayList<SendungEntity>) new ObjectInputStream(zip).readObject();
					for (SendungEntity sendung : list) {
						if (channel.getId().equals(sendung.getSender()) && sameDay(sendung.getTag(), day)) {
							dayProgram.addProgram(createProgram(sendung, channel, programDate, props));
							found = true;
						}
					}
				}
			}
		}
		// When nothing matched, the manager is not called at all, so that channel and day get no
		// update from here; the test helper relies on this to return null.
		if (found) mgr.updateDayProgram(dayProgram);
	}

	/**
	 * Compares year and day of year in the default calendar, so the time of day held in tag does
	 * not matter.
	 */
	private static boolean sameDay(long tag, Calendar day) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(tag);
		return cal.get(Calendar.YEAR) == day.get(Calendar.YEAR)
				&& cal.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
	}

	private Program createProgram(SendungEntity sendung, Channel channel, Date date, Properties props) {
		// Startzeit is expected as hours:minutes; "20:15" gives 20*60+15 = 1215 minutes.
		String[] time = sendung.getStartzeit().split(":");
		Program program = new Program(channel, date, Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]));
		program.setTitle(sendung.getTitel());
		program.setDescription(createDescription(sendung, props));
		program.setTextField(ProgramFieldType.ORIGINAL_TITLE_TYPE, sendung.getOriginaltitel());
		program.setTextField(ProgramFieldType.ORIGIN_TYPE, sendung.getLand());
		setIntField(program, ProgramFieldType.PRODUCTION_YEAR_TYPE, sendung.getJahr());
		setIntField(program, ProgramFieldType.AGE_LIMIT_TYPE, sendung.getAltersempfehlung());
		if (sendung.getStab() != null) {
			for (StabEntity stab : sendung.getStab()) {
				// Crew members whose function has no field type, such as Produzent, are dropped.
				ProgramFieldType type = stabType(stab.getFunktion());
				if (type != null) program.setTextField(type, stab.getName());
			}
		}
		if (sendung.getDarsteller() != null) {
			StringBuilder actors = new StringBuilder();
			for (DarstellerEntity darsteller : sendung.getDarsteller()) {
				// One line per actor: the name alone, or name-role when a role is given.
				if (actors.length() > 0) actors.append('\n');
				actors.append(darsteller.getDarstellername());
				if (darsteller.getRollenname() != null) actors.append('-').append(darsteller.getRollenname());
			}
			program.setTextField(ProgramFieldType.ACTOR_LIST_TYPE, actors.toString());
		}
		int info = 0;
		// A yes flag is "J" in either case. The test's five set flags add up to 2+8+64+128+2048 =
		// 2250. Other flags of the entity, such as stereo, set no bit.
		if ("J".equalsIgnoreCase(sendung.getSW())) info |= 2;
		if ("J".equalsIgnoreCase(sendung.getBreitbild())) info |= 8;
		if ("J".equalsIgnoreCase(sendung.getDolbySurround())) info |= 64;
		if ("J".equalsIgnoreCase(sendung.getDolbyDigital())) info |= 128;
		if ("J".equalsIgnoreCase(sendung.getGehoerlosenuntertitel())) info |= 2048;
		program.setInfo(info);
		return program;
	}

	private static void setIntField(Program program, ProgramFieldType type, String value) {
		// Only all-digit values become int fields: "1999" is stored, while "ab 12" leaves the age
		// limit unset.
		if (value != null && value.matches("\\d+")) program.setIntField(type, Integer.parseInt(value));
	}

	private static ProgramFieldType stabType(String funktion) {
		// Function names are matched ignoring case, so "regie" maps the same as "Regie".
		if ("Regie".equalsIgnoreCase(funktion)) return ProgramFieldType.DIRECTOR_TYPE;
		if ("Moderator".equalsIgnoreCase(funktion)) return ProgramFieldType.MODERATION_TYPE;
		if ("Kamera".equalsIgnoreCase(funktion)) return ProgramFieldType.CAMERA_TYPE;
		if ("Drehbuch".equalsIgnoreCase(funktion)) return ProgramFieldType.SCRIPT_TYPE;
		if ("Musik".equalsIgnoreCase(funktion)) return ProgramFieldType.MUSIC_TYPE;
		return null;
	}

	/**
	 * The rating first, as "Bewertung: 8/10" and a line break, then the text the settings prefer
	 * (the channel's text or the editorial one), else the other.
	 */
	private static String createDescription(SendungEntity sendung, Properties props) {
		StringBuilder description = new StringBuilder();
		if (sendung.getBewertung() != null) {
			// Only the first rating, in the set's iteration order, that has a value is written.
			for (BewertungEntity bewertung : sendung.getBewertung()) {
				if (bewertung.getWertung() != null) {
					description.append("Bewertung: ").append(bewertung.getWertung()).append("/10\n");
					break;
				}
			}
		}
		TexteEntity texte = sendung.getTexte();
		if (texte != null) {
			// Any value other than exactly "true" puts the editorial text first; without the
			// setting, the channel text comes first.
			boolean channelText = props.getProperty("showChannelText", "true").equals("true");
			String first = channelText ? texte.getSenderText() : texte.getInhalt();
			String second = channelText ? texte.getInhalt() : texte.getSenderText();
			// Falls back to the other text when the preferred one is null, and to nothing when
			// both are null; with no Texte object, only the rating line remains.
			description.append(first != null ? first : second != null ? second : "");
		}
		return description.toString();
	}
}
