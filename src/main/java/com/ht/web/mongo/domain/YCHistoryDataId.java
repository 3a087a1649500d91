/*
 * Composite key pairing a variable name with a timestamp, embedded as the _id of a YCHistoryData
 * document.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;

public class YCHistoryDataId implements Serializable{
	private static final long serialVersionUID = -1601525079643796628L;
	private String varName;
	private Date datetime;
	
	public YCHistoryDataId(){}
	/**
	 * Takes datetime first and varName second, the reverse of the field order.
	 */
	public YCHistoryDataId(Date datetime,String varName){
		this.datetime = datetime;
		this.varName = varName;
	}
	public Date getDatetime() {
		return datetime;
	}
	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
	public String getVarName() {
		return varName;
	}
	public void setVarName(String varName) {
		this.varName = varName;
	}
	
}
