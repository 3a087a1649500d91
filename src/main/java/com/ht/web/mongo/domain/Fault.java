/*
 * Stores one fault event in the MongoDB collection "warn.fault": tag path and name, a boolean
 * state, a text note, when it occurred and an optional resume time. As a Jetty JSON.Convertible it
 * writes itself to a map, with dates as epoch milliseconds, and fromJSON reads that same map back.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.eclipse.jetty.util.ajax.JSON;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 告警型变量的值
 * 
 */
@Document(collection = "warn.fault")
public class Fault implements JSON.Convertible, Serializable{
	private static final long serialVersionUID = 4303505562946026115L;
	@Id private String id;
	private String tagPath;
	private String tagName;
	private boolean value;
	private String info;
	@Indexed
	private Date datetime;
	/**
	 * Left null by both constructors; toJSON writes it only when set, and fromJSON reads it only
	 * when the key is present.
	 */
	private Date resumeTime;
	
	public Fault(){
	}
	public Fault(String tagPath,String tagName,boolean value,String info,Date datetime){
		this.tagPath = tagPath;
		this.tagName = tagName;
		this.value = value;
		this.info = info;
		this.datetime = datetime;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTagPath() {
		return tagPath;
	}
	public void setTagPath(String tagPath) {
		this.tagPath = tagPath;
	}
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public boolean isValue() {
		return value;
	}
	public void setValue(boolean value) {
		this.value = value;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public Date getDatetime() {
		return datetime;
	}
	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}
	
	public Date getResumeTime() {
		return resumeTime;
	}
	public void setResumeTime(Date resumeTime) {
		this.resumeTime = resumeTime;
	}

	@Override
	public void toJSON(JSON.Output out) {
		out.addClass(this.getClass());
		out.add("id",id);
		out.add("tagPath",tagPath);
		out.add("tagName",tagName);
		out.add("value",value);
		out.add("info",info);
		// datetime must be non-null, since getTime is called on it unconditionally.
		out.add("datetime",datetime.getTime());
		if(resumeTime != null){
			out.add("resumeTime",resumeTime.getTime());
		}
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void fromJSON(Map object) {
		this.id = (String)object.get("id");
		this.tagPath = (String)object.get("tagPath");
		this.tagName = (String)object.get("tagName");
		// The value must be a Boolean; a missing key gives null, and unboxing that throws
		// NullPointerException.
		this.value = (boolean)object.get("value");
		this.info = (String)object.get("info");
		// The cast to long unboxes through Long, so the stored milliseconds must be a Long.
		this.datetime = new Date((long)object.get("datetime"));
		if(object.containsKey("resumeTime")){
			this.resumeTime = new Date((long)object.get("resumeTime"));
		}
	}
}
