// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.Value;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Not cancellable here, unlike Bukkit.
 */
@Value
public class PlayerMoveEvent {
    Player player;
    Location from, to;
}
