/*
 * Declares remote report operations: storing and fetching report streams by path, and building
 * reports either over a start-to-end range or around one date with a DateType, with results
 * returned as HessianResponse.
 */
package com.ht.web.remoting;

import com.ht.util.DateType;
import com.ht.web.mongo.domain.YCHistoryData;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

public interface ReportService {
	void upload(String path,InputStream inputStream) throws Exception;

	/**
	 * Returns report content as a stream, looked up by path and report name, rather than wrapped
	 * in a HessianResponse.
	 */
	InputStream download(String path,String reportName) throws Exception;

	HessianResponse ycHistory(String reportName, Date startTime, Date endTime,List<YCHistoryData> dataList) throws Exception;

	/**
	 * tongBi and huanBi take identical parameters, so callers choose between them by method, not
	 * by argument.
	 */
	HessianResponse tongBi(DateType dateType, String reportName, Date date,List<String> items,String type) throws Exception;

	HessianResponse huanBi(DateType dateType, String reportName, Date date,List<String> items,String type) throws Exception;
	
	HessianResponse energyCmp(DateType dateType, String reportName, Date date,List<String> names,List<String> infos) throws Exception;
	
	HessianResponse normalCmp(DateType dateType, String reportName, Date date,List<String> names,List<String> infos,String type) throws Exception;
}
