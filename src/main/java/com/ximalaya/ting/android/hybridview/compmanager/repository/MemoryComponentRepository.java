/*
 * Keeps components in a HashMap keyed by component id, created on the first cache call, for
 * subclasses to use as a cache in front of slower storage. Caching the same id again replaces the
 * earlier entry, and null components are ignored.
 */
package com.ximalaya.ting.android.hybridview.compmanager.repository;

import com.ximalaya.ting.android.hybridview.a.ComponentRepository;
import com.ximalaya.ting.android.hybridview.component.Component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包含内存缓存的基类
 *
 */
public abstract class MemoryComponentRepository implements ComponentRepository {

	private Map<String, Component> components;

	/**
	 * 将所有comp缓存在内存里
	 */
	protected void cacheAll(List<Component> list) {
		if(list == null || list.isEmpty()){
			return;
		}

		for(Component comp : list){
			this.cache(comp);
		}
	}

	/**
	 * 返回所有缓存comp
	 */
	protected List<Component> getAllCached() {
		// Returns null, not an empty list, when nothing is cached, so callers must treat both null
		// and empty as a miss.
		if(components == null || components.isEmpty()){
			return null;
		}

		// Builds a new list each call; its order follows the HashMap, not the order of caching.
		List<Component> list = new ArrayList<Component>(components.size());

		for(Component comp : components.values()){
			list.add(comp);
		}

		return list;
	}

	/**
	 * 查找缓存的componet
	 */
	protected Component getCached(String id) {
		return components == null ? null : components.get(id);
	}

	/**
	 * 删除缓存中的componet
	 */
	protected void removeCached(String id) {
		if(components != null){
			components.remove(id);
		}
	}

	/**
	 * 缓存componet
	 */
	protected void cache(Component comp) {
		if(comp == null){
			return;
		}

		if(components == null){
			components = new HashMap<String, Component>();
		}
		components.put(comp.getCompId(), comp);
	}

}
