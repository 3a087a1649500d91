/*
 * Checks the SVG service over Hessian: it must list exactly one view, overview, serve its file
 * byte for byte as stored under data/svg, and raise FileNotFoundException for an unknown file
 * name.
 */
package com.ht.web.remoting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import com.ht.svg.view.SvgViewModel;

public class SVGServiceTest extends RemotingTestBase {

	@Test
	public void views() throws Exception {
		SVGService service = proxy(SVGService.class);
		List<SvgViewModel> views = service.getSVGViewModelList();
		assertEquals(1, views.size());
		assertEquals("overview", views.get(0).getName());
		InputStream in = service.download(views.get(0).getFileName());
		// The expected bytes come from disk, so the test needs data/svg under the working
		// directory.
		assertArrayEquals(Files.readAllBytes(new File("data/svg/overview.svg").toPath()), in.readAllBytes());
		in.close();
		try {
			service.download("missing.svg");
			fail();
		} catch (FileNotFoundException e) {
		}
	}
}
