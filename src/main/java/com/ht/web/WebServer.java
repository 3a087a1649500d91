/*
 * Builds and starts the whole server from system properties. One MongoTemplate is shared by the
 * user, alarm and tag variable services. One data folder supplies tags.csv and index.csv to the
 * tag service, and its report and svg subfolders back the report and SVG services. An optional
 * TagDriver is loaded by class name. The tag service is built first because the tag variable
 * service looks variables up in it, and the report service in turn uses the tag variable service.
 * Each service is then registered as a Hessian servlet, and Jetty is started.
 */
package com.ht.web;

import java.io.File;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.SimpleMongoClientDatabaseFactory;

import com.caucho.hessian.server.HessianServlet;
import com.ht.tags.TagDriver;
import com.ht.web.remoting.AlarmService;
import com.ht.web.remoting.ReportService;
import com.ht.web.remoting.SVGService;
import com.ht.web.remoting.TagService;
import com.ht.web.remoting.TagVarService;
import com.ht.web.remoting.UserService;
import com.ht.web.remoting.impl.AlarmServiceImpl;
import com.ht.web.remoting.impl.ReportServiceImpl;
import com.ht.web.remoting.impl.SVGServiceImpl;
import com.ht.web.remoting.impl.TagServiceImpl;
import com.ht.web.remoting.impl.TagVarServiceImpl;
import com.ht.web.remoting.impl.UserServiceImpl;

/**
 * Serves the remoting services over Hessian at /remoting/&lt;interface's simple name&gt;. Settings
 * are system properties: port, mongo.uri, data.dir and tag.driver.
 */
public class WebServer {

	public static void main(String[] args) throws Exception {
		// join blocks until the server stops, while start alone returns the running server to its
		// caller.
		start().join();
	}

	public static Server start() throws Exception {
		MongoTemplate mongoTemplate = new MongoTemplate(new SimpleMongoClientDatabaseFactory(
				System.getProperty("mongo.uri", "mongodb://localhost:27017/ht")));
		File dataDir = new File(System.getProperty("data.dir", "data"));
		String driver = System.getProperty("tag.driver");
		// When tag.driver is unset no driver is made and null is handed to the tag variable
		// service. Otherwise the named class must implement TagDriver and have a no-argument
		// constructor.
		TagDriver tagDriver = driver == null ? null : (TagDriver) Class.forName(driver)
				.getDeclaredConstructor().newInstance();
		TagServiceImpl tagService = new TagServiceImpl(dataDir);
		TagVarServiceImpl tagVarService = new TagVarServiceImpl(mongoTemplate, tagService, tagDriver);

		// SESSIONS turns on HTTP sessions, which UserServiceImpl's login and logout reach through
		// the current request.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		serve(context, UserService.class, new UserServiceImpl(mongoTemplate));
		serve(context, AlarmService.class, new AlarmServiceImpl(mongoTemplate));
		serve(context, TagService.class, tagService);
		serve(context, TagVarService.class, tagVarService);
		serve(context, ReportService.class, new ReportServiceImpl(new File(dataDir, "report"), tagVarService));
		serve(context, SVGService.class, new SVGServiceImpl(new File(dataDir, "svg")));
		// Integer.getInteger reads the port system property and falls back to 8080 when it is
		// unset or not a number.
		Server server = new Server(Integer.getInteger("port", 8080));
		server.setHandler(context);
		server.start();
		return server;
	}

	private static void serve(ServletContextHandler context, Class<?> api, Object service) {
		HessianServlet servlet = new HessianServlet();
		servlet.setHomeAPI(api);
		servlet.setHome(service);
		// The path is built from the interface's simple name, e.g. UserService is served at
		// /remoting/UserService.
		context.addServlet(new ServletHolder(servlet), "/remoting/" + api.getSimpleName());
	}
}
