/*
 * Holds one numeric value together with the time it applies to.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;

public class EnergyStatisticDataValue implements Serializable {
	private static final long serialVersionUID = 4442777260045994689L;
	/**
	 * Kept as Number, so integer and floating values are both accepted; readers convert as they
	 * need.
	 */
	private Number value;
	private Date datetime;
	
	public EnergyStatisticDataValue(){}
	public EnergyStatisticDataValue(Number value,Date datetime){
		this.value = value;
		this.datetime = datetime;
	}
	public Number getValue() {
		return value;
	}
	public void setValue(Number value) {
		this.value = value;
	}
	public Date getDatetime() {
		return datetime;
	}
	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
	
}
