/*
 * Declares remote lookups of tag and building indexes returning HessianResponse; two of them take
 * a string key naming the index or building.
 */
package com.ht.web.remoting;

public interface TagService {

	HessianResponse getEnergyTagVarByIndex(String buildingKey)
			throws Exception;

	HessianResponse getMainTagIndex() throws Exception;

	HessianResponse getNormalAndEnergyIndex() throws Exception;

	HessianResponse getBuildingIndex() throws Exception;

	HessianResponse getBuildingInfoByIndex(String indexName) throws Exception;

	HessianResponse getAllTagVar() throws Exception;
}
