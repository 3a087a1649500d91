/*
 * Checks that Alarm, Fault and SOE warnings survive a round trip through Jetty's JSON util. Each
 * copy must have the same class, turn back into the same text, and keep values such as times,
 * numbers and a null resume time.
 */
package com.ht.web.mongo.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Date;

import org.eclipse.jetty.util.ajax.JSON;
import org.junit.Test;

public class WarnJsonTest {

	private static Object roundTrip(Object warning) {
		String json = JSON.toString(warning);
		Object copy = JSON.parse(json);
		// Requires parsing to rebuild the warning's own class rather than a generic map.
		assertSame(warning.getClass(), copy.getClass());
		// Comparing the text produced again checks every field at once.
		assertEquals(json, JSON.toString(copy));
		return copy;
	}

	@Test
	public void warningsTravelAsJson() {
		Alarm alarm = new Alarm("a/t", "temp", 31.5, 30, "too hot", new Date(1000));
		alarm.setId("1");
		alarm.setResumeTime(new Date(5000));
		assertEquals(new Date(5000), ((Alarm) roundTrip(alarm)).getResumeTime());
		assertEquals(31.5, ((Alarm) roundTrip(alarm)).getValue());
		Fault fault = (Fault) roundTrip(new Fault("a/p", "pump", true, "stopped", new Date(2000)));
		assertEquals(true, fault.isValue());
		assertNull(fault.getResumeTime());
		assertEquals(new Date(3000), ((SOE) roundTrip(new SOE("a/s", "switch", 1, 0, "tripped", new Date(3000)))).getDatetime());
	}
}
