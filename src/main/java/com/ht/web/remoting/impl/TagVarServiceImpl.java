/*
 * Serves tag variable values from two sources. Live values are read and written through the
 * TagDriver by each variable's varId, found by name in TagServiceImpl. History is kept in Mongo,
 * with meter (YM) readings in one collection per variable name, keyed by time in id. reading finds
 * the value in force at a time, and usage subtracts two readings. The history and statistic
 * answers step through time with DateUtil and call these for each step. ReportServiceImpl calls
 * usage and tagService directly, which is why both are package-visible.
 */
package com.ht.web.remoting.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.data.domain.Sort;
import org.springframework.data.domain.Sort.Direction;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

import com.ht.tags.TagDriver;
import com.ht.tags.model.tag.TagVar;
import com.ht.util.DateType;
import com.ht.util.DateUtil;
import com.ht.web.mongo.domain.EnergyStatisticData;
import com.ht.web.mongo.domain.EnergyStatisticDataID;
import com.ht.web.mongo.domain.EnergyStatisticDataValue;
import com.ht.web.mongo.domain.YCHistoryData;
import com.ht.web.mongo.domain.YMHistoryData;
import com.ht.web.remoting.HessianResponse;
import com.ht.web.remoting.TagVarService;

/**
 * Each YM variable's readings live in the collection named after the variable.
 */
public class TagVarServiceImpl implements TagVarService {
	private MongoTemplate mongoTemplate;
	/**
	 * Package-visible so ReportServiceImpl can filter names by type through it.
	 */
	TagServiceImpl tagService;
	private TagDriver tagDriver;

	public TagVarServiceImpl(MongoTemplate mongoTemplate, TagServiceImpl tagService, TagDriver tagDriver) {
		this.mongoTemplate = mongoTemplate;
		this.tagService = tagService;
		this.tagDriver = tagDriver;
	}

	/**
	 * The latest reading at or before time; when there is none the earliest; with no reading 0.
	 */
	double reading(String name, Date time) {
		// Keeping ids at or before time, sorted descending, findOne takes the latest such reading.
		YMHistoryData data = mongoTemplate.findOne(new Query(Criteria.where("id").lte(time))
				.with(Sort.by(Direction.DESC, "id")), YMHistoryData.class, name);
		if (data == null) {
			// When every reading is after time, the earliest is taken. So a usage span lying
			// wholly before the first reading comes to 0.
			data = mongoTemplate.findOne(new Query().with(Sort.by("id")), YMHistoryData.class, name);
		}
		return data == null ? 0 : data.getValue().doubleValue();
	}

	double usage(String name, Date startTime, Date endTime) {
		// e.g. readings of 100 on 1 January and 160 on 1 February give a January usage of 60. A
		// span after the last reading also comes to 0.
		return reading(name, endTime) - reading(name, startTime);
	}

	@Override
	public HessianResponse getVarDataValue(Set<String> nameSet) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (String name : nameSet) {
			TagVar tagVar = tagService.getTagVar(name);
			if (tagVar != null) {
				// Names missing from the tag model are left out of the map; the others carry
				// whatever the driver returns.
				values.put(name, tagDriver.read(tagVar.getVarId()));
			}
		}
		return HessianResponse.success(values);
	}

	private HessianResponse write(String tagName, Object value) {
		TagVar tagVar = tagService.getTagVar(tagName);
		if (tagVar == null) {
			// An unknown name answers a failure without touching the driver; otherwise the value
			// is written and the result is null.
			return HessianResponse.failure("No variable named " + tagName);
		}
		tagDriver.write(tagVar.getVarId(), value);
		return HessianResponse.success(null);
	}

	@Override
	public HessianResponse yk(String tagName, boolean yK) {
		// yk and yt share write; the value is boxed to a Boolean or a Double.
		return write(tagName, yK);
	}

	@Override
	public HessianResponse yt(String tagName, double yt) {
		return write(tagName, yt);
	}

	@Override
	public HessianResponse manualInput(Map<String, YMHistoryData> manualInputMap) {
		for (Map.Entry<String, YMHistoryData> entry : manualInputMap.entrySet()) {
			// The map key names the collection, that is the variable. save inserts, or replaces a
			// reading that has the same id.
			mongoTemplate.save(entry.getValue(), entry.getKey());
		}
		return HessianResponse.success(null);
	}

	@Override
	public HessianResponse getTagValue(List<String> tagNameList, Date date) {
		Map<String, Double> values = new HashMap<String, Double>();
		for (String name : tagNameList) {
			values.put(name, reading(name, date));
		}
		return HessianResponse.success(values);
	}

	@Override
	public HessianResponse getYMHistoryData(DateType dateType, String type,
			List<String> varTypelist, Date startTime, Date endTime) {
		int level = dateType.ordinal();
		Map<String, List<YMHistoryData>> result = new HashMap<String, List<YMHistoryData>>();
		for (String name : varTypelist) {
			if (tagService.hasType(name, type)) {
				List<YMHistoryData> list = new ArrayList<YMHistoryData>();
				// Points start at the truncated start and include endTime when it falls on a step;
				// e.g. at the day level from 1 Jan 10:00 to 3 Jan 00:00 they are 1, 2 and 3 Jan.
				for (Date time = DateUtil.truncate(level, startTime); !time.after(endTime); time = DateUtil.add(level, time, 1)) {
					list.add(new YMHistoryData(time, reading(name, time)));
				}
				result.put(name, list);
			}
		}
		return HessianResponse.success(result);
	}

	@Override
	public HessianResponse getYMStatisticData(DateType dateType, String type,
			List<String> varTypelist, Date date) {
		Date[] period = DateUtil.period(dateType, date);
		// Covers the whole year, month or day that holds date.
		return getYMStatisticData2(dateType, type, varTypelist, period[0], period[1]);
	}

	/**
	 * One statistic for each variable of that type and each step, one level finer than dateType,
	 * that starts from startTime to before endTime.
	 */
	@Override
	public HessianResponse getYMStatisticData2(DateType dateType, String type,
			List<String> varTypelist, Date startTime, Date endTime) {
		// One level finer: a year is split into months, a month into days, and a day into hours,
		// the last entry of DateUtil's fields.
		int level = dateType.ordinal() + 1;
		List<EnergyStatisticData> result = new ArrayList<EnergyStatisticData>();
		for (String name : varTypelist) {
			if (tagService.hasType(name, type)) {
				// endTime is excluded, so a year gives 12 monthly steps. Each step holds the usage
				// from its start to the next step's start and stores that next start with the
				// value.
				for (Date time = DateUtil.truncate(level, startTime); time.before(endTime);) {
					Date next = DateUtil.add(level, time, 1);
					EnergyStatisticData data = new EnergyStatisticData();
					data.setId(new EnergyStatisticDataID(time, name));
					data.setValue(new EnergyStatisticDataValue(usage(name, time, next), next));
					result.add(data);
					time = next;
				}
			}
		}
		return HessianResponse.success(result);
	}

	@Override
	public HessianResponse getTagVarHistoryData(String[] tagNames, Date startTime, Date endTime) {
		// YC history is read from the collection YCHistoryData maps to. The shared closed-range
		// query on id.datetime is narrowed to the listed names and sorted by time.
		return HessianResponse.success(mongoTemplate.find(
				AlarmServiceImpl.between("id.datetime", startTime, endTime).addCriteria(
						Criteria.where("id.varName").in(Arrays.asList(tagNames))), YCHistoryData.class));
	}
}
