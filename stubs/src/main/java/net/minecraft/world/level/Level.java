// Stand-in for Minecraft's Level: its blocks (air where none was set), client or server side, rain,
// the precipitation of its one biome, and the sounds played in it. Open sky above a position means no
// block above it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public boolean raining;
    /** What falls from the sky in the level's biome while it rains: "rain", "snow" or "none". */
    public String precipitation = "rain";
    public final List<String> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean m_46758_(BlockPos pos) {
        return raining && m_45527_(pos) && precipitation.equals("rain");
    }

    public boolean m_45527_(BlockPos pos) {
        // Any block but air above shuts out the sky here; the game goes by full sky light, which
        // glass lets through.
        return blocks.entrySet().stream().noneMatch(block -> block.getKey().x() == pos.x()
                && block.getKey().z() == pos.z() && block.getKey().y() > pos.y()
                && !block.getValue().m_60713_(Blocks.AIR));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.name());
    }
}
