package com.ht.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ht.tags.TagDriver;

/**
 * Stand-in for the acquisition front end that holds the devices: keeps the last value written to
 * each varId and reads it back; a varId never written reads as null.
 */
public class MemoryTagDriver implements TagDriver {
	private Map<String, Object> values = new ConcurrentHashMap<String, Object>();

	@Override
	public Object read(String varId) {
		return values.get(varId);
	}

	@Override
	public void write(String varId, Object value) {
		values.put(varId, value);
	}
}
