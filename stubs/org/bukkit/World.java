// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {

	String getName();

	/** A new list each call, so entities may be removed while it is walked. */
	List<Entity> getEntities();
}
