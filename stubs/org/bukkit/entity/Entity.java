// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.entity;

public interface Entity {

	EntityType getType();

	String getCustomName();

	boolean isOnGround();

	/** Takes the entity out of its world. */
	void remove();
}
