/*
 * Declares remote queries for alarm, switch-change, fault and SOE records, each taking a start and
 * end Date and returning a HessianResponse.
 */
package com.ht.web.remoting;

import java.util.Date;

public interface AlarmService {

	
	HessianResponse getAlarmRecord(Date startTime, Date endTime) throws Exception;

	/**
	 * 获取开关变位事件的数据
	 */
	HessianResponse getOnOffShiftRecord(Date startTime, Date endTime)
			throws Exception;

	/**
	 * 获取故障记录的数据
	 */
	HessianResponse getFaultRecord(Date startTime, Date endTime)
			throws Exception;

	/**
	 * 获取SOE记录的数据
	 */
	HessianResponse getSOERecord(Date startTime, Date endTime) throws Exception;
}
