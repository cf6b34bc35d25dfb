// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.resources;

public class ResourceLocation {
	public final String namespace;
	public final String path;

	/** "namespace:path", or a path alone in the minecraft namespace. */
	public ResourceLocation(String location) {
		// Unlike Minecraft, invalid characters are not rejected.
		int colon = location.indexOf(':');
		this.namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
		this.path = location.substring(colon + 1);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation location && toString().equals(location.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
