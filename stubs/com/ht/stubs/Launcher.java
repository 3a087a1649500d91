package com.ht.stubs;

import java.net.InetSocketAddress;

import com.ht.web.WebServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Launcher with stand-ins: starts the MongoDB stand-in (mongo-java-server's in-memory backend on a
 * loopback port), points mongo.uri at it and tag.driver at MemoryTagDriver, then runs
 * WebServer.main.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		startStandIns();
		WebServer.main(args);
	}

	public static void startStandIns() {
		InetSocketAddress address = new MongoServer(new MemoryBackend()).bind();
		System.setProperty("mongo.uri", "mongodb://" + address.getHostString() + ":" + address.getPort() + "/ht");
		System.setProperty("tag.driver", MemoryTagDriver.class.getName());
	}
}
