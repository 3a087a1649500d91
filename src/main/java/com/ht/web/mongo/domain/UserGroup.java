/*
 * Stores a named user group in the MongoDB collection "user.group" together with eight permission
 * flags. Every flag starts false, so a group made by the no-argument or name-only constructor
 * grants nothing until a setter or the full constructor turns flags on.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "user.group")
public class UserGroup implements Serializable{
	private static final long serialVersionUID = 8527432078429858729L;
	/**
	 * Null on a new group until MongoDB assigns an id when the document is first saved.
	 */
	@Id
	private String id;
	/**
	 * Indexed so finding a group by name uses a MongoDB index; the annotation does not make names
	 * unique.
	 */
	@Indexed
	private String name;
	/**
	 * Boxed Booleans, so a flag passed through the full constructor or a setter can be null, and a
	 * null flag throws when unboxed.
	 */
	private Boolean oprateRecord = false;
	private Boolean alarmRecord = false;
	private Boolean energyStatistic = false;
	private Boolean userEdit = false;
	private Boolean yk = false;
	private Boolean yt = false;
	private Boolean blinkingReset = false;
	private Boolean alarmAffirm = false;
	public UserGroup(){
	}
	public UserGroup(String name){
		this.name = name;
	}
	/**
	 * Arguments follow the field order, from oprateRecord through alarmAffirm; each is stored as
	 * given, null included.
	 */
	public UserGroup(String name,Boolean oprateRecord,Boolean alarmRecord,Boolean energyStatistic,Boolean userEdit,Boolean yk,Boolean yt,Boolean blinkingReset,Boolean alarmAffirm){
		this.name = name;
		this.oprateRecord = oprateRecord;
		this.alarmRecord = alarmRecord;
		this.energyStatistic = energyStatistic;
		this.userEdit = userEdit;
		this.yk = yk;
		this.yt = yt;
		this.blinkingReset = blinkingReset;
		this.alarmAffirm = alarmAffirm;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Boolean getOprateRecord() {
		return oprateRecord;
	}
	public void setOprateRecord(Boolean oprateRecord) {
		this.oprateRecord = oprateRecord;
	}
	public Boolean getAlarmRecord() {
		return alarmRecord;
	}
	public void setAlarmRecord(Boolean alarmRecord) {
		this.alarmRecord = alarmRecord;
	}
	public Boolean getEnergyStatistic() {
		return energyStatistic;
	}
	public void setEnergyStatistic(Boolean energyStatistic) {
		this.energyStatistic = energyStatistic;
	}
	public Boolean getUserEdit() {
		return userEdit;
	}
	public void setUserEdit(Boolean userEdit) {
		this.userEdit = userEdit;
	}
	public Boolean getYk() {
		return yk;
	}
	public void setYk(Boolean yk) {
		this.yk = yk;
	}
	public Boolean getYt() {
		return yt;
	}
	public void setYt(Boolean yt) {
		this.yt = yt;
	}
	public Boolean getBlinkingReset() {
		return blinkingReset;
	}
	public void setBlinkingReset(Boolean blinkingReset) {
		this.blinkingReset = blinkingReset;
	}
	public Boolean getAlarmAffirm() {
		return alarmAffirm;
	}
	public void setAlarmAffirm(Boolean alarmAffirm) {
		this.alarmAffirm = alarmAffirm;
	}
	
}
