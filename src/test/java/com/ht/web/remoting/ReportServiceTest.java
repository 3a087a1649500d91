/*
 * Exercises the report service over Hessian: file upload and download, a YC history CSV,
 * year-on-year and period-on-period comparisons, and energy comparisons. Each test stores its own
 * proxy in the service field before download is used, and seeds readings so the expected figures
 * follow from cumulative meter values.
 */
package com.ht.web.remoting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ht.util.DateType;
import com.ht.web.mongo.domain.YCHistoryData;

public class ReportServiceTest extends RemotingTestBase {
	private ReportService service;

	/**
	 * Reads the whole stream as UTF-8 text; the calling test must set service first.
	 */
	private String download(String path, String reportName) throws Exception {
		InputStream in = service.download(path, reportName);
		String text = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return text;
	}

	@Test
	public void reportFiles() throws Exception {
		service = proxy(ReportService.class);
		// The uploaded path is read back as folder plus file name, so "monthly/energy.xls" comes
		// back through ("monthly", "energy.xls").
		service.upload("monthly/energy.xls", new ByteArrayInputStream("bytes".getBytes("UTF-8")));
		assertEquals("bytes", download("monthly", "energy.xls"));
		try {
			download("monthly", "missing.xls");
			// A missing report has to reach the client as FileNotFoundException.
			fail();
		} catch (FileNotFoundException e) {
		}
	}

	@Test
	public void ycHistory() throws Exception {
		service = proxy(ReportService.class);
		service.ycHistory("yc.csv", date("2021-05-01 00:00"), date("2021-05-02 00:00"),
				Arrays.asList(new YCHistoryData("officePower", date("2021-05-01 10:00"), 1.5)));
		// The header row holds the file name and both bounds, each data row the name, time and
		// value, with times written to the second.
		assertEquals("yc.csv,2021-05-01 00:00:00,2021-05-02 00:00:00\nofficePower,2021-05-01 10:00:00,1.5\n",
				download(".", "yc.csv"));
	}

	@Test
	public void tongBiAndHuanBi() throws Exception {
		readings("officePower", "2020-03-01 00:00", 0, "2020-04-01 00:00", 50, "2021-02-01 00:00", 130,
				"2021-03-01 00:00", 150, "2021-04-01 00:00", 250);
		readings("labPower");
		service = proxy(ReportService.class);
		List<String> items = Arrays.asList("officePower", "officeWater", "labPower");
		// March 2021 usage for officePower is 250 - 150 = 100, March 2020 is 50 - 0 = 50, so the
		// ratio is (100 - 50) / 50 = 1.0; only two rows come back, officeWater not among them.
		List<?> tongBi = (List<?>) service.tongBi(DateType.MONTHLY, "tongbi.csv", date("2021-03-15 00:00"), items, "electric").getResult();
		assertEquals(2, tongBi.size());
		assertArrayEquals(new Object[] { "officePower", 100.0, 50.0, 1.0 }, (Object[]) tongBi.get(0));
		// labPower's collection is empty, so both usages are 0.0 and the ratio is null rather than
		// a division by zero.
		assertArrayEquals(new Object[] { "labPower", 0.0, 0.0, null }, (Object[]) tongBi.get(1));
		List<?> huanBi = (List<?>) service.huanBi(DateType.MONTHLY, "huanbi.csv", date("2021-03-15 00:00"), items, "electric").getResult();
		// The previous month, February 2021, used 150 - 130 = 20, so the ratio is (100 - 20) / 20
		// = 4.0.
		assertArrayEquals(new Object[] { "officePower", 100.0, 20.0, 4.0 }, (Object[]) huanBi.get(0));
	}

	@Test
	public void comparisons() throws Exception {
		readings("officeWater", "2021-03-01 00:00", 5, "2021-04-01 00:00", 7);
		service = proxy(ReportService.class);
		List<String> names = Arrays.asList("officePower", "officeWater");
		List<String> infos = Arrays.asList("Office power", "Office water");
		// Expected row of display info, name and usage, where March water usage is 7 - 5 = 2.0.
		Object[] water = { "Office water", "officeWater", 2.0 };
		List<?> energy = (List<?>) service.energyCmp(DateType.MONTHLY, "energy.csv", date("2021-03-15 00:00"), names, infos).getResult();
		assertEquals(2, energy.size());
		assertArrayEquals(water, (Object[]) energy.get(1));
		List<?> normal = (List<?>) service.normalCmp(DateType.MONTHLY, "normal.csv", date("2021-03-15 00:00"), names, infos, "water").getResult();
		// Filtering by the "water" type leaves just the water row.
		assertEquals(1, normal.size());
		assertArrayEquals(water, (Object[]) normal.get(0));
	}
}
