/*
 * Three time granularities for grouping data: by year, month or day.
 */
package com.ht.util;

/**
 * 时间类别，有按年、按月、按日三个
 * 
 */
public enum DateType {
	YEARLY, MONTHLY, DAILY;
}
