package com.ht.svg.view;

import java.io.Serializable;

/**
 * One SVG view: its name (the file name less ".svg") and its file name.
 */
public class SvgViewModel implements Serializable {
	private static final long serialVersionUID = -4417092736184270212L;
	private String name;
	private String fileName;

	public SvgViewModel() {
	}

	public SvgViewModel(String name, String fileName) {
		this.name = name;
		this.fileName = fileName;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return fileName;
	}
}
