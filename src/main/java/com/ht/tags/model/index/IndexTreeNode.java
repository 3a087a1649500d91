/*
 * Models one node of a tree of named nodes, each with a path, an index category and optional area
 * figures. Constructors that take a parent append the new node to that parent's child list, so a
 * tree grows top-down from a root made by the two-argument constructor. Equality and hashing use
 * the path alone, so nodes with equal paths match in sets and maps wherever they sit.
 */
package com.ht.tags.model.index;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 索引树节点
 */
public class IndexTreeNode implements Serializable {
	private static final long serialVersionUID = 2061649463260920085L;
	private String name;// 测点名称
	private String path;
	private Double area = null;// 面积
	private Double airConditionArea = null;// 空调面积
	private Double heatingArea = null;// 供暖面积
	/**
	 * Defaults to NORMAL only for the no-argument constructor; every other constructor overwrites
	 * it.
	 */
	private IndexType indexType = IndexType.NORMAL;// 索引类别
	private String indexName;
	private String type;
	private List<IndexTreeNode> children = new ArrayList<IndexTreeNode>();
	private IndexTreeNode parent;

	public IndexTreeNode() {

	}

	/**
	 * Root form: no parent, and name, path and indexName all share one value.
	 */
	public IndexTreeNode(String name, IndexType indexType) {
		this.name = name;
		this.path = name;
		this.indexName = this.path;
		this.indexType = indexType;
	}

	public IndexTreeNode(IndexTreeNode parent, String name, String path,
			IndexType indexType) {
		// parent must be non-null, as it is dereferenced at once to register this node as its
		// child.
		this.parent = parent;
		this.parent.getChildren().add(this);
		this.name = name;
		this.path = path;
		this.indexType = indexType;
		this.indexName = this.path;
		// indexName keeps the path up to the first slash: "A/B/C" gives "A", while "A" stays "A";
		// path must be non-null.
		if (this.indexName.indexOf("/") >= 0) {
			this.indexName = this.indexName.substring(0,this.indexName.indexOf("/"));
		}
	}
	
	/**
	 * Same parent and indexName rules as the four-argument constructor; type and the three areas
	 * may each be null.
	 */
	public IndexTreeNode(IndexTreeNode parent, String name, String path,
			IndexType indexType, String type, Double area,
			Double airConditionArea, Double heatingArea) {
		this.parent = parent;
		this.parent.getChildren().add(this);
		this.name = name;
		this.path = path;
		this.indexType = indexType;
		this.type = type;
		this.area = area;
		this.airConditionArea =  airConditionArea;
		this.heatingArea = heatingArea;
		this.indexName = this.path;
		if (this.indexName.indexOf("/") >= 0) {
			this.indexName = this.indexName.substring(0,this.indexName.indexOf("/"));
		}
	}

	public List<IndexTreeNode> getChildren() {
		return children;
	}

	public IndexTreeNode getParent() {
		return parent;
	}

	@SuppressWarnings("unused")
	private void setParent(IndexTreeNode parent) {
		this.parent = parent;
	}

	public boolean isRoot() {
		if (this.parent == null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isLeaf() {
		if (this.children.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public IndexType getIndexType() {
		return indexType;
	}

	public String getType() {
		return type;
	}
	
	public Double getArea() {
		return area;
	}
	
	public Double getAirConditionArea(){
		return airConditionArea;
	}
	
	public Double getHeatingArea(){
		return heatingArea;
	}

	public String getIndexName() {
		return indexName;
	}

	@Override
	public String toString() {
		if (this.area != null) {			
			// No integer digit is forced and at most four decimals show, so name "Hall" with area
			// 120.5 gives "Hall(120.5 m2)", and an area of 0.5 shows as ".5".
			DecimalFormat df = new DecimalFormat(".####");
			return this.name + "(" + df.format(this.area) + " m2" + ")";
		}
		return name;
	}

	@Override
	public int hashCode() {
		return this.getPath().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IndexTreeNode) {
			return ((IndexTreeNode) obj).getPath().equals(this.getPath());
		}
		return false;
	}
}
