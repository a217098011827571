/*
 * One airing of a movie: channel, start time, settings text and length text. create builds it from
 * a Vector of text lines, taking channel and date from the first element, the length from the
 * third and the settings from the fifth. getEndTime adds getLengthInMinutes to a clone of the
 * start time.
 */
package com.syvaTo.xmg.tvData.pojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

public class MovieSendDate {
	private String channelName;
	private Calendar time;
	private String video_audioSettings;
	private String length;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Calendar getTime() {
		return time;
	}

	public void setTime(Calendar time) {
		this.time = time;
	}

	public String getVideo_audioSettings() {
		return video_audioSettings;
	}

	public void setVideo_audioSettings(String video_audioSettings) {
		this.video_audioSettings = video_audioSettings;
	}

	/**
	 * The first element must look like "Xyz: dd.MM./HH:mm"; "Xyz: 24.12./20:15" with year 2024
	 * becomes "24.12.2024 20:15" before parsing.
	 */
	public static MovieSendDate create(Vector lines, int year) throws ParseException {
		MovieSendDate d = new MovieSendDate();

		String strLine = (String) lines.elementAt(0);
		int iDateIndex = strLine.indexOf(": ");
		String strChannelName = strLine.substring(0, iDateIndex).trim();

		StringBuffer date = new StringBuffer(strLine.substring(iDateIndex + 2, strLine.indexOf("./") + 1));
		date.append(year);
		date.append(" ");
		date.append(strLine.substring(strLine.indexOf("./") + 2));
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		Calendar cal = Calendar.getInstance();
		cal.setTime(df.parse(date.toString().trim()));

		Calendar now = Calendar.getInstance();

		// Get Years
		if (cal.get(Calendar.MONTH) < (now.get(Calendar.MONTH) - 2)) {
			// A month more than two months before the current one counts as next year: read in
			// November, a March date moves forward one year.
			cal.add(Calendar.YEAR, 1);
		}
		
		// A December date read in January belongs to the year before.
		if (cal.get(Calendar.MONTH) == 11 && now.get(Calendar.MONTH) == 0) {
			cal.add(Calendar.YEAR, -1);
		}
		
		int iHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
		
		// Times from 00:00 to 05:59 move a full day forward, so 01:30 on 24.12. becomes 01:30 on
		// 25.12.
		if(iHourOfDay >= 0 && iHourOfDay < 6) {
			cal.add(Calendar.HOUR_OF_DAY, 24);	
		}

		d.setChannelName(strChannelName);
		d.setTime(cal);

		strLine = (String) lines.elementAt(4);
		d.setVideo_audioSettings(strLine.substring(strLine.indexOf(": ") + 2)
				.trim());

		strLine = (String) lines.elementAt(2);
		int iIndex;
		// Walks back from just before " Minuten" to the preceding space, then keeps the text from
		// the number to the end of the element, for example "90 Minuten".
		for (iIndex = strLine.indexOf(" Minuten") - 1; strLine.charAt(iIndex) != ' '; iIndex--)
			;
		d.setLength(strLine.substring(iIndex).trim());

		return d;
	}

	@Override
	public boolean equals(Object obj) {
		if (super.equals(obj))
			return true;

		MovieSendDate d = (MovieSendDate) obj;
		if (d.getTime().equals(this.getTime())
				&& d.getChannelName().equals(this.getChannelName())) {
			return true;
		}

		return false;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	/**
	 * Length in minutes; the length is either "n Minuten" or hhmm.
	 * 
	 * @return length in minutes
	 */
	public int getLengthInMinutes() {
		String length = this.getLength();
		if (length.indexOf("Minuten") > -1) {
			return Integer.parseInt(length.substring(0,
					length.indexOf("Minuten")).trim());
		}

		// Otherwise the first four characters are read as hhmm: "0145" gives 1*60+45 = 105.
		int hour = Integer.parseInt(length.substring(0, 2));
		int min = Integer.parseInt(length.substring(2, 4));

		return hour * 60 + min;

	}

	public Calendar getEndTime() {
		Calendar stop = (Calendar) this.getTime().clone();

		stop.add(Calendar.MINUTE, this.getLengthInMinutes());
		return stop;
	}
}
