package com.ht.web.remoting;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.BeforeClass;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.SimpleMongoClientDatabaseFactory;

import com.caucho.hessian.client.HessianProxyFactory;
import com.ht.stubs.Launcher;
import com.ht.web.WebServer;
import com.ht.web.mongo.domain.YMHistoryData;

/**
 * Starts the stand-ins and WebServer once, on free ports, and hands out Hessian proxies.
 */
public abstract class RemotingTestBase {
	protected static MongoTemplate mongoTemplate;
	private static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		// url doubles as a started flag, so another subclass run in the same JVM reuses the
		// running server instead of starting a second one.
		if (url == null) {
			Launcher.startStandIns();
			System.setProperty("port", "0");
			Server server = WebServer.start();
			// The bound port is read back from the first connector, since port 0 leaves the choice
			// of port to the system.
			url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/remoting/";
			mongoTemplate = new MongoTemplate(new SimpleMongoClientDatabaseFactory(System.getProperty("mongo.uri")));
		}
	}

	protected static <T> T proxy(Class<T> api) throws Exception {
		HessianProxyFactory factory = new HessianProxyFactory();
		factory.setOverloadEnabled(true);
		// Each service sits at the remoting path plus the interface's simple name, e.g.
		// /remoting/ReportService; overloading is enabled so calls such as getUserOperate(Date)
		// and getUserOperate(Date, Date) reach the right method.
		return api.cast(factory.create(api, url + api.getSimpleName()));
	}

	protected static Date date(String text) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text);
	}

	/**
	 * Replaces the readings of a meter with the given pairs of time ("yyyy-MM-dd HH:mm") and value.
	 */
	protected static void readings(String name, Object... timesAndValues) throws Exception {
		// Dropping first leaves exactly the given readings; with no pairs the collection is just
		// emptied.
		mongoTemplate.dropCollection(name);
		// Arguments alternate time then value, so an odd count fails at i + 1.
		for (int i = 0; i < timesAndValues.length; i += 2) {
			mongoTemplate.save(new YMHistoryData(date((String) timesAndValues[i]), (Number) timesAndValues[i + 1]), name);
		}
	}
}
