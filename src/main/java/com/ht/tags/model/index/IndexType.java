package com.ht.tags.model.index;

/**
 * 索引树的节点类别，主要分为主要（MAIN），能耗（ENERGY），其他（NORMAL）
 * 
 */
public enum IndexType {

	/**
	 * 主要索引（国家建筑节能导则中的索引） 例如空调、照明、收费区综合
	 */
	MAIN,
	/**
	 * 能耗，主要指电能、水能等能源消耗
	 */
	ENERGY,
	/**
	 * 正常索引，即按照分区、分类、分支路的日常索引树
	 */
	NORMAL;
}
