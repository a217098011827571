package com.syvaTo.xmg.tvData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvaTo.xmg.authorization.ejb.AuthorizationBean;
import com.syvaTo.xmg.props.ejb.PropertiesLocal;
import com.syvaTo.xmg.tvData.ejb.ChannelsLocal;
import com.syvaTo.xmg.tvData.ejb.JobEmptyCleverEPGDBLocal;
import com.syvaTo.xmg.tvData.ejb.JobMovieGuideLocal;
import com.syvaTo.xmg.tvData.ejb.TVDataRequestLocal;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.entity.SparteEntity;
import com.syvaTo.xmg.tvData.pojo.MovieSendDate;
import com.syvaTo.xmg.tvData.pojo.TVDataChannelHandler;
import com.syvaTo.xmg.tvData.pojo.TVDataInfoHandler;
import com.syvaTo.xmg.tvData.pojo.TopBroadcastsHandler;
import com.syvaTo.xmg.tvData.ws.WSChannelMappingBean;
import com.syvaTo.xmg.tvData.ws.WSChannelsRequest;
import com.syvaTo.xmg.tvData.ws.WSTVDataRequest;
import com.syvaTo.xmg.tvData.ws.WSTVDataResponse;
import com.syvaTo.xmg.tvData.ws.WSTopBroadcastsRequest;
import com.syvaTo.xmg.tvData.ws.WSUpdateTopBroadcast;
import com.syvaTo.xmg.ws.WSTicket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.ZipInputStream;

import javax.ejb.EJB;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server as its start joins it: container, example data, jobs; its web services and jobs.
 */
public class TVDataServerTest {

	static TVDataServer server;
	static ScheduledExecutorService scheduler;
	static File outDir;
	static Process site;
	static File siteDir;

	@EJB
	ChannelsLocal channels;
	@EJB
	TVDataRequestLocal tvData;
	@EJB
	PropertiesLocal properties;
	@EJB
	JobMovieGuideLocal jobMovieGuide;
	@EJB
	JobEmptyCleverEPGDBLocal jobEmptyCleverEPGDB;
	@EJB
	WSChannelMappingBean channelMapping;

	@BeforeClass
	public static void start() throws Exception {
		outDir = Files.createTempDirectory("tvdata").toFile();
		siteDir = Files.createTempDirectory("site").toFile();
		site = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1", "--directory",
				siteDir.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections, so the
		// example data lasts for the whole class.
		server = new TVDataServer("jdbc:h2:mem:servertest;DB_CLOSE_DELAY=-1", new Properties());
		server.runScript("example-data.sql");
		// Creating an instance binds it for injection, which fills its @EJB fields. The properties
		// must be set before startJobs, since the jobs read them.
		PropertiesLocal props = new TVDataServerTest().properties;
		props.putProperty("tvdataOutputPath", outDir.getPath());
		props.putProperty("urlMovieGuide", "http://127.0.0.1:8765/movieguide.zip");
		props.putProperty("pathMovieGuide", new File(outDir, "xmgmovieguide.zip").getPath());
		scheduler = server.startJobs();
		// This waits up to 300 × 100 ms = 30 s for the first data job to publish its info. After
		// that the tests run even if it never did.
		for (int i = 0; i < 300 && TVDataInfoHandler.getInstance().getFullTVDataInfo() == null; i++)
			Thread.sleep(100);
	}

	@AfterClass
	public static void stop() {
		site.destroy();
		scheduler.shutdownNow();
		server.getContainer().close();
	}

	public TVDataServerTest() throws Exception {
		// Every JUnit instance binds itself under "inject" to get its @EJB fields. This needs
		// start() to have created the server first.
		server.getContainer().getContext().bind("inject", this);
	}

	@After
	public void resetAnswer() {
		// The test answer is static, so it is reset after each test to keep one test's
		// authorization result out of the next.
		AuthorizationBean.setTestAnswer(null, false);
	}

	static WSTicket ticket(String user, String version) {
		WSTicket ticket = new WSTicket();
		ticket.setAuthUser(user);
		ticket.setVersion(version);
		return ticket;
	}

