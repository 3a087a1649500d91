/*
 * Holds one value per timestamp, the timestamp itself serving as the document id.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.FieldType;
import org.springframework.data.mongodb.core.mapping.MongoId;

public class YMHistoryData implements Serializable{
	private static final long serialVersionUID = 3789425172005146903L;
	/**
	 * FieldType.DATE_TIME stores this _id as a MongoDB date, so each timestamp can hold at most
	 * one document per collection.
	 */
	@MongoId(FieldType.DATE_TIME)
	private Date id;
	private Number value;
	public YMHistoryData(){}
	public YMHistoryData(Date id,Number value){
		this.id = id;
		this.value = value;
	}
	public Date getId() {
		return id;
	}
	public void setId(Date id) {
		this.id = id;
	}
	public Number getValue() {
		return value;
	}
	public void setValue(Number value) {
		this.value = value;
	}
	
}
