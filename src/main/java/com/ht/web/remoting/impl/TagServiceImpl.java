/*
 * Loads the tag model once, in the constructor, from two comma-separated files in the data folder,
 * then answers every lookup from memory. tags.csv gives one TagVar per line, keyed by its fourth
 * cell, the name. index.csv gives index tree nodes keyed by path, where a node's parent is the
 * path before its last slash. Both maps keep file order, so the lists answered follow that order.
 * TagVarServiceImpl and ReportServiceImpl use getTagVar and hasType to resolve and filter variable
 * names.
 */
package com.ht.web.remoting.impl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ht.tags.model.index.IndexTreeNode;
import com.ht.tags.model.index.IndexType;
import com.ht.tags.model.tag.TagVar;
import com.ht.web.remoting.HessianResponse;
import com.ht.web.remoting.TagService;

/**
 * Holds the tag model, loaded once from tags.csv and index.csv of the data folder.
 */
public class TagServiceImpl implements TagService {
	/**
	 * A later line with the same name replaces the earlier TagVar but keeps its first position in
	 * the order.
	 */
	private Map<String, TagVar> tagVars = new LinkedHashMap<String, TagVar>();
	private Map<String, IndexTreeNode> nodes = new LinkedHashMap<String, IndexTreeNode>();

	public TagServiceImpl(File dataDir) throws Exception {
		for (String[] cells : read(new File(dataDir, "tags.csv"))) {
			tagVars.put(cells[3], new TagVar(Boolean.parseBoolean(cells[0]),
					Boolean.parseBoolean(cells[1]), cells[2], cells[3], cells[4], cells[5],
					cells[6], cells[7], cells[8], cells[9]));
		}
		// A parent's line must come before its children's, because the parent is looked up in
		// nodes as each child is read.
		for (String[] cells : read(new File(dataDir, "index.csv"))) {
			IndexType indexType = IndexType.valueOf(cells[0]);
			String path = cells[1];
			// e.g. "site/b1" gives parent "site" and name "b1". A path with no slash becomes a
			// root made from the path and type alone, and that line's other cells go unused.
			int last = path.lastIndexOf("/");
			nodes.put(path, last < 0 ? new IndexTreeNode(path, indexType)
					: new IndexTreeNode(nodes.get(path.substring(0, last)),
							path.substring(last + 1), path, indexType, cells[2],
							number(cells[3]), number(cells[4]), number(cells[5])));
		}
	}

	/**
	 * The file's lines split at commas, an empty cell as null.
	 */
	private static List<String[]> read(File file) throws Exception {
		List<String[]> lines = new ArrayList<String[]>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			// A limit of -1 keeps trailing empty cells, so "a,,b," yields a, null, b, null.
			String[] cells = line.split(",", -1);
			for (int i = 0; i < cells.length; i++) {
				cells[i] = cells[i].isEmpty() ? null : cells[i];
			}
			lines.add(cells);
		}
		return lines;
	}

	private static Double number(String cell) {
		// An empty cell stays null instead of becoming 0.
		return cell == null ? null : Double.valueOf(cell);
	}

	public TagVar getTagVar(String name) {
		return tagVars.get(name);
	}

	/**
	 * Whether name has a tag line of that type.
	 */
	public boolean hasType(String name, String type) {
		TagVar tagVar = tagVars.get(name);
		// A name missing from tags.csv answers false.
		return tagVar != null && type.equals(tagVar.getType());
	}

	private List<IndexTreeNode> roots(IndexType indexType) {
		List<IndexTreeNode> roots = new ArrayList<IndexTreeNode>();
		for (IndexTreeNode node : nodes.values()) {
			if (node.isRoot() && node.getIndexType() == indexType) {
				roots.add(node);
			}
		}
		return roots;
	}

	@Override
	public HessianResponse getEnergyTagVarByIndex(String buildingKey) {
		List<TagVar> result = new ArrayList<TagVar>();
		for (TagVar tagVar : tagVars.values()) {
			String energyIndex = tagVar.getEnergyIndex();
			// Matches the key itself or any path under it, so "b1" matches "b1/f2" but not "b10".
			if (energyIndex != null && (energyIndex.equals(buildingKey)
					|| energyIndex.startsWith(buildingKey + "/"))) {
				result.add(tagVar);
			}
		}
		return HessianResponse.success(result);
	}

	@Override
	public HessianResponse getMainTagIndex() {
		return HessianResponse.success(roots(IndexType.MAIN));
	}

	@Override
	public HessianResponse getNormalAndEnergyIndex() {
		Map<String, List<IndexTreeNode>> result = new HashMap<String, List<IndexTreeNode>>();
		result.put(IndexType.NORMAL.name(), roots(IndexType.NORMAL));
		result.put(IndexType.ENERGY.name(), roots(IndexType.ENERGY));
		return HessianResponse.success(result);
	}

	@Override
	public HessianResponse getBuildingIndex() {
		return getBuildingInfoByIndex(null);
	}

	/**
	 * The buildings (nodes with an area) whose indexName is indexName, or all when it is null.
	 */
	@Override
	public HessianResponse getBuildingInfoByIndex(String indexName) {
		List<IndexTreeNode> buildings = new ArrayList<IndexTreeNode>();
		for (IndexTreeNode node : nodes.values()) {
			// Having an area is what marks a node as a building.
			if (node.getArea() != null && (indexName == null || indexName.equals(node.getIndexName()))) {
				buildings.add(node);
			}
		}
		return HessianResponse.success(buildings);
	}

	@Override
	public HessianResponse getAllTagVar() {
		return HessianResponse.success(new ArrayList<TagVar>(tagVars.values()));
	}
}
