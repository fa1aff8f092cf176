// Bukkit stand-in.
package org.bukkit.event.block;

import lombok.*;
import org.bukkit.GameEvent;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

@Getter @Setter @RequiredArgsConstructor
public class BlockReceiveGameEvent {
    private final GameEvent event;
    private final Block block;
    private final Entity entity;
    private boolean cancelled;
}
