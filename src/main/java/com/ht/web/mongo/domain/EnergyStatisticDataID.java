package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Key of one statistic: the variable's name and the start of its step.
 */
public class EnergyStatisticDataID implements Serializable{
	private static final long serialVersionUID = 2894637517325709164L;
	private String varName;
	private Date datetime;
	
	public EnergyStatisticDataID(){}
	public EnergyStatisticDataID(Date datetime,String varName){
		this.datetime = datetime;
		this.varName = varName;
	}
	public Date getDatetime() {
		return datetime;
	}
	public String getVarName() {
		return varName;
	}
}
