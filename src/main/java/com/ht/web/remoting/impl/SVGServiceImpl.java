/*
 * Lists and serves SVG views from one folder. The list holds every file whose name ends in .svg,
 * sorted by file name, with the view name being the file name less its extension. download opens
 * the named file of that folder.
 */
package com.ht.web.remoting.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ht.svg.view.SvgViewModel;
import com.ht.web.remoting.SVGService;

/**
 * Serves the .svg files of the svg folder.
 */
public class SVGServiceImpl implements SVGService {
	private File svgDir;

	public SVGServiceImpl(File svgDir) {
		this.svgDir = svgDir;
	}

	@Override
	public List<SvgViewModel> getSVGViewModelList() {
		List<SvgViewModel> views = new ArrayList<SvgViewModel>();
		String[] fileNames = svgDir.list();
		// list() gives bare names in no set order; sorting makes the views come back in file-name
		// order.
		Arrays.sort(fileNames);
		for (String fileName : fileNames) {
			if (fileName.endsWith(".svg")) {
				// Removing the last four characters drops ".svg", e.g. pump.svg gives the view
				// pump.
				views.add(new SvgViewModel(fileName.substring(0, fileName.length() - 4), fileName));
			}
		}
		return views;
	}

	@Override
	public InputStream download(String fileName) throws Exception {
		return new FileInputStream(new File(svgDir, fileName));
	}
}
