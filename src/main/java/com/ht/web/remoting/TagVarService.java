/*
 * Declares remote tag-variable calls: current values for a set of names, yk and yt commands,
 * manual YMHistoryData entry keyed by string, and history or statistic queries chosen by DateType,
 * type and variable-type list.
 */
package com.ht.web.remoting;

import com.ht.util.DateType;
import com.ht.web.mongo.domain.YMHistoryData;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TagVarService {

	HessianResponse getVarDataValue(Set<String> nameSet) throws Exception;

	HessianResponse yk(String tagName, boolean yK) throws Exception;

	HessianResponse yt(String tagName, double yt) throws Exception;

	HessianResponse manualInput(Map<String, YMHistoryData> manualInputMap)
			throws Exception;

	HessianResponse getTagValue(List<String> tagNameList, Date date)
			throws Exception;

	HessianResponse getYMHistoryData(DateType dateType, String type,
			List<String> varTypelist, Date startTime, Date endTime)
			throws Exception;

	/**
	 * getYMStatisticData takes a single date, while getYMStatisticData2 takes a start and end
	 * range with otherwise the same parameters.
	 */
	HessianResponse getYMStatisticData(DateType dateType, String type,
			List<String> varTypelist, Date date) throws Exception;

	HessianResponse getYMStatisticData2(DateType dateType, String type,
			List<String> varTypelist, Date startTime, Date endTime)
			throws Exception;

	HessianResponse getTagVarHistoryData(String[] tagNames, Date startTime,
			Date endTime) throws Exception;
}
