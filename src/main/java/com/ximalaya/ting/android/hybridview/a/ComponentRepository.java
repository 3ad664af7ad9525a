/*
 * Storage contract behind ComponentManager: the database, list, preset and no-op repositories it
 * creates all implement it, and the manager looks up, checks and saves components through it,
 * where saving may throw CompPersistenceException.
 */
package com.ximalaya.ting.android.hybridview.a;

import com.ximalaya.ting.android.hybridview.compmanager.repository.CompPersistenceException;
import com.ximalaya.ting.android.hybridview.component.Component;

import java.util.List;

/**
 * 组件仓库。
 */
public interface ComponentRepository {

	/**
	 * 获取所有组件。
	 */
	List<Component> getAllComponents();

	/**
	 * 查找指定组件id的组件。
	 */
	Component findComponent(String compId);

	/**
	 * 检验指定组件id的组件是否存在。
	 */
	boolean containsComponent(String compId);

	boolean isComponentPresent(Component component);

	/**
	 * 保存组件信息到组件仓库。
	 */
	boolean saveComponent(Component component) throws CompPersistenceException;

}
