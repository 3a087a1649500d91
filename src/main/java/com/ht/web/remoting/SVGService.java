/*
 * Declares a remote source of SvgViewModel lists and of file contents streamed by file name.
 */
package com.ht.web.remoting;

import com.ht.svg.view.SvgViewModel;

import java.io.InputStream;
import java.util.List;

public interface SVGService {
	public List<SvgViewModel> getSVGViewModelList() throws Exception;

	public InputStream download(String fileName) throws Exception;
}
