/*
 * TV-Browser data service that fetches channel lists and program data through a data handler,
 * using static properties shared by all instances, and keeps a map of channel logo icons unpacked
 * from a downloaded zip. init reads mDataDir, so setWorkingDirectory has to run before
 * loadSettings, which calls init and then builds channels whose icons come from getIcon.
 * checkForAvailableChannels and loadSettings both rebuild mChannels, which storeSettings writes
 * back as numbered id and title keys. updateTvData downloads data files into mDataDir, has the
 * handler parse them per channel and day, then deletes the plain files there.
 */
package zaltelix;

import com.syvaTo.xmg.tvData.ws.ChannelEntity;
import com.syvaTo.xmg.tvData.ws.SparteEntity;
import com.syvaTo.xmg.tvData.ws.WstvDataInfo;

import devplugin.AbstractTvDataService;
import devplugin.Channel;
import devplugin.ChannelGroup;
import devplugin.Date;
import devplugin.PluginInfo;
import devplugin.ProgressMonitor;
import devplugin.Version;

import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import tvdataservice.SettingsPanel;
import tvdataservice.TvDataUpdateManager;

import util.exc.TvBrowserException;

/**
 * TV data service that downloads the CleverEPG program data and channel logos
 * from the provider's server and writes them into the
 * <a href='http://www.tvbrowser.org/'>TV-Browser</a> TV guide.
 */
public class ZalteLix extends AbstractTvDataService {
	
	/**
	 * Major and minor parts passed to getVersion, e.g. {2, 8} gives Version(2, 8).
	 */
	private static final int[] VERSION =  new int [] { 2, 8};
	
	private static final String licence = "Nutzungsbestimmungen\n"
									+"====================\n"
									+"\n"
									+"Die mit CleverEPG (http://www.epg-vendor.example/cleverepg) verfügbaren TV/Radio-Programmdaten und Senderlogos sind durch Urheberrechtsgesetze geschützt und ausschließlich zur Nutzung innerhalb von TV-Browser oder der, vom Anbieter von CleverEPG (http://www.epg-vendor.example) autorisierten Applikationen zugänglich gemacht und dürfen nur zur Programmvorschau der verfügbaren Sender verwendet werden.\n"
									+"Jegliche andere Nutzung, Reproduktion, Archivierung oder Weitergabe der TV/Radio-Programmdaten verstößt ausdrücklich gegen das Gesetz und kann zivil- und strafrechtliche Folgen nach sich ziehen.\n"
									+"\n"
									+"Wenn Sie die TV/Radio-Programmdaten herunterladen, erklären Sie sich mit den Bedingungen der Nutzungsvereinbarung einverstanden.\n"
									+"\n"
									+"Bei Fragen zu den Nutzungsbedingungen wenden Sie sich bitte per E-Mail an info@epg-vendor.example";
	
	private static final PluginInfo pluginInfo = new PluginInfo(ZalteLix.class,
			"CleverEPG","CleverEPG TV-Daten Service <br> Registrieren Sie sich auf der Seite http://www.epg-vendor.example/", 
			"EPG Vendor", licence,"http://www.epg-vendor.example/");
	
	/** The ChannelGroup for all the Channels of this plugin */
	private CleverEPGChannelGroup mChannelGroup = new CleverEPGChannelGroup();
	
	/** The connection to the internet */
	private CleverEPGDataHandler mDataHandler = new CleverEPGDataHandler();
	
	/** The known channels of this plugin*/
	private ArrayList<Channel> mChannels;
	
	/**Properties of server connection */
	public static Properties mProperties;
	
	/**
	 * Static like mProperties, so one directory is shared by every instance; logos go into its
	 * chanelLogos subfolder and downloaded data files sit directly in it.
	 */
	public static File mDataDir;
	
	/**
	 * Keyed by file name, e.g. an EPG name plus ".tv.gif", which is the key channels pass to
	 * getIcon.
	 */
	private Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();
	
