// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	/** The range bounds the attribute's modified value, which nothing here reads; a base value is kept as set. */
	public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
		// Bounds unchecked, unlike Minecraft.
		super(descriptionId, defaultValue);
	}
}
