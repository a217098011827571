package com.syvaTo.xmg.tvData.ejb;

import com.syvaTo.xmg.props.ejb.PropertiesLocal;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.pojo.TVDataInfoHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;

@Stateless
public class JobTVDataBean implements JobTVDataLocal {

	@EJB
	private PropertiesLocal propertiesBean;

	@PersistenceContext
	protected EntityManager em;

	/**
	 * Writes per channel <channel>.dat with all its broadcasts and <channel>Part.dat with those of
	 * today and tomorrow, and allchannels.dat and allchannelsPart.dat with every channel. Each file
	 * is a zip with one entry per day, holding the day's broadcasts as one serialized ArrayList.
	 * Then hands the file URLs to TVDataInfoHandler.
	 */
	@SuppressWarnings("unchecked")
	public void execute() {
		try {
			// Startzeit is an "HH:mm" string, so sorting it as text gives time order. Each day's
			// list keeps this order in the files.
			List<SendungEntity> list = em.createQuery("select s from SendungEntity s order by s.tag, s.startzeit")
					.getResultList();
			// Detached, so that the collections can be swapped for plain ones: clients have no Hibernate.
			em.clear();
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			long today = cal.getTimeInMillis();
			// partEnd is midnight two days ahead, and subMap excludes it. From Monday 00:00 that
			// gives Wednesday 00:00, so the keys are Monday and Tuesday.
			cal.add(Calendar.DAY_OF_MONTH, 2);
			long partEnd = cal.getTimeInMillis();

			// A null sender makes the TreeMap lookup throw, which aborts the whole run.
			Map<String, TreeMap<Long, ArrayList<SendungEntity>>> channels = new TreeMap<String, TreeMap<Long, ArrayList<SendungEntity>>>();
			TreeMap<Long, ArrayList<SendungEntity>> allDays = new TreeMap<Long, ArrayList<SendungEntity>>();
			for (SendungEntity sendung : list) {
				toPlainCollections(sendung);
				TreeMap<Long, ArrayList<SendungEntity>> days = channels.get(sendung.getSender());
				if (days == null) {
					days = new TreeMap<Long, ArrayList<SendungEntity>>();
					channels.put(sendung.getSender(), days);
				}
				addToDay(days, sendung);
				addToDay(allDays, sendung);
			}

			String onlinePath = propertiesBean.getProperty("tvdataOnlinePath");
			File outDir = new File(propertiesBean.getProperty("tvdataOutputPath"));
			outDir.mkdirs();
			HashMap<String, String> fullInfo = new HashMap<String, String>();
			HashMap<String, String> partInfo = new HashMap<String, String>();
			for (Map.Entry<String, TreeMap<Long, ArrayList<SendungEntity>>> channel : channels.entrySet()) {
				writeFile(new File(outDir, channel.getKey() + ".dat"), channel.getValue());
				writeFile(new File(outDir, channel.getKey() + "Part.dat"), channel.getValue().subMap(today, partEnd));
				// The path is joined without a separator, so tvdataOnlinePath must end in "/".
				fullInfo.put(channel.getKey(), onlinePath + channel.getKey() + ".dat");
				partInfo.put(channel.getKey(), onlinePath + channel.getKey() + "Part.dat");
			}
			int fullCount = writeFile(new File(outDir, "allchannels.dat"), allDays);
			int partCount = writeFile(new File(outDir, "allchannelsPart.dat"), allDays.subMap(today, partEnd));
			// The handler gets new info only after every file is written. A failure before this
			// leaves the previous info in place.
			TVDataInfoHandler.getInstance().setFullTVDataInfo(fullInfo, fullCount);
			TVDataInfoHandler.getInstance().setPartTVDataInfo(partInfo, partCount);
			Logger.getLogger(getClass()).info("TV-Daten geschrieben: " + channels.size() + " Sender, " + fullCount + " Tage");
		} catch (Exception e) {
			Logger.getLogger(getClass()).error(e.getMessage(), e);
		}
	}

	private static void addToDay(Map<Long, ArrayList<SendungEntity>> days, SendungEntity sendung) {
		ArrayList<SendungEntity> day = days.get(sendung.getTag());
		if (day == null) {
			day = new ArrayList<SendungEntity>();
			days.put(sendung.getTag(), day);
		}
		day.add(sendung);
	}

	private static void toPlainCollections(SendungEntity sendung) {
		if (sendung.getDarsteller() != null)
			sendung.setDarsteller(new HashSet<>(sendung.getDarsteller()));
		if (sendung.getStab() != null)
			sendung.setStab(new HashSet<>(sendung.getStab()));
		if (sendung.getBewertung() != null)
			sendung.setBewertung(new HashSet<>(sendung.getBewertung()));
	}

	/**
	 * Writes one zip entry per day, named by the day's time stamp; returns the number of entries.
	 */
	private static int writeFile(File file, Map<Long, ArrayList<SendungEntity>> days) throws IOException {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			for (Map.Entry<Long, ArrayList<SendungEntity>> day : days.entrySet()) {
				zip.putNextEntry(new ZipEntry(Long.toString(day.getKey())));
				// Each entry gets its own object stream header, so readers must open one
				// ObjectInputStream per entry. The stream is flushed, not closed, because closing
				// it would close the zip.
				ObjectOutputStream out = new ObjectOutputStream(zip);
				out.writeObject(day.getValue());
				out.flush();
				zip.closeEntry();
			}
		}
		// This count is what readers append after "#" in the allchannels URLs.
		return days.size();
	}
}
