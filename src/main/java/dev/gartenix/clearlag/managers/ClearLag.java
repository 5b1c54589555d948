/*
 * Holds the countdown state and performs the clears. clearLag walks every loaded world whose name
 * is not in the disabled-worlds list and removes entities of the kinds switched on by the Utils
 * flags, returning how many it removed. getWorlds builds the colored list of those same worlds for
 * messages. startTask schedules a ClearlagTask once a second, and the seconds counter is changed
 * only through decrement and setSeconds.
 */
package dev.gartenix.clearlag.managers;

import dev.gartenix.clearlag.AdvancedClearLag;
import dev.gartenix.clearlag.task.ClearlagTask;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.scheduler.BukkitTask;

public class ClearLag {

	/**
	 * This is null until startTask runs, which is why stopTask checks it.
	 */
	private BukkitTask runtask;
	/**
	 * The extra second matches setSeconds, which also adds one, so the first tick's
	 * decrement lands on the full delay.
	 */
	private Integer seconds = new Utils().getClearDelay()+1;
	
	/**
	 * The result is summed over all enabled worlds. Each enabled category makes its own pass over
	 * the world's entity list, and a disabled world adds nothing.
	 */
	public Integer clearLag(){
		int removed = 0;
		for(World world : Bukkit.getWorlds()){
			if(!(new Utils().getDisabledWorlds().contains(world.getName()))){
				if(new Utils().getClear_mob_monsters()){
					for(Entity ent : world.getEntities()){
						// This type list alone decides what counts as a monster here; it also
						// includes BAT and WOLF.
						if(ent.getType() == EntityType.BAT || ent.getType() == EntityType.BLAZE || ent.getType() == EntityType.CAVE_SPIDER || ent.getType() == EntityType.CREEPER || ent.getType() == EntityType.ENDERMAN || ent.getType() == EntityType.ENDERMITE || ent.getType() == EntityType.GHAST || ent.getType() == EntityType.GIANT || ent.getType() == EntityType.GUARDIAN || ent.getType() == EntityType.MAGMA_CUBE || ent.getType() == EntityType.PIG_ZOMBIE || ent.getType() == EntityType.SILVERFISH || ent.getType() == EntityType.SKELETON || ent.getType() == EntityType.SLIME || ent.getType() == EntityType.SPIDER || ent.getType() == EntityType.WITCH || ent.getType() == EntityType.WOLF || ent.getType() == EntityType.WITHER || ent.getType() == EntityType.ZOMBIE){
							// A named mob is removed only when the custom-name flag is on, and an
							// unnamed one only when the non-custom-name flag is on. With both
							// flags off, the category flag removes nothing.
							if(!(ent.getCustomName() == null)){
								if(new Utils().getClear_mob_customname()){
									ent.remove();
									removed++;
								}
							}
							else{
								if(new Utils().getClear_mob_noncustomname()){
									ent.remove();
									removed++;
								}
							}
						}
					}
				}
				if(new Utils().getClear_mob_animals()){
					for(Entity ent : world.getEntities()){
						// This list also counts IRON_GOLEM, SNOWMAN and VILLAGER as animals, under
						// the same name rules as monsters.
						if(ent.getType() == EntityType.CHICKEN || ent.getType() == EntityType.COW || ent.getType() == EntityType.HORSE || ent.getType() == EntityType.IRON_GOLEM || ent.getType() == EntityType.MUSHROOM_COW || ent.getType() == EntityType.OCELOT || ent.getType() == EntityType.PIG || ent.getType() == EntityType.RABBIT || ent.getType() == EntityType.SHEEP || ent.getType() == EntityType.SNOWMAN || ent.getType() == EntityType.SQUID || ent.getType() == EntityType.VILLAGER){
							if(!(ent.getCustomName() == null)){
								if(new Utils().getClear_mob_customname()){
									ent.remove();
									removed++;
								}
							}
							else{
								if(new Utils().getClear_mob_noncustomname()){
									ent.remove();
									removed++;
								}
							}
						}
					}
				}
				// This scan is skipped when both item flags are off. Inside it, isOnGround splits
				// dropped items so that each flag removes only its own half.
				if(new Utils().getClear_items_onground() || new Utils().getClear_items_inair()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.DROPPED_ITEM){
							if(ent.isOnGround()){
								if(new Utils().getClear_items_onground()){
									ent.remove();
									removed++;
								}
							}
							else{
								if(new Utils().getClear_items_inair()){
									ent.remove();
									removed++;
								}

							}
						}
					}
				}
				// Each pass from here on removes every entity of one type when its flag is on,
				// with no check on names. A named minecart or arrow is removed too.
				if(new Utils().getClear_arrow()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.ARROW){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_end_crystal()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.ENDER_CRYSTAL){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_end_pearl()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.ENDER_PEARL){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_end_signal()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.ENDER_SIGNAL){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_eggs()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.EGG){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_fallingblock()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.FALLING_BLOCK){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_normal()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_chest()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART_CHEST){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_command()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART_COMMAND){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_furnace()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART_FURNACE){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_hopper()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART_HOPPER){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_mobspawner()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART_MOB_SPAWNER){
							ent.remove();
							removed++;
						}
					}
				}
				if(new Utils().getClear_minecart_tnt()){
					for(Entity ent : world.getEntities()){
						if(ent.getType() == EntityType.MINECART_TNT){
							ent.remove();
							removed++;
						}
					}
				}
			}
		}
		return removed;
	}
	
	public String getWorlds(){
		String worlds = "";
		for(World world : Bukkit.getWorlds()){
			if(!(new Utils().getDisabledWorlds().contains(world.getName()))){
				// The first name gets no separator. With worlds A and B enabled, the result is
				// "§6A§7, §6B"; if every world is disabled, it is an empty string.
				worlds = worlds.equalsIgnoreCase("") ? "§6"+world.getName() : worlds+"§7, §6"+world.getName();
			}
		}
		return worlds;
	}
	
	public void startTask(){
		// The timer runs with no initial delay and then every 20 ticks, which is once a second.
		// Each call schedules a new timer, so callers stop the old one first.
		runtask = Bukkit.getScheduler().runTaskTimer(AdvancedClearLag.getInstance(), new ClearlagTask(), 0L, 20L);
	}
	
	public void stopTask(){
		if(runtask != null){
			runtask.cancel();
		}
	}
	
	public void decrement(){
		// There is no lower bound, so the counter keeps going below zero unless setSeconds resets
		// it.
		seconds = seconds-1;
	}
	
	public Integer getSeconds(){
		return seconds;
	}
	
	public void setSeconds(Integer seconds){
		// The extra second is stored here, so setSeconds(900) leaves 901.
		this.seconds = seconds+1;
	}
	
}
