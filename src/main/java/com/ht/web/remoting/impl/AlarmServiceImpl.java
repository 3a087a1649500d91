/*
 * Answers the four kinds of warning records from Mongo by time range. Each getter names its record
 * class and collection and hands both to one query. That query keeps the records whose datetime
 * lies in the closed range and sorts them ascending. The between query is also used by the tag
 * variable and user services, on other fields.
 */
package com.ht.web.remoting.impl;

import java.util.Date;

import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

import com.ht.web.mongo.domain.Alarm;
import com.ht.web.mongo.domain.Fault;
import com.ht.web.mongo.domain.SOE;
import com.ht.web.remoting.AlarmService;
import com.ht.web.remoting.HessianResponse;

public class AlarmServiceImpl implements AlarmService {
	private MongoTemplate mongoTemplate;

	public AlarmServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}

	/**
	 * The records whose field is from startTime to endTime, both included, sorted by it.
	 */
	static Query between(String field, Date startTime, Date endTime) {
		// Sort.by with a bare field sorts ascending. gte and lte keep both ends, so a record at
		// exactly endTime is included.
		return new Query(Criteria.where(field).gte(startTime).lte(endTime)).with(Sort.by(field));
	}

	private HessianResponse find(Class<?> type, String collection, Date startTime, Date endTime) {
		// The collection is passed explicitly, which lets Fault records be read from two different
		// collections.
		return HessianResponse.success(mongoTemplate.find(between("datetime", startTime, endTime), type, collection));
	}

	@Override
	public HessianResponse getAlarmRecord(Date startTime, Date endTime) {
		return find(Alarm.class, "warn.alarm", startTime, endTime);
	}

	/**
	 * Switch change records have the shape of Fault and live in their own collection.
	 */
	@Override
	public HessianResponse getOnOffShiftRecord(Date startTime, Date endTime) {
		// Same class as getFaultRecord, but read from warn.onoffshift, so the two never mix.
		return find(Fault.class, "warn.onoffshift", startTime, endTime);
	}

	@Override
	public HessianResponse getFaultRecord(Date startTime, Date endTime) {
		return find(Fault.class, "warn.fault", startTime, endTime);
	}

	@Override
	public HessianResponse getSOERecord(Date startTime, Date endTime) {
		return find(SOE.class, "warn.soe", startTime, endTime);
	}
}
