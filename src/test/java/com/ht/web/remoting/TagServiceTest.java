/*
 * Checks the tag service over Hessian against the tag configuration the server loads: the full tag
 * variable list, lookups by index path, the index trees and the building index. Each result comes
 * wrapped and getResult is cast to the list or map that call returns.
 */
package com.ht.web.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ht.tags.model.index.IndexTreeNode;
import com.ht.tags.model.tag.TagVar;

public class TagServiceTest extends RemotingTestBase {

	@Test
	public void tagVariables() throws Exception {
		TagService service = proxy(TagService.class);
		List<?> all = (List<?>) service.getAllTagVar().getResult();
		assertEquals(5, all.size());
		TagVar water = (TagVar) all.get(1);
		assertTrue(water.isManual() && water.getNormalIndex() == null);
		List<?> office = (List<?>) service.getEnergyTagVarByIndex("Campus/Office").getResult();
		assertEquals(2, office.size());
		assertEquals("officeWater", ((TagVar) office.get(1)).getName());
		// "Campus/Off" is a prefix of "Campus/Office" yet matches nothing, so lookup goes by the
		// whole path.
		assertEquals(0, ((List<?>) service.getEnergyTagVarByIndex("Campus/Off").getResult()).size());
	}

	@Test
	public void treesAndBuildings() throws Exception {
		TagService service = proxy(TagService.class);
		IndexTreeNode root = (IndexTreeNode) ((List<?>) service.getMainTagIndex().getResult()).get(0);
		IndexTreeNode lighting = root.getChildren().get(0);
		assertEquals("Lighting", lighting.getName());
		// assertSame requires the child's parent link to be the very root object after the Hessian
		// round trip, so shared references in the tree must survive serialization.
		assertSame(root, lighting.getParent());
		Map<?, ?> index = (Map<?, ?>) service.getNormalAndEnergyIndex().getResult();
		assertEquals("Zones", ((List<?>) index.get("NORMAL")).get(0).toString());
		assertEquals("Campus", ((List<?>) index.get("ENERGY")).get(0).toString());
		List<?> buildings = (List<?>) service.getBuildingIndex().getResult();
		assertEquals(2, buildings.size());
		IndexTreeNode office = (IndexTreeNode) buildings.get(0);
		// A building prints as its name followed by its area in m2.
		assertEquals("Office(1200.5 m2)", office.toString());
		assertEquals("Campus", office.getIndexName());
		assertEquals(2, ((List<?>) service.getBuildingInfoByIndex("Campus").getResult()).size());
		// An index without buildings gives an empty list rather than an error.
		assertEquals(0, ((List<?>) service.getBuildingInfoByIndex("Zones").getResult()).size());
	}
}
