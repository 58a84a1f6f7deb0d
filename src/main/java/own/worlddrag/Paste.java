/*
 * Writes the blocks and entities held in a Safe into the target world of an IDTransform. blocksAt
 * rotates each captured state by the transform's total Y rotation rounded to quarter turns, places
 * it at the transformed position, loads any stored NBT into the block entity there, and then calls
 * method_64311 for that position. entitiesAt removes the matching entities inside the transformed
 * selection and then adds entities rebuilt from the stored NBT. While doing so, it gives every
 * four-int array a fresh UUID, and that mapping stays consistent for the whole call.
 */
package own.worlddrag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3194;
import net.minecraft.class_3532;
import net.minecraft.class_4844;
import net.minecraft.class_5455;
import net.minecraft.class_5575;

import own.worlddrag.collector.BlockInfo;
import own.worlddrag.safe.Safe;
import own.worlddrag.selection.Selection;
import own.worlddrag.util.EntityUtil;
import own.worlddrag.util.IDTransform;
import own.worlddrag.util.NbtUtil;

public class Paste {
	/**
	 * This array is indexed by quarter-turn count, so the index must stay within 0 to 3.
	 */
	private static final class_2470[] rotations = class_2470.values();
	private static final int flags = 818;
	
	/**
	 * Callers choose the parts with these flags, while the two-argument overload always writes
	 * both.
	 */
	public static void at(Safe safe, IDTransform transform, boolean includeBlocks, boolean includeEntities) {
		if (includeBlocks) blocksAt(safe, transform);
		if (includeEntities) entitiesAt(safe, transform);
	}
	
	public static void at(Safe safe, IDTransform transform) {
		blocksAt(safe, transform);
		entitiesAt(safe, transform);
	}
	
	// tries to set the blocks without updating them and then updates them
	public static void blocksAt(Safe safe, IDTransform transform) {
		Iterator<BlockInfo> blockInfos = safe.getBlockInfos();
		// The rotation in degrees is divided by 90, then 0.5 is added before method_15357, and &
		// 0x3 wraps the result into 0 to 3; for example, 4 & 3 is 0 and -1 & 3 is 3.
		class_2470 rotation = rotations[class_3532.method_15357((transform.getTotalYRotation() / 90.0F) + 0.5) & 0x3];
		
		class_1937 world = transform.to;
		class_5455 registries = world.method_30349();
		
		while (blockInfos.hasNext()) {
			BlockInfo info = blockInfos.next();
			class_2680 state = info.state.method_26186(rotation);
			class_2338 pos = transform.transformI(info.pos);
			
			// When method_8608 is true the world's own method_8652 is used; otherwise
			// setServerBlockState writes into the chunk.
			if (world.method_8608()) {
				world.method_8652(pos, state, flags);
			} else {
				setServerBlockState(world, pos, state, flags);
			}
			
			// The check uses the unrotated captured state, and method_5431 is called only after
			// the NBT has been read into an existing block entity.
			if (info.nbt != null && info.state.method_31709()) {
				class_2586 blockEntity = world.method_8321(pos);
				if (blockEntity != null) {
					VersionDependent.CURRENT.read(blockEntity, info.nbt, registries);
					blockEntity.method_5431();
				}
			}
			world.method_64311(pos, state.method_26204(), 0, class_1953.field_9314);
		}
	}
	
	/**
	 * Sets the block state directly in the chunk and notifies the world only if the state was applied.
	 */
	public static void setServerBlockState(class_1937 world, class_2338 pos, class_2680 state, int flags) {
		// Returns without writing when method_31606 is true for the position.
		if (world.method_31606(pos)) return;
		
		class_2818 worldChunk = world.method_8500(pos);
		class_2680 before = worldChunk.method_12010(pos, state, flags);
		// A null result from the chunk means nothing was applied, so no notifications follow.
		if (before == null) return;
		
		class_2680 result = world.method_8320(pos);
		// This is a reference comparison, so notifications run only if the world now reports
		// exactly the state object that was placed.
		if (result == state) {
			if (worldChunk.method_12225() != null && worldChunk.method_12225().method_14014(class_3194.field_44856)) {
				world.method_8413(pos, before, state, flags);
			}
			world.method_66016(pos, before, result);
		}
	}
	
	public static void entitiesAt(Safe safe, IDTransform transform) {
		class_1937 world = transform.to;
		// Entities are handled only when method_8608 is false.
		if (world.method_8608()) return;
		
		List<class_2487> entityNbts = safe.getEntityNbts();
		// One map serves all the entities in this paste, so repeated references to the same old
		// UUID all get the same new one.
		HashMap<UUID, UUID> uuidTransform = new HashMap<>();
		Selection loserBox = transform.transformI(safe.selection);
		
		// remove the entities inside the target area
		List<class_1297> losers = world.method_18023(class_5575.method_31795(class_1297.class), loserBox.toBox(),
				candidate -> EntityUtil.validEntities.test(candidate) && loserBox.contains(VersionDependent.CURRENT.getPos(candidate)));
		for (class_1297 loser : losers) {
			EntityUtil.deepRemove(loser, class_1297.class_5529.field_26999);
		}
		
		for (class_2487 nbt : entityNbts) {
			// replaceUUIDs edits arrays in place, so it works on the result of method_10553 and
			// not on the list element.
			nbt = nbt.method_10553();
			replaceUUIDs(nbt, uuidTransform);
			class_1297 entity = transform.transform(nbt);
			world.method_8649(entity);
			// Passengers are added to the world separately, after the entity that carries them.
			for (class_1297 passenger : entity.method_5736()) {
				world.method_8649(passenger);
			}
		}
	}
	
	private static void replaceUUIDs(class_2520 nbt, HashMap<UUID, UUID> uuidTransform) {
		NbtUtil.deepSearch(nbt, nbtElement -> {
			if (nbtElement instanceof class_2495 possibleUUID) {
				int[] ints = possibleUUID.method_10588();
				// Any int array with exactly four elements is treated as a UUID and rewritten.
				if (ints.length == 4) {
					UUID uuid = class_4844.method_26276(ints);
					UUID random = UUID.randomUUID();
					// putIfAbsent returns the earlier mapping or null, so the first sighting of a
					// UUID takes the random one and later sightings reuse it.
					UUID transform = uuidTransform.putIfAbsent(uuid, random);
					if (transform == null) transform = random;
					
					long most = transform.getMostSignificantBits();
					long least = transform.getLeastSignificantBits();
					// The 128 bits are split into four ints from the high bits to the low bits,
					// the same layout that was read in.
					ints[0] = (int) (most >>> 32);
					ints[1] = (int) most;
					ints[2] = (int) (least >>> 32);
					ints[3] = (int) least;
				}
			}
		});
	}
}
