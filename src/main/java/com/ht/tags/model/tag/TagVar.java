/*
 * Describes one variable: its tag path and name, a type, an id, two index references, a rated
 * power and an index node, all as strings, plus two flags for manual variables. Values come in
 * through the full constructor or setters and are read back through getters; the manual flag has
 * no setter, so only the full constructor can set it.
 */
package com.ht.tags.model.tag;

import java.io.Serializable;

/**
 * 变量
 * 
 */
public class TagVar implements Serializable {
	private static final long serialVersionUID = -9152472112080789575L;
	private String tagPath;
	private String name;
	/**
	 * The fields from type on are protected, so subclasses can read and set them directly.
	 */
	protected String type;
	protected String varId;
	protected String energyIndex;
	protected String normalIndex;
	/**
	 * Kept as text, so any numeric use needs parsing by the caller.
	 */
	protected String ratedPower;
	protected String indexNode;
	private boolean isManual = false;// 是否是手动变量(采集混合编程变量)
	private boolean isParent = false;// 是否为手动变量的父节点

	public TagVar() {
	}

	/**
	 * The flag arguments come first, in the order isParent then isManual, the reverse of their
	 * field declarations; swapping them marks the wrong flag.
	 */
	public TagVar(boolean isParent, boolean isManual, String tagPath,
			String name, String type, String varId, String energyIndex, String normalIndex,
			String ratedPower, String indexNode) {
		this.isParent = isParent;
		this.isManual = isManual;
		this.tagPath = tagPath;
		this.name = name;
		this.type = type;
		this.varId = varId;
		this.energyIndex = energyIndex;
		this.normalIndex = normalIndex;
		this.ratedPower = ratedPower;
		this.indexNode = indexNode;
	}

	public boolean isParent() {
		return isParent;
	}

	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}

	public boolean isManual() {
		return isManual;
	}

	public String getTagPath() {
		return tagPath;
	}

	public void setTagPath(String tagPath) {
		this.tagPath = tagPath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVarId() {
		return varId;
	}

	public void setVarId(String varId) {
		this.varId = varId;
	}

	public String getEnergyIndex() {
		return energyIndex;
	}

	public void setEnergyIndex(String energyIndex) {
		this.energyIndex = energyIndex;
	}

	public String getNormalIndex() {
		return normalIndex;
	}

	public void setNormalIndex(String normalIndex) {
		this.normalIndex = normalIndex;
	}

	public String getRatedPower() {
		return ratedPower;
	}

	public void setRatedPower(String ratedPower) {
		this.ratedPower = ratedPower;
	}

	public String getIndexNode() {
		return indexNode;
	}

	public void setIndexNode(String indexNode) {
		this.indexNode = indexNode;
	}
}
