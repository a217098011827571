package com.syvaTo.xmg.tvData;

import com.syvaTo.xmg.tvData.ejb.ChannelsLocal;
import com.syvaTo.xmg.tvData.ejb.JobEmptyCleverEPGDBLocal;
import com.syvaTo.xmg.tvData.ejb.JobMovieGuideLocal;
import com.syvaTo.xmg.tvData.ejb.JobTVDataLocal;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.h2.tools.RunScript;

/**
 * Starts the TV data server: the EJB module in an embedded container, its web services on
 * http://127.0.0.1:80/TVDataEAR-TVDataEJB-1.0/, and its jobs. The one argument is the JDBC URL of
 * the database (default: a file database under ./data); a second one names an SQL script, such as
 * the example data, that is run against it before the jobs start.
 */
public class TVDataServer {

	@EJB
	private ChannelsLocal channelsBean;
	@EJB
	private JobTVDataLocal jobTVDataBean;
	@EJB
	private JobMovieGuideLocal jobMovieGuideBean;
	@EJB
	private JobEmptyCleverEPGDBLocal jobEmptyCleverEPGDBBean;
	@Resource(mappedName = "java:xmgDB")
	private DataSource xmgDB;

	private final EJBContainer container;

	public TVDataServer(String dbUrl, Properties extra) throws NamingException {
		Properties p = new Properties();
		p.put("xmgDB", "new://Resource?type=DataSource");
		p.put("xmgDB.JdbcDriver", "org.h2.Driver");
		p.put("xmgDB.JdbcUrl", dbUrl);
		p.put("xmgDB.JtaManaged", "true");
		p.put("openejb.embedded.remotable", "true");
		p.put("httpejbd.port", "80");
		p.put("httpejbd.bind", "127.0.0.1");
		p.put("ejbd.disabled", "true");
		p.put("ejbds.disabled", "true");
		p.put("admin.disabled", "true");
		p.put("openejb.wsAddress.format", "/TVDataEAR-TVDataEJB-1.0/{ejbName}");
		p.put("openejb.webservice.old-deployment", "true");
		// Extra properties are applied after the defaults above, so any key given there overrides
		// the same key set here.
		p.putAll(extra);
		container = EJBContainer.createEJBContainer(p);
		// Binding "inject" makes the embedded container inject the @EJB and @Resource fields of
		// this object; until then they are null.
		container.getContext().bind("inject", this);
	}

	public void runScript(String file) throws SQLException, IOException {
		// Both the connection and the reader are closed when the script ends, also when it fails.
		try (Connection connection = xmgDB.getConnection(); Reader reader = new FileReader(file)) {
			RunScript.execute(connection, reader);
		}
	}

	/** Loads the channel groups, then runs the jobs: TV data and movie guide hourly, the user table daily. */
	public ScheduledExecutorService startJobs() {
		// Runs once, before any job is scheduled, so the first job runs start after it.
		channelsBean.reloadSparten();
		// One thread runs all jobs, so they never overlap; a long run delays the others. If a task
		// throws, scheduleAtFixedRate cancels its later runs.
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(() -> jobTVDataBean.execute(), 0, 1, TimeUnit.HOURS);
		scheduler.scheduleAtFixedRate(() -> jobMovieGuideBean.execute(), 0, 1, TimeUnit.HOURS);
		// The initial delay of one day keeps the user table from being emptied at startup.
		scheduler.scheduleAtFixedRate(() -> jobEmptyCleverEPGDBBean.execute(), 1, 1, TimeUnit.DAYS);
		return scheduler;
	}

	public EJBContainer getContainer() {
		return container;
	}

	public static void main(String[] args) throws Exception {
		// main returns after scheduling; the scheduler thread is not a daemon, so it keeps the JVM
		// running.
		TVDataServer server = new TVDataServer(args.length > 0 ? args[0] : "jdbc:h2:./data/xmgdb", new Properties());
		if (args.length > 1)
			server.runScript(args[1]);
		ScheduledExecutorService scheduler = server.startJobs();
		// The jobs are stopped before the container is closed, so no job calls into a closed
		// container.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			scheduler.shutdownNow();
			server.getContainer().close();
		}));
	}
}
