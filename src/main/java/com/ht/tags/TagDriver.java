package com.ht.tags;

/**
 * The link to the acquisition front end that holds the devices: reads the current value of a
 * variable and writes a value to it, both by the variable's varId. WebServer creates the class
 * named by the tag.driver setting.
 */
public interface TagDriver {
	Object read(String varId);

	void write(String varId, Object value);
}
