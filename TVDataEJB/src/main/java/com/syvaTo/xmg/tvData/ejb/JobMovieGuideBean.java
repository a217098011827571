/*
 * The execute entry point runs checkForNewOnlineMG. That method downloads the movie guide from the
 * URL in the "urlMovieGuide" property to the path in "pathMovieGuide". It stores the file's
 * last-modified time in "lastDateMGFile" so that an unchanged file is not fetched again. The
 * parsing chain starts with decompressZip, which splits the first zip entry into blocks separated
 * by blank lines. addMovieAndEntry then merges each block into one Movie per film with its send
 * dates. importMG turns every send date into a persisted SendungEntity. The timeFormat field is
 * shared by every importMG call on this instance.
 */
package com.syvaTo.xmg.tvData.ejb;

import com.syvaTo.xmg.props.ejb.PropertiesLocal;
import com.syvaTo.xmg.tvData.entity.DarstellerEntity;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.entity.StabEntity;
import com.syvaTo.xmg.tvData.entity.TexteEntity;
import com.syvaTo.xmg.tvData.pojo.Movie;
import com.syvaTo.xmg.tvData.pojo.MovieSendDate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

@Stateless
public class JobMovieGuideBean implements JobMovieGuideLocal {
	
	
	@EJB
	private PropertiesLocal propertiesBean;
	
	@PersistenceContext
	protected EntityManager em;

	
	/**
	 * Formats start and end times as hour and minute, for example 20:15.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	/**
	 * Server and credentials used by ftpConnect, which connects on port 21.
	 */
	public static final String ftpServer = "files.example";
	public static final String login = "FTP_USER_PLACEHOLDER";
	public static final String pwd = "FTP_PASSWORD_PLACEHOLDER";
	

	public void execute() {
		checkForNewOnlineMG();
	}
	
