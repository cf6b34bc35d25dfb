// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** There is no client here to sync the value to. */
	public Attribute m_22084_(boolean syncable) {
		return this;
	}
}
