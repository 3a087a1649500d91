/*
 * Inserts each kind of warning at four times: one a minute before the queried range, two inside
 * it, and one exactly at its end. It then queries each kind through a Hessian proxy for 2023-01-01
 * 00:00 to 2023-01-02 00:00. Each answer must hold three records because both ends are kept. The
 * records must come back ascending by time.
 */
package com.ht.web.remoting;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.ht.web.mongo.domain.Alarm;
import com.ht.web.mongo.domain.Fault;
import com.ht.web.mongo.domain.SOE;

public class AlarmServiceTest extends RemotingTestBase {

	@Test
	public void recordsByTime() throws Exception {
		String[] times = { "2023-01-02 00:00", "2023-01-01 12:00", "2023-01-01 00:00", "2022-12-31 23:59" };
		for (String time : times) {
			mongoTemplate.insert(new Alarm("p", time, 1, 0, "alarm", date(time)));
			mongoTemplate.insert(new Fault("p", time, true, "fault", date(time)));
			// Switch records are Faults put into their own collection by name; the other records
			// use the collection their class maps to.
			mongoTemplate.insert(new Fault("p", time, false, "shift", date(time)), "warn.onoffshift");
			mongoTemplate.insert(new SOE("p", time, 1, 0, "soe", date(time)));
		}
		AlarmService service = proxy(AlarmService.class);
		List<?>[] answers = { (List<?>) service.getAlarmRecord(date(times[2]), date(times[0])).getResult(),
				(List<?>) service.getFaultRecord(date(times[2]), date(times[0])).getResult(),
				(List<?>) service.getOnOffShiftRecord(date(times[2]), date(times[0])).getResult(),
				(List<?>) service.getSOERecord(date(times[2]), date(times[0])).getResult() };
		for (List<?> records : answers) {
			assertEquals(3, records.size());
		}
		// Ascending order puts times[2] first, times[1] second and times[0] third; times[3] falls
		// before the range.
		assertEquals(times[2], ((Alarm) answers[0].get(0)).getTagName());
		assertEquals(times[1], ((Fault) answers[1].get(1)).getTagName());
		assertEquals("shift", ((Fault) answers[2].get(2)).getInfo());
		assertEquals(times[0], ((SOE) answers[3].get(2)).getTagName());
	}
}
