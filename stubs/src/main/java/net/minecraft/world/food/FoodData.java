// Stand-in for Minecraft's FoodData: exhaustion builds up to 40.
package net.minecraft.world.food;

public class FoodData {
    public float exhaustion;

    public void m_38703_(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0f);
    }
}
