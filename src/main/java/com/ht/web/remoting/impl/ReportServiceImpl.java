/*
 * Builds energy reports. Each report method turns its input into rows, and report writes those
 * rows, after a header line, as comma-separated text to the file reportName in the report folder
 * before answering them. The comparison reports get usage from TagVarServiceImpl, which subtracts
 * two meter readings kept in Mongo, and filter variables by type through its TagServiceImpl.
 * upload and download work on files under the same folder, by a path relative to it.
 */
package com.ht.web.remoting.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ht.util.DateType;
import com.ht.util.DateUtil;
import com.ht.web.mongo.domain.YCHistoryData;
import com.ht.web.remoting.HessianResponse;
import com.ht.web.remoting.ReportService;

/**
 * Each report is written as the CSV file reportName of the report folder, and its rows answered.
 */
public class ReportServiceImpl implements ReportService {
	private File reportDir;
	private TagVarServiceImpl tagVarService;

	public ReportServiceImpl(File reportDir, TagVarServiceImpl tagVarService) {
		this.reportDir = reportDir;
		this.tagVarService = tagVarService;
	}

	@Override
	public void upload(String path, InputStream inputStream) throws Exception {
		// path is resolved under reportDir. Missing parent folders are created, so a nested path
		// such as a/b.csv works, and an existing file is replaced.
		File file = new File(reportDir, path);
		file.getParentFile().mkdirs();
		Files.copy(inputStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	@Override
	public InputStream download(String path, String reportName) throws Exception {
		return new FileInputStream(new File(new File(reportDir, path), reportName));
	}

	private static String cell(Object value) {
		if (value instanceof Date) {
			// Dates are written to the second in the default time zone.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value);
		}
		// A null value becomes an empty cell, e.g. a ratio with no base.
		return value == null ? "" : value.toString();
	}

	/**
	 * Writes the first line (reportName, start and end) and the rows, then answers the rows.
	 */
	private HessianResponse report(String reportName, Date startTime, Date endTime,
			List<Object[]> rows) throws Exception {
		// The header goes into a copy, so the rows answered to the caller stay without it.
		List<Object[]> lines = new ArrayList<Object[]>(rows);
		lines.add(0, new Object[] { reportName, startTime, endTime });
		StringBuilder text = new StringBuilder();
		for (Object[] line : lines) {
			for (int i = 0; i < line.length; i++) {
				// A comma goes between cells and a newline after the last one, e.g. {"m1", 12.5,
				// null} gives "m1,12.5,".
				text.append(cell(line[i])).append(i < line.length - 1 ? "," : "\n");
			}
		}
		reportDir.mkdirs();
		// Files.write replaces any earlier report of the same name.
		Files.write(new File(reportDir, reportName).toPath(), text.toString().getBytes("UTF-8"));
		return HessianResponse.success(rows);
	}

	@Override
	public HessianResponse ycHistory(String reportName, Date startTime, Date endTime,
			List<YCHistoryData> dataList) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (YCHistoryData data : dataList) {
			// One row per record: variable name, time and value, in the order of dataList.
			rows.add(new Object[] { data.getId().getVarName(), data.getId().getDatetime(), data.getValue() });
		}
		return report(reportName, startTime, endTime, rows);
	}

	/**
	 * Compares the usage over period(dateType, date) with the period that starts one step of the
	 * given level before it.
	 */
	private HessianResponse compare(DateType dateType, String reportName, Date date,
			List<String> items, String type, int level) throws Exception {
		Date[] period = DateUtil.period(dateType, date);
		// Example for tongBi at the month level with a date in March 2023: the period runs from 1
		// March to 1 April 2023. Stepping back one year from 1 March gives 1 March 2022, so the
		// previous period is March 2022. huanBi steps back one month instead and gets February
		// 2023.
		Date[] previousPeriod = DateUtil.period(dateType, DateUtil.add(level, period[0], -1));
		List<Object[]> rows = new ArrayList<Object[]>();
		for (String name : items) {
			if (tagVarService.tagService.hasType(name, type)) {
				double current = tagVarService.usage(name, period[0], period[1]);
				double previous = tagVarService.usage(name, previousPeriod[0], previousPeriod[1]);
				// The ratio is null when the previous usage is 0, so there is no division by zero;
				// e.g. current 120 and previous 100 give 0.2.
				rows.add(new Object[] { name, current, previous,
						previous == 0 ? null : (current - previous) / previous });
			}
		}
		// The header carries only the current period, not the one compared with.
		return report(reportName, period[0], period[1], rows);
	}

	@Override
	public HessianResponse tongBi(DateType dateType, String reportName, Date date,
			List<String> items, String type) throws Exception {
		// tongBi compares with the same period one year earlier, whatever dateType is.
		return compare(dateType, reportName, date, items, type, DateType.YEARLY.ordinal());
	}

	@Override
	public HessianResponse huanBi(DateType dateType, String reportName, Date date,
			List<String> items, String type) throws Exception {
		// huanBi compares with the period just before, one step of dateType's own level earlier.
		return compare(dateType, reportName, date, items, type, dateType.ordinal());
	}

	@Override
	public HessianResponse energyCmp(DateType dateType, String reportName, Date date,
			List<String> names, List<String> infos) throws Exception {
		// energyCmp is normalCmp with no type filter.
		return normalCmp(dateType, reportName, date, names, infos, null);
	}

	/**
	 * A row per listed variable of that type (of any type when type is null): its info, its name
	 * and its usage over period(dateType, date).
	 */
	@Override
	public HessianResponse normalCmp(DateType dateType, String reportName, Date date,
			List<String> names, List<String> infos, String type) throws Exception {
		Date[] period = DateUtil.period(dateType, date);
		List<Object[]> rows = new ArrayList<Object[]>();
		// names and infos are paired by index, so infos needs at least as many entries as names.
		for (int i = 0; i < names.size(); i++) {
			String name = names.get(i);
			if (type == null || tagVarService.tagService.hasType(name, type)) {
				rows.add(new Object[] { infos.get(i), name, tagVarService.usage(name, period[0], period[1]) });
			}
		}
		return report(reportName, period[0], period[1], rows);
	}
}