	@SuppressWarnings("deprecation")
	private void checkForNewOnlineMG()
	{
		try
		{
			Logger.getLogger(getClass()).debug("Check for new MG");
			URL url = new URL(propertiesBean.getProperty("urlMovieGuide"));
			URLConnection con = url.openConnection();
			long modified = con.getLastModified();
			Logger.getLogger(getClass()).debug("URL:" + url.toString());
			Logger.getLogger(getClass()).debug("Already load:" + propertiesBean.getProperty("lastDateMGFile"));
			Logger.getLogger(getClass()).debug("Current:" + modified);
			Logger.getLogger(getClass()).debug("Length:" + con.getContentLength());
			// The download happens only when the reported length exceeds 30000 bytes and the
			// modification time differs from the stored one. An unknown length (-1) therefore
			// skips the download. A non-numeric stored value throws and is caught below.
			if(con.getContentLength() > 30000 && modified != Long.parseLong(propertiesBean.getProperty("lastDateMGFile")))
			{
				File file = new File(propertiesBean.getProperty("pathMovieGuide"));
				// The target file is overwritten and is closed even if the copy fails.
				try (FileOutputStream out = new FileOutputStream(file); InputStream zipInput = con.getInputStream())
				{
				byte[] buf = new byte[1024];
				int len = 0;
				while((len = zipInput.read(buf)) > 0)
					out.write(buf,0,len);
				}
				// The timestamp is saved only after a complete copy, so a failed download is tried
				// again on the next run.
				propertiesBean.putProperty("lastDateMGFile", Long.toString(modified));
				Logger.getLogger(getClass()).debug("Movieguide wurde aktualisiert.");
			}
		}catch(Exception e){
			// Every failure is only printed, so execute returns normally.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * type is handed to setFileType, for example a binary file type. The returned client is logged
	 * in and in the "httpdocs" directory.
	 */
	private FTPClient ftpConnect(int type) throws Exception
	{
		FTPClient ftp = new FTPClient();
		ftp.connect(ftpServer,21);
		if(ftp.isConnected())
		{
			ftp.login(login,pwd);
			ftp.changeWorkingDirectory("httpdocs");
			ftp.setFileType(type);
			return ftp;
		}else{
			ftp.abort();
			throw new Exception("No FTP Connection");
		}
	}
	
	private ArrayList<Movie> decompressZip(String zipFile)
	{
		ArrayList<Movie> movieList = new ArrayList<Movie>();
		BufferedReader reader = null;
		ZipInputStream inS = null;
		try
		{
			inS = new ZipInputStream(new FileInputStream(zipFile));
			Vector<String> vLines = null;
			ZipEntry entry;
			String strLine = "";
			// The current calendar year goes to MovieSendDate.create, where send dates are parsed.
			int year = Calendar.getInstance().get(Calendar.YEAR);
			// Only the first zip entry is read.
			entry = inS.getNextEntry();
			if(entry != null)
			{
				reader = new BufferedReader(new InputStreamReader(inS,"UTF-8"));
				// Each pass collects lines up to a blank line or the end of input. For example,
				// "A","B","","C" gives the blocks [A,B] and [C]. Consecutive blank lines produce
				// empty blocks, which addMovieAndEntry ignores.
				do
				{
					vLines = new Vector<String>();
					strLine = reader.readLine();
					while(strLine != null && strLine.length() > 0)
					{
						vLines.addElement(strLine);
						strLine = reader.readLine();
					}
					addMovieAndEntry(movieList, vLines, year);					
					vLines.clear();
					vLines = null;
				}while(strLine != null);
				inS.close();
				reader.close();
			}
		}catch(FileNotFoundException fe){
			fe.printStackTrace();
		}catch(UnsupportedEncodingException ue){
			ue.printStackTrace();
		}catch(IOException io){
			io.printStackTrace();
		}catch(ParseException pe){
			pe.printStackTrace();
		}finally{
			try{
				if(inS != null)
					inS.close();
				if(reader != null)
					reader.close();
			}catch(IOException io){
				io.printStackTrace();
			}
		}
		return movieList;
	}
	private void importMG(ArrayList<Movie> movieList)
	{
		for(Movie movie : movieList)
		{
			ArrayList<MovieSendDate> sendDates = movie.getSendDates();
			for(MovieSendDate date : sendDates)
			{
				// Each send date becomes its own entity with its own cast, crew and text objects.
				SendungEntity sendung = new SendungEntity();
				sendung.setTitel(movie.getTitle());
				sendung.setFolgentitel(movie.getEpisode());
				sendung.setGenre(movie.getGenre());
				sendung.setJahr(movie.getProductionYear());
				sendung.setLand(movie.getProductionCountry());
				sendung.setSender(date.getChannelName());
				sendung.setStartzeit(timeFormat.format(date.getTime().getTime()));
				sendung.setEndezeit(timeFormat.format(date.getEndTime().getTime()));
				Set<StabEntity> stabSet = new TreeSet<StabEntity>();
				StabEntity stab = new StabEntity();
				stab.setFunktion("Regie");
				stab.setName(movie.getRegie());
				stabSet.add(stab);
				sendung.setStab(stabSet);
				Set<DarstellerEntity> darstellerSet = new TreeSet<DarstellerEntity>();
				// Names are split on commas without trimming, so "A, B" gives "A" and " B".
				for(String castObject : movie.getCast().split(","))
				{
					DarstellerEntity darsteller = new DarstellerEntity();
					darsteller.setDarstellername(castObject);
					darstellerSet.add(darsteller);
				}
				sendung.setDarsteller(darstellerSet);
				TexteEntity text = new TexteEntity();
				text.setInhalt(movie.getContent());
				sendung.setTexte(text);
				// Tokens are split on "/", so "16:9/Stereo" sets Breitbild and Stereo to "J".
				// Unknown tokens are ignored.
				for(String sZeichen : date.getVideo_audioSettings().split("/"))
				{
					if(sZeichen.equals("16:9"))
						sendung.setBreitbild("J");
					else if(sZeichen.equals("Stereo"))
						sendung.setStereo("J");
					else if(sZeichen.equals("Dolby Digital 5.1"))
						sendung.setDolbyDigital("J");
					else if(sZeichen.equals("Zweikanalton"))
						sendung.setZweikanal("J");
				}
				// The SID joins the channel name with the start time in milliseconds. It must be
				// built before the next lines truncate that Calendar.
				sendung.setSID(String.valueOf(sendung.getSender())+date.getTime().getTimeInMillis());
				// These lines change the send date's own Calendar in place to midnight, so Tag
				// holds the start of that day.
				date.getTime().set(Calendar.HOUR_OF_DAY, 0);
		    	date.getTime().set(Calendar.MINUTE, 0);
		    	date.getTime().set(Calendar.SECOND, 0);
		    	date.getTime().set(Calendar.MILLISECOND, 0);
				sendung.setTag(date.getTime().getTimeInMillis());
				em.persist(sendung);
			}
		}
	}	
	
	/**
	 * A block whose Movie equals one already listed adds its send date to the existing instance.
	 * Each distinct film therefore appears once, with all its send dates.
	 */
	private void addMovieAndEntry(ArrayList<Movie> movieList,Vector lines,int year) throws ParseException
	{
		Movie mov;
		if(lines.size() > 0)
		{
			mov = createMovie(lines); 
			if(movieList.contains(mov))
			{
				int iIndex = movieList.indexOf(mov);
				mov = movieList.get(iIndex);
			}else{
				movieList.add(mov);
			}
			MovieSendDate movSend = MovieSendDate.create(lines, year);
			mov.addSendDate(movSend);
		}
	}
	
	private Movie createMovie(Vector lines)
	{
		Movie m = new Movie();
		String strLine2 = (String)lines.elementAt(1);
		strLine2 = strLine2.substring("Titel:".length()).trim();
		m.setTitle(strLine2);
		String strLine3 = (String)lines.elementAt(2);
		int iIndexGenre = strLine3.indexOf("- Genre: ");
		// "Episode: " is 9 characters long and "- Genre:" is 8. So "Episode: Pilot - Genre: Drama
		// - Länge: 90" gives the episode "Pilot" and the genre "Drama".
		m.setEpisode(strLine3.substring("Episode: ".length(),iIndexGenre).trim());
		int iEnd = strLine3.indexOf(" - Länge");
		// If the full length marker is not found, the code falls back to the shorter " - L"
		// marker.
		if(iEnd < 0)
			iEnd = strLine3.indexOf(" - L");
		m.setGenre(strLine3.substring(iIndexGenre+8, iEnd).trim());
		
		strLine3 = (String)lines.elementAt(3);
		// The country runs up to the first " - ". The year starts 19 characters after "-
		// Produktionsjahr: ", and the director starts 9 characters after "- Regie: ". For example,
		// "Produktionsland: USA - Produktionsjahr: 1999 - Regie: N. N." gives USA, 1999 and N. N.
		m.setProductionCountry(strLine3.substring(("Produktionsland: ").length(),strLine3.indexOf(" - ")).trim());
		int iIndex = strLine3.indexOf("- Produktionsjahr: ");
		m.setProductionYear(strLine3.substring(iIndex+19, strLine3.indexOf(" - Regie")).trim());
		iIndex = strLine3.indexOf("- Regie: ");
		m.setRegie(strLine3.substring(iIndex+9).trim());
		
		
		strLine3 = (String)lines.elementAt(5);
		m.setCast(strLine3.substring(("Darsteller: ").length()).trim());
		// Only the seventh line is taken as content, and any further lines are ignored.
		if(lines.size() > 6)
		{
			strLine3 = (String)lines.elementAt(6);
			m.setContent(strLine3.trim());
		}
		return m;
	}
}
