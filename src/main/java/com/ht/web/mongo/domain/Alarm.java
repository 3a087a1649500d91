/*
 * Stores one alarm event in the MongoDB collection "warn.alarm": the tag it came from, the
 * measured value, the setting it is compared with, a text note, when it occurred and, once known,
 * when it resumed. Through Jetty's JSON.Convertible the object turns into a map and back: toJSON
 * writes numbers as doubles and dates as epoch milliseconds, and fromJSON expects those same
 * shapes.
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
@Document(collection = "warn.alarm")
public class Alarm implements JSON.Convertible, Serializable{
	private static final long serialVersionUID = -2447674124984466990L;
	@Id private String id;
	private String tagPath;
	private String tagName;
	private Number value;
	private Number settingValue;
	private String info;
	/**
	 * Indexed so queries by occurrence time are served by a MongoDB index.
	 */
	@Indexed
	private Date datetime;
	/**
	 * Null until set; neither constructor fills it, and toJSON writes it only when present.
	 */
	private Date resumeTime;
	
	public Alarm(){
	}
	public Alarm(String tagPath,String tagName,Number value,Number settingValue,String info,Date datetime){
		this.tagPath = tagPath;
		this.tagName = tagName;
		this.value = value;
		this.settingValue = settingValue;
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
	
	public Date getResumeTime() {
		return resumeTime;
	}
	public void setResumeTime(Date resumeTime) {
		this.resumeTime = resumeTime;
	}
	public Number getSettingValue() {
		return settingValue;
	}
	public void setSettingValue(Number settingValue) {
		this.settingValue = settingValue;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	
	
	@Override
	public void toJSON(JSON.Output out) {
		// Records the class name so Jetty's JSON can rebuild an Alarm from the map.
		out.addClass(this.getClass());
		out.add("id",id);
		out.add("tagPath",tagPath);
		out.add("tagName",tagName);
		// value, settingValue and datetime must all be non-null here, since each is dereferenced.
		out.add("value",value.doubleValue());
		out.add("settingValue",settingValue.doubleValue());
		out.add("info",info);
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
		// Each numeric field must arrive as a Double, else the cast throws ClassCastException.
		this.value = (Double)object.get("value");
		this.settingValue = (Double)object.get("settingValue");
		this.info = (String)object.get("info");
		// Casting Object to long unboxes through Long, so datetime and resumeTime must be Long
		// values.
		this.datetime = new Date((long)object.get("datetime"));
		if(object.containsKey("resumeTime")){
			this.resumeTime = new Date((long)object.get("resumeTime"));
		}
	}
}