	static String post(String service, String body) throws Exception {
		// With no port in the URL the request goes to port 80, where the container must publish
		// its web services.
		HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1/TVDataEAR-TVDataEJB-1.0/" + service)
				.openConnection();
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		try (OutputStream out = con.getOutputStream()) {
			// The ws prefix must be the services' target namespace, the one the wsdl test checks
			// for.
			out.write(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ws=\"http://ws.tvdata.example/\"><s:Body>"
					+ body + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = con.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * These are the EPG names of all channels across all groups. A name in several groups counts
	 * once.
	 */
	static Set<String> epgNames(List<SparteEntity> sparten) {
		Set<String> names = new HashSet<String>();
		for (SparteEntity sparte : sparten)
			sparte.getChannel().forEach(c -> names.add(c.getEPGName()));
		return names;
	}

	@Test
	public void readChannelMappingOverSoapAnswersWithTheGroupsInTheClientsNamespace() throws Exception {
		String wsdl = new String(new URL("http://127.0.0.1/TVDataEAR-TVDataEJB-1.0/WSTVDataRequestBean?wsdl")
				.openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(wsdl.contains("targetNamespace=\"http://ws.tvdata.example/\""));
		String answer = post("WSChannelMappingBean", "<ws:readChannelMapping><request><ticket><authUser>anna</authUser>"
				+ "<version>TVB</version></ticket></request></ws:readChannelMapping>");
		assertTrue(answer, answer.contains("<responseCode>0</responseCode>"));
		assertTrue(answer, answer.contains("<EPGName>KINO</EPGName>") && answer.contains("<EPGName>ZDF</EPGName>"));
	}

	@Test
	public void readChannelMappingChoosesTheGroupsByAuthorizationCodeAndVersion() {
		WSChannelsRequest request = new WSChannelsRequest();
		request.setTicket(ticket(null, "XMG"));
		assertEquals(new HashSet<String>(Arrays.asList("ARD")), epgNames(channels.readSparten(request).getSparten()));
		request.setTicket(ticket(null, "TVB"));
		assertEquals(new HashSet<String>(Arrays.asList("ZDF", "KINO")), epgNames(channels.readSparten(request).getSparten()));
		// An authorization answer of 2 leaves a request of the same version with no groups at all.
		AuthorizationBean.setTestAnswer(2, false);
		assertNull(channels.readSparten(request).getSparten());
	}

	@Test
	public void reloadSpartenAndChannelVersion() {
		TVDataChannelHandler.getInstance().setSparten(null);
		TVDataChannelHandler.getInstance().setFreeSparten(null);
		channelMapping.reloadSparten();
		assertEquals(1, TVDataChannelHandler.getInstance().getSparten().size());
		assertEquals(1, TVDataChannelHandler.getInstance().getFreeSparten().size());
		assertEquals(1, channelMapping.getChannelVersion());
	}

	static WSTVDataRequest dataRequest(String user, String... sender) {
		WSTVDataRequest request = new WSTVDataRequest();
		request.setSender(new ArrayList<String>(Arrays.asList(sender)));
		request.setTicket(ticket(user, "TVB"));
		return request;
	}

	@Test
	public void readTVDataGivesPartDataToNonSubscribersAndFullDataToSubscribers() {
		WSTVDataResponse response = tvData.readTVData(dataRequest("anna", "KINO"));
		assertEquals("http://www.epg-vendor.example/tvdata/KINOPart.dat", response.getTvChannelData().get(0).getUrl());
		response = tvData.readTVData(dataRequest("anna", "#allchannels#"));
		assertEquals("http://www.epg-vendor.example/tvdata/allchannelsPart.dat#2", response.getTvChannelData().get(0).getUrl());
		AuthorizationBean.setTestAnswer(0, true);
		response = tvData.readTVData(dataRequest("bert", "KINO", "ZDF"));
		assertEquals("http://www.epg-vendor.example/tvdata/ZDF.dat", response.getTvChannelData().get(1).getUrl());
	}

	@Test
	public void readTVDataAnswersNothingForNoSenderOrWhenDownloadIsOff() {
		WSTVDataResponse response = tvData.readTVData(dataRequest("anna"));
		assertNull(response.getResult());
		// The server is shared by all tests, so the download switch is turned back on even when an
		// assertion fails.
		properties.putProperty("allowTVDataDownload", "false");
		try {
			response = tvData.readTVData(dataRequest("anna", "KINO"));
			assertEquals(Integer.valueOf(0), response.getResult().getResponseCode());
			assertNull(response.getTvChannelData());
		} finally {
			properties.putProperty("allowTVDataDownload", "true");
		}
	}

	@Test
	public void dailyLimitForAllChannelsThenEmptyCleverEPGDBResetsIt() {
		AuthorizationBean.setTestAnswer(0, true);
		// The same user gets two full downloads. The third is refused with code 5 until the
		// cleanup job runs. This user appears in no other test, so the count starts at zero.
		for (int i = 0; i < 2; i++) {
			WSTVDataResponse response = tvData.readTVData(dataRequest("carl", "#allchannels#"));
			assertEquals("http://www.epg-vendor.example/tvdata/allchannels.dat#4", response.getTvChannelData().get(0).getUrl());
		}
		WSTVDataResponse response = tvData.readTVData(dataRequest("carl", "#allchannels#"));
		assertEquals(Integer.valueOf(5), response.getResult().getResponseCode());
		assertNull(response.getTvChannelData());
		jobEmptyCleverEPGDB.execute();
		response = tvData.readTVData(dataRequest("carl", "#allchannels#"));
		assertEquals(Integer.valueOf(0), response.getResult().getResponseCode());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void jobTVDataWritesDayEntriesOfPlainBroadcastsPerChannel() throws Exception {
		List<String> days = new ArrayList<String>();
		SendungEntity marsianer = null;
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(outDir, "KINO.dat")))) {
			while (zip.getNextEntry() != null) {
				// Each zip entry is read as its own serialization stream holding one list, so
				// every entry needs a new ObjectInputStream.
				for (SendungEntity s : (ArrayList<SendungEntity>) new ObjectInputStream(zip).readObject()) {
					assertEquals("KINO", s.getSender());
					if (s.getSID().equals("KINO-1"))
						marsianer = s;
				}
				// Each entry holds one day, so three entries mean three days.
				days.add("entry");
			}
		}
		assertEquals(3, days.size());
		assertEquals(HashSet.class, marsianer.getDarsteller().getClass());
		assertEquals("Matt Damon", marsianer.getDarsteller().iterator().next().getDarstellername());
		assertEquals("Wiederholung des Science-Fiction-Films.", marsianer.getTexte().getSenderText());
		assertEquals("http://www.epg-vendor.example/tvdata/KINO.dat", TVDataInfoHandler.getInstance().getFullTVDataInfo().get("KINO"));
		assertEquals(4, TVDataInfoHandler.getInstance().getFullEntryCount());
		assertEquals(2, TVDataInfoHandler.getInstance().getPartEntryCount());
	}

	@Test
	public void addTopBroadcastBySidFromTheDataFileAndRemoveIt() {
		// The handler is a shared singleton, so the list is cleared to make the count below depend
		// on this test alone.
		TopBroadcastsHandler.getInstance().getBrList().clear();
		WSUpdateTopBroadcast update = new WSUpdateTopBroadcast();
		update.setChannel("KINO");
		update.setSID("KINO-1");
		tvData.handleTopBroadcast(update);
		WSTopBroadcastsRequest request = new WSTopBroadcastsRequest();
		request.setTicket(ticket(null, "TVB"));
		List<SendungEntity> list = tvData.getTopBroadcasts(request).getBrList();
		assertEquals(1, list.size());
		assertEquals("Der Marsianer", list.get(0).getTitel());
		update.setUpdate(1);
		tvData.handleTopBroadcast(update);
		assertTrue(TopBroadcastsHandler.getInstance().getBrList().isEmpty());
	}

	@Test
	public void mgPathOnlyForAnOlderMovieGuideAndTitleIndexPath() {
		// A path is given only to a client whose file date is older than the stored one. 999 gets
		// it; 1000, the same date, gets null.
		properties.putProperty("lastDateMGFile", "1000");
		assertEquals("http://www.epg-vendor.example/files/xmgmovieguide.zip", tvData.readMGPath(999));
		assertNull(tvData.readMGPath(1000));
		assertEquals("http://www.epg-vendor.example/files/titleindex.zip", tvData.readTitleIndexPath());
	}

	@Test
	public void jobMovieGuideDownloadsOnlyANewerLongFile() throws Exception {
		File source = new File(siteDir, "movieguide.zip");
		File target = new File(properties.getProperty("pathMovieGuide"));
		// A 1000-byte file is too short and is not stored. The 40000-byte file is then skipped
		// while its date equals the stored one. It is fetched once the stored date is 0, and that
		// fetch saves the file's date.
		Files.write(source.toPath(), new byte[1000]);
		properties.putProperty("lastDateMGFile", "0");
		jobMovieGuide.execute();
		assertFalse(target.exists());
		Files.write(source.toPath(), new byte[40000]);
		long modified = new URL(properties.getProperty("urlMovieGuide")).openConnection().getLastModified();
		properties.putProperty("lastDateMGFile", Long.toString(modified));
		jobMovieGuide.execute();
		assertFalse(target.exists());
		properties.putProperty("lastDateMGFile", "0");
		jobMovieGuide.execute();
		assertEquals(40000, target.length());
		assertEquals(Long.toString(modified), properties.getProperty("lastDateMGFile"));
	}

	@Test
	public void movieSendDateKeepsTheYearItIsGiven() throws Exception {
		Vector<String> lines = new Vector<String>(Arrays.asList(
				String.format("KINO: 15.%02d./20:15", Calendar.getInstance().get(Calendar.MONTH) + 1), "Titel: Film",
				"Episode: - Genre: Film - L\u00e4nge: 0135 Minuten", "", "Format: 16:9/Stereo"));
		MovieSendDate date = MovieSendDate.create(lines, 2008);
		assertEquals(2008, date.getTime().get(Calendar.YEAR));
		assertEquals(2008, date.getEndTime().get(Calendar.YEAR));
	}
}
