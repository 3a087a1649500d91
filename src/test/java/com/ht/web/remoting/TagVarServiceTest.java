/*
 * Checks the tag variable service over Hessian: live writes and reads through the tag driver,
 * manual meter entries, usage statistics from cumulative meter readings, and YC history queries.
 * Meter collections are reset with readings before use, and each expected usage is the difference
 * between consecutive readings.
 */
package com.ht.web.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ht.util.DateType;
import com.ht.web.mongo.domain.EnergyStatisticData;
import com.ht.web.mongo.domain.YCHistoryData;
import com.ht.web.mongo.domain.YMHistoryData;

public class TagVarServiceTest extends RemotingTestBase {
	private static final List<String> NAMES = Arrays.asList("officePower", "officeWater", "nothing");

	@Test
	public void liveValuesAndControls() throws Exception {
		TagVarService service = proxy(TagVarService.class);
		service.yt("valveSetting", 21.5);
		service.yk("pumpSwitch", true);
		// A control on an unknown tag reports failure instead of throwing.
		assertFalse(service.yk("nothing", true).isSuccess());
		Map<?, ?> values = (Map<?, ?>) service.getVarDataValue(
				new HashSet<String>(Arrays.asList("valveSetting", "pumpSwitch", "nothing"))).getResult();
		// Only the two written tags come back; the unknown name is left out of the map.
		assertEquals(2, values.size());
		assertEquals(21.5, values.get("valveSetting"));
		assertEquals(true, values.get("pumpSwitch"));
	}

	@Test
	public void manualInput() throws Exception {
		readings("officeWater");
		TagVarService service = proxy(TagVarService.class);
		service.manualInput(Collections.singletonMap("officeWater", new YMHistoryData(date("2020-01-10 00:00"), 100)));
		service.manualInput(Collections.singletonMap("officeWater", new YMHistoryData(date("2020-01-20 00:00"), 150)));
		String[] times = { "2020-01-01 00:00", "2020-01-15 00:00", "2020-02-01 00:00" };
		// 1 Jan lies before any entry yet reads 100, 15 Jan reads the 10 Jan entry, and 1 Feb the
		// 20 Jan entry.
		double[] values = { 100, 100, 150 };
		for (int i = 0; i < times.length; i++) {
			Map<?, ?> result = (Map<?, ?>) service.getTagValue(NAMES, date(times[i])).getResult();
			assertEquals(values[i], result.get("officeWater"));
			// A name with no readings reads as 0.0 rather than being left out.
			assertEquals(0.0, result.get("nothing"));
		}
	}

	private static double usage(List<?> statistics, int index) {
		// The usage is the Number inside the value part of each EnergyStatisticData.
		return ((EnergyStatisticData) statistics.get(index)).getValue().getValue().doubleValue();
	}

	@Test
	public void statistics() throws Exception {
		readings("officePower", "2021-01-01 00:00", 0, "2021-02-01 00:00", 100, "2021-03-01 00:00", 250);
		readings("officeWater", "2021-01-01 00:00", 0, "2021-02-01 00:00", 9);
		TagVarService service = proxy(TagVarService.class);
		List<?> months = (List<?>) service.getYMStatisticData(DateType.YEARLY, "electric", NAMES,
				date("2021-06-15 10:00")).getResult();
		// One row per month of 2021, with rows 0 to 2 being officePower for January to March.
		assertEquals(12, months.size());
		EnergyStatisticData february = (EnergyStatisticData) months.get(1);
		assertEquals("officePower", february.getId().getVarName());
		assertEquals(date("2021-02-01 00:00"), february.getId().getDatetime());
		// The id holds the start of the month and the value the following reading's time, 1 Mar.
		assertEquals(date("2021-03-01 00:00"), february.getValue().getDatetime());
		// January is 100 - 0 = 100, February 250 - 100 = 150, and March has no later reading so it
		// counts 0.
		assertEquals(100, usage(months, 0), 0);
		assertEquals(150, usage(months, 1), 0);
		assertEquals(0, usage(months, 2), 0);
		List<?> hours = (List<?>) service.getYMStatisticData2(DateType.DAILY, "water", NAMES,
				date("2021-01-31 22:30"), date("2021-02-01 01:00")).getResult();
		assertEquals(3, hours.size());
		// Of the three rows, row 1 carries the whole 9 of water between the 0 and 9 readings.
		assertEquals(9, usage(hours, 1), 0);
		Map<?, ?> history = (Map<?, ?>) service.getYMHistoryData(DateType.MONTHLY, "electric", NAMES,
				date("2021-01-15 00:00"), date("2021-03-01 00:00")).getResult();
		List<?> readings = (List<?>) history.get("officePower");
		// Only officePower appears, keyed by name; its list starts with the 1 Jan reading before
		// the range start, so index 1 is 1 Feb and index 2 the 250 on 1 Mar.
		assertEquals(1, history.size());
		assertEquals(date("2021-02-01 00:00"), ((YMHistoryData) readings.get(1)).getId());
		assertEquals(250.0, ((YMHistoryData) readings.get(2)).getValue());
	}

	@Test
	public void ycHistory() throws Exception {
		mongoTemplate.insert(new YCHistoryData("officeWater", date("2021-05-01 12:00"), 2));
		mongoTemplate.insert(new YCHistoryData("officePower", date("2021-05-01 10:00"), 1));
		mongoTemplate.insert(new YCHistoryData("labPower", date("2021-05-01 11:00"), 3));
		mongoTemplate.insert(new YCHistoryData("officePower", date("2021-05-02 10:00"), 4));
		// labPower is not asked for and the 2 May row falls outside the day, leaving officePower
		// at 10:00 then officeWater at 12:00, in time order.
		List<?> data = (List<?>) proxy(TagVarService.class).getTagVarHistoryData(NAMES.toArray(new String[0]),
				date("2021-05-01 00:00"), date("2021-05-01 23:00")).getResult();
		assertEquals(2, data.size());
		assertEquals(1, ((YCHistoryData) data.get(0)).getValue().intValue());
		assertEquals("officeWater", ((YCHistoryData) data.get(1)).getId().getVarName());
	}
}