	/**
	 * Runs once from the static initializer and puts this class's own code location on the system
	 * class path; any failure, including a system loader that is not a URLClassLoader, is only
	 * printed.
	 */
	static void registerClasses() {
        try {
            addURL(ZalteLix.class.getProtectionDomain()
                    .getCodeSource().getLocation());    
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
    	registerClasses();
    }
  
    /** Adds the given URL to the system class loader via reflection. */
    static void addURL(URL u) throws IOException {

        URLClassLoader sysloader = (URLClassLoader)ClassLoader.getSystemClassLoader();

        try {
            // addURL is protected in URLClassLoader, so it is found by reflection and made
            // accessible before being invoked on the system loader.
            Method method = URLClassLoader.class.getDeclaredMethod("addURL",new Class[]{URL.class});
            method.setAccessible(true);
            method.invoke(sysloader,new Object[]{ u });
        } catch (Throwable t) {
             t.printStackTrace();
            throw new IOException("Error, could not add URL to system classloader");
        }       

    }
    
    public ChannelGroup[] checkForAvailableChannelGroups(ProgressMonitor progress) throws TvBrowserException {
      return new ChannelGroup[] { mChannelGroup };
    }
    
    /**
     * Here the channels get read from the Server.
     */
    @SuppressWarnings("deprecation")
	public Channel[] checkForAvailableChannels(ChannelGroup group, ProgressMonitor progressMonitor) throws TvBrowserException {
		 // Rebuilt on every check, so channels restored by loadSettings are replaced; if the
		 // server call fails, the list stays empty or partly filled.
		 mChannels = new ArrayList<Channel>();

		    try {
		    	progressMonitor.setMessage("Lade Sender vom Server");
		    	List<SparteEntity> sparten = mDataHandler.readChannels(mProperties);
		    	
		    	ArrayList<ChannelEntity> channelList= new ArrayList<ChannelEntity>();
		    	for (SparteEntity sparteEntity : sparten) {
					channelList.addAll(sparteEntity.getChannel());
				}

		        for (int i=0; i<channelList.size(); i++) {
		        	// Only the first comma-separated part of the box name becomes the channel
		        	// name, e.g. "A,B" gives "A"; the EPG name serves as the id and, with
		        	// ".tv.gif" appended, as the logo key.
		        	String[] chName= channelList.get(i).getBoxName().split(",");
		        	progressMonitor.setMessage("Füge Sender "+ chName[0]+ " hinzu");
		        	mChannels.add(new Channel(this,chName[0], channelList.get(i).getEPGName(), 
		        			TimeZone.getTimeZone("GMT+1:00"), "de", "(c)EPG Vendor/TVI", "http://www.epg-vendor.example", 
		        			mChannelGroup,getIcon(channelList.get(i).getEPGName() +".tv.gif"),1));
		        }
		    } catch (Exception e) {
		    	e.printStackTrace();
		    	throw new TvBrowserException(getClass(), "error.channels", "Sender konnten nicht geladen werden: {0}", e.getMessage(), e);
		    }
		    
		    return mChannels.toArray(new Channel[mChannels.size()]);
	}
 
    /**
     * Ignores the group argument and returns whatever the last check or loadSettings left, so one
     * of them must have run first, since mChannels starts out null.
     */
    public Channel[] getAvailableChannels(ChannelGroup group) {
    	return mChannels.toArray(new Channel[mChannels.size()]);
    }
    
    public ChannelGroup[] getAvailableGroups() {
      return new ChannelGroup[] {mChannelGroup};
    }
   
    public boolean supportsDynamicChannelGroups() {
      return true;
    }
    
	public SettingsPanel getSettingsPanel() {
	    return new CleverEPGSettingsPanel(mProperties);
	}
	
	public boolean hasSettingsPanel() {
	    return true;
	}
	
	/**
	 * Copies just these four keys, so any other entries in mProperties are not persisted.
	 */
	public Properties storeSettings() {
		Properties prop= new Properties();
		if(mProperties.containsKey("username")) prop.setProperty("username", mProperties.getProperty("username"));
		if(mProperties.containsKey("password")) prop.setProperty("password", mProperties.getProperty("password"));
		if(mProperties.containsKey("logosDate")) prop.setProperty("logosDate", mProperties.getProperty("logosDate"));
		if(mProperties.containsKey("showChannelText")) prop.setProperty("showChannelText", mProperties.getProperty("showChannelText"));
		
		// Saved as a count plus indexed pairs, e.g. two channels give NumberOfChannels=2,
		// ChannelId-0, ChannelTitle-0, ChannelId-1, ChannelTitle-1, which loadSettings reads back
		// in the same order.
		if(mChannels!=null) {
		prop.setProperty("NumberOfChannels", Integer.toString(mChannels.size()));
	    int max = mChannels.size();
	    
	    for (int i = 0; i < max; i++) {
	      Channel ch = mChannels.get(i);
	      prop.setProperty("ChannelId-" + i, ch.getId());
	      prop.setProperty("ChannelTitle-" + i, ch.getName());
	    }
		return prop;
		}

		return prop;
	}
	
	public PluginInfo getInfo() {
		return pluginInfo;
	}

	public void setWorkingDirectory(File dataDir) {
	    mDataDir = dataDir;
	}
	
	public boolean supportsDynamicChannelList() {
    	return true;
    }
    
    public static Version getVersion() {
		return new Version(VERSION[0], VERSION[1]);
	}
    
    @SuppressWarnings("deprecation")
	public void updateTvData(TvDataUpdateManager mgr, Channel[] channels, Date start, int days, ProgressMonitor progressMonitor) throws TvBrowserException {
    	try {
    		progressMonitor.setMessage("Starte CleverEPG Datendienst");
    		List<WstvDataInfo> tvData= mDataHandler.readTVInfoData(channels,mProperties);
    		
    		// An empty result is reported to the user as the twice-a-day update limit, and the
    		// method returns without downloading or parsing anything.
    		if(tvData.size()==0){
    			JOptionPane.showMessageDialog(null, "TV-Daten können nur 2x pro Tag aktualisiert werden.\n" +
    					"Aktualisierung erst am nächsten Tag wieder möglich.");
    			progressMonitor.setMessage("");
    			return;
    		}
    		progressMonitor.setMaximum(tvData.size());
    		progressMonitor.setMessage("Lade CleverEPG Daten");
    		
			for (int i = 0; i < tvData.size(); i++) {
				// Entries with a null or empty URL are skipped but still advance the progress bar,
				// so it always reaches its maximum.
				if(tvData.get(i).getUrl()!=null && tvData.get(i).getUrl().length()>0)
				    mDataHandler.loadAndStoreTVData(tvData.get(i).getUrl(),mDataDir);
				
				progressMonitor.setValue(i+1);
			}

			progressMonitor.setMessage("Initialisiere CleverEPG Daten");
			// tmpDate is reassigned from addDays each round, so start with days=3 reads every
			// channel for start, start+1 and start+2.
			Date tmpDate= start;
			for (int i = 0; i < days; i++) {
			for (Channel channel : channels) {
				mDataHandler.readFromFile(mgr,channel, tmpDate, mDataDir, tmpDate,mProperties);
			}

			tmpDate= tmpDate.addDays(1);
			}
			
			// Deletes every plain file in the working directory after parsing, while
			// subdirectories such as the logo folder are left in place.
			for (File file : mDataDir.listFiles()) {
				if(file.isFile())file.delete();
			}
			
			progressMonitor.setMessage("");
			
    	} catch (Exception e) {
    		e.printStackTrace();
    		throw new TvBrowserException(getClass(), "error.update", "TV-Daten konnten nicht geladen werden: {0}", e.getMessage(), e);
    	}
	}

	/**
	 * The host's settings object itself becomes the shared properties, so the settings panel and
	 * storeSettings read and write it directly; init runs before the channels are rebuilt so their
	 * logos are already in the icon map.
	 */
	public void loadSettings(Properties settings) {
		mProperties=settings;
		init();
		
		// A missing count gives zero channels; a non-numeric one throws NumberFormatException.
		int numChannels=Integer.parseInt(settings.getProperty("NumberOfChannels", "0"));
		mChannels = new ArrayList<Channel>();

		TimeZone timeZone = TimeZone.getTimeZone("GMT+1:00");

		for (int i = 0; i < numChannels; i++) {
			String id= settings.getProperty("ChannelId-" + i, "");
			Channel ch = new Channel(
					this, settings.getProperty("ChannelTitle-" + i, ""),id, timeZone, "de", 
					"(c)EPG Vendor/TVI", "http://www.epg-vendor.example", 
					mChannelGroup,getIcon(id +".tv.gif"),1);
			
			mChannels.add(ch);
		}
	}
	
	/**
	 * Downloads the logo zip only when the server's last-modified time differs from the stored
	 * logosDate or the logo folder is missing; otherwise it loads icons from the files already on
	 * disk.
	 */
	public void init(){
	
		try {
			URL url = new URL("http://www.epg-vendor.example/files/chanelLogos.zip");
            URLConnection con = url.openConnection();

			// getLastModified gives 0 when the header is absent, so with no stored date (also 0)
			// and an existing folder the zip is not fetched.
			long modified=con.getLastModified();

			File logosDir= new File(mDataDir.getAbsolutePath()+File.separator+"chanelLogos");
			
			long oldMod= 0;
			// An unparsable stored date falls back to 0, which forces a download unless the server
			// also reports 0.
			try {
			oldMod=Long.parseLong(mProperties.getProperty("logosDate", "0"));
			}catch (NumberFormatException e) {
			}
			
			if(modified!=oldMod || !logosDir.exists()){

            int BUFFER = 2048;
            BufferedOutputStream dest = null;
            FileOutputStream fos;
            ZipEntry entry;
            try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(con.getInputStream()))) {
            logosDir.mkdir();
            
            while((entry = zis.getNextEntry()) != null) {
               int count;
               byte data[] = new byte[BUFFER];
               // write the files to the disk
               File iconFile= new File(mDataDir.getAbsolutePath()+File.separator+"chanelLogos",entry.getName());
               // Skips entries whose resolved path would land outside the logo folder, e.g. a name
               // starting with "../".
               if (!iconFile.getCanonicalPath().startsWith(logosDir.getCanonicalPath() + File.separator)) {
                 continue;
               }
               
                 fos = new FileOutputStream(iconFile);
                 dest = new BufferedOutputStream(fos,
                 BUFFER);
                 try {
                 while ((count = zis.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, count);
                 }
                 dest.flush();
                 } finally {
                 dest.close();
                 }
                 // Registered under the raw entry name, which must equal the EPG name plus
                 // ".tv.gif" for getIcon to find it.
                 icons.put(entry.getName(), new ImageIcon( Toolkit.getDefaultToolkit().createImage(iconFile.getAbsolutePath())));
                 
              }
            }
			// Reached only after the whole zip is unpacked, so an IOException midway leaves
			// logosDate unchanged.
			mProperties.put("logosDate", Long.toString(modified));
			
			}else{
			// This branch runs only when the folder exists, so listFiles has a directory to read.
			for (File file : logosDir.listFiles()) {
				icons.put(file.getName(), new ImageIcon( Toolkit.getDefaultToolkit().createImage(file.getAbsolutePath())));
			}
			
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when no logo with that file name was loaded.
	 */
	public ImageIcon getIcon(String iconId){
		return icons.get(iconId);
	}
	
}
