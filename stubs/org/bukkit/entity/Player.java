// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import lombok.Getter;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

@Getter
public class Player extends LivingEntity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public boolean op, onGround = true;
    public Location location;

    public LivingEntity getInventory() { return this; }
    public World getWorld() { return location.world(); }
    public void sendMessage(String message) { messages.add(message); }
    /**
     * Only op decides here; Bukkit also applies permission defaults.
     */
    public boolean hasPermission(String permission) { return op; }
    public String getName() { return "Steve"; }
}
