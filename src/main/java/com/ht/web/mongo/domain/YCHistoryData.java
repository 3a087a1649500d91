/*
 * Holds one value keyed by a composite id of variable name and time, which Spring Data stores as
 * the document _id.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;

public class YCHistoryData implements Serializable{
	private static final long serialVersionUID = -830560735038533414L;
	private YCHistoryDataId id;
	private Number value;
	public YCHistoryData(){}
	public YCHistoryData(String varName,Date datetime,Number value){
		// YCHistoryDataId takes the time first, the reverse of this constructor's order.
		this.id = new YCHistoryDataId(datetime, varName);
		this.value = value;
	}
	public YCHistoryDataId getId() {
		return id;
	}
	public void setId(YCHistoryDataId id) {
		this.id = id;
	}
	public Number getValue() {
		return value;
	}
	public void setValue(Number value) {
		this.value = value;
	}
	
}
