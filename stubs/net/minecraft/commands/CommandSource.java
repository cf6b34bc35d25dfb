// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.commands;

public interface CommandSource {
	/** A source that takes no command output. */
	CommandSource f_80164_ = new CommandSource() {
	};
}
